/*
 * Robolectric tests that sign in as DS1001 and open the account screens through the dashboard's
 * drawer and home grid. They check the figures and HTML pages each screen shows against
 * backend.Store data. The helpers choose, waitForFirst and submit wait until spinners and results
 * update before a test reads them, and page fetches the HTML opened by a print button. One test
 * takes the royalty closings out of the store and puts them back in a finally block, so later
 * tests see the full data.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.fenlezo.provedaindia.activity.BonanzaStatus;
import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.GodownList;
import com.fenlezo.provedaindia.activity.MyAccountActivity;
import com.fenlezo.provedaindia.activity.PayoutSummary;
import com.fenlezo.provedaindia.activity.WalletStatementActivity;
import com.fenlezo.provedaindia.interfaces.onItemClickListener;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Store;

/** Payout statements (normal and repurchase), their printable pages, the monthly payout summary,
 *  bonanza status, wallet statement and godown list, as DS1001 (read only). */
public class AccountsTest extends AppTest {

	/**
	 * Performs the menu item as if tapped, then passes the dashboard and the expected class to
	 * next and returns its result.
	 */
	private static <T extends Activity> T drawer(DashboardActivity d, int item, Class<T> screen) {
		NavigationView nav = view(d, R.id.nav_view);
		nav.getMenu().performIdentifierAction(item, 0);
		return next(d, screen);
	}

	/**
	 * Positions 8, 9 and 12, used below, open repurchase payout, payout summary and wallet
	 * statement.
	 */
	private static <T extends Activity> T grid(DashboardActivity d, int position, Class<T> screen) {
		d.onListItemClick(position, onItemClickListener.ITEM_SELECT);
		return next(d, screen);
	}

	/** Chooses the item of the spinner and waits for its first item to be first. */
	private static void choose(Activity a, int spinner, int position) {
		Spinner s = view(a, spinner);
		s.setSelection(position);
		waitFor(() -> s.getSelectedItemPosition() == position);
	}

	/**
	 * Passes only when an adapter exists, has items and its first item equals first; tests use it
	 * to know a reloaded list has arrived.
	 */
	private static void waitForFirst(Activity a, int spinner, String first) {
		Spinner s = view(a, spinner);
		waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() > 0 && first.equals(s.getAdapter().getItem(0)));
	}

	private static void submit(MyAccountActivity a, String shown) {
		tap(a, R.id.btnSubmit);
		shows(a, shown);
	}

	private static boolean shown(Activity a, int id) {
		return view(a, id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Checks that the intent is ACTION_VIEW, then downloads its data URL and returns the body
	 * decoded as UTF-8.
	 */
	private static String page(Intent opened) throws Exception {
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		try (InputStream in = new URL(opened.getDataString()).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void payoutStatementShowsTheNewestBinaryClosingAndPrintsIt() throws Exception {
		MyAccountActivity a = drawer(signIn("DS1001", "ravi@1001"), R.id.nav_myaccount, MyAccountActivity.class);
		// The closing list must load before Submit; 05/04/2025, the newest binary closing, comes
		// first.
		waitForFirst(a, R.id.spnClosing, "05/04/2025");
		assertEquals(3, ((Spinner) view(a, R.id.spnPayType)).getCount());
		submit(a, "16/03/2025 - 31/03/2025");
		List<String> t = texts(a);
		// contains on a list matches whole texts, so a figure inside a longer label would not
		// count.
		for (String s : new String[] {"9000", "7500", "1500", "15000", "750", "37.5", "675"})
			assertTrue(s + " in " + t, t.contains(s));
		tap(a, R.id.printbtn);
		String html = page(shadowOf(a).getNextStartedActivity());
		// BinaryIncome is printed with two decimals, so 750 becomes 750.00.
		assertTrue(html, html.contains("Ravi Kumar (DS1001), paid on 05/04/2025") && html.contains("<th>BinaryIncome</th><td>750.00</td>"));
	}

	@Test
	public void eachPayTypeShowsItsOwnRowsWhateverWasShownBefore() {
		MyAccountActivity a = drawer(signIn("DS1001", "ravi@1001"), R.id.nav_myaccount, MyAccountActivity.class);
		waitForFirst(a, R.id.spnClosing, "05/04/2025");
		// Changing the pay type reloads the closings, so each step waits for that type's first
		// date before it submits.
		submit(a, "9000");
		choose(a, R.id.spnPayType, 1);
		waitForFirst(a, R.id.spnClosing, "10/04/2025");
		submit(a, "520");
		// Position 1 shows level rows but no group rows, position 2 shows royalty but neither
		// level nor capping rows, and position 0 brings the group rows back, so rows from an
		// earlier type never linger.
		assertTrue(shown(a, R.id.txtlevel1_lay) && shown(a, R.id.txtlevel5_lay));
		assertFalse(shown(a, R.id.txtgroupA_lay));
		choose(a, R.id.spnPayType, 2);
		waitForFirst(a, R.id.spnClosing, "12/04/2025");
		submit(a, "1930");
		assertTrue(texts(a).contains("330") && shown(a, R.id.txtannualroyalty_lay));
		assertFalse(shown(a, R.id.txtlevel1_lay) || shown(a, R.id.txtcapping_lay));
		choose(a, R.id.spnPayType, 0);
		waitForFirst(a, R.id.spnClosing, "05/04/2025");
		submit(a, "9000");
		assertTrue(shown(a, R.id.txtgroupA_lay) && shown(a, R.id.txtcarrygroupA_lay) && shown(a, R.id.txtmatchingincome_lay));
		assertFalse(shown(a, R.id.txtlevel1_lay) || shown(a, R.id.txtconsumerpoint_lay));
	}

	@Test
	public void aClosingOrStatusWithNoPayoutShowsNoDataAndHidesThePreviousFigures() {
		MyAccountActivity a = drawer(signIn("DS1001", "ravi@1001"), R.id.nav_myaccount, MyAccountActivity.class);
		waitForFirst(a, R.id.spnClosing, "05/04/2025");
		submit(a, "9000");
		// Closing position 2 has no payout, so No Data appears and the figures from the 9000
		// result are hidden.
		choose(a, R.id.spnClosing, 2);
		tap(a, R.id.btnSubmit);
		dialog("No Data").dismiss();
		assertFalse(shown(a, R.id.ll_bottom));
		choose(a, R.id.spnClosing, 1);
		submit(a, "1350");
		choose(a, R.id.spnStatus, 2);
		tap(a, R.id.btnSubmit);
		dialog("No Data");
		assertFalse(shown(a, R.id.ll_bottom));
	}

	@Test
	public void aPayTypeWithNoClosingYetShowsNoDataOnSubmit() {
		// The list from closings() is edited directly, and the finally block puts the royalty
		// closings back.
		List<Store.Closing> closings = backend.store().closings();
		List<Store.Closing> royalty = closings.stream().filter(c -> c.PayType.equals("R")).toList();
		closings.removeAll(royalty);
		try {
			MyAccountActivity a = drawer(signIn("DS1001", "ravi@1001"), R.id.nav_myaccount, MyAccountActivity.class);
			waitForFirst(a, R.id.spnClosing, "05/04/2025");
			submit(a, "9000");
			choose(a, R.id.spnPayType, 1);
			Spinner closing = view(a, R.id.spnClosing);
			// With no closings of that type, the spinner empties instead of keeping the previous
			// type's dates.
			waitFor(() -> closing.getAdapter().getCount() == 0);
			tap(a, R.id.btnSubmit);
			dialog("No Data");
			assertFalse(shown(a, R.id.ll_bottom));
		} finally {
			closings.addAll(royalty);
		}
	}

	@Test
	public void repurchasePayoutShowsItsClosingsNewestFirstAndTheRepurchaseBlock() {
		// Tile 8 opens the payout screen with Repurchase Payout preselected and its own closings,
		// headed by 15/04/2025.
		MyAccountActivity a = grid(signIn("DS1001", "ravi@1001"), 8, MyAccountActivity.class);
		waitForFirst(a, R.id.spnClosing, "15/04/2025");
		assertEquals("Repurchase Payout", ((Spinner) view(a, R.id.spnPayType)).getSelectedItem());
		submit(a, "860");
		List<String> t = texts(a);
		for (String s : new String[] {"210", "130", "95", "774", "01/03/2025 - 31/03/2025"})
			assertTrue(s + " in " + t, t.contains(s));
		assertTrue(shown(a, R.id.txtloyaltybonus_lay));
		assertFalse(shown(a, R.id.txtconsumerpoint_lay) || shown(a, R.id.txtcapping_lay));
	}

	@Test
	public void payoutSummaryShowsTheMonthsFiguresAndPrintsThem() throws Exception {
		PayoutSummary a = grid(signIn("DS1001", "ravi@1001"), 9, PayoutSummary.class);
		// 2025 minus 2019 gives position 6; choosing a year reloads the month list.
		choose(a, R.id.spn_year, 2025 - 2019);
		waitForFirst(a, R.id.spn_month, "Select Month");
		// After the Select Month placeholder at 0, position 3 is month 3, which the print page
		// shows as 3/2025.
		choose(a, R.id.spn_month, 3);
		tap(a, R.id.btnShowData);
		shows(a, "4285");
		List<String> t = texts(a);
		for (String s : new String[] {"1500", "860", "240", "290", "230", "175", "195", "115"})
			assertTrue(s + " in " + t, t.contains(s));
		tap(a, R.id.printbtn);
		String html = page(shadowOf(a).getNextStartedActivity());
		assertTrue(html, html.contains("Ravi Kumar (DS1001), 3/2025") && html.contains("<th>TotalBonus</th><td>4285.00</td>"));
	}

	@Test
	public void payoutSummaryAndItsPrintWantAYearAndAMonthAndSayNoDataForAMonthWithNone() {
		PayoutSummary a = grid(signIn("DS1001", "ravi@1001"), 9, PayoutSummary.class);
		// With nothing chosen, Show asks for a year first, then for a month once a year is set.
		tap(a, R.id.btnShowData);
		waitFor(() -> "Please Select a year".equals(ShadowToast.getTextOfLatestToast()));
		choose(a, R.id.spn_year, 2025 - 2019);
		waitForFirst(a, R.id.spn_month, "Select Month");
		tap(a, R.id.btnShowData);
		waitFor(() -> "Please Select a month".equals(ShadowToast.getTextOfLatestToast()));
		// Month 5 has no summary, so No Data appears and the figures stay hidden.
		choose(a, R.id.spn_month, 5);
		tap(a, R.id.btnShowData);
		dialog("No Data").dismiss();
		assertFalse(shown(a, R.id.ll_bottom));
		choose(a, R.id.spn_month, 3);
		tap(a, R.id.btnShowData);
		shows(a, "4285");
		// Print runs the same checks; picking a new year resets the month to its placeholder.
		choose(a, R.id.spn_year, 0);
		tap(a, R.id.printbtn);
		assertEquals("Please Select a year", ShadowToast.getTextOfLatestToast());
		choose(a, R.id.spn_year, 1);
		waitFor(() -> "Select Month".equals(((Spinner) view(a, R.id.spn_month)).getSelectedItem()));
		tap(a, R.id.printbtn);
		assertEquals("Please Select a month", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bonanzaStatusShowsTheStandingsAndMessages() {
		BonanzaStatus a = drawer(signIn("DS1001", "ravi@1001"), R.id.nav_bonanza, BonanzaStatus.class);
		shows(a, "Bonanza status of Ravi Kumar (DS1001)");
		List<String> t = texts(a);
		assertTrue(t.toString(), t.contains("Qualified in 1 of 2 bonanzas")
				&& t.contains("Smartphone Bonanza: 180 left and 220 right points to go") && t.contains("Reward: A smartphone"));
		// The standings table is HTML loaded through loadDataWithBaseURL and read back from the
		// Robolectric shadow.
		String table = shadowOf((WebView) view(a, R.id.bonanza)).getLastLoadDataWithBaseURL().data;
		assertTrue(table, table.contains("<td>Goa Getaway</td><td>01/01/2025 - 31/03/2025</td><td>1000 / 1000</td><td>1240 / 1060</td><td>Qualified</td>"));
	}

	@Test
	public void walletStatementListsTheMembersEntriesNewestFirst() {
		WalletStatementActivity a = grid(signIn("DS1001", "ravi@1001"), 12, WalletStatementActivity.class);
		shows(a, "Fund transfer to DS1002");
		List<String> t = texts(a);
		assertEquals("Wallet Statement", a.getTitle().toString());
		assertTrue(t.toString(), t.containsAll(List.of("Description", "609.50", "Debit", "25/03/2025", "Royalty payout of 10/03/2025 to DS1001")));
		// Order is checked by list index, so the fund transfer must come before the 20/03/2025
		// binary payout.
		assertTrue(t.indexOf("Fund transfer to DS1002") < t.indexOf("Binary payout of 20/03/2025 to DS1001"));
	}

	@Test
	public void godownListShowsEveryGodown() {
		GodownList a = drawer(signIn("DS1001", "ravi@1001"), R.id.nav_godown_list, GodownList.class);
		// The first godown name is awaited before the fields of both godowns are checked.
		shows(a, "Jaipur Central Godown");
		assertTrue(texts(a).containsAll(List.of("Owner", "Suresh Agarwal", "Plot 14, Sitapura Industrial Area", "Jaipur",
				"Rajasthan", "Ahmedabad Godown", "Kiran Desai", "Gujarat")));
	}
}
