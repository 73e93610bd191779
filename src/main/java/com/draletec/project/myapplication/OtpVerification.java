/*
 * Simulates code confirmation on a timer instead of a server call in the flow it starts. It reads
 * the phone, the code and the app and name extras from the launching intent. When the phone is
 * valid it schedules three delayed main-thread steps: at 2 s it fills the digit fields and shows a
 * progress dialog, at 3.5 s it changes the dialog message, and at 4.5 s it routes by the "from"
 * extra and dismisses the dialog. Routing matches the sibling screen: 1 goes to the dashboard with
 * the user extras, 2 goes to password reset with an "id" extra.
 */
package com.draletec.project.myapplication;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OtpVerification extends AppCompatActivity {
    private EditText otp1TV,otp2TV,otp3TV,otp4TV;
    private ProgressDialog progressDialog;
    private RetroApi retroApi;
    int from;
    private String phone;
    /**
     * Numeric form of the code from the "otp" extra; it stays 0 if the parse below is skipped.
     */
    int otp ;
    private Intent receivedIntent;
    private String app;
    private String email;
    private String name;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        getSupportActionBar().hide();
        initComponent();
    }
    private void initComponent() {
        Intent intent=getIntent();
        from=intent.getIntExtra("from",0);
        phone=intent.getStringExtra("phone");
        // requireNonNull throws if the "otp" extra is missing, and parseInt throws on non-numeric
        // text, so either would crash onCreate. Below API 19 the parse is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            otp=Integer.parseInt(Objects.requireNonNull(intent.getStringExtra("otp")));
        }
        app=intent.getStringExtra("app");
        name=intent.getStringExtra("name");
        System.out.println("app"+app);
        System.out.println("name"+name);
        otp1TV=findViewById(R.id.otp_one);
        otp2TV=findViewById(R.id.otp_two);
        otp3TV=findViewById(R.id.otp_three);
        otp4TV=findViewById(R.id.otp_four);
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Sending Otp request...");
        // The timed sequence starts only for a phone that passes Validations.isValidMobile;
        // otherwise the screen stays idle with empty fields.
        if (Validations.isValidMobile(phone)){
            proceeBooking(phone,app);
        }
    }
    private void proceeBooking(final String phone, final String app) {
        // All three delays are measured from this call, not from each other: 2000, 3500 and 4500
        // ms after scheduling.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               // Skips filling the fields and showing the dialog if the activity is already
               // closing.
               if (isFinishing()) return;
               printOTP();
                progressDialog.show();
            }
        },2000);
        final Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage("Otp Validate successfully...");
            }
        },3500);
        final Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The final step also checks isFinishing, so it does not start another screen
                // after the user has left this one.
                if (isFinishing()) return;
                progressDialog.setMessage("Otp Validate successfully...");
                DashBoardAct(phone,app);
                // The dialog is dismissed right after startActivity, before this activity is
                // actually torn down.
                progressDialog.dismiss();
            }
        },4500);
    }
    private void DashBoardAct(String phone, String app) {
        // Routing needs both the phone and the app extra to pass validation; any exception while
        // routing is only printed.
        if (Validations.isValidString(phone,app))
        {
            try {
                initCom(phone,app,otp);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    private void initCom(String phone, String app, int otp) {
        if (from==1)
        {

            Intent dashboardIntent=new Intent(OtpVerification.this,ActivityDashboard.class);
            // The dashboard receives the app, email, name and phone extras, so it can show the
            // user's details without another lookup.
            dashboardIntent.putExtra("app",app);
            dashboardIntent.putExtra("email",email);
            dashboardIntent.putExtra("name",name);
            dashboardIntent.putExtra("phone",phone);
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dashboardIntent);
            finish();
        }
        else if (from==2)
        {
            Intent intent=getIntent();
            String id=intent.getStringExtra("id");
            System.out.println("id"+id);
            if (Validations.isValidString(id))
            {
                Intent resetIntent=new Intent(OtpVerification.this,ResetPassword.class);
                resetIntent.putExtra("id",id);
                startActivity(resetIntent);
                finish();
            }else {
                Toast.makeText(OtpVerification.this,"SomeThing Went Wrong!",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(OtpVerification.this,"Error!",Toast.LENGTH_SHORT).show();
        }
    }
    private void printOTP() {
        // The int is turned back into text, so leading zeros are lost, e.g. a code of 0421 becomes
        // "421" and fills only the first three fields.
        String otp= String.valueOf(getOTP());
        // Four or more digits fill all four fields with the first four characters, e.g. 123456
        // shows 1, 2, 3, 4; shorter codes fill only as many fields as there are digits.
        if (otp.length()>=4){
            otp1TV.setText(String.valueOf(otp.charAt(0)));
            otp2TV.setText(String.valueOf(otp.charAt(1)));
            otp3TV.setText(String.valueOf(otp.charAt(2)));
            otp4TV.setText(String.valueOf(otp.charAt(3)));
        }else if (otp.length()==3){
            otp1TV.setText(String.valueOf(otp.charAt(0)));
            otp2TV.setText(String.valueOf(otp.charAt(1)));
            otp3TV.setText(String.valueOf(otp.charAt(2)));
        }else if (otp.length()==2){
            otp1TV.setText(String.valueOf(otp.charAt(0)));
            otp2TV.setText(String.valueOf(otp.charAt(1)));
        }else {
            // With one character, e.g. the default 0, only the first field is filled.
            otp1TV.setText(String.valueOf(otp.charAt(0)));
        }
    }
    private int getOTP(){
        return otp;
    }

    //okhttp
    private void initialize() {
        // Builds the Retrofit client with the same settings as the sibling screen: a logger set to
        // NONE, lenient Gson, and the scalars converter tried before Gson.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        Gson gson;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        retroApi = retrofit.create(RetroApi.class);
        // Replaces the progress dialog with a spinner-style one that has a different message.
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Sending Data!.......");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }
}
