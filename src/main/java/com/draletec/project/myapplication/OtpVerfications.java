/*
 * Handles entry and server verification of a four-digit code sent to the phone number passed in
 * the launching intent. Four single-character fields move focus forward as each one is filled, and
 * a 60-second countdown keeps the resend label disabled. initComponent must build the Retrofit
 * client through initialize before it makes any request, and it sends a code at once when the
 * "sendOtp" extra is true. send joins the digits and calls the verify endpoint. A "200" reply
 * marks the contact status active in shared preferences and routes by the "from" extra: 1 goes to
 * the dashboard, 2 goes to password reset.
 */
package com.draletec.project.myapplication;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.pojo.OtpVerify;
import com.draletec.project.myapplication.pojo.ResendCode;
import com.draletec.project.myapplication.validations.Validations;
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

public class OtpVerfications extends AppCompatActivity {
    /**
     * Each field holds one digit of the code, in order; send reads them left to right and joins
     * them.
     */
    private EditText one_edt,two_edt,three_edt,four_edt;
    private ViewDialoque viewDialoque;
    TextView textView;
    private RetroApi retroApi;
    /**
     * Routing selector read from the intent extra "from" (default 0); initCom treats 1 as
     * dashboard, 2 as password reset, anything else as an error.
     */
    int from=0;
    private String phone;
    TextView lblResend, lblTimer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verfications);
        getSupportActionBar().hide();
        lblResend = findViewById(R.id.lblResend);
        lblTimer = findViewById(R.id.lblTimer);
        // Resend stays disabled until the countdown's onFinish enables it, so the user cannot ask
        // for another code within the first minute.
        lblResend.setEnabled(false);
        // The timer views are looked up just above, before this call, because onTick writes to
        // lblTimer.
        resendTimer();
        initComponent();
        // The watchers chain focus from field one to two to three to four; the fourth field has no
        // watcher, so focus stays there after the last digit.
        one_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
             // Checks the field's current length rather than the change counts, so a pasted single
             // character also advances focus, while clearing the field does not.
             if (one_edt.getText().toString().length()==1){
                 two_edt.requestFocus();
             }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        two_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (two_edt.getText().toString().length()==1){
                    three_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        three_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (three_edt.getText().toString().length()==1){
                    four_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    private void resendTimer() {
        // 60000 ms total with a tick every 1000 ms gives about one label update per second for a
        // minute.
        new CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Whole seconds left are shown after a fixed "00:" prefix, e.g. 45000 ms left
                // becomes "00:45 sec".
                lblTimer.setText("00:" +(millisUntilFinished / 1000)+" sec");

            }

            public void onFinish() {
                // When the countdown ends the timer label is removed from the layout, and the
                // resend label is enabled and recolored to show it can be tapped.
                lblTimer.setVisibility(View.GONE);
                lblResend.setEnabled(true);
                lblResend.setTextColor(Color.parseColor("#007F7F"));

            }
        }.start();
    }
    private void initComponent() {
        Intent intent=getIntent();
        phone=intent.getStringExtra("phone");
        from=intent.getIntExtra("from",0);
        boolean sendOtp=intent.getBooleanExtra("sendOtp",false);
        viewDialoque = new ViewDialoque(this);
        System.out.println("from"+from);
        one_edt=findViewById(R.id.otp_one);
        two_edt=findViewById(R.id.otp_two);
        three_edt=findViewById(R.id.otp_three);
        four_edt=findViewById(R.id.otp_four);
        textView=findViewById(R.id.text_phone);
        // initialize runs before initResend below because initResend uses retroApi, which is null
        // until initialize assigns it.
        initialize();
        if (sendOtp) {
            initResend(phone);
        }
    }
    //resend otp
    public void resend_coded(View view)
    {
        // Resend goes ahead only when the stored phone passes validation and a network is
        // available; otherwise the tap does nothing and shows no message.
        if (Validations.isValidString(phone) && Validations.isNetworkAvailable(getApplicationContext())){
            try {
                initResend(phone);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    private void initResend(String moblie) {
        // The progress dialog is shown before the request and hidden in both Retrofit callbacks.
        viewDialoque.showDialog();
        if (Validations.isValidString("playsatta",moblie))
        {
            try {
                // The first argument is the fixed string "playsatta", sent with the mobile number.
                // enqueue runs the call off the main thread, and Android Retrofit delivers the
                // callbacks back on the main thread, so the UI can be touched there.
                retroApi.resendCode("playsatta",moblie).enqueue(new Callback<ResendCode>() {
                    @Override
                    public void onResponse(Call<ResendCode> call, Response<ResendCode> response) {
                        viewDialoque.hideDialog();
                        System.out.println("dgdg :"+response);
                        if (response.isSuccessful())
                        {
                            ResendCode Mresponse;
                            Mresponse = response.body();
                            System.out.println(Mresponse.getCode());
                            // The server message is shown for any successful HTTP reply, whatever
                            // its code field holds; the "200" branch then shows the same message
                            // again.
                            Toast.makeText(OtpVerfications.this,Mresponse.getMessage(),Toast.LENGTH_SHORT).show();
                            // The success test is a string comparison of the body's code field
                            // with "200", separate from the HTTP status checked above.
                            if (Mresponse.getCode().equals("200"))
                            {
                                Mresponse.getRedata().getOtp();
                                Mresponse.getRedata().getDp_id();
                                Toast.makeText(OtpVerfications.this,Mresponse.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // Any non-2xx HTTP status gives the same generic connection toast; the
                            // error body is not read here.
                            Toast.makeText(getApplicationContext(),"Connection Error!",Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResendCode> call, Throwable t) {
                        viewDialoque.hideDialog();
                        t.printStackTrace();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    //okhttp
    private void initialize() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor log nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        Gson gson;
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept slightly malformed JSON from the server instead of
        // throwing.
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();
        // Retrofit tries converters in the order added, so plain String and primitive bodies go to
        // the scalars converter and other types fall through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        retroApi = retrofit.create(RetroApi.class);
    }
    //otp verification
    public void send(View view)
    {
        String one=one_edt.getText().toString().trim();
        String two=two_edt.getText().toString().trim();
        String three=three_edt.getText().toString().trim();
        String four=four_edt.getText().toString().trim();
        // Empty fields simply drop out of the join, e.g. "1", "2", "", "4" gives "124", so a short
        // code can still reach validation.
        String otpnumber=one+two+three+four;
        if (Validations.isNetworkAvailable(getApplicationContext()))
        {
            // The code is sent only when Validations.isValidString accepts both the joined code
            // and the phone; otherwise the user is asked to enter the code.
            if (Validations.isValidString(otpnumber,phone)){
                try {
                    // The dialog is shown here in send, and otpVerification's callbacks hide it.
                    viewDialoque.showDialog();
                    otpVerification(otpnumber,phone);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
               Snackbar.make(view,"Please enter otp",Snackbar.LENGTH_LONG).show();
            }
        }else {
            Snackbar.make(view,"Please Check internet connection!",Snackbar.LENGTH_LONG).show();
        }
    }
    private void otpVerification(String otp, String phone) {
        if (Validations.isValidString(otp,phone)) {
            try {
                // The arguments are passed as phone, then code, then the fixed "playsatta" string,
                // in the order the RetroApi verify method takes them.
                retroApi.verify(phone,otp,"playsatta").enqueue(new Callback<OtpVerify>() {
                    @Override
                    public void onResponse(Call<OtpVerify> call, Response<OtpVerify> response) {
                        System.out.println("dgdg :"+response);
                        if (response.isSuccessful()){
                            viewDialoque.hideDialog();
                            OtpVerify Mresponse;
                            Mresponse = response.body();
                            System.out.println(Mresponse.getCode());
                            Toast.makeText(OtpVerfications.this,Mresponse.getMessage(),Toast.LENGTH_SHORT).show();
                            if (Mresponse.getCode().equals("200"))
                            {
                                // On a "200" reply, the key "sp_emp_contact_status" is set to
                                // "Active" in the private "my_app" preferences file, so other
                                // screens can read it.
                                SharedPreferences sharedPreferences = getSharedPreferences("my_app",MODE_PRIVATE);
                                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("sp_emp_contact_status","Active");
                                // apply queues the write to disk in the background; commit then
                                // writes the same edits synchronously before routing.
                                editor.apply();
                                editor.commit();
                                Mresponse.getDpId();
                                // Routing happens only after the preference write, so the next
                                // screen already sees the active status.
                                initCom();
                            }
                        }
                        else{
                            viewDialoque.hideDialog();
                            try {
                                viewDialoque.hideDialog();
                                System.out.println("dsegfff");
                                // For a non-2xx reply the error body is parsed as JSON and its
                                // "message" field is toasted. A body that is not JSON, or that
                                // lacks that field, throws here and is only printed.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(OtpVerfications.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    }
                    @Override
                    public void onFailure(Call<OtpVerify> call, Throwable t) {
                        // A transport failure, such as no connection or a timeout, hides the
                        // dialog but shows the user nothing.
                        viewDialoque.hideDialog();
                        t.printStackTrace();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Chooses the next screen from the "from" extra read in initComponent; this screen closes only
     * when a next screen is actually started.
     */
    private void initCom() {
        if (from==1)
        {
            Intent dashboardIntent=new Intent(OtpVerfications.this,ActivityDashboard.class);
            // CLEAR_TOP with NEW_TASK clears any activities above an existing dashboard, so back
            // does not return to the verification flow.
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dashboardIntent);
            finish();
        }
        else if (from==2)
        {
            Intent intent=getIntent();
            // The reset flow needs an "id" extra from the launching intent; it is passed on
            // unchanged to ResetPassword.
            String id=intent.getStringExtra("id");
            System.out.println("id"+id);
            // Without a valid id the user gets a toast and stays on this screen, already verified.
            if (Validations.isValidString(id)) {
                Intent resetIntent = new Intent(OtpVerfications.this, ResetPassword.class);
                resetIntent.putExtra("id", id);
                startActivity(resetIntent);
                finish();
            }else {
                Toast.makeText(OtpVerfications.this,"SomeThing Went Wrong!",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(OtpVerfications.this,"Error!",Toast.LENGTH_SHORT).show();
        }
    }
}
