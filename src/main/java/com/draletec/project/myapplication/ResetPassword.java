/*
 * Sets a new password for the account whose id arrives as the "id" intent extra. conform checks
 * the network, that both fields match after trimming, and that the id is valid; then resetpass
 * sends the id and password through Retrofit. A reply with Code "200" opens the sign-in screen and
 * closes this one. Other replies and error bodies appear as toasts, and bad input as snackbars.
 */
package com.draletec.project.myapplication;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;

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

public class ResetPassword extends AppCompatActivity {

    /**
     * The new password and its confirmation; only their trimmed texts are compared and sent.
     */
    private TextInputEditText password_et_reset, conTextInputEditText;
    private String id;
    /**
     * Spinner dialog set up in initialize; the response handlers dismiss it.
     */
    private ProgressDialog progress;
    private RetroApi retroApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password);
        getSupportActionBar().hide();
        initComponent();
    }

    private void initComponent() {

        // Null when the extra is missing, which conform then treats as invalid.
        id = getIntent().getStringExtra("id");
        password_et_reset = findViewById(R.id.create_password_et_reset);
        conTextInputEditText = findViewById(R.id.conform_password_et_reset);
        initialize();
    }

    /**
     * Same Retrofit setup as the other screens: the scalars converter first so String calls return
     * raw body text, then lenient Gson.
     */
    private void initialize() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // the request carries the new password, so nothing of it is logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        retroApi = retrofit.create(RetroApi.class);
        progress = new ProgressDialog(this);
        progress.setMessage("Reset Password!.......");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    }


    /**
     * Click handler for the confirm button. The checks run in order: no network gives "Please
     * Check Network!", differing fields give "MisMatch Password!", and an invalid id gives
     * "Something went Wrong!". The request goes out only when all of them pass. Because both
     * fields are trimmed, "abc " matches "abc", and two empty fields also count as matching.
     */
    public void conform(View view) {

        String pass = password_et_reset.getText().toString().trim();
        String con = conTextInputEditText.getText().toString().trim();

        try {
            if (!Validations.isNetworkAvailable(getApplicationContext())) {
                Snackbar.make(view, "Please Check Network!", Snackbar.LENGTH_LONG).show();
            } else if (pass.equals(con)) {
                if (Validations.isValidString(id)) {
                    resetpass(id, pass);
                }else
                    Snackbar.make(view, "Something went Wrong!", Snackbar.LENGTH_LONG).show();
            } else
                Snackbar.make(view, "MisMatch Password!", Snackbar.LENGTH_LONG).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the network and id checks and returns silently if either fails, then posts the id
     * and password. A successful body goes to writePass; an error status shows the message field
     * of the JSON error body; a network failure is only logged.
     */
    private void resetpass(String id, String pass) {

        try {
            if (!Validations.isNetworkAvailable(getApplicationContext()))
                return;
            if (!Validations.isValidString(id))
                return;
            Call<String> call = retroApi.resetFPass(id, pass);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonresponse = response.body();
                            try {

                                writePass(jsonresponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            progress.dismiss();
                            System.out.println("dsegfff");
                            JSONObject jsonObject = null;
                            try {
                                if (response.errorBody() != null) jsonObject = new JSONObject(response.errorBody().string());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (jsonObject != null) Toast.makeText(ResetPassword.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        progress.dismiss();
                        try {
                            progress.dismiss();
                            System.out.println("dsegfff");
                            // errorBody can be null; the exception is caught together with JSON
                            // errors below.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(ResetPassword.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to sign-in only when Code equals "200". A reply such as {"Code":"400","message":"..."}
     * shows its message as a toast, and a missing Code becomes an empty string that takes the same
     * branch.
     */
    private void writePass(String response) {


        try {

            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");


            if (code.equals("200")) {


                sendToSignIn();
            } else {

                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * finish removes this screen, so pressing back from sign-in does not return to the reset form.
     */
    private void sendToSignIn() {
        startActivity(new Intent(ResetPassword.this, Sign_in.class));
        finish();
    }
}
