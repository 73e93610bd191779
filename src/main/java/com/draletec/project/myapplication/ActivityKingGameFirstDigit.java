/*
 * Lets a signed-in user stake amounts on the ten single digits 0 to 9 for one market, date and
 * time slot, then sends them as one bet request. On start it loads the wallet balance and builds a
 * list of up to three dates. Choosing a date fetches that day's time slots into the second
 * spinner. Every edit in any digit field recomputes the running total from all ten fields, and
 * place_bet checks that total against the wallet before initSetter, initCom and playCall build and
 * post the request. The call field works as a submit lock; a success shows a dialog that closes
 * the screen.
 */
package com.draletec.project.myapplication;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.cont.AppData;
import com.draletec.project.myapplication.pojo.DataF;
import com.draletec.project.myapplication.pojo.DatesResponse;
import com.draletec.project.myapplication.pojo.Game;
import com.draletec.project.myapplication.pojo.UserBid;
import com.draletec.project.myapplication.pojo.UserBidKing;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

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
 * Registers itself as the TextWatcher of all ten amount fields. onTextChanged therefore runs on
 * every character typed or deleted, and also on text set in code by the key listeners, clear,
 * getJson and initClear.
 */
public class ActivityKingGameFirstDigit extends AppCompatActivity implements TextWatcher {

    /**
     * Last accepted amount per digit, in field order: input_a holds digit 0, input_b digit 1, and
     * so on through input_j for digit 9. A field whose text fails validation keeps its previous
     * value here until the text becomes valid or empty.
     */
    double input_a,input_b,input_c,input_d,input_e,input_f, input_g, input_h, input_i, input_j;
    /**
     * Sum of the ten input values. It is recomputed in onTextChanged and written to totalEditText
     * as text such as 25.0.
     */
    private double price;
    ViewDialoque viewDialoque;
    ArrayList<UserBid> list_Bids = new ArrayList<>();
    TextView txt_time, txt_date, txt_wallet_amount;
    private TextView walletTv, result_tv_play;
    private RetroApi retroApi;
    private ArrayAdapter<String> arrayAdapter;
    private TextView zeroTextView,oneTextView,twoTextView,threeTextView,fourTextView,fiveTextView,sixTextView,sevenTextView,eightTextView,nineTextView, totalTextView;
    private EditText zeroEditText,oneEditText,twoEditText,threeEditText,fourEditText,fiveEditText, sixEditText,sevenEditText,eightEditText,ninEditText;
    private TextView totalEditText, app_bar_tv;
    private RadioButton openRadioButton, closeRadioButton;
    private RadioGroup radioGroup;
    /**
     * date holds the dd-MM-yyyy label chosen in spinner_date and is converted before sending. time
     * starts as the intent extra and is then replaced by each time-spinner selection, including
     * the Select Time placeholder. name becomes the game type. status decides whether today is
     * offered.
     */
    private String date = "", time = "", name = "", status = "";
    private Spinner spinner_time, spinner_date;
    TextView game_name_tv;
    CoordinatorLayout linearLayout1;
    /**
     * Time-slot labels for spinner_time. initTime clears the list before each request and each
     * reply refills it from empty, placeholder first; the spinner is given a copy of it.
     */
    ArrayList<String> lists_time = new ArrayList<>();
    /**
     * Up to three dd-MM-yyyy labels, built once in onCreate and never changed afterwards.
     */
    ArrayList<String> lists_date = new ArrayList<>();
    PopupWindow popupWindow;
    private static String sqlDate;
    private static String sqlTime;
    private static String scheduleDate;
    private static String scheduleTime;
    /**
     * Request entries, one per digit row that passed the checks in initSetter. initSetter empties
     * it before collecting, so rows of an earlier attempt are not sent again; clear, initClear and
     * the rejection path of getJson empty it too.
     */
    ArrayList<DataF> list_dataG = new ArrayList<>();
    /**
     * Market name from the intent. It is shown in the app bar, passed to initTime to fetch time
     * slots, and sent as bazar_name with the bet.
     */
    String bid;
    ViewGroup viewGroup;
    ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    /**
     * Submit lock. place_bet only proceeds while this is "no" and sets it to "yes" before building
     * the request. It is set back to "no" by initCom's validation failure, by playCall's
     * empty-body, non-2xx and failure paths and by getJson's rejection path.
     */
    String call = "no";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_activity_first_digit);
        getSupportActionBar().hide();
        viewDialoque = new ViewDialoque(this);

        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        // Stored user id from the my_app preferences. getWallet only requests the balance when
        // Validations accepts it, and initCom sends it as dp_id.
        String spRetId = sharedPreferences.getString("sp_emp_id", null);

        bid = getIntent().getStringExtra("bid");
        name = getIntent().getStringExtra("name");
        time = getIntent().getStringExtra("time");

        txt_date = findViewById(R.id.txt_date);
        txt_time = findViewById(R.id.txt_time);
        result_tv_play = findViewById(R.id.result_tv_play);
        // The result text is passed in by the launching screen and is only displayed.
        result_tv_play.setText(getIntent().getStringExtra("result"));

        // date is still empty here. The real value arrives when spinner_date reports its first
        // selection to the listener wired below.
        txt_date.setText(date);
        txt_time.setText(time);

        radioGroup = findViewById(R.id.radio_group_r);
        openRadioButton = findViewById(R.id.open_rd);
        closeRadioButton = findViewById(R.id.close_rd);


        openRadioButton.setVisibility(View.GONE);
        closeRadioButton.setVisibility(View.GONE);

        openRadioButton.setVisibility(View.GONE);
        closeRadioButton.setVisibility(View.GONE);

        zeroTextView = findViewById(R.id.zero_tv);
        oneTextView = findViewById(R.id.one_tv);
        linearLayout1 = findViewById(R.id.coordinate_l);

        twoTextView = findViewById(R.id.two_tv);
        threeTextView = findViewById(R.id.three_tv);
        fourTextView = findViewById(R.id.four_tv);
        fiveTextView = findViewById(R.id.five_tv);
        sixTextView = findViewById(R.id.six_tv);
        sevenTextView = findViewById(R.id.seven_tv);
        eightTextView = findViewById(R.id.eight_tv);
        nineTextView = findViewById(R.id.nine_tv);
        totalTextView = findViewById(R.id.total_tv);


        zeroEditText = findViewById(R.id.zero_et);
        oneEditText = findViewById(R.id.one_et);
        twoEditText = findViewById(R.id.two_et);
        threeEditText = findViewById(R.id.three_et);
        fourEditText = findViewById(R.id.four_et);
        fiveEditText = findViewById(R.id.five_et);
        sixEditText = findViewById(R.id.six_et);
        sevenEditText = findViewById(R.id.seven_et);
        eightEditText = findViewById(R.id.eight_et);
        ninEditText = findViewById(R.id.nine_et);

        totalEditText = findViewById(R.id.total_et);
        // Starts at 0.0, the exact text place_bet treats as no numbers chosen.
        totalEditText.setText("0.0");


        app_bar_tv = findViewById(R.id.text_v_game_app);
        // The app bar shows the market name rather than the game type.
        app_bar_tv.setText(bid);

        spinner_time = findViewById(R.id.spinner_time);
        spinner_date = findViewById(R.id.spinner_date);
        walletTv = findViewById(R.id.text_v_wallet_gameAppC);
        status = getIntent().getStringExtra("status");

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs each request line plus the response code and size, not the bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor);

        // Lenient mode lets Gson accept slightly malformed JSON instead of failing.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Scalars is registered before Gson, so endpoints declared as Call<String> receive the raw
        // body text. The callbacks below parse that text themselves with org.json. Gson handles
        // the types Scalars does not.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();


        retroApi = retrofit.create(RetroApi.class);


        // The balance arrives asynchronously. It only updates walletTv and the stored sp_wallet
        // value, and place_bet later reads it back from walletTv's text.
        getWallet(spRetId);


        // One Calendar is moved forward a day at a time, and getTime takes a separate Date at each
        // step. That makes date1 today, date2 tomorrow and date3 the day after.
        Calendar c = Calendar.getInstance();
        Date date1 = c.getTime();


        c.add(Calendar.DAY_OF_YEAR, 1);
        Date date2 = c.getTime();

        //Format dates in dd-MM-yyyy format

        DateFormat f1 = new SimpleDateFormat("dd-MM-yyyy");
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date date3 = c.getTime();

        String date1Text = f1.format(date1);
        String date2Text = f1.format(date2);
        String date3Text = f1.format(date3);

        // When the market is already running for tomorrow, today is not offered
        if (status.contains("Running For Tomorrow")) {
            // contains is a case-sensitive substring test, so any status that includes that exact
            // phrase drops today. With D as today, the spinner shows D+1 and D+2 in that case and
            // D, D+1 and D+2 otherwise. Its first entry becomes the default selection and so the
            // first date sent to initTime.
            lists_date.add(date2Text);
            lists_date.add(date3Text);
        } else {
            lists_date.add(date1Text);
            lists_date.add(date2Text);
            lists_date.add(date3Text);
        }

        // Setting the adapter makes the spinner select position 0 and report it to the listener
        // wired below once laid out. That triggers the first initTime call without any user
        // action.
        ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(ActivityKingGameFirstDigit.this, R.layout.support_simple_spinner_dropdown_item, lists_date);
        spinner_date.setAdapter(spinnerAdapter);

        System.out.println(date1Text);
        System.out.println(date2Text);

        // All ten fields share this activity as their watcher, so onTextChanged cannot tell which
        // field changed and re-reads all of them.
        zeroEditText.addTextChangedListener(this);
        oneEditText.addTextChangedListener(this);
        twoEditText.addTextChangedListener(this);
        threeEditText.addTextChangedListener(this);
        fourEditText.addTextChangedListener(this);
        fiveEditText.addTextChangedListener(this);
        sixEditText.addTextChangedListener(this);
        sevenEditText.addTextChangedListener(this);
        eightEditText.addTextChangedListener(this);
        ninEditText.addTextChangedListener(this);



        // The listener does not check the event action, so it
        // runs on both key down and key up. Returning false passes the key on to the field's own
        // handling afterwards. The setText call also fires onTextChanged, so the total is
        // recomputed with this field's new text.
        zeroEditText.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Backspace (KEYCODE_DEL) resets the field to 0
                if ( keyCode == KeyEvent.KEYCODE_DEL)
                {
                    zeroEditText.setText("0");
                }
                return false;
            }
        });
        // Same delete-key handling as the zero field, applied to the digit 1 amount.
        oneEditText.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Backspace (KEYCODE_DEL) resets the field to 0
                if ( keyCode == KeyEvent.KEYCODE_DEL)
                {
                    oneEditText.setText("0");

                }
                return false;
            }
        });

        // Same delete-key handling, applied to the digit 2 amount.
        twoEditText.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Backspace (KEYCODE_DEL) resets the field to 0
                if ( keyCode == KeyEvent.KEYCODE_DEL)
                {
                    twoEditText.setText("0");
                }
                return false;
            }
        });

        // Same delete-key handling, applied to the digit 3 amount.
        threeEditText.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Backspace (KEYCODE_DEL) resets the field to 0
                if ( keyCode == KeyEvent.KEYCODE_DEL)
                {
                    threeEditText.setText("0");
                }
                return false;
            }
        });
        // Same delete-key handling, applied to the digit 4 amount.
        fourEditText.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Backspace (KEYCODE_DEL) resets the field to 0
                if ( keyCode == KeyEvent.KEYCODE_DEL)
                {
                    fourEditText.setText("0");
                }
                return false;
            }
        });
        // Same delete-key handling, applied to the digit 5 amount.
        fiveEditText.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Backspace (KEYCODE_DEL) resets the field to 0
                if ( keyCode == KeyEvent.KEYCODE_DEL)
                {
                    fiveEditText.setText("0");
                }
                return false;
            }
        });
        // Same delete-key handling, applied to the digit 6 amount.
        sixEditText.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Backspace (KEYCODE_DEL) resets the field to 0
                if ( keyCode == KeyEvent.KEYCODE_DEL)
                {
                    sixEditText.setText("0");
                }
                return false;
            }
        });
        // Same delete-key handling, applied to the digit 7 amount.
        sevenEditText.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Backspace (KEYCODE_DEL) resets the field to 0
                if ( keyCode == KeyEvent.KEYCODE_DEL)
                {
                    sevenEditText.setText("0");
                }
                return false;
            }
        });
        // Same delete-key handling, applied to the digit 8 amount.
        eightEditText.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Backspace (KEYCODE_DEL) resets the field to 0
                if ( keyCode == KeyEvent.KEYCODE_DEL)
                {
                    eightEditText.setText("0");
                }
                return false;
            }
        });

        // Same delete-key handling, applied to the digit 9 amount, whose field is named
        // ninEditText.
        ninEditText.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Backspace (KEYCODE_DEL) resets the field to 0
                if ( keyCode == KeyEvent.KEYCODE_DEL)
                {
                    ninEditText.setText("0");
                }
                return false;
            }
        });



        // Selecting the whole text on focus makes the next typed character replace the existing
        // amount instead of appending to it. For example, typing 5 over a selected 10 gives 5, not
        // 105.
        zeroEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) arg0).selectAll();
                }
            }
        });
        // Same select-all behaviour for each of the remaining nine amount fields, registered one
        // by one below.
        oneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) arg0).selectAll();
                }
            }
        });
        twoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) arg0).selectAll();
                }
            }
        });
        threeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) arg0).selectAll();
                }
            }
        });
        fourEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) arg0).selectAll();
                }
            }
        });
        fiveEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) arg0).selectAll();
                }
            }
        });
        sixEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) arg0).selectAll();
                }
            }
        });
        sevenEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) arg0).selectAll();
                }
            }
        });
        eightEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) arg0).selectAll();
                }
            }
        });
        ninEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) arg0).selectAll();
                }
            }
        });


        // Copies the chosen label into time, which initCom sends unchanged. Position 0 is the
        // Select Time placeholder added by initTime, and place_bet's first check compares against
        // that text.
        spinner_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition returns the string from lists_time, so toString gives the
                // label exactly as the server sent it.
                time = adapterView.getItemAtPosition(i).toString();

                System.out.println("selected categaries " + time);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }
        });

        // Each date change stores the dd-MM-yyyy label and reloads the time slots for that date.
        // The new adapter set in initTime then replaces the earlier time selection.
        spinner_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                date = adapterView.getItemAtPosition(i).toString();

                System.out.println("selected categaries " + date);
                // bid is passed as the market, and the date goes out in the spinner's dd-MM-yyyy
                // form, not the yyyy-MM-dd form used for the bet itself.
                initTime(bid, date);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }
        });

    }


    /**
     * Guards the wallet request: when Validations rejects the id, neither the progress dialog nor
     * the request happens. The dialog shown here is hidden in initCallWallet's onResponse.
     */
    private void getWallet(String spEmpId) {

        if (Validations.isValidString(spEmpId)) {
            viewDialoque.showDialog();
            try {
                initCallWallet(spEmpId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Requests the balance asynchronously. Retrofit on Android delivers the callbacks on the main
     * thread, so they can touch views and show toasts directly. update also calls this method
     * directly, without getWallet's check or dialog.
     */
    private void initCallWallet(String spEmpId) {

        try {

            Call<String> stringCall = retroApi.getWallet(spEmpId);
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    viewDialoque.hideDialog();

                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String responseAll = response.body();
                            try {
                                wallet(responseAll);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            viewDialoque.hideDialog();
                            JSONObject jsonObject = null;
                            try {
                                // Reached on a 2xx reply whose body is null; the message is read
                                // from errorBody instead.
                                if (response.errorBody() != null) jsonObject = new JSONObject(response.errorBody().string());
                                if (jsonObject != null) Toast.makeText(ActivityKingGameFirstDigit.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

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
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityKingGameFirstDigit.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
                    Toast.makeText(ActivityKingGameFirstDigit.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects JSON with a Code string and a data value. For example, {"Code":"200","data":"550"}
     * puts 550 in walletTv and the preferences, while any other Code only shows the message field.
     * optString gives an empty string for a missing key, so a reply without Code takes the else
     * branch.
     */
    private void wallet(String responseAll) {

        try {
            JSONObject jsonRootObject = new JSONObject(responseAll);

            // Check for Code status
            if (jsonRootObject.optString("Code").equals("200")) {

                // Matched
                String userWallet = jsonRootObject.optString("data");
                System.out.println(userWallet);
                sendToWallet(userWallet);
            } else {
                // wrong details
                Toast.makeText(this, "" + jsonRootObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The label is updated even when the value fails validation; only a valid value is saved as
     * sp_wallet in the my_app preferences. place_bet later parses walletTv's text as a double, so
     * the data value has to be numeric text for betting to work.
     */
    private void sendToWallet(String userWallet) {
        System.out.println(userWallet);
        walletTv.setText(userWallet);
        if (Validations.isValidString(userWallet)) {
            SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("sp_wallet", userWallet);
            editor.apply();
            editor.commit();
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empties the old slot list at once, but refills it only when the reply arrives. bazar_name is
     * the market and date is the unconverted dd-MM-yyyy label.
     */
    private void initTime(String bazar_name, String date) {
        lists_time.clear();
        try {

            Call<String> stringCall = retroApi.getStarLineTime(bazar_name, date);
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String responseAll = response.body();
                            try {

                                // The placeholder is added before the reply is parsed, so it is
                                // always first in the list. For example, data
                                // [{"time":"T1"},{"time":"T2"}] yields Select Time, T1, T2. The
                                // adapter is only replaced on a Code 200 reply. The list is emptied
                                // first, so a second reply does not add its slots after the first's.
                                lists_time.clear();
                                lists_time.add("Select Time");
                                JSONObject jsonRootObject = new JSONObject(responseAll);
                                if (jsonRootObject.optString("Code").equals("200")) {

                                    // getJSONArray and getString throw when data or a time key is
                                    // missing. The catch below then only prints the error, and the
                                    // spinner's adapter is not replaced.
                                    JSONArray jsonArray = jsonRootObject.getJSONArray("data");

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        lists_time.add(jsonObject.getString("time"));
                                        System.out.println(datesResponses.size());

                                    }

                                    // A fresh adapter is built on every reply, so the spinner goes
                                    // back to position 0, the placeholder. Through the selection
                                    // listener this also sets time back to Select Time. The adapter
                                    // holds a copy, so emptying lists_time for the next date does not
                                    // change what the spinner shows.
                                    arrayAdapter = new ArrayAdapter<String>(ActivityKingGameFirstDigit.this, R.layout.support_simple_spinner_dropdown_item, new ArrayList<>(lists_time));
                                    spinner_time.setAdapter(arrayAdapter);
                                } else {
                                    // wrong details
                                    Toast.makeText(ActivityKingGameFirstDigit.this, "" + jsonRootObject.optString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Reached on a 2xx reply with a null body; the message is taken from
                            // errorBody as in the wallet call.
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
                                if (jsonObject != null) Toast.makeText(ActivityKingGameFirstDigit.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        try {
                            viewDialoque.hideDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityKingGameFirstDigit.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes this screen; no bet or field value is saved.
     */
    public void back(View view) {
        this.finish();
    }

    /**
     * Runs the local checks before any request is made. Both the wallet text and the total text
     * must parse as doubles. A total equal to the wallet is refused as well as a larger one: with
     * 100.0 in the wallet, a total of 100.0 shows the insufficient-funds toast while 90.0 passes.
     * The zero check compares against the exact text 0.0, which is what onTextChanged writes when
     * every field is empty.
     */
    public void place_bet(View view) {
        // time holds whatever the time spinner last reported, or the intent's time extra if no
        // selection has happened yet.
        if(time != "Select Time") {
            Double aDouble = Double.parseDouble(walletTv.getText().toString());
            Double bidTotal = Double.parseDouble(totalEditText.getText().toString());
            if (bidTotal >= aDouble) {
                Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
            } else if(totalEditText.getText().toString().equals("0.0")){
                Toast.makeText(this, "Please Select Number !", Toast.LENGTH_SHORT).show();
            }
            else {
                // While a request is in flight call is yes, so repeated taps do nothing until one
                // of the failure paths resets it.
                if(call == "no") {
                    viewDialoque.showDialog();
                    call = "yes";
                    initSetter(view);
                }
            }

        }

        else {
            Toast.makeText(this, "Please Select Time!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns each of the ten digit rows, in order 0 to 9, into a DataF entry that pairs the digit
     * label with its amount, and appends it to list_dataG, which it empties first. A row is skipped
     * when either string fails isValidString. A row whose amount fails validate10Edt only shows a
     * toast. In both cases the other rows are still collected and the request still goes ahead.
     */
    private void initSetter(View view) {

        list_dataG.clear();
        Game zero = new Game();
        DataF d1 = new DataF();
        String zeroNo = zeroEditText.getText().toString();
        String zeroNu = zeroTextView.getText().toString().trim();

        if (Validations.isValidString(zeroNo, zeroNu)) {
            if (Validations.validate10Edt(zeroNo)) {
                // The parsed value is discarded. This line only has an effect when the text is not
                // a whole int, such as 12.5, where it throws NumberFormatException.
                Integer.parseInt(zeroNo);
                // The game value comes from the matching TextView's label, so the layout text
                // decides which number is bet on. The money value keeps the amount exactly as
                // typed.
                d1.setGame(zeroNu);
                d1.setMoney(zeroNo);
                zero.setDataF(d1);
                list_dataG.add(d1);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(zero);
        }


        // The same row handling repeats for digits 1 through 9. Each row has its own Game and
        // DataF pair and reads its own EditText and TextView.
        Game one = new Game();
        DataF d2 = new DataF();
        String oneNo = oneEditText.getText().toString();
        String oneNu = oneTextView.getText().toString().trim();

        if (Validations.isValidString(oneNo, oneNu)) {
            if (Validations.validate10Edt(oneNo)) {
                Integer.parseInt(oneNo);
                d2.setGame(oneNu);
                d2.setMoney(oneNo);
                one.setDataF(d2);
                list_dataG.add(d2);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(d2);
        }


        Game two = new Game();
        DataF d3 = new DataF();
        String twoNo = twoEditText.getText().toString();
        String twoNu = twoTextView.getText().toString().trim();

        if (Validations.isValidString(twoNo, twoNu)) {
            if (Validations.validate10Edt(twoNo)) {
                Integer.parseInt(twoNo);
                d3.setGame(twoNu);
                d3.setMoney(twoNo);
                two.setDataF(d3);
                list_dataG.add(d3);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(d3);
        }

        Game three = new Game();
        DataF d4 = new DataF();
        String threeNo = threeEditText.getText().toString();
        String threeNu = threeTextView.getText().toString().trim();

        if (Validations.isValidString(threeNo, threeNu)) {
            if (Validations.validate10Edt(threeNo)) {
                Integer.parseInt(threeNo);
                d4.setGame(threeNu);
                d4.setMoney(threeNo);
                three.setDataF(d4);
                list_dataG.add(d4);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(d4);
        }


        Game four = new Game();
        DataF d5 = new DataF();
        String fourNo = fourEditText.getText().toString();
        String fourNu = fourTextView.getText().toString().trim();

        if (Validations.isValidString(fourNo, fourNu)) {
            if (Validations.validate10Edt(fourNo)) {
                Integer.parseInt(fourNo);
                d5.setGame(fourNu);
                d5.setMoney(fourNo);
                four.setDataF(d5);
                list_dataG.add(d5);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(d5);
        }

        Game five = new Game();
        DataF d6 = new DataF();
        String fiveNo = fiveEditText.getText().toString();
        String fiveNu = fiveTextView.getText().toString().trim();

        if (Validations.isValidString(fiveNo, fiveNu)) {
            if (Validations.validate10Edt(fiveNo)) {
                Integer.parseInt(fiveNo);
                d6.setGame(fiveNu);
                d6.setMoney(fiveNo);
                five.setDataF(d6);
                list_dataG.add(d6);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(d6);
        }
        Game six = new Game();
        DataF d7 = new DataF();
        String sixNo = sixEditText.getText().toString();
        String sixNu = sixTextView.getText().toString().trim();

        if (Validations.isValidString(sixNo, sixNu)) {
            if (Validations.validate10Edt(sixNo)) {
                Integer.parseInt(sixNo);
                d7.setGame(sixNu);
                d7.setMoney(sixNo);
                six.setDataF(d7);
                list_dataG.add(d7);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(d7);
        }


        Game seven = new Game();
        DataF d8 = new DataF();
        String sevenNo = sevenEditText.getText().toString();
        String sevenNu = sevenTextView.getText().toString().trim();

        if (Validations.isValidString(sevenNo, sevenNu)) {
            if (Validations.validate10Edt(sevenNo)) {
                Integer.parseInt(sevenNo);
                d8.setGame(sevenNu);
                d8.setMoney(sevenNo);
                seven.setDataF(d8);
                list_dataG.add(d8);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(d8);
        }

        Game eight = new Game();
        DataF d9 = new DataF();
        String eightNo = eightEditText.getText().toString();
        String eightNu = eightTextView.getText().toString().trim();

        if (Validations.isValidString(eightNo, eightNu)) {
            if (Validations.validate10Edt(eightNo)) {
                Integer.parseInt(eightNo);
                d9.setGame(eightNu);
                d9.setMoney(eightNo);
                eight.setDataF(d9);
                list_dataG.add(d9);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(d9);
        }


        Game nine = new Game();
        DataF d10 = new DataF();
        String nineNo = ninEditText.getText().toString();
        String nineNu = nineTextView.getText().toString().trim();

        if (Validations.isValidString(nineNo, nineNu)) {
            if (Validations.validate10Edt(nineNo)) {
                Integer.parseInt(nineNo);
                d10.setGame(nineNu);
                d10.setMoney(nineNo);
                nine.setDataF(d10);
                list_dataG.add(d10);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(d10);
        }

        // All ten rows are handled before the request is built, so initCom receives the entries in
        // digit order.
        initCom(list_dataG, view);


    }

    /**
     * Parses the spinner's dd-MM-yyyy label and reformats it as yyyy-MM-dd for the server, moving
     * the year from last to first and the day from first to last. When the text does not parse,
     * the exception is printed and an empty string is returned to initCom.
     */
    private String dateFormat(String selected_date) {
        String dateFormate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date newDate = null;
        try {
            newDate = sdf.parse(selected_date);
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            dateFormate = sdf.format(newDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFormate;
    }

    /**
     * Gathers the user id, market, converted date, game type, total text and time. It builds the
     * request only when Validations accepts all of them together with the fixed app tag. On
     * rejection it undoes place_bet's lock and progress dialog so the user can try again.
     */
    private void initCom(ArrayList<DataF> list_dataG, View view) {

        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        String spRetId = sharedPreferences.getString("sp_emp_id", null);

        String spName = bid;
        String sDate1 = dateFormat(date);

        String sGType = name;
        String scoreNo = totalEditText.getText().toString().trim();
        String spTime = time;

        if (Validations.isValidString(spRetId, "playsatta", spName, sDate1, sGType, scoreNo, spTime)) {
            // The request carries the fixed app tag, the selected slot, the market, the yyyy-MM-dd
            // date, the user id, the game type taken from the name extra, and the digit entries.
            UserBidKing userBid = new UserBidKing();
            userBid.setApp("playsatta");
            userBid.setTime(spTime);
            userBid.setBazar_name(spName);
            userBid.setDate(sDate1);
            userBid.setDp_id(spRetId);
            userBid.setGame_type(sGType);
            userBid.setList_game(list_dataG);
            playCall(userBid, view);
        } else {
            call = "no";
            viewDialoque.hideDialog();
            Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Posts the bet asynchronously. A 2xx reply with a body goes to getJson, which decides between
     * success and rejection from the Code field. The empty-body branch reopens the lock and hides
     * the dialog before reading the error body. The non-2xx branch and a failed request also reopen
     * the lock, hide the dialog and show the message.
     */
    private void playCall(UserBidKing userBid, View view) {
        try {

            retroApi.getUserKingBets(userBid).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String responseAll = response.body();
                            try {
                                getJson(responseAll);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // The outer class is named explicitly because the callback's own
                            // parameter is also called call and would otherwise hide the field.
                            ActivityKingGameFirstDigit.this.call = "no";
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
                                if (jsonObject != null) Toast.makeText(ActivityKingGameFirstDigit.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        ActivityKingGameFirstDigit.this.call = "no";
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityKingGameFirstDigit.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    ActivityKingGameFirstDigit.this.call = "no";
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivityKingGameFirstDigit.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 200 means the bet was accepted. The server message is then shown in the thank-you
     * dialog, which ends the screen, so the lock and the list are left as they are. Any other code
     * reopens the lock, empties list_dataG and every field, and shows the server message. Each
     * field reset fires onTextChanged, and the total is left at 0.0, the text Place Bet treats as
     * nothing chosen.
     */
    private void getJson(String responseAll) {
        String message;

        try {
            JSONObject jsonRootObject = new JSONObject(responseAll);
            // Check for Code status
            if (jsonRootObject.optString("Code").equals("200")) {
                // Matched
                message = jsonRootObject.optString("message");

                showEmptyDialog(message);


            } else {
                viewDialoque.hideDialog();
                call = "no";
                list_dataG.clear();
                zeroEditText.setText("");
                oneEditText.setText("");
                twoEditText.setText("");
                threeEditText.setText("");
                fourEditText.setText("");
                fiveEditText.setText("");
                sixEditText.setText("");
                sevenEditText.setText("");
                eightEditText.setText("");
                ninEditText.setText("");
                totalEditText.setText("0.0");
                Toast.makeText(this, jsonRootObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the form the same way as clear, shows the message, then posts a call to
     * AppData.finishApp on the main thread 300 ms later.
     */
    private void initClear(String message) {

        zeroEditText.setText("");
        oneEditText.setText("");
        twoEditText.setText("");
        threeEditText.setText("");
        fourEditText.setText("");
        fiveEditText.setText("");
        sixEditText.setText("");
        sevenEditText.setText("");
        eightEditText.setText("");
        ninEditText.setText("");
        totalEditText.setText("0.0");

        list_dataG.clear();

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        android.os.Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                AppData.finishApp(ActivityKingGameFirstDigit.this);
            }
        }, 300);
    }

    /**
     * Replaces the progress dialog with a thank-you dialog that cannot be cancelled and holds the
     * server message. Only its OK view dismisses it, and that also finishes the activity. Because
     * call stays yes, place_bet cannot start a second bet before the screen closes.
     */
    private void showEmptyDialog(String message) {
        viewDialoque.hideDialog();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);

        TextView textView = dialogView.findViewById(R.id.txt_message);
        textView.setText(message);

        TextView textView1 = dialogView.findViewById(R.id.buttonOk);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Shows the message in a full-width popup centred on the coordinator layout, under the fixed
     * heading Single Digits. Closing it dismisses the popup and then passes the message to
     * initClear, which clears the form and ends the app.
     */
    private void showPopUp(String message) {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.my_dialogue, null);

        Button close_btn = customView.findViewById(R.id.buttonOk);
        ImageView imageView = customView.findViewById(R.id.image_v_show_pop_up);
        TextView declaared_status = customView.findViewById(R.id.success_text_dialogue);
        TextView message_id = customView.findViewById(R.id.text_success_id);

        declaared_status.setText("Single Digits");
        message_id.setText(message);

        // The popup is kept in a field so the close listener can dismiss it.
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                initClear(message);
            }
        });
    }

    @Override

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Recomputes the whole total from all ten fields on every change to any of them. For each
     * field, empty or whitespace-only text gives 0, and text that passes validate10Edt is parsed
     * into its input. Text that fails only shows a toast and leaves the old input in place.
     * Example: 20 in the zero field and 15 in the one field give 35.0. If a rejected 1 sits in the
     * two field, every later edit shows the toast again and the total stays 35.0.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (!isEmpty(zeroEditText)) {
            String sValue = zeroEditText.getText().toString().trim();
            if(Validations.isValidString(sValue)) {
                if (Validations.validate10Edt(sValue)) {
                    input_a = Double.parseDouble(zeroEditText.getText().toString());
                    // This sum and the other per-branch sums are overwritten by the final sum at
                    // the end of the method, which is the one displayed.
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reached when the trimmed text is non-empty but isValidString rejects it; the
                // digit then counts as 0.
                input_a = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
            }
        } else {
            input_a = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
        }
        // The same three-way handling repeats for digits 1 to 9, each writing only its own input
        // field.
        if (!isEmpty(oneEditText)) {
            String sValue = oneEditText.getText().toString().trim();
            if(Validations.isValidString(sValue)) {
                if (Validations.validate10Edt(sValue)) {
                    input_b = Double.parseDouble(oneEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_b = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
            }
        } else {
            input_b = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
        }
        if (!isEmpty(twoEditText)) {

            String sValue = twoEditText.getText().toString().trim();
            if(Validations.isValidString(sValue)) {
                if (Validations.validate10Edt(sValue)) {
                    input_c = Double.parseDouble(twoEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_c = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
            }
        } else {
            input_c = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
        }
        if (!isEmpty(threeEditText)) {
            String sValue = threeEditText.getText().toString().trim();
            if(Validations.isValidString(sValue)) {
                if (Validations.validate10Edt(sValue)) {
                    input_d = Double.parseDouble(threeEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_d = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
            }
        } else {
            input_d = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
        }
        if (!isEmpty(fourEditText)) {
            String sValue = fourEditText.getText().toString().trim();
            if(Validations.isValidString(sValue)) {
                if (Validations.validate10Edt(sValue)) {
                    input_e = Double.parseDouble(fourEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_e = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
            }
        } else {
            input_e = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
        }
        if (!isEmpty(fiveEditText)) {
            String sValue = fiveEditText.getText().toString().trim();
            if(Validations.isValidString(sValue)) {
                if (Validations.validate10Edt(sValue)) {
                    input_f = Double.parseDouble(fiveEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_f = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
            }
        } else {
            input_f = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
        }
        if (!isEmpty(sixEditText)) {
            String sValue = sixEditText.getText().toString().trim();
            if(Validations.isValidString(sValue)) {
                if (Validations.validate10Edt(sValue)) {
                    input_g = Double.parseDouble(sixEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_g = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
            }
        } else {
            input_g = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
        }
        if (!isEmpty(sevenEditText)) {
            String sValue = sevenEditText.getText().toString().trim();
            if(Validations.isValidString(sValue)) {
                if (Validations.validate10Edt(sValue)) {
                    input_h = Double.parseDouble(sevenEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_h = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
            }
        } else {
            input_h = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
        }
        if (!isEmpty(eightEditText)) {
            String sValue = eightEditText.getText().toString().trim();
            if(Validations.isValidString(sValue)) {
                if (Validations.validate10Edt(sValue)) {
                    input_i = Double.parseDouble(eightEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_i = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
            }
        } else {
            input_i = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
        }
        if (!isEmpty(ninEditText)) {
            String sValue = ninEditText.getText().toString().trim();
            if(Validations.isValidString(sValue)) {
                if (Validations.validate10Edt(sValue)) {
                    input_j = Double.parseDouble(ninEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_j = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
            }
        } else {
            input_j = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h+ input_i + input_j;
        }


        // String.valueOf on a double always includes a decimal part. So 35 shows as 35.0 and an
        // all-empty form as 0.0, the exact text place_bet tests for.
        price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        totalEditText.setText(String.valueOf(price));


    }

    /**
     * Trims first, so a field holding only spaces counts as empty and contributes 0 to the total.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only logs the new text; all totals are handled in onTextChanged.
        Log.v("Log_tag", "After TextChanged" + editable.toString());
    }

    /**
     * Each setText fires onTextChanged, which recomputes the total, and the last reset then sets
     * totalEditText to 0.0, the text place_bet treats as no numbers chosen. list_dataG is emptied
     * so rows from an earlier attempt are not sent again.
     */
    public void clear(View view) {

        zeroEditText.setText("");
        oneEditText.setText("");
        twoEditText.setText("");
        threeEditText.setText("");
        fourEditText.setText("");
        fiveEditText.setText("");
        sixEditText.setText("");
        sevenEditText.setText("");
        eightEditText.setText("");
        ninEditText.setText("");
        totalEditText.setText("0.0");

        list_dataG.clear();
    }

    /**
     * Refreshes the balance by calling initCallWallet directly. No progress dialog is shown and
     * the id is not checked first; the reply is handled exactly as at start-up.
     */
    public void update(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        String spRetId = sharedPreferences.getString("sp_emp_id", null);
        initCallWallet(spRetId);
    }
}
