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

	@Test
	public void launcherWithNobodySignedInReachesLogin() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
		assertEquals(SplashActivityNew.class.getName(), launch.getComponent().getClassName());
		SplashActivityNew splash = Robolectric.buildActivity(SplashActivityNew.class, launch).setup().get();
		LoginActivity login = next(next(splash, SplashActivity.class), LoginActivity.class);
		for (int id : new int[] { R.id.txtDistributor, R.id.txtpassword, R.id.btnSignIn, R.id.btnSignUp, R.id.txtForgotPassword })
			assertEquals(View.VISIBLE, view(login, id).getVisibility());
	}
}
