/*
 * Tests the dashboard's home page, the shop-for sheet, search, shortcut tiles, drawer items, web
 * pages, ID card and sharing. Each test signs in through AppTest and then drives views, menus and
 * dialogs directly. Expected values come from the same service the app uses (call), from the
 * backend store, or from fixed member data. Screens the dashboard starts are mostly only inspected
 * as Intents (opened, opens, sent), not run. Started Intents pile up on the activity's shadow and
 * are consumed one at a time, so each check takes exactly the Intent its action produced.
 */
package com.fenlezo.provedaindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlezo.provedaindia.activity.ActivityContactUs;
import com.fenlezo.provedaindia.activity.ActivitySeminarList;
import com.fenlezo.provedaindia.activity.BonanzaStatus;
import com.fenlezo.provedaindia.activity.CartListActivity;
import com.fenlezo.provedaindia.activity.ChangePasswordActivity;
import com.fenlezo.provedaindia.activity.ComplainActivity;
import com.fenlezo.provedaindia.activity.ComplainListActivity;
import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.DownLineSaleReportActivity;
import com.fenlezo.provedaindia.activity.DownlineDirectActivity;
import com.fenlezo.provedaindia.activity.GenealogyActivity;
import com.fenlezo.provedaindia.activity.GodownList;
import com.fenlezo.provedaindia.activity.LatestNewsActivity;
import com.fenlezo.provedaindia.activity.LevelInformation;
import com.fenlezo.provedaindia.activity.MyAccountActivity;
import com.fenlezo.provedaindia.activity.MyDetailsActivity;
import com.fenlezo.provedaindia.activity.OrderListActivity;
import com.fenlezo.provedaindia.activity.OtherKYCActivity;
import com.fenlezo.provedaindia.activity.PayoutSummary;
import com.fenlezo.provedaindia.activity.PendingOrderListActivity;
import com.fenlezo.provedaindia.activity.ProductAllActivity;
import com.fenlezo.provedaindia.activity.ProductDetailActivity;
import com.fenlezo.provedaindia.activity.ProductList;
import com.fenlezo.provedaindia.activity.ProductListNew;
import com.fenlezo.provedaindia.activity.ProfileActivity;
import com.fenlezo.provedaindia.activity.RegistrationActivity;
import com.fenlezo.provedaindia.activity.SplashActivity;
import com.fenlezo.provedaindia.activity.SplashActivityNew;
import com.fenlezo.provedaindia.activity.UpdateProfilePhotoActivity;
import com.fenlezo.provedaindia.activity.UploadKYCActivity;
import com.fenlezo.provedaindia.activity.UserSaleActivity;
import com.fenlezo.provedaindia.activity.WalletStatementActivity;
import com.fenlezo.provedaindia.activity.WebViewActivity;
import com.fenlezo.provedaindia.activity.WelcomeLetterActivity;
import com.fenlezo.provedaindia.model.DashboardProductData;
import com.google.android.material.navigation.NavigationView;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

import ru.nikartm.support.ImageBadgeView;

/** The dashboard: home, shop-for, search, categories and items, shortcuts, web pages, ID card, sharing. */
public class DashboardTest extends AppTest {

	private static Context ctx() {
		return RuntimeEnvironment.getApplication();
	}

	/** The stand-in's reply to a method, as the app would get it. */
	private static JSONObject call(String method, String form) throws Exception {
		// Posts the form to the named service method over HTTP and parses the JSON reply. Tests
		// use it to compare the screen against exactly what the app received.
		HttpURLConnection c = (HttpURLConnection) new URL("https://shop.example/customerservice.asmx/" + method).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	/** The Intent of the next screen from started, checked to be expected; the screen is not run. */
	private static Intent opened(Activity from, Class<?> expected) {
		Intent[] started = new Intent[1];
		// Intents with no component are permission requests, not app screens, and are skipped.
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
		assertEquals(expected.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	/** Checks that the screen opened is expected, with exactly these extras (key, value, ...). */
	private static void opens(Activity from, Class<?> expected, Object... extras) {
		// Extras are compared as maps, so their order does not matter, but any extra beyond those
		// listed fails the check.
		Bundle b = opened(from, expected).getExtras();
		Map<String, Object> got = new LinkedHashMap<>(), want = new LinkedHashMap<>();
		if (b != null)
			for (String k : b.keySet())
				got.put(k, b.get(k));
		for (int i = 0; i < extras.length; i += 2)
			want.put(extras[i] instanceof Integer ? ctx().getString((Integer) extras[i]) : (String) extras[i], extras[i + 1]);
		assertEquals(expected.getSimpleName(), want, got);
	}

	/** The next implicit Intent (no component) from started. */
	private static Intent sent(Activity from) {
		Intent[] started = new Intent[1];
		// Only an implicit Intent with an action counts. Permission requests are implicit too, so
		// any action naming REQUEST_PERMISSIONS is skipped.
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getAction() != null
				&& started[0].getComponent() == null && !started[0].getAction().contains("REQUEST_PERMISSIONS"));
		return started[0];
	}

	/** The view of the row at position, once the list has laid it out. */
	private static View row(RecyclerView rv, int position) {
		// A row has no holder until the list lays it out; scrolling asks for that, and waitFor
		// idles the looper until it happens.
		rv.scrollToPosition(position);
		waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
		return rv.findViewHolderForAdapterPosition(position).itemView;
	}

	private static void drawer(DashboardActivity d, int id) {
		NavigationView nav = view(d, R.id.nav_view);
		nav.getMenu().performIdentifierAction(id, 0);
	}

	/** Picks entry index of the shown "Choose an Option" list and taps OK. */
	private static void choose(int index) {
		androidx.appcompat.app.AlertDialog a = (androidx.appcompat.app.AlertDialog) dialog("Choose an Option");
		ListView list = a.getListView();
		// Clicks the entry at index in the single-choice list, which selects it before OK reads
		// the choice.
		list.performItemClick(null, index, index);
		a.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	private static DashboardActivity dashboard(String id, String password) {
		DashboardActivity d = signIn(id, password);
		RecyclerView products = view(d, R.id.products_recycler);
		// More than four products means the Dashboard reply has arrived and been bound.
		waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 4);
		return d;
	}

	/** The number on the badge (the stand-in of ImageBadgeView keeps it to draw it). */
	private static int badge(ImageBadgeView v) {
		try {
			// Reads the private badgeValue field by reflection, because the view draws the number
			// rather than holding it as text.
			Field f = ImageBadgeView.class.getDeclaredField("badgeValue");
			f.setAccessible(true);
			return f.getInt(v);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void homeShowsTheDashboardReplyTheSessionFiguresAndTheCartCount() throws Exception {
		DashboardActivity d = dashboard("DS1001", "ravi@1001");
		// Fetches the same Dashboard reply the app got, so the counts below come from the service
		// rather than being fixed.
		JSONObject reply = call("Dashboard", "msrno=1");
		ViewPager2 banners = view(d, R.id.banner_view_pager);
		RecyclerView categories = view(d, R.id.category_recycler), products = view(d, R.id.products_recycler);
		assertEquals(reply.getJSONArray("banner").length(), banners.getAdapter().getItemCount());
		assertEquals(reply.getJSONArray("category").length(), categories.getAdapter().getItemCount());
		assertEquals(reply.getJSONArray("items").length(), products.getAdapter().getItemCount());
		// Laying out the first rows makes their texts appear on screen for shows.
		row(categories, 0);
		row(products, 0);
		shows(d, reply.getJSONArray("category").getJSONObject(0).getString("ItemGroupName"));
		shows(d, reply.getJSONArray("items").getJSONObject(0).getString("itemname"));
		// header and drawer header from the stored session, figures from Otherdetail
		assertEquals("Ravi Kumar", ((TextView) view(d, R.id.user_name)).getText().toString());
		assertEquals("DS1001", ((TextView) view(d, R.id.user_rank)).getText().toString());
		View header = ((NavigationView) view(d, R.id.nav_view)).getHeaderView(0);
		assertEquals("Ravi Kumar", ((TextView) header.findViewById(R.id.sprofile_titlesc)).getText().toString());
		assertEquals("DS1001", ((TextView) header.findViewById(R.id.sprofile_subtitlesc)).getText().toString());
		// The figure views arrive with a later reply, so the check waits until they exist.
		waitFor(() -> d.findViewById(R.id.txtvalue1) != null);
		// Pairs of view id and expected text, read two at a time.
		Object[] figures = {R.id.txttitle1, "Curr. Main BV.", R.id.txtvalue1, "600", R.id.txttitle2, "Curr. Rest BV.",
				R.id.txtvalue2, "0", R.id.txttitle3, "Curr. Self BV.", R.id.txtvalue3, "1200"};
		for (int i = 0; i < figures.length; i += 2)
			assertEquals(figures[i + 1], ((TextView) view(d, (Integer) figures[i])).getText().toString());
		// the cart badge
		ImageBadgeView cart = view(d, R.id.cart_icon);
		// The service returns the cart count as a string in "Data".
		int count = Integer.parseInt(call("cartcount", "memberid=DS1001").getString("Data"));
		waitFor(() -> badge(cart) == count);
		tap(d, R.id.cart_icon);
		opens(d, CartListActivity.class);
	}

	@Test
	public void aPopupOfMoreThanNineCharactersIsShown() {
		// The stored popup carries a literal backslash sequence that the expected dialog text
		// lacks, so the app is checked to strip it before showing the text.
		backend.store().popup("Seminar at Jaipur\\nnn on Sunday");
		try {
			signIn("DS1004", "amit@1004");
			dialog("Seminar at Jaipur on Sunday");
		} finally {
			// Clears the popup so later tests get no dialog.
			backend.store().popup("");
		}
	}

	@Test
	public void theFirstRunTipShowsOnceAndOpensTheShopForChoice() {
		signIn("DS1004", "amit@1004");
		Intent launch = ctx().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
		SplashActivityNew splash = Robolectric.buildActivity(SplashActivityNew.class, launch).setup().get();
		DashboardActivity d = next(next(splash, SplashActivity.class), DashboardActivity.class);
		shows(d, "Now you can purchase product for downline ID as well.");
		View target = view(d, R.id.shop_id_lay);
		ViewGroup content = d.findViewById(android.R.id.content);
		// The tip overlay is the last child added to the content view.
		View tip = content.getChildAt(content.getChildCount() - 1);
		waitFor(() -> target.getWidth() > 0);
		int[] at = new int[2], origin = new int[2];
		target.getLocationInWindow(at);
		tip.getLocationInWindow(origin);
		// Touch points are relative to the tip, so the target's window position minus the tip's,
		// plus half the target's size, hits its centre. For example, a target at (40, 300) of size
		// 200×60 under a tip at (0, 80) gives (140, 250).
		float x = at[0] - origin[0] + target.getWidth() / 2f, y = at[1] - origin[1] + target.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		tip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// A down and an up at the same point and time make a tap on the highlighted target.
		tip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		dialog("Shop For");
		assertFalse(texts(d).contains("New Feature"));
		// A fresh dashboard for the same member must not show the tip again.
		DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		shows(again, "DS1004");
		assertFalse(texts(again).contains("New Feature"));
	}

	@Test
	public void shopForADownlineIdCheckedWithTheService() {
		DashboardActivity d = signIn("DS1001", "ravi@1001");
		tap(d, R.id.shop_id_lay);
		Dialog sheet = dialog("Shop For");
		sheet.findViewById(R.id.rb_downline).performClick();
		// Next stays hidden until the entered ID has been checked.
		assertEquals(View.GONE, sheet.findViewById(R.id.btnNext).getVisibility());
		((EditText) sheet.findViewById(R.id.txtdisid)).setText("DS1008");
		sheet.findViewById(R.id.btnCheck).performClick();
		TextView name = sheet.findViewById(R.id.txtdisname);
		waitFor(() -> "Kavita Joshi".equals(name.getText().toString()));
		// After a successful check the button turns into Change and the ID field locks.
		assertEquals("Change", ((TextView) sheet.findViewById(R.id.btnCheck)).getText().toString());
		assertFalse(sheet.findViewById(R.id.txtdisid).isEnabled());
		sheet.findViewById(R.id.btnNext).performClick();
		waitFor(() -> !sheet.isShowing());
		assertEquals("Downline : ( ", ((TextView) view(d, R.id.shop_id_title)).getText().toString());
		// what the cart calls (ProductListNew, ProductDetailActivity) send as downlineId
		assertEquals("DS1008", DashboardActivity.shop_id.getText().toString());
		// and back to self
		tap(d, R.id.shop_id_lay);
		Dialog again = dialog("Shop For");
		// Reopening the sheet and pressing Next without picking downline switches back to self.
		again.findViewById(R.id.btnNext).performClick();
		waitFor(() -> "DS1001".equals(DashboardActivity.shop_id.getText().toString()));
		assertEquals("Self : ( ", ((TextView) view(d, R.id.shop_id_title)).getText().toString());
	}

	@Test
	public void anEmptyIdOrOneOutsideTheDownlineIsRefused() {
		DashboardActivity d = signIn("DS1004", "amit@1004");
		tap(d, R.id.shop_id_lay);
		Dialog sheet = dialog("Shop For");
		sheet.findViewById(R.id.rb_downline).performClick();
		EditText id = sheet.findViewById(R.id.txtdisid);
		sheet.findViewById(R.id.btnCheck).performClick();
		// Checking with an empty ID fails locally with this error.
		waitFor(() -> "Please Enter Distributor".equals(String.valueOf(id.getError())));
		// The store has this ID outside this member's downline, so the service refuses it.
		id.setText("DS1003");
		sheet.findViewById(R.id.btnCheck).performClick();
		waitFor(() -> "Please Enter Correct Distributor ID".equals(String.valueOf(id.getError())));
		// A refused ID is cleared, the sheet's controls stay hidden, and the shop-for ID stays the
		// member's own.
		assertEquals("", id.getText().toString());
		assertEquals(View.GONE, sheet.findViewById(R.id.btnNext).getVisibility());
		assertEquals(View.GONE, sheet.findViewById(R.id.disname_lay).getVisibility());
		assertEquals("DS1004", DashboardActivity.shop_id.getText().toString());
	}

	@Test
	public void searchFiltersByNameOrCodeAndOpensTheProduct() throws Exception {
		DashboardActivity d = signIn("DS1004", "amit@1004");
		JSONArray all = call("itemlistsearch", "").getJSONArray("Data");
		// Counts the catalogue items whose lower-cased "name code" contains the text; this is the
		// number of rows the filter should leave.
		ToIntFunction<String> matches = text -> {
			int n = 0;
			for (int i = 0; i < all.length(); i++)
				n += (all.optJSONObject(i).optString("itemname") + " " + all.optJSONObject(i).optString("itemcode")).toLowerCase().contains(text) ? 1 : 0;
			return n;
		};
		RecyclerView results = view(d, R.id.search_recyclerview);
		waitFor(() -> results.getAdapter() != null);
		Toolbar toolbar = view(d, R.id.toolbar1);
		waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
		toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
		// The search field is the first child of the search view's first child; the clear button
		// is that container's second child.
		EditText query = (EditText) ((ViewGroup) ((ViewGroup) view(d, R.id.searchView)).getChildAt(0)).getChildAt(0);
		// The query is upper case but is counted against "juice", so the filter must ignore case.
		query.setText("JUICE");
		assertEquals(View.VISIBLE, results.getVisibility());
		assertEquals(matches.applyAsInt("juice"), results.getAdapter().getItemCount());
		shows(d, "Aloe Vera Juice 1L");
		query.setText("p103");
		assertEquals(matches.applyAsInt("p103"), results.getAdapter().getItemCount());
		row(results, 0).findViewById(R.id.ll_lay).performClick();
		DashboardProductData p = (DashboardProductData) opened(d, ProductDetailActivity.class).getSerializableExtra("data");
		assertEquals("P103", p.getItemcode());
		assertEquals("Herbal Shampoo 200ml", p.getItemname());
		// the clear button closes the search
		((ViewGroup) ((ViewGroup) view(d, R.id.searchView)).getChildAt(0)).getChildAt(1).performClick();
		assertEquals(View.GONE, results.getVisibility());
	}

	@Test
	public void categoriesViewAllAndItemsOpenTheirScreens() throws Exception {
		DashboardActivity d = dashboard("DS1001", "ravi@1001");
		JSONObject reply = call("Dashboard", "msrno=1");
		// The second category, to check that its own code and name are passed on, not just the
		// first one's.
		JSONObject category = reply.getJSONArray("category").getJSONObject(1);
		row(view(d, R.id.category_recycler), 1).findViewById(R.id.ll_lay).performClick();
		opens(d, ProductListNew.class, "id", category.getInt("ItemGroupCode"), "title", category.getString("ItemGroupName"));
		tap(d, R.id.txtview_all);
		opens(d, ProductAllActivity.class);
		row(view(d, R.id.products_recycler), 0).findViewById(R.id.ll_lay).performClick();
		DashboardProductData p = (DashboardProductData) opened(d, ProductDetailActivity.class).getSerializableExtra("data");
		assertEquals(reply.getJSONArray("items").getJSONObject(0).getString("itemcode"), p.getItemcode());
		// The product passed to the detail screen is expected to carry a quantity of 100.
		assertEquals(100, p.getQty());
	}

	@Test
	public void shortcutsDrawerAndChoosersOpenTheirScreensWithTheirExtras() {
		DashboardActivity d = dashboard("DS1004", "amit@1004");
		RecyclerView grid = view(d, R.id.recycle);
		// Fifteen tiles. Positions 2 and 7 open choosers and position 14 opens the social dialog,
		// so those are checked separately below.
		assertEquals(15, grid.getAdapter().getItemCount());
		int title = R.string.TITLE, item2 = R.string.ITEM2, method = R.string.METHOD_NAME;
		// Each row is a tile position, the screen it opens, then key and value pairs for the
		// extras.
		Object[][] tiles = {
				{0, ProfileActivity.class},
				{1, GenealogyActivity.class, title, "Placement Tree", item2, "DS1004"},
				{3, UploadKYCActivity.class, title, "KYC Details"},
				{4, MyAccountActivity.class, "accounttype", "myAccount", "type", "normal"},
				{5, UserSaleActivity.class, "saletype", "BV", "voucher", "no"},
				{6, UserSaleActivity.class, "saletype", "BV", "voucher", "yes"},
				{8, MyAccountActivity.class, "accounttype", "myAccount", "type", "repurchase"},
				{9, PayoutSummary.class},
				{10, RegistrationActivity.class},
				{11, OrderListActivity.class},
				{12, WalletStatementActivity.class, title, "Wallet Statement"},
				{13, ActivityContactUs.class}};
		for (Object[] t : tiles) {
			row(grid, (Integer) t[0]).performClick();
			// The pairs after the class are the extras opens must find.
			opens(d, (Class<?>) t[1], Arrays.copyOfRange(t, 2, t.length));
		}
		// Row i is the screen that choice i of the downline chooser opens, with its extras. The
		// last two choices both pass TYPE 4.
		Object[][] downline = {
				{DownlineDirectActivity.class, title, "Distributor Team Direct", method, "UserDownlineDirect", "TYPE", 0},
				{DownlineDirectActivity.class, title, "Downline Direct All", method, "UserDownlineDirectAll", "TYPE", 1},
				{DownlineDirectActivity.class, title, "Power Leg Distributor's List", method, "LeftTeam", "TYPE", 2},
				{DownlineDirectActivity.class, title, "Rest Leg Distributor's List", method, "RightTeam", "TYPE", 3},
				{DownLineSaleReportActivity.class, title, "DownLine PV Sale Report", method, "downlinesale", "TYPE", 4},
				{DownLineSaleReportActivity.class, title, "DownLine BV Sale Report", method, "downlineBVsale", "TYPE", 5},
				{DownlineDirectActivity.class, title, "Team Report", method, "UserGroupDownline", "TYPE", 4}};
		for (int i = 0; i < downline.length; i++) {
			row(grid, 2).performClick();
			choose(i);
			opens(d, (Class<?>) downline[i][0], Arrays.copyOfRange(downline[i], 1, downline[i].length));
		}
		for (int i = 0; i < 2; i++) {
			row(grid, 7).performClick();
			choose(i);
			// Choice i of the pending-orders chooser is passed on as type i.
			opens(d, PendingOrderListActivity.class, "type", i);
		}
		// Each row is a drawer item id, its screen, then the extras.
		Object[][] menu = {
				{R.id.nav_EditProfile, ProfileActivity.class, title, "Profile"},
				{R.id.nav_bonanza, BonanzaStatus.class},
				{R.id.nav_change_profile_pic, UpdateProfilePhotoActivity.class},
				{R.id.nav_change_password, ChangePasswordActivity.class, title, "Change Password"},
				{R.id.nav_contact_us, ActivityContactUs.class, title, "Contact us"},
				{R.id.nav_kyc_details, UploadKYCActivity.class, title, "KYC Detail"},
				{R.id.nav_level_info, LevelInformation.class, title, "Level Information", item2, "DS1004"},
				{R.id.nav_my_details, MyDetailsActivity.class},
				{R.id.nav_myaccount, MyAccountActivity.class, "accounttype", "myAccount", "type", "normal"},
				{R.id.nav_new_registration, RegistrationActivity.class},
				{R.id.nav_myorders, OrderListActivity.class},
				{R.id.nav_product_list, ProductList.class},
				{R.id.nav_godown_list, GodownList.class},
				{R.id.nav_latest_news, LatestNewsActivity.class},
				{R.id.nav_seminar_list, ActivitySeminarList.class},
				{R.id.nav_repurchase_payout, MyAccountActivity.class, "accounttype", "myAccount", "type", "repurchase"},
				{R.id.nav_user_wallet, WalletStatementActivity.class, title, "Wallet Statement"},
				{R.id.nav_welcomeletter, WelcomeLetterActivity.class}};
		for (Object[] m : menu) {
			drawer(d, (Integer) m[0]);
			opens(d, (Class<?>) m[1], Arrays.copyOfRange(m, 2, m.length));
		}
		// Each row is a drawer item, the choice index in its chooser, the screen, then the extras.
		Object[][] choosers = {
				{R.id.nav_downline, 0, DownlineDirectActivity.class, title, "Distributor Team Direct", method, "UserDownlineDirect", "TYPE", 0},
				{R.id.nav_user_sale, 1, PendingOrderListActivity.class, "type", 1},
				{R.id.nav_grievance, 0, ComplainActivity.class, title, "Add Grievance"},
				{R.id.nav_grievance, 1, ComplainListActivity.class, title, "View Grievance/Request Status"},
				{R.id.nav_others, 0, ChangePasswordActivity.class, title, "Change Password"},
				{R.id.nav_others, 1, RegistrationActivity.class},
				{R.id.nav_Genealogy, 0, GenealogyActivity.class, title, "Placement Tree", item2, "DS1004"},
				{R.id.nav_Genealogy, 1, LevelInformation.class, title, "Level Information", item2, "DS1004"}};
		for (Object[] c : choosers) {
			drawer(d, (Integer) c[0]);
			choose((Integer) c[1]);
			opens(d, (Class<?>) c[2], Arrays.copyOfRange(c, 3, c.length));
		}
		// the wallet panel's choice has no screen
		drawer(d, R.id.nav_wallet_panel);
		choose(0);
		// Fails if choosing the wallet panel's first entry started any screen.
		staysOn(d);
		tap(d, R.id.my_profile_btn);
		opens(d, ProfileActivity.class);
		tap(d, R.id.my_details_btn);
		opens(d, MyDetailsActivity.class);
	}

	@Test
	public void aCompanyMembersKycShortcutOffersBothKycScreens() {
		DashboardActivity d = dashboard("DS1007", "mehta@1007");
		RecyclerView grid = view(d, R.id.recycle);
		// For this company member the KYC tile opens a chooser instead of going straight to a
		// screen; the first choice is the normal KYC screen.
		row(grid, 3).performClick();
		choose(0);
		opens(d, UploadKYCActivity.class, R.string.TITLE, "KYC Detail");
		drawer(d, R.id.nav_kyc_details);
		choose(1);
		opens(d, OtherKYCActivity.class, R.string.TITLE, "Other KYC");
	}

	@Test
	public void theDrawerPagesOpenInTheWebView() {
		DashboardActivity d = signIn("DS1001", "ravi@1001");
		// Each drawer item with the page name it loads.
		Object[][] pages = {
				{R.id.nav_disclaimer, "disclaimer"}, {R.id.nav_download, "download"},
				{R.id.nav_privacy, "privacypolicy"}, {R.id.nav_shipping_policy, "shippingpolicy"},
				{R.id.nav_terms, "termsconditions"}, {R.id.nav_training, "tranSchdlist"},
				{R.id.nav_training_ppt, "modulee"}};
		for (Object[] p : pages) {
			drawer(d, (Integer) p[0]);
			Intent i = opened(d, WebViewActivity.class);
			String url = "https://shop.example/" + p[1] + ".aspx";
			assertEquals(url, i.getStringExtra("url"));
			// Runs the web screen with the received Intent to check that its WebView loads the
			// same URL.
			WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
			assertEquals(url, shadowOf((WebView) view(w, R.id.webView)).getLastLoadedUrl());
		}
	}

	@Test
	public void theIdCardIsDownloadedThenOpenedInAViewer() throws Exception {
		DashboardActivity d = signIn("DS1004", "amit@1004");
		drawer(d, R.id.nav_Icard);
		// The card is written to a file, then offered to a viewer with an implicit VIEW Intent.
		Intent view = sent(d);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		File card = new File(view.getData().getPath());
		assertEquals("Icard.pdf", card.getName());
		// Reads the first page's text from the saved PDF to show it is this member's card.
		String text = new PdfTextExtractor(new PdfReader(card.getPath())).getTextFromPage(1);
		assertTrue(text, text.contains("DS1004"));
		assertTrue(text, text.contains("Amit Verma"));
	}

	@Test
	public void anIdCardThatCannotBeSavedIsNotOpened() {
		DashboardActivity d = signIn("DS1004", "amit@1004");
		// a folder stands where the card would be written
		new File(Environment.getExternalStorageDirectory(), "Download/Icard.pdf").mkdirs();
		drawer(d, R.id.nav_Icard);
		dialog("Something Went Wrong! Please Try Again...");
		Intent i;
		// Drains every started Intent; none of them may be a VIEW, because a card that was not
		// saved must not be offered.
		while ((i = shadowOf(d).getNextStartedActivity()) != null)
			assertFalse("opened " + i, Intent.ACTION_VIEW.equals(i.getAction()));
	}

	@Test
	public void withNoPdfViewerTheIdCardSaysSo() {
		DashboardActivity d = signIn("DS1001", "ravi@1001");
		// With activity checking on, starting an Intent that nothing resolves throws
		// ActivityNotFoundException, and the app answers with the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		try {
			drawer(d, R.id.nav_Icard);
			waitFor(() -> "No Application available to view PDF".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// Turns checking back off so other tests can start implicit Intents.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		}
	}

	/** Android's media store, which Robolectric does not have: images are numbered as inserted (their
	 *  bytes go to the stream the test registers for the image's Uri). */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * How many images have been inserted; the next insert gets this number plus one.
		 */
		private int images;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The first insert returns id 1, which is the Uri the sharing test registers its
			// stream for.
			return ContentUris.withAppendedId(uri, ++images);
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 1;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Gives no rows to any query.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}
	}

	@Test
	public void theReferralLinkAndTheSocialLinksAreShared() {
		// Registers the media store under its real authority so the app's image insert reaches it.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
		ByteArrayOutputStream icon = new ByteArrayOutputStream();
		// The app writes the shared image to this Uri; its bytes go into icon.
		shadowOf(ctx().getContentResolver()).registerOutputStream(image, icon);
		DashboardActivity d = signIn("DS1001", "ravi@1001");
		drawer(d, R.id.nav_referal_link);
		Intent chooser = sent(d);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send Intent as EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(icon.size() > 0);
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("Install Example Shop and get Registered Using My ID:-DS1001 "));
		// The text ends with the store listing for this app, carrying the member's ID as a
		// URL-encoded referrer.
		assertTrue(text, text.endsWith("details?id=" + BuildConfig.APPLICATION_ID + "&referrer=utm_source%3Dgoogle%26utm_campaign%3DDS1001"));
		Object[][] links = {
				{R.id.fb_btn, "https://www.facebook.com/exampleshop/"},
				{R.id.youtube_btn, "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"},
				{R.id.instagram_btn, "https://www.instagram.com/exampleshop/"},
				{R.id.twitter_btn, "https://twitter.com/exampleshop?lang=en"}};
		RecyclerView grid = view(d, R.id.recycle);
		for (Object[] l : links) {
			// The first link is reached through tile 14; the others are reached through the
			// drawer's social item, which shows the same dialog.
			if (l[0].equals(R.id.fb_btn))
				row(grid, 14).performClick();
			else
				drawer(d, R.id.nav_social_link);
			// Waits for the dialog that holds the social buttons, not just any dialog.
			waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
					&& ShadowDialog.getLatestDialog().findViewById(R.id.fb_btn) != null);
			Dialog social = ShadowDialog.getLatestDialog();
			social.findViewById((Integer) l[0]).performClick();
			Intent open = sent(d);
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals(Uri.parse((String) l[1]), open.getData());
			// Tapping a link closes the dialog.
			assertFalse(social.isShowing());
		}
	}
}
