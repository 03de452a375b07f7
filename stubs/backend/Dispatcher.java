// Stand-in for the company's web service (see Backend.java): the methods it answers, one case per
// method name. Each reply is computed from the store and the request's form fields.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.ByteArrayInputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.ToDoubleFunction;

import javax.imageio.ImageIO;

class Dispatcher {

	/** Dates as the service writes them (doj, greendate). */
	static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	/** A page or file fetched by GET. */
	record Reply(String type, byte[] body) {
	}

	private final Store store;
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	Dispatcher(Store store) {
		this.store = store;
	}

	/** The JSON reply of a method, or null when the service has no method of that name. */
	String call(String method, Map<String, String> f) {
		Object reply = switch (method) {
			case "SendOtp" -> sendOtp(f);
			case "GetUserData" -> getUserData(f);
			case "getotp" -> getOtp(f);
			case "GetPhotograph" -> getPhotograph(f);
			case "Forgetpassword" -> forgetPassword(f);
			case "checkstatus" -> data(store.status);
			case "SendOtherOtp" -> sendOtherOtp(f);
			case "VerifyOtherOTP" -> verifyOtherOtp(f);
			case "Dashboard" -> dashboard();
			case "cartcount" -> cartCount(f);
			case "itemlistsearch" -> data(store.products);
			case "checkdownline" -> checkDownline(f);
			case "PayoutType" -> data(store.payTypes);
			case "ClosingList" -> closingList(f);
			case "ShowPayout" -> showPayout(f);
			case "payoutsummary" -> payoutSummary(f);
			case "BonanzaReport" -> bonanzaReport(f);
			case "WalletStatement" -> walletStatement(f);
			case "GodownList" -> godownList();
			case "itemlist" -> data(store.products.isEmpty() ? "No Data" : store.products);
			case "itemlistcategorywise" -> itemListCategoryWise(f);
			case "AddItem" -> addItem(f);
			case "addtocart" -> addToCart(f);
			case "CartList" -> cartList(f);
			case "removefromcart" -> removeFromCart(f);
			case "myorderlog" -> myOrderLog(f);
			case "ViewOrder" -> viewOrder(f);
			case "getrajorpayorderid" -> razorpayLogOrder(f);
			case "Getpaymentstatusrajorpaylog" -> logPaymentStatus(f);
			case "OrderList" -> billList(f, false);
			case "SalesList" -> billList(f, true);
			case "Orderdetail" -> billLines(f);
			case "salesdetail" -> billLines(f);
			case "Getpaymentstatusrajorpay" -> billPaymentStatus(f);
			case "GetSaleDetail" -> saleDetail(f);
			case "StateList" -> stateList();
			case "CityList" -> cityList(f);
			case "checkpincode" -> checkPincode(f);
			case "walletbalance" -> walletBalance(f);
			case "SaveSale" -> saveSale(f);
			case "UserDownlineDirect" -> downlineDirect(f);
			case "UserDownlineDirectAll" -> downlineAll(f);
			case "LeftTeam" -> legTeam(f, "L");
			case "RightTeam" -> legTeam(f, "R");
			case "selfteam" -> selfTeam(f);
			case "UserGroupDownline" -> groupDownline(f);
			case "UserGroupDownlinedetail" -> groupDownlineDetail(f);
			case "LevelInformation" -> levelInformation(f);
			case "downlinesale" -> downlineSale(f);
			case "downlineBVsale" -> downlineSale(f);
			case "GenealogyTree" -> genealogyTree(f);
			case "banklist" -> data(store.banks);
			case "checkpanno" -> data(store.panHeld(f.getOrDefault("panno", ""), f.get("msrno")) ? "PAN No. is already registered" : "success");
			case "checkacno" -> data(store.acnoHeld(f.getOrDefault("acno", ""), f.get("msrno")) ? "Account No. is already registered" : "success");
			case "Registration" -> registration(f);
			case "news" -> news();
			case "SeminarList" -> seminarList();
			case "Getvendorofferaddvdetail" -> offer(f);
			case "AddComplain" -> addComplain(f);
			case "ComplainList" -> complainList(f);
			case "uploadKYNewApi.aspx" -> upload(f);
			case "ChangePassword" -> changePassword(f);
			default -> null;
		};
		return reply == null ? null : gson.toJson(reply);
	}

	/** A GET of a page or file on one of the service's hosts (q: the query's fields), or null (404). */
	Reply get(String host, String path, Map<String, String> q) {
		byte[] file = store.file(path.substring(1));
		if (file != null)
			return new Reply(fileType(file), file);
		if (host.equals("media.example"))
			return offerImage(path);
		if (host.equals("play.google.com") && path.equals("/store/apps/details"))
			return page(storeListing(q.get("id")));
		if (path.endsWith("/printstatementapi.aspx") || path.endsWith("/printsummaryapi.aspx"))
			return page(path.endsWith("/printstatementapi.aspx") ? statementPage(q) : summaryPage(q));
		if (path.equalsIgnoreCase("/icarddownload.aspx"))
			return idCard(q);
		if (path.endsWith(".aspx")) {
			String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".aspx".length());
			String html = "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1><p>"
					+ host + path + "</p></body></html>";
			return new Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
		}
		return null;
	}

	// ---- sign-in, out and back

	/** The member of the field "memberid" when the field "password" is its password, else null. */
	private Member signedIn(Map<String, String> f) {
		Member m = store.member(f.get("memberid"));
		return m != null && m.password.equals(f.get("password")) ? m : null;
	}

	private Object sendOtp(Map<String, String> f) {
		Member m = signedIn(f);
		if (m == null)
			return data("Fail");
		store.sendSms(m.mobile, "Your OTP is " + store.newMemberOtp(m));
		return data("Success");
	}

	/** Sign-in: the password and the member's current OTP (it stays valid until a new one is made). */
	private Object getUserData(Map<String, String> f) {
		Member m = signedIn(f);
		String otp = m == null ? null : store.otp(m.MemberId);
		if (otp == null || !otp.equals(f.get("otpno")))
			return obj("Data", status(false));
		return obj("Data", status(true), "rows", List.of(row(m)), "Otherdetail", List.of(otherDetail(m)),
				"CartGodown", List.of(store.godown(m.GodownCode)), "walletbalance", m.walletbalance,
				"Lastpay", m.Lastpay, "totalpay", m.totalpay, "designation", m.designation, "RXPV", m.RXPV, "RYPV", m.RYPV);
	}

	/** The dashboard's silent re-sign-in: its "password" field is the app's API password, so the
	 *  member is found by id and its own password is handed back with its current OTP. */
	private Object getOtp(Map<String, String> f) {
		Member m = store.member(f.get("memberid"));
		if (m == null)
			return obj("otp", "", "password", "");
		String otp = store.otp(m.MemberId);
		return obj("otp", otp != null ? otp : store.newMemberOtp(m), "password", m.password);
	}

	private Object getPhotograph(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		if (m == null || m.Photo == null || m.Photo.isEmpty())
			return data("No Data");
		return data(List.of(obj("Photo", m.Photo, "address", m.address, "cheque", m.cheque, "pan", m.pan,
				"isapprove", m.isapprove)));
	}

	private Object forgetPassword(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		if (m == null)
			return data("Fail");
		store.sendSms(m.mobile, "Your password is " + m.password);
		return data("Success");
	}

	private Object sendOtherOtp(Map<String, String> f) {
		String mobile = f.getOrDefault("mobileno", "");
		if (mobile.isEmpty())
			return data("Fail");
		store.sendSms(mobile, "Dear " + f.getOrDefault("name", "") + ", your OTP is " + store.newMobileOtp(mobile));
		return data("Success");
	}

	private Object verifyOtherOtp(Map<String, String> f) {
		String otp = store.mobileOtp(f.get("mobileno"));
		return obj("Data", status(otp != null && otp.equals(f.get("otp"))));
	}

	/** Registration keys of a member (GetUserData rows[0]). */
	private Map<String, Object> row(Member m) {
		Map<String, Object> row = obj("MemberId", m.MemberId, "MsrNo", m.MsrNo, "membername", m.membername,
				"registrationtype", m.registrationtype, "Email", m.Email, "mobile", m.mobile,
				"profilephoto", m.profilephoto, "doj", m.doj, "greendate", m.greendate, "Package", m.Package,
				"PanNo", m.PanNo, "kycstatus", m.kycstatus, "Address", m.Address, "State", m.State, "City", m.City,
				"PinCode", m.PinCode, "designation", m.designation, "Introid", m.IntroId, "dob", m.Dob,
				"NName", m.NName, "NRelation", m.NRelation, "gst_url", m.gst == null ? null : "https://portal.example/" + m.gst);
		Store.MemberBank b = store.bank(m.MemberId);
		if (b != null)
			row.putAll(obj("BankName", b.BankName, "BranchName", b.BranchName, "AcNo", b.AcNo, "IFSC", b.IFSC));
		return row;
	}

	/** UserOtherDetail: the member's own figures, and the team's summed over its two legs
	 *  (left = main/power leg, right = rest leg; green = activated, has a greendate). */
	private Map<String, Object> otherDetail(Member m) {
		List<Member> left = store.leg(m, "L"), right = store.leg(m, "R");
		double leftPV = sum(left, x -> x.SelfPV), rightPV = sum(right, x -> x.SelfPV);
		double leftBV = sum(left, x -> x.SelfBvInv), rightBV = sum(right, x -> x.SelfBvInv);
		double leftGreen = sum(left, x -> green(x) ? 1 : 0), rightGreen = sum(right, x -> green(x) ? 1 : 0);
		String today = LocalDate.now().format(DATE);
		return obj("MemberId", m.MemberId, "DateOfJoin", m.doj,
				"SelfPV", m.SelfPV, "SelfBvInv", m.SelfBvInv, "FirstBV", m.FirstBV,
				"currLeftBV", m.currLeftBV, "currrightBV", m.currrightBV,
				"LCount", (double) left.size(), "RCount", (double) right.size(),
				"LGCount", leftGreen, "RGCount", rightGreen, "TotalGreenMembers", leftGreen + rightGreen,
				"TotLeftPV", leftPV, "TotrightPV", rightPV, "TotLeftBV", leftBV, "TotrightBV", rightBV,
				"TotalPV", m.SelfPV + leftPV + rightPV, "PtotalBvInv", m.SelfBvInv + leftBV + rightBV,
				"TotLeftToday", sum(left, x -> today.equals(x.greendate) ? x.SelfPV : 0),
				"TotrightToday", sum(right, x -> today.equals(x.greendate) ? x.SelfPV : 0));
	}

	private static boolean green(Member m) {
		return m.greendate != null && !m.greendate.isEmpty();
	}

	private static double sum(List<Member> members, ToDoubleFunction<Member> value) {
		return members.stream().mapToDouble(value).sum();
	}

	// ---- dashboard

	private Object dashboard() {
		return obj("banner", store.banners, "category", store.categories, "items", store.products, "popup", store.popup);
	}

	private Object cartCount(Map<String, String> f) {
		Member m = store.member(f.get("memberid"));
		return data(String.valueOf(m == null ? 0 : store.cartLines(m)));
	}

	/** Whether "filterid" is placed below "Memberid", in both shapes the app reads: status and name
	 *  (dashboard, ProductListNew) and Data "Success" (DownlineDirectActivity). */
	private Object checkDownline(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		Member d = store.member(f.getOrDefault("filterid", "").trim());
		boolean in = m != null && d != null && (store.leg(m, "L").contains(d) || store.leg(m, "R").contains(d));
		return obj("status", in, "name", in ? d.membername : "", "Data", in ? "Success" : "Fail");
	}

	// ---- payouts, bonanza, wallet and godowns

	/** TDS and admin charge, parts of a payout's gross. */
	private static final double TDS_RATE = 0.05, ADMIN_RATE = 0.05;

	/** The money figures of each pay type; their sum is a payout's gross (TotalAmount). */
	private static final Map<String, List<String>> MONEY = Map.of(
			"B", List.of("BinaryIncome"),
			"R", List.of("TR1", "TR2", "TR3", "TR4", "TR5"),
			"P", List.of("ConsumerClub", "RetailerClub", "SurvivalBonus", "TravelFund", "CarFund", "StabilityBonus",
					"ReffralBonus", "ProvedastarBonus", "LTRoyalBonus", "AnnualBonus"),
			"O", List.of("PerformanceI", "SurvivalBonus", "ProvedastarBonus", "LoyaltyBonus", "ReffralBonus",
					"StabilityBonus", "LTRoyalBonus"));

	/** The closings of a pay type by pay date: B/R/P oldest first under ClosingSno/Paydate (the app
	 *  shows them reversed), repurchase (O) newest first under Islast/Pdate. */
	private Object closingList(Map<String, String> f) {
		String type = f.getOrDefault("paytype", "");
		List<Store.Closing> found = new ArrayList<>();
		for (Store.Closing c : store.closings)
			if (c.PayType.equals(type))
				found.add(c);
		Comparator<Store.Closing> byDate = Comparator.comparing(c -> LocalDate.parse(c.Paydate, DATE));
		found.sort(type.equals("O") ? byDate.reversed() : byDate);
		List<Map<String, Object>> out = new ArrayList<>();
		for (Store.Closing c : found)
			out.add(type.equals("O") ? obj("Islast", c.ClosingSno, "Pdate", c.Paydate)
					: obj("ClosingSno", c.ClosingSno, "Paydate", c.Paydate));
		return data(out.isEmpty() ? "No Data" : out);
	}

	/** The member's payout in the closing of the pay type, if its paid state fits PaidUnpaidAll. */
	private Object showPayout(Map<String, String> f) {
		String status = f.getOrDefault("PaidUnpaidAll", "All");
		List<Map<String, Object>> out = new ArrayList<>();
		for (int i = 0; i < store.payouts.size(); i++) {
			Store.Payout p = store.payouts.get(i);
			if (p.MemberId.equalsIgnoreCase(f.getOrDefault("memberid", "")) && p.PayType.equals(f.get("PayType"))
					&& p.ClosingSno.equals(f.get("closingNo"))
					&& (status.equalsIgnoreCase("Paid") ? p.Paid : !status.equalsIgnoreCase("Unpaid") || !p.Paid))
				out.add(payoutRow(i));
		}
		return data(out.isEmpty() ? "No Data" : out);
	}

	/** Payout i as ShowPayout sends it: its figures; the pairs (the smaller side) and, for binary,
	 *  the carry and the matching income (pairs up to the capping, at the pair rate); gross, TDS,
	 *  admin charge and net; the closing's period; Cnt, its number for the print page. */
	private Map<String, Object> payoutRow(int i) {
		Store.Payout p = store.payouts.get(i);
		Store.Closing c = store.closing(p.PayType, p.ClosingSno);
		Map<String, Object> row = obj("Cnt", String.valueOf(i + 1), "memberid", p.MemberId,
				"membername", store.member(p.MemberId).membername, "Paytype", p.PayType, "IsFinalPaid", p.Paid ? "Y" : "N",
				"PayDate", c.Paydate, "Period", c.Period);
		row.putAll(p.figures);
		if (p.figures.containsKey("XSide")) {
			double x = p.figures.get("XSide"), y = p.figures.get("YSide"), pairs = Math.min(x, y);
			row.put("Pairs", pairs);
			if (p.PayType.equals("B")) {
				row.put("CarryX", x - pairs);
				row.put("CarryY", y - pairs);
				row.put("BinaryIncome", money(Math.min(pairs, p.figures.get("Capat")) * p.figures.get("Pairrate")));
			}
		}
		double total = 0;
		for (String k : MONEY.get(p.PayType))
			total += row.get(k) instanceof Double d ? d : 0;
		double tds = money(total * TDS_RATE), admin = money(total * ADMIN_RATE);
		row.putAll(obj("TotalAmount", money(total), "TDS", tds, "Admin", admin, "NetAmount1", money(total - tds - admin)));
		return row;
	}

	private static double money(double d) {
		return Math.round(d * 100) / 100.0;
	}

	/** The member's payouts of the closings paid in the month (year, month 1-12), summed (gross):
	 *  binary as ActiveBonus, royalty as RoyaltyBonus, the pools by name, all as TotalBonus; [] when
	 *  none. */
	private Map<String, Object> payoutSummary(Map<String, String> f) {
		Map<String, Object> sum = new LinkedHashMap<>();
		for (String k : List.of("ActiveBonus", "RoyaltyBonus", "ConsumerClub", "RetailerClub", "SurvivalBonus",
				"TravelFund", "CarFund", "StabilityBonus", "ReffralBonus", "TotalBonus", "AnnualBonus",
				"ProvedastarBonus", "LTRoyalBonus"))
			sum.put(k, 0.0);
		boolean any = false;
		for (int i = 0; i < store.payouts.size(); i++) {
			Store.Payout p = store.payouts.get(i);
			LocalDate paid = LocalDate.parse(store.closing(p.PayType, p.ClosingSno).Paydate, DATE);
			if (!p.MemberId.equalsIgnoreCase(f.getOrDefault("memberid", ""))
					|| !String.valueOf(paid.getYear()).equals(f.get("year"))
					|| !String.valueOf(paid.getMonthValue()).equals(f.get("month")))
				continue;
			any = true;
			Map<String, Object> row = payoutRow(i);
			row.put("ActiveBonus", p.PayType.equals("B") ? row.get("TotalAmount") : 0.0);
			row.put("RoyaltyBonus", p.PayType.equals("R") ? row.get("TotalAmount") : 0.0);
			row.put("TotalBonus", row.get("TotalAmount"));
			for (String k : sum.keySet())
				if (row.get(k) instanceof Double d)
					sum.put(k, money((Double) sum.get(k) + d));
		}
		return data(any ? List.of(sum) : List.of());
	}

	/** printstatementapi.aspx?cnt=: the payout of that number. */
	private String statementPage(Map<String, String> q) {
		int i = q.getOrDefault("cnt", "").matches("\\d+") ? Integer.parseInt(q.get("cnt")) - 1 : -1;
		if (i < 0 || i >= store.payouts.size())
			return html("Payout Statement", "<p>No Data</p>");
		Map<String, Object> row = payoutRow(i);
		return html("Payout Statement", "<p>" + row.get("membername") + " (" + row.get("memberid") + "), paid on "
				+ row.get("PayDate") + "</p>" + table(row));
	}

	/** printsummaryapi.aspx?msrno=&year=&month=: the member's payout summary of the month. */
	private String summaryPage(Map<String, String> q) {
		Member m = store.memberByMsrNo(q.getOrDefault("msrno", ""));
		List<?> rows = m == null ? List.of() : (List<?>) payoutSummary(Map.of("memberid", m.MemberId,
				"year", q.getOrDefault("year", ""), "month", q.getOrDefault("month", ""))).get("Data");
		if (rows.isEmpty())
			return html("Payout Summary", "<p>No Data</p>");
		return html("Payout Summary", "<p>" + m.membername + " (" + m.MemberId + "), " + q.get("month") + "/"
				+ q.get("year") + "</p>" + table((Map<?, ?>) rows.get(0)));
	}

	private static String html(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
				+ body + "</body></html>";
	}

	private static String table(Map<?, ?> row) {
		StringBuilder t = new StringBuilder("<table border=\"1\">");
		row.forEach((k, v) -> t.append("<tr><th>").append(k).append("</th><td>")
				.append(v instanceof Double d ? String.format("%.2f", d) : v).append("</td></tr>"));
		return t.append("</table>").toString();
	}

	/** The app's store listing: a row a detail, the version the store holds in the fourth (left out
	 *  when it holds none). */
	private String storeListing(String app) {
		String row = "<div class=\"hAyfc\"><div>%s</div><span><div><span>%s</span></div></span></div>";
		return "<html><head><title>" + app + "</title></head><body><div>" + String.format(row, "Package", app)
				+ String.format(row, "Offered by", "Example Shop") + String.format(row, "Requires Android", "5.0 and up")
				+ (store.storeVersion.isEmpty() ? "" : String.format(row, "Current Version", store.storeVersion))
				+ "</div></body></html>";
	}

	private static Reply page(String html) {
		return new Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
	}

	/** The member's standing in each bonanza (an HTML table), and messages on the next one to reach. */
	private Object bonanzaReport(Map<String, String> f) {
		Member m = store.member(f.get("memberid"));
		if (m == null)
			return data("No Data");
		StringBuilder t = new StringBuilder("<table border=\"1\"><tr><th>Bonanza</th><th>Period</th>"
				+ "<th>Target (Left / Right)</th><th>Achieved (Left / Right)</th><th>Status</th></tr>");
		int qualified = 0;
		String next = "", reward = "", closes = "";
		for (Store.Bonanza b : store.bonanzas) {
			double left = 0, right = 0;
			for (Store.BonanzaStanding s : store.bonanzaStandings)
				if (s.MemberId.equalsIgnoreCase(m.MemberId) && s.Name.equals(b.Name)) {
					left = s.LeftPoint;
					right = s.RightPoint;
				}
			boolean done = left >= b.LeftTarget && right >= b.RightTarget;
			t.append("<tr><td>").append(b.Name).append("</td><td>").append(b.FromDate).append(" - ").append(b.ToDate)
					.append("</td><td>").append(num(b.LeftTarget)).append(" / ").append(num(b.RightTarget))
					.append("</td><td>").append(num(left)).append(" / ").append(num(right))
					.append("</td><td>").append(done ? "Qualified" : "Running").append("</td></tr>");
			if (done)
				qualified++;
			else if (next.isEmpty()) {
				next = b.Name + ": " + num(Math.max(0, b.LeftTarget - left)) + " left and "
						+ num(Math.max(0, b.RightTarget - right)) + " right points to go";
				reward = "Reward: " + b.Reward;
				closes = "Closes on " + b.ToDate;
			}
		}
		return obj("Data", List.of(obj("strtable", t.append("</table>").toString())),
				"msg", "Bonanza status of " + m.membername + " (" + m.MemberId + ")",
				"msg1", "Qualified in " + qualified + " of " + store.bonanzas.size() + " bonanzas",
				"msg3", next.isEmpty() ? "All bonanzas qualified" : next, "msg4", reward, "msg5", closes);
	}

	private static String num(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	/** The member's wallet entries, newest first. */
	private Object walletStatement(Map<String, String> f) {
		List<Store.WalletEntry> out = new ArrayList<>();
		for (Store.WalletEntry e : store.walletTransactions)
			if (e.MemberId.equalsIgnoreCase(f.getOrDefault("Memberid", "")))
				out.add(e);
		out.sort(Comparator.comparing((Store.WalletEntry e) -> LocalDate.parse(e.Dateon1, DATE)).reversed());
		return data(out.isEmpty() ? "No Data" : out);
	}

	/** Every godown, with its owner, address and city (godownDetails). */
	private Object godownList() {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Store.Godown g : store.godowns) {
			Store.GodownDetail d = new Store.GodownDetail();
			for (Store.GodownDetail x : store.godownDetails)
				if (x.GodownCode.equals(g.GodownCode))
					d = x;
			out.add(obj("GodownName", g.GodownName, "Owner", d.Owner, "Address", d.Address, "City", d.City,
					"State", g.state));
		}
		return data(out.isEmpty() ? "No Data" : out);
	}

	// ---- products and the cart

	/** The products of the category "categoryid", each with its stock in qty. */
	private Object itemListCategoryWise(Map<String, String> f) {
		List<Store.Product> list = new ArrayList<>();
		for (Store.Product p : store.products)
			if (String.valueOf(p.ItemGroupCode).equals(f.get("categoryid")))
				list.add(p);
		return data(list);
	}

	/** The priced line for "qty" of an item, or the refusal past its stock. dp includes the item's
	 *  tax: CGST and SGST when the supplying state (the FranchiseState sent, else the member's godown's)
	 *  is the member's state, else IGST. */
	private Object addItem(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		Store.Product p = store.product(f.getOrDefault("itemcode", ""));
		int qty = count(f.get("qty"));
		if (m == null || p == null || qty < 1)
			return obj("msg", "Item Not Found", "Data", "No Data");
		if (qty > p.qty)
			return obj("msg", "Insufficient Stock For Sale !", "Data", "No Data");
		double dp = Double.parseDouble(p.dp), rate = p.TaxRate;
		double bill = money(dp * 100 / (100 + rate)), amount = money(bill * qty), net = money(dp * qty);
		double tax = money(net - amount), half = money(tax / 2);
		Store.Godown g = store.godown(m.GodownCode);
		String from = f.getOrDefault("FranchiseState", "");
		boolean local = from.isEmpty() ? g != null && g.state.equalsIgnoreCase(m.State) : from.equalsIgnoreCase(m.State);
		return obj("msg", "Success", "Data", List.of(obj("itemcode", p.itemcode, "itemname", p.itemname,
				"qty", String.valueOf(qty), "Billprice", twoDecimals(bill), "totalamount", twoDecimals(amount), "SaleRate", twoDecimals(net),
				"bv", money(Double.parseDouble(p.bv) * qty), "dp", dp, "mrp", Double.parseDouble(p.mrp), "HSNCode", p.HSNCode,
				"CGSTrate", twoDecimals(local ? rate / 2 : 0), "Cgstamount", twoDecimals(local ? half : 0),
				"SGSTrate", twoDecimals(local ? rate / 2 : 0), "Sgstamount", twoDecimals(local ? tax - half : 0),
				"IGSTrate", twoDecimals(local ? 0 : rate), "Igstamount", twoDecimals(local ? 0 : tax))));
	}

	/** Stores the line "a1" (JSON, keys of ProductListNew.getJSONData) in the member's cart for its
	 *  downline id (the member itself or one below it), in place of that item's line there. */
	private Object addToCart(Map<String, String> f) {
		JsonObject a1;
		Store.CartLine line;
		try {
			a1 = JsonParser.parseString(f.getOrDefault("a1", "")).getAsJsonObject();
			line = gson.fromJson(a1, Store.CartLine.class);
		} catch (RuntimeException e) {
			return obj("Data", "Fail", "msg", "Unable to add the item to the cart");
		}
		Member m = store.member(line.memberid), d = store.member(line.downlineId);
		Store.Product p = store.product(String.valueOf(line.itemcode));
		if (m == null || d == null || p == null || line.Qty < 1 || line.netamount == null || line.Pv == null)
			return obj("Data", "Fail", "msg", "Unable to add the item to the cart");
		if (d != m && !store.leg(m, "L").contains(d) && !store.leg(m, "R").contains(d))
			return obj("Data", "Fail", "msg", d.MemberId + " is not in your downline");
		line.memberid = m.MemberId;
		line.downlineId = d.MemberId;
		line.MemberName = d.membername;
		line.GodownCode = a1.has("godowncode") ? a1.get("godowncode").getAsString() : m.GodownCode;
		line.itemcode = p.itemcode;
		line.itemname = p.itemname;
		line.url1 = p.url;
		line.dp = Double.parseDouble(p.dp);
		store.putCartLine(m, line);
		return obj("Data", "Success", "msg", "Item Added To Cart Successfully");
	}

	private Object cartList(Map<String, String> f) {
		List<Store.CartLine> lines = store.cart(f.get("memberid"));
		return data(lines.isEmpty() ? "No Data" : lines);
	}

	private Object removeFromCart(Map<String, String> f) {
		Member m = store.member(f.get("memberid"));
		boolean removed = m != null && store.removeCartLine(m, f.getOrDefault("downlineId", ""), f.getOrDefault("itemcode", ""));
		return data(removed ? "Success" : "Item Not In Cart");
	}

	/** A whole-number field, 0 when absent or not a number. */
	private static int count(String s) {
		try {
			return Integer.parseInt(String.valueOf(s).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String twoDecimals(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	// ---- orders, sales and payment

	private static double total(Store.Bill b, ToDoubleFunction<Store.BillLine> value) {
		return b.lines.stream().mapToDouble(value).sum();
	}

	/** What the member pays for a bill: the lines' net amounts less the wallet discount plus shipping. */
	private static double net(Store.Bill b) {
		return total(b, x -> x.Netamount) - b.walletdiscount + b.shippingcharge;
	}

	private static boolean paid(Store.Bill b) {
		return "Paid".equals(b.paystatus);
	}

	/** The member's order logs, newest first: a log is paid when all its bills are. */
	private Object myOrderLog(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		Map<String, List<Store.Bill>> logs = new LinkedHashMap<>();
		if (m != null)
			for (Store.Bill b : store.bills(m))
				logs.computeIfAbsent(b.logno, k -> new java.util.ArrayList<>()).add(b);
		List<Object> rows = new java.util.ArrayList<>();
		logs.forEach((logno, bills) -> {
			boolean paid = bills.stream().allMatch(Dispatcher::paid);
			rows.add(0, obj("id", Integer.parseInt(logno), "logno", logno, "dateon", bills.get(0).Date,
					"Netamount", twoDecimals(bills.stream().mapToDouble(Dispatcher::net).sum()),
					"paystatus", paid ? "Paid" : "Pending", "paymentid", paid ? bills.get(0).paymentid : "",
					"isshow", paid ? "<font color='#2E7D32'>Paid</font>" : "<font color='#C62828'>Pending</font>"));
		});
		return data(rows);
	}

	/** The bills of one of the member's order logs, with their totals and delivery data (ViewOrderData). */
	private Object viewOrder(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		List<Object> rows = new java.util.ArrayList<>();
		for (Store.Bill b : m == null ? List.<Store.Bill>of() : store.bills(m))
			if (b.logno.equals(f.get("logno")))
				rows.add(obj("Id", Integer.parseInt(b.Id), "sno", rows.size() + 1, "msrno", Integer.parseInt(m.MsrNo),
						"sbillno", b.sbillno, "Date", b.Date, "disId", m.MemberId, "DisName", m.membername,
						"MemberName", m.membername, "GodownName", store.godown(b.GodownCode).GodownName,
						"TotalAmount", twoDecimals(total(b, x -> x.Amount)), "CGST", twoDecimals(total(b, x -> x.CGSTAmount)),
						"SGST", twoDecimals(total(b, x -> x.SGSTAmount)), "IGST", twoDecimals(total(b, x -> x.IGSTAmount)),
						"Grossamount", twoDecimals(total(b, x -> x.Netamount)), "walletdiscount", twoDecimals(b.walletdiscount),
						"shippingcharge", twoDecimals(b.shippingcharge), "NetAmount", twoDecimals(net(b)), "tpv", twoDecimals(total(b, x -> x.pv)),
						"PayMode", b.PayMode, "Paystatus", b.paystatus, "LogNo", b.logno, "saddress", b.SAddress,
						"SCity", b.SCity, "SState", b.SState, "Spincode", b.Spincode, "Smobile", b.Smobile));
		return data(rows.isEmpty() ? "No Data" : rows);
	}

	/** A Razorpay order for the pending bills of an order log; the amount in paise. */
	private Object razorpayLogOrder(Map<String, String> f) {
		Member m = store.memberByMsrNo(f.get("msrno"));
		List<Store.Bill> pending = m == null ? List.of() : store.bills(m).stream()
				.filter(b -> b.logno.equals(f.get("logno")) && !paid(b)).toList();
		if (pending.isEmpty())
			return data("Fail");
		long paise = Math.round(pending.stream().mapToDouble(Dispatcher::net).sum() * 100);
		return obj("Data", "Success", "orderid", store.newLogOrder(f.get("logno")), "LogRefid", "LR" + f.get("logno"),
				"amt", String.valueOf(paise));
	}

	/** The checkout's outcome for an order log, found by the Razorpay order made for it: paid only with
	 *  a payment id. */
	private Object logPaymentStatus(Map<String, String> f) {
		synchronized (store) {
			String logno = store.logOrders.entrySet().stream().filter(e -> e.getValue().equals(f.get("razorpay_order_id")))
					.map(Map.Entry::getKey).findFirst().orElse(null);
			if (logno == null || !"Success".equals(f.get("Status")) || f.getOrDefault("razorpay_payment_id", "").isEmpty())
				return data("Fail");
			for (Store.Bill b : store.bills)
				if (b.logno.equals(logno))
					markPaid(b, f.get("razorpay_payment_id"));
			store.logOrders.remove(logno);
		}
		return data("Success");
	}

	private static void markPaid(Store.Bill b, String paymentId) {
		if (!paid(b)) {
			b.paystatus = "Paid";
			b.PayMode = "Razorpay";
			b.paymentid = paymentId;
		}
	}

	/** The checkout's outcome for one bill, found by its Razorpay order id. */
	private Object billPaymentStatus(Map<String, String> f) {
		synchronized (store) {
			Store.Bill bill = store.bills.stream().filter(b -> b.order_id.equals(f.get("razorpay_order_id")) && !paid(b))
					.findFirst().orElse(null);
			if (bill == null || !"Success".equals(f.get("Status")) || f.getOrDefault("razorpay_payment_id", "").isEmpty())
				return data("Fail");
			markPaid(bill, f.get("razorpay_payment_id"));
		}
		return data("Success");
	}

	/** The member's pending bills (purchase orders) or paid bills (purchases) dated within the range;
	 *  the two lists spell the address, tax and gross keys differently. */
	private Object billList(Map<String, String> f, boolean sales) {
		Member m = store.member(f.get("Memberid"));
		LocalDate from, to;
		try {
			from = LocalDate.parse(f.get("fromdate"), DATE);
			to = LocalDate.parse(f.get("todate"), DATE);
		} catch (RuntimeException e) {
			return data("No Data");
		}
		List<Object> rows = new java.util.ArrayList<>();
		for (Store.Bill b : m == null ? List.<Store.Bill>of() : store.bills(m)) {
			LocalDate d = LocalDate.parse(b.Date, DATE);
			if (paid(b) != sales || d.isBefore(from) || d.isAfter(to))
				continue;
			Map<String, Object> row = obj("Id", b.Id, "sbillno", b.sbillno, "Date", b.Date, "NetAmount", twoDecimals(net(b)),
					"totalqty", b.lines.stream().mapToInt(x -> x.Qty).sum(), "disId", m.MemberId, "DisName", m.membername,
					"DocketNO", b.DocketNO, "Courier", b.Courier, "dispatchdt", b.dispatchdt, "Tracklink", b.Tracklink,
					"SState", b.SState, "SCity", b.SCity, "Spincode", b.Spincode, "Smobile", b.Smobile,
					"TotalAmount", twoDecimals(total(b, x -> x.Amount)), "walletdiscount", twoDecimals(b.walletdiscount),
					"shippingcharge", b.shippingcharge, "tpv", twoDecimals(total(b, x -> x.pv)), "order_id", b.order_id, "refid", b.refid);
			row.put(sales ? "saddress" : "SAddress", b.SAddress);
			row.put(sales ? "CGST" : "Cgst", twoDecimals(total(b, x -> x.CGSTAmount)));
			row.put(sales ? "SGST" : "Sgst", twoDecimals(total(b, x -> x.SGSTAmount)));
			row.put(sales ? "IGST" : "IGst", twoDecimals(total(b, x -> x.IGSTAmount)));
			row.put(sales ? "grossamount" : "GrossAmount", twoDecimals(total(b, x -> x.Netamount)));
			rows.add(row);
		}
		return data(rows.isEmpty() ? "No Data" : rows);
	}

	/** The lines of one bill (Orderdetail, salesdetail). */
	private Object billLines(Map<String, String> f) {
		Store.Bill b = store.bill(f.getOrDefault("id", ""));
		if (b == null)
			return data("No Data");
		return data(b.lines.stream().map(x -> obj("ItemCode", x.ItemCode, "ItemName", x.ItemName, "unit", x.unit,
				"Qty", String.valueOf(x.Qty), "Price", twoDecimals(x.Price), "Amount", twoDecimals(x.Amount),
				"CGSTRate", twoDecimals(x.CGSTRate), "CGSTAmount", twoDecimals(x.CGSTAmount), "SGSTRate", twoDecimals(x.SGSTRate),
				"SGSTAmount", twoDecimals(x.SGSTAmount), "IGSTRate", twoDecimals(x.IGSTRate), "IGSTAmount", twoDecimals(x.IGSTAmount),
				"Netamount", twoDecimals(x.Netamount), "pv", twoDecimals(x.pv), "image1", x.image1)).toList());
	}

	/** The repurchase / gift purchase form: items on sale, shopping points, the member and its wallet. */
	private Object saleDetail(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		List<Object> items = new java.util.ArrayList<>();
		for (Store.Product p : store.products) {
			double dp = Double.parseDouble(p.dp), price = dp / (1 + p.TaxRate / 100);
			items.add(obj("Sno", items.size() + 1, "ItemCode", p.itemcode, "itemname", p.itemname, "groupcode", p.ItemGroupCode,
					"price", twoDecimals(price), "stock", p.qty, "MRP", p.mrp, "DP", p.dp, "BV", p.bv, "PV", p.bv,
					"TaxRate", p.TaxRate, "tax", twoDecimals(dp - price), "HSNCode", p.HSNCode, "taxprice", twoDecimals(price),
					"CGST", twoDecimals(p.TaxRate / 2), "CGSTAmt", twoDecimals((dp - price) / 2), "SGST", twoDecimals(p.TaxRate / 2),
					"SGSTAmt", twoDecimals((dp - price) / 2), "IGST", twoDecimals(p.TaxRate), "IGSTAmt", twoDecimals(dp - price)));
		}
		List<Object> godowns = store.godowns.stream()
				.map(g -> (Object) obj("Godowncode", g.GodownCode, "GodownName", g.GodownName, "state", g.state)).toList();
		if (m == null)
			return obj("Data", items, "GodownDetail", godowns, "MemberDetail", List.of());
		Member intro = store.member(m.IntroId);
		return obj("Data", items, "GodownDetail", godowns,
				"MemberDetail", List.of(obj("Memberid", m.MemberId, "membername", m.membername, "msrno", Integer.parseInt(m.MsrNo),
						"introid", m.IntroId, "introname", intro == null ? "" : intro.membername, "Address", m.Address)),
				"TransactionId", "TXN" + m.MsrNo + (store.bills.size() + 1), "walletbalance", m.walletbalance);
	}

	private Object stateList() {
		return data(store.places.stream().map(x -> x.state).distinct().map(x -> obj("state", x)).toList());
	}

	private Object cityList(Map<String, String> f) {
		return data(store.places.stream().filter(x -> x.state.equals(f.get("state"))).map(x -> x.city).distinct()
				.map(x -> obj("city", x)).toList());
	}

	/** "success" for a PIN code delivered to. */
	private Object checkPincode(Map<String, String> f) {
		boolean known = store.places.stream().anyMatch(x -> x.pincode.equals(f.get("pincode")));
		return data(known ? "success" : "Delivery is not available at this Pincode");
	}

	private Object walletBalance(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		return data(m == null ? "0" : m.walletbalance);
	}

	/** Saves a bill (SaveBillData in "a1") as a new order log: a gift purchase is paid from the wallet,
	 *  a repurchase waits for payment. */
	private Object saveSale(Map<String, String> f) {
		com.google.gson.JsonObject a1;
		try {
			a1 = gson.fromJson(f.getOrDefault("a1", ""), com.google.gson.JsonObject.class);
		} catch (RuntimeException e) {
			return data("Invalid Bill");
		}
		Member m = a1 == null ? null : store.member(str(a1, "Memberid"));
		if (m == null)
			return data("Invalid Distributor");
		if (!a1.has("Data") || a1.getAsJsonArray("Data").isEmpty())
			return data("Please Add an Item");
		Store.Bill b = new Store.Bill();
		b.MemberId = m.MemberId;
		b.Date = str(a1, "DateOn").isEmpty() ? LocalDate.now().format(DATE) : str(a1, "DateOn");
		b.GodownCode = str(a1, "GodownCode");
		b.SAddress = str(a1, "SAddress");
		b.SCity = str(a1, "SCity");
		b.SState = str(a1, "SState");
		b.Spincode = str(a1, "Spincode");
		b.Smobile = str(a1, "Smobile");
		b.DocketNO = b.Courier = b.dispatchdt = b.Tracklink = b.paymentid = "";
		b.lines = new java.util.ArrayList<>();
		for (com.google.gson.JsonElement e : a1.getAsJsonArray("Data")) {
			com.google.gson.JsonObject o = e.getAsJsonObject();
			Store.Product p = store.product(str(o, "itemcode"));
			Store.BillLine l = new Store.BillLine();
			l.ItemCode = str(o, "itemcode");
			l.ItemName = str(o, "itemname");
			l.unit = "Pcs";
			l.image1 = p == null ? "" : p.url.substring(p.url.lastIndexOf('/') + 1);
			l.Qty = o.get("Qty").getAsInt();
			l.Price = num(o, "Price");
			l.Amount = num(o, "Amount");
			l.CGSTRate = num(o, "CGSTRate");
			l.CGSTAmount = num(o, "CGSTAmount");
			l.SGSTRate = num(o, "SGSTRate");
			l.SGSTAmount = num(o, "SGSTAmount");
			l.IGSTRate = num(o, "IGSTRate");
			l.IGSTAmount = num(o, "IGSTAmount");
			l.Netamount = num(o, "netamount");
			l.pv = num(o, "Pv");
			b.lines.add(l);
		}
		boolean gift = num(a1, "GiftAmount") > 0;
		synchronized (store) {
			double wallet = Double.parseDouble(m.walletbalance);
			if (gift && wallet < net(b))
				return data("Insufficient Wallet Balance");
			b.paystatus = gift ? "Paid" : "Pending";
			b.PayMode = gift ? "Wallet" : "Online";
			if (gift)
				m.walletbalance = twoDecimals(wallet - net(b));
			store.addBill(b);
		}
		return obj("Data", "Success", "sbillno", b.sbillno);
	}

	private static String str(com.google.gson.JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static double num(com.google.gson.JsonObject o, String key) {
		try {
			return Double.parseDouble(str(o, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// ---- team: downline lists, legs, team report, levels, sale report, placement tree.
	// The team of a member is everyone placed below it (Store.levels); its left leg is the power leg,
	// its right leg the rest leg. Volumes are summed from the purchases (Store.teamPurchases): the
	// first purchase of a member is its joining one (FirstBV), the later ones are repurchases (R...).

	/** Rows on one page of a paged list (pageindex counts from 1). */
	private static final int PAGE = 3;

	private List<Member> team(Member m) {
		List<Member> out = new ArrayList<>();
		store.levels(m).forEach(out::addAll);
		return out;
	}

	/** A date field (dd/MM/yyyy) or null when it is empty or not a date. */
	private static LocalDate day(String s) {
		try {
			return s == null || s.isBlank() ? null : LocalDate.parse(s.trim(), DATE);
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	/** Whether the date d lies from "from" to "to" (an empty end is open); an empty d never does. */
	private static boolean between(String d, String from, String to) {
		LocalDate x = day(d), a = day(from), b = day(to);
		return x != null && (a == null || !x.isBefore(a)) && (b == null || !x.isAfter(b));
	}

	/** The sum of value over the purchases of these members made from "from" to "to" (null: any date). */
	private double bought(List<Member> ms, ToDoubleFunction<Store.TeamPurchase> value, String from, String to) {
		double sum = 0;
		for (Member m : ms)
			for (Store.TeamPurchase p : store.purchases(m))
				if (from == null && to == null || between(p.date, from, to))
					sum += value.applyAsDouble(p);
		return sum;
	}

	private double pv(List<Member> ms) {
		return bought(ms, p -> p.PV, null, null);
	}

	private double bv(List<Member> ms) {
		return bought(ms, p -> p.BV, null, null);
	}

	/** The value of m's first (joining) purchase, 0 without one. */
	private double first(Member m, ToDoubleFunction<Store.TeamPurchase> value) {
		List<Store.TeamPurchase> ps = store.purchases(m);
		return ps.isEmpty() ? 0 : value.applyAsDouble(ps.get(0));
	}

	/** Repurchase BV of these members: all their BV but that of their joining purchases. */
	private double repurchaseBV(List<Member> ms) {
		return bv(ms) - sum(ms, x -> first(x, p -> p.BV));
	}

	/** Binary matching: the BV both legs have, the smaller leg's. */
	private double matching(Member m) {
		return Math.min(bv(store.leg(m, "L")), bv(store.leg(m, "R")));
	}

	/** The page of rows asked for by "pageindex" (1 when absent); row(member, serial number). */
	private static List<Map<String, Object>> page(List<Member> ms, Map<String, String> f,
			BiFunction<Member, Integer, Map<String, Object>> row) {
		int page = Math.max(1, count(f.get("pageindex")));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (int i = (page - 1) * PAGE; i < Math.min(ms.size(), page * PAGE); i++)
			rows.add(row.apply(ms.get(i), i + 1));
		return rows;
	}

	/** {"Data":[rows]}, or {"Data":"No Data"} when there are none. */
	private static Object rowsOrNoData(List<Map<String, Object>> rows) {
		return data(rows.isEmpty() ? "No Data" : rows);
	}

	/** Distributor Team Direct: the members m sponsored who joined between datefrom and dateto. */
	private Object downlineDirect(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		if (m == null)
			return data("No Data");
		List<Member> direct = new ArrayList<>();
		for (Member d : team(m))
			if (m.MemberId.equalsIgnoreCase(d.IntroId) && between(d.doj, f.get("datefrom"), f.get("dateto")))
				direct.add(d);
		return rowsOrNoData(page(direct, f, (d, n) -> {
			List<Member> t = team(d);
			return obj("Sno", n, "MemberId", d.MemberId, "MemberName", d.membername, "BinaryId", d.BinaryId,
					"PTotalMembers", t.size(), "doj", d.doj, "Paiddate", d.greendate,
					"selfpv", pv(List.of(d)), "ptotalPV", pv(List.of(d)) + pv(t),
					"SelfBvInv", bv(List.of(d)), "PtotalBvInv", bv(List.of(d)) + bv(t),
					"MatchingPoint", matching(d), "FirstBV", first(d, p -> p.BV), "Status", green(d) ? "Paid" : "Unpaid");
		}));
	}

	/** Downline Direct All: m's whole team joined between datefrom and dateto, whose id and name
	 *  contain searchid and searchname (ignoring case; empty matches all). Curr...: bought between the dates. */
	private Object downlineAll(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		if (m == null)
			return data("No Data");
		String id = f.getOrDefault("searchid", "").trim().toLowerCase(), name = f.getOrDefault("searchname", "").trim().toLowerCase();
		String from = f.get("datefrom"), to = f.get("dateto");
		List<Member> found = new ArrayList<>();
		for (Member d : team(m))
			if (between(d.doj, from, to) && d.MemberId.toLowerCase().contains(id) && d.membername.toLowerCase().contains(name))
				found.add(d);
		return rowsOrNoData(page(found, f, (d, n) -> obj("sno", String.valueOf(n), "DistributorID", d.MemberId,
				"DistributorName", d.membername, "SponsorID", d.IntroId,
				"CurrSelf", bought(List.of(d), p -> p.PV, from, to), "CurrDown", bought(team(d), p -> p.PV, from, to),
				"MatchingPoint", matching(d), "FirstBV", first(d, p -> p.BV), "Status", green(d) ? "Paid" : "Unpaid",
				"PaidDate", d.greendate, "SelfPV", pv(List.of(d)))));
	}

	/** Power leg (L) or rest leg (R) of m: its members activated (type G) or joined (type R) between
	 *  fromdate and todate. */
	private Object legTeam(Map<String, String> f, String side) {
		Member m = store.member(f.get("Memberid"));
		String type = f.getOrDefault("type", "");
		if (m == null || !type.equals("G") && !type.equals("R"))
			return data("No Data");
		List<Member> found = new ArrayList<>();
		for (Member d : store.leg(m, side))
			if (between(type.equals("G") ? d.greendate : d.doj, f.get("fromdate"), f.get("todate")))
				found.add(d);
		return rowsOrNoData(page(found, f, this::teamRow));
	}

	/** The team of the distributor whose id is Memberid (checked first with checkdownline). */
	private Object selfTeam(Map<String, String> f) {
		Member m = store.member(f.getOrDefault("Memberid", "").trim());
		return m == null ? data("No Data") : rowsOrNoData(page(team(m), f, this::teamRow));
	}

	/** A row of LeftTeam, RightTeam and selfteam. */
	private Map<String, Object> teamRow(Member d, int n) {
		List<Member> t = team(d);
		return obj("SNo", n, "DistributorID", d.MemberId, "DistributorName", d.membername, "SponserId", d.IntroId,
				"PlacementID", d.BinaryId, "TotalDistributor", t.size(), "LCount", store.leg(d, "L").size(),
				"RCount", store.leg(d, "R").size(), "ProductName", d.Package, "DOJ", d.doj,
				"TotalSelfRBV", repurchaseBV(List.of(d)), "TotalGroupRBV", repurchaseBV(t),
				"SelfPV", pv(List.of(d)), "TotalPV", pv(List.of(d)) + pv(t),
				"SelfRV", pv(List.of(d)) - first(d, p -> p.PV));
	}

	/** Team Report: m's whole team; SelfBvInv and PtotalBvInv are the BV bought between datefrom and dateto. */
	private Object groupDownline(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		if (m == null)
			return data("No Data");
		String from = f.get("datefrom"), to = f.get("dateto");
		return rowsOrNoData(page(team(m), f, (d, n) -> {
			List<Member> t = team(d);
			return obj("MemberId", d.MemberId, "MemberName", d.membername, "IntroId", d.IntroId, "BinaryId", d.BinaryId,
					"SelfPV", pv(List.of(d)), "TotalPv", pv(List.of(d)) + pv(t), "Status", green(d) ? "Paid" : "Unpaid",
					"Paiddt", d.greendate, "Ptotalmembers", t.size(), "SelfBv", bv(List.of(d)), "PtotBv", bv(List.of(d)) + bv(t),
					"SelfBvInv", bought(List.of(d), p -> p.BV, from, to), "PtotalBvInv", bought(t, p -> p.BV, from, to)
							+ bought(List.of(d), p -> p.BV, from, to),
					"FirstBV", first(d, p -> p.BV), "MatchingPoint", matching(d));
		}));
	}

	/** Team detail of one member (field "memberid"): its team activated between datefrom and dateto. */
	private Object groupDownlineDetail(Map<String, String> f) {
		Member m = store.member(f.get("memberid"));
		if (m == null)
			return data("No Data");
		List<Member> found = new ArrayList<>();
		for (Member d : team(m))
			if (between(d.greendate, f.get("datefrom"), f.get("dateto")))
				found.add(d);
		return rowsOrNoData(page(found, f, (d, n) -> {
			List<Member> t = team(d);
			return obj("SNo", n, "DistributorID", d.MemberId, "DistributorName", d.membername, "SponsorID", d.IntroId,
					"PlacementID", d.BinaryId, "TotalDistributor", t.size(), "PowerLegSide", store.leg(d, "L").size(),
					"RestLegSide", store.leg(d, "R").size(), "ProductName", d.Package, "PaidDate", d.greendate,
					"TotalSelfRBV", repurchaseBV(List.of(d)), "TotalGroupRBV", repurchaseBV(t),
					"SelfPV", pv(List.of(d)), "TotalPV", pv(List.of(d)) + pv(t),
					"SelfRV", pv(List.of(d)) - first(d, p -> p.PV));
		}));
	}

	/** The members at level levelno (1 to 5) below Memberid; always an array, [] when none. */
	private Object levelInformation(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		List<List<Member>> levels = m == null ? List.of() : store.levels(m);
		int level = count(f.get("levelno"));
		List<Member> at = level >= 1 && level <= Math.min(5, levels.size()) ? levels.get(level - 1) : List.of();
		return data(page(at, f, (d, n) -> obj("sno", String.valueOf(n), "DistributorId", d.MemberId,
				"DistributorName", d.membername, "Doj", d.doj, "SponserId", d.IntroId, "BinaryId", d.BinaryId,
				"Ptotalmembers", String.valueOf(team(d).size()), "Product", d.Package)));
	}

	/** PV and BV each member of Memberid's team bought between datefrom and dateto (members who
	 *  bought nothing then are left out). */
	private Object downlineSale(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		if (m == null)
			return data("No Data");
		String from = f.get("datefrom"), to = f.get("dateto");
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Member d : team(m)) {
			double pv = bought(List.of(d), p -> p.PV, from, to), bv = bought(List.of(d), p -> p.BV, from, to);
			if (pv > 0 || bv > 0)
				rows.add(obj("DistributorID", d.MemberId, "DistributorName", d.membername, "Paid Date", d.greendate,
						"salePV", pv, "saleBV", bv));
		}
		return rowsOrNoData(rows);
	}

	/** Placement tree: Memberid's own card, then the members placed directly below it (left, right). */
	private Object genealogyTree(Map<String, String> f) {
		Member m = store.member(f.getOrDefault("Memberid", "").trim());
		if (m == null)
			return data("No Data");
		List<Member> shown = new ArrayList<>(List.of(m));
		if (!store.levels(m).isEmpty())
			shown.addAll(store.levels(m).get(0));
		List<Map<String, Object>> rows = new ArrayList<>();
		String today = LocalDate.now().format(DATE);
		for (Member d : shown) {
			List<Member> left = store.leg(d, "L"), right = store.leg(d, "R");
			Member sponsor = store.member(d.IntroId), parent = store.member(d.BinaryId);
			double leftBV = bv(left), rightBV = bv(right), match = Math.min(leftBV, rightBV);
			double leftGreen = sum(left, x -> green(x) ? 1 : 0), rightGreen = sum(right, x -> green(x) ? 1 : 0);
			rows.add(obj("MemberId", d.MemberId, "DistributorId", d.MemberId, "DitributorName", d.membername,
					// rank: a designation above the plain distributor's
					"rank", "Distributor".equals(d.designation) ? "" : d.designation,
					"DateOfJoin", d.doj, "Sponserid", d.IntroId, "SponserName", sponsor == null ? "" : sponsor.membername,
					"BinaryId", d.BinaryId, "BinaryName", parent == null ? "" : parent.membername,
					"ProductName", d.Package, "Status", green(d) ? "Green" : "Red",
					// the power leg is the left one: shown by the member placed at its head
					"Powerleg", left.isEmpty() ? "" : left.get(0).MemberId,
					"LCount", left.size(), "RCount", right.size(), "LGCount", leftGreen, "RGCount", rightGreen,
					"TotalGreenMembers", leftGreen + rightGreen, "TotalMembers", left.size() + right.size(),
					"SelfPV", pv(List.of(d)), "TotLeftPV", pv(left), "TotrightPV", pv(right),
					"TotalPV", pv(List.of(d)) + pv(left) + pv(right),
					"TotLeftToday", bought(left, p -> p.PV, today, today), "TotrightToday", bought(right, p -> p.PV, today, today),
					"SelfBvInv", bv(List.of(d)), "PtotalBvInv", bv(List.of(d)) + leftBV + rightBV,
					"TotLeftBV", leftBV, "TotrightBV", rightBV, "currLeftBV", d.currLeftBV, "currrightBV", d.currrightBV,
					"LeftPoint", leftBV - match, "RightPoint", rightBV - match, "FirstBV", first(d, p -> p.BV)));
		}
		return data(rows);
	}

	// ---- registration

	/** A new member under the sponsor IntroId, placed below BinaryId (the sponsor when empty, else
	 *  one of the sponsor's team) on the first free side; its ID and password go back in the reply
	 *  and by SMS to its mobile. */
	private Object registration(Map<String, String> f) {
		Member sponsor = store.member(f.getOrDefault("IntroId", "").trim());
		if (sponsor == null)
			return data("Invalid Sponsor ID");
		String placement = f.getOrDefault("BinaryId", "").trim();
		Member parent = placement.isEmpty() ? sponsor : store.member(placement);
		if (parent == null || parent != sponsor && !store.leg(sponsor, "L").contains(parent)
				&& !store.leg(sponsor, "R").contains(parent))
			return data("Invalid Placement ID");
		if (f.getOrDefault("MemberName", "").isBlank() || f.getOrDefault("Mobile", "").isBlank())
			return data("No Data");
		String pan = f.getOrDefault("PanNo", ""), acno = f.getOrDefault("AcNo", "");
		if (!pan.isEmpty() && store.panHeld(pan, ""))
			return data("PAN No. is already registered");
		if (!acno.isEmpty() && store.acnoHeld(acno, ""))
			return data("Account No. is already registered");
		Member m = new Member();
		String type = f.getOrDefault("registrationtype", "");
		m.registrationtype = type.equalsIgnoreCase("Company") ? "COMPANY" : type;
		m.membername = f.get("MemberName");
		m.mobile = f.get("Mobile");
		m.Email = f.get("email");
		m.Address = f.get("Address");
		m.State = f.get("state");
		m.City = f.get("City");
		m.PinCode = f.get("PinCode");
		m.PanNo = pan;
		m.IntroId = sponsor.MemberId;
		m.NamePrefix = f.get("NamePrefix");
		m.CareOfTitle = f.get("CareOfTitle");
		m.CareOfName = f.get("CareOfName");
		m.Dob = f.get("Dob");
		m.Sex = f.get("Sex");
		m.MStatus = f.get("MStatus");
		m.Profession = f.get("Profession");
		m.Phones = f.get("Phones");
		m.gstno = f.get("gstno");
		m.Aadharno = f.get("Aadharno");
		m.NName = f.get("NName");
		m.NRelation = f.get("NRelation");
		m.NDOB = f.get("NDOB");
		m.doj = LocalDate.now().format(DATE);
		m.greendate = m.Package = m.profilephoto = m.Photo = m.address = m.cheque = m.pan = "";
		m.kycstatus = "Pending";
		m.designation = "Distributor";
		m.walletbalance = m.Lastpay = m.totalpay = m.RXPV = m.RYPV = m.isapprove = "0";
		Store.MemberBank bank = new Store.MemberBank();
		bank.BankName = f.get("BankName");
		bank.BranchName = f.get("BranchName");
		bank.AcNo = acno;
		bank.IFSC = f.get("IFSC");
		store.addMember(m, parent, bank);
		store.sendSms(m.mobile, "Welcome " + m.membername + ", your ID is " + m.MemberId + " and your password is "
				+ m.password);
		return obj("Data", "Success", "memberid", m.MemberId, "password", m.password);
	}

	// ---- dashboard: ID card

	/** The member's ID card (GET icarddownload.aspx?memberid=), a PDF made from its data; 404 for no member. */
	private Reply idCard(Map<String, String> q) {
		Member m = store.member(q.get("memberid"));
		if (m == null)
			return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document card = new Document(PageSize.A6.rotate());
		PdfWriter.getInstance(card, out);
		card.open();
		card.add(new Paragraph("Distributor Identity Card", new Font(Font.HELVETICA, 14, Font.BOLD)));
		card.add(new Paragraph("Distributor ID: " + m.MemberId));
		card.add(new Paragraph("Name: " + m.membername));
		card.add(new Paragraph("Designation: " + m.designation));
		card.add(new Paragraph("Date of joining: " + m.doj));
		card.add(new Paragraph("Mobile: " + m.mobile));
		card.add(new Paragraph("Address: " + m.Address + ", " + m.City + ", " + m.State + " " + m.PinCode));
		card.close();
		return new Reply("application/pdf", out.toByteArray());
	}

	// ---- news, seminars, offers and grievances

	/** The news, latest first. */
	private Object news() {
		List<Store.News> news = new ArrayList<>(store.news);
		news.sort(Comparator.comparing((Store.News n) -> LocalDate.parse(n.date, DATE)).reversed());
		return news.isEmpty() ? data("No Data") : data(news);
	}

	/** The seminars by date, numbered in that order (Sno). */
	private Object seminarList() {
		List<Store.Seminar> seminars = new ArrayList<>(store.seminars);
		seminars.sort(Comparator.comparing((Store.Seminar s) -> LocalDate.parse(s.Date, DATE)));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Store.Seminar s : seminars)
			rows.add(obj("Sno", rows.size() + 1, "Speaker", s.Speaker, "Leader", s.Leader, "Date", s.Date,
					"Time", s.Time, "Venue", s.Venue, "State", s.State, "City", s.City, "Description", s.Description));
		return rows.isEmpty() ? data("No Data") : data(rows);
	}

	/** The offer of the pushed "id". */
	private Object offer(Map<String, String> f) {
		Store.Offer o = store.offer(f.get("id"));
		return o == null ? data("No Data") : data(List.of(o));
	}

	/** An offer's picture at http://media.example/<imgpath><imagename>: a plain one-colour placeholder. */
	private Reply offerImage(String path) {
		for (Store.Offer o : store.offers)
			if (path.equals("/" + o.imgpath + o.imagename)) {
				BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = img.createGraphics();
				g.setColor(new Color(0xF57C00));
				g.fillRect(0, 0, 320, 180);
				g.dispose();
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				try {
					ImageIO.write(img, "png", png);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
				return new Reply("image/png", png.toByteArray());
			}
		return null;
	}

	/** Stores the member's grievance with the next token number and today's date. */
	private Object addComplain(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		String text = f.getOrDefault("Complain", "").trim();
		if (m == null)
			return data("Invalid Distributor ID");
		if (text.isEmpty())
			return data("Please Enter Your Grievance");
		store.addGrievance(m.MemberId, text, LocalDate.now().format(DATE));
		return data("Success");
	}

	/** The member's grievances, newest first, numbered in that order (Sno). */
	private Object complainList(Map<String, String> f) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Store.Grievance g : store.grievances(f.getOrDefault("Memberid", "")))
			rows.add(obj("Sno", String.valueOf(rows.size() + 1), "Token", g.Token, "Complain", g.Complain,
					"Comdate", g.Comdate, "Status", g.Status, "Replay", g.Replay, "Repdate", g.Repdate));
		return rows.isEmpty() ? data("No Data") : data(rows);
	}

	// ---- profile and documents

	/** An upload (multipart): its file part "filename", kept by the store under a path, becomes the
	 *  member's document of the uploadtype; GetUserData (profilephoto) and GetPhotograph give its path. */
	private Object upload(Map<String, String> f) {
		Member m = store.member(f.get("memberid"));
		String path = f.get("filename");
		if (m == null || path == null || store.file(path) == null)
			return data("Fail");
		switch (f.getOrDefault("uploadtype", "")) {
			case "profilephoto", "photo" -> m.profilephoto = m.Photo = path;
			case "address" -> m.address = path;
			case "cheque" -> m.cheque = path;
			case "pan" -> m.pan = path;
			case "gst" -> m.gst = path;
			default -> {
				return data("Fail");
			}
		}
		return data("Success");
	}

	private static String fileType(byte[] file) {
		try {
			String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
			return type != null ? type : "application/octet-stream";
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The old password must be the member's; the new one replaces it. */
	private Object changePassword(Map<String, String> f) {
		Member m = store.member(f.get("memberid"));
		if (m == null || !m.password.equals(f.get("oldpassword")))
			return data("Old Password is incorrect");
		m.password = f.get("newpassword");
		return data("Success");
	}

	// ---- reply shapes

	/** A JSON object from key, value, key, value, ... (null values are left out). */
	private static Map<String, Object> obj(Object... keysAndValues) {
		Map<String, Object> o = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			o.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return o;
	}

	private static Map<String, Object> data(Object value) {
		return obj("Data", value);
	}

	private static List<Map<String, Object>> status(boolean success) {
		return List.of(obj("Status", success ? "Success" : "Fail"));
	}
}
