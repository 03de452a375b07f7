/*
 * Drives the shop screens of a signed-in distributor through Robolectric, tapping real views and
 * reading back both visible texts and the backend's stored cart. Each test signs in, opens screens
 * from the dashboard, and uses next to get the screen that a tap started. Helpers find rows by
 * their shown text, wait for asynchronous answers and read the cart badge. Tests that add to the
 * cart empty DS1003's cart first, so the counts and totals asserted start from nothing. Row lookup
 * sees only laid-out rows, which is why the class runs on a tall screen.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.provedaindia.activity.CartListActivity;
import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.ImageViewActivity;
import com.fenlezo.provedaindia.activity.ProductAllActivity;
import com.fenlezo.provedaindia.activity.ProductDetailActivity;
import com.fenlezo.provedaindia.activity.ProductList;
import com.fenlezo.provedaindia.activity.ProductListNew;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import ru.nikartm.support.ImageBadgeView;

/** Products and the cart: price list, category grid, adding for self or a downline, all products,
 *  product detail, and the cart grouped by downline id. Only DS1003's cart changes. A large screen
 *  lays out every row of these short lists; the scrolled cart is on a phone's. */
@Config(qualifiers = "w1280dp-h2400dp")
public class ShopTest extends AppTest {

	@Test
	public void thePriceListShowsEveryProduct() {
		DashboardActivity d = signIn("DS1003", "manoj@1003");
		((NavigationView) view(d, R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_product_list, 0);
		// The drawer item starts the price list, and next returns that started screen.
		ProductList list = next(d, ProductList.class);
		shows(list, "Aloe Vera Juice 1L");
		View row = row(list, R.id.recycle, "Floor Cleaner 1L");
		// Index 0 of the row's texts is skipped; the six after it are the name, the code and four
		// figures in display order.
		assertEquals(List.of("Floor Cleaner 1L", "P106", "210", "170", "12", "6"), texts(row).subList(1, 7));
	}

	@Test
	public void aCategoryShowsItsProductsWithAStepperBetweenOneAndTheStock() {
		DashboardActivity d = signIn("DS1003", "manoj@1003");
		ProductListNew home = category(d, "Home Care");
		shows(home, "Dishwash Gel 500ml");
		// A category grid lists only its own products, so a product of another category must be
		// absent.
		assertFalse(texts(home).contains("Aloe Vera Juice 1L"));
		View row = row(home, R.id.product_list_recycler, "P106");
		// Minus at the starting quantity leaves it at 1, the stepper's floor.
		click(row, R.id.minus_cart);
		assertEquals("1", text(row, R.id.cart_qty));
		for (int i = 2; i <= 4; i++) {
			click(row, R.id.add_cart);
			assertEquals("" + i, text(row, R.id.cart_qty));
		}
		// A fifth plus would pass the 4 units of P106 in stock, so a toast refuses it and the
		// quantity stays 4.
		click(row, R.id.add_cart);
		assertEquals("Only 4 items in stock", ShadowToast.getTextOfLatestToast());
		assertEquals("4", text(row, R.id.cart_qty));

		ProductListNew personal = category(d, "Personal Care");
		View outOfStock = row(personal, R.id.product_list_recycler, "P104");
		// P104 has no stock: its row shows the out-of-stock layout and hides the stepper with
		// INVISIBLE, which keeps its space.
		assertEquals(View.VISIBLE, outOfStock.findViewById(R.id.product_out_of_stock_lay).getVisibility());
		assertEquals(View.INVISIBLE, outOfStock.findViewById(R.id.qty_lay).getVisibility());
	}

	@Test
	public void addingPutsThePricedLineInTheCartForTheShopForId() {
		// Emptying first makes the new line index 0 and the badge count 1.
		backend.store().emptyCart("DS1003");
		DashboardActivity d = signIn("DS1003", "manoj@1003");
		// With DS1006 chosen, the next line carries that id but still lands in DS1003's cart.
		shopFor(d, "DS1006");
		ProductListNew health = category(d, "Health Care");
		View row = row(health, R.id.product_list_recycler, "P101");
		// One plus from the starting 1 makes quantity 2 before the cart icon adds it.
		click(row, R.id.add_cart);
		click(row, R.id.cart_icon);
		shown("Item Added To Cart Successfully").dismiss();
		// The badge changes only after the add's answer arrives, so the test waits instead of
		// reading it at once.
		waitFor(() -> badge(health) == 1);
		Store.CartLine line = backend.store().cart("DS1003").get(0);
		assertEquals("DS1006", line.downlineId);
		assertEquals("Neha Gupta", line.MemberName);
		assertEquals(2, line.Qty);
		// Quantity 2 of P101 gives 900, the same 450 per unit that the cart test's totals imply.
		assertEquals(900.0, line.netamount, 0);
		assertEquals(80.0, line.Pv, 0);
		assertEquals(96.42, line.CGSTAmount + line.SGSTAmount, 0.001);
		assertEquals(550.0, line.MRP, 0);
		// The cart icon in the category screen's own window opens the cart, where the group
		// heading pairs the member name with the id in brackets.
		click(health.getWindow().getDecorView(), R.id.cart_icon);
		shows(next(health, CartListActivity.class), "Neha Gupta(DS1006)");
	}

	@Test
	public void allProductsAreFilteredByNameOrCodeAndATileOpensTheDetail() {
		backend.store().emptyCart("DS1003");
		DashboardActivity d = signIn("DS1003", "manoj@1003");
		// One line in the cart lets the final badge check on the all-products screen expect 1.
		add(category(d, "Health Care"), "P101", 1);
		tap(d, R.id.txtview_all);
		ProductAllActivity all = next(d, ProductAllActivity.class);
		RecyclerView grid = view(all, R.id.product_list_recycler);
		// All six products must load before filtering, so that the counts below compare against
		// the full grid.
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 6);
		type(all, R.id.txtsearch, "shampoo");
		assertEquals(1, grid.getAdapter().getItemCount());
		// Lower-case p10 still matches all six codes, so codes match regardless of case; a full
		// code narrows the grid to one.
		type(all, R.id.txtsearch, "p10");
		assertEquals(6, grid.getAdapter().getItemCount());
		type(all, R.id.txtsearch, "P105");
		assertEquals(1, grid.getAdapter().getItemCount());
		click(row(all, R.id.product_list_recycler, "Dishwash Gel 500ml"), R.id.ll_lay);
		ProductDetailActivity detail = next(all, ProductDetailActivity.class);
		shows(detail, "Dishwash Gel 500ml");
		// The detail shows the price with two decimals.
		shows(detail, "120.00");
		assertEquals(1, badge(all));
	}

	@Test
	public void theDetailPagerOpensTheImageViewerOnItsImages() {
		DashboardActivity d = signIn("DS1003", "manoj@1003");
		// The dashboard's product strip opens the same detail screen as a grid tile.
		click(row(d, R.id.products_recycler, "Tulsi Drops 30ml"), R.id.ll_lay);
		ProductDetailActivity detail = next(d, ProductDetailActivity.class);
		shows(detail, "P102");
		// Passing null picks the pager's first page; tapping its image opens the viewer.
		click(row(detail, R.id.product_view_pager, null), R.id.ll_lay);
		ImageViewActivity viewer = next(detail, ImageViewActivity.class);
		// The viewer gets the product's images as a string-array extra named img_list and the
		// product name as its title.
		assertEquals(List.of("https://shop.example/upload/product/p102.jpg"), viewer.getIntent().getStringArrayListExtra("img_list"));
		assertEquals("Tulsi Drops 30ml", viewer.getTitle().toString());
	}

	@Test
	public void theCartGroupsLinesByIdWithTotalsAndSetsOrRemovesALine() {
		backend.store().emptyCart("DS1003");
		DashboardActivity d = signIn("DS1003", "manoj@1003");
		add(category(d, "Health Care"), "P101", 1);
		add(category(d, "Home Care"), "P105", 2);
		shopFor(d, "DS1006");
		// Two lines for the signed-in id and one for DS1006 make two groups in the cart.
		add(category(d, "Health Care"), "P102", 1);

		tap(d, R.id.cart_icon);
		CartListActivity cart = next(d, CartListActivity.class);
		View self = row(cart, R.id.cart_list_recycler, "P101");
		assertTrue(texts(self).contains("Manoj Patel(DS1003)"));
		// A group's total sums its lines: 450 for one P101 plus 2 × 120 for P105 gives 690.
		assertEquals("690", text(self, R.id.txttotal_amount));
		assertEquals("56", text(self, R.id.txttotal_bv));
		View downline = row(cart, R.id.cart_list_recycler, "P102");
		assertTrue(texts(downline).contains("Neha Gupta(DS1006)"));
		// The downline group holds only P102 at quantity 1, so its total is that line's 180.
		assertEquals("180", text(downline, R.id.txttotal_amount));

		click(self, R.id.add_cart);
		// Plus on P101 recomputes the group from the stored lines: 2 × 450 + 2 × 120 = 1140.
		waitFor(() -> "1140".equals(text(row(cart, R.id.cart_list_recycler, "P101"), R.id.txttotal_amount)));
		assertEquals("2", text(row(cart, R.id.cart_list_recycler, "P101"), R.id.cart_qty));
		// two quick taps on minus from 2 stop at 1
		View p105 = row(cart, R.id.cart_list_recycler, "P105");
		// The first tap is not followed by idling, so both taps land before any answer, and the
		// quantity must still stop at 1, not reach 0.
		p105.findViewById(R.id.minus_cart).performClick();
		click(p105, R.id.minus_cart);
		assertEquals("1", text(p105, R.id.cart_qty));
		// With P105 at 1, the total falls to 2 × 450 + 120 = 1020.
		waitFor(() -> "1020".equals(text(row(cart, R.id.cart_list_recycler, "P101"), R.id.txttotal_amount)));

		// Deleting P102 removes DS1006's only line, leaving the two self lines in the store.
		click(row(cart, R.id.cart_list_recycler, "P102"), R.id.delete_img);
		waitFor(() -> !texts(cart).contains("P102"));
		assertEquals(2, backend.store().cart("DS1003").size());
	}

	/** On a phone's screen the rows bind as the cart scrolls; only a group's first row shows its totals. */
	@Test
	public void aScrolledCartKeepsTheTotalsOnTheFirstRowOfEachGroup() {
		backend.store().emptyCart("DS1003");
		DashboardActivity d = signIn("DS1003", "manoj@1003");
		for (String code : new String[] { "P101", "P102" })
			add(category(d, "Health Care"), code, 1);
		add(category(d, "Personal Care"), "P103", 1);
		for (String code : new String[] { "P105", "P106" })
			add(category(d, "Home Care"), code, 1);
		shopFor(d, "DS1006");
		add(category(d, "Health Care"), "P101", 1);

		// a phone's screen shows the cart a row or two at a time
		RuntimeEnvironment.setQualifiers("w360dp-h640dp");
		tap(d, R.id.cart_icon);
		CartListActivity cart = next(d, CartListActivity.class);
		RecyclerView list = view(cart, R.id.cart_list_recycler);
		// Waiting for the first row makes sure the list is laid out before scrolling.
		row(cart, R.id.cart_list_recycler, "P101");
		// Scrolling far past the end brings the last group, DS1006's single line, into view and
		// binds rows again.
		list.scrollBy(0, 100000);
		// The row found by the downline heading is that group's first row, so it must show the
		// totals.
		assertTrue(texts(row(cart, R.id.cart_list_recycler, "Neha Gupta(DS1006)")).contains("Total Amount : "));
		list.scrollBy(0, -100000);
		assertTrue(texts(row(cart, R.id.cart_list_recycler, "P101")).contains("Total Amount : "));
		// P102 is not the first row of its group, so its row must not carry totals even after
		// rebinding.
		assertFalse(texts(row(cart, R.id.cart_list_recycler, "P102")).contains("Total Amount : "));
	}

	@Test
	public void refusals() {
		backend.store().emptyCart("DS1003");
		DashboardActivity d = signIn("DS1003", "manoj@1003");
		// an empty cart
		tap(d, R.id.cart_icon);
		next(d, CartListActivity.class);
		// An empty cart answers with a No Data dialog on the cart screen.
		shown("No Data").dismiss();
		// beyond the stock from the dashboard's strip (it offers 100 of every product)
		click(row(d, R.id.products_recycler, "Floor Cleaner 1L"), R.id.ll_lay);
		ProductDetailActivity detail = next(d, ProductDetailActivity.class);
		// The detail's stepper does not stop at the stock, so four plus taps ask for more than the
		// 4 units of P106.
		for (int i = 0; i < 4; i++)
			tap(detail, R.id.add_cart);
		tap(detail, R.id.btnAddCart);
		shown("Insufficient Stock For Sale !").dismiss();
		// The refused add leaves the cart empty.
		assertTrue(backend.store().cart("DS1003").isEmpty());
		// beyond the stock from the cart's plus
		add(category(d, "Home Care"), "P106", 4);
		tap(d, R.id.cart_icon);
		CartListActivity cart = next(d, CartListActivity.class);
		// Plus in the cart asks for a fifth unit; the refusal must leave both the shown quantity
		// and the stored line at 4.
		click(row(cart, R.id.cart_list_recycler, "P106"), R.id.add_cart);
		shown("Insufficient Stock For Sale !").dismiss();
		waitFor(() -> "4".equals(text(row(cart, R.id.cart_list_recycler, "P106"), R.id.cart_qty)));
		assertEquals(4, backend.store().cart("DS1003").get(0).Qty);
	}

	/** Chooses on the dashboard whom to shop for, as its shop-id dialog does. */
	private static void shopFor(DashboardActivity d, String id) {
		tap(d, R.id.shop_id_lay);
		// The newest dialog is taken as the shop-id dialog once its downline radio button exists.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rb_downline) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.rb_downline).performClick();
		((TextView) dialog.findViewById(R.id.txtdisid)).setText(id);
		// btnCheck looks the id up, and btnNext becomes visible only after that check answers,
		// which the wait relies on.
		dialog.findViewById(R.id.btnCheck).performClick();
		waitFor(() -> dialog.findViewById(R.id.btnNext).getVisibility() == View.VISIBLE);
		dialog.findViewById(R.id.btnNext).performClick();
		// shop_id is a static view on DashboardActivity; its text turning into the id confirms the
		// choice took effect.
		waitFor(() -> id.equals(DashboardActivity.shop_id.getText().toString()));
	}

	/** Opens the dashboard's category of that name. */
	private static ProductListNew category(DashboardActivity d, String name) {
		// The tile is found by its category name, and ll_lay is tapped to open it.
		click(row(d, R.id.category_recycler, name), R.id.ll_lay);
		return next(d, ProductListNew.class);
	}

	/** Adds qty of the item from a category's grid and waits for the stand-in's answer. */
	private static void add(ProductListNew list, String itemcode, int qty) {
		View row = row(list, R.id.product_list_recycler, itemcode);
		// The stepper starts at 1, so qty − 1 plus taps reach qty; a qty of 1 taps none.
		for (int i = 1; i < qty; i++)
			click(row, R.id.add_cart);
		click(row, R.id.cart_icon);
		// Dismissing the success dialog keeps later shown calls from matching this one.
		shown("Item Added To Cart Successfully").dismiss();
		// Finishing the grid lets the next category call open a fresh one from the dashboard.
		list.finish();
	}

	/** The row of a list showing the text (the first row when null), once it shows. */
	private static View row(Activity a, int listId, String text) {
		View v = view(a, listId);
		// listId may name the RecyclerView itself or a container whose first child is one.
		RecyclerView list = v instanceof RecyclerView ? (RecyclerView) v : (RecyclerView) ((ViewGroup) v).getChildAt(0);
		// A one-slot array carries the match out of the lambda, which can only read effectively
		// final locals.
		View[] found = new View[1];
		waitFor(() -> {
			// Only attached children are searched, so a row must be laid out on screen to be
			// found.
			for (int i = 0; i < list.getChildCount(); i++) {
				ArrayList<View> out = new ArrayList<>();
				list.getChildAt(i).findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
				// With null text, the first attached child matches at once.
				if (text == null || !out.isEmpty()) {
					found[0] = list.getChildAt(i);
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** Taps a view of a row and lets its 250 ms fade end. */
	private static void click(View row, int id) {
		row.findViewById(id).performClick();
		// 300 ms leaves a margin over the fade, so its end callbacks have run before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Collects non-empty texts of visible TextViews depth-first in layout order; a group that is
	 * not visible contributes none of its children.
	 */
	private static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		// Empty texts are left out, so blank views don't shift the indexes that callers use with
		// subList.
		if (v.getVisibility() == View.VISIBLE && v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (v.getVisibility() == View.VISIBLE)
					out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** Waits until a shown dialog (not only the newest) shows the text; returns it. */
	private static Dialog shown(String text) {
		Dialog[] found = new Dialog[1];
		waitFor(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				ArrayList<View> out = new ArrayList<>();
				dialog.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
				// A dialog that is listed but no longer showing does not count, so an old dialog
				// with the same text is not matched.
				if (dialog.isShowing() && !out.isEmpty()) {
					found[0] = dialog;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	private static int badge(Activity a) {
		try {
			// The count is read from the view's private badgeValue field through reflection.
			Field f = ImageBadgeView.class.getDeclaredField("badgeValue");
			f.setAccessible(true);
			return f.getInt(view(a, R.id.cart_icon));
		} catch (ReflectiveOperationException e) {
			// A missing field fails the test as an AssertionError rather than a checked exception.
			throw new AssertionError(e);
		}
	}
}
