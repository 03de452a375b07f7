// Stand-in for the company's web service (see Backend.java): the methods it answers, one case per
// method name. Each reply is computed from the store and the request's form fields.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.ToDoubleFunction;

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
			default -> null;
		};
		return reply == null ? null : gson.toJson(reply);
	}

	/** A GET of a page or file on one of the service's hosts, or null (404). */
	Reply get(String host, String path) {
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
	private static Map<String, Object> row(Member m) {
		return obj("MemberId", m.MemberId, "MsrNo", m.MsrNo, "membername", m.membername,
				"registrationtype", m.registrationtype, "Email", m.Email, "mobile", m.mobile,
				"profilephoto", m.profilephoto, "doj", m.doj, "greendate", m.greendate, "Package", m.Package,
				"PanNo", m.PanNo, "kycstatus", m.kycstatus, "Address", m.Address, "State", m.State, "City", m.City,
				"PinCode", m.PinCode, "designation", m.designation, "Introid", m.IntroId);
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

	// ---- team (issue 14): downline lists, legs, team report, levels, sale report, placement tree.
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
		int page;
		try {
			page = Math.max(1, Integer.parseInt(f.getOrDefault("pageindex", "1").trim()));
		} catch (NumberFormatException e) {
			page = 1;
		}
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
		int level;
		try {
			level = Integer.parseInt(f.getOrDefault("levelno", "").trim());
		} catch (NumberFormatException e) {
			level = 0;
		}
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
