package com.fenlezo.provedaindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the backend stand-in and the app
 * from its launcher, as Android does, lets it run, and prints each screen it reaches with its texts.
 */
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
		// Intents with no component (the permission requests) are not screens of the app.
		while (intent != null && intent.getComponent() != null) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity a = Robolectric.buildActivity(screen, intent).setup().get();
			Intent[] started = new Intent[1];
			long end = System.currentTimeMillis() + 5000;
			try {
				waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null && started[0].getComponent() != null
						|| System.currentTimeMillis() > end);
			} catch (AssertionError e) {
				// nothing more started
			}
			System.out.println("== " + screen.getSimpleName());
			for (String s : texts(a))
				System.out.println("   " + s);
			Dialog d = ShadowDialog.getLatestDialog();
			if (d != null && d.isShowing() && d.getWindow() != null) {
				System.out.println("   [dialog]");
				for (TextView t : new TextView[] { d.findViewById(android.R.id.message) })
					if (t != null)
						System.out.println("   " + t.getText());
			}
			intent = started[0];
		}
	}
}
