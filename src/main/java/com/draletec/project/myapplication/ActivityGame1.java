/*
 * Opens a game session in an embedded WebView for the signed-in user. onCreate registers with the
 * default EventBus and builds a Retrofit client, then calls getProfileView. That method fetches
 * the profile and, on Code "200", builds a registration Request from the user id, the currency
 * code and the name, wraps it in a Root and calls getLogin. getLogin posts the Root, and when the
 * reply's status is "0" it stores the returned link in url_web, hides the placeholder layout, and
 * configures and shows the WebView. MyWebViewClient keeps same-host navigation inside the WebView,
 * and a SessionLogoutEvent runs the same teardown as the back button.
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

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.DataModel.Request;
import com.draletec.project.myapplication.DataModel.Root;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ActivityGame1 extends AppCompatActivity {
    LinearLayout layout_view;
    Request request;
    Root root;
    RetroApi retroApi,retroApiWeb;
    ViewDialoque viewDialoque;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_spade_game);
        // Balanced by the unregister in onDestroy; without it the default bus would keep a
        // reference to this finished activity.
        EventBus.getDefault().register(this);

        getSupportActionBar().hide();
        viewDialoque=new ViewDialoque(this);

        SharedPreferences mSharedPrefs = getSharedPreferences("my_app", MODE_PRIVATE);
        // Fills the user_id field declared near the end of the class.
        user_id = mSharedPrefs.getString("sp_emp_id",null);


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build().create(RetroApi.class);

        // The webview_content field is declared beside getLogin; it becomes null after
        // onBackPressed tears the view down.
        webview_content=findViewById(R.id.webview_content);
        layout_view=findViewById(R.id.layout_view);



        getProfileView();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows the placeholder layout and hides the WebView until a game link arrives, then chains
     * into getLogin on a successful profile reply.
     */
    private void getProfileView() {
        layout_view.setVisibility(View.VISIBLE);
        webview_content.setVisibility(View.GONE);

        SharedPreferences mSharedPrefs = getSharedPreferences("my_app", MODE_PRIVATE);

        final String user_id = mSharedPrefs.getString("sp_emp_id",null);

        retroApi.getProfileView(user_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {


                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        Log.d("TAG", "onResponse: "+jsonObject);

                        if (jsonObject.getString("Code").equals("200")) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            final String name = object.getString("name");
                            object.getString("mobile");
                            // "" + user_id turns a missing id into the text "null"; the name fills
                            // two argument slots, and the remaining values are fixed strings.
                            request = new Request("registration",""+user_id,"INR", name, name,"1","1");
                            Log.d("test_request", request.toString());
                            Log.d("test_request", user_id);
                            root = new Root(request);

                            // Runs only on Code "200"; any other code or a parse error leaves the
                            // placeholder layout showing and never logs in.
                            getLogin();


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The profile failure path only shows a toast; the placeholder stays visible and
                // getLogin is never called.
                Toast.makeText(ActivityGame1.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The game link from the login reply; MyWebViewClient compares hosts against it, and it stays
     * empty until a status "0" reply arrives.
     */
    String url_web="";
    WebView webview_content;
    private void getLogin() {

        try {
            final Call<String> call_forget = retroApi.getSuperSpadeLogin(root);

            System.out.println(call_forget);
            Log.d("testing_request", call_forget.toString());

            call_forget.enqueue(new Callback<String>() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override

                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    // Guards against a reply that arrives after onBackPressed has destroyed the
                    // WebView and set the field to null.
                    if (webview_content == null) return;
                    if (response.isSuccessful()) {

                        if(response.body()!=null) {
                            Log.i("onSuccess", response.body());

                            String jsonresponse = response.body();

                            try {
                                JSONObject jsonObject = new JSONObject(jsonresponse);
                                // The body is expected to hold a "response" object with "link",
                                // "username", "status" and "token"; getString throws if any of
                                // them is missing, which sends control to the catch below.
                                JSONObject response2 = jsonObject.getJSONObject("response");
                                String link = response2.getString("link");
                                response2.getString("username");
                                String status = response2.getString("status");
                                response2.getString("token");

                                // Only status "0" loads the link; any other status leaves the
                                // placeholder layout showing.
                                if (status.equals("0")) {

                                    url_web = link;
                                    layout_view.setVisibility(View.GONE);
                                    webview_content.setVisibility(View.VISIBLE);
                                    webview_content.loadUrl(url_web);
                                    WebSettings webSettings=webview_content.getSettings();

                                    webSettings.setJavaScriptEnabled(true);
                                    webview_content.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                                    webview_content.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                                    webview_content.getSettings().setAppCacheEnabled(true);
                                    webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

                                    webSettings.setDomStorageEnabled(true);
                                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                                    webSettings.setUseWideViewPort(true);
                                    webSettings.setSavePassword(true);
                                    webSettings.setSaveFormData(true);
                                    webSettings.setEnableSmoothTransition(true);
                                    webview_content.getSettings().setLoadsImagesAutomatically(true);
                                    // Installing the client routes every link the page follows
                                    // through MyWebViewClient.shouldOverrideUrlLoading.
                                    webview_content.setWebViewClient(new MyWebViewClient());
                                    // Overrides the earlier LOAD_CACHE_ELSE_NETWORK setting; the
                                    // later call decides the cache mode used.
                                    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                                    webview_content.getSettings().setDomStorageEnabled(true);
                                    webview_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                                }

                            } catch (Exception e) {
                                // A malformed body still switches to the WebView, which then shows
                                // no page because no URL was loaded.
                                layout_view.setVisibility(View.GONE);
                                webview_content.setVisibility(View.VISIBLE);
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            layout_view.setVisibility(View.GONE);
                            webview_content.setVisibility(View.VISIBLE);
                            System.out.println("dsegfff");

                            // Shows the server's "message" as a toast only when an error body
                            // exists and parses as JSON; otherwise it just logs.
                            JSONObject obj = null;
                            try {
                                if (response.errorBody() != null) obj = new JSONObject(response.errorBody().string());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (obj != null) Toast.makeText(ActivityGame1.this, obj.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {

                        // For a non-2xx status, the error body's "message" is shown; a missing
                        // body or bad JSON throws and is caught and logged.
                        layout_view.setVisibility(View.GONE);
                        webview_content.setVisibility(View.VISIBLE);

                        try {


                            layout_view.setVisibility(View.GONE);
                            webview_content.setVisibility(View.VISIBLE);
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityGame1.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");

                    }
                }


                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure is only logged, so the screen keeps showing the
                    // placeholder layout.
                    t.printStackTrace();

                }
            });
        }
        catch (Exception e)
        {
            layout_view.setVisibility(View.GONE);
            webview_content.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * Returns a view intent for the given URL, rewritten to open inside the package named in the
     * code when that package is installed and enabled. If the lookup throws NameNotFoundException,
     * the plain URL is kept.
     */
    public static Intent newFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                // Open the page inside the Facebook app when it is installed and enabled
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * If the package lookup throws for any reason, the intent falls back to the web address
     * instead of the in-app profile URI.
     */
    public static Intent getOpenFacebookIntent(Context context) {

        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
        }
    }
    /**
     * Decides, for each navigation the page starts, whether the WebView loads it itself or the
     * activity handles it.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            layout_view.setVisibility(View.GONE);
            webview_content.setVisibility(View.VISIBLE);

            // Returning false lets the WebView load any URL whose host equals the host of the game
            // link, so in-game navigation stays embedded.
            if (Objects.equals(Uri.parse(url).getHost(), Uri.parse(url_web).getHost())) {
                return false;
            }
            // This prefix ends the activity, and returning true stops the WebView from loading the
            // page.
            if(url.startsWith("https://google.com")) {
                finish();
                return true;
            }
            // Starts the external intent but returns false, so the WebView also loads the same
            // URL.
            if(url.startsWith("https://www.facebook.com")) {
                Intent facebookIntent = newFacebookIntent(getPackageManager(),url);
                startActivity(facebookIntent);
                return false;
            }
            return false;
        }
    }
    @Override
    public void onBackPressed() {

        // Stops loading, detaches child views and destroys the WebView, then nulls the field so
        // that late network callbacks exit at their null check.
        if (webview_content != null) {
            webview_content.stopLoading();
            webview_content.removeAllViews();
            webview_content.destroy();
            webview_content=null;
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Delivered on the main thread because the teardown in onBackPressed touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionLogoutEvent(SessionLogoutEvent sessionLogoutEvent) {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu selections are treated as handled.
        return true;
    }
    String user_id;
}
