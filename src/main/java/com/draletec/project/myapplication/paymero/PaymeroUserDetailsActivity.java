/*
 * Collects the payer's name, contact and address details, checks them, and starts the deposit flow
 * that matches the gateway string passed in. On creation it builds its own Retrofit client and
 * fetches the stored customer's saved details to prefill the form. The deposit button checks the
 * form, then either opens another Paymero screen with the details as extras or sends a payment
 * request. The response is shown in the WebView, or for JTUPI opened as a link in another app.
 * Pages in the WebView can call back through the AndroidFunction bridge to return to the
 * dashboard.
 */
package com.draletec.project.myapplication.paymero;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.ActivityDashboard;
import com.draletec.project.myapplication.R;
import com.draletec.project.myapplication.ViewDialoque;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

/**
 * One layout holds both a ScrollView form and a WebView, and a successful hosted-page response
 * swaps the form for the WebView on the same screen.
 */
public class PaymeroUserDetailsActivity extends AppCompatActivity {
    private static final String TAG="PaymeroUserDetail";
    RetroApi retroApi;
    LinearLayout mContainer;
    /**
     * Filled from the launching intent's AMOUNT extra and passed through unchanged to every next
     * screen and payment request.
     */
    String amount="";
    /**
     * Filled from the GATEWAY extra; its exact, case-sensitive value decides whether the UPI field
     * shows and which deposit branch runs.
     */
    String gateway="";
    ViewDialoque viewDialoque;
    WebView webView;
    ScrollView scrollView;
    /**
     * Read from the sp_emp_id shared preference, or null if that key was never stored; sent as the
     * user id on the prefill request and on every payment request.
     */
    String customerid="";
    TextInputEditText txtUpi;
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper; the
     * JavaScript bridge posts to it to get back onto the UI thread.
     */
    final Handler myHandler = new Handler();
    LinearLayout depositBtn;
    TextInputLayout layoutUpi;

    TextInputEditText firstname;
    TextInputEditText lastname;
    TextInputEditText email;
    TextInputEditText mobile;
    TextInputEditText city;
    TextInputEditText postcode;
    TextInputEditText address;
    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_user_details);
        // Both extras are read before anything else, because the UPI visibility check below and
        // every deposit branch compare against gateway.
        amount=getIntent().getStringExtra("AMOUNT");
        gateway=getIntent().getStringExtra("GATEWAY");
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mContainer=findViewById(R.id.mContainer);
         firstname=findViewById(R.id.firstname);
         lastname=findViewById(R.id.lastname);
         city=findViewById(R.id.city);
         address=findViewById(R.id.address);
         postcode=findViewById(R.id.postcode);
         email=findViewById(R.id.email);
         mobile=findViewById(R.id.mobile);
         depositBtn=findViewById(R.id.deposit_money);
        txtUpi=findViewById(R.id.txtUpi);
        layoutUpi=findViewById(R.id.layoutUpi);
         webView=findViewById(R.id.webView);
        scrollView=findViewById(R.id.scrollView);
        viewDialoque=new ViewDialoque(this);
        // Must run before componentProcess and the payment methods, since it is the only place
        // retroApi is assigned.
        initialize();
        SharedPreferences prefs = getSharedPreferences("my_app", MODE_PRIVATE);
        // Read before componentProcess at the end of onCreate, so the prefill request already
        // carries this id.
        customerid = prefs.getString("sp_emp_id", null);
        // The UPI input is made visible only for the PaymeroUPI gateway; for any other gateway it
        // keeps the visibility set in the layout.
        if(gateway.equals("PaymeroUPI"))
        {
            layoutUpi.setVisibility(View.VISIBLE);

        }

       // Each tap re-reads every field, so edits made after the prefill loads are the values that
       // get used.
       depositBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               String paymerofirstName=firstname.getText().toString();
               String paymerolastName=lastname.getText().toString();
               String paymeroemail=email.getText().toString();
               String paymeromobile=mobile.getText().toString();
               String paymerocity=city.getText().toString();
               String paymeropostcode=postcode.getText().toString();
               String paymeroaddress=address.getText().toString();
               String upiid=txtUpi.getText().toString();
               // Checks run in order, and the first failing one shows its toast and stops the tap;
               // address is not among the required fields.
               if(paymerofirstName.equals("")||paymerolastName.equals("")||paymeroemail.equals("")|| paymeromobile.equals("")||paymerocity.equals("")||paymeropostcode.equals(""))
               {
                   Toast.makeText(PaymeroUserDetailsActivity.this, "Please input all data correctly!", Toast.LENGTH_SHORT).show();
               }
               else if(!Patterns.EMAIL_ADDRESS.matcher(paymeroemail).matches()) {
                   Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid email", Toast.LENGTH_SHORT).show();
               }
               else if(paymeromobile.length() != 10)
               {
                   Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();

               }
               else if(paymeropostcode.length()!=6)
               {
                   Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid postcode", Toast.LENGTH_SHORT).show();

               }
               else if(gateway.equals("PaymeroUPI")) {
                   // Requires 2 to 256 letters, digits, dots, hyphens or underscores, then @, then
                   // 2 to 64 letters. With matches(), "ab.c@okbank" passes, while "a@bank" (one
                   // character before @) and "ab@bank1" (a digit after @) fail.
                   Pattern pattern = Pattern.compile("^[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");

                   Matcher matcher = pattern.matcher(upiid);
                   // The empty case is tested first, so a blank field gets its own message rather
                   // than the invalid-format one.
                   if(upiid.equals(""))
                   {
                       Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter UPI id", Toast.LENGTH_SHORT).show();

                   }
                   else {
                       if (matcher.matches()) {

                           // The next screen receives the checked details under these extra keys;
                           // customerid is not among them.
                           Intent upiintent = new Intent(PaymeroUserDetailsActivity.this, PaymeroUPIActivity.class);
                           upiintent.putExtra("AMOUNT", amount);
                           upiintent.putExtra("UPI", upiid);
                           upiintent.putExtra("firstname", paymerofirstName);
                           upiintent.putExtra("lastname", paymerolastName);
                           upiintent.putExtra("email", paymeroemail);
                           upiintent.putExtra("mobile", paymeromobile);
                           upiintent.putExtra("city", paymerocity);
                           upiintent.putExtra("address", paymeroaddress);
                           upiintent.putExtra("postcode", paymeropostcode);
                           startActivity(upiintent);
                           // Finishing here keeps Back on the next screen from returning to this
                           // form.
                           finish();

                       } else {
                           Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid UPI id", Toast.LENGTH_SHORT).show();

                       }
                   }
               }

               else if(gateway.equals("PaymeroWallet"))
               {
                   // Same hand-off as the UPI branch but without a UPI extra, and with no further
                   // checks.
                   Intent walletintent=new Intent(PaymeroUserDetailsActivity.this,PaymeroWalletSelectionActivity.class);
                   walletintent.putExtra("AMOUNT",amount);
                   walletintent.putExtra("firstname", paymerofirstName);
                   walletintent.putExtra("lastname", paymerolastName);
                   walletintent.putExtra("email", paymeroemail);
                   walletintent.putExtra("mobile", paymeromobile);
                   walletintent.putExtra("city", paymerocity);
                   walletintent.putExtra("address", paymeroaddress);
                   walletintent.putExtra("postcode", paymeropostcode);
                   startActivity(walletintent);
                   finish();
               }
               else if (gateway.equals("PaymeroNetBanking")) {
                   Intent bankintent=new Intent(PaymeroUserDetailsActivity.this,PaymeroBankSelectionActivity.class);
                   bankintent.putExtra("AMOUNT",amount);
                   bankintent.putExtra("firstname", paymerofirstName);
                   bankintent.putExtra("lastname", paymerolastName);
                   bankintent.putExtra("email", paymeroemail);
                   bankintent.putExtra("mobile", paymeromobile);
                   bankintent.putExtra("city", paymerocity);
                   bankintent.putExtra("address", paymeroaddress);
                   bankintent.putExtra("postcode", paymeropostcode);
                   startActivity(bankintent);
                   finish();

               }

               else  if (gateway.equals("Sabpaisa")) {
                   getSabPaisa();

               }

               else  if (gateway.equals("JTUPI")) {
                   getPayGUPI();

               }
               else  if (gateway.equals("JTNetBanking")) {
                   getPayGNetBanking();

               }
               else  if (gateway.equals("Apcopay")) {
                   getApcopay();

               }
               else  if (gateway.equals("Rushpay")) {
                   getRushpay();

               }
           }
       });

        componentProcess();
    }
    /**
     * Prefills the form from the server. The request is sent asynchronously and its callbacks run
     * later on the main thread, so the form stays usable while it loads.
     */
    private  void componentProcess() {
        viewDialoque.showDialog();
        Log.d(TAG, "user_id: " + customerid);
        // The dialog is hidden on a response and on a failure.
        retroApi.ruppepaydepositAccountGet(customerid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                viewDialoque.hideDialog();
                // On a non-2xx status the fields are left as they are, with no message shown.
                if(response.isSuccessful())
                {
                    try {
                        // The body arrives as a raw string and is parsed as JSON here; the details
                        // are read from its message object.
                        JSONObject object=new JSONObject(response.body());
                        JSONObject messageobj=object.getJSONObject("message");

                       // getString throws when a key is absent, and the empty catch ends filling
                       // there. For example, if city is missing, firstname, lastname, email and
                       // postcode are already filled while city, address, mobile and upi keep
                       // their old text.
                       firstname.setText(messageobj.getString("firstname"));
                        lastname.setText(messageobj.getString("lastname"));
                        email .setText(messageobj.getString("email"));
                        postcode.setText(messageobj.getString("postcode"));
                        city.setText(messageobj.getString("city"));
                        address.setText(messageobj.getString("address"));
                        mobile.setText(messageobj.getString("mobile"));
                        txtUpi.setText(messageobj.getString("upi"));


                    } catch (JSONException ignored) {
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure " + t.getMessage());
                viewDialoque.hideDialog();
                Toast.makeText(PaymeroUserDetailsActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the Retrofit client used by every request in this screen, against the base URL from
     * RetroApp.
     */
    private void initialize() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // the payment calls carry personal details, so nothing of them is logged
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(logging).build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit tries converters in the order they are added, so the scalars converter handles
        // the String call types first and Gson is used only for other types.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(RetroApp.BASE_URL).addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        retroApi = retrofit.create(RetroApi.class);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen before the default up navigation runs.
        finish();
        return super.onSupportNavigateUp();
    }
    /**
     * Sends the Sabpaisa request with the current field values; postcode is not part of this
     * request. The response body is taken as the page URL to load.
     */
    private void getSabPaisa() {
        viewDialoque.showDialog();
        Log.d(TAG, "user_id: " + customerid);
        String paymerofirstName=firstname.getText().toString();
        String paymerolastName=lastname.getText().toString();
        String paymeroemail=email.getText().toString();
        String paymeromobile=mobile.getText().toString();
        String paymerocity=city.getText().toString();
        String paymeroaddress=address.getText().toString();
        retroApi.SabpaisaPay(customerid,amount,paymerocity,paymeroaddress,paymerofirstName,paymerolastName,paymeroemail,paymeromobile).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                viewDialoque.hideDialog();
                // On a non-2xx status the dialog closes and the form stays visible with no
                // message.
                if(response.isSuccessful())
                {
                    // Hides the action bar and the form so the WebView fills the screen for the
                    // payment page.
                    getSupportActionBar().hide();
                    scrollView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    Log.d(TAG, "response.body(): " + response.body());

                    webViewInit(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure " + t.getMessage());
                viewDialoque.hideDialog();
                Toast.makeText(PaymeroUserDetailsActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shares the PayGPayment request with getPayGUPI; the two differ only in the final argument
     * and in how the returned link is used.
     */
    private void getPayGNetBanking() {
        viewDialoque.showDialog();
        Log.d(TAG, "user_id: " + customerid);
        String paymerofirstName=firstname.getText().toString();
        String paymerolastName=lastname.getText().toString();
        String paymeroemail=email.getText().toString();
        String paymeromobile=mobile.getText().toString();
        String paymerocity=city.getText().toString();
        String paymeropostcode=postcode.getText().toString();
        String paymeroaddress=address.getText().toString();
        // An empty final argument selects this net-banking variant of the request; the returned
        // body is loaded in the WebView.
        String upiid="";
        retroApi.PayGPayment(customerid,amount,paymeroaddress,paymerofirstName,paymerolastName,paymeroemail,paymeromobile,paymerocity,paymeropostcode,upiid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                viewDialoque.hideDialog();
                if(response.isSuccessful())
                {
                    getSupportActionBar().hide();
                    scrollView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    Log.d(TAG, "payG link: " + response.body());
                    webViewInit(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure " + t.getMessage());
                viewDialoque.hideDialog();
                Toast.makeText(PaymeroUserDetailsActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the same request with UPIINTENT as the final argument, and passes the returned link to
     * another app instead of the WebView, so this screen's form stays in view.
     */
    private void getPayGUPI() {
        viewDialoque.showDialog();
        Log.d(TAG, "user_id: " + customerid);
        String paymerofirstName=firstname.getText().toString();
        String paymerolastName=lastname.getText().toString();
        String paymeroemail=email.getText().toString();
        String paymeromobile=mobile.getText().toString();
        String paymerocity=city.getText().toString();
        String paymeropostcode=postcode.getText().toString();
        String paymeroaddress=address.getText().toString();
        String upiid="UPIINTENT";
        retroApi.PayGPayment(customerid,amount,paymeroaddress,paymerofirstName,paymerolastName,paymeroemail,paymeromobile,paymerocity,paymeropostcode,upiid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                viewDialoque.hideDialog();
                if(response.isSuccessful())
                {

                    Log.d(TAG, "payG link: " + response.body());
                    // Hand the payment link to an installed UPI app
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The body is parsed as a URI; resolveActivity checks for an installed app
                    // that can open it before startActivity is called, so no
                    // ActivityNotFoundException is thrown when none exists.
                    intent.setData(Uri.parse(response.body()));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    else
                    {
                        Toast.makeText(PaymeroUserDetailsActivity.this, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure " + t.getMessage());
                viewDialoque.hideDialog();
                Toast.makeText(PaymeroUserDetailsActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the Apcopay request with jnet as the final argument, then loads the returned link
     * through apcopayWebViewInit, which also allows popup windows.
     */
    private void getApcopay() {
        viewDialoque.showDialog();
        Log.d(TAG, "user_id: " + customerid);
        String paymerofirstName=firstname.getText().toString();
        String paymerolastName=lastname.getText().toString();
        String paymeroemail=email.getText().toString();
        String paymeromobile=mobile.getText().toString();
        String paymerocity=city.getText().toString();
        String paymeropostcode=postcode.getText().toString();
        String paymeroaddress=address.getText().toString();
        String upiid="jnet";
        retroApi.ApcopayPayment(customerid,amount,paymeroaddress,paymerofirstName,paymerolastName,paymeroemail,paymeromobile,paymerocity,paymeropostcode,upiid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                viewDialoque.hideDialog();
                if(response.isSuccessful())
                {
                    getSupportActionBar().hide();
                    scrollView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    Log.d(TAG, "Apcopay link: " + response.body());
                    apcopayWebViewInit(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure " + t.getMessage());
                viewDialoque.hideDialog();
                Toast.makeText(PaymeroUserDetailsActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the Rushpay request without postcode. Unlike the other WebView flows, the action bar
     * stays visible.
     */
    private void getRushpay() {
        viewDialoque.showDialog();
        Log.d(TAG, "user_id: " + customerid);
        String paymerofirstName=firstname.getText().toString();
        String paymerolastName=lastname.getText().toString();
        String paymeroemail=email.getText().toString();
        String paymeromobile=mobile.getText().toString();
        String paymerocity=city.getText().toString();
        String paymeropostcode=postcode.getText().toString();
        String paymeroaddress=address.getText().toString();
        retroApi.RushpayPayment(customerid,amount,paymeroaddress,paymerofirstName,paymerolastName,paymeroemail,paymeromobile,paymerocity).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                viewDialoque.hideDialog();
                if(response.isSuccessful())
                {
                    scrollView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    Log.d(TAG, "payG link: " + response.body());
                    webViewInit(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onFailure " + t.getMessage());
                viewDialoque.hideDialog();
                Toast.makeText(PaymeroUserDetailsActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Sets up the shared WebView and loads the payment link. It shows the dialog again, and
     * onPageFinished closes it. The bridge is added as AndroidFunction before loadUrl, so the
     * first page can already call doneClick.
     */
    private void webViewInit(String paymentLink) {
        viewDialoque.showDialog();
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(this);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(javaScriptInterface,"AndroidFunction");
        webView.setWebViewClient(new WebViewClient() {

            // Loads every clicked link inside this same WebView and returns true, so navigation
            // never leaves for an external browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG,  "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

            // Fires for each finished page, including ones reached by link clicks, and each time
            // closes the dialog opened in webViewInit.
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG,  "Finished loading URL: " + url);

                viewDialoque.hideDialog();
            }

            // Only logs the error; the dialog is closed only from onPageFinished.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG,  "Error: " + description);
            }
        });
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Wide viewport with overview mode scales pages out to fit the screen width, and zoom is
        // turned off so the user cannot change that scale.
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.loadUrl(paymentLink);
    }
    /**
     * Same setup as webViewInit, plus support for windows that the payment page opens through
     * JavaScript.
     */
    private void apcopayWebViewInit(String paymentLink) {
        viewDialoque.showDialog();
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(this);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(javaScriptInterface,"AndroidFunction");
        webView.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG,  "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                Log.i(TAG,  "Finished loading URL: " + url);

                viewDialoque.hideDialog();
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG,  "Error: " + description);
            }
        });
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        // Allows page scripts to open windows without a user gesture; with multiple-window support
        // turned on below, such opens reach onCreateWindow.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Popup windows opened by the payment page go into a new WebView inside mContainer
        WebChromeClient webChromeClient = new WebChromeClient(){
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The first WebView is hidden so the popup is the visible page.
                PaymeroUserDetailsActivity.this.webView.setVisibility(View.GONE);
                CookieManager.getInstance().setAcceptCookie( true );
                // Each popup gets its own WebView with JavaScript and multiple-window support, so
                // it can open further popups in the same way.
                WebView newWebView = new WebView(PaymeroUserDetailsActivity.this);
                newWebView.getSettings().setJavaScriptEnabled(true);
                newWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                newWebView.getSettings().setSupportMultipleWindows(true);
                newWebView.setVerticalScrollBarEnabled(false);
                newWebView.setHorizontalScrollBarEnabled(false);
                WebSettings webViewSettings = newWebView.getSettings();
                webViewSettings.setJavaScriptEnabled(true);
                webViewSettings.setAppCacheEnabled(true);
                webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webViewSettings.setSupportMultipleWindows(true);
                newWebView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Added to mContainer so the popup appears on screen before its content loads.
                PaymeroUserDetailsActivity.this.mContainer.addView(newWebView);
                // The WebViewTransport in resultMsg.obj receives the new view, and sendToTarget
                // tells the WebView to load the popup into it. Returning true reports that a
                // window was supplied.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        };
        // The WebView calls onCreateWindow only when multiple windows are supported; this is set
        // before loadUrl, so it covers the first page.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(paymentLink);
    }
    /**
     * Exposed to page JavaScript as AndroidFunction; only methods annotated with
     * JavascriptInterface can be called from the page.
     */
    public class JavaScriptInterface {
        Context mContext;
        JavaScriptInterface(Context c) {
            mContext = c;
        }
        /**
         * Called by page script, on a WebView background thread rather than the UI thread.
         */
        @JavascriptInterface
        public void doneClick()
        {

                // Posting to myHandler moves the activity start onto the main thread.
                myHandler.post(new Runnable()
                {
                    public void run()
                    {
                        Intent intent = new Intent(PaymeroUserDetailsActivity.this, ActivityDashboard.class);
                        // With CLEAR_TOP, if a dashboard instance is already in this task, the
                        // activities above it are removed and that instance is brought forward
                        // instead of stacking a new one on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });


        }
    }

}
