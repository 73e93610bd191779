/*
 * Collects the payer's contact details for a rupee deposit or withdrawal and submits them to the
 * server through Retrofit. onCreate runs its steps in a fixed order: build the API client, read
 * the amount, request kind and type from the launching Intent and the user id from the "my_app"
 * preferences, bind the views, then set labels and attach click handlers. Type "deposit" with
 * requestfor "cod" is sent with sendDepositCod, while "deposit" with any other requestfor is sent
 * with sendDepositNetbanking. Any other type is sent with sendDepositCod, carrying that type. A
 * reply whose JSON "Code" is 200 leads to the dashboard (cash on delivery, or COD) or to
 * PaymentRupeeRedirectUrl (net banking); any other reply shows a toast and closes the screen.
 */
package com.draletec.project.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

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

public class PaymentRupeeDeposit extends AppCompatActivity {

    ImageView img_back;
    TextView btn_txt;

    private RetroApi retroApi;

    TextInputEditText firstname;
    TextInputEditText lastname;
    TextInputEditText city;
    TextInputEditText address;
    TextInputEditText postcode;
    TextInputEditText email;
    TextInputEditText mobile;
    LinearLayout depositBtn;
    TextView text_v;

    /**
     * dp_id comes from the "sp_emp_id" preference and is null when that key was never stored;
     * amount, requestfor and type are Intent extras and are null when the caller omits them.
     */
    String dp_id;
    String amount;
    String requestfor;
    String type;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rupeepay_cod);
        // initialize must run before componentProcess, which may call retroApi for the net-banking
        // prefill, and getObjectsFromInterface must run before componentProcess and EventManager,
        // which both use the bound views.
        this.initialize();
        this.getIntentDatas();
        this.getObjectsFromInterface();
        getSupportActionBar().hide();
        this.componentProcess();
        this.EventManager();
    }

    private  void initialize (){

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log no requests or responses.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient  client = new  OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Converter factories are tried in the order they are added, so the scalars converter
        // takes every Call<String> and hands back the raw body text, which the callbacks then
        // parse with org.json; the lenient Gson converter only handles non-String types.
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(RetroApi.class);

    }


    /**
     * componentProcess calls type.equals and, for deposits, requestfor.equals, so the launching
     * Intent must carry both the "type" and "requestfor" extras.
     */
    private  void getIntentDatas(){
        Intent getIntent = this.getIntent();
        this.amount = getIntent.getStringExtra("payment_amount");
        this.requestfor = getIntent.getStringExtra("requestfor");
        this.type = getIntent.getStringExtra("type");
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        dp_id = sharedPreferences.getString("sp_emp_id", null);
    }

    private  void getObjectsFromInterface(){
        img_back=(ImageView)findViewById(R.id.img_back);
        text_v=(TextView)findViewById(R.id.text_v);
        btn_txt=(TextView)findViewById(R.id.btn_txt);
        firstname=(TextInputEditText)findViewById(R.id.firstname);
        lastname=(TextInputEditText)findViewById(R.id.lastname);
        city=(TextInputEditText)findViewById(R.id.city);
        address=(TextInputEditText)findViewById(R.id.address);
        postcode=(TextInputEditText)findViewById(R.id.postcode);
        email=(TextInputEditText)findViewById(R.id.email);
        mobile=(TextInputEditText)findViewById(R.id.mobile);
        depositBtn = findViewById(R.id.deposit_money);
    }

    /**
     * Sets the header text and button label from type and requestfor; for example, type "deposit",
     * requestfor "netbanking" and amount "500" give "Deposit NetBanking" and "Deposit Money 500
     * INR". A COD deposit changes only the header and keeps the layout's button text.
     */
    private  void componentProcess(){
        if(type.equals("deposit")){
            if(requestfor.equals("cod")){
                text_v.setText("Deposit Cod");
            }else{
                text_v.setText("Deposit NetBanking");
                btn_txt.setText("Deposit Money "+amount+" INR");

                // Prefill the form with the account details stored on the server
                retroApi.ruppepaydepositAccountGet(dp_id).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The body is expected to hold an object under "message" with the seven
                        // form fields; getString throws on the first missing key, so fields set
                        // before it stay filled and the rest stay empty. A non-2xx reply leaves
                        // the form untouched.
                        if(response.isSuccessful()){
                            try {
                                JSONObject jsonArray = new JSONObject(response.body());
                                JSONObject json = jsonArray.getJSONObject("message");
                                firstname.setText(json.getString("firstname"));
                                lastname.setText(json.getString("lastname"));
                                email.setText(json.getString("email"));
                                postcode.setText(json.getString("postcode"));
                                city.setText(json.getString("city"));
                                address.setText(json.getString("address"));
                                mobile.setText(json.getString("mobile"));
                            } catch (JSONException e) { }
                        }
                    }
                    // On a network failure nothing is shown, and the user fills in the form by
                    // hand.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });


            }
        }
        else{
            // Every type other than "deposit" is labelled as a withdrawal, whatever requestfor
            // holds.
            text_v.setText("Withdrawal Cod");
            btn_txt.setText("Withdrawal Money "+amount+" INR");
        }
    }



    private  void EventManager(){
        img_back.setOnClickListener(v -> {
            finish();
        });

        depositBtn.setOnClickListener(v -> {

            // The fields are read when the button is clicked, so values prefilled by the server or
            // typed by the user are both picked up.
            String firstname_text = firstname.getText().toString();
            String lastname_text =lastname.getText().toString();
            String email_text =email.getText().toString();
            String mobile_no_text =mobile.getText().toString();
            String address_text =address.getText().toString();
            String city_text =city.getText().toString();
            String postcode_text =postcode.getText().toString();
            String _dp_id =dp_id;
            String _amount = amount;

            // Only fields that are exactly empty are rejected; a field holding just a space passes
            // this check.
            if(firstname_text.equals("")||lastname_text.equals("")||email_text.equals("")||mobile_no_text.equals("")||address_text.equals("")||city_text.equals("")||postcode_text.equals("")){
                Toast.makeText(PaymentRupeeDeposit.this,"Please input all correctly!",Toast.LENGTH_SHORT).show();
            }else {

                if(type.equals("deposit")){
                    if(requestfor.equals("cod")){
                        // The COD deposit call ends with the currency "INR", while the net-banking
                        // call below takes no currency argument.
                        retroApi.sendDepositCod(
                                firstname_text,
                                lastname_text,
                                email_text,
                                _amount,
                                type,
                                mobile_no_text,
                                address_text,
                                city_text,
                                postcode_text,
                                _dp_id,
                                "INR"
                        ).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // A non-2xx reply reaches neither handler, so the user stays on
                                // the form with no message.
                                if(response.isSuccessful()){
                                    CODPayment(response);
                                }
                            }
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                // A network failure shows a toast and closes the screen, so the
                                // request has to be started again from the previous screen.
                                Toast.makeText(PaymentRupeeDeposit.this, "Error 1" , Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }else {
                        // The net-banking reply carries a gateway URL that NetBankingPayment
                        // passes on to PaymentRupeeRedirectUrl.
                        retroApi.sendDepositNetbanking(
                                firstname_text,
                                lastname_text,
                                email_text,
                                _amount,
                                type,
                                mobile_no_text,
                                address_text,
                                city_text,
                                postcode_text,
                                _dp_id
                        ).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if(response.isSuccessful()){
                                    NetBankingPayment(response);
                                }
                            }
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                Toast.makeText(PaymentRupeeDeposit.this, "Error 1" , Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                }else{
                    // A withdrawal reuses the COD endpoint; the type argument holds the
                    // non-deposit value, which is how the request is marked as a withdrawal.
                    retroApi.sendDepositCod(
                            firstname_text,
                            lastname_text,
                            email_text,
                            _amount,
                            type,
                            mobile_no_text,
                            address_text,
                            city_text,
                            postcode_text,
                            _dp_id,
                            "INR"
                    ).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if(response.isSuccessful()){
                                CODPayment(response);
                            }
                        }
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Toast.makeText(PaymentRupeeDeposit.this, "Error 1" , Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            }

        });

    }

    /**
     * Parses the body and checks its integer "Code": {"Code":200} opens ActivityDashboard,
     * {"Code":400} shows "error code 1", and a body that is not JSON or has no numeric Code throws
     * and shows "error code 2". Every branch calls finish, so Back does not return to this form.
     */
    private void CODPayment(Response<String> response){
        try {
            JSONObject jsonObject = new JSONObject(response.body());
            if(jsonObject.getInt("Code") == 200){
                startActivity(new Intent(this, ActivityDashboard.class));
                finish();
            }
            else{
                Toast.makeText(PaymentRupeeDeposit.this, "Deposit faild. error code 1", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (JSONException e) {
            Toast.makeText(PaymentRupeeDeposit.this, "Deposit faild. error code 2", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * On Code 200 the "data" string is taken as the payment page address and passed under the
     * extra "url", which PaymentRupeeRedirectUrl.inComponent reads and loads. A missing "data" key
     * throws and ends in the "error code 2" branch.
     */
    private void NetBankingPayment(Response<String> response){
        try {
            JSONObject jsonObject = new JSONObject(response.body());
            if(jsonObject.getInt("Code") == 200){
                String redirect_url = jsonObject.getString("data");

                Intent intent = new Intent(PaymentRupeeDeposit.this,PaymentRupeeRedirectUrl.class);
                intent.putExtra("url",redirect_url);
                startActivity(intent);
                finish();
            }
            else{
                Toast.makeText(PaymentRupeeDeposit.this, "Deposit faild. error code 1", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (JSONException e) {
            Toast.makeText(PaymentRupeeDeposit.this, "Deposit faild. error code 2", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

}
