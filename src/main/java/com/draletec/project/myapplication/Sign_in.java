/*
 * Signs a user in by mobile number and password. Login_sign_in, a click handler, reads the two
 * fields, runs the Validations checks, shows a progress dialog and passes the values to initCall.
 * initCall sends them with a device id and the status flag through the Retrofit interface that
 * initialize builds, then picks an outcome from the reply's code and message. On success it saves
 * profile values in "my_app" preferences and opens the dashboard. A reply saying the user is
 * logged in on another device offers a retry with status "Yes", and an unverified number opens OTP
 * verification. The user, password and status fields are shared by the click handler, the callback
 * and the retry dialog.
 */
package com.draletec.project.myapplication;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.pojo.LoginResponse;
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

public class Sign_in extends AppCompatActivity {

    private EditText phone_et, country_code_et;
    private TextInputEditText password_et;
    private RetroApi retroApi;
    ViewDialoque viewDialoque;
    private String[] flags;
    private TextView textView;
    /**
     * user and password keep the last submitted credentials so the retry dialog can resend them.
     * status starts as "No" and becomes "Yes" only in the retry dialog's OK handler. Nothing sets
     * it back, so later logins from this activity also send "Yes".
     */
    String user, password, status = "No";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);


        // This assumes the theme supplies an action bar, because getSupportActionBar returns null
        // when there is none.
        getSupportActionBar().hide();

        // initComponent must run before any click, since retroApi and viewDialoque stay null until
        // initialize and the dialog setup have run.
        initComponent();

    }

    private void initComponent() {
        // Email_edt is declared lower in the class, at the field after initialize. Java allows a
        // field to be used before its declaration.
        Email_edt = (TextInputEditText) findViewById(R.id.sign_in_email_et);
        password_et = (TextInputEditText) findViewById(R.id.sign_in_password_et);

        // A single dialog instance is shared: Login_sign_in shows it and the initCall paths hide
        // it.
        viewDialoque = new ViewDialoque(this);

        initialize();

    }


    //initialize

    private void initialize() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs request and response lines with body sizes, but not headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // Lenient parsing lets Gson accept JSON that is not strictly well formed.
        Gson gson = new GsonBuilder().setLenient().create();

        // Retrofit tries converter factories in the order they are added. Scalars handles String
        // and primitive types first, and Gson handles other types such as LoginResponse.
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build().create(RetroApi.class);

    }


    private TextInputEditText Email_edt;


    /**
     * The View parameter lets this run as a click handler and anchors each Snackbar. Checks run in
     * order (network, non-empty, then isValidMobile) and the first failure picks the message. For
     * example, blank fields with a connection show "FIELDS CAN'T BE EMPTY!!".
     */
    public void Login_sign_in(View view) {
        String email = Email_edt.getText().toString().trim();
        String pass = password_et.getText().toString().trim();
        try {
            if (Validations.isNetworkAvailable(getApplicationContext())) {
                if (Validations.isValidString(email, pass)) {

                    if (Validations.isValidMobile(email)) {
                        // Storing these before the request lets the "another device" retry reuse
                        // them without reading the fields again.
                        user = email;
                        password = pass;
                        viewDialoque.showDialog();
                        initCall(email, pass);

                    } else {

                        Snackbar.make(view, "PLEASE ENTER VALID MOBILE", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(view, "FIELDS CAN'T BE EMPTY!!", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(view, "PLEASE CHECK INTERNET!", Snackbar.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These parameters hide the fields of the same names, so the retry passes the stored field
     * values back in.
     */
    private void initCall(String user, String password) {
        String device_id = Validations.getMacAddress();
        try {
            // The device id must pass the same string check as the credentials. If not, the dialog
            // is hidden and a generic toast shown without any request.
            if (Validations.isValidString(user, password, device_id)) {
                System.out.println("ege" + user);

                // enqueue sends the request on a background thread, and on Android Retrofit
                // delivers the callbacks on the main thread, so they can update the UI.
                retroApi.getSign_in(user, password, "21.5", "playsatta", device_id, status).enqueue(new Callback<LoginResponse>() {

                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                        if (response.isSuccessful()) {
                            viewDialoque.hideDialog();


                            if (response.body() != null) {
                                LoginResponse responce = response.body();
                                Log.i("onSuccess", responce.getMessage());
                                // Code and message must both match exactly. A "200" code with any
                                // other message drops to the final else and is only toasted.
                                if (responce.getCode().equals("200") && responce.getMessage().equals("SUCCESS!")) {
                                    String dp_id = responce.getDetail().getCwId();
                                    System.out.println("dp_id" + dp_id);
                                    String dp_name = responce.getDetail().getName();
                                    String dp_pro = responce.getDetail().getProfilePhoto();
                                    String dp_mobile = responce.getDetail().getMobile();
                                    String dp_password = responce.getDetail().getPassword();


                                    // The saved profile is read back later through these keys.
                                    // "userlogin" marks the session, and any stored "sp_password"
                                    // entry is removed.
                                    SharedPreferences preferences = getSharedPreferences("my_app", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("sp_emp_id", dp_id);
                                    editor.putBoolean("userlogin", true);
                                    editor.putString("sp_emp_name", dp_name);
                                    editor.putString("sp_emp_contact", dp_mobile);
                                    editor.putString("sp_emp_contact_status", "Active");
                                    editor.remove("sp_password");
                                    editor.putString("sp_user_pro", dp_pro);
                                    editor.putString("sp_empemail", user);
                                    editor.putBoolean("show_banner", true);
                                    editor.apply();
                                    editor.commit();
                                    // finish takes sign-in off the back stack, so Back from the
                                    // dashboard does not return here.
                                    Intent intent = new Intent(Sign_in.this, ActivityDashboard.class);
                                    intent.putExtra("dp_id", dp_id);
                                    intent.putExtra("name", dp_name);
                                    intent.putExtra("mobile",dp_mobile);
                                    startActivity(intent);
                                    finish();
                                } else if (responce.getCode().equals("400") && responce.getMessage().equals("You Already Login Into Another Device")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Sign_in.this);
                                    builder.setMessage("You logged in with another device. If you want to continue press Ok.");
                                    builder.setTitle("Logged in with another device");
                                    // Pressing OK sends the same credentials again with status
                                    // "Yes". The progress dialog is not shown again for this
                                    // retry.
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // retry the login, this time taking over the other device's session
                                            status = "Yes";
                                            initCall(user, password);

                                        }
                                    });
                                    // Cancel has no listener, so it only dismisses the dialog and
                                    // leaves status at "No".
                                    builder.setNeutralButton("Cancel", null);
                                    AlertDialog log = builder.create();
                                    // This stops an outside tap from dismissing the choice. The
                                    // Back key is not covered by this setting.
                                    log.setCanceledOnTouchOutside(false);
                                    log.show();

                                } else if (responce.getCode().equals("400") && responce.getMessage().equals("Your Mobile Number Is Not Verified!")) {
                                    Toast.makeText(Sign_in.this, responce.getMessage(), Toast.LENGTH_LONG).show();
                                    // A contact saved by an earlier successful login takes
                                    // priority over the typed value. For example, with no saved
                                    // contact, the entered number is passed on.
                                    SharedPreferences prefs = getSharedPreferences("my_app", MODE_PRIVATE);
                                    String a = prefs.getString("sp_emp_contact", null);
                                    String phone_number="";
                                    if (a == null) {
                                      phone_number=user;
                                    }else{
                                       phone_number=a;
                                    }
                                    // This activity stays open here, unlike on success, so Back
                                    // from verification returns to sign-in.
                                    Intent intent = new Intent(Sign_in.this, OtpVerfications.class);
                                    intent.putExtra("phone", phone_number);
                                    intent.putExtra("from",1);
                                    intent.putExtra("sendOtp", true);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(Sign_in.this, responce.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // A successful reply with no body tries to read errorBody as JSON
                                // with a "message" field. Any failure there is only printed before
                                // the log line.
                                viewDialoque.hideDialog();
                                try {
                                    viewDialoque.hideDialog();
                                    System.out.println("dsegfff");

                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Toast.makeText(Sign_in.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();


                                }
                                Log.i("onEmptyResponse", "Returned empty response");
                            }
                        } else {
                            viewDialoque.hideDialog();
                            try {
                                viewDialoque.hideDialog();
                                System.out.println("dsegfff");

                                // An error status expects a JSON error body. For example,
                                // {"message":"Wrong password"} shows "Wrong password" as a toast.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(Sign_in.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();


                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }


                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        // On a network or conversion failure the dialog is hidden and the stack
                        // trace printed, with no message shown to the user.
                        viewDialoque.hideDialog();
                        t.printStackTrace();

                    }
                });
            } else {
                viewDialoque.hideDialog();
                Toast.makeText(Sign_in.this, "Something Went Wrong!", Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sign_up(View view) {
        // Finishing here means Back from sign-up does not return to sign-in.
        startActivity(new Intent(Sign_in.this, Sign_Up.class));
        finish();
    }

    public void forget_password(View view) {
        // Sign-in stays open here, so Back from the password screen returns to it.
        startActivity(new Intent(Sign_in.this, ForgetPassword.class));
    }
}
