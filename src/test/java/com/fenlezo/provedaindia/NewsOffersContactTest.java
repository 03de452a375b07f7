/*
 * Covers the information screens member DS1001 reaches from the dashboard, and the offer screen
 * reached from a push notification. Drawer items are fired through the navigation menu, and remote
 * loads are awaited before asserting. The offline helper replaces the JVM-wide ProxySelector with
 * one pointing at a host that cannot resolve, so every request fails, and it restores the old
 * selector even when the expected error dialog never shows. openPushedOffer sends a message
 * through the push service, takes the first posted notification, fires its content intent and
 * builds the activity that intent started, so the offer screen is checked as a tap would open it.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.activity.ActivityContactUs;
import com.fenlezo.provedaindia.activity.ActivitySeminarList;
import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.LatestNewsActivity;
import com.fenlezo.provedaindia.activity.OfferAdvDetailsActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.PushService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/** Latest news and the seminar list from the drawer, an offer by push notification, contact us. */
public class NewsOffersContactTest extends AppTest {

	/**
	 * Fires a drawer menu item by id as if the user had chosen it; the screen it starts is then
	 * picked up with next.
	 */
	private static void drawer(DashboardActivity d, int item) {
		NavigationView nav = view(d, R.id.nav_view);
		nav.getMenu().performIdentifierAction(item, 0);
	}

	@Test
	public void latestNewsShowsTheNewestNewsText() {
		DashboardActivity d = signIn("DS1001", "ravi@1001");
		drawer(d, R.id.nav_latest_news);
		WebView news = view(next(d, LatestNewsActivity.class), R.id.news);
		// The shadow records the last loadDataWithBaseURL call, and that record stays null until
		// the page content has been loaded.
		waitFor(() -> shadowOf(news).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(news).getLastLoadDataWithBaseURL().data.contains("New Year Bonanza"));
	}

	@Test
	public void seminarListShowsTheSeminarsUnderTheHeaders() {
		DashboardActivity d = signIn("DS1001", "ravi@1001");
		drawer(d, R.id.nav_seminar_list);
		ActivitySeminarList s = next(d, ActivitySeminarList.class);
		RecyclerView table = view(s, R.id.recycle);
		// Three adapter items are awaited, with position 0 taken by the header row, so position 1
		// holds the first seminar.
		waitFor(() -> table.getAdapter() != null && table.getAdapter().getItemCount() == 3);
		shows(s, "Description");
		shows(s, "Business opportunity meet");
		TextView firstSpeaker = table.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lbl2);
		assertEquals("Sunita Sharma", firstSpeaker.getText().toString());
	}

	/** Starts a screen with the network down (every connection goes to a proxy that cannot be
	 *  found) and waits until it says so; returns the screen. */
	private static <T extends Activity> T offline(Callable<T> start) throws Exception {
		ProxySelector up = ProxySelector.getDefault();
		// A name under the reserved .invalid domain never resolves, so each connection attempt
		// fails at once instead of reaching a server.
		ProxySelector.setDefault(ProxySelector.of(InetSocketAddress.createUnresolved("proxy.invalid", 80)));
		try {
			T a = start.call();
			dialog("Please Check Your Internet Connection and Try Again");
			return a;
		} finally {
			// Restored in finally because the selector is global to the JVM; leaving it changed
			// would break every later test in the same run.
			ProxySelector.setDefault(up);
		}
	}

	@Test
	public void aSeminarListThatCannotBeLoadedLeavesNoSpinner() throws Exception {
		// prg is the screen's progress dialog, and it must no longer be showing once the failure
		// has been reported.
		assertFalse(offline(() -> Robolectric.buildActivity(ActivitySeminarList.class).setup().get()).prg.isShowing());
	}

	/**
	 * The title here is what openPushedOffer expects to find on the posted notification.
	 */
	private static final RemoteMessage.Notification OFFER = new RemoteMessage.Notification("New Year offer", "Tap to see the offer");

	/** Sends a push message with an offer id and a notification part (or none); returns the screen
	 *  that tapping its notification opens. */
	private static OfferAdvDetailsActivity openPushedOffer(String id, RemoteMessage.Notification part) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PushService.send(app, new RemoteMessage(Map.of("id", id), part));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// get(0) takes the first notification the shadow recorded, so each caller expects this
		// push to be the only one posted.
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// A data-only message carries no notification part, so the expected title is null.
		assertEquals(part == null ? null : part.getTitle(), n.extras.getString(Notification.EXTRA_TITLE));
		// Sending the PendingIntent makes Robolectric record the started activity instead of
		// launching it; that recorded intent, extras included, is then used to build the screen.
		n.contentIntent.send();
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(OfferAdvDetailsActivity.class.getName(), open.getComponent().getClassName());
		return Robolectric.buildActivity(OfferAdvDetailsActivity.class, open).setup().get();
	}

	@Test
	public void aPushedOfferOpensFromItsNotification() throws Exception {
		OfferAdvDetailsActivity o = openPushedOffer("501", OFFER);
		shows(o, "20/12/2026");
		shows(o, "Active");
		shows(o, "Offer");
		// The wait compares the sides crosswise: 320 * 9 = 2880 and 180 * 16 = 2880, so a 16:9
		// bitmap passes, while a square one such as 100 * 9 = 900 against 100 * 16 = 1600 does
		// not.
		ImageView picture = view(o, R.id.iv1);
		// the stand-in's 320x180 picture (the placeholder is square), fitted to the view's width
		waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() * 9
						== ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() * 16);
	}

	@Test
	public void aPushOfDataOnlyStillOpensItsOffer() throws Exception {
		// A null notification part means the offer id travels in the data map alone.
		shows(openPushedOffer("501", null), "Active");
	}

	@Test
	public void anOfferTheServiceDoesNotKnowGivesNoData() throws Exception {
		// The backend has no offer for this id, so the screen must report No Data.
		openPushedOffer("999", OFFER);
		dialog("No Data");
	}

	@Test
	public void anOfferThatCannotBeLoadedLeavesNoSpinner() throws Exception {
		assertFalse(offline(() -> openPushedOffer("501", OFFER)).prg.isShowing());
	}

	@Test
	public void contactUsFromTheGridAndTheDrawer() {
		DashboardActivity d = signIn("DS1001", "ravi@1001");
		RecyclerView grid = view(d, R.id.recycle);
		// Position 13 of the dashboard grid is the contact tile; findViewHolderForAdapterPosition
		// returns null, and the click throws, if that position has not been laid out.
		grid.findViewHolderForAdapterPosition(13).itemView.performClick();
		ActivityContactUs c = next(d, ActivityContactUs.class);
		shows(c, "support@example.com");
		drawer(d, R.id.nav_contact_us);
		c = next(d, ActivityContactUs.class);
		assertEquals("Contact us", c.getTitle().toString());
		ArrayList<View> phone = new ArrayList<>();
		// Finds the view by its visible text, the phone-number string resource, so no view id is
		// needed.
		c.getWindow().getDecorView().findViewsWithText(phone, c.getString(R.string.contact_phone), View.FIND_VIEWS_WITH_TEXT);
		// getUrls reads the text's URLSpans, which exist only if the text was linkified; the first
		// one must be a tel: link.
		URLSpan[] link = ((TextView) phone.get(0)).getUrls();
		assertEquals("tel:+910000000000", link[0].getURL());
	}
}
