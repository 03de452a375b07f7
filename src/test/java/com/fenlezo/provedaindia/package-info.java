/** Robolectric's TLS is the JDK's own here, as for the backend stand-in the tests talk to. */
@ConscryptMode(ConscryptMode.Mode.OFF)
package com.fenlezo.provedaindia;

import org.robolectric.annotation.ConscryptMode;
