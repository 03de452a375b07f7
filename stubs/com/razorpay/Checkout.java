/*
 * Stand-in for Razorpay's Checkout. The payment service cannot be reached from these machines, so
 * open() always answers unpaid: it posts onPaymentError to the opening activity (which must be a
 * PaymentResultWithDataListener) on the main thread, with the order id from the options. Only a
 * test can make a payment answer paid, by calling the activity's onPaymentSuccess itself.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {

    private static final int NETWORK_ERROR = 2;

    private int image;

    public void setImage(int image) {
        this.image = image;
    }

    public void open(Activity activity, JSONObject options) {
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        JSONObject data = new JSONObject();
        try {
            data.put("razorpay_order_id", options.optString("order_id"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final PaymentData paymentData = new PaymentData(data);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaymentError(NETWORK_ERROR, "Payment service cannot be reached", paymentData);
            }
        });
    }

    /** The stand-in keeps no user data, so there is nothing to clear. */
    public static void clearUserData(Context context) {
    }
}
