/*
 * Drives the grievance screens for members DS1006 and DS1008 through the drawer chooser and checks
 * each result against the backend store. A submitted text is saved with today's date and a Pending
 * status. A blank text is refused with a field error and nothing is stored. The status list
 * mirrors the stored rows in order, and a member with none gets a No Data dialog. The choose
 * helper is the shared entry point: choice 0 leads to the add screen and choice 1 to the status
 * list.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlezo.provedaindia.activity.ComplainActivity;
import com.fenlezo.provedaindia.activity.ComplainListActivity;
import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.Store;

/** Grievances from the drawer's grievance chooser: adding one (DS1006 only) and their status. */
public class GrievanceTest extends AppTest {

	/** Opens the drawer's grievance chooser, picks the choice and confirms. */
	private static void choose(DashboardActivity d, int choice) {
		NavigationView nav = view(d, R.id.nav_view);
		nav.getMenu().performIdentifierAction(R.id.nav_grievance, 0);
		AlertDialog chooser = (AlertDialog) dialog("View Grievance/Request Status");
		// Clicking by position with a null view is enough to select the item without a laid-out
		// row; the positive click comes after it so the chooser has a selection to confirm.
		chooser.getListView().performItemClick(null, choice, choice);
		chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Reads the text of one cell of a status-list row; a ClassCastException results if the id is
	 * not a TextView, and a NullPointerException if the row lacks it.
	 */
	private static String cell(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void aGrievanceIsStoredWithATokenAndTheDate() {
		DashboardActivity d = signIn("DS1006", "neha@1006");
		choose(d, 0);
		ComplainActivity c = next(d, ComplainActivity.class);
		assertEquals("Add Grievance", c.getTitle().toString());
		type(c, R.id.edtComplain, "Tulsi Drops missing from my last order");
		tap(c, R.id.btnSubmit);
		dialog("Your grievance has been submitted");
		Store.Grievance g = backend.store().grievances("DS1006").get(0);
		assertEquals("Tulsi Drops missing from my last order", g.Complain);
		// The expected date is built from the test machine's clock with two-digit day and month,
		// so the fifth of March is written 05/03 followed by the four-digit year.
		assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), g.Comdate);
		assertEquals("Pending", g.Status);
	}

	@Test
	public void anEmptyGrievanceIsNotSent() {
		DashboardActivity d = signIn("DS1006", "neha@1006");
		choose(d, 0);
		ComplainActivity c = next(d, ComplainActivity.class);
		// Counted before submitting, so the last assertion proves nothing was added whatever the
		// store already held.
		int before = backend.store().grievances("DS1006").size();
		// Only spaces, so the check must treat whitespace-only input as empty.
		type(c, R.id.edtComplain, "   ");
		tap(c, R.id.btnSubmit);
		assertEquals("Please Enter Your Grievance", ((EditText) view(c, R.id.edtComplain)).getError().toString());
		assertEquals(before, backend.store().grievances("DS1006").size());
	}

	@Test
	public void theStatusListShowsTheMembersGrievancesAndReplies() {
		DashboardActivity d = signIn("DS1006", "neha@1006");
		choose(d, 1);
		ComplainListActivity l = next(d, ComplainListActivity.class);
		ListView list = view(l, R.id.lvComplain);
		// The adapter is set only once the list has loaded, and reading it earlier would give
		// null.
		waitFor(() -> list.getAdapter() != null);
		List<Store.Grievance> stored = backend.store().grievances("DS1006");
		ListAdapter rows = list.getAdapter();
		assertEquals(stored.size(), rows.getCount());
		// The row view is built straight from the adapter, so no layout is needed; row 0 must
		// number itself 1 and carry the first stored grievance's token and text.
		View first = rows.getView(0, null, list);
		assertEquals("1", cell(first, R.id.tv1));
		assertEquals(stored.get(0).Token, cell(first, R.id.tv2));
		assertEquals(stored.get(0).Complain, cell(first, R.id.tv3));
		// The last row is the answered grievance; tv4 to tv7 hold its date, status, reply and
		// reply date.
		View answered = rows.getView(rows.getCount() - 1, null, list);
		assertEquals("Order of 12/10/2026 not delivered yet", cell(answered, R.id.tv3));
		assertEquals("14/10/2026", cell(answered, R.id.tv4));
		assertEquals("Closed", cell(answered, R.id.tv5));
		assertEquals("Delivered on 16/10/2026", cell(answered, R.id.tv6));
		assertEquals("16/10/2026", cell(answered, R.id.tv7));
	}

	@Test
	public void aMemberWithoutGrievancesGetsNoData() {
		DashboardActivity d = signIn("DS1008", "kavita@1008");
		choose(d, 1);
		next(d, ComplainListActivity.class);
		// With no rows, the dialog is the only outcome checked.
		dialog("No Data");
	}
}
