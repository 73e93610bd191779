/*
 * Lets a user build and submit a bid. The screen fetches the wallet balance, the available dates
 * with their Open/Close availability, and a list of akda/patti pairs that it caches in the local
 * DBHelper table. Tapping a digit button 0–9 reads that digit's pattis back from the table and
 * shows each one as a chip; checking a chip moves it into chipGroup_top, and that group's child
 * count multiplies the typed amount into both the shown total and the bid. place_bet_single turns
 * every chip in chipGroup_top into one Game entry of a UserBid and posts it, while the call field
 * stops a second submit from starting while one is in flight. onCreate must build retroApi in
 * initialize before initComponent runs, because initComponent starts the date and patti requests
 * through it straight away.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.cont.DBHelper;
import com.draletec.project.myapplication.pojo.DataF;
import com.draletec.project.myapplication.pojo.DataLin;
import com.draletec.project.myapplication.pojo.DatesResponse;
import com.draletec.project.myapplication.pojo.Game;
import com.draletec.project.myapplication.pojo.JodiResponse;
import com.draletec.project.myapplication.pojo.UserBid;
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

public class SinglePattiGamesEX extends AppCompatActivity implements View.OnClickListener {
    private String bid;
    private EditText amountEditText;
    private String open;
    private String close;
    /**
     * Loading dialog shown before the wallet request and before a bid submit; the network
     * callbacks and the success dialog hide it.
     */
    ViewDialoque viewDialoque;
    PopupWindow popupWindow;
    private  String name;
    private RetroApi retroApi;
    private Spinner date_spinner;
    TextView text_app;
    LinearLayout total_layout,linearLayout,linearLayout0,linearLayout1,linearLayout2,linearLayout3,linearLayout4,linearLayout5,linearLayout6,linearLayout7,linearLayout8,linearLayout9;
    private RadioGroup radioGroup;
    private RadioButton openRadioButton,closeRadioButton;
    private ArrayAdapter adapter;
    private ArrayList<String> list_patti = new ArrayList<>();
    private ArrayList<String> list_dates = new ArrayList<>();
    /**
     * Rebuilt from scratch on every submit in place_bet_single and cleared again when the server
     * rejects a bid; it becomes the game list of the UserBid.
     */
    private ArrayList<Game> list_dataG = new ArrayList<>();
    ArrayList<JodiResponse> list_single_patti = new ArrayList<>();
    /**
     * Filled by getData from the dates reply and searched by findStudentByName each time the
     * spinner selection changes, so the radio states follow the last dates reply received.
     */
    ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    private ArrayAdapter arrayAdapter;
    private TextView walletTextView;
    TextView button,one,two,three,four,five,six,seven,eight,nine;
    /**
     * Last amount accepted by the amount watcher, set back to 0 whenever the field becomes empty
     * or fails Validations.isValidString; the submit path reads the field text itself rather than
     * this value.
     */
    double price;
    /**
     * Submit guard holding only the literals "no" or "yes": place_bet_single sets "yes" before any
     * network work and every rejection or failure path puts "no" back, so repeated taps while a
     * bid is pending do nothing.
     */
    String call="no";
    double input_a;

    /**
     * chipGroup_top holds the chips the user has chosen and its child count is the number of bets;
     * chipGroup0 to chipGroup9 hold the not yet chosen pattis for each digit.
     */
    ChipGroup chipGroup_top,chipGroup0,chipGroup1,chipGroup2,chipGroup3,chipGroup4,chipGroup5,chipGroup6,chipGroup7,chipGroup8,chipGroup9;
    TextView totalTextView;
    /**
     * Hidden in onCreate and made visible by the first chip moved into chipGroup_top.
     */
    View view_pf;

    /**
     * Holds the result of the latest db.getPatti call made by a digit button; each button
     * overwrites it.
     */
    private ArrayList<String> emailList;
    private DBHelper db;

    /**
     * Each counter goes up by one per successful load of its digit's pattis, and that load also
     * disables the digit's button, so the same button cannot trigger a second load.
     */
    int count0=0,count1=0,count2=0,count3=0,count4=0,count5=0,count6=0,count7=0,count8=0,count9=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singlepatti_ex);
        getSupportActionBar().hide();
        // The employee id saved under "sp_emp_id" identifies the user for the wallet request and
        // the bid; it is null when nothing has been saved, and getWallet then sends nothing.
        SharedPreferences preferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String  emp_id = preferences.getString("sp_emp_id", null);
        viewDialoque = new ViewDialoque(this);
        // Must run first: initComponent calls initDate and initCallSingle, which dereference
        // retroApi.
        initialize();
        initComponent();
        // Shows the loading dialog and fetches the balance asynchronously; the dialog is hidden by
        // whichever callback answers first, including the patti request's.
        getWallet(emp_id);
        // This second pass binds the same views again, re-reads the intent extras, empties the
        // amount field and issues the date and patti requests again; it runs before the amount
        // watcher below is attached, so emptying the field computes no total.
        initComponent();
        // Both stay hidden until a chip is chosen or a valid amount is typed.
        view_pf.setVisibility(View.GONE);
        totalTextView.setVisibility(View.GONE);

        // Selecting a date enables or disables the Open and Close radios according to that date's
        // entry in datesResponses.
        date_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // selected item is in the position variable,
                // we can get item from our ArrayList
                String selectedName = arg0.getItemAtPosition(position).toString();
                System.out.println("selected categaries "+selectedName);
                findStudentByName(datesResponses, selectedName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // when no item is selected.
            }
        });
        // Recomputes the total on every edit of the amount; the total is refreshed only here, so
        // choosing or removing chips after typing leaves the shown total unchanged until the
        // amount is edited again.
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // isEmpty trims first, so a field holding only spaces takes the reset branch at
                // the bottom.
                if (!isEmpty(amountEditText)) {
                    String amount_et = amountEditText.getText().toString().trim();
                    if (Validations.isValidString(amount_et)) {
                        if (Validations.validateEdt(amount_et)) {
                            // Reached only after Validations.validateEdt has accepted the trimmed
                            // text.
                            int amount_plus = Integer.parseInt(amountEditText.getText().toString());
                            int addition_result = 0;
                            // Adds the amount once per chosen chip: amount 10 with three chips in
                            // chipGroup_top gives 10, 20, 30 and shows 30. With no chips the loop
                            // body never runs, so the total keeps its previous text and
                            // visibility.
                            for (int i= 0; i < chipGroup_top.getChildCount(); i++) {
                                    addition_result = addition_result + amount_plus;
                                if (Validations.validateEdt(String.valueOf(amount_plus))){
                                    total_layout.setVisibility(View.VISIBLE);
                                    totalTextView.setVisibility(View.VISIBLE);
                                    totalTextView.setText(String.valueOf(addition_result));
                                }else
                                    Toast.makeText(SinglePattiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                            // price takes the amount even when no chip is chosen yet.
                            price = amount_plus;
                        } else Toast.makeText(SinglePattiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Text that fails isValidString sets price to 0 but leaves the last shown
                        // total untouched.
                        input_a = 0;
                        price = input_a;
                    }
                } else {
                    input_a = 0;
                    price = input_a;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns true for empty or whitespace-only text, because the check is made on the trimmed
     * length.
     */
    private boolean isEmpty(EditText myEdittext) {
        return myEdittext.getText().toString().trim().length() <= 0;
    }
    /**
     * Shown after a successful bid: it hides the loading dialog and shows the server message, and
     * since its OK button also finishes the activity, leaving this dialog always leaves the
     * screen.
     */
    private void showEmptyDialog(String message) {
        viewDialoque.hideDialog();
        ViewGroup viewGroup =(ViewGroup) findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup,false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Not cancelable, so back or an outside tap cannot close it; OK is the only way out.
        alertDialog.setCancelable(false);
        TextView messageTextView = (TextView) dialogView.findViewById(R.id.txt_message);
        messageTextView.setText(message);
        TextView buttonOk = (TextView) dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
                finish();

            }
        });

    }

    /**
     * Walks every entry whose date equals the selected spinner text; game_type1 governs the Open
     * radio and game_type2 the Close radio, and the literal "NULL" marks a session that cannot be
     * played. If no entry matches, the radios keep whatever state the previous selection left.
     */
    private void findStudentByName(ArrayList<DatesResponse> employeeInfoList, String name) {
        for (DatesResponse emp : employeeInfoList) {
            if (emp.getDate1().equals(name)) {

                System.out.println("dff"+emp.getGameType1());

                // Disabled sessions turn red with errorColor, open ones green.
                if (emp.getGameType1().equals("NULL")){
                    openRadioButton.setTextColor(getResources().getColor(R.color.errorColor));
                    openRadioButton.setEnabled(false);
                    // Unchecks a radio that has just been disabled, so getGameType cannot report a
                    // closed session; moving to a date whose game_type1 is "NULL" while Open is
                    // checked leaves neither radio checked.
                    if (openRadioButton.isChecked()) radioGroup.clearCheck();

                }else {
                    // Any value other than "NULL", including an empty string, re-enables the
                    // session in green.
                    openRadioButton.setTextColor(getResources().getColor(R.color.green));
                    openRadioButton.setEnabled(true);
                }

                // Same rule for the Close radio, judged independently, so a date can leave both
                // sessions disabled.
                if (emp.getGameType2().equals("NULL")){
                    closeRadioButton.setTextColor(getResources().getColor(R.color.errorColor));
                    closeRadioButton.setEnabled(false);
                    if (closeRadioButton.isChecked()) radioGroup.clearCheck();

                }else {
                    closeRadioButton.setTextColor(getResources().getColor(R.color.green));
                    closeRadioButton.setEnabled(true);
                }

            }
        }
    }

    /**
     * Does nothing when Validations.isValidString rejects the id, and the balance view then keeps
     * its layout text; otherwise the loading dialog is shown here and hidden by the callback.
     */
    private  void  getWallet(String empId){
        if (Validations.isValidString(empId)) {
            try {
                viewDialoque.showDialog();
                initCallWallet(empId);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Retrofit delivers these callbacks on the main thread, so views and toasts are touched
     * directly. A successful response with a body goes to wallet(); the other outcomes try to read
     * a JSON "message" from the error body and show it.
     */
    private void initCallWallet(String id) {
        try {
            Call<String> call = retroApi.getWallet(id);
            call.enqueue((new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    viewDialoque.hideDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            Log.i("onSuccess", response.body());
                            String jsonresponse = response.body();

                            try {
                                wallet(jsonresponse);
                            }catch (Exception e){
                                e.printStackTrace();
                            }


                        } else {
                            viewDialoque.hideDialog();
                            System.out.println("dsegfff");

                            JSONObject jsonObject = null;
                            try {
                                // Retrofit gives no error body for a successful response, so on
                                // this branch jsonObject normally stays null and no toast appears.
                                if (response.errorBody() != null) jsonObject = new JSONObject(response.errorBody().string());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (jsonObject != null) Toast.makeText(SinglePattiGamesEX.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    }else{
                        viewDialoque.hideDialog();
                        JSONObject jsonObject = null;
                        try {
                            viewDialoque.hideDialog();
                            System.out.println("dsegfff");

                            // An error body that is not JSON throws here and is only logged, with
                            // no message to the user.
                            jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(SinglePattiGamesEX.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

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
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // passing null to the toast.
                    Toast.makeText(SinglePattiGamesEX.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Expects a reply such as {"Code":"200","data":"250"}; optString returns "" for a missing key,
     * so a reply without Code falls to the message branch. A numeric Code of 200 also matches,
     * because optString converts it to "200".
     */
    private void wallet(String response) {

        try {

            JSONObject jsonRootObject = new JSONObject(response);

            if (jsonRootObject.optString("Code").equals("200")) {

                String  wallet = jsonRootObject.optString("data");
                System.out.println(wallet);
                // The data value is passed on as text; with the reply above the balance view shows
                // 250.
                sendToWallet(wallet);
            } else {

                Toast.makeText(this, "" +jsonRootObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the balance first and stores it under "sp_wallet" only when it passes
     * Validations.isValidString. place_bet_single parses the shown text as a double, so it must be
     * numeric before a bid can be placed.
     */
    private void sendToWallet(String walletW) {

        System.out.println(walletW);

        walletTextView.setText(walletW);
        if (Validations.isValidString(walletW)) {
            SharedPreferences.Editor e = getSharedPreferences("my_app", Context.MODE_PRIVATE).edit();
            e.putString("sp_wallet", walletW);
            e.apply();
            e.commit();
        }else  Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds the single RetroApi used by every request on this screen; the logging interceptor is
     * set to Level.NONE, so it logs nothing.
     */
    private void initialize() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // The scalars converter is registered before Gson, and Retrofit uses the first converter
        // that accepts a type, so the Call<String> methods receive raw body text that the JSON
        // parsers in this class read themselves; the lenient Gson converter handles any other
        // types.
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
                .create(RetroApi.class);

    }

    /**
     * Binds the views, reads the "bid", "open", "close" and "name" intent extras and opens the
     * DBHelper; when name and bid pass validation it also starts the date and patti requests,
     * which is why retroApi must already exist.
     */
    private void initComponent() {
        text_app=findViewById(R.id.text_v_game_app_single);
        linearLayout=findViewById(R.id.linear_oneS);
        date_spinner=findViewById(R.id.date_architectureS);
        walletTextView = (TextView) findViewById(R.id.text_v_wallet_single_game);
        amountEditText = (EditText) findViewById(R.id.amount_edt_single);
        radioGroup=findViewById(R.id.radio_group_r);
        openRadioButton = (RadioButton) findViewById(R.id.open_rd);
        total_layout=findViewById(R.id.linear_total);
        closeRadioButton = (RadioButton) findViewById(R.id.close_rd);
        bid=getIntent().getStringExtra("bid");
        open=getIntent().getStringExtra("open");
        close=getIntent().getStringExtra("close");
        name=getIntent().getStringExtra("name");
        chipGroup_top=findViewById(R.id.group_top_chips);
        chipGroup0=findViewById(R.id.group_chips_single_zero);
        chipGroup1=findViewById(R.id.group_chips_single_one);
        chipGroup2=findViewById(R.id.group_chips_single_two);
        chipGroup3=findViewById(R.id.group_chips_single_three);
        chipGroup4=findViewById(R.id.group_chips_single_four);
        chipGroup5=findViewById(R.id.group_chips_single_five);
        chipGroup6=findViewById(R.id.group_chips_single_six);
        chipGroup7=findViewById(R.id.group_chips_single_seven);
        chipGroup8=findViewById(R.id.group_chips_single_eight);
        chipGroup9=findViewById(R.id.group_chips_single_nine);
        view_pf=findViewById(R.id.view_p);
        totalTextView=findViewById(R.id.total_tv_single);
        amountEditText.setText("");
        button=findViewById(R.id.zero_button);
        one=findViewById(R.id.one_t);
        two=findViewById(R.id.two_t);
        three=findViewById(R.id.three_t);
        four=findViewById(R.id.four_t);
        five=findViewById(R.id.five_t);
        six=findViewById(R.id.six_t);
        seven=findViewById(R.id.seven_t);
        eight=findViewById(R.id.eight_t);
        nine=findViewById(R.id.nine_t);
        linearLayout0=findViewById(R.id.linear0);
        linearLayout1=findViewById(R.id.linear1);
        linearLayout2=findViewById(R.id.linear2);
        linearLayout3=findViewById(R.id.linear3);
        linearLayout4=findViewById(R.id.linear4);
        linearLayout5=findViewById(R.id.linear5);
        linearLayout6=findViewById(R.id.linear6);
        linearLayout7=findViewById(R.id.linear7);
        linearLayout8=findViewById(R.id.linear8);
        linearLayout9=findViewById(R.id.linear9);
        db=new DBHelper(this);

        // bid becomes the title and the key for the date list, and name the key for the patti
        // list; when either fails validation the screen shows a toast and never gets dates or
        // pattis.
        if (Validations.isValidString( name,bid)) {
            text_app.setText(bid);
            initDate(bid);
            initCallSingle(name);
        }else Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests the patti list for the game name through getJodi and hands a successful body to
     * getSinglePatti; a network failure is only printed, with no message to the user.
     */
    private void initCallSingle(String name) {
        try {
            Call<String> call = retroApi.getJodi(name);
            call.enqueue((new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    // This call shows no dialog of its own, but this line hides the wallet
                    // request's loading dialog if it is still up, possibly before the balance has
                    // arrived.
                    viewDialoque.hideDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            Log.i("onSuccess", response.body());
                            String jsonresponse = response.body();

                            try {
                                getSinglePatti(jsonresponse);
                            }catch (Exception e){
                                e.printStackTrace();
                            }


                        } else {
                            viewDialoque.hideDialog();
                            System.out.println("dsegfff");
                            JSONObject jsonObject = null;
                            try {
                                if (response.errorBody() != null) jsonObject = new JSONObject(response.errorBody().string());
                                if (jsonObject != null) Toast.makeText(SinglePattiGamesEX.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    }else{
                        viewDialoque.hideDialog();
                        JSONObject jsonObject = null;
                        try {
                            viewDialoque.hideDialog();
                            System.out.println("dsegfff");

                            jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(SinglePattiGamesEX.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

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
            }));
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Empties the local patti table before looking at the reply, so a reply whose Code is not
     * "200" leaves the table empty and every digit button then reports that no data was found.
     * Each data item must carry "akda" and "patti"; a missing key throws JSONException, which ends
     * the loop while keeping the rows already saved.
     */
    private void getSinglePatti(String json_response) {
        try {
            db.deletTableP();
            JSONObject jsonRootObject = new JSONObject(json_response);
            if (jsonRootObject.optString("Code").equals("200")) {

                list_single_patti.clear();

                JSONArray jsonArray = jsonRootObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JodiResponse jodiResponse = new JodiResponse();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    jodiResponse.setAkda(jsonObject.getString("akda"));
                    jodiResponse.setPatti(jsonObject.getString("patti"));

                    // The digit buttons read this table back through db.getPatti, passing the
                    // digit as a string.
                    db.savePatti(jsonObject.getString("akda"),jsonObject.getString("patti"));
                    // list_single_patti mirrors the table in memory; the chips are built from the
                    // database, not from this list.
                    list_single_patti.add(jodiResponse);

                    System.out.println(list_single_patti.size());

                }

            } else {

                Toast.makeText(this, "" + jsonRootObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one checkable chip for a digit-0 patti. Any change of its checked state, on or off,
     * moves it into chipGroup_top and shows a close icon; tapping a chip already there removes it
     * and appends it again at the end.
     */
    private void setChips0(final String chiptext0){
        final Chip chip=new Chip(this);
        chip.setText(chiptext0);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup0.setVisibility(View.VISIBLE);
        chipGroup0.removeView(chip);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A view can have only one parent, so the chip is detached from its current group
                // first; without this, addView would throw IllegalStateException.
                if (chip.getParent()!=null) ((ViewGroup)chip.getParent()).removeView(chip);
                chipGroup_top.addView(chip);
                view_pf.setVisibility(View.VISIBLE);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The close icon removes the chip from chipGroup_top entirely, so it does
                        // not return to chipGroup0, the digit button stays disabled, and the shown
                        // total is not recomputed until the amount changes.
                        chipGroup_top.removeView(chip);
                    }
                });
            }
        });
        chipGroup0.addView(chip);
    }
    /**
     * Fetches the dates for the bazar key through getDates; a successful body goes to getData, and
     * a network failure is only printed.
     */
    private void  initDate(String bazar){
        try {
            Call<String> call = retroApi.getDates(bazar);
            call.enqueue((new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonresponse = response.body();
                            try {
                                getData(jsonresponse);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        } else {
                            viewDialoque.hideDialog();
                            JSONObject jsonObject = null;
                            try {
                                if (response.errorBody() != null) jsonObject = new JSONObject(response.errorBody().string());
                                if (jsonObject != null) Toast.makeText(SinglePattiGamesEX.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }

                    }else{
                        JSONObject jsonObject = null;
                        try {
                            viewDialoque.hideDialog();
                            jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(SinglePattiGamesEX.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                }
            }));
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    /**
     * Clears datesResponses before parsing, so a reply whose Code is not "200" leaves the list
     * empty while the spinner keeps its previous adapter; selecting a date then finds no entry and
     * the radios stay as they were. Each item needs "date", "game_type1" and "game_type2".
     */
    private void getData(String jsonString) {
        try {

            System.out.println("any");
            datesResponses.clear();
            JSONObject jsonRootObject = new JSONObject(jsonString);
            if (jsonRootObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonRootObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    datesResponse.setDate1(jsonObject.getString("date"));
                    datesResponse.setGameType1(jsonObject.getString("game_type1"));
                    datesResponse.setGameType2(jsonObject.getString("game_type2"));
                    datesResponses.add(datesResponse);
                    System.out.println(datesResponses.size());
                }
                // Only a "200" reply reaches the spinner.
                sendToDates(datesResponses);
            } else {

                Toast.makeText(this, "" + jsonRootObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the dates, in reply order, into a fresh string list; an empty list shows a toast and
     * leaves the spinner as it was.
     */
    private void sendToDates(ArrayList<DatesResponse> datesResponses) {

        ArrayList<String> list_dates2 = new ArrayList<String>();
        if (datesResponses.size() > 0) {
            for (int i = 0; i < datesResponses.size(); i++) {
                list_dates2.add(datesResponses.get(i).getDate1());
                System.out.println(list_dates2.size());
            }
            SeTDates(list_dates2);
        } else Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();

    }

    /**
     * A new adapter replaces any earlier one; these strings are what findStudentByName compares
     * with getDate1.
     */
    private void SeTDates(ArrayList<String> list_date) {
        arrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, list_date);
        date_spinner.setAdapter(arrayAdapter);
    }

    /**
     * Casts the clicked view to Chip, so this listener may only be attached to chips, and removes
     * the chip from chipGroup0 only; a chip in any other group stays where it is.
     */
    @Override
    public void onClick(View view) {
        Chip chip = (Chip) view;
        chipGroup0.removeView(chip);
    }
    /**
     * Public with a single View parameter, the signature a layout's android:onClick attribute
     * requires; the digit handlers, place_bet_single, update and clear_text_single below share it.
     */
    public void back(View view){
        finish();
    }
    /**
     * Loads the pattis cached for akda "0" and adds a chip for each; the button is then disabled
     * so a second tap cannot add the same chips twice. If the table is still empty, for example
     * because the patti reply has not arrived yet, only a toast appears and the button stays
     * enabled for another try.
     */
    public void zero_tv(View view) {
        emailList = db.getPatti("0");
        if (emailList.size()>0) {
            count0++;
            linearLayout0.setVisibility(View.VISIBLE);
            findChips0(emailList,"0");
            button.setEnabled(false);
        } else Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the chips in the order db.getPatti returned the pattis.
     */
    private void findChips0(ArrayList<String> list_patti, String patti) {
        for(int i=0; i<list_patti.size();i++){
            setChips0(list_patti.get(i));
        }
    }

    /**
     * Same flow as zero_tv for akda "1": it shows linearLayout1, fills chipGroup1 and disables the
     * one button only after a non-empty load.
     */
    public void one_tv(View view) {
        emailList = db.getPatti("1");
        if (emailList.size()>0) {
            count1++;
            linearLayout1.setVisibility(View.VISIBLE);
            findChips1(emailList,"1");
            one.setEnabled(false);
        } else Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
    }

    /**
     * One chip per patti, in list order.
     */
    private void findChips1(ArrayList<String> list_patti, String patti) {
        for(int i=0; i<list_patti.size();i++){
            setChips1(list_patti.get(i));
        }
    }

    /**
     * Behaves like setChips0 but for chipGroup1; the chip is added to the group before its
     * listener is attached, which makes no difference because no check event can happen in
     * between.
     */
    private void setChips1(final String chiptext1) {
        final Chip chip=new Chip(this);
        chip.setText(chiptext1);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup1.addView(chip);
        chipGroup1.setVisibility(View.VISIBLE);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Detaching first avoids IllegalStateException when the chip moves from chipGroup1
                // to chipGroup_top.
                if (chip.getParent()!=null) ((ViewGroup)chip.getParent()).removeView(chip);
                chipGroup_top.addView(chip);
                view_pf.setVisibility(View.VISIBLE);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chipGroup_top.removeView(chip);
                    }
                });
            }
        });
    }
    /**
     * Loads akda "2" into chipGroup2 and shows linearLayout2; an empty table leaves the two button
     * enabled.
     */
    public void two_tv(View view) {
        emailList = db.getPatti("2");
        if (emailList.size()>0) {
            count2++;
            linearLayout2.setVisibility(View.VISIBLE);
            findChips2(emailList,"2");
            two.setEnabled(false);
        } else Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

    }

    /**
     * One chip per patti, in list order.
     */
    private void findChips2(ArrayList<String> list_patti, String patti) {
        for(int i=0; i<list_patti.size();i++){
            setChips2(list_patti.get(i));
        }
    }

    /**
     * Same chip behaviour as setChips0, for chipGroup2.
     */
    private void setChips2(final String chiptext2) {
        final Chip chip=new Chip(this);
        chip.setText(chiptext2);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup2.addView(chip);
        chipGroup2.setVisibility(View.VISIBLE);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chip.getParent()!=null) ((ViewGroup)chip.getParent()).removeView(chip);
                chipGroup_top.addView(chip);
                view_pf.setVisibility(View.VISIBLE);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chipGroup_top.removeView(chip);
                    }
                });
            }
        });

    }

    /**
     * Loads akda "3" into chipGroup3, then disables the three button so its chips are created only
     * once.
     */
    public void three_tv(View view) {
        emailList = db.getPatti("3");
        if (emailList.size()>0) {
            count3++;
            linearLayout3.setVisibility(View.VISIBLE);
            findChips3(emailList,"3");
            three.setEnabled(false);
        } else Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

    }

    private void findChips3(ArrayList<String> list_patti, String patti) {
        for(int i=0; i<list_patti.size();i++){
            setChips3(list_patti.get(i));
        }
    }

    /**
     * Same chip behaviour as setChips0, for chipGroup3; unchecking a chosen chip still moves it to
     * the end of chipGroup_top rather than back to chipGroup3.
     */
    private void setChips3(final String chiptext3) {
        final Chip chip=new Chip(this);
        chip.setText(chiptext3);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup3.addView(chip);
        chipGroup3.setVisibility(View.VISIBLE);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chip.getParent()!=null) ((ViewGroup)chip.getParent()).removeView(chip);
                chipGroup_top.addView(chip);
                view_pf.setVisibility(View.VISIBLE);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chipGroup_top.removeView(chip);
                    }
                });
            }
        });
    }

    /**
     * Loads akda "4" into chipGroup4 and shows linearLayout4; on an empty table only the toast
     * appears and count4 is left as it was.
     */
    public void four_tv(View view) {
        emailList = db.getPatti("4");
        if (emailList.size()>0) {
            count4++;
            linearLayout4.setVisibility(View.VISIBLE);
            findChips4(emailList,"4");
            four.setEnabled(false);
        } else Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

    }

    private void findChips4(ArrayList<String> list_patti, String patti) {
        for(int i=0; i<list_patti.size();i++){
            setChips4(list_patti.get(i));
        }
    }

    /**
     * Same chip behaviour as setChips0, for chipGroup4.
     */
    private void setChips4(final String chiptext4) {
        final Chip chip=new Chip(this);
        chip.setText(chiptext4);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup4.addView(chip);
        chipGroup4.setVisibility(View.VISIBLE);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chip.getParent()!=null) ((ViewGroup)chip.getParent()).removeView(chip);
                chipGroup_top.addView(chip);
                view_pf.setVisibility(View.VISIBLE);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chipGroup_top.removeView(chip);
                    }
                });
            }
        });
    }

    /**
     * Loads akda "5" into chipGroup5 and disables the five button after a successful load.
     */
    public void five_tv(View view) {
        emailList = db.getPatti("5");
        if (emailList.size()>0) {
            count5++;
            linearLayout5.setVisibility(View.VISIBLE);
            findChips5(emailList,"5");
            five.setEnabled(false);
        } else Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

    }

    private void findChips5(ArrayList<String> list_patti, String patti) {
        for(int i=0; i<list_patti.size();i++){
            setChips5(list_patti.get(i));
        }
    }

    /**
     * Same chip behaviour as setChips0, for chipGroup5.
     */
    private void setChips5(final String chiptext5) {
        final Chip chip=new Chip(this);
        chip.setText(chiptext5);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup5.addView(chip);
        chipGroup5.setVisibility(View.VISIBLE);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chip.getParent()!=null) ((ViewGroup)chip.getParent()).removeView(chip);
                chipGroup_top.addView(chip);
                view_pf.setVisibility(View.VISIBLE);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chipGroup_top.removeView(chip);
                    }
                });
            }
        });
    }
    /**
     * Loads akda "6" into chipGroup6 and shows linearLayout6; the six button stays enabled when
     * nothing was found.
     */
    public void six_tv(View view) {
        emailList = db.getPatti("6");
        if (emailList.size()>0) {
            count6++;
            linearLayout6.setVisibility(View.VISIBLE);
            findChips6(emailList,"6");
            six.setEnabled(false);
        } else Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

    }

    private void findChips6(ArrayList<String> list_patti, String patti) {
        for(int i=0; i<list_patti.size();i++){
            setChips6(list_patti.get(i));
        }
    }

    /**
     * Same chip behaviour as setChips0, for chipGroup6.
     */
    private void setChips6(final String chiptext6) {
        final Chip chip=new Chip(this);
        chip.setText(chiptext6);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup6.addView(chip);
        chipGroup6.setVisibility(View.VISIBLE);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chip.getParent()!=null) ((ViewGroup)chip.getParent()).removeView(chip);
                chipGroup_top.addView(chip);
                view_pf.setVisibility(View.VISIBLE);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chipGroup_top.removeView(chip);
                    }
                });
            }
        });
    }

    /**
     * Loads akda "7" into chipGroup7 and disables the seven button after a successful load.
     */
    public void seven_tv(View view) {
        emailList = db.getPatti("7");
        if (emailList.size()>0) {
            count7++;
            linearLayout7.setVisibility(View.VISIBLE);
            findChips7(emailList,"7");
            seven.setEnabled(false);
        } else Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();

    }

    private void findChips7(ArrayList<String> list_patti, String patti) {
        for(int i=0; i<list_patti.size();i++){
            setChips7(list_patti.get(i));
        }
    }

    /**
     * Same chip behaviour as setChips0, for chipGroup7.
     */
    private void setChips7(final String chiptext7) {
        final Chip chip=new Chip(this);
        chip.setText(chiptext7);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup7.addView(chip);
        chipGroup7.setVisibility(View.VISIBLE);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chip.getParent()!=null) ((ViewGroup)chip.getParent()).removeView(chip);
                chipGroup_top.addView(chip);
                view_pf.setVisibility(View.VISIBLE);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chipGroup_top.removeView(chip);
                    }
                });
            }
        });
    }
    /**
     * Loads akda "8" into chipGroup8 and shows linearLayout8; on an empty table only the toast
     * appears.
     */
    public void eight_tv(View view) {
        emailList = db.getPatti("8");
        if (emailList.size()>0) {
            count8++;
            linearLayout8.setVisibility(View.VISIBLE);
            findChips8(emailList,"8");
            eight.setEnabled(false);
        } else Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

    }

    private void findChips8(ArrayList<String> list_patti, String patti) {
        for(int i=0; i<list_patti.size();i++){
            setChips8(list_patti.get(i));
        }
    }

    /**
     * Same chip behaviour as setChips0, for chipGroup8.
     */
    private void setChips8(final String chiptext8) {
        final Chip chip=new Chip(this);
        chip.setText(chiptext8);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup8.addView(chip);
        chipGroup8.setVisibility(View.VISIBLE);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chip.getParent()!=null) ((ViewGroup)chip.getParent()).removeView(chip);
                chipGroup_top.addView(chip);
                view_pf.setVisibility(View.VISIBLE);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chipGroup_top.removeView(chip);
                    }
                });
            }
        });
    }
    /**
     * Loads akda "9" into chipGroup9 and disables the nine button after a successful load.
     */
    public void nine_tv(View view) {
        emailList = db.getPatti("9");
        if (emailList.size()>0) {
            count9++;
            linearLayout9.setVisibility(View.VISIBLE);
            findChips9(emailList,"9");
            nine.setEnabled(false);
        } else Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

    }

    private void findChips9(ArrayList<String> list_patti, String patti) {
        for(int i=0; i<list_patti.size();i++){
            setChips9(list_patti.get(i));
        }
    }

    /**
     * Same chip behaviour as setChips0, for chipGroup9.
     */
    private void setChips9(final String chiptext9) {
        final Chip chip=new Chip(this);
        chip.setText(chiptext9);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup9.addView(chip);
        chipGroup9.setVisibility(View.VISIBLE);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chip.getParent()!=null) ((ViewGroup)chip.getParent()).removeView(chip);
                chipGroup_top.addView(chip);
                view_pf.setVisibility(View.VISIBLE);
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chipGroup_top.removeView(chip);
                    }
                });
            }
        });
    }



    /**
     * The checks run in this order: balance, empty amount, pending submit, non-empty trimmed
     * amount, Validations.validatesEdt, chosen session, chosen date, then the total. Each
     * rejection after the guard resets call to "no" and hides the loading dialog, so the user can
     * correct the input and try again.
     */
    public void place_bet_single(View view) {
        // The balance view must hold a number here; text that is not numeric makes parseDouble
        // throw NumberFormatException.
        Double walletD=Double.parseDouble(walletTextView.getText().toString());
        // Appending ".0" turns an empty field into ".0", which parses as 0.0; amount "10" with 3
        // chips gives 10.0 × 3 = 30.0.
        Double amtD=Double.parseDouble(amountEditText.getText().toString()+".0")*chipGroup_top.getChildCount();
        // A total equal to the balance is refused as well: with a balance of 30 and the 30.0
        // above, no bid is sent.
        if (amtD>=walletD){
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }else {
            // An empty field reaches this check only because its 0.0 total was below the balance.
            if (amountEditText.getText().toString().equals(""))
                Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            else {
                // The field only ever holds the literals "no" and "yes", which Java interns, so
                // this reference comparison matches whenever the last assignment was "no".
                if (call == "no") {
                    // Set before any network work; a successful bid never resets it, because the
                    // activity then closes through the success dialog.
                    call = "yes";
                    viewDialoque.showDialog();
                    if (!isEmpty(amountEditText)) {
                        int bid_edt = Integer.parseInt(amountEditText.getText().toString().trim());
                        // Uses Validations.validatesEdt, a separate check from the validateEdt
                        // applied to each stake and to the total below.
                        if (Validations.validatesEdt(String.valueOf(bid_edt))) {
                            // Null when the spinner has no items, for instance before the dates
                            // reply arrives; the date check below then rejects the bid.
                            String select_date = date_spinner.getSelectedItem() == null ? null : date_spinner.getSelectedItem().toString();
                            SharedPreferences preferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
                            String emp_id = preferences.getString("sp_emp_id", null);
                            String game_name = name;
                            // Null when neither radio is checked; the "NULL" comparison matches
                            // the marker used in the dates reply.
                            String bid_session = getGameType();
                            if (Validations.isValidString(bid_session) && !bid_session.equals("NULL")) {
                                int r = 0;
                                list_dataG.clear();
                                // Builds one entry per chosen chip, each staking the same amount,
                                // and sums the stakes in r: three chips at 20 give three entries
                                // of "20" and r = 60.
                                for (int i = 0; i < chipGroup_top.getChildCount(); i++) {
                                    Game dataG = new Game();
                                    DataF dataF = new DataF();
                                    // r grows for every chip, including one whose text fails
                                    // isValidString and so gets no entry in list_dataG.
                                    r = (r + bid_edt);
                                    System.out.println("jodi" + r);
                                    String a = ((Chip) chipGroup_top.getChildAt(i)).getText().toString().trim();
                                    System.out.println("jodi" + a);
                                    if (Validations.isValidString(a)) {
                                        if (Validations.validateEdt(String.valueOf(bid_edt))) {
                                            dataF.setGame(a);
                                            dataF.setMoney(String.valueOf(bid_edt));
                                            dataG.setDataF(dataF);
                                            list_dataG.add(dataG);
                                        } else
                                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    } else list_dataG.remove(dataG);
                                }

                                if (Validations.isValidString(select_date)) {
                                    // With no chosen chips the loop never runs, r stays 0, and
                                    // that 0 is what validateEdt judges here.
                                    if (Validations.validateEdt(String.valueOf(r))) {
                                        // Game name and bazar key come from the intent extras, the
                                        // date from the spinner and the session from the radios;
                                        // dp_id is the saved employee id and may be null.
                                        UserBid userBid = new UserBid();
                                        userBid.setList_game(list_dataG);
                                        userBid.setDp_id(emp_id);
                                        userBid.setApp("playsatta");
                                        userBid.setGame_name(game_name);
                                        userBid.setTotal(String.valueOf(r));
                                        userBid.setBazar_name(bid);
                                        userBid.setDate(select_date);
                                        userBid.setGame_type(bid_session);
                                        // call stays "yes" and the loading dialog stays up;
                                        // playCall's callbacks decide what happens next.
                                        playCall(userBid, view);
                                    } else {
                                        call = "no";
                                        viewDialoque.hideDialog();
                                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                    }
                                } else {
                                    call = "no";
                                    viewDialoque.hideDialog();
                                    Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                call = "no";
                                viewDialoque.hideDialog();
                                Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            call = "no";
                            viewDialoque.hideDialog();
                            Snackbar.make(view, "Please select amount Multiple of 10!", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        call = "no";
                        viewDialoque.hideDialog();
                        Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                    }

                }

            }
        }

    }

    /**
     * Posts the bid through getUserBitss and hands a successful body to getJson. Every other
     * outcome resets call to "no" and hides the loading dialog, so the same selection can be
     * submitted again.
     */
    private void playCall(UserBid userBid, View view) {

        // Logs whatever UserBid.toString produces for the outgoing bid.
        Log.d("test_request", userBid.toString());
        try {
            Call<String> call = retroApi.getUserBitss(userBid);
            call.enqueue((new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            Log.i("onSuccess", response.body());
                            String jsonresponse = response.body();

                            try {

                                getJson(jsonresponse);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        } else {
                            // A success code with no body still counts as a failed submit, so the
                            // guard is reopened.
                            SinglePattiGamesEX.this.call="no";
                            viewDialoque.hideDialog();
                            JSONObject jsonObject = null;
                            try {
                                System.out.println("dsegfff");

                                if (response.errorBody() != null) jsonObject = new JSONObject(response.errorBody().string());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (jsonObject != null) Toast.makeText(SinglePattiGamesEX.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    }else{
                        // Reopening the guard before reading the error body means a body that is
                        // not JSON still leaves the screen ready for another try.
                        SinglePattiGamesEX.this.call="no";
                        viewDialoque.hideDialog();
                        JSONObject jsonObject = null;
                        try {
                            viewDialoque.hideDialog();
                            jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(SinglePattiGamesEX.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    // A network failure also reopens the guard and shows the exception message, or
                    // "null" when it has none.
                    SinglePattiGamesEX.this.call="no";
                    viewDialoque.hideDialog();
                    Toast.makeText(SinglePattiGamesEX.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * A "200" reply walks the returned data entries and then shows the success dialog, whose OK
     * button closes the screen. Any other code reopens the submit guard, hides the loader and
     * clears the amount, the game list and the total, while the chosen chips stay in chipGroup_top
     * so the bid can be changed and sent again.
     */
    private void getJson(String response) {

        try {

            JSONObject jsonRootObject = new JSONObject(response);

            if (jsonRootObject.optString("Code").equals("200")) {

                String msg = jsonRootObject.optString("message");
                // One DataLin is reused for every entry, so after the loop it holds only the last
                // entry's id, game and money.
                DataLin dataLin = new DataLin();
                JSONArray jsonArray=jsonRootObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String game = jsonObject.getString("game");
                    String money = jsonObject.getString("money");
                    dataLin.setGame(game);
                    dataLin.setId(id);
                    dataLin.setMoney(money);

                }
                // The server's message, read before the loop, is what the success dialog shows.
                showEmptyDialog(msg);

            } else {
                call="no";
                viewDialoque.hideDialog();
                // Emptying the field fires the amount watcher, which sets price back to 0.
                amountEditText.setText("");
                list_dataG.clear();
                totalTextView.setText("");
                Toast.makeText(this, "" +jsonRootObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Inflates the popup with the message and shows it centred, using linearLayout1 only to reach
     * the window; its close button dismisses it and passes the message to initClear, which ends
     * the screen.
     */
    private  void showPopUp(String msg, DataLin dataLin) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_window, null);
        Button  closeBtn = (Button) popupView.findViewById(R.id.closePopupBtn);
        TextView  successNum = (TextView) popupView.findViewById(R.id.pop_uptext);
        successNum.setText(msg);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

                initClear(msg);
            }
        });
    }
    /**
     * Shows the message, then finishes the activity 300 ms later through a Handler bound to the
     * calling thread's looper, the main thread when called from the popup's button.
     */
    private void initClear(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(() -> {

            finish();

        },300);
    }

    /**
     * Maps the checked radio to the session name sent with the bid; Open is tested first, and null
     * means no session is picked, which place_bet_single rejects.
     */
    private String getGameType() {
        if (openRadioButton.isChecked()) {
            return "Open";
        } else if (closeRadioButton.isChecked()) {
            return "Close";
        }
        return null;
    }

    /**
     * Re-reads the saved employee id and refreshes the balance, with the same loading dialog and
     * the same skip on an invalid id as getWallet.
     */
    public void update(View view) {
        String emp_id = getSharedPreferences("my_app", Context.MODE_PRIVATE).getString("sp_emp_id", null);
        getWallet(emp_id);
    }

    /**
     * Emptying the field fires the amount watcher, which sets price to 0 but leaves the last total
     * on screen.
     */
    public void clear_text_single(View view) {
        amountEditText.setText("");
    }

}
