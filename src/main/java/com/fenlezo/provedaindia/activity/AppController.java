/*
 * Application subclass that keeps a static reference to itself, a lazily built Volley queue, and
 * static caches of the Registration, CardGodown and UserOtherDetail objects, mirrored as Gson JSON
 * in PrefrencesShared. Four Webrequest overloads set the tag on the ServerResponse and store the
 * HTTP method in the static WEB_SERVICE_Method, then call the (URL, map, res, TAG) overload. That
 * overload builds a StringRequest that reads the method from this field and reports both success
 * and failure to the same ServerResponse. The getters load from preferences on first use, and the
 * setters write the preference and the cache together.
 */
package com.fenlezo.provedaindia.activity;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fenlezo.provedaindia.BuildConfig;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.CardGodown;
import com.fenlezo.provedaindia.model.PrefrencesShared;
import com.fenlezo.provedaindia.model.Registration;
import com.fenlezo.provedaindia.model.UserOtherDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppController extends Application {

	private String TAG = AppController.class.getName();
	private RequestQueue requestQueue;
	/**
	 * Set in onCreate; getmInstance returns null until the Application has been created.
	 */
	private static AppController mInstance;
	/**
	 * Used only by the single-thread queue from prepareSerialRequestQueue.
	 */
	private static final int MAX_CACHE_SIZE = 2 * 1024 * 1024; // 2MB cap
	private static int MAX_SERIAL_THREAD_POOL_SIZE = 1;
	public static boolean isOnlineFees = false;
	private static Registration reg;
	private static CardGodown cart;

	/**
	 * Carries the HTTP method from an overload to the StringRequest constructor, which reads it
	 * right after the overload sets it.
	 */
	private static int WEB_SERVICE_Method;
	private static int SudentSelected_Position;
	protected static UserOtherDetail otherDetail;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;

	}

	public static synchronized AppController getmInstance() {
		return mInstance;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			// Built from the application context, so the queue is not tied to any activity.
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// A 30 s timeout and zero retries: each request is sent once and never resent, so a slow
		// server reaches ErrorResponse instead of getting a duplicate POST.
		req.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		getRequestQueue().add(req);
	}

	/**
	 * This overload sets no retry policy, so the request keeps its own Volley default rather than
	 * the 30 s, no-retry policy.
	 */
	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(TAG);
		getRequestQueue().add(req);
	}

	public void cancelPendingRequests(Object tag) {
		if (requestQueue != null) {
			// Cancels every request with this tag; does nothing if no queue was ever created.
			requestQueue.cancelAll(tag);
		}
	}

	/**
	 * A separate queue with one network thread, so its requests run one at a time, plus a 2 MB
	 * disk cache in the app cache directory. The returned queue is not started; Volley processes
	 * its requests only after start() is called.
	 */
	private static RequestQueue prepareSerialRequestQueue(Context context) {
		DiskBasedCache cache = new DiskBasedCache(context.getCacheDir(),
				MAX_CACHE_SIZE);
		BasicNetwork network = new BasicNetwork(new HurlStack());
		return new RequestQueue(cache, network,
				MAX_SERIAL_THREAD_POOL_SIZE);
	}

	public static RequestQueue getRequestQueue(Context context) {

		// Builds a new queue on each call; nothing is cached here.
		return prepareSerialRequestQueue(context);
	}

	// Call request result....
	public static void Webrequest(
			@NonNull final String MethodName, HashMap<String, String> map,
			ServerResponse res) {
		try {
			res.getContext();
			// The method name is appended straight onto BuildConfig.URL, which ends in a slash, so
			// "SeminarList" becomes that base followed by SeminarList.
			String url = BuildConfig.URL + MethodName;
			// The method name serves as the tag, matching the Tag value that ActivitySeminarList
			// checks in WResponse.
			res.setTAG(MethodName);
			WEB_SERVICE_Method = Request.Method.POST;
			Webrequest(url, map, res, MethodName);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Unlike the MethodName-only overload, this one takes the full URL, which is not appended
	 * to BuildConfig.URL.
	 */
	public static void Webrequest(@NonNull final String URL, String Tag,
			HashMap<String, String> map, ServerResponse res) {
		try {
			res.setTAG(Tag);
			WEB_SERVICE_Method = Request.Method.POST;
			Webrequest(URL, map, res, Tag);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void Webrequest(@NonNull final String URL, String Tag,
			HashMap<String, String> map, ServerResponse res, int Method) {
		try {
			res.setTAG(Tag);
			WEB_SERVICE_Method = Method;
			Webrequest(URL, map, res, Tag);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same as the name-only overload, but the caller picks the HTTP method.
	 */
	public static void Webrequest(
			@NonNull final String MethodName, int Method, HashMap<String,String> map,
			ServerResponse res) {
		try {
			res.getContext();
			String url = BuildConfig.URL + MethodName;
			res.setTAG(MethodName);
			WEB_SERVICE_Method = Method;
			Webrequest(url, map, res, MethodName);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Call request result....
	public static void Webrequest(final String URL,
			final HashMap<String, String> map, ServerResponse res, String TAG) {

		try {
			res.getContext();
			StringRequest request = new StringRequest(WEB_SERVICE_Method, URL,
					res, res) {
				// Volley calls this when it builds a POST or PUT body. passwd is written into the
				// caller's own map, and a null map sends no parameters at all.
				protected Map<String, String> getParams()
						throws com.android.volley.AuthFailureError {
					if (map != null) {
						map.put("passwd", BuildConfig.Password);
					}
					return map;
				};
			};

			getmInstance().addToRequestQueue(request, TAG);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Call request result for Get method....
	protected void WebRequestGet(final String URL, ServerResponse res,
			String TAG) {

		 StringRequest request = null;

		try {
			// No parameters are attached, so any query must already be part of URL.
			request = new StringRequest(Request.Method.GET, URL, res, res);
			res.setTAG(TAG);
			getmInstance().addToRequestQueue(request, TAG);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * On the first call, parses the "REG" preference. If reading or parsing fails, reg stays null
	 * and the next call tries again.
	 */
	public static Registration getReg(Context context) {
		if (reg == null) {
			try {
				String value = new PrefrencesShared(context)
						.getPrefrenceString("REG");
				Gson gson = new Gson();
				// Going through JSONObject rejects text that is not a JSON object before Gson
				// parses the re-serialized string.
				JSONObject jo = new JSONObject(value);
				Type type = new TypeToken<Registration>() {
				}.getType();
				reg = gson.fromJson(jo.toString(), type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return reg;
	}

	// get shopping cart..!!
	public static CardGodown getCart(Context context) {
		// Same lazy load-from-preferences pattern as getReg, using the "cart" key.
		if (cart == null) {
			try {
				String value = new PrefrencesShared(context)
						.getPrefrenceString("cart");
				Gson gson = new Gson();
				JSONObject jo = new JSONObject(value);
				Type type = new TypeToken<CardGodown>() {
				}.getType();
				cart = gson.fromJson(jo.toString(), type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cart;
	}

	public static UserOtherDetail getOtherDetail(Context context) {
		// Same pattern again, using the "otherDetail" key.
		if (otherDetail == null) {
			try {
				String value = new PrefrencesShared(context)
						.getPrefrenceString("otherDetail");
				Gson gson = new Gson();
				JSONObject jo = new JSONObject(value);
				Type type = new TypeToken<UserOtherDetail>() {
				}.getType();
				otherDetail = gson.fromJson(jo.toString(), type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return otherDetail;
	}

	/**
	 * The preference is written first, then the cache takes the same object, so later getReg calls
	 * return r without reading preferences.
	 */
	public static void setReg(Registration r, Context context) {
		Gson gson = new Gson();
		String regStr = gson.toJson(r);
		new PrefrencesShared(context).setPrefrenceString("REG", regStr);
		reg = r;
	}

	public static void setCart(CardGodown r, Context context) {
		Gson gson = new Gson();
		String cartStr = gson.toJson(r);
		new PrefrencesShared(context).setPrefrenceString("cart", cartStr);
		cart = r;
	}

	public static void setOtherDetails(UserOtherDetail r, Context context) {
		Gson gson = new Gson();
		String otherDetails = gson.toJson(r);
		new PrefrencesShared(context).setPrefrenceString("otherDetail",
				otherDetails);
		otherDetail = r;
	}

	/**
	 * Clears stored preferences and the cached reg, cart and otherDetail, so the getters read the
	 * cleared preferences again.
	 */
	public static void setClearReg(Context context) {
		PrefrencesShared pref = new PrefrencesShared(context);
		pref.setPrefrenceString("REG", "");
		pref.setPrefrenceString("LOGIN", "");

		pref.clear();
		reg = null;
		cart = null;
		otherDetail = null;
	}

}
