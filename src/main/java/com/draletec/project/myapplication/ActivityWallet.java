/*
 * Shows the signed-in user's wallet balance and fund history, and opens the deposit and withdraw
 * screens. On creation it builds a two-page tab pager and a Retrofit client. It then starts two
 * asynchronous requests keyed by the user id stored in the "my_app" shared preferences: one for
 * the balance and one for the history list. Each reply is a raw JSON string that is acted on only
 * when its "Code" field reads "200". The balance goes to a text view and to preferences. History
 * rows are parsed into HistoryFunds objects, collected in list_history and shown in a
 * RecyclerView. initialize() must run before either request, because both use retroApi.
 */
package com.draletec.project.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.pojo.HistoryFunds;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Views, adapters and the API client are looked up or built once, inside onCreate and
 * initComponent(); the network callbacks later write into the same fields.
 */
public class ActivityWallet extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Recreated on every sendToFundHistory call, so it always wraps the list passed in at that
     * moment.
     */
    private FundHistoryAdapterTesting adapterFund;
    ViewPagerAdapterClass adapter;
    RetroApi retroApi;
    private TextView infoTextView;
    TextView txt_wallet_amount,walletTextView,txt_withdraw,txt_deposite;
    private RecyclerView history_recycler;


    /**
     * Shared buffer for parsed history rows. fundHistory appends to it and never clears it, so it
     * must be emptied before a new history request, or rows from two replies would both appear.
     */
    ArrayList<HistoryFunds> list_history = new ArrayList<>();

    /**
     * Progress dialog shown only when a balance request starts; every branch of that request's
     * callbacks hides it again.
     */
    ViewDialoque viewDialoque;
    private LinearLayoutManager linearLayoutManager;
    ImageView deposit_image,withdraw_image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        setTitle("");

        // Must exist before initComponent(), because getWallets, reached from there, calls
        // showDialog on it.
        viewDialoque = new ViewDialoque(ActivityWallet.this);
        txt_withdraw = findViewById(R.id.txt_withdraw);
        txt_wallet_amount = findViewById(R.id.txt_wallet_amount);
        txt_deposite = findViewById(R.id.txt_deposite);
        // Finds the remaining views, builds the pager and API client, and starts both network
        // requests.
        initComponent();

        // deposite money
        txt_deposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ActivityWallet.this,PaymentDepositOptions.class);
                startActivity(i);
            }
        });

        // withdraw money
        txt_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ActivityWallet.this,WithdrawMoney.class);
                startActivity(i);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate closes the screen. The method returns true for every
        // item, so no menu item is ever passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    private void initComponent(View view) {

    }

    private void initComponent() {
        viewPager = (ViewPager) findViewById(R.id.viewpager_reports_payrolls);
        tabLayout = (TabLayout) findViewById(R.id.tablayout_reports_payrolls);
        tabLayout.setupWithViewPager(viewPager);
        deposit_image = findViewById(R.id.deposit_amount);
        withdraw_image = findViewById(R.id.withdraw_amount);

        // Looked up before setupTabIcons(), because getWallets immediately writes a "point 0.0"
        // placeholder into it.
        walletTextView = findViewById(R.id.wallet_text_v_payment_wallet);
        setUpViewPagerAdapter();
        // Builds retroApi; this has to come before setupTabIcons() and getHistoryList(). Without
        // it, both request methods would throw inside their own try blocks, only print the trace,
        // and leave the placeholder balance and an empty list.
        initialize();
        setupTabIcons();
        // Empties the shared buffer before the history request, because fundHistory only appends
        // to it.
        list_history.clear();

        //get data from shared preference
        final SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
      // Null when no id was ever saved. The history request is sent only if
      // Validations.isValidString accepts the value; otherwise a toast is shown instead.
      String  user_id = sharedPreferences.getString("sp_emp_id", null);
        String name = sharedPreferences.getString("sp_emp_name", null);

        // Both views are resolved here, before the asynchronous reply that fills or hides them can
        // arrive.
        history_recycler = (RecyclerView) findViewById(R.id.recycler_history_his);
        infoTextView = (TextView) findViewById(R.id.live_orders_info_tv_his);


        Log.d("USER_ID","user_id: "+user_id);

        if (Validations.isValidString(user_id)) {

            getHistoryList(user_id);
        } else {

            Toast.makeText(ActivityWallet.this,"Name NotFound!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rereads the user id from preferences and starts the balance request. It is also the refresh
     * path used by update().
     */
    private void setupTabIcons() {

        final SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
       String user_id = sharedPreferences.getString("sp_emp_id", null);
       String name = sharedPreferences.getString("sp_emp_name", null);

        getWallets(user_id);

    }

    /**
     * Logging is set to NONE, so nothing is logged. The scalars converter is registered first, so
     * Retrofit uses it for Call<String> and hands back the raw body text that fundHistory and
     * wallet parse by hand. Gson is lenient for any typed calls.
     */
    private void initialize(){


        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(RetroApp.BASE_URL).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient).build();
        retroApi = retrofit.create(RetroApi.class);



    }

    /**
     * Detaching the old adapter first lets the pager take a fresh one. Page order is fixed: index
     * 0 is the statement, index 1 the requests.
     */
    private void setUpViewPagerAdapter() {
        viewPager.setAdapter(null);
        adapter = new ViewPagerAdapterClass(getSupportFragmentManager());
        adapter.addPage(new FundHistory(), "Account Statement");
        adapter.addPage(new FundRequests(), "Requests");

        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes the screen. The (View) signature fits a layout onClick handler.
     */
    public void back(View v) {
        finish();
    }

    /**
     * The placeholder is written before the id check, so an invalid id leaves "point 0.0" on
     * screen and shows no dialog.
     */
    private void getWallets(String user_id){

        walletTextView.setText("point"+" "+"0.0");
        if(Validations.isValidString(user_id)) {


            viewDialoque.showDialog();
            try {
                initCallWallet(user_id);

            } catch (Exception e) {


                e.printStackTrace();
            }
        }
    }
    /**
     * Unlike getWallets, this shows no dialog, and an invalid id does nothing here; initComponent
     * already shows the toast in that case.
     */
    private void getHistoryList(String user_id){

        if(Validations.isValidString(user_id)) {

            try {
                initCall(user_id);

            } catch (Exception e) {


                e.printStackTrace();
            }
        }
    }
    /**
     * Refreshes only the balance. The history list is not requested again.
     */
    public void update(View view) {
        setupTabIcons();
    }
    /**
     * Enqueues the history request. Retrofit on Android runs these callbacks on the main thread,
     * which is why they can show toasts and touch views directly.
     */
    private void initCall(String user_id){
        try {

            Call<String> call = retroApi.getHistoryFund(user_id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);


                    // Three outcomes. A 2xx reply with a body is parsed. A 2xx reply with no body
                    // shows the error body's "message" if one can be read. Any other status tries
                    // the same thing with the error body.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();

                            try {

                                fundHistory(jsonResponse);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            System.out.println("dsegfff");
                            JSONObject jObjError = null;
                            try {
                                // string() reads the error body once, so the parsed object is kept
                                // in jObjError for the toast below.
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (jObjError != null) Toast.makeText(ActivityWallet.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");

                        }
                    } else {
                        try {
                            System.out.println("dsegfff");

                            // If the error body is missing, is not JSON, or has no "message", the
                            // broad catch swallows the exception and no toast appears.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityWallet.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
     * Example:
     * {"Code":"200","data":[{"date":"d","particular":"p","credited":"5","debited":"0","market":"m","commission":"1","time":"t"}]}
     * adds one HistoryFunds and displays it. A missing "Code" yields "" from optString, which
     * takes the else branch.
     */
    private void fundHistory(String jsonResponse) {

        try{

            JSONObject parentObject = new JSONObject(jsonResponse);

            String S_code = parentObject.optString("Code");
            // optString turns a numeric 200 into "200" as well, so both the number and the string
            // pass this check.
            if(S_code.equals("200"))
            {


                // Throws JSONException if "data" is absent or not an array. The catch below then
                // skips the display step.
                JSONArray Array_item = parentObject.getJSONArray("data");

                for(int i=0 ; i<Array_item.length() ; i++){

                    HistoryFunds fh_item = new HistoryFunds();
                    JSONObject object = Array_item.getJSONObject(i);

                    String date = object.optString("date");
                    String particular = object.optString("particular");
                    // The first three fields fall back to "" when absent.
                    String credited = object.optString("credited");
                    // The next four use getString, which throws on a missing key. That ends the
                    // loop: rows already added stay in list_history, but sendToFundHistory is not
                    // reached.
                    String debited = object.getString("debited");
                    String market = object.getString("market");
                    String commission = object.getString("commission");
                    String time = object.getString("time");



                    fh_item.setDate(date);
                    fh_item.setParticular(particular);
                    fh_item.setCredited(credited);
                    fh_item.setDebited(debited);
                    fh_item.setMarket(market);
                    fh_item.setCommission(commission);
                    fh_item.setTime(time);

                    list_history.add(fh_item);
                    System.out.println(list_history.size());
                }




                // Passes the field itself, so the RecyclerView adapter holds the same list
                // instance that later requests append to.
                sendToFundHistory(list_history);

            }else {

                String S_msg = parentObject.optString("message");
                // The ""+ prefix keeps the toast text a plain string; a missing "message" gives an
                // empty toast.
                Toast.makeText(ActivityWallet.this,""+S_msg,Toast.LENGTH_SHORT).show();
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new layout manager and adapter on every call. An empty list leaves the RecyclerView
     * as it was and shows the info text instead.
     */
    private void sendToFundHistory(ArrayList<HistoryFunds> fundHistoryArrayList) {

        if(fundHistoryArrayList.size()>0) {
            System.out.println(fundHistoryArrayList.size());
            linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            history_recycler.setLayoutManager(linearLayoutManager);
            history_recycler.setAdapter(null);
            adapterFund = new FundHistoryAdapterTesting(this, fundHistoryArrayList);
            history_recycler.setAdapter(adapterFund);
            adapter.notifyDataSetChanged();
            infoTextView.setVisibility(View.GONE);


        }else{

            infoTextView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Follows the same three-way reply handling as initCall. It differs in that the dialog shown
     * by getWallets is hidden first in every response, and transport failures are shown to the
     * user.
     */
    private void initCallWallet(String user_id){
        try {

            Call<String> call = retroApi.getWallet(user_id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    // Hidden at the top of onResponse, so the dialog closes even if parsing later
                    // throws.
                    viewDialoque.hideDialog();

                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();

                            try {

                                wallet(jsonResponse);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            viewDialoque.hideDialog();
                            System.out.println("dsegfff");
                            JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (jObjError != null) Toast.makeText(ActivityWallet.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");

                        }
                    } else {
                        viewDialoque.hideDialog();
                        try {
                            System.out.println("dsegfff");

                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityWallet.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        Log.i("onEmptyResponse", "Returned empty response");


                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    viewDialoque.hideDialog();
                    // t.getMessage() can be null, in which case ""+ makes the toast read "null".
                    Toast.makeText(ActivityWallet.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * "data" is read with optString, so a number or a string both become text. For example,
     * {"Code":"200","data":125.5} gives "125.5", shown as "point 125.5".
     */
    private void wallet(String jsonResponse) {

        try{

            JSONObject parentObject = new JSONObject(jsonResponse);

            String S_code = parentObject.optString("Code");

            if(S_code.equals("200"))
            {


                String wallet_b = parentObject.optString("data");
                System.out.println(wallet_b);


                sendToWallet(wallet_b);

            }else {

                String S_msg = parentObject.optString("message");
                Toast.makeText(ActivityWallet.this,""+S_msg,Toast.LENGTH_SHORT).show();
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * A value accepted by Validations.isValidString is saved under "sp_wallet" in "my_app" and
     * shown after the "point " prefix. A rejected one leaves the earlier placeholder on screen and
     * shows a toast.
     */
    private void sendToWallet(String wallet_b) {

        System.out.println(wallet_b);

        if(Validations.isValidString(wallet_b)) {

            final SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("sp_wallet", wallet_b);
            editor.apply();
            editor.commit();

            walletTextView.setText("point"+" "+wallet_b);
        }else{

            Toast.makeText(ActivityWallet.this,"Wallet Balance not Found!",Toast.LENGTH_SHORT).show();
        }
    }
}
