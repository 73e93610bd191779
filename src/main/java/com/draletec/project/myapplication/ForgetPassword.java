/*
 * Starts a password reset from a mobile number. send_otp, the button handler, checks the network
 * first and then the number's form. Only then does it show a wait dialog and ask the server to
 * validate the number for the "playsatta" app. A reply with Code "200" opens OtpVerfications with
 * the phone, a from value of 2 and the reply's dp_id, and closes this screen; any other reply
 * shows the server's message. Both the reply and the failure path hide the dialog before anything
 * else.
 */
package com.draletec.project.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot password: the server checks the mobile number and sends an OTP; the OTP screen then
 * leads to ResetPassword with the user's id.
 */
public class ForgetPassword extends AppCompatActivity {

    /**
     * The three fields are set in onCreate and used by send_otp, so send_otp must run only after
     * onCreate.
     */
    private TextInputEditText mobile_et;
    private ViewDialoque viewDialoque;
    private RetroApi retroApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        getSupportActionBar().hide();
        mobile_et = findViewById(R.id.forget_mobile_et);
        viewDialoque = new ViewDialoque(this);
        retroApi = RetroApp.api();
    }

    public void send_otp(View view) {
        // Trimmed so spaces around the number neither fail the check nor reach the server.
        String mobile = mobile_et.getText().toString().trim();
        // The checks run in order, so with no network the number is not checked and only the
        // internet message shows.
        if (!Validations.isNetworkAvailable(getApplicationContext())) {
            Snackbar.make(view, "PLEASE CHECK INTERNET!", Snackbar.LENGTH_LONG).show();
        } else if (!Validations.isValidMobile(mobile)) {
            Snackbar.make(view, "PLEASE ENTER VALID MOBILE", Snackbar.LENGTH_LONG).show();
        } else {
            viewDialoque.showDialog();
            retroApi.getValidateMobile(mobile, "playsatta").enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    viewDialoque.hideDialog();
                    try {
                        // An unsuccessful HTTP status is parsed from the error body the same way,
                        // so the Code field, not the status, decides; a null body or unreadable
                        // stream throws into the catch below.
                        JSONObject jsonObject = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
                        // optString gives an empty string when Code is missing, so such a reply
                        // takes the message branch rather than throwing.
                        if (jsonObject.optString("Code").equals("200")) {
                            Intent intent = new Intent(ForgetPassword.this, OtpVerfications.class);
                            intent.putExtra("phone", mobile);
                            intent.putExtra("from", 2);
                            // getString throws if data or dp_id is missing; the catch below then
                            // runs before startActivity, so the screen stays open with no message.
                            intent.putExtra("id", jsonObject.getJSONObject("data").getString("dp_id"));
                            startActivity(intent);
                            // Finishing here keeps this screen out of the back stack, so back from
                            // the OTP screen does not return to it.
                            finish();
                        } else {
                            Toast.makeText(ForgetPassword.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // Parse errors are only printed; the dialog is already hidden, so the user
                        // can tap again.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Retrofit calls onFailure for network or conversion errors; HTTP error codes
                    // reach onResponse instead.
                    viewDialoque.hideDialog();
                    Toast.makeText(ForgetPassword.this, "Connection Error!", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
