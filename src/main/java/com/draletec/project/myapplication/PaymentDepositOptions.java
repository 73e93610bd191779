package com.draletec.project.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.paymero.PaymeroUserDetailsActivity;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The deposit ways: one button for each gateway the server lists, opening its deposit screen with the amount.
 */
public class PaymentDepositOptions extends AppCompatActivity {

    private EditText amount_edt;
    private LinearLayout gateway_list;
    private ViewDialoque viewDialoque;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_deposit_options);
        getSupportActionBar().setTitle("Deposit");
        amount_edt = findViewById(R.id.edit_amount_deposit_options);
        gateway_list = findViewById(R.id.gateway_list);
        viewDialoque = new ViewDialoque(this);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        RetroApi retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(RetroApi.class);
        viewDialoque.showDialog();
        retroApi.GatewayStatus().enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                viewDialoque.hideDialog();
                try {
                    JSONObject obj = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
                    if (obj.optString("Code").equals("200")) {
                        JSONArray data = obj.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            String gateway = data.getJSONObject(i).getString("gateway");
                            Button button = new Button(PaymentDepositOptions.this);
                            button.setText(data.getJSONObject(i).getString("name"));
                            button.setOnClickListener(v -> open(gateway));
                            gateway_list.addView(button);
                        }
                    } else {
                        Toast.makeText(PaymentDepositOptions.this, obj.optString("message"), Toast.LENGTH_SHORT).show();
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

    /** Opens the deposit screen of the gateway; every way but the deposit request takes the amount typed here. */
    private void open(String gateway) {
        String amount = amount_edt.getText().toString().trim();
        if (gateway.equals("DepositMoney")) {
            startActivity(new Intent(this, DepositMoney.class));
        } else if (amount.isEmpty()) {
            Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
        } else if (gateway.equals("RupeeCod") || gateway.equals("RupeeNetBanking")) {
            startActivity(new Intent(this, PaymentRupeeDeposit.class).putExtra("payment_amount", amount)
                    .putExtra("type", "deposit").putExtra("requestfor", gateway.equals("RupeeCod") ? "cod" : "netbanking"));
        } else if (gateway.equals("Yaarpay")) {
            startActivity(new Intent(this, PaymentYarDeposit.class).putExtra("payment_amount", amount));
        } else {
            startActivity(new Intent(this, PaymeroUserDetailsActivity.class).putExtra("AMOUNT", amount).putExtra("GATEWAY", gateway));
        }
    }
}
