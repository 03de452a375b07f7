/*
 * Walks member DS1002 through the order log and its bills, purchase orders and purchases within a
 * date range, and the detail screen that pays a purchase order. The row helper does most of the
 * work: it repeatedly measures and lays out a RecyclerView at a fixed size until a child shows the
 * wanted text, because these tests get no window layout on their own. The checkout is expected to
 * fail, so success is simulated by calling onPaymentSuccess with a PaymentData from paid, which
 * carries the order id the backend recorded. Each change is read back from the backend store and
 * from the refreshed list rows.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.OrderListActivity;
import com.fenlezo.provedaindia.activity.PendingOrderListActivity;
import com.fenlezo.provedaindia.activity.PendingSaleDetailActivity;
import com.fenlezo.provedaindia.activity.ViewOrdersActivity;
import com.fenlezo.provedaindia.model.PendingListData;
import com.google.android.material.navigation.NavigationView;
import com.razorpay.PaymentData;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The order log and paying a log, purchase orders and purchases by date, one bill and paying it
 *  (member DS1002; the checkout stand-in answers unpaid, the tests alone take the paid path). */
public class OrdersTest extends AppTest {

	/** The row of a list whose view textId shows text, once the list shows it. */
	static View row(Activity a, int listId, int textId, String text) {
		RecyclerView list = view(a, listId);
		// A one-element array lets the lambda, which can capture only effectively final locals,
		// hand the matching row out.
		View[] found = new View[1];
		waitFor(() -> {
			// Measures the list exactly 1080 wide and at most 5000 high, then lays it out at the
			// measured height, so the RecyclerView creates children only for the rows that fit in
			// that height.
			list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
			list.layout(0, 0, 1080, list.getMeasuredHeight());
			for (int i = 0; i < list.getChildCount(); i++) {
				TextView t = list.getChildAt(i).findViewById(textId);
				// The assignment inside the return stores the row and always yields true, since
				// getChildAt has just returned it non-null.
				if (t != null && text.equals(t.getText().toString()))
					return (found[0] = list.getChildAt(i)) != null;
			}
			// false means the wanted text is not shown yet.
			return false;
		});
		return found[0];
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** A payment the checkout answers paid: only a test makes one. */
	static PaymentData paid(String orderId, String paymentId) throws Exception {
		// Wraps the order and payment ids under the razorpay_ keys in a JSON object, the form
		// PaymentData is built from.
		return new PaymentData(new JSONObject().put("razorpay_order_id", orderId).put("razorpay_payment_id", paymentId));
	}

	static OrderListActivity orderLog(DashboardActivity d) {
		NavigationView nav = view(d, R.id.nav_view);
		nav.getMenu().performIdentifierAction(R.id.nav_myorders, 0);
		return next(d, OrderListActivity.class);
	}

	/** Drawer "user sale", choice 0 (purchase orders) or 1 (purchases), then the range and Show. */
	static PendingOrderListActivity orders(DashboardActivity d, int choice, String from, String to) {
		NavigationView nav = view(d, R.id.nav_view);
		nav.getMenu().performIdentifierAction(R.id.nav_user_sale, 0);
		AlertDialog choose = (AlertDialog) dialog("Choose an Option");
		ListView choices = choose.getListView();
		// Unlike the grievance chooser, the clicked child view is passed; getChildAt yields null
		// if the list has no child at that index.
		choices.performItemClick(choices.getChildAt(choice), choice, choice);
		choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		PendingOrderListActivity list = next(d, PendingOrderListActivity.class);
		// The date buttons are filled with dd/MM/yyyy strings before Show is tapped.
		type(list, R.id.btnFromDate, from);
		type(list, R.id.btnToDate, to);
		tap(list, R.id.btnShowData);
		return list;
	}

	@Test
	public void theOrderLogShowsPaidAndPendingLogsAndViewOpensALogsBills() {
		OrderListActivity log = orderLog(signIn("DS1002", "sunita@1002"));
		View paid = row(log, R.id.order_list_recycler, R.id.txtlogno, "301");
		assertEquals("05/11/2026", text(paid, R.id.txtdate));
		assertEquals("1080", text(paid, R.id.txtNetAmount));
		assertEquals("Paid", text(paid, R.id.txtpaymentstatus));
		// A paid log hides its pay button.
		assertEquals(View.GONE, paid.findViewById(R.id.btnSubmit).getVisibility());
		View small = row(log, R.id.order_list_recycler, R.id.txtlogno, "303");
		assertEquals("410", text(small, R.id.txtNetAmount));
		assertEquals("Pending", text(small, R.id.txtpaymentstatus));
		// A pending log can also hide its pay button, whereas log 302 in the next test shows one.
		assertEquals(View.GONE, small.findViewById(R.id.btnSubmit).getVisibility());
		paid.performClick();
		ViewOrdersActivity bills = next(log, ViewOrdersActivity.class);
		// The tapped row hands its log number to the bills screen as the log_no extra.
		assertEquals("301", bills.getIntent().getStringExtra("log_no"));
		View bill = row(bills, R.id.view_order_recycler, R.id.txtbillno, "Bill No : B501");
		assertEquals("Net Amount : 1080", text(bill, R.id.txtnetamount));
		assertEquals("Payment : Paid (Razorpay)", text(bill, R.id.txtpaystatus));
		assertEquals("45 Malviya Nagar, Jaipur, Rajasthan - 302017\n9829010002", text(bill, R.id.txtaddress));
	}

	@Test
	public void payingALogFailsAtTheCheckoutAndAPaidCheckoutMarksItPaid() throws Exception {
		DashboardActivity d = signIn("DS1002", "sunita@1002");
		// Opens the order log from the dashboard tile titled My Orders instead of the drawer,
		// which covers the second way in.
		row(d, R.id.recycle, R.id.lbl_title, "My Orders").performClick();
		OrderListActivity log = next(d, OrderListActivity.class);
		View pending = row(log, R.id.order_list_recycler, R.id.txtlogno, "302");
		assertEquals("3030", text(pending, R.id.txtNetAmount));
		View pay = pending.findViewById(R.id.btnSubmit);
		assertEquals(View.VISIBLE, pay.getVisibility());
		pay.performClick();
		// Dismissed before the next dialog is expected.
		dialog("Payment Failed...").dismiss();
		// Starting the payment makes the backend store a checkout order id for the log, and that
		// id's prefix ties it to log 302.
		String order = backend.store().logOrder("302");
		assertTrue(order.startsWith("order_L302_"));
		// The failed payment must leave the log Pending; row is called again each time because the
		// list may rebind its rows.
		waitFor(() -> "Pending".equals(text(row(log, R.id.order_list_recycler, R.id.txtlogno, "302"), R.id.txtpaymentstatus)));
		// Calls the success callback directly with the stored order id, so the app can match the
		// payment to this log.
		log.onPaymentSuccess("pay_T302", paid(order, "pay_T302"));
		dialog("Payment Success...").dismiss();
		waitFor(() -> "Paid".equals(text(row(log, R.id.order_list_recycler, R.id.txtlogno, "302"), R.id.txtpaymentstatus)));
		// Once the log is paid, its pay button disappears.
		assertEquals(View.GONE, row(log, R.id.order_list_recycler, R.id.txtlogno, "302").findViewById(R.id.btnSubmit).getVisibility());
	}

	@Test
	public void purchaseOrdersAndPurchasesOfADateRange() {
		DashboardActivity d = signIn("DS1002", "sunita@1002");
		PendingOrderListActivity orders = orders(d, 0, "01/11/2026", "30/11/2026");
		assertEquals("Purchase order List", orders.getTitle().toString());
		View order = row(orders, R.id.recycle, R.id.txtbillno, "B504");
		assertEquals("28/11/2026", text(order, R.id.txtorderdate));
		// Amounts in this list carry two decimals, unlike the plain figures in the order log.
		assertEquals("410.00", text(order, R.id.txtNetAmount));
		assertEquals("2", text(order, R.id.txtqty));
		// Choice 1 on the same dashboard opens the purchases list, which has a different title.
		PendingOrderListActivity sales = orders(d, 1, "01/11/2026", "30/11/2026");
		assertEquals("Purchase List", sales.getTitle().toString());
		assertEquals("1080.00", text(row(sales, R.id.recycle, R.id.txtbillno, "B501"), R.id.txtNetAmount));
	}

	@Test
	public void aRangeWithoutBillsShowsNoData() {
		DashboardActivity d = signIn("DS1002", "sunita@1002");
		// The 2020 ranges hold no bills for this member; the first No Data dialog is dismissed
		// before the second request.
		orders(d, 0, "01/01/2020", "30/06/2020");
		dialog("No Data").dismiss();
		orders(d, 1, "01/07/2020", "31/12/2020");
		dialog("No Data");
	}

	@Test
	public void aPurchaseOrderWithItsItemsIsPaidFromItsDetail() throws Exception {
		DashboardActivity d = signIn("DS1002", "sunita@1002");
		PendingOrderListActivity orders = orders(d, 0, "01/12/2026", "31/12/2026");
		row(orders, R.id.recycle, R.id.txtbillno, "B505").performClick();
		PendingSaleDetailActivity detail = next(orders, PendingSaleDetailActivity.class);
		View line = row(detail, R.id.recycle, R.id.txtitemcode, "P106");
		assertEquals("Floor Cleaner 1L", text(line, R.id.txtitemname));
		assertEquals("10", text(line, R.id.txtqty));
		row(detail, R.id.recycle, R.id.txtitemcode, "P102");
		// containsAll checks the header fields on the screen in any order.
		assertTrue(texts(detail).containsAll(java.util.List.of("B505", "10/12/2026", "2600.00", "Sunita Sharma", "45 Malviya Nagar")));
		tap(detail, R.id.btnNext);
		((AlertDialog) dialog("Are you Sure to Save this Invoice"))
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		((AlertDialog) dialog("Payment Failed...")).dismiss();
		// The order id comes from the PendingListData the list passed as the data extra, and the
		// success callback needs it to match this bill.
		String order = ((PendingListData) detail.getIntent().getSerializableExtra("data")).getOrder_id();
		detail.onPaymentSuccess("pay_TB505", paid(order, "pay_TB505"));
		((AlertDialog) dialog("Payment Success..."))
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming success returns to the dashboard, and the paid bill is then expected among
		// the purchases of choice 1.
		next(detail, DashboardActivity.class);
		PendingOrderListActivity sales = orders(d, 1, "01/12/2026", "31/12/2026");
		row(sales, R.id.recycle, R.id.txtbillno, "B505");
	}

	/** A row without a net amount shows "N/A": confirming it opens no checkout (and does not crash). */
	@Test
	public void aBillWithoutANetAmountOpensNoCheckout() {
		signIn("DS1002", "sunita@1002");
		// An empty PendingListData has no net amount, while orderId 504 still lets the screen load
		// item lines.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PendingSaleDetailActivity.class)
				.putExtra("orderId", "504").putExtra("data", new PendingListData()).putExtra("type", 0);
		PendingSaleDetailActivity detail = Robolectric.buildActivity(PendingSaleDetailActivity.class, i).setup().get();
		row(detail, R.id.recycle, R.id.txtitemcode, "P102");
		assertEquals("N/A", ((TextView) view(detail, R.id.txtNetAmount)).getText().toString());
		tap(detail, R.id.btnNext);
		AlertDialog confirm = (AlertDialog) dialog("Are you Sure to Save this Invoice");
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets pending work run before checking that no newer dialog has replaced the
		// confirmation.
		PurchaseOrderTest.settle();
		// Had a checkout or error dialog opened, the latest dialog would differ from the
		// confirmation.
		assertEquals(confirm, ShadowDialog.getLatestDialog());
	}
}
