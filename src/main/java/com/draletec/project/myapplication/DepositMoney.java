/*
 * Lets a user top up a wallet in two ways: a deposit request sent to the server through
 * uploadImages, or an online payment through Razorpay Checkout whose outcome is reported back with
 * callRequestFundApi. On creation it builds the Retrofit client, fetches the balance for the id
 * stored in the my_app preferences, and fills the company spinner. Both paths require a
 * whole-number amount of at least 500. After a successful request a popup confirms it; dismissing
 * the popup clears the amount and opens the wallet report screen.
 */
package com.draletec.project.myapplication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.cont.Constants;
import com.draletec.project.myapplication.pojo.ImageClass;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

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

public class DepositMoney extends AppCompatActivity implements PaymentResultListener {
    /**
     * txtOnlineAmt holds the amount for online payment, separate from amount_edt_text, which the
     * deposit request uses.
     */
    EditText amount_edt_text,note_edit_text,txtOnlineAmt;
    TextView diposTextView;
    AppCompatSpinner appCompatSpinner;
    ArrayAdapter<String> arrayAdapter ;
    private ProgressDialog progress;
    private RetroApi retroApi;
    ViewDialoque viewDialoque;
    PopupWindow popupWindow;
    CoordinatorLayout linearLayout1;
    String enh,encodedImage;
    /**
     * Set in pressRechargeWallet only after the 500 check and read by startPayment, so it holds
     * the last accepted online amount in rupees.
     */
    int payment_amount;
    Bitmap bitmap;
    TextView upload_images;
    ImageView upload_image,imageView;
    /**
     * mobile_no is filled from preferences in startPayment and stays empty before then.
     */
    String mobile_no="",note="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        getSupportActionBar().hide();
        // Prepares Checkout ahead of time so startPayment can open it later.
        Checkout.preload(this);
        txtOnlineAmt = findViewById(R.id.txtOnlineAmt);
        // Created before any request so that uploadImages and callRequestFundApi can show and hide
        // the loading dialog.
        viewDialoque=new ViewDialoque(DepositMoney.this);
        initComponent();

        // The selection is only printed here; deposit reads the selected item itself when the
        // button is pressed.
        appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String name=adapterView.getItemAtPosition(i).toString();
                System.out.println(name);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
    private void initComponent() {
        // sp_emp_id serves as the id for the wallet lookup; if it is absent, getWallet skips the
        // request and the balance shows 0.0.
        SharedPreferences preferences=getSharedPreferences("my_app",MODE_PRIVATE);
        String companyId=preferences.getString("sp_emp_id",null);
        String companyName=preferences.getString("sp_emp_name",null);
        amount_edt_text = findViewById(R.id.edit_amount_edt_deposit);
        diposTextView =  findViewById(R.id.wallet_text_v_deposit);
        appCompatSpinner = findViewById(R.id.sp_companies);
        linearLayout1 = findViewById(R.id.co_ordinator_lau);
        note_edit_text = findViewById(R.id.edit_note_tv);
        // initialize has to come before getWallet, because the wallet request goes through
        // retroApi.
        initialize();

        getWallet(companyId);
        setSpinner();
        initialize();
        getWallet(companyId);
        setSpinner();


    }
    private void setSpinner() {
        // The entries come from Constants.drop_down_for_payments, and deposit sends whichever one
        // is selected as the company.
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, Constants.drop_down_for_payments);
        appCompatSpinner.setAdapter(arrayAdapter);
    }
    private void getWallet(String companyId) {
        // Shows 0.0 first, so the field has a value even when the id is rejected or the request
        // fails.
        diposTextView.setText("0.0");
        if (Validations.isValidString(companyId)){
            try {
                initCallWallet(companyId);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void initCallWallet(String companyId) {
        {
            try {
                retroApi.getWallet(companyId).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        System.out.println(response);
                        // Replies with a body go to wallet; the other branches only try to toast a
                        // server message from the error body and then log.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                Log.i("onSuccess", response.body().toString());
                                String jsonresponse = response.body();
                                try {
                                    wallet(jsonresponse);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                System.out.println("dsegfff");
                                JSONObject jsonObject = null;
                                try {
                                    // Retrofit sets errorBody only on unsuccessful responses, so
                                    // in this branch it is normally null and no toast is shown.
                                    if (response.errorBody() != null) jsonObject = new JSONObject(response.errorBody().string());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (jsonObject != null) Toast.makeText(DepositMoney.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.i("onEmptyResponse", "Returned empty response");
                            }
                        } else {
                            try {
                                System.out.println("dsegfff");
                                // A non-2xx reply is expected to carry JSON with a message; a
                                // missing body or bad JSON is caught and only printed.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                Toast.makeText(DepositMoney.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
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

    }
    private void wallet(String jsonresponse) {
        try {
            JSONObject root = new JSONObject(jsonresponse);
            String response = root.optString("Code");

            // Code is compared as text, so only "200" leads to the balance; any other or missing
            // Code shows the server message.
            if (response.equals("200")){
                // optString returns an empty string when data is absent, and sendToWallet then
                // reports that no balance was found.
                String data = root.optString("data");
                System.out.println(data);
                sendToWallet(data);

            }else {

                Toast.makeText(this, ""+root.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private void sendToWallet(String data) {
        System.out.println(data);
        // Only data that passes Validations.isValidString is stored under sp_wallet and shown;
        // otherwise the stored balance is left as it was.
        if (Validations.isValidString(data)){
            SharedPreferences.Editor editor=getSharedPreferences("my_app",MODE_PRIVATE).edit();
            editor.putString("sp_wallet",data);
            editor.apply();
            editor.commit();
            diposTextView.setText(data);
        }else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void cancel(View view) {
        finish();
    }

    public void deposit(View view) {
        SharedPreferences prefs1=getSharedPreferences("my_app",MODE_PRIVATE);
        // fId and mobile are null when the preferences lack them, and they are passed on
        // unchanged.
        String fId=prefs1.getString("sp_emp_id",null);
        String mobile=prefs1.getString("sp_emp_contact",null);
        String amount = amount_edt_text.getText().toString().trim();
        String note_s = note_edit_text.getText().toString().trim();
        String company=appCompatSpinner.getSelectedItem().toString().trim();
        String currentDate = Constants.getDate();
        String type = "Deposit";
        String message="Deposited Amount should be greater than or equal to 500!";
        // An invalid amount and one below 500 get the same message. parseInt expects digits only:
        // "750" passes and goes to uploadImages, while "499" shows the toast.
        if (Validations.isValidString("Deposit",amount)){
            if (Integer.parseInt(amount) >= 500) {
                try {
                    uploadImages(note_s,company,type,fId,mobile,currentDate,amount);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
        }
    }

    public void back(View view) {
        finish();
    }

    private void uploadImages(final String note, final String company, final String type, final String fId,String mobile, final String currentDate,String amount){
        try {
            // The call object is built before the dialog is shown, so an exception while building
            // it leaves no dialog open.
            final Call<ImageClass> imagesCall = retroApi.uploadImage(note, company, type, fId, mobile, currentDate, amount);
            viewDialoque.showDialog();
            imagesCall.enqueue(new Callback<ImageClass>() {
                @Override
                public void onResponse(Call<ImageClass> call, Response<ImageClass> response) {
                    System.out.println("dgdg" + response);
                    // Hiding the dialog before the body is checked closes it on both success and
                    // error replies.
                    viewDialoque.hideDialog();
                    if (response.isSuccessful() && response.body() != null) {
                        viewDialoque.hideDialog();
                        ImageClass imageClass = response.body();
                        System.out.println("test" + imageClass.getCode());
                        // Shows the confirmation popup and also toasts the server's response text.
                        showPopup(imageClass.getResponse());
                        Toast.makeText(DepositMoney.this, imageClass.getResponse(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Error responses, and a success with no content, carry no parsed body
                        String errorText = response.body() != null ? response.body().getResponse() : response.message();
                        Toast.makeText(DepositMoney.this, errorText, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ImageClass> call, Throwable t) {
                    System.out.println(t.getMessage());
                    // The dialog is also closed on network failure, and the failure message is
                    // shown to the user.
                    viewDialoque.hideDialog();
                    Toast.makeText(DepositMoney.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void showPopup(final String responses) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Anchored to linearLayout1, which initComponent looks up, so it has to run after
        // initComponent. The popup's own text is fixed, and responses is only carried on to
        // initClears for its toast.
        final View layout = inflater.inflate(R.layout.my_dialogues, null);
        final Button button = (Button) layout.findViewById(R.id.buttonOk_d);
        final ImageView image_v_show_pop_up = (ImageView) layout.findViewById(R.id.image_v_show_pop_up_d);
        final TextView success_Text_disogic = (TextView) layout.findViewById(R.id.success_text_dialogue_d);
        final TextView text_success_Id = (TextView) layout.findViewById(R.id.text_success_id_d);
        success_Text_disogic.setText("Deposit Request");
        text_success_Id.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The popup is dismissed before initClears runs, so it is gone before the activity
                // finishes.
                initClears(responses);
            }
        });

    }

    private void initClears(String responses) {
        amount_edt_text.setText("");
        Toast.makeText(this, responses, Toast.LENGTH_SHORT).show();
        final Handler handler = new Handler();
        // After 300 ms WalletsReport starts and this activity finishes, so Back does not return to
        // the filled deposit form.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DepositMoney.this,WalletsReport.class);
                startActivity(intent);
                finish();
            }
        },300);

    }
    private void initialize() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE means the interceptor logs nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The first converter that can handle a type wins: Call<String> methods get raw text from
        // the scalars converter, and ImageClass is parsed by Gson.
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
                .create(RetroApi.class);
    }

    /**
     * Rebuilds the client, fetches the balance again and resets the spinner.
     */
    public void update(View view) {
        initComponent();
    }

    public void pressRechargeWallet(View view) {
        // An empty field and an amount below 500 get the same toast; for example, "500" passes and
        // startPayment then charges 50000 paise.
        if (!txtOnlineAmt.getText().toString().isEmpty()){
            payment_amount = Integer.parseInt(txtOnlineAmt.getText().toString().trim());
            if (payment_amount >= 500) {

                startPayment();
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to 500!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, "Deposited Amount should be greater than or equal to 500!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Recharge wallet by online payment
     */
    private void startPayment() {

        SharedPreferences prefs1=getSharedPreferences("my_app",MODE_PRIVATE);
        mobile_no=prefs1.getString("sp_emp_contact",null);
        String name=prefs1.getString("sp_emp_name",null);

        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setKeyID("YOUR_RAZORPAY_KEY_ID");
        co.setImage(R.mipmap.ic_launcher);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "playsatta");

            options.put("currency", "INR");
            // Checkout takes the amount in the smallest currency unit, so rupees are multiplied by
            // 100: 750 becomes 75000 paise.
            options.put("amount", payment_amount * 100);

            JSONObject preFill = new JSONObject();
            preFill.put("name", name);
            preFill.put("contact", mobile_no);

            options.put("prefill", preFill);
            JSONObject theme = new JSONObject();
            theme.put("color", "#553A86");

            options.put("theme", theme);
            // The payment outcome comes back through onPaymentSuccess or onPaymentError, because
            // this activity implements PaymentResultListener.
            co.open(activity, options);
        } catch(JSONException e) {
            // A JSONException while building the options stops before open, so no checkout screen
            // appears.
            Toast.makeText(activity, "Error in starting Razorpay Checkout", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        Toast.makeText(this, "Online Transaction successful", Toast.LENGTH_SHORT).show();
        // s is the payment id Checkout returns on success, and it is sent to the server with
        // status Success.
        callRequestFundApi(s,"Success");

    }

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, "PaymentError : "+s, Toast.LENGTH_SHORT).show();
        // On error there is no payment id, so an empty one is sent with status Failed; the error
        // code i is not forwarded.
        callRequestFundApi("","Failed");

    }

    private void callRequestFundApi(String s, String status) {
        viewDialoque.showDialog();
        SharedPreferences prefs1=getSharedPreferences("my_app",MODE_PRIVATE);
        String fId=prefs1.getString("sp_emp_id",null);
        String mobile=prefs1.getString("sp_emp_contact",null);
        // The amount sent is the field's current text in rupees, not the paise value given to
        // Checkout.
        String amount = txtOnlineAmt.getText().toString().trim();
        String currentDate = Constants.getDate();
        retroApi.RazorPayRequest(fId,currentDate,amount,"",status,s).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                viewDialoque.hideDialog();
                try {
                    // String.valueOf turns a null body into "null", which fails to parse and ends
                    // in the JSONException catch, after the dialog is already hidden.
                    JSONObject obj = new JSONObject(String.valueOf(response.body()));
                    Log.d("RESPONSE", "onResponse: "+obj);
                    // getInt accepts 200 as a number or a numeric string. The popup appears only
                    // for a reported Success, so a Failed report answered with Code 200 shows
                    // nothing.
                    if (obj.getInt("Code")==200){
                        if (status.equals("Success")){
                            showPopup("Request send");
                        }
                    }else {
                        Toast.makeText(DepositMoney.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                viewDialoque.hideDialog();
                Toast.makeText(DepositMoney.this, "onFailure : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
