/*
 * Lets a user place a three-digit bet for a market named in the launching Intent. On start it
 * builds a Retrofit client, fetches the wallet balance and the playable dates, and fills a date
 * spinner; each date selection enables or disables the Open and Close choices. Three digit
 * spinners and an amount field feed place_bet_triple, which checks the balance, the digits and the
 * session, triples the amount and posts a UserBid through playCall. The string field call is an
 * in-flight guard shared by the submit path and the network callbacks, and a loading dialog covers
 * the requests.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.pojo.DataF;
import com.draletec.project.myapplication.pojo.DataLin;
import com.draletec.project.myapplication.pojo.DatesResponse;
import com.draletec.project.myapplication.pojo.Game;
import com.draletec.project.myapplication.pojo.UserBid;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
 * Holds all state of the bet screen. The flow is driven by callbacks: spinner and text listeners
 * update fields, and Retrofit delivers network replies on the Android main thread, so the handlers
 * can touch views directly.
 */
public class ActivityChoicePanna extends AppCompatActivity {

    /**
     * The ten digit TextViews are only bound in initComponent. walletTv shows the balance and
     * place_bet_triple parses it as a double, so its text must stay numeric; sendToWallet keeps it
     * that way by writing "0" when no balance arrives.
     */
    private TextView zeroTextView, oneTextView, twoTextView, threeTextView, fourTextView,
            fiveTextView, sixTextView, sevenTextView, eightTextView, nineTextView, app_bar_tv, walletTv;

    /**
     * Session choices. findStudentByName enables or disables them for the selected date, and
     * getGameType turns the checked one into the text sent with a bid.
     */
    private RadioButton openRadioButton, closeRadioButton;
    private RadioGroup radioGroup;
    /**
     * Built once by initialize(). Every request method calls through it, so initialize() must run
     * before getWallet and initDate, which is the order initComponent uses.
     */
    private RetroApi retroApi;
    EditText amountEditText;
    /**
     * Market name from the "bid" Intent extra. It is shown in the app bar, sent to getDates and
     * copied into each UserBid as the bazar name.
     */
    String bid;
    /**
     * date_sp is bound in initComponent, not in onCreate, so listeners on it can only be attached
     * after initComponent returns.
     */
    private Spinner date_sp, spinner_left_digit,spinner_middle_digit,spinner_right_digit;
    private ArrayAdapter<String> arrayAdapter;
    private TextView txt_total, txt_left_digit,txt_right_digit,txt_middle_digit;
    private String open,close;
    /**
     * Starts as the "name" Intent extra. place_bet_triple overwrites it with the SP, DP or TP game
     * name before building a bid, and initCom reads whatever value it holds at that moment.
     */
    private String name;
    private double price;
    /**
     * Loading overlay. getWallet and place_bet_triple show it, and the response handlers and
     * rejection branches hide it.
     */
    ViewDialoque viewDialoque;
    ArrayList<UserBid> list_Bids = new ArrayList<>();
    CoordinatorLayout linearLayout1;
    PopupWindow popupWindow;
    RadioButton radio_btn_tp,radio_btn_sp,radio_btn_dp;
    /**
     * Backing lists for the three digit spinners. Index 0 of each is the placeholder text that the
     * digit checks treat as no choice.
     */
    List<String> left_digit_list = new ArrayList<>();
    List<String> middle_digit_list = new ArrayList<>();
    List<String> right_digit_list = new ArrayList<>();
    /**
     * Games sent in one bid. place_bet_triple clears it before adding the single composed number,
     * so each request it builds carries at most one entry; getJson's refusal branch and
     * clear_triple also empty it.
     */
    ArrayList<Game> list_dataG = new ArrayList<>();
    /**
     * Dates parsed by getData and kept so findStudentByName can look up the Open/Close
     * availability of the selected date. It is only appended to, and initDate runs once per
     * onCreate.
     */
    ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    /**
     * Submission guard holding only the literals "no" and "yes". String literals are interned, so
     * the == tests in place_bet_triple match whenever one of these literals was assigned. It
     * becomes "yes" when a bid starts and goes back to "no" on the rejection branches and on
     * failed responses.
     */
    String call = "no";
    double input_a, input_b, input_c, input_d, input_e, input_f, input_g, input_h, input_i, input_j;
    /**
     * Current spinner texts. They start empty and become "Select Digit" once each spinner reports
     * its initial position 0, so place_bet_triple rejects both values.
     */
    String left_digit = "", right_digit = "", middle_digit = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_panna);
        getSupportActionBar().hide();
        // Created before initComponent because getWallet, which runs from there, shows the dialog
        // right away.
        viewDialoque = new ViewDialoque(ActivityChoicePanna.this);
        txt_total = (TextView) findViewById(R.id.txt_total);
        spinner_left_digit = (Spinner) findViewById(R.id.spinner_left_digit);
        spinner_middle_digit = (Spinner) findViewById(R.id.spinner_middle_digit);
        spinner_right_digit = (Spinner) findViewById(R.id.spinner_right_digit);
        txt_left_digit = (TextView) findViewById(R.id.txt_left_digit);
        txt_middle_digit = (TextView) findViewById(R.id.txt_middle_digit);
        txt_right_digit = (TextView) findViewById(R.id.txt_right_digit);
        amountEditText = (EditText) findViewById(R.id.amountEditText);
        radio_btn_tp = (RadioButton) findViewById(R.id.radio_btn_tp);
        radio_btn_sp = (RadioButton) findViewById(R.id.radio_btn_sp);
        radio_btn_dp = (RadioButton) findViewById(R.id.radio_btn_dp);
        // Left and middle offer 1 to 9 while the right list also offers 0. A composed number such
        // as 120 can therefore end in zero, but its first and middle digits are never zero.
        left_digit_list.add("Select Digit");
        left_digit_list.add("1");
        left_digit_list.add("2");
        left_digit_list.add("3");
        left_digit_list.add("4");
        left_digit_list.add("5");
        left_digit_list.add("6");
        left_digit_list.add("7");
        left_digit_list.add("8");
        left_digit_list.add("9");

        middle_digit_list.add("Select Digit");
        middle_digit_list.add("1");
        middle_digit_list.add("2");
        middle_digit_list.add("3");
        middle_digit_list.add("4");
        middle_digit_list.add("5");
        middle_digit_list.add("6");
        middle_digit_list.add("7");
        middle_digit_list.add("8");
        middle_digit_list.add("9");

        right_digit_list.add("Select Digit");
        right_digit_list.add("0");
        right_digit_list.add("1");
        right_digit_list.add("2");
        right_digit_list.add("3");
        right_digit_list.add("4");
        right_digit_list.add("5");
        right_digit_list.add("6");
        right_digit_list.add("7");
        right_digit_list.add("8");
        right_digit_list.add("9");

        // Must run before the date listener below is attached: it assigns date_sp and builds
        // retroApi, and it starts the wallet and date requests whose replies arrive later on the
        // main thread.
        initComponent();

        // Each date selection re-applies the Open/Close availability for that date. This includes
        // the automatic selection of position 0 that follows SeTDates setting the adapter.
        date_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item text is the date string itself, which is the key findStudentByName
                // compares with getDate1.
                String item = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + item);
                findStudentByName(datesResponses, item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Setting an adapter makes the spinner select position 0, and its listener receives that
        // selection once laid out. That is why the digit fields first take the placeholder text.
        ArrayAdapter<String> dataAdapter_left = new ArrayAdapter<String>(ActivityChoicePanna.this,
                R.layout.support_simple_spinner_dropdown_item, left_digit_list);
        spinner_left_digit.setAdapter(dataAdapter_left);

        ArrayAdapter<String> dataAdapter_mid = new ArrayAdapter<String>(ActivityChoicePanna.this,
                R.layout.support_simple_spinner_dropdown_item, middle_digit_list);
        spinner_middle_digit.setAdapter(dataAdapter_mid);

        ArrayAdapter<String> dataAdapter_right = new ArrayAdapter<String>(ActivityChoicePanna.this,
                R.layout.support_simple_spinner_dropdown_item, right_digit_list);
        spinner_right_digit.setAdapter(dataAdapter_right);

        // A Spinner keeps only one item-selected listener, so this assignment replaces the one
        // registered above; it performs the same lookup.
        date_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + item);
                findStudentByName(datesResponses, item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stores the chosen text, placeholder included, and mirrors it in the label next to the
        // spinner. The middle and left listeners below do the same for their positions.
        spinner_right_digit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + item);
                right_digit = item;
                txt_right_digit.setText(item);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_middle_digit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + item);
                middle_digit = item;
                txt_middle_digit.setText(item);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_left_digit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + item);
                left_digit = item;
                txt_left_digit.setText(item);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Recomputes the preview on every edit. With "10" the label reads "3 *10 = 30", the same
        // tripling applied when the bid is placed.
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String st = s.toString();
                // Clearing the field blanks the label instead of parsing an empty string.
                if(st.equals("")){
                    txt_total.setText("");
                }else {
                    int singl_rate = 3;
                    // parseInt throws NumberFormatException for text that is not a whole number
                    // within int range, for example "3000000000", and this listener does not catch
                    // it.
                    int amount = Integer.parseInt(st);
                    int to = singl_rate * amount;
                    txt_total.setText(""+singl_rate+" *"+st+" = "+to);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }
    /**
     * Final step of a successful bid. It hides the loader and shows a dialog with the server
     * message; the dialog's OK button calls finish(), so the screen closes once the user
     * acknowledges an accepted bid.
     */
    private void showEmptyDialog(String message) {
        viewDialoque.hideDialog();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflating with the content view as parent but attachToRoot false gives the layout proper
        // LayoutParams without adding it to the screen.
        View dialogView = LayoutInflater.from(ActivityChoicePanna.this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityChoicePanna.this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // With cancelable off, back presses and outside taps do not dismiss the dialog, so OK is
        // the only way out.
        alertDialog.setCancelable(false);
        TextView text = (TextView) dialogView.findViewById(R.id.txt_message);
        text.setText(message);
        TextView buttonOk = (TextView) dialogView.findViewById(R.id.buttonOk);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
    }
    /**
     * Checks every entry whose date equals the selected text. A game type of "NULL" disables the
     * matching Open or Close button, colours it with errorColor and clears the group if that
     * button was checked, so getGameType then returns null. Any other value re-enables the button
     * in green. The loop continues past the first match, so with duplicate dates the last one
     * decides.
     */
    private void findStudentByName(ArrayList<DatesResponse> list, String name) {
        for ( DatesResponse student : list ) {
            if ( student.getDate1().equals(name) ){
                System.out.println("dff"+student.getGameType1());
                // The comparison is against the text "NULL" from the server, not a Java null.
                if(student.getGameType1().equals("NULL")){
                    openRadioButton.setTextColor(getResources().getColor(R.color.errorColor));
                    openRadioButton.setEnabled(false);
                    if (openRadioButton.isChecked()) radioGroup.clearCheck();
                }else{
                    openRadioButton.setTextColor(getResources().getColor(R.color.green));
                    openRadioButton.setEnabled(true);
                }

                if(student.getGameType2().equals("NULL")){
                    closeRadioButton.setTextColor(getResources().getColor(R.color.errorColor));
                    closeRadioButton.setEnabled(false);
                    if (closeRadioButton.isChecked()) radioGroup.clearCheck();
                }else{
                    closeRadioButton.setTextColor(getResources().getColor(R.color.green));
                    closeRadioButton.setEnabled(true);
                }
            }
        }
    }


    /**
     * Reads the stored user id and the Intent extras, binds the views, then starts the network
     * work in a fixed order: initialize() comes first because getWallet and initDate both call
     * through retroApi.
     */
    private void initComponent() {
        SharedPreferences sid_dp = getSharedPreferences("my_app", MODE_PRIVATE);
        // Null when no id was saved. getWallet sends nothing unless Validations.isValidString
        // accepts the id.
        String sp_emp_id = sid_dp.getString("sp_emp_id", null);
        bid = getIntent().getStringExtra("bid");
        open = getIntent().getStringExtra("open");
        close = getIntent().getStringExtra("close");
        name = getIntent().getStringExtra("name");
        radioGroup = (RadioGroup) findViewById(R.id.radio_group_r_triple);
        openRadioButton = (RadioButton) findViewById(R.id.open_rd_triple);
        closeRadioButton = (RadioButton) findViewById(R.id.close_rd_triple);
        zeroTextView = (TextView) findViewById(R.id.zero_tv_triple);
        oneTextView = (TextView) findViewById(R.id.one_tv_triple);
        linearLayout1 = (CoordinatorLayout) findViewById(R.id.coordinate_l_triple);
        twoTextView = (TextView) findViewById(R.id.two_tv_triple);
        threeTextView = (TextView) findViewById(R.id.three_tv_triple);
        fourTextView = (TextView) findViewById(R.id.four_tv_triple);
        fiveTextView = (TextView) findViewById(R.id.five_tv_triple);
        sixTextView = (TextView) findViewById(R.id.six_tv_triple);
        sevenTextView = (TextView) findViewById(R.id.seven_tv_triple);
        eightTextView = (TextView) findViewById(R.id.eight_tv_triple);
        nineTextView = (TextView) findViewById(R.id.nine_tv_triple);
        app_bar_tv = (TextView) findViewById(R.id.text_v_game_app_triple);
        // The app bar title shows the market name passed in as "bid".
        app_bar_tv.setText(bid);
        date_sp=(Spinner)findViewById(R.id.city_spinner_architech_triple);
        walletTv =(TextView)findViewById(R.id.text_v_wallet_triple);
        initialize();
        getWallet(sp_emp_id);
        initDate(bid);
        }
    /**
     * Asks the server for the dates open for this market and hands a non-null body to getData.
     * Non-success responses toast the "message" field of the error body, and onFailure only prints
     * the stack trace.
     */
    private void initDate(String bazar_name) {
        try {
            Call<String> users=retroApi.getDates(bazar_name);
            users.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // isSuccessful covers HTTP 2xx codes; the server's own "Code" field inside the
                    // body is checked later by getData.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String result=response.body();
                            try {
                                getData(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            viewDialoque.hideDialog();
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
                                if (jsonObject != null) Toast.makeText(ActivityChoicePanna.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    }else {
                       // errorBody().string() reads the stream to the end and closes it, so it can
                       // be parsed once. Any failure, including a non-JSON body, falls to the
                       // catch and nothing is shown.
                       try{viewDialoque.hideDialog();
                           JSONObject jsonObject = new JSONObject(response.errorBody().string());
                           Toast.makeText(ActivityChoicePanna.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                       }
                       catch (Exception e){
                           e.printStackTrace();
                       }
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
     * Parses the dates reply. optString turns a numeric Code of 200 into "200" as well, and gives
     * "" when Code is absent, which takes the else branch and toasts the message. Each data entry
     * must contain date, game_type1 and game_type2. A missing key throws JSONException, caught
     * below; entries added before it stay in datesResponses, and sendToDates is not called.
     */
    private void getData(String results) {

        try {
            System.out.println("any");
            JSONObject jsonposts= new JSONObject(results);


            if(jsonposts.optString("Code").equals("200")){
                JSONArray jsonArray =jsonposts.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse datesResponse=new DatesResponse();
                    JSONObject jsonObjectFolder=jsonArray.getJSONObject(i);
                    datesResponse.setDate1(jsonObjectFolder.getString("date"));
                    datesResponse.setGameType1(jsonObjectFolder.getString("game_type1"));
                    datesResponse.setGameType2(jsonObjectFolder.getString("game_type2"));
                    datesResponses.add(datesResponse);
                    System.out.println(datesResponses.size());
                }
                // Passes the shared list itself, so findStudentByName later searches the same
                // entries that fill the spinner.
                sendToDates(datesResponses);
            }
            else {
                String message = jsonposts.optString("message");
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * Projects each entry to its date text in the same order, so spinner position i matches
     * datesResponses index i. An empty list only shows a toast and leaves the spinner without an
     * adapter.
     */
    private void sendToDates(ArrayList<DatesResponse> ll){
        ArrayList<String> place_type_id = new ArrayList<>();
        if(ll.size() > 0 ){
            for (int i=0;i<ll.size();i++){
                place_type_id.add(ll.get(i).getDate1());
                System.out.println(place_type_id.size());
            }
            SeTDates(place_type_id);
        }else{
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Replacing the adapter resets the selection to position 0. This fires date_sp's listener and
     * applies the first date's Open/Close availability without any user action.
     */
    private void SeTDates(ArrayList<String> dateList) {
        arrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateList);
        date_sp.setAdapter(arrayAdapter);

    }
    /**
     * Requests the balance only when Validations.isValidString accepts the stored id. The loader
     * is shown here and hidden in initCallWallet's callbacks, and an exception thrown while
     * starting the call is only printed.
     */
    private void getWallet(String sp_emp_id) {
        if(Validations.isValidString(sp_emp_id)) {
            try {
                viewDialoque.showDialog();
                initCallWallet(sp_emp_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fetches the balance as raw text. Every callback path hides the loader. Success bodies go to
     * wallet(), while error bodies and transport failures end in a toast.
     */
    private void initCallWallet(String dp_id) {
        try {
            Call<String> users = retroApi.getWallet(dp_id);users.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    viewDialoque.hideDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String result = response.body();
                            try {
                                wallet(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            viewDialoque.hideDialog();
                            JSONObject jsonObject = null;
                            try {
                                if (response.errorBody() != null) jsonObject = new JSONObject(response.errorBody().string());
                                // The error body is parsed only when Retrofit provides one;
                                // otherwise only the empty-response log line is written.
                                if (jsonObject != null) Toast.makeText(ActivityChoicePanna.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityChoicePanna.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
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
                    // The "" prefix turns a null message into the text "null" instead of passing
                    // null to makeText.
                    Toast.makeText(ActivityChoicePanna.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same envelope as the dates reply: the "Code" text "200" means success, and otherwise the
     * server message is toasted. A body that is not JSON ends in the catch and leaves walletTv
     * unchanged.
     */
    private void wallet(String results) {
        try {
            JSONObject jsonposts = new JSONObject(results);
            if (jsonposts.optString("Code").equals("200")) {
                // optString returns the "data" value as text whatever its JSON type, so a number
                // such as 150.5 arrives as "150.5". An absent key gives an empty string, which
                // sendToWallet either accepts or replaces with "0".
                String wallet_price = jsonposts.optString("data");
                System.out.println(wallet_price);
                sendToWallet(wallet_price);
            } else {
                String message = jsonposts.optString("message");
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the balance, or "0" when Validations.isValidString rejects it. An accepted value is
     * saved under sp_wallet in the shared "my_app" preferences. Writing "0" keeps walletTv
     * parseable by Double.parseDouble in place_bet_triple.
     */
    private void sendToWallet(String wallet_price){
        System.out.println(wallet_price);
        walletTv.setText(Validations.isValidString(wallet_price) ? wallet_price : "0");
        if (Validations.isValidString(wallet_price)) {
            SharedPreferences my_app = this.getSharedPreferences("my_app", MODE_PRIVATE);
            SharedPreferences.Editor editor=my_app.edit();
            editor.putString("sp_wallet",wallet_price);
            editor.apply();
            editor.commit();
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Retrofit uses the first converter factory that can handle a type. The scalars factory
     * therefore takes the String responses, and the Gson factory serializes object bodies such as
     * UserBid. setLenient lets Gson accept loosely formed JSON.
     */
    private void initialize(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor logs nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build().create(RetroApi.class);
    }
    /**
     * Public with a single View parameter, the signature an XML android:onClick handler needs. It
     * closes the screen.
     */
    public void back(View view) {
        finish();
    }
    /**
     * Whitespace-only input counts as empty because the text is trimmed before the length check.
     */
    private boolean isEmpty(EditText myeditText) {
        return myeditText.getText().toString().trim().length() <= 0;
    }

    /**
     * Submits one bet. The checks run in this order: balance, amount present, bet kind (SP, DP,
     * TP), the in-flight guard, an Open/Close choice, amount, right, left and middle digits,
     * Validations.validateEdt on the tripled amount, and a selected date. Only then is a UserBid
     * built and sent by playCall. Each rejection after the guard resets call to "no", hides the
     * loader and explains the problem in a Snackbar or Toast.
     */
    public void place_bet_triple(View view) {

        String game_type = getGameType();
        // walletTv must hold a number here. Double.parseDouble throws on any other text, including
        // an empty one.
        Double wallet = Double.parseDouble(walletTv.getText().toString());

        // the entered amount is charged three times
        Double bet_Amount = Double.parseDouble(amountEditText.getText().toString()+".0")*3.0;

        // The bet must be strictly below the balance. With a balance of 30, an amount of 10 gives
        // 30.0 >= 30.0 and is refused. An empty field still reaches this test, because "" + ".0"
        // parses as 0.0.
        if (bet_Amount >= wallet) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else {
            // An empty field passes the balance test as a 0.0 bet whenever the balance is
            // positive, and is caught here.
            if (amountEditText.getText().toString().equals("")) {
                Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }else{
        // The three bet kinds run the same steps. Only the game name stored in name differs.
        if (radio_btn_sp.isChecked()) {
            name = "Choice Panna-SP";
            // A second tap while a bid is in flight fails this test and does nothing, because call
            // stays "yes" until a rejection or a failed response resets it. After an accepted bid
            // it stays "yes", and the screen closes from the success dialog.
            if (call == "no") {
                call = "yes";
                viewDialoque.showDialog();
                // getGameType returns null when neither Open nor Close is checked, for example
                // after findStudentByName cleared a disabled choice. The text "NULL" is refused as
                // well.
                if (Validations.isValidString(game_type) && !game_type.equals("NULL")){
                    if (!isEmpty(amountEditText)) {

                        // The server receives three times the typed amount, so 10 becomes 30. The
                        // isEmpty check just above keeps empty text away from parseInt.
                        int amount = Integer.parseInt(amountEditText.getText().toString().trim())*3;
                        // Digits are checked right, left, then middle, and each else branch below
                        // names the digit it rejects. Both the initial empty value and the
                        // placeholder count as no choice.
                        if(!right_digit.equals("") && !right_digit.equals("Select Digit")){
                        if(!left_digit.equals("") && !left_digit.equals("Select Digit")){
                        if(!middle_digit.equals("") && !middle_digit.equals("Select Digit")) {

                            // When Validations.validateEdt rejects the tripled amount, the user
                            // sees the minimum-amount message from the matching else branch.
                            if (Validations.validateEdt(String.valueOf(amount))) {

                                // Null when the date spinner has no adapter or no selection. The
                                // date test below then fails with the empty-fields message.
                                String date = date_sp.getSelectedItem() == null ? null : date_sp.getSelectedItem().toString();
                                // The user id is read again from preferences instead of reusing
                                // the value from initComponent, so it reflects whatever is stored
                                // now.
                                String sp_emp_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
                                String bazar_name = bid;
                                String game_name = name;
                                // qty_a is always 0, so amt equals qty_b, which equals the tripled
                                // amount.
                                int qty_a=0;
                                int qty_b=0+amount;

                                Game game = new Game();
                                DataF dataF = new DataF();

                                int amt = qty_a + qty_b;
                                System.out.println("jodi"+amt);

                                // Concatenation in display order, left, middle, right: 1, 2 and 0
                                // give "120", the number sent as the game.
                                String jodi_b = left_digit.trim()+middle_digit.trim()+right_digit.trim();
                                System.out.println("jodi"+jodi_b);
                                // Cleared first so that a bid never repeats games left from an
                                // earlier attempt.
                                list_dataG.clear();

                                if(Validations.isValidString(jodi_b)){
                                    if (Validations.validateEdt(String.valueOf(qty_b))) {
                                        // DataF pairs the number with its stake as text. Wrapping
                                        // it in a Game and adding it to list_dataG is what puts
                                        // the bet into the request.
                                        dataF.setGame(jodi_b);
                                        dataF.setMoney(String.valueOf(qty_b));
                                        game.setDataF(dataF);
                                        list_dataG.add(game);
                                    } else {
                                        Toast.makeText(ActivityChoicePanna.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    list_dataG.remove(game);
                                }

                                if (Validations.isValidString(date)) {
                                    System.out.println("amt" + amt);
                                    if (Validations.isValidString(String.valueOf(amt))) {
                                        // The request carries the game list, the user id from
                                        // preferences, a fixed app label, the game name, the
                                        // total, the market, the date and the session. playCall
                                        // keeps the loader up and the guard set until its reply
                                        // arrives.
                                        UserBid userBids = new UserBid();
                                        userBids.setList_game(list_dataG);
                                        userBids.setDp_id(sp_emp_id);
                                        userBids.setApp("playsatta");
                                        userBids.setGame_name(game_name);
                                        userBids.setTotal(String.valueOf(amt));
                                        userBids.setBazar_name(bazar_name);
                                        userBids.setDate(date);
                                        userBids.setGame_type(game_type);
                                        playCall(userBids, view);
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
                                Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            call = "no";
                            viewDialoque.hideDialog();
                            Snackbar.make(view, "Please enter a middle digit", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        call = "no";
                        viewDialoque.hideDialog();
                        Snackbar.make(view, "Please enter a left digit", Snackbar.LENGTH_LONG).show();
                    }
                }else {
                    call = "no";
                    viewDialoque.hideDialog();
                    Snackbar.make(view, "Please enter a right digit", Snackbar.LENGTH_LONG).show();
                }
                    }else {
                        call = "no";
                        viewDialoque.hideDialog();
                        Snackbar.make(view, "Please enter a amount!", Snackbar.LENGTH_LONG).show();
                    }
                }else{
                    call="no";
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivityChoicePanna.this,"Please Select Open Or Close!",Toast.LENGTH_SHORT).show();

                }
            }
        }else if (radio_btn_dp.isChecked()) {
                name = "Choice Panna-DP";
                if (call == "no") {
                    call = "yes";
                    viewDialoque.showDialog();
                    if (Validations.isValidString(game_type) && !game_type.equals("NULL")){
                        if (!isEmpty(amountEditText)) {

                            int amount = Integer.parseInt(amountEditText.getText().toString().trim())*3;
                            if(!right_digit.equals("") && !right_digit.equals("Select Digit")){
                                if(!left_digit.equals("") && !left_digit.equals("Select Digit")){
                                    if(!middle_digit.equals("") && !middle_digit.equals("Select Digit")) {

                                        if (Validations.validateEdt(String.valueOf(amount))) {

                                            String date = date_sp.getSelectedItem() == null ? null : date_sp.getSelectedItem().toString();
                                            String sp_emp_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
                                            String bazar_name = bid;
                                            String game_name = name;
                                            int qty_a=0;
                                            int qty_b=0+amount;

                                            Game game = new Game();
                                            DataF dataF = new DataF();


                                            int amt = qty_a + qty_b;
                                            System.out.println("jodi"+amt);

                                            String jodi_b = left_digit.trim()+middle_digit.trim()+right_digit.trim();
                                            System.out.println("jodi"+jodi_b);
                                            list_dataG.clear();

                                            if(Validations.isValidString(jodi_b)){
                                                if (Validations.validateEdt(String.valueOf(qty_b))) {
                                                    dataF.setGame(jodi_b);
                                                    dataF.setMoney(String.valueOf(qty_b));
                                                    game.setDataF(dataF);
                                                    list_dataG.add(game);
                                                } else {
                                                    Toast.makeText(ActivityChoicePanna.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                            }else {
                                                list_dataG.remove(game);
                                            }

                                            if (Validations.isValidString(date)) {
                                                System.out.println("amt" + amt);
                                                if (Validations.isValidString(String.valueOf(amt))) {
                                                    UserBid userBids = new UserBid();
                                                    userBids.setList_game(list_dataG);
                                                    userBids.setDp_id(sp_emp_id);
                                                    userBids.setApp("playsatta");
                                                    userBids.setGame_name(game_name);
                                                    userBids.setTotal(String.valueOf(amt));
                                                    userBids.setBazar_name(bazar_name);
                                                    userBids.setDate(date);
                                                    userBids.setGame_type(game_type);
                                                    playCall(userBids, view);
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
                                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                        }
                                    } else {
                                        call = "no";
                                        viewDialoque.hideDialog();
                                        Snackbar.make(view, "Please enter a middle digit", Snackbar.LENGTH_LONG).show();
                                    }
                                } else {
                                    call = "no";
                                    viewDialoque.hideDialog();
                                    Snackbar.make(view, "Please enter a left digit", Snackbar.LENGTH_LONG).show();
                                }
                            }else {
                                call = "no";
                                viewDialoque.hideDialog();
                                Snackbar.make(view, "Please enter a right digit", Snackbar.LENGTH_LONG).show();
                            }
                        }else {
                            call = "no";
                            viewDialoque.hideDialog();
                            Snackbar.make(view, "Please enter a amount!", Snackbar.LENGTH_LONG).show();
                        }
                    }else{
                        call="no";
                        viewDialoque.hideDialog();
                        Toast.makeText(ActivityChoicePanna.this,"Please Select Open Or Close!",Toast.LENGTH_SHORT).show();
                    }
                }
        }else if (radio_btn_tp.isChecked()) {
                name = "Choice Panna-TP";
                if (call == "no") {
                    call = "yes";
                    viewDialoque.showDialog();
                    if (Validations.isValidString(game_type) && !game_type.equals("NULL")){
                        if (!isEmpty(amountEditText)) {

                            int amount = Integer.parseInt(amountEditText.getText().toString().trim())*3;
                            if(!right_digit.equals("") && !right_digit.equals("Select Digit")){
                                if(!left_digit.equals("") && !left_digit.equals("Select Digit")){
                                    if(!middle_digit.equals("") && !middle_digit.equals("Select Digit")) {

                                        if (Validations.validateEdt(String.valueOf(amount))) {

                                            String date = date_sp.getSelectedItem() == null ? null : date_sp.getSelectedItem().toString();
                                            String sp_emp_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
                                            String bazar_name = bid;
                                            String game_name = name;
                                            int qty_a=0;
                                            int qty_b=0+amount;

                                            Game game = new Game();
                                            DataF dataF = new DataF();


                                            int amt = qty_a + qty_b;
                                            System.out.println("jodi"+amt);

                                            String jodi_b = left_digit.trim()+middle_digit.trim()+right_digit.trim();
                                            System.out.println("jodi"+jodi_b);
                                            list_dataG.clear();

                                            if(Validations.isValidString(jodi_b)){
                                                if (Validations.validateEdt(String.valueOf(qty_b))) {
                                                    dataF.setGame(jodi_b);
                                                    dataF.setMoney(String.valueOf(qty_b));
                                                    game.setDataF(dataF);
                                                    list_dataG.add(game);
                                                } else {
                                                    Toast.makeText(ActivityChoicePanna.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                                }
                                            }else {
                                                list_dataG.remove(game);
                                            }

                                            if (Validations.isValidString(date)) {
                                                System.out.println("amt" + amt);
                                                if (Validations.isValidString(String.valueOf(amt))) {
                                                    UserBid userBids = new UserBid();
                                                    userBids.setList_game(list_dataG);
                                                    userBids.setDp_id(sp_emp_id);
                                                    userBids.setApp("playsatta");
                                                    userBids.setGame_name(game_name);
                                                    userBids.setTotal(String.valueOf(amt));
                                                    userBids.setBazar_name(bazar_name);
                                                    userBids.setDate(date);
                                                    userBids.setGame_type(game_type);
                                                    playCall(userBids, view);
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
                                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                        }
                                    } else {
                                        call = "no";
                                        viewDialoque.hideDialog();
                                        Snackbar.make(view, "Please enter a middle digit", Snackbar.LENGTH_LONG).show();
                                    }
                                } else {
                                    call = "no";
                                    viewDialoque.hideDialog();
                                    Snackbar.make(view, "Please enter a left digit", Snackbar.LENGTH_LONG).show();
                                }
                            }else {
                                call = "no";
                                viewDialoque.hideDialog();
                                Snackbar.make(view, "Please enter a right digit", Snackbar.LENGTH_LONG).show();
                            }
                        }else {
                            call = "no";
                            viewDialoque.hideDialog();
                            Snackbar.make(view, "Please enter a amount!", Snackbar.LENGTH_LONG).show();
                        }
                    }else{
                        call="no";
                        viewDialoque.hideDialog();
                        Toast.makeText(ActivityChoicePanna.this,"Please Select Open Or Close!",Toast.LENGTH_SHORT).show();
                    }
                }
        } else {
            Toast.makeText(this, "Please Select Any One Option At SP , DP & TP", Toast.LENGTH_SHORT).show();
               }
            }
         }
    }

    private void initSetterTriple(View view)
    {  Game game = new Game();
        DataF dataF = new DataF();
        String zeroEditText = zeroTextView.getText().toString().trim();
        if(Validations.isValidString("zeroEditText.getText().toString()",zeroEditText)){
        if (Validations.validateEdt("zeroEditText.getText().toString()")) {
            Integer.parseInt("zeroEditText.getText().toString()");
            dataF.setGame(zeroEditText);
            dataF.setMoney("zeroEditText.getText().toString()");
            game.setDataF(dataF);
            list_dataG.add(game);
        } else {
            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }}else {
            list_dataG.remove(game);
        }
        initCom(list_dataG, view);
    }
    /**
     * Builds a UserBid from the current screen: stored user id, market, selected date, game name
     * and Open/Close choice. Unlike place_bet_triple, it sends the trimmed typed amount untripled
     * as the total. When Validations.isValidString rejects any of the values, it resets the guard,
     * hides the loader and shows a toast.
     */
    private void initCom(ArrayList<Game> game,View view){
        String sp_emp_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
        String bazar_name = bid;
        String date = date_sp.getSelectedItem() == null ? null : date_sp.getSelectedItem().toString();
        String game_name = name;
        String game_type = getGameType();
        String total = amountEditText.getText().toString().trim();
        if(Validations.isValidString(sp_emp_id,"playsatta",bazar_name,date,game_name,total)){
            UserBid userBids = new UserBid();
            userBids.setList_game(game);
            userBids.setDp_id(sp_emp_id);
            userBids.setApp("playsatta");
            userBids.setGame_name(game_name);
            userBids.setTotal(total);
            userBids.setBazar_name(bazar_name);
            userBids.setDate(date);
            userBids.setGame_type(game_type);
            playCall(userBids, view);
        }else {
            call = "no";
            viewDialoque.hideDialog();
            Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts the bid, with the Gson converter turning UserBid into the JSON body. A non-null
     * success body goes to getJson, which separates acceptance from a server refusal. Empty
     * bodies, error codes and transport failures reset the guard, hide the loader and show
     * whatever message is available.
     */
    private void playCall(UserBid userBids, View view) {
        try {
            Call<String> users=retroApi.getUserBitss(userBids);
            users.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                             String result = response.body();
                            try {
                                getJson(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            // The qualified name is needed because, inside this callback, call
                            // refers to the Retrofit Call parameter, which shadows the field.
                            ActivityChoicePanna.this.call = "no";
                            viewDialoque.hideDialog();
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
                                if (jsonObject != null) Toast.makeText(ActivityChoicePanna.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    }else {
                        ActivityChoicePanna.this.call = "no";
                        viewDialoque.hideDialog();
                        try{

                            viewDialoque.hideDialog();
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityChoicePanna.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    // Resetting the guard on a transport failure lets the user tap again once
                    // connectivity returns.
                    ActivityChoicePanna.this.call = "no";
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivityChoicePanna.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Handles the bid reply. A Code of "200", or a numeric 200 read through optString, reads each
     * entry of data, requiring id, game and money, then shows the server message in
     * showEmptyDialog, which closes the screen on OK.
     */
    private void getJson(String results) {
        try {JSONObject jsonObje = new JSONObject(results);
            if (jsonObje.optString("Code").equals("200")) {
                String message = jsonObje.optString("message");
                ArrayList<DataLin> list_data = new ArrayList<>();
                DataLin data = new DataLin();
                JSONArray jsonArray = jsonObje.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String game = jsonObject.getString("game");
                    String money = jsonObject.getString("money");

                    data.setGame(game);
                    data.setId(id);
                    data.setMoney(money);
                    list_data.add(data);
                    System.out.println(list_data.size());
                }
                showEmptyDialog(message);
            } else {
                // The server refused the bid. Resetting the guard, hiding the loader and clearing
                // the game list and the amount let the user enter a new bet on the same screen.
                call="no";
                viewDialoque.hideDialog();
                list_dataG.clear();
                amountEditText.setText("");
                String message = jsonObje.optString("message");
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void showPopUp(final String message) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.my_dialogue, null);
        Button close = (Button) popUpView.findViewById(R.id.buttonOk);
        ImageView image = (ImageView) popUpView.findViewById(R.id.image_v_show_pop_up);
        TextView text = (TextView) popUpView.findViewById(R.id.success_text_dialogue);
        TextView text_id = (TextView) popUpView.findViewById(R.id.text_success_id);
        text.setText("Triple Patti");
        text_id.setVisibility(View.VISIBLE);
        text_id.setText(message);
        close.setVisibility(View.VISIBLE);
        popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                initClear(message);
            }
        });
    }
    private void initClear(String message) {
        amountEditText.setText("");
        list_dataG.clear();
        Toast.makeText(ActivityChoicePanna.this, message, Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ActivityChoicePanna.this, DashBoard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, 300);
    }
    /**
     * Maps the checked session button to the text the server receives, "Open" or "Close". It
     * returns null when neither is checked, which the bid checks treat as no choice.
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
     * Setting empty text fires the amount TextWatcher, which also blanks the total label. The
     * digit spinners and the date keep their selections.
     */
    public void clear_triple(View view) {
        amountEditText.setText("");
        list_dataG.clear();
    }
    /**
     * Re-reads the stored id and fetches the balance again through the same path as start-up.
     * Nothing is requested when Validations.isValidString rejects the stored id.
     */
    public void update(View view) {
        SharedPreferences sid_dp = getSharedPreferences("my_app", MODE_PRIVATE);
        String sp_emp_id = sid_dp.getString("sp_emp_id", null);
        getWallet(sp_emp_id);
    }
}
