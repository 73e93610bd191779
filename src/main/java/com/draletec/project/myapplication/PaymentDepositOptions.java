/*
 * Asks the server for the gateways and adds one button for each, then sends a tap to that
 * gateway's deposit screen with the typed amount as an extra. The amount is read when a button is
 * tapped, not when the list loads.
 */
package com.draletec.project.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.draletec.project.myapplication.paymero.PaymeroUserDetailsActivity;
import com.draletec.project.myapplication.webservers.RetroApp;

import org.json.JSONArray;

/**
 * The deposit ways: one button for each gateway the server lists, opening its deposit screen with the amount.
 */
public class PaymentDepositOptions extends AppCompatActivity {

    private EditText amount_edt;
    private LinearLayout gateway_list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_deposit_options);
        getSupportActionBar().setTitle("Deposit");
        amount_edt = findViewById(R.id.edit_amount_deposit_options);
        gateway_list = findViewById(R.id.gateway_list);
        MorePage.load(this, RetroApp.api().GatewayStatus(), obj -> {
            JSONArray data = obj.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                // Read into a local on each pass, so each button's listener keeps its own gateway;
                // the button shows the entry's "name", while "gateway" chooses the screen.
                String gateway = data.getJSONObject(i).getString("gateway");
                Button button = new Button(this);
                button.setText(data.getJSONObject(i).getString("name"));
                button.setOnClickListener(v -> open(gateway));
                gateway_list.addView(button);
            }
        });
    }

    /** Opens the deposit screen of the gateway; every way but the deposit request takes the amount typed here. */
    private void open(String gateway) {
        String amount = amount_edt.getText().toString().trim();
        // Checked before the amount, so the deposit request opens even with the field empty; every
        // other gateway needs an amount that is not blank after trimming.
        if (gateway.equals("DepositMoney")) {
            startActivity(new Intent(this, DepositMoney.class));
        } else if (amount.isEmpty()) {
            Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
        } else if (gateway.equals("RupeeCod") || gateway.equals("RupeeNetBanking")) {
            // Both Rupee ways share one screen, and "requestfor" tells it which: RupeeCod sends
            // "cod" and RupeeNetBanking sends "netbanking".
            startActivity(new Intent(this, PaymentRupeeDeposit.class).putExtra("payment_amount", amount)
                    .putExtra("type", "deposit").putExtra("requestfor", gateway.equals("RupeeCod") ? "cod" : "netbanking"));
        } else if (gateway.equals("Yaarpay")) {
            startActivity(new Intent(this, PaymentYarDeposit.class).putExtra("payment_amount", amount));
        } else {
            // Any gateway name not matched above goes to the Paymero details screen, which gets
            // the amount and the gateway name.
            startActivity(new Intent(this, PaymeroUserDetailsActivity.class).putExtra("AMOUNT", amount).putExtra("GATEWAY", gateway));
        }
    }
}
