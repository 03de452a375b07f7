// Stand-in for the company's web service (see Backend.java): the methods it answers, one case per
// method name. Each reply is computed from the store and the request's form fields.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
			case "AddItem" -> priceItem(f);
			case "SaveSale" -> saveSale(f);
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

	// ---- orders, sales and payment (issue 13)

	private static String money(double d) {
		return String.format(java.util.Locale.ROOT, "%.2f", d);
	}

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
					"Netamount", money(bills.stream().mapToDouble(Dispatcher::net).sum()),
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
						"TotalAmount", money(total(b, x -> x.Amount)), "CGST", money(total(b, x -> x.CGSTAmount)),
						"SGST", money(total(b, x -> x.SGSTAmount)), "IGST", money(total(b, x -> x.IGSTAmount)),
						"Grossamount", money(total(b, x -> x.Netamount)), "walletdiscount", money(b.walletdiscount),
						"shippingcharge", money(b.shippingcharge), "NetAmount", money(net(b)), "tpv", money(total(b, x -> x.pv)),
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
			Map<String, Object> row = obj("Id", b.Id, "sbillno", b.sbillno, "Date", b.Date, "NetAmount", money(net(b)),
					"totalqty", b.lines.stream().mapToInt(x -> x.Qty).sum(), "disId", m.MemberId, "DisName", m.membername,
					"DocketNO", b.DocketNO, "Courier", b.Courier, "dispatchdt", b.dispatchdt, "Tracklink", b.Tracklink,
					"SState", b.SState, "SCity", b.SCity, "Spincode", b.Spincode, "Smobile", b.Smobile,
					"TotalAmount", money(total(b, x -> x.Amount)), "walletdiscount", money(b.walletdiscount),
					"shippingcharge", b.shippingcharge, "tpv", money(total(b, x -> x.pv)), "order_id", b.order_id, "refid", b.refid);
			row.put(sales ? "saddress" : "SAddress", b.SAddress);
			row.put(sales ? "CGST" : "Cgst", money(total(b, x -> x.CGSTAmount)));
			row.put(sales ? "SGST" : "Sgst", money(total(b, x -> x.SGSTAmount)));
			row.put(sales ? "IGST" : "IGst", money(total(b, x -> x.IGSTAmount)));
			row.put(sales ? "grossamount" : "GrossAmount", money(total(b, x -> x.Netamount)));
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
				"Qty", String.valueOf(x.Qty), "Price", money(x.Price), "Amount", money(x.Amount),
				"CGSTRate", money(x.CGSTRate), "CGSTAmount", money(x.CGSTAmount), "SGSTRate", money(x.SGSTRate),
				"SGSTAmount", money(x.SGSTAmount), "IGSTRate", money(x.IGSTRate), "IGSTAmount", money(x.IGSTAmount),
				"Netamount", money(x.Netamount), "pv", money(x.pv), "image1", x.image1)).toList());
	}

	/** The repurchase / gift purchase form: items on sale, shopping points, the member and its wallet. */
	private Object saleDetail(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		List<Object> items = new java.util.ArrayList<>();
		for (Store.Product p : store.products) {
			Store.Tax t = store.tax(p.itemcode);
			double dp = Double.parseDouble(p.dp), price = dp / (1 + t.rate / 100);
			items.add(obj("Sno", items.size() + 1, "ItemCode", p.itemcode, "itemname", p.itemname, "groupcode", p.ItemGroupCode,
					"price", money(price), "stock", p.qty, "MRP", p.mrp, "DP", p.dp, "BV", p.bv, "PV", p.bv,
					"TaxRate", t.rate, "tax", money(dp - price), "HSNCode", t.HSNCode, "taxprice", money(price),
					"CGST", money(t.rate / 2), "CGSTAmt", money((dp - price) / 2), "SGST", money(t.rate / 2),
					"SGSTAmt", money((dp - price) / 2), "IGST", money(t.rate), "IGSTAmt", money(dp - price)));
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

	/** A priced line (ItemData) for a quantity of an item: GST inside the DP, split into CGST and SGST
	 *  unless the shopping point's state ("FranchiseState") differs from the member's. */
	private Object priceItem(Map<String, String> f) {
		Member m = store.member(f.get("Memberid"));
		Store.Product p = store.product(f.getOrDefault("itemcode", ""));
		int qty;
		try {
			qty = Integer.parseInt(f.getOrDefault("qty", ""));
		} catch (NumberFormatException e) {
			qty = 0;
		}
		if (m == null || p == null || qty < 1)
			return obj("msg", "Item Not Found", "Data", List.of());
		if (qty > p.qty)
			return obj("msg", "Insufficient Stock For Sale !", "Data", List.of());
		Store.Tax t = store.tax(p.itemcode);
		double dp = Double.parseDouble(p.dp), price = Math.round(dp / (1 + t.rate / 100) * 100) / 100.0;
		double amount = price * qty, net = dp * qty, tax = net - amount;
		String state = f.getOrDefault("FranchiseState", "");
		boolean igst = !state.isEmpty() && !state.equalsIgnoreCase(m.State);
		double half = Math.round(tax / 2 * 100) / 100.0;
		return obj("msg", "Item Added", "Data", List.of(obj("itemcode", p.itemcode, "itemname", p.itemname, "qty", String.valueOf(qty),
				"Billprice", money(price), "totalamount", money(amount), "SaleRate", money(net),
				"bv", Double.parseDouble(p.bv) * qty, "dp", dp, "mrp", Double.parseDouble(p.mrp), "HSNCode", t.HSNCode,
				"CGSTrate", money(igst ? 0 : t.rate / 2), "Cgstamount", money(igst ? 0 : half),
				"SGSTrate", money(igst ? 0 : t.rate / 2), "Sgstamount", money(igst ? 0 : tax - half),
				"IGSTrate", money(igst ? t.rate : 0), "Igstamount", money(igst ? tax : 0))));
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
				m.walletbalance = money(wallet - net(b));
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
