/*
 * Stand-in for Razorpay Checkout's PaymentData: the data of a checkout outcome as a JSONObject;
 * the order id and payment id are read from its "razorpay_order_id" and "razorpay_payment_id"
 * keys (null when absent).
 */
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {

    private final JSONObject data;

    public PaymentData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public String getOrderId() {
        return data.optString("razorpay_order_id", null);
    }

    public String getPaymentId() {
        return data.optString("razorpay_payment_id", null);
    }
}
