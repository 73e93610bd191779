/*
 * Reuses the wallet selection screen but fills its radio group from PaymeroBankSelection. On Next,
 * it starts PaymeroWalletActivity with the incoming extras plus BANK_CODE. The title is changed
 * after the parent's onCreate has set up the screen.
 */
package com.draletec.project.myapplication.paymero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Paymero net-banking step: the wallet selection screen over the server's bank list; the chosen bank goes
 * with the customer details to the payment screen.
 */
public class PaymeroBankSelectionActivity extends PaymeroWalletSelectionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Select Bank");
    }

    @Override
    public void BankSelectNext(View view) {
        // An empty code falls back to the parent's handling of Next. Otherwise the extras received
        // here, such as AMOUNT and the customer details, are copied and BANK_CODE is added, so the
        // payment screen takes its net-banking branch unless a UPI extra came along.
        if (wallet_code.isEmpty()) {
            super.BankSelectNext(view);
        } else {
            startActivity(new Intent(this, PaymeroWalletActivity.class).putExtras(getIntent()).putExtra("BANK_CODE", wallet_code));
            // Finishing here drops the bank list from the back stack, so Back on the payment
            // screen skips it.
            finish();
        }
    }

    @Override
    public void paymentGatewaList() {
        viewDialoque.showDialog();
        retroApi.PaymeroBankSelection().enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                viewDialoque.hideDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // This answer is judged by its "status" being "success", not by the Code that
                    // MorePage checks; the banks sit under data.banks.
                    if (jsonObject.optString("status").equals("success")) {
                        JSONArray banks = jsonObject.getJSONObject("data").getJSONArray("banks");
                        for (int i = 0; i < banks.length(); i++) {
                            RadioButton radioButton = new RadioButton(PaymeroBankSelectionActivity.this);
                            // Each button's id is its position in the list and its tag is the
                            // bank's code, while its text shows the name.
                            radioButton.setId(i);
                            radioButton.setText(banks.getJSONObject(i).getString("name"));
                            radioButton.setTag(banks.getJSONObject(i).getString("code"));
                            radio_group.addView(radioButton);
                        }
                    } else {
                        Toast.makeText(PaymeroBankSelectionActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                viewDialoque.hideDialog();
            }
        });
    }
}
