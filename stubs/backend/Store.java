// Stand-in for the company's web service (see Backend.java): its data store. It starts from the
// plain file data.json beside it; changes live in memory only, so each start begins fresh.
// Field names of the nested classes are the keys the app's models read.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class Store {

	public static class Godown {
		public String GodownCode, GodownName, state;
	}

	public static class Banner {
		public String Image;
	}

	public static class Category {
		public int ItemGroupCode, isshow;
		public String ItemGroupName, Img, url;
	}

	public static class Product {
		public String url, itemname, itemcode, dp, mrp, bv, pv, HSNCode;
		public int qty, ItemGroupCode;
		public double TaxRate;
	}

	// from data.json; status is what checkstatus answers ("0": members may stay signed in);
	// storeVersion is the app's version its store listing shows ("": the listing shows none)
	public String status, storeVersion;
	String popup;
	List<Member> members;
	List<Godown> godowns;
	List<Banner> banners;
	List<Category> categories;
	List<Product> products;

	// made while running (transient: not in data.json)
	private final transient Map<String, String> memberOtps = new HashMap<>();
	private final transient Map<String, String> mobileOtps = new HashMap<>();
	private final transient List<String> sms = new ArrayList<>();
	private final transient Map<String, List<CartLine>> carts = new HashMap<>();
	private final transient Random random = new Random();

	static Store load(Path file) throws IOException {
		try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			return new Gson().fromJson(r, Store.class);
		}
	}

	/** The member with this id (ids are matched ignoring case), or null. */
	public synchronized Member member(String id) {
		return find(members, m -> m.MemberId.equalsIgnoreCase(id));
	}

	/** The first item of list that is so, or null. */
	private static <T> T find(List<T> list, Predicate<T> is) {
		for (T t : list)
			if (is.test(t))
				return t;
		return null;
	}

	/** Every member placed below m on the given side (L or R), at any depth. */
	synchronized List<Member> leg(Member m, String side) {
		List<Member> out = new ArrayList<>();
		for (Member c : members)
			if (m.MemberId.equalsIgnoreCase(c.BinaryId) && side.equalsIgnoreCase(c.Leg))
				addWithDownline(c, out);
		return out;
	}

	private void addWithDownline(Member m, List<Member> out) {
		out.add(m);
		for (Member c : members)
			if (m.MemberId.equalsIgnoreCase(c.BinaryId))
				addWithDownline(c, out);
	}

	synchronized Godown godown(String code) {
		return find(godowns, g -> g.GodownCode.equals(code));
	}

	/** A new 4-digit OTP for the member, never the one it replaces. */
	synchronized String newMemberOtp(Member m) {
		String otp;
		do {
			otp = String.format("%04d", random.nextInt(10000));
		} while (otp.equals(memberOtps.get(m.MemberId)));
		memberOtps.put(m.MemberId, otp);
		return otp;
	}

	/** A new 4-digit OTP for a mobile number; it replaces the old one. */
	synchronized String newMobileOtp(String mobile) {
		String otp = String.format("%04d", random.nextInt(10000));
		mobileOtps.put(mobile, otp);
		return otp;
	}

	/** The member's current OTP, or null when none was made. Also a test hook. */
	public synchronized String otp(String memberId) {
		Member m = member(memberId);
		return m == null ? null : memberOtps.get(m.MemberId);
	}

	/** The current OTP of a mobile number, or null. Also a test hook. */
	public synchronized String mobileOtp(String mobile) {
		return mobileOtps.get(mobile);
	}

	/** What the service cannot do here, sending an SMS, it records and logs. */
	synchronized void sendSms(String mobile, String text) {
		String line = "SMS to " + mobile + ": " + text;
		sms.add(line);
		Backend.log(line);
	}

	/** Every SMS "sent" so far, oldest first ("SMS to <mobile>: <text>"). Test hook. */
	public synchronized List<String> sms() {
		return new ArrayList<>(sms);
	}

	synchronized int cartLines(Member m) {
		return carts.getOrDefault(m.MemberId, List.of()).size();
	}

	// ---- payouts, bonanza, wallet and godowns (from data.json; payout rows, standings and wallet
	// entries keyed by MemberId)

	public static class PayType {
		public String PaymentName, PayType;
	}

	/** One payout run of a pay type (B, R, P; O = repurchase). */
	public static class Closing {
		public String PayType, ClosingSno, Paydate, Period;
	}

	/** A member's payout in one closing: its own figures (MyAccountData keys); the totals are
	 *  computed (Dispatcher.payoutRow). */
	public static class Payout {
		public String MemberId, PayType, ClosingSno;
		public boolean Paid;
		public Map<String, Double> figures;
	}

	public static class Bonanza {
		public String Name, FromDate, ToDate, Reward;
		public double LeftTarget, RightTarget;
	}

	public static class BonanzaStanding {
		public String MemberId, Name;
		public double LeftPoint, RightPoint;
	}

	public static class WalletEntry {
		public String MemberId, Description, Memid, Amount, TType, Dateon1;
	}

	/** What the godown list shows beyond the godowns array. */
	public static class GodownDetail {
		public String GodownCode, Owner, Address, City;
	}

	List<PayType> payTypes;
	List<Closing> closings;
	List<Payout> payouts;
	List<Bonanza> bonanzas;
	List<BonanzaStanding> bonanzaStandings;
	List<WalletEntry> walletTransactions;
	List<GodownDetail> godownDetails;

	synchronized Member memberByMsrNo(String msrNo) {
		return find(members, m -> m.MsrNo.equals(msrNo));
	}

	synchronized Closing closing(String payType, String closingSno) {
		return find(closings, c -> c.PayType.equals(payType) && c.ClosingSno.equals(closingSno));
	}

	/** The closings themselves, for a test to take out a pay type's (none run yet) and put them back. Test hook. */
	public synchronized List<Closing> closings() {
		return closings;
	}

	// ---- products and the cart

	/** A cart line, keyed as the addtocart a1 object and the app's CartData read it. */
	public static class CartLine {
		public String memberid, downlineId, MemberName, GodownCode, itemcode, itemname, url1, HSNcode;
		public int Qty;
		public Double Price, Amount, netamount, Pv, dp, MRP;
		public Double CGSTRate, CGSTAmount, SGSTRate, SGSTAmount, IGSTRate, IGSTAmount;
	}

	synchronized Product product(String itemcode) {
		return find(products, p -> p.itemcode.equalsIgnoreCase(itemcode));
	}

	/** The member's cart lines, for itself and the downline ids it shops for. */
	public synchronized List<CartLine> cart(String memberId) {
		Member m = member(memberId);
		return m == null ? List.of() : new ArrayList<>(carts.getOrDefault(m.MemberId, List.of()));
	}

	/** Puts the line in its member's cart, in place of the line of the same item and downline id. */
	synchronized void putCartLine(Member m, CartLine line) {
		List<CartLine> lines = carts.computeIfAbsent(m.MemberId, k -> new ArrayList<>());
		for (int i = 0; i < lines.size(); i++)
			if (lines.get(i).itemcode.equalsIgnoreCase(line.itemcode) && lines.get(i).downlineId.equalsIgnoreCase(line.downlineId)) {
				lines.set(i, line);
				return;
			}
		lines.add(line);
	}

	/** Removes the line of the item and downline id; false when there is none. */
	synchronized boolean removeCartLine(Member m, String downlineId, String itemcode) {
		return carts.getOrDefault(m.MemberId, new ArrayList<>())
				.removeIf(l -> l.itemcode.equalsIgnoreCase(itemcode) && l.downlineId.equalsIgnoreCase(downlineId));
	}

	/** Empties the member's cart. Test hook. */
	public synchronized void emptyCart(String memberId) {
		Member m = member(memberId);
		if (m != null)
			carts.remove(m.MemberId);
	}

	// ---- orders, sales and payment

	/** One line of a bill; DP includes GST, Price is the taxable unit price. */
	public static class BillLine {
		public String ItemCode, ItemName, unit, image1;
		public int Qty;
		public double Price, Amount, CGSTRate, CGSTAmount, SGSTRate, SGSTAmount, IGSTRate, IGSTAmount, Netamount, pv;
	}

	/** A bill of a member in an order log (logno): paid or pending, its lines and delivery data. */
	public static class Bill {
		public String MemberId, Id, sbillno, logno, Date, GodownCode, paystatus, PayMode, paymentid, order_id, refid;
		public String SAddress, SState, SCity, Spincode, Smobile, DocketNO, Courier, dispatchdt, Tracklink;
		public double walletdiscount, shippingcharge;
		public List<BillLine> lines;
	}

	/** A PIN code delivered to, with its city and state. */
	public static class Place {
		public String state, city, pincode;
	}

	/** The HSN code and GST rate (percent) of a product. */
	// from data.json
	List<Bill> bills;
	List<Place> places;
	// the Razorpay order id made for each order log being paid
	final transient Map<String, String> logOrders = new HashMap<>();
	private transient int razorpayOrders;

	synchronized Bill bill(String id) {
		return find(bills, b -> b.Id.equals(id));
	}

	/** The member's bills, oldest first. */
	synchronized List<Bill> bills(Member m) {
		List<Bill> out = new ArrayList<>();
		for (Bill b : bills)
			if (b.MemberId.equalsIgnoreCase(m.MemberId))
				out.add(b);
		return out;
	}


	/** A new Razorpay order id for an order log. */
	synchronized String newLogOrder(String logno) {
		String id = "order_L" + logno + "_" + (++razorpayOrders);
		logOrders.put(logno, id);
		return id;
	}

	/** The Razorpay order id last made for an order log, or null. Test hook. */
	public synchronized String logOrder(String logno) {
		return logOrders.get(logno);
	}

	/** Adds a bill as the next bill number in a new order log. */
	synchronized Bill addBill(Bill b) {
		int id = 0, log = 0;
		for (Bill x : bills) {
			id = Math.max(id, Integer.parseInt(x.Id));
			log = Math.max(log, Integer.parseInt(x.logno));
		}
		b.Id = String.valueOf(id + 1);
		b.sbillno = "B" + b.Id;
		b.logno = String.valueOf(log + 1);
		b.order_id = "order_B" + b.Id;
		b.refid = "REF" + b.Id;
		bills.add(b);
		return b;
	}

	// ---- team: the members' purchases and the placement tree level by level

	/** One purchase of a member: its date (dd/MM/yyyy) and its PV and BV (data.json "teamPurchases"). */
	public static class TeamPurchase {
		public String MemberId, date;
		public double PV, BV;
	}

	List<TeamPurchase> teamPurchases;

	/** The members placed below m, level by level (level 1: placed directly below m), left before right. */
	synchronized List<List<Member>> levels(Member m) {
		List<List<Member>> out = new ArrayList<>();
		List<Member> level = List.of(m);
		while (true) {
			List<Member> next = new ArrayList<>();
			for (Member p : level)
				for (String side : List.of("L", "R"))
					for (Member c : members)
						if (p.MemberId.equalsIgnoreCase(c.BinaryId) && side.equalsIgnoreCase(c.Leg))
							next.add(c);
			if (next.isEmpty())
				return out;
			out.add(next);
			level = next;
		}
	}

	/** The member's purchases, in the order of data.json (oldest first). */
	synchronized List<TeamPurchase> purchases(Member m) {
		List<TeamPurchase> out = new ArrayList<>();
		for (TeamPurchase p : teamPurchases)
			if (m.MemberId.equalsIgnoreCase(p.MemberId))
				out.add(p);
		return out;
	}

	// ---- registration: banks, members' bank accounts, new members

	public static class Bank {
		public String BankName;
	}

	public static class MemberBank {
		public String MemberId, BankName, BranchName, AcNo, IFSC;
	}

	List<Bank> banks;
	List<MemberBank> memberbanks;

	/** Whether a member, other than the one of MsrNo except, holds this PAN (ignoring case). */
	synchronized boolean panHeld(String pan, String except) {
		for (Member m : members)
			if (pan.equalsIgnoreCase(m.PanNo) && !m.MsrNo.equals(except))
				return true;
		return false;
	}

	/** The member's bank account, or null when it has none. */
	synchronized MemberBank bank(String memberId) {
		return find(memberbanks, b -> b.MemberId.equals(memberId));
	}

	/** Whether a member, other than the one of MsrNo except, holds this bank account number. */
	synchronized boolean acnoHeld(String acno, String except) {
		for (MemberBank b : memberbanks)
			if (acno.equals(b.AcNo) && !member(b.MemberId).MsrNo.equals(except))
				return true;
		return false;
	}

	/** Adds m with the next id, MsrNo and a new password, placed under parent on the first free side
	 *  found breadth-first (left before right), with its bank account (when it has a number). */
	synchronized Member addMember(Member m, Member parent, MemberBank bank) {
		int last = 0;
		for (Member x : members)
			last = Math.max(last, Integer.parseInt(x.MemberId.replaceAll("\\D", "")));
		m.MemberId = "DS" + (last + 1);
		m.MsrNo = String.valueOf(members.size() + 1);
		m.password = m.MemberId.toLowerCase() + "@" + String.format("%04d", random.nextInt(10000));
		List<Member> queue = new ArrayList<>(List.of(parent));
		for (int i = 0; m.BinaryId == null; i++) {
			Member p = queue.get(i);
			for (String side : new String[] { "L", "R" }) {
				Member child = null;
				for (Member c : members)
					if (p.MemberId.equalsIgnoreCase(c.BinaryId) && side.equalsIgnoreCase(c.Leg))
						child = c;
				if (child != null)
					queue.add(child);
				else if (m.BinaryId == null) {
					m.BinaryId = p.MemberId;
					m.Leg = side;
				}
			}
		}
		m.GodownCode = godowns.get(0).GodownCode;
		for (Godown g : godowns)
			if (g.state.equalsIgnoreCase(m.State))
				m.GodownCode = g.GodownCode;
		members.add(m);
		if (!bank.AcNo.isEmpty()) {
			bank.MemberId = m.MemberId;
			memberbanks.add(bank);
		}
		return m;
	}

	// ---- dashboard

	/** Sets what the Dashboard reply's popup says. Test hook. */
	public synchronized void popup(String text) {
		popup = text;
	}

	// ---- news, seminars, offers and grievances (from data.json; grievances added while running)

	public static class News {
		public String NewsText, date;
	}

	public static class Seminar {
		public String Speaker, Leader, Date, Time, Venue, State, City, Description;
	}

	public static class Offer {
		public String id, imgpath, imagename, uploadedon, status, type;
	}

	public static class Grievance {
		public String MemberId, Token, Complain, Comdate, Status, Replay, Repdate;
	}

	List<News> news;
	List<Seminar> seminars;
	List<Offer> offers;
	List<Grievance> grievances;

	synchronized Offer offer(String id) {
		return find(offers, o -> o.id.equals(id));
	}

	/** A member's grievances, newest first. */
	public synchronized List<Grievance> grievances(String memberId) {
		List<Grievance> out = new ArrayList<>();
		for (Grievance g : grievances)
			if (g.MemberId.equalsIgnoreCase(memberId))
				out.add(0, g);
		return out;
	}

	/** Stores a new, pending grievance under the next token number. */
	synchronized void addGrievance(String memberId, String text, String date) {
		int token = 0;
		for (Grievance g : grievances)
			token = Math.max(token, Integer.parseInt(g.Token));
		Grievance g = new Grievance();
		g.MemberId = memberId;
		g.Token = String.valueOf(token + 1);
		g.Complain = text;
		g.Comdate = date;
		g.Status = "Pending";
		g.Replay = "";
		g.Repdate = "";
		grievances.add(g);
	}

	// ---- profile and documents: the files uploaded (uploadKYNewApi.aspx), by the path they are served at
	private final transient Map<String, byte[]> files = new HashMap<>();

	/** Keeps an uploaded file; returns its path (served by GET /<path>). */
	synchronized String keepFile(byte[] bytes) {
		String path = "upload/doc/" + (files.size() + 1);
		files.put(path, bytes);
		return path;
	}

	/** An uploaded file by its path, or null. */
	synchronized byte[] file(String path) {
		return files.get(path);
	}
}
