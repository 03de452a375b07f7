#!/bin/bash
# Resource step of the Maven build (run by maven-antrun in generate-sources, after the AARs are copied to target/aar and target/aar-test): Debian's aapt makes R for the app
# and for each unpacked AAR (target/aar, target/aar-test), writes the binary resource apk that Robolectric loads,
# puts the AARs' classes on the class path (target/classes, target/test-classes) and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for a in $T/aar/*.aar $T/aar-test/*.aar; do
	d=${a%.aar}
	[ -d "$d" ] || unzip -qo "$a" 'classes.jar' 'res/*' AndroidManifest.xml -d "$d" || [ -f "$d/classes.jar" ]
done
for j in $T/aar/*/classes.jar; do unzip -qo "$j" -d $T/classes; done
for j in $T/aar-test/*/classes.jar; do unzip -qo "$j" -d $T/test-classes; done
rm -rf $T/classes/META-INF $T/test-classes/META-INF
res=() pkgs=()
for d in $T/aar/*/; do
	[ -d "$d/res" ] && res+=(-S "$d/res")
	pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
	--extra-packages "$extra"
# The project keeps its own Manifest.java (the permission it declares).
rm $T/generated-sources/r/com/fenlezo/provedaindia/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.fenlezo.provedaindia
PROPS
