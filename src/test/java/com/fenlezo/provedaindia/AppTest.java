package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.LoginActivity;
import com.fenlezo.provedaindia.activity.OtpActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app under Robolectric against the backend stand-in: screens are started the way the app
 * starts them, and the main looper is idled while the stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected static Backend backend;

	@BeforeClass
	public static void startBackend() {
		backend = Backend.start();
	}

	/** Android creates the providers the manifest declares when the app starts; Robolectric does not. */
	@Before
	public void installProviders() {
		Robolectric.setupContentProvider(PicassoProvider.class, BuildConfig.APPLICATION_ID + ".com.squareup.picasso");
	}

	/** Runs the main looper, its clock going on, until done holds (Volley answers on its own
	 *  threads), or fails after 20 s. */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (done.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The screen that from started next, once it has started, itself started and resumed. */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent[] started = new Intent[1];
		// Intents with no component (the permission requests) are not screens of the app.
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
		assertEquals(expected.getName(), started[0].getComponent().getClassName());
		return Robolectric.buildActivity(expected, started[0]).setup().get();
	}

	/** Fails if the screen started another screen of the app. */
	public static void staysOn(Activity a) {
		Intent i;
		while ((i = shadowOf(a).getNextStartedActivity()) != null)
			assertNull("started " + i, i.getComponent());
	}

	/** The texts a screen shows: every shown TextView's text, or its hint when empty. */
	public static List<String> texts(Activity a) {
		return collected(a.getWindow().getDecorView());
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
			if (s != null && s.length() > 0)
				out.add(s.toString());
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** Waits until the screen shows the text (a Snackbar included). */
	public static void shows(Activity a, String text) {
		waitFor(() -> texts(a).contains(text));
	}

	/** Waits until the newest dialog shows the text; returns the dialog. */
	public static Dialog dialog(String text) {
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& collected(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
		return ShadowDialog.getLatestDialog();
	}

	public static void type(Activity a, int id, String text) {
		View v = view(a, id);
		(v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : (TextView) v).setText(text);
	}

	public static void tap(Activity a, int id) {
		view(a, id).performClick();
	}

	/** Signs in through the login and OTP screens, as a member does; returns the dashboard. */
	public static DashboardActivity signIn(String id, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.txtDistributor, id);
		type(login, R.id.txtpassword, password);
		tap(login, R.id.btnSignIn);
		OtpActivity otp = next(login, OtpActivity.class);
		type(otp, R.id.txtOtp, backend.store().otp(id));
		tap(otp, R.id.btnSubmit);
		return next(otp, DashboardActivity.class);
	}

	private static List<String> collected(View v) {
		List<String> out = new ArrayList<>();
		collect(v, out);
		return out;
	}

	public static <T extends View> T view(Activity a, int id) {
		T v = a.findViewById(id);
		assertNotNull(v);
		return v;
	}
}
