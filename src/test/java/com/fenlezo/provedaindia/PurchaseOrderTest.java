/*
 * Drives the repurchase and gift order screens through Robolectric, from a signed-in dashboard to
 * a saved bill. form opens the order form from a grid tile and returns it only once the member's
 * city has been preselected. delivery fills address, PIN and mobile and returns the bill screen,
 * where add picks items and saving shows a dialog that holds the bill number. Listeners on the
 * application's shared Volley queue either watch for a request by its tag or make one fail, and
 * each listener is removed once it has been used.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.fenlezo.provedaindia.activity.AppController;
import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.PendingOrderListActivity;
import com.fenlezo.provedaindia.activity.UserSaleActivity;
import com.fenlezo.provedaindia.activity.UserSaleActivity2;
import com.fenlezo.provedaindia.model.ItemData;
import com.fenlezo.provedaindia.model.Registration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The repurchase and gift purchase order: delivery data, then items, the bill and saving it
 *  (member DS1002; DS1003 is only billed). */
public class PurchaseOrderTest extends AppTest {

	/** The dashboard grid entry with this title, tapped; the order form once it has its data. */
	static UserSaleActivity form(DashboardActivity d, String title) {
		// The city spinner fills asynchronously, and Next is refused with "Please Select a city"
		// until a city is chosen. So the form is handed back only once the spinner shows the city
		// stored in the member's registration.
		OrdersTest.row(d, R.id.recycle, R.id.lbl_title, title).performClick();
		UserSaleActivity form = next(d, UserSaleActivity.class);
		Registration reg = AppController.getReg(form);
		shows(form, reg.getMembername());
		Spinner city = view(form, R.id.spn_City);
		waitFor(() -> city.getSelectedItem() != null && reg.getCity().equals(city.getSelectedItem().toString()));
		return form;
	}

	/** Lets a moment pass (for what should not happen). */
	static void settle() {
		// The deadline is fixed before waiting, so the condition turns true only after 1500 ms of
		// wall-clock time.
		long end = System.currentTimeMillis() + 1500;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** Types the delivery PIN and waits for the PIN check, which shows nothing when it passes. */
	static void typePin(UserSaleActivity form, String pin) {
		// A one-element array, because a lambda can only capture effectively final locals. With
		// |=, the flag stays true once the checkpincode request has finished, whatever events
		// follow.
		boolean[] checked = new boolean[1];
		RequestQueue.RequestEventListener l = (request, event) -> checked[0] |= "checkpincode".equals(request.getTag())
				&& event == RequestQueue.RequestEvent.REQUEST_FINISHED;
		// The listener is registered before the PIN is typed, so the check request that typing
		// starts cannot finish unseen.
		AppController.getmInstance().getRequestQueue().addRequestEventListener(l);
		type(form, R.id.txtdelpincode, pin);
		waitFor(() -> checked[0]);
		// It is removed so that listeners do not pile up on the queue, which the AppController
		// singleton holds for every test.
		AppController.getmInstance().getRequestQueue().removeRequestEventListener(l);
	}

	/**
	 * The PIN goes through typePin, so Next is tapped only after the PIN check has answered.
	 */
	static UserSaleActivity2 delivery(UserSaleActivity form) {
		type(form, R.id.txtdeladd, "45 Malviya Nagar");
		typePin(form, "302017");
		type(form, R.id.txtdelmobile, "9829010002");
		tap(form, R.id.btnNext);
		return next(form, UserSaleActivity2.class);
	}

	static void add(UserSaleActivity2 bill, String itemcode, String qty) {
		Spinner items = view(bill, R.id.spn_item);
		waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() > 0);
		// Each spinner entry whose code matches is selected, so the last match wins. If nothing
		// matches, the selection stays where it was.
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			if (((ItemData) items.getAdapter().getItem(i)).getItemCode().equals(itemcode))
				items.setSelection(i);
		type(bill, R.id.txtqty, qty);
		tap(bill, R.id.btnAdd);
		// Looking up the row with this code waits for the item to reach the bill's list before the
		// caller goes on.
		OrdersTest.row(bill, R.id.recycle, R.id.code, itemcode);
	}

	/** The newest dialog, once it shows a text starting so. */
	static String dialogStarting(String start) {
		String[] text = new String[1];
		waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			// A dialog that is absent or already dismissed counts as no match yet.
			if (d == null || !d.isShowing())
				return false;
			TextView m = d.findViewById(android.R.id.message);
			// A dialog without a standard message view gives an empty text, which matches only an
			// empty prefix.
			text[0] = m == null ? "" : m.getText().toString();
			return text[0].startsWith(start);
		});
		return text[0];
	}

	static String today() {
		// Both ends of the order-list date range use this dd/MM/yyyy form for the current day.
		return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	}

	@Test
	public void aRepurchaseOrderIsBilledSavedAndListedAsPending() {
		DashboardActivity d = signIn("DS1002", "sunita@1002");
		UserSaleActivity form = form(d, "Repurchase Order");
		assertEquals("DS1001", ((EditText) view(form, R.id.txtsponsid)).getText().toString());
		UserSaleActivity2 bill = delivery(form);
		shows(bill, "Deliver to : 45 Malviya Nagar, Jaipur, Rajasthan - 302017, 9829010002");
		add(bill, "P101", "3");
		add(bill, "P105", "2");
		// Delivery in the member's own state gives an IGST of zero, unlike the Gujarat member
		// below.
		assertEquals("1590.0", ((TextView) view(bill, R.id.lblNetAmount)).getText().toString());
		assertEquals("136.0", ((TextView) view(bill, R.id.lblTotalBV)).getText().toString());
		assertEquals("0.0", ((TextView) view(bill, R.id.lblIGSTAmount)).getText().toString());
		tap(bill, R.id.btnSave);
		String saved = dialogStarting("Sale Saved Successfully\nBill No : B");
		// Robolectric does not hand one activity's result to another. So the bill's RESULT_OK is
		// delivered to the form by hand, and the form must then finish.
		assertEquals(Activity.RESULT_OK, shadowOf(bill).getResultCode());
		shadowOf(form).receiveResult(new Intent(form, UserSaleActivity2.class), Activity.RESULT_OK, null);
		assertTrue(form.isFinishing());
		// The bill number is the last space-separated word of the message: "…\nBill No : B42"
		// gives "B42".
		String billNo = saved.substring(saved.lastIndexOf(' ') + 1);
		PendingOrderListActivity orders = OrdersTest.orders(d, 0, today(), today());
		// The order list shows the amount with two decimals, while the bill showed 1590.0.
		assertEquals("1590.00", OrdersTest.text(OrdersTest.row(orders, R.id.recycle, R.id.txtbillno, billNo), R.id.txtNetAmount));
		// The order log row is found by its net amount, not by the bill number.
		View log = OrdersTest.row(OrdersTest.orderLog(d), R.id.order_list_recycler, R.id.txtNetAmount, "1590");
		assertEquals("Pending", OrdersTest.text(log, R.id.txtpaymentstatus));

		// a member of Gujarat (DS1003) buying from the Rajasthan shopping point pays IGST alone
		UserSaleActivity2 other = delivery(form(signIn("DS1003", "manoj@1003"), "Repurchase Order"));
		add(other, "P101", "3");
		assertEquals("144.63", ((TextView) view(other, R.id.lblIGSTAmount)).getText().toString());
		assertEquals("0.0", ((TextView) view(other, R.id.lblCGSTAmount)).getText().toString());
		assertEquals("0.0", ((TextView) view(other, R.id.lblSGSTAmount)).getText().toString());
	}

	@Test
	public void aGiftPurchaseOrderIsPaidFromTheWalletOnlyWithinItsBalance() {
		DashboardActivity d = signIn("DS1002", "sunita@1002");
		UserSaleActivity form = form(d, "Gift Purchase Order");
		assertEquals("Distributor Gift Purchase Order", form.getTitle().toString());
		// The balance is read before ordering, so the amount after saving can be derived from it.
		double wallet = Double.parseDouble(((TextView) view(form, R.id.tvWalletBalance)).getText().toString());
		UserSaleActivity2 bill = delivery(form);
		add(bill, "P101", "3");
		tap(bill, R.id.btnSave);
		// Three P101 cost more than the wallet holds, so the save is refused and the bill screen
		// stays open.
		dialog("Insufficient Wallet Balance").dismiss();
		// The row's close view takes P101 off the bill before P102 is added.
		OrdersTest.row(bill, R.id.recycle, R.id.code, "P101").findViewById(R.id.close).performClick();
		add(bill, "P102", "2");
		tap(bill, R.id.btnSave);
		String saved = dialogStarting("Sale Saved Successfully\nBill No : B");
		// The backend stores the balance as a two-decimal string. Two P102 must take 360 off it,
		// so 1000 would become "640.00".
		assertEquals(String.format("%.2f", wallet - 360), backend.store().member("DS1002").walletbalance);
		PendingOrderListActivity sales = OrdersTest.orders(d, 1, today(), today());
		OrdersTest.row(sales, R.id.recycle, R.id.txtbillno, saved.substring(saved.lastIndexOf(' ') + 1));
	}

	@Test
	public void missingDeliveryDataAndAnUnknownPinAreRefused() {
		UserSaleActivity form = form(signIn("DS1002", "sunita@1002"), "Repurchase Order");
		EditText address = view(form, R.id.txtdeladd), pin = view(form, R.id.txtdelpincode);
		tap(form, R.id.btnNext);
		waitFor(() -> "please enter delivery address".equals(String.valueOf(address.getError())));
		type(form, R.id.txtdeladd, "45 Malviya Nagar");
		tap(form, R.id.btnNext);
		waitFor(() -> "Please Enter Delivery Pincode".equals(String.valueOf(pin.getError())));
		typePin(form, "999999");
		dialog("Delivery is not available at this Pincode").dismiss();
		// The error is cleared, so the error awaited next can only come from this tap of Next.
		pin.setError(null);
		tap(form, R.id.btnNext);
		waitFor(() -> "Please Enter correct Delivery Pincode".equals(String.valueOf(pin.getError())));
		staysOn(form);
	}

	/** The city list fails to load: Next asks for a city. */
	@Test
	public void withoutTheCityListNextAsksForACity() {
		DashboardActivity d = signIn("DS1002", "sunita@1002");
		RequestQueue.RequestEventListener failed = (request, event) -> {
			// The city request fails the moment it is queued: its error listener gets a
			// NoConnectionError, and the request is cancelled so no real answer follows.
			if ("GET_CITIES".equals(request.getTag()) && event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
				request.deliverError(new NoConnectionError());
				request.cancel();
			}
		};
		AppController.getmInstance().getRequestQueue().addRequestEventListener(failed);
		try {
			OrdersTest.row(d, R.id.recycle, R.id.lbl_title, "Repurchase Order").performClick();
			UserSaleActivity form = next(d, UserSaleActivity.class);
			// The form reports the failure in a dialog that shows the error's class name.
			dialog("com.android.volley.NoConnectionError").dismiss();
			type(form, R.id.txtdeladd, "45 Malviya Nagar");
			typePin(form, "302017");
			type(form, R.id.txtdelmobile, "9829010002");
			tap(form, R.id.btnNext);
			waitFor(() -> "Please Select a city".equals(ShadowToast.getTextOfLatestToast()));
			staysOn(form);
		} finally {
			AppController.getmInstance().getRequestQueue().removeRequestEventListener(failed);
		}
	}
}
