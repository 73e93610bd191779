package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay Checkout (billing service, cannot be had here). No payment can be made
 * through it: open() always reports to the activity's PaymentResultListener that the payment was
 * not made.
 */
public class Checkout {

    public static final int PAYMENT_NOT_MADE = 0;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
    }

    public void setImage(int image) {
    }

    public void open(Activity activity, JSONObject options) {
        new Handler(Looper.getMainLooper()).post(() ->
                ((PaymentResultListener) activity).onPaymentError(PAYMENT_NOT_MADE, "Payment not made"));
    }
}
