package com.draletec.project.myapplication.paymero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.R;
import com.draletec.project.myapplication.ViewDialoque;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Paymero payment: sends the customer details with the chosen wallet (WALLET_CODE), bank (BANK_CODE) or
 * UPI id (UPI) and shows the payment page the gateway answers with.
 */
public class PaymeroWalletActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_game_view);
        getSupportActionBar().hide();
        WebView webView = findViewById(R.id.web_course_e_jodi);
        ViewDialoque viewDialoque = new ViewDialoque(this);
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
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setWebViewClient(new WebViewClient());
                        webView.loadUrl(response.body());
                    } else {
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

    public void back(View view) {
        finish();
    }
}
