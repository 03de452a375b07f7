/*
 * Stand-in for Razorpay Checkout's PaymentResultWithDataListener: the activity that opens the
 * checkout receives its outcome through these two methods.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
