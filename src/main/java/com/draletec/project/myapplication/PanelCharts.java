/*
 * Shows a results chart page in a full-screen WebView with JavaScript, images and a wide viewport
 * that fits the page to the screen. Links keep navigating inside the same WebView. A loading
 * dialog is shown when the screen starts and hidden 5 seconds after an empty background task
 * completes, so its timing does not follow the page load.
 */
package com.draletec.project.myapplication;

import android.annotation.SuppressLint;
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

public class PanelCharts extends AppCompatActivity {
    private WebView panelChartWebView;
    ViewDialoque viewDialoque;
    private Handler handler;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_charts);
        getSupportActionBar().hide();
        inComponent();
        // The dialog must exist before the task below runs, because onPreExecute shows it.
        viewDialoque=new ViewDialoque(this);
        panelChartWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside the
                // app instead of handing the URL to an external browser.
                view.loadUrl(url);
                return true;
            }
        });
        // The handler is created on the main thread before execute, because onPostExecute posts
        // the delayed hide through it.
        handler = new Handler();
        new MyLoadingTask().execute();
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void inComponent() {
        panelChartWebView=findViewById(R.id.web_course_e);
        final String url= chartUrl();
        System.out.println(url);

        panelChartWebView.getSettings().setLoadsImagesAutomatically(true);
        panelChartWebView.getSettings().setJavaScriptEnabled(true);
        panelChartWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        panelChartWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Overview mode together with a wide viewport scales the page to the screen width, while
        // zoom is turned off and zoom controls are hidden.
        panelChartWebView.getSettings().setLoadWithOverviewMode(true);
        panelChartWebView.getSettings().setUseWideViewPort(true);
        panelChartWebView.getSettings().setBuiltInZoomControls(false);
        panelChartWebView.getSettings().setSupportZoom(false);

        panelChartWebView.setWebChromeClient(new WebChromeClient());
        panelChartWebView.loadUrl(url);
    }
    String chartUrl() {
        return "http://results.example/web/site/chartp";
    }
    /**
     * Click handler with a View parameter that closes this screen.
     */
    public void back(View view) {
        finish();
    }
    @SuppressLint("StaticFieldLeak")
    private class MyLoadingTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            viewDialoque.showDialog();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The dialog is hidden a fixed 5000 ms after the task finishes, whether or not the
            // page has loaded.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewDialoque.hideDialog();
                }
            }, 5000);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // No background work is done; returning at once means onPostExecute runs almost right
            // after onPreExecute.
            return null;
        }
    }
}
