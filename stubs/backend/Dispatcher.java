// Stand-in for the company's web service (see Backend.java): the methods it answers, one case per
// method name. Each reply is computed from the store and the request's form fields.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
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
			case "uploadKYNewApi.aspx" -> upload(f);
			case "ChangePassword" -> changePassword(f);
			default -> null;
		};
		return reply == null ? null : gson.toJson(reply);
	}

	/** A GET of a page or file on one of the service's hosts, or null (404). */
	Reply get(String host, String path) {
		byte[] file = store.file(path.substring(1));
		if (file != null)
			return new Reply(fileType(file), file);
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
