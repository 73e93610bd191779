/*
 * Builds a deposit address on RetroApp.BASE_URL from the amount, bank code and dp_id extras, and
 * loads it in a WebView with JavaScript enabled. Every navigation goes through the WebViewClient:
 * a URL containing the yaar-pay-return path opens a fixed result dialog, and any other URL is
 * loaded in the same view. MyLoadingTask shows the ViewDialoque on start and hides it five seconds
 * later.
 */
package com.draletec.project.myapplication;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.draletec.project.myapplication.webservers.RetroApp;

public class PaymentYarRedirectUrl extends AppCompatActivity {

    private WebView jodiChartWebView;
    /**
     * Set in inComponent from the "amount" extra and used later in the dialog title.
     */
    String amount;
    ViewDialoque viewDialoque;
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_game_view);
        getSupportActionBar().hide();
        System.out.println("Yarpay deposit redirect URL 1111111");
        this.inComponent();
        System.out.println("Yarpay deposit redirect URL 222222");
        viewDialoque = new ViewDialoque(this);

        jodiChartWebView.setWebViewClient(new WebViewClient() {
            // Every URL is handled here and true is returned, so the browsing stays inside this
            // WebView. The return path is matched anywhere in the URL, and its query string is not
            // read.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                // The gateway redirects to the return endpoint once the payment is finished
                if(request.indexOf("/index.php/api/yaar-pay-return") > -1){
                    paymentDialog();
                }
                else{
                    view.loadUrl(request);
                }
                return true;
            }
        });

        this.handler = new Handler();
        new MyLoadingTask().execute();

    }

    /**
     * Always shows the success icon and "Payment processing..." whatever the payment outcome; with
     * amount "500", the title reads "Payment Result 500 INR".
     */
    private  void paymentDialog(){
        new MaterialAlertDialogBuilder(PaymentYarRedirectUrl.this)
                .setCancelable(true)
                .setTitle("Payment Result "+amount+ " INR")
                .setIcon(getResources().getDrawable(R.drawable.ic_success))
                .setMessage("Payment processing...")
                .setPositiveButton("Okay", (dialog, which) -> {
                    // This activity is not finished, so it stays on the back stack under the
                    // dashboard.
                    Intent intent = new Intent(PaymentYarRedirectUrl.this,ActivityDashboard.class);
                    startActivity(intent);
                })
                .create()
                .show();
    }

    /**
     * Reads the three extras passed by PaymentYarDeposit.sendDepositYarPay, builds the deposit
     * address and loads it with the page fitted to the screen width and zoom turned off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void inComponent() {
        jodiChartWebView = (WebView)findViewById(R.id.web_course_e_jodi);
        Intent intent = getIntent();
        this.amount = intent.getStringExtra("amount");
        String depositBankCode = intent.getStringExtra("depositBankCode");
        String dp_id = intent.getStringExtra("dp_id");
        // With amount "500", bank code "YP_HDFC" and dp_id "42", this gives BASE_URL +
        // "index.php/api/yaarpay-deposit?amount=500&depositBankCode=YP_HDFC&dp_id=42". Values are
        // concatenated as given, so a null extra becomes the text "null".
        String url = RetroApp.BASE_URL + "index.php/api/yaarpay-deposit?amount="+amount+"&depositBankCode="+depositBankCode+"&dp_id="+dp_id;
        jodiChartWebView.getSettings().setLoadsImagesAutomatically(true);
        jodiChartWebView.getSettings().setJavaScriptEnabled(true);
        jodiChartWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        jodiChartWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        jodiChartWebView.getSettings().setLoadWithOverviewMode(true);
        jodiChartWebView.getSettings().setUseWideViewPort(true);
        jodiChartWebView.getSettings().setBuiltInZoomControls(false);
        jodiChartWebView.getSettings().setSupportZoom(false);
        jodiChartWebView.setWebChromeClient(new WebChromeClient());

        jodiChartWebView.loadUrl(url);

    }


    /**
     * Public with a View parameter, as an android:onClick layout attribute requires.
     */
    public void back(View view) {
        finish();
    }

    /**
     * doInBackground returns null at once, so the dialog is shown and a hide is scheduled almost
     * immediately, independent of page loading.
     */
    @SuppressLint("StaticFieldLeak")
    private class MyLoadingTask extends AsyncTask {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            PaymentYarRedirectUrl.this.viewDialoque.showDialog();
        }
        @Override
        protected Object doInBackground(Object[] objects) {

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // Posted on the Handler built in onCreate, with a delay of 5 × 1000 = 5000 ms.
            PaymentYarRedirectUrl.this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    PaymentYarRedirectUrl.this.viewDialoque.hideDialog();
                }
            }, 5 * 1000); // wait for 5 seconds
        }

    }


}
