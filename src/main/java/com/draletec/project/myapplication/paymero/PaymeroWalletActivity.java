/*
 * Builds one Paymero request from the extras and the stored user id and shows the progress dialog
 * while it runs. The page it answers with is loaded into the web view that the parent hands to
 * open. A failed call only hides the dialog and prints the error.
 */
package com.draletec.project.myapplication.paymero;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.draletec.project.myapplication.ActivityWacGameWebView;
import com.draletec.project.myapplication.ViewDialoque;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Paymero payment: sends the customer details with the chosen wallet (WALLET_CODE), bank (BANK_CODE) or
 * UPI id (UPI) and shows the payment page the gateway answers with.
 */
public class PaymeroWalletActivity extends ActivityWacGameWebView {

    @Override
    protected void open(WebView webView) {
        ViewDialoque viewDialoque = new ViewDialoque(this);
        RetroApi retroApi = RetroApp.api();
        Intent in = getIntent();
        String dp_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
        String amount = in.getStringExtra("AMOUNT");
        String address = in.getStringExtra("address");
        String city = in.getStringExtra("city");
        String postcode = in.getStringExtra("postcode");
        String firstname = in.getStringExtra("firstname");
        String lastname = in.getStringExtra("lastname");
        String email = in.getStringExtra("email");
        String mobile = in.getStringExtra("mobile");
        Call<String> call;
        // UPI is tried first, then BANK_CODE, then the wallet branch. The order matters because
        // the bank screen copies every incoming extra, so a request can carry more than one. With
        // neither UPI nor BANK_CODE present, WALLET_CODE is read even if it is absent.
        if (in.hasExtra("UPI")) {
            call = retroApi.PaymeroUPI(dp_id, amount, address, city, postcode, firstname, lastname, email, mobile, in.getStringExtra("UPI"));
        } else if (in.hasExtra("BANK_CODE")) {
            call = retroApi.PaymeroNetBanking(dp_id, amount, address, city, postcode, firstname, lastname, email, mobile, in.getStringExtra("BANK_CODE"));
        } else {
            call = retroApi.PaymeroWallet(dp_id, amount, address, city, postcode, firstname, lastname, email, mobile, in.getStringExtra("WALLET_CODE"));
        }
        viewDialoque.showDialog();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                viewDialoque.hideDialog();
                try {
                    if (response.isSuccessful()) {
                        // A successful body is the payment page's address itself, loaded as given;
                        // it is not parsed as JSON.
                        webView.loadUrl(response.body());
                    } else {
                        // On a non-2xx answer only the error body is parsed, and its "message" is
                        // shown; an error body that is not JSON is printed instead.
                        Toast.makeText(PaymeroWalletActivity.this, new JSONObject(response.errorBody().string()).optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                viewDialoque.hideDialog();
                t.printStackTrace();
            }
        });
    }
}
