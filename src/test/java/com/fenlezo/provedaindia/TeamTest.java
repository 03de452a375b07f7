/*
 * Checks the downline and genealogy screens of distributor DS1001 against the backend's fixed
 * team. It covers lists filtered by dates, names, ids and legs, paging from the options menu,
 * level lists, sale reports and the placement tree. Screens are reached through the dashboard
 * drawer, whose items open a Choose an Option list; choose turns a drawer item and a list index
 * into the screen it starts. Assertions read the visible texts, so each test names both who must
 * appear and who must not.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.DownLineSaleReportActivity;
import com.fenlezo.provedaindia.activity.DownlineDirectActivity;
import com.fenlezo.provedaindia.activity.GenealogyActivity;
import com.fenlezo.provedaindia.activity.LevelInformation;
import com.fenlezo.provedaindia.interfaces.onItemClickListener;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The team: downline lists, legs, checking a distributor, team report, levels, sale reports, placement tree. */
public class TeamTest extends AppTest {

	/**
	 * Formatted once when the class loads, in the day/month/year form the date fields take, and
	 * used as an end date so a range reaches the present.
	 */
	private static final String TODAY = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

	/** Opens a drawer item's "Choose an Option" list on the dashboard, picks a choice and taps OK. */
	private static <T extends Activity> T choose(DashboardActivity d, int item, int choice, Class<T> screen) {
		NavigationView nav = view(d, R.id.nav_view);
		nav.getMenu().performIdentifierAction(item, 0);
		AlertDialog list = (AlertDialog) dialog("Choose an Option");
		// The position doubles as the item id; the click selects the choice before OK confirms it.
		list.getListView().performItemClick(null, choice, choice);
		list.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return next(d, screen);
	}

	/**
	 * In these tests, choice 0 opens direct distributors, 1 the whole downline, 2 and 3 the two
	 * legs, 4 and 5 the PV and BV sale reports, and 6 the team report.
	 */
	private static DownlineDirectActivity downline(int choice) {
		return choose(signIn("DS1001", "ravi@1001"), R.id.nav_downline, choice, DownlineDirectActivity.class);
	}

	private static void dates(Activity a, String from, String to) {
		// The date fields are typed into, not picked from a calendar.
		type(a, R.id.btnFromDate, from);
		type(a, R.id.btnToDate, to);
	}

	private static void filter(DownlineDirectActivity a, int position) {
		Spinner s = view(a, R.id.spn_statementType);
		s.setSelection(position);
		// Waits until the spinner reports the new position before the caller goes on.
		waitFor(() -> s.getSelectedItemPosition() == position);
	}

	private static void hides(Activity a, String text) {
		// The text is also the failure message, naming the entry that should be absent.
		assertFalse(text, texts(a).contains(text));
	}

	private static void page(Activity a, int item) {
		// Triggers an options-menu item such as next or previous page, as a tap would.
		shadowOf(a).clickMenuItem(item);
	}

	@Test
	public void directDistributorsJoinedBetweenTwoDates() {
		DownlineDirectActivity a = downline(0);
		// Only members who joined in the first quarter of 2023 may show.
		dates(a, "01/01/2023", "31/03/2023");
		tap(a, R.id.btnShowData);
		shows(a, "Sunita Sharma");
		shows(a, "Manoj Patel");
		hides(a, "Pooja Singh");
		hides(a, "Amit Verma");
	}

	@Test
	public void wholeDownlineSearchedByIdOrName() {
		DownlineDirectActivity a = downline(1);
		dates(a, "01/01/2023", TODAY);
		// Lower-case joshi still finds DS1008, so the name search ignores case.
		type(a, R.id.eTextName, "joshi");
		tap(a, R.id.btnShowData);
		shows(a, "DS1008");
		hides(a, "Amit Verma");
		// The name is cleared, so only the id filters the second search.
		type(a, R.id.eTextName, "");
		type(a, R.id.eTextId, "DS1004");
		tap(a, R.id.btnShowData);
		shows(a, "Amit Verma");
		hides(a, "Kavita Joshi");
	}

	@Test
	public void powerLegByActivationDateAndRestLegByJoinDate() {
		DashboardActivity d = signIn("DS1001", "ravi@1001");
		DownlineDirectActivity a = choose(d, R.id.nav_downline, 2, DownlineDirectActivity.class);
		// The leg lists need a spinner filter before they show data.
		filter(a, 1);
		dates(a, "01/01/2023", TODAY);
		tap(a, R.id.btnShowData);
		shows(a, "DS1005");
		shows(a, "DS1004");
		hides(a, "Kavita Joshi");
		hides(a, "Neha Gupta");

		// Choice 3 with filter 2 and dates from 2024 shows the other leg's members.
		a = choose(d, R.id.nav_downline, 3, DownlineDirectActivity.class);
		filter(a, 2);
		dates(a, "01/01/2024", TODAY);
		tap(a, R.id.btnShowData);
		shows(a, "Mehta Traders");
		hides(a, "Neha Gupta");
	}

	@Test
	public void aDistributorInMyDownlineShowsTheirTeam() {
		DownlineDirectActivity a = downline(2);
		filter(a, 1);
		// Checking DS1002 lists that distributor's team, so DS1002's own entry is absent.
		type(a, R.id.etEnterDistributorID, "DS1002");
		tap(a, R.id.btnShowData);
		shows(a, "Kavita Joshi");
		shows(a, "Pooja Singh");
		hides(a, "Sunita Sharma");
	}

	@Test
	public void teamReportRowOpensThatMembersTeamDetail() {
		DownlineDirectActivity a = downline(6);
		shows(a, "Sunita Sharma");
		RecyclerView list = view(a, R.id.recycle);
		// Position 0 is the header, so 1 is the first data row; tapping its id cell opens that
		// member's team detail.
		list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lbl2).performClick();
		DownlineDirectActivity detail = next(a, DownlineDirectActivity.class);
		dates(detail, "01/01/2023", TODAY);
		tap(detail, R.id.btnShowData);
		shows(detail, "Amit Verma");
		shows(detail, "Pooja Singh");
		hides(detail, "Kavita Joshi");
	}

	@Test
	public void nextAndPreviousPagesFromTheMenu() {
		DownlineDirectActivity a = downline(6);
		shows(a, "Sunita Sharma");
		page(a, R.id.action_next);
		shows(a, "Pooja Singh");
		hides(a, "Sunita Sharma");
		page(a, R.id.action_next);
		shows(a, "Kavita Joshi");
		page(a, R.id.action_prev);
		// Two next pages followed by two previous pages return to the first page.
		page(a, R.id.action_prev);
		shows(a, "Sunita Sharma");
		hides(a, "Kavita Joshi");
	}

	@Test
	public void levelsBelowMeAndAnEmptyLevel() {
		LevelInformation a = choose(signIn("DS1001", "ravi@1001"), R.id.nav_Genealogy, 1, LevelInformation.class);
		shows(a, "DS1003");
		Spinner level = view(a, R.id.level);
		// Position 1 lists the next level down, and its next page holds further members.
		level.setSelection(1);
		shows(a, "DS1006");
		hides(a, "DS1003");
		page(a, R.id.action_next);
		shows(a, "DS1007");
		hides(a, "DS1006");
		// Level position 3 has no members and answers with a No Data dialog.
		level.setSelection(3);
		dialog("No Data");
	}

	@Test
	public void downlinePvAndBvSaleReports() {
		DashboardActivity d = signIn("DS1001", "ravi@1001");
		DownLineSaleReportActivity pv = choose(d, R.id.nav_downline, 4, DownLineSaleReportActivity.class);
		dates(pv, "01/01/2023", "31/03/2023");
		tap(pv, R.id.btnShowData);
		shows(pv, "Manoj Patel");
		shows(pv, "Sale PV : ");
		shows(pv, "300");
		hides(pv, "Amit Verma");
		DownLineSaleReportActivity bv = choose(d, R.id.nav_downline, 5, DownLineSaleReportActivity.class);
		dates(bv, "01/04/2023", TODAY);
		tap(bv, R.id.btnShowData);
		shows(bv, "Sale BV : ");
		shows(bv, "450");
		shows(bv, "Pooja Singh");
		hides(bv, "Sunita Sharma");
	}

	@Test
	public void placementTreeAndMovingDown() {
		DashboardActivity d = signIn("DS1001", "ravi@1001");
		// The dashboard's item click at index 1 with ITEM_SELECT opens the placement tree for the
		// signed-in member.
		d.onListItemClick(1, onItemClickListener.ITEM_SELECT);
		GenealogyActivity tree = next(d, GenealogyActivity.class);
		shows(tree, "Ravi Kumar");
		shows(tree, "Sunita Sharma");
		shows(tree, "Manoj Patel");
		RecyclerView list = view(tree, R.id.recycle);
		// btn_nxt on the second card moves the tree down to that member.
		list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_nxt).performClick();
		GenealogyActivity below = next(tree, GenealogyActivity.class);
		shows(below, "Amit Verma");
		shows(below, "Pooja Singh");
		hides(below, "Ravi Kumar");
		// Choice 0 of the genealogy list opens the same tree from the drawer.
		shows(choose(d, R.id.nav_Genealogy, 0, GenealogyActivity.class), "Manoj Patel");
	}

	@Test
	public void aLegListNeedsAFilterAndAnIdOutsideMyDownlineIsRefused() {
		DownlineDirectActivity a = downline(2);
		tap(a, R.id.btnShowData);
		// Without a filter, the leg list is refused with a dialog.
		dialog("Please Select filter");
		filter(a, 1);
		dates(a, "01/01/2023", TODAY);
		tap(a, R.id.btnShowData);
		shows(a, "DS1004");
		// DS1001 is the signed-in member and not in their own downline, so a toast refuses it and
		// the rows shown before are cleared.
		type(a, R.id.etEnterDistributorID, "DS1001");
		tap(a, R.id.btnShowData);
		waitFor(() -> "please enter correct distributor ID".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> !texts(a).contains("DS1004"));
	}

	@Test
	public void pagingAfterACheckedDistributorStaysOnTheirTeam() {
		DownlineDirectActivity a = downline(2);
		filter(a, 1);
		dates(a, "01/01/2023", TODAY);
		type(a, R.id.etEnterDistributorID, "DS1002");
		tap(a, R.id.btnShowData);
		shows(a, "Kavita Joshi");
		// The checked distributor's team fits one page, so next gives No Data, and previous must
		// stay within their team instead of falling back to the signed-in member's.
		page(a, R.id.action_next);
		dialog("No Data").dismiss();
		page(a, R.id.action_prev);
		shows(a, "Kavita Joshi");
		hides(a, "Sunita Sharma");
	}

	/** A recycled row bound again as the header (row 0) keeps neither a data row's link nor its colours;
	 *  a recycled tree card shows a rank again. */
	@Test
	public void recycledRowsShowWhatTheirNewRowSays() {
		DownlineDirectActivity a = downline(6);
		shows(a, "DS1002");
		RecyclerView list = view(a, R.id.recycle);
		// The adapter's row type is not named here, so it is cast to a generic holder adapter to
		// create and bind rows directly.
		RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
		RecyclerView.ViewHolder h = rows.createViewHolder(list, 0);
		// Binding one holder to two positions in turn is what the list does when it recycles a
		// row.
		rows.bindViewHolder(h, 1);
		TextView id = h.itemView.findViewById(R.id.lbl2);
		assertTrue(id.hasOnClickListeners());
		// Rebinding to header row 0 must clear the click listener and the underline set for data
		// rows.
		rows.bindViewHolder(h, 0);
		assertEquals("Member ID", id.getText().toString());
		assertFalse(id.hasOnClickListeners());
		assertEquals(0, id.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);

		// The tree opens directly for DS1002 through the ITEM2 extra.
		Intent below = new Intent(a, GenealogyActivity.class).putExtra(a.getString(R.string.ITEM2), "DS1002");
		GenealogyActivity tree = Robolectric.buildActivity(GenealogyActivity.class, below).setup().get();
		shows(tree, "Pooja Singh");
		RecyclerView cards = view(tree, R.id.recycle);
		RecyclerView.Adapter<RecyclerView.ViewHolder> tr = (RecyclerView.Adapter<RecyclerView.ViewHolder>) cards.getAdapter();
		RecyclerView.ViewHolder c = tr.createViewHolder(cards, 0);
		tr.bindViewHolder(c, 1);
		assertEquals(View.INVISIBLE, c.itemView.findViewById(R.id.lblRank).getVisibility());
		// Card 1 hides the rank, and rebinding the same card to position 0 must show it again.
		tr.bindViewHolder(c, 0);
		assertEquals(View.VISIBLE, c.itemView.findViewById(R.id.lblRank).getVisibility());
	}
}
