package com.razorpay;

/**
 * Stand-in for Razorpay's result callback (billing service, cannot be had here): the activity that
 * opens a Checkout implements it.
 */
public interface PaymentResultListener {

    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String description);
}
