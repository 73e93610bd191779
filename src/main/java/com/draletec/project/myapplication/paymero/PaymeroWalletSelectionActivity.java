/*
 * Lets the user pick a payment wallet from a list sent by the server, then passes the choice to
 * the next payment screen. onCreate copies the customer details from the launching intent, builds
 * the Retrofit API and attaches the radio group's listener. It then calls paymentGatewaList, which
 * fills the group with one button per entry and tags each button with its code. Checking a button
 * stores that tag in wallet_code. BankSelectNext refuses to continue while wallet_code is empty;
 * otherwise it forwards the amount, the wallet code and the details to PaymeroWalletActivity and
 * closes this screen. retroInit must run before paymentGatewaList because the request uses
 * retroApi.
 */
package com.draletec.project.myapplication.paymero;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.R;
import com.draletec.project.myapplication.ViewDialoque;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PaymeroWalletSelectionActivity extends AppCompatActivity {
    private static final String TAG = "PaymeroWalletSel";
    /**
     * Empty means nothing is chosen yet. The listener sets it from the checked button's tag, and
     * BankSelectNext's emptiness check is its only guard.
     */
    String wallet_code = "";
    /**
     * Filled in onCreate from intent extras. getStringExtra yields null for any key the caller
     * left out, and that null is passed on unchanged.
     */
    String amount = "";
    String city = "";
    String postcode = "";
    String firstname = "";
    String lastname = "";
    String email = "";
    String mobile = "";
    String address = "";
    /**
     * Progress dialog shown while the wallet list loads and hidden in both callback paths.
     */
    ViewDialoque viewDialoque;
    RetroApi retroApi;
    RadioGroup radio_group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_wallet_selection);
        getSupportActionBar().setTitle("Select Wallet");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Keys must match what the launching screen puts. "AMOUNT" is upper case while the
        // customer fields use lower-case keys, and BankSelectNext reuses the same keys when
        // forwarding.
        amount = getIntent().getStringExtra("AMOUNT");
        firstname = getIntent().getStringExtra("firstname");
        lastname = getIntent().getStringExtra("lastname");
        email = getIntent().getStringExtra("email");
        mobile = getIntent().getStringExtra("mobile");
        city = getIntent().getStringExtra("city");
        postcode = getIntent().getStringExtra("postcode");
        address = getIntent().getStringExtra("address");
        viewDialoque = new ViewDialoque(this);
        // Must come before paymentGatewaList, which dereferences retroApi.
        retroInit();
        radio_group = findViewById(R.id.radio_group);
        radio_group.setOrientation(RadioGroup.VERTICAL);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids equal their position in the group
                RadioButton btn = (RadioButton) group.getChildAt(checkedId);
                // getTag returns the wallet code string stored when the button was built, and
                // String.valueOf turns it into the value BankSelectNext checks.
                wallet_code = String.valueOf(btn.getTag());
            }
        });
        // Runs after the listener is attached, so buttons added from the response are handled by
        // it.
        paymentGatewaList();
    }

    /**
     * Takes a View so it can act as a click handler.
     */
    public void BankSelectNext(View view) {
        if (!wallet_code.isEmpty()) {
            // Forwards every detail received plus the chosen WALLET_CODE. finish() then removes
            // this screen, so going back from the next screen skips it.
            Intent sif = new Intent(this, PaymeroWalletActivity.class);
            sif.putExtra("AMOUNT", amount);
            sif.putExtra("WALLET_CODE", wallet_code);
            sif.putExtra("firstname", firstname);
            sif.putExtra("lastname", lastname);
            sif.putExtra("email", email);
            sif.putExtra("mobile", mobile);
            sif.putExtra("city", city);
            sif.putExtra("address", address);
            sif.putExtra("postcode", postcode);
            startActivity(sif);
            finish();
        } else {
            Toast.makeText(this, "Please select your bank", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts an asynchronous request whose callbacks run later on the main thread. The expected
     * body is {"status":"success","data":{"banks":[{"name":...,"code":...}]}}; any other status
     * shows the server's "message" in a toast.
     */
    public void paymentGatewaList() {
        viewDialoque.showDialog();
        retroApi.PaymeroWalletList().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is hidden before parsing, so it also closes when the JSON is
                // malformed or missing (an error status has no body, read here as "null").
                viewDialoque.hideDialog();
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    Log.d(TAG, "onResponse: " + jsonObject);
                    if (jsonObject.optString("status").equals("success")) {
                        // Clears earlier buttons so a repeated load does not append duplicates,
                        // and ids restart at 0 to keep matching child positions.
                        radio_group.removeAllViews();
                        // getJSONObject and getJSONArray throw JSONException when "data" or
                        // "banks" is missing, which lands in the catch with the group already
                        // emptied. An entry lacking "name" or "code" stops the loop and keeps the
                        // buttons built before it. For example, three banks give buttons with ids
                        // 0, 1 and 2.
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("banks");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            RadioButton radioButton = new RadioButton(PaymeroWalletSelectionActivity.this);
                            radioButton.setId(i);
                            radioButton.setText(object.getString("name"));
                            radioButton.setTag(object.getString("code"));
                            radioButton.setTextSize(16f);
                            radioButton.setTypeface(null, Typeface.BOLD);
                            final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                            // A bottom margin of 16 pixels (setMargins takes pixels) separates the
                            // stacked buttons.
                            params.setMargins(0, 0, 0, 16);
                            radio_group.addView(radioButton, params);
                        }
                    } else {
                        // optString returns an empty string when the key is absent, so the toast
                        // can be blank.
                        Toast.makeText(PaymeroWalletSelectionActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed, and the user sees no message.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                viewDialoque.hideDialog();
                // Prefixing "" keeps a null message from reaching makeText, and the toast then
                // reads "null".
                Toast.makeText(PaymeroWalletSelectionActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void retroInit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only request and response lines, not headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Scalars is registered before Gson because Retrofit uses the first factory that can
        // convert a type. So Call<String> bodies arrive as raw text for the manual JSONObject
        // parsing, and other types fall through to the lenient Gson.
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
        retroApi = builder.create(RetroApi.class);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() ends the screen before the default up navigation runs.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Click handler that leaves without passing any selection on.
     */
    public void cancel(View view) {
        finish();
    }
}
