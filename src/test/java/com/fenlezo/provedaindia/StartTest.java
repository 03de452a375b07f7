/*
 * Starts the app from the launcher intent that the package manager gives, as Android does, and
 * follows the screens it opens. With nobody signed in, SplashActivityNew hands over to
 * SplashActivity and then to login. A store listing with a higher version stops at an update
 * dialog instead. Tests that change the listed version restore 1.29 in finally, so later tests see
 * the app's own version.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.fenlezo.provedaindia.activity.LoginActivity;
import com.fenlezo.provedaindia.activity.SplashActivity;
import com.fenlezo.provedaindia.activity.SplashActivityNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher, as Android starts the app. */
public class StartTest extends AppTest {

	private static SplashActivityNew launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
		// The launcher entry must point at SplashActivityNew before the test builds it with that
		// intent.
		assertEquals(SplashActivityNew.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(SplashActivityNew.class, launch).setup().get();
	}

	@Test
	public void launcherWithNobodySignedInReachesLogin() {
		LoginActivity login = next(next(launch(), SplashActivity.class), LoginActivity.class);
		// Every field and button of the login form must be visible.
		for (int id : new int[] { R.id.txtDistributor, R.id.txtpassword, R.id.btnSignIn, R.id.btnSignUp, R.id.txtForgotPassword })
			assertEquals(View.VISIBLE, view(login, id).getVisibility());
	}

	/** 1.100 is a later version than the app's 1.29. */
	@Test
	public void aNewerVersionOnTheStoreListingAsksForTheUpdate() {
		backend.store().storeVersion = "1.100";
		try {
			SplashActivityNew splash = launch();
			dialog("Please Update your App to latest version.");
			staysOn(splash);
		} finally {
			// Restored even when an assertion fails, since the store's version is shared with
			// other tests.
			backend.store().storeVersion = "1.29";
		}
	}

	/** A version that is no number, or a listing that shows none, asks for no update. */
	@Test
	public void aListingWithoutAPlainVersionStillReachesLogin() {
		try {
			// Both a text with no number and an empty listing must skip the update dialog and
			// reach login.
			for (String shown : new String[] { "Varies with device", "" }) {
				backend.store().storeVersion = shown;
				next(next(launch(), SplashActivity.class), LoginActivity.class);
			}
		} finally {
			backend.store().storeVersion = "1.29";
		}
	}
}
