/*
 * Tests the stored session through real screens. Each test first signs in through the login and
 * OTP screens, which stores the session in shared preferences. It then launches the app, rebuilds
 * or resumes the dashboard, or signs out, and checks the preferences, the session object
 * AppController keeps and the notes table. The backend starts once for the class, so a change to
 * its store lasts into later tests unless the test puts it back.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;

import com.fenlezo.provedaindia.activity.AppController;
import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.LoginActivity;
import com.fenlezo.provedaindia.activity.SplashActivity;
import com.fenlezo.provedaindia.activity.SplashActivityNew;
import com.fenlezo.provedaindia.custom.DatabaseHelper;
import com.fenlezo.provedaindia.model.Note;
import com.fenlezo.provedaindia.model.PrefrencesShared;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.security.Permission;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Member;

/** A stored session: the start, the dashboard's silent sign-in on every resume, and signing out. */
public class DashboardSessionTest extends AppTest {

	@Test
	public void withAStoredSessionTheLauncherReachesTheDashboard() {
		// Signing in leaves the session stored; the launcher below finds it there.
		signIn("DS1001", "ravi@1001");
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
		SplashActivityNew splash = Robolectric.buildActivity(SplashActivityNew.class, launch).setup().get();
		// SplashActivityNew hands over to SplashActivity, which goes on to the dashboard. The
		// inner next fails if any other screen is started instead.
		DashboardActivity d = next(next(splash, SplashActivity.class), DashboardActivity.class);
		shows(d, "Ravi Kumar");
	}

	@Test
	public void everyResumeSignsInAgainAndRefreshesTheSession() {
		Context ctx = RuntimeEnvironment.getApplication();
		signIn("DS1004", "amit@1004");
		Member m = backend.store().member("DS1004");
		// Renaming the member in the store changes what the next silent sign-in returns, so seeing
		// the new name proves the dashboard fetched it again.
		m.membername = "Amit K. Verma";
		ActivityController<DashboardActivity> c = Robolectric.buildActivity(DashboardActivity.class).setup();
		waitFor(() -> "Amit K. Verma".equals(AppController.getReg(ctx).getMembername()));
		// The session's image URL is the service's base address followed by the member's profile
		// photo path.
		assertEquals("https://shop.example/" + m.profilephoto, AppController.getReg(ctx).getImageurl());
		// The refreshed session is also written back, as text, to the "REG" preference.
		assertTrue(new PrefrencesShared(ctx).getPrefrenceString("REG").contains("Amit K. Verma"));
		m.membername = "Amit Verma";
		// Pausing and resuming the same controller runs onResume again, which has to sign in again
		// and pick up the second name.
		c.pause().resume();
		waitFor(() -> "Amit Verma".equals(AppController.getReg(ctx).getMembername()));
	}

	/** The code ends the process with System.exit(0); here the exit is refused, so the test sees it. */
	@Test
	public void aServiceStatusOtherThanZeroSignsOut() {
		Context ctx = RuntimeEnvironment.getApplication();
		SecurityManager none = System.getSecurityManager();
		// Only exits are refused; the empty checkPermission lets every other check through,
		// including restoring the old manager in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		// A service status of "1" makes the dashboard's silent sign-in fail.
		backend.store().status = "1";
		try {
			signIn("DS1001", "ravi@1001");
			waitFor(() -> "Sorry! Unable to stay LoggedIn".equals(ShadowToast.getTextOfLatestToast()));
			// Idles until the exit call throws out of the looper. If no exit comes, waitFor times
			// out with an AssertionError, which this catch does not take, so the test fails.
			waitFor(() -> false);
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
			// The login flag has to be cleared before the process exits.
			assertFalse(new PrefrencesShared(ctx).getPrefrenceBoolean("isLogin"));
		} finally {
			// Restoring the status and the security manager lets later tests in the class sign in
			// normally.
			backend.store().status = "0";
			System.setSecurityManager(none);
		}
	}

	@Test
	public void signingOutClearsTheSessionAndTheNotes() {
		Context ctx = RuntimeEnvironment.getApplication();
		DashboardActivity d = signIn("DS1001", "ravi@1001");
		ContentValues note = new ContentValues();
		note.put(Note.COLUMN_ITEM_TITLE, "Aloe gel");
		// One row is put in the notes table so the final count shows that signing out emptied it.
		new DatabaseHelper(ctx).getWritableDatabase().insert(Note.TABLE_NAME, null, note);
		NavigationView nav = view(d, R.id.nav_view);
		// The logout item asks "Are you sure?"; the dialog's positive button confirms it.
		nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
		((androidx.appcompat.app.AlertDialog) dialog("Are you sure?")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		next(d, LoginActivity.class);
		assertFalse(new PrefrencesShared(ctx).getPrefrenceBoolean("isLogin"));
		// A count of zero rows means signing out deleted the note.
		assertEquals(0, DatabaseUtils.queryNumEntries(new DatabaseHelper(ctx).getReadableDatabase(), Note.TABLE_NAME));
	}
}
