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
		public String url, itemname, itemcode, dp, mrp, bv;
		public int qty, ItemGroupCode;
	}

	// from data.json; status is what checkstatus answers ("0": members may stay signed in)
	public String status;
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
	private final transient Map<String, List<Object>> carts = new HashMap<>();
	private final transient Random random = new Random();

	static Store load(Path file) throws IOException {
		try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			return new Gson().fromJson(r, Store.class);
		}
	}

	/** The member with this id (ids are matched ignoring case), or null. */
	public synchronized Member member(String id) {
		for (Member m : members)
			if (m.MemberId.equalsIgnoreCase(id))
				return m;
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
		for (Godown g : godowns)
			if (g.GodownCode.equals(code))
				return g;
		return null;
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
