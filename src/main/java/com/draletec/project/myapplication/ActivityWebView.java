/*
 * Loads a web page chosen by the "type" intent extra into a WebView. The fixed keys "live_chat",
 * "chart" and "live_result" each map to a fixed portal page. A value starting "Terms_Condition : "
 * loads the text after that prefix, and any other value is loaded directly as a URL. Every branch
 * applies the same settings block, installs MyWebViewClient, and swaps the placeholder layout for
 * the WebView. The activity also builds a Retrofit client and requests the user's profile. Back
 * first steps through the WebView's history before closing the screen.
 */
package com.draletec.project.myapplication;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.DataModel.Request;
import com.draletec.project.myapplication.DataModel.Root;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ActivityWebView extends AppCompatActivity {
    /**
     * Set only by the three fixed-key branches; for every other type it stays "". MyWebViewClient
     * compares it against each link's host.
     */
    String url_web="";
      WebView webview_content;String type = "";
      RetroApi retroApi;
    ViewDialoque viewDialoque;
    String user_id;
    Root root;
    Request request;
    RetroApi retroApiWeb;
    LinearLayout layout_view;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);
        getSupportActionBar().hide();
        viewDialoque = new ViewDialoque(ActivityWebView.this);
        final SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        // Stored in a field here, while getProfileView reads the id from preferences again on its
        // own.
        user_id = sharedPreferences.getString("sp_emp_id", null);
        String name = sharedPreferences.getString("sp_emp_name", null);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Callers must supply a non-null "type" extra: getStringExtra returns null when it is
        // absent, and the branch below calls equals on it.
        type = getIntent().getStringExtra("type");

        // Same client setup as the wallet screen: the scalars converter comes first, so
        // Call<String> returns raw body text.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(RetroApp.BASE_URL).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient).build();
        retroApi = retrofit.create(RetroApi.class);

        webview_content = (WebView) findViewById(R.id.webview_content);
        layout_view = findViewById(R.id.layout_view);
        // Must run before the branches. It shows layout_view and hides the WebView, and each
        // branch then reverses that. Called after them, it would leave the page hidden.
        getProfileView();

        if (type.equals("live_chat")) {

            url_web = "http://portal.example/index.php/site/live-support-chart";
            webview_content.loadUrl("http://portal.example/index.php/site/live-support-chart");
            WebSettings webSettings = webview_content.getSettings();
            // This settings block is repeated unchanged in all five branches, so a change to one
            // branch's behaviour has to be copied into the others.
            webSettings.setJavaScriptEnabled(true);
            webview_content.getSettings().setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
           webview_content.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview_content.getSettings().setAppCacheEnabled(true);
           webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(true);
           webSettings.setSaveFormData(true);
            webSettings.setEnableSmoothTransition(true);
            webview_content.getSettings().setLoadsImagesAutomatically(true);
           webview_content.setWebViewClient(new MyWebViewClient());
           // Replaces the LOAD_CACHE_ELSE_NETWORK mode set a few lines above; the last
           // setCacheMode call is the one in effect.
           webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
           webview_content.getSettings().setDomStorageEnabled(true);
           webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            layout_view.setVisibility(View.GONE);
            webview_content.setVisibility(View.VISIBLE);
        }else if(type.equals("chart")){

            url_web = "http://portal.example/index.php/site/chartmain";
            webview_content.loadUrl("http://portal.example/index.php/site/chartmain");

            WebSettings webSettings = webview_content.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webview_content.getSettings().setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
            webview_content.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview_content.getSettings().setAppCacheEnabled(true);
            webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);
            webSettings.setEnableSmoothTransition(true);
            webview_content.getSettings().setLoadsImagesAutomatically(true);
            webview_content.setWebViewClient(new MyWebViewClient());
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webview_content.getSettings().setDomStorageEnabled(true);
            webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            layout_view.setVisibility(View.GONE);
            webview_content.setVisibility(View.VISIBLE);

       }else if(type.equals("live_result")){

            url_web = "http://portal.example/index.php/site/domain-links";
            webview_content.loadUrl("http://portal.example/index.php/site/domain-links");

            WebSettings webSettings = webview_content.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webview_content.getSettings().setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
            webview_content.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview_content.getSettings().setAppCacheEnabled(true);
            webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);
            webSettings.setEnableSmoothTransition(true);
            webview_content.getSettings().setLoadsImagesAutomatically(true);
            webview_content.setWebViewClient(new MyWebViewClient());
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webview_content.getSettings().setDomStorageEnabled(true);
            webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            layout_view.setVisibility(View.GONE);
            webview_content.setVisibility(View.VISIBLE);
       }else if(type.startsWith("Terms_Condition : ")){

            // replace removes every occurrence of the prefix text, and trim strips the whitespace
            // around what is left, which is then loaded as the URL.
            String terms = type.replace("Terms_Condition : ","").trim();
           webview_content.loadUrl(terms);

            WebSettings webSettings = webview_content.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webview_content.getSettings().setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
            webview_content.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview_content.getSettings().setAppCacheEnabled(true);
            webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);
            webSettings.setEnableSmoothTransition(true);
            webview_content.getSettings().setLoadsImagesAutomatically(true);
            webview_content.setWebViewClient(new MyWebViewClient());

            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webview_content.getSettings().setDomStorageEnabled(true);
            webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            layout_view.setVisibility(View.GONE);
            webview_content.setVisibility(View.VISIBLE);

        }else{
            
            // Fallback branch: the whole extra is treated as a URL.
            webview_content.loadUrl(type);
            WebSettings webSettings = webview_content.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webview_content.getSettings().setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
            webview_content.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview_content.getSettings().setAppCacheEnabled(true);
            webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);
            webSettings.setEnableSmoothTransition(true);
            webview_content.getSettings().setLoadsImagesAutomatically(true);
            webview_content.setWebViewClient(new MyWebViewClient());

            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webview_content.getSettings().setDomStorageEnabled(true);
            webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            layout_view.setVisibility(View.GONE);
            webview_content.setVisibility(View.VISIBLE);


        }



    }

    /**
     * Returning false lets the WebView load the link itself; returning true cancels that load.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {

            Uri Uri_ = Uri.parse(urlNewString);
            String host_ = Uri_.getHost();

            // links without a host (tel:, mailto:) have a null host
            if (url_web.equals(host_)) {
                return false;
            }

            // A link with this prefix closes the screen instead of being loaded.
            if (urlNewString.startsWith("https://google.com")) {
                finish();
                return true;
            }
            // Starts the external intent but still falls through to return false, so the WebView
            // also loads the same link.
            if (urlNewString.startsWith("https://www.facebook.com")) {
                Intent share = ActivityWebView.newFacebookIntent(ActivityWebView.this.getPackageManager(), urlNewString);
                startActivity(share);
            }

            return false;
        }
    }

    /**
     * Shows the placeholder layout and hides the WebView, then fetches the profile asynchronously.
     * Only a "200" reply is read, taking "name" and "mobile" from "data"; a "204" or any other
     * code takes an empty branch.
     */
    private void getProfileView() {
        layout_view.setVisibility(View.VISIBLE);
        webview_content.setVisibility(View.GONE);

        final SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        String  user_id = sharedPreferences.getString("sp_emp_id", null);
        retroApi.getProfileView(user_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body());
                        Log.d("TAG", "onResponse: "+jsonObject);
                        // getString throws if "Code" is missing; the JSONException catch below
                        // only prints it.
                        if (jsonObject.getString("Code").equals("200")) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            String  profile_name = dataObject.getString("name");
                            String profile_mobile = dataObject.getString("mobile");


                        }
                        else if(jsonObject.getString("Code").equals("204")){
                        }else{
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // ""+ turns a null failure message into the text "null".
                Toast.makeText(ActivityWebView.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * If the external app's package is found and enabled, the page URL is wrapped in that app's
     * deep-link scheme. NameNotFoundException, or a disabled app, keeps the plain URI, so the view
     * intent goes to whatever handles web links.
     */
    public static Intent newFacebookIntent(PackageManager pm,String url) {
        Uri uri = Uri.parse(url);
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {

                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * getPackageInfo throws when the package is absent; any exception selects the web-page intent.
     */
    public static Intent getOpenFacebookIntent(Context context) {

        try {
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://profile/000000000000000")); //Trys to make intent with FB's URI
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/examplepage"));
        }
    }

    /**
     * Walks back through pages loaded in the WebView; only when there is no history left does Back
     * close the activity.
     */
    @Override
    public void onBackPressed() {

        if (webview_content.canGoBack()) {
            webview_content.goBack();
        }
        else {
            super.onBackPressed();
        }

    }
    /**
     * Returns true for every item; the home item closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
