/*
 * Shows the payment page whose address arrives in the "url" extra, in a WebView that has
 * JavaScript enabled. Every navigation goes through the WebViewClient: a URL containing the
 * ruppe-return path stops the browsing and opens a result dialog built from that URL's query
 * parameters, and any other URL is loaded in the same view. MyLoadingTask shows the ViewDialoque
 * when the screen opens and hides it five seconds later, however far the page has loaded.
 */
package com.draletec.project.myapplication;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

public class PaymentRupeeRedirectUrl extends AppCompatActivity {

    private WebView jodiChartWebView;
    ViewDialoque viewDialoque;
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_game_view);
        getSupportActionBar().hide();
        this.inComponent();

        viewDialoque = new ViewDialoque(this);

        jodiChartWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                Uri uri = Uri.parse(request);
                // The gateway redirects to the return endpoint once the payment is finished
                if(request.indexOf("index.php/api/ruppe-return") > -1){
                    paymentDialog(uri);
                }else{
                    view.loadUrl(request);
                }
                 return true;
            }
        });

        this.handler = new Handler();
        new MyLoadingTask().execute();

    }

    /**
     * Reads txid, amount, status and currency from the return URL; a missing parameter is null and
     * appears as "null" in the dialog text. Only an exact, upper-case "APPROVED" takes the success
     * branch, so "approved" or a missing status shows the warning dialog.
     */
    private  void paymentDialog(Uri uri){
        String txid = uri.getQueryParameter("txid");
        String amount = uri.getQueryParameter("amount");
        String status = uri.getQueryParameter("status");
        String currency = uri.getQueryParameter("currency");

        if ("APPROVED".equals(status)){
            new MaterialAlertDialogBuilder(PaymentRupeeRedirectUrl.this)
                    .setCancelable(true)
                    .setTitle("Payment Result "+amount+ " "+currency)
                    .setIcon(getResources().getDrawable(R.drawable.ic_success))
                    .setMessage("PaymentId : "+txid+" is "+status)
                    .setPositiveButton("Okay", (dialog, which) -> {
                        // This activity is not finished here, so it stays on the back stack under
                        // the dashboard.
                        Intent intent = new Intent(PaymentRupeeRedirectUrl.this,ActivityDashboard.class);
                        startActivity(intent);
                    })
                    .create()
                    .show();
        }
        else {
            new MaterialAlertDialogBuilder(PaymentRupeeRedirectUrl.this)
                    .setCancelable(true)
                    .setTitle("Payment Result "+amount+ " "+currency)
                    .setIcon(getResources().getDrawable(R.drawable.ic_warning_20))
                    .setMessage("PaymentId : "+txid+" is "+status)
                    .setPositiveButton("Okay", (dialog, which) -> {
                        // A payment that is not approved sends the user back to
                        // PaymentDepositOptions to choose again.
                        Intent intent = new Intent(PaymentRupeeRedirectUrl.this,PaymentDepositOptions.class);
                        startActivity(intent);
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Binds the WebView and loads the "url" extra; wide viewport with overview mode fits the page
     * to the screen width, and both zoom settings are off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void inComponent() {
        jodiChartWebView = (WebView)findViewById(R.id.web_course_e_jodi);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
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
     * Takes a View parameter and is public, which is the signature an android:onClick layout
     * attribute requires.
     */
    public void back(View view) {
        finish();
    }


    /**
     * doInBackground does no work, so onPostExecute runs right after onPreExecute; the only effect
     * is to show the dialog and then hide it after a fixed delay.
     */
    @SuppressLint("StaticFieldLeak")
    private class MyLoadingTask extends AsyncTask {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            PaymentRupeeRedirectUrl.this.viewDialoque.showDialog();
        }
        @Override
        protected Object doInBackground(Object[] objects) {

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // The hide is posted on the Handler built in onCreate, which runs it 5 × 1000 = 5000
            // ms later.
            PaymentRupeeRedirectUrl.this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    PaymentRupeeRedirectUrl.this.viewDialoque.hideDialog();
                }
            }, 5 * 1000); // wait for 5 seconds
        }

    }

}
