/*
 * Runs a stake-entry screen for one game: ten rows each pair a label TextView with an amount
 * EditText, a running total is kept, and the filled rows are posted to a server as one bet for a
 * chosen date and time slot. onCreate reads the game id, name, status and result from the
 * launching Intent, builds the Retrofit client used by every request here, asks for the wallet
 * balance and fills the date spinner, whose selection then loads the time slots through initTime.
 * The activity is the TextWatcher for all ten amount fields, so any edit reruns onTextChanged,
 * which refreshes input_a to input_j, price and the total view. Submitting runs place_bet,
 * initSetter, initCom, playCall and getJson in that order, with the string field call used as a
 * flag that blocks a second submission until an error path sets it back to "no".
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
 * Implements TextWatcher so that one listener object, this activity, is attached to all ten amount
 * fields; onTextChanged does not look at which field changed and recomputes from every field.
 */
public class ActivityKingGameSecondDigit extends AppCompatActivity implements TextWatcher{

    private RadioGroup radioGroup;
    /**
     * Both buttons are looked up in onCreate and hidden straight away, and nothing in this class
     * reads radioGroup, so no open or close choice reaches the bet.
     */
    private RadioButton openRadioButton,closeRadioButton;
    /**
     * Game id taken from the Intent extra "bid"; it is shown in the app bar text, passed to
     * getStarLineTime for the time slots and sent as the bazar name of the bet in initCom.
     */
    String bid;
    private TextView zeroTextView;
    private  TextView oneTextView;
    ViewGroup viewGroup;
    PopupWindow popupWindow;
    private  TextView twoTextView;
    private  TextView threeTextView;
    private  TextView fourTextView;
    private  TextView fiveTextView;
    private  TextView sixTextView;
    private  TextView sevenTextView;
    private  TextView eightTextView;
    private  TextView nineTextView;
    private  TextView totalTextView;
    private EditText zeroEditText;
    private EditText oneEditText;
    private EditText twoEditText;
    private EditText threeEditText;
    private EditText fourEditText;
    private EditText fiveEditText;
    private EditText sixEditText;
    private EditText sevenEditText;
    private EditText eightEditText;
    private EditText ninEditText;
    /**
     * Despite the name this is a TextView; it holds the running total as written by
     * String.valueOf(double), so an empty board reads "0.0", and place_bet both parses it as a
     * double and compares it against that exact text.
     */
    private TextView totalEditText;
    CoordinatorLayout linearLayout1;
    private Spinner spinner_date,spinner_time;
    ArrayList<UserBid> list_Bids =new ArrayList<>();
    /**
     * date is set from the date spinner in dd-MM-yyyy form and converted by dateFormat before
     * sending; time starts as the Intent extra "time" and is replaced by the time spinner
     * selection, which may be the placeholder "Select Time".
     */
    private  String date = "",time="";
    /**
     * name is sent as the game type of the bet; status is the Intent extra that decides in
     * onCreate whether today's date is offered.
     */
    private String name = "", status = "";
    private ArrayAdapter<String> arrayAdapter;
    private TextView app_bar_tv;
    TextView game_name_tv, txt_date, txt_time;
    private TextView result_tv_play;
    private RetroApi retroApi;
    /**
     * Time slots of the last successful initTime response, with "Select Time" as entry 0; the
     * spinner adapter gets a copy, so clearing this list at the start of the next initTime does
     * not empty the spinner being shown.
     */
    ArrayList<String> lists_time = new ArrayList<>();
    ArrayList<String> lists_date = new ArrayList<>();
    /**
     * Sum of input_a through input_j, written to totalEditText at the end of every onTextChanged.
     */
    private double price;
    /**
     * input_a to input_j hold the accepted amount of the rows in order zero to nine (input_a for
     * zeroEditText, input_e for fourEditText, input_j for ninEditText); a row that is empty or
     * fails isValidString counts as 0.0.
     */
    double input_a;
    double input_b;
    double input_c;
    double input_d;
    double input_e;
    double input_f;
    double input_g;
    double input_h;
    double input_i;
    double input_j;
    /**
     * Holds the balance text from the wallet response; place_bet parses it with
     * Double.parseDouble, so it must contain a number when a bet is placed.
     */
    private TextView walletTv;
    ViewDialoque viewDialoque;

    /**
     * "no" while no bet request is in flight; place_bet sets it to "yes" before initSetter, the
     * failure paths of initCom, playCall and getJson set it back, and the success path leaves it
     * at "yes" because the thank-you dialog then finishes the activity.
     */
    String call = "no";

    private static String sqlDate;
    private static String sqlTime;
    private static String scheduleDate;
    private static String scheduleTime;

    /**
     * Rows to send in the bet, one DataF per accepted row in field order; cleared at the start of
     * initSetter and by clear, initClear and the failure branch of getJson.
     */
    ArrayList<DataF> list_dataG = new ArrayList<>();

    ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    TextView txt_wallet_amount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_activity_second_digit);
        // The support action bar is hidden; the game id is shown in the text_v_game_app view
        // instead.
        getSupportActionBar().hide();

        viewDialoque = new ViewDialoque(this);
        // The same "my_app" preferences file is read again in initCom and update for "sp_emp_id",
        // and sendToWallet writes "sp_wallet" into it.
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);

        // Null when no user id has been stored; getWallet then sends no request and the wallet
        // view keeps its layout text.
        String emp_id_is = sharedPreferences.getString("sp_emp_id", null);
        bid = getIntent().getStringExtra("bid");
        name = getIntent().getStringExtra("name");
        time = getIntent().getStringExtra("time");

        txt_date = findViewById(R.id.txt_date);
        txt_time = findViewById(R.id.txt_time);
        result_tv_play = findViewById(R.id.result_tv_play);
        // The result extra is shown as given; a missing extra passes null, which a TextView
        // displays as empty text.
        result_tv_play.setText(getIntent().getStringExtra("result"));

        status = getIntent().getStringExtra("status");

        // date is still the empty string here and no later code in this class sets txt_date, so it
        // stays empty; likewise txt_time keeps the Intent time even after another slot is picked
        // in the spinner.
        txt_date.setText(date);
        txt_time.setText(time);

        radioGroup=(RadioGroup)findViewById(R.id.radio_group_r) ;
        openRadioButton=(RadioButton)findViewById(R.id.open_rd);
        closeRadioButton=(RadioButton)findViewById(R.id.close_rd);
        openRadioButton.setVisibility(View.GONE);
        closeRadioButton.setVisibility(View.GONE);

        openRadioButton.setVisibility(View.GONE);
        closeRadioButton.setVisibility(View.GONE);

        zeroTextView=findViewById(R.id.zero_tv);
        oneTextView=findViewById(R.id.one_tv);
        linearLayout1 = findViewById(R.id.coordinate_l);
        twoTextView=findViewById(R.id.two_tv);
        threeTextView=findViewById(R.id.three_tv);
        fourTextView=findViewById(R.id.four_tv);
        fiveTextView=findViewById(R.id.five_tv);
        sixTextView=findViewById(R.id.six_tv);
        sevenTextView=findViewById(R.id.seven_tv);
        eightTextView=findViewById(R.id.eight_tv);
        nineTextView=findViewById(R.id.nine_tv);
        totalTextView=findViewById(R.id.total_tv);

        zeroEditText=findViewById(R.id.zero_et);
        oneEditText=findViewById(R.id.one_et);
        twoEditText=findViewById(R.id.two_et);
        threeEditText=findViewById(R.id.three_et);
        fourEditText=findViewById(R.id.four_et);
        fiveEditText=findViewById(R.id.five_et);
        sixEditText=findViewById(R.id.six_et);
        sevenEditText=findViewById(R.id.seven_et);
        eightEditText=findViewById(R.id.eight_et);
        ninEditText=findViewById(R.id.nine_et);
        totalEditText=findViewById(R.id.total_et);
        // "0.0" is the exact text place_bet treats as nothing staked, so the total must start with
        // it.
        totalEditText.setText("0.0");
        app_bar_tv = findViewById(R.id.text_v_game_app);
        app_bar_tv.setText(bid);

        spinner_time = findViewById(R.id.spinner_time);
        spinner_date = findViewById(R.id.spinner_date);
        walletTv = findViewById(R.id.text_v_wallet_gameAppC);

        // retrofit call
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // The interceptor is attached but set to Level.NONE, so no request or response is logged;
        // raising the level here turns on HTTP logging for the wallet, time-slot and bet requests
        // alike.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();

        // Lenient parsing lets Gson accept slightly malformed JSON; it only matters for bodies
        // Gson converts, such as the UserBidKing request.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // ScalarsConverterFactory is registered first, so the Call<String> endpoints get the raw
        // response text, which the callbacks parse themselves with org.json; Gson is reached only
        // for types the scalars converter does not handle, such as the UserBidKing request body.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
        // Shared by the wallet, time-slot and bet requests; it must be set before getWallet and
        // before the date spinner reports its first selection.
        retroApi = mRetrofit.create(RetroApi.class);
        // The wallet request is asynchronous; onCreate carries on building the date list while it
        // runs.
        getWallet(emp_id_is);
        // Calendar.add moves c forward in place, so date1, date2 and date3 are today, tomorrow and
        // the day after; add also rolls over month and year ends.
        Calendar c = Calendar.getInstance();
        Date date1 = c.getTime();

        c.add(Calendar.DAY_OF_YEAR, 1);

        Date date2 = c.getTime();

        // All three dates use the same dd-MM-yyyy pattern that dateFormat expects when converting
        // the selected date for the request.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        c.add(Calendar.DAY_OF_YEAR, 1);
        Date date3 = c.getTime();

        String todayAsString = sdf.format(date1);
        String tomorrowAsString = sdf.format(date2);
        String dayAfterTomAsString = sdf.format(date3);

        // status must be present in the Intent, since contains is called on it directly; when it
        // includes "Running For Tomorrow" only tomorrow and the day after are offered, otherwise
        // today is listed first, giving three entries.
        if(status.contains("Running For Tomorrow")){
            lists_date.add(tomorrowAsString);
            lists_date.add(dayAfterTomAsString);
        }else{
            lists_date.add(todayAsString);
            lists_date.add(tomorrowAsString);
            lists_date.add(dayAfterTomAsString);
        }

        // Setting the adapter gives the spinner an initial selection at index 0, which is reported
        // to the listener set below once the spinner is laid out, so the first date loads its time
        // slots without a tap.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item, lists_date);
        spinner_date.setAdapter(arrayAdapter1);

        System.out.println(todayAsString);
        System.out.println(tomorrowAsString);

        // One watcher for all ten fields; programmatic setText calls, as in clear, getJson and the
        // delete-key listeners below, fire it as well as typing does.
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

        // On a delete key event the whole field is set to "0" before the key is handled; returning
        // false passes the event on to the field's normal handling. The action is not checked, so
        // both the key-down and key-up events run this. The same listener is repeated for each of
        // the ten fields.
        zeroEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    zeroEditText.setText("0");
                }
                return false;
            }

        });

        oneEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    oneEditText.setText("0");
                }
                return false;
            }

        });

        twoEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    twoEditText.setText("0");
                }
                return false;
            }

        });

        threeEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    threeEditText.setText("0");
                }
                return false;
            }

        });

        fourEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    fourEditText.setText("0");
                }
                return false;
            }

        });

        fiveEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    fiveEditText.setText("0");
                }
                return false;
            }

        });

        sixEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    sixEditText.setText("0");
                }
                return false;
            }

        });

        sevenEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    sevenEditText.setText("0");
                }
                return false;
            }

        });

        eightEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    eightEditText.setText("0");
                }
                return false;
            }

        });

        ninEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    ninEditText.setText("0");
                }
                return false;
            }

        });

        // Selecting all the text when a field gains focus makes the next typed amount replace the
        // old one instead of being appended; the same listener is set on all ten fields.
        zeroEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        oneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ((EditText) v).selectAll();
                } }
        });
        twoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ((EditText) v).selectAll();
                } }
        });
        threeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ((EditText) v).selectAll();
                } }
        });
        fourEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ((EditText) v).selectAll();
                } }
        });
        fiveEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ((EditText) v).selectAll();
                } }
        });
        sixEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ((EditText) v).selectAll();
                } }
        });
        sevenEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ((EditText) v).selectAll();
                } }
        });
        eightEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ((EditText) v).selectAll();
                } }
        });
        ninEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    ((EditText) v).selectAll();
                } }
        });


        // Whatever entry is chosen, including the "Select Time" placeholder at index 0, becomes
        // time; place_bet checks for the placeholder before betting.
        spinner_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                time = parent.getItemAtPosition(position).toString();
                // Showing selected spinner item
                System.out.println("selected categaries " + time);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each date selection, including the initial one, clears and reloads the time slots for
        // bid and that date; time keeps its previous value until the new time adapter reports its
        // own first selection.
        spinner_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                date = parent.getItemAtPosition(position).toString();
                // Showing selected spinner item
                System.out.println("selected categaries " + date);
                initTime(bid, date);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Only sends the request when the stored id passes isValidString; the dialog shown here is
     * hidden by initCallWallet's callbacks, and a synchronous exception is only printed.
     */
    private void getWallet(String emp_id_is) {
        if (Validations.isValidString(emp_id_is)) {
            viewDialoque.showDialog();
            try {
                initCallWallet(emp_id_is);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Fetches the balance for the given id; Retrofit runs the callbacks on the main thread on
     * Android, so they can update views and show toasts directly. A 2xx body goes to wallet; other
     * outcomes show the server's "message" when the error body holds one.
     */
    private void initCallWallet(String emp_id_is) {
        try {
            retroApi.getWallet(emp_id_is).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    viewDialoque.hideDialog();

                    if (response.isSuccessful()) {
                        // A 2xx reply with a null body falls to the else branch: an absent error
                        // body is parsed as "{}", and getString("message") on it throws a
                        // JSONException that is caught, so only the log line remains.
                        if (response.body() != null) {

                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();
                            try {
                                wallet(jsonResponse);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        else{
                            viewDialoque.hideDialog();
                            String error = "";

                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                                error = jsonObject.getString("message");
                                Toast.makeText(ActivityKingGameSecondDigit.this, error, Toast.LENGTH_LONG).show();

                            } catch (JSONException e) {
                                e.printStackTrace();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    }else {
                        viewDialoque.hideDialog();
                        String error = "";
                        try {
                            viewDialoque.hideDialog();

                            // For a non-2xx reply the error body is expected to be a JSON object
                            // with a "message" field; a null body, unreadable text or missing
                            // field is caught by the catch-all below and shows nothing.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            error = jsonObject.getString("message");
                            Toast.makeText(ActivityKingGameSecondDigit.this, error, Toast.LENGTH_LONG).show();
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
                    // t.getMessage() can be null; prefixing it with "" turns that into the text
                    // "null" rather than passing null to makeText.
                    Toast.makeText(ActivityKingGameSecondDigit.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Expects a JSON object whose "Code" is "200" and whose "data" carries the balance; optString
     * returns "" for a missing key, so a reply without "Code" takes the else branch and toasts its
     * "message", which may be empty, while a numeric 200 also matches because optString turns it
     * into "200".
     */
    private void wallet(String jsonResponse) {
        try {
            JSONObject object = new JSONObject(jsonResponse);
            String status = object.optString("Code");
            if (status.equals("200")){
                String result = object.optString("data");
                System.out.println(result);
                sendToWallet(result);
            }
            else{
                String msg = object.optString("message");
                Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * walletTv is updated before the check, so an empty balance also blanks the view; only a
     * balance passing isValidString is stored in preferences as "sp_wallet".
     */
    private void sendToWallet(String result) {
        System.out.println(result);
        walletTv.setText(result);
        if (Validations.isValidString(result)){
            SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("sp_wallet", result);
            editor.apply();
            editor.commit();
        }
        else{
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the time slots for one game and date; unlike the wallet call it does not show
     * viewDialoque, though its error branches call hideDialog. onFailure is empty, so on a network
     * failure the spinner keeps the slots from the previous load.
     */
    private void initTime(String bid, String date) {
        lists_time.clear();
        try{
            retroApi.getStarLineTime(bid, date).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();
                            try {
                                lists_time.clear();
                                // The placeholder goes in first so index 0 is never a real slot; a
                                // "data" array with two objects gives three spinner entries.
                                lists_time.add("Select Time");

                                JSONObject object = new JSONObject(jsonResponse);
                                String status = object.optString("Code");
                                if (status.equals("200")){
                                    // getJSONArray and getString throw when "data" is not an array
                                    // or an item has no "time"; the catch below then leaves the
                                    // spinner with its old adapter, while lists_time already holds
                                    // the entries read so far.
                                    JSONArray jsonArray = object.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObjectVendor = jsonArray.getJSONObject(i);
                                        String time = jsonObjectVendor.getString("time");

                                        lists_time.add(time);
                                        System.out.println(datesResponses.size());
                                    }

                                    // A copy of lists_time is handed to the adapter, which keeps
                                    // the spinner contents stable when lists_time is cleared by
                                    // the next initTime.
                                    arrayAdapter = new ArrayAdapter<String>(ActivityKingGameSecondDigit.this,
                                            R.layout.support_simple_spinner_dropdown_item, new ArrayList<>(lists_time));
                                    spinner_time.setAdapter(arrayAdapter);
                                } else {
                                    String msg = object.optString("message");
                                    Toast.makeText(ActivityKingGameSecondDigit.this, ""+msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else{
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

                                if (jsonObject != null) Toast.makeText(ActivityKingGameSecondDigit.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    }else {
                        try {
                            viewDialoque.hideDialog();

                            // Same handling as the wallet call: the error body must be a JSON
                            // object with "message", otherwise the exception is caught and nothing
                            // is shown.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String error = jsonObject.getString("message");
                            Toast.makeText(ActivityKingGameSecondDigit.this, error, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * Checks run in order: the time slot, then the balance, then the total. Both views must hold
     * numbers, since parseDouble on empty or non-numeric text throws here. A total equal to or
     * above the balance is refused: with a balance of 100, a total of 100.0 is refused and 90.0
     * passes. Because the balance check comes first, a zero balance with nothing staked shows the
     * wallet message rather than "Please Select Number !".
     */
    public void place_bet(View view) {
        if(time != "Select Time") {
            Double wallet_balance = Double.parseDouble(walletTv.getText().toString());
            Double bet_amount = Double.parseDouble(totalEditText.getText().toString());
            if (bet_amount >= wallet_balance) {
                Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
            } else if (totalEditText.getText().toString().equals("0.0")) {
                Toast.makeText(this, "Please Select Number !", Toast.LENGTH_SHORT).show();
            }
            else {
                // The flag blocks a second tap while a submission runs: it becomes "yes" before
                // the request is built, and the dialog shown here is hidden by whichever branch of
                // initCom, playCall, getJson or showEmptyDialog ends the attempt.
                if (call == "no") {
                    viewDialoque.showDialog();

                    call = "yes";
                    initSetter(view);

                }
            }
        } else {
            Toast.makeText(this, "Please Select Time!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds list_dataG from the ten rows in order zero to nine. For each row the trimmed label
     * text and the amount text must pass isValidString, and the amount must pass validate10Edt;
     * such a row adds one DataF with the label as game and the amount text as money. A row failing
     * only validate10Edt shows a toast and is skipped, and the other rows are still collected. For
     * example, "20" in the zero row and "50" in the five row, others empty, give two DataF items
     * in that order.
     */
    private void initSetter(View view) {

        list_dataG.clear();
        Game game = new Game();
        DataF dataF = new DataF();

        String pannaString = zeroEditText.getText().toString();

        String tvString = zeroTextView.getText().toString().trim();

        if (Validations.isValidString(pannaString, tvString)) {
            if (Validations.validate10Edt(pannaString)) {
                int amount = Integer.parseInt(pannaString);
                dataF.setGame(tvString);
                dataF.setMoney(pannaString);
                game.setDataF(dataF);
                list_dataG.add(dataF);
            }
            else{
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game);
        }

        Game game1 = new Game();
        DataF dataF1 = new DataF();

        String pannaString1 = oneEditText.getText().toString();

        String tvString1 = oneTextView.getText().toString().trim();

        if (Validations.isValidString(pannaString1, tvString1)) {
            if (Validations.validate10Edt(pannaString1)) {
                int amount = Integer.parseInt(pannaString1);
                dataF1.setGame(tvString1);
                dataF1.setMoney(pannaString1);
                game1.setDataF(dataF1);
                list_dataG.add(dataF1);
            }
            else{
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF1);
        }

        Game game2 = new Game();
        DataF dataF2 = new DataF();

        String pannaString2 = twoEditText.getText().toString();

        String tvString2 = twoTextView.getText().toString().trim();

        if (Validations.isValidString(pannaString2, tvString2)) {
            if (Validations.validate10Edt(pannaString2)) {
                int amount = Integer.parseInt(pannaString2);
                dataF2.setGame(tvString2);
                dataF2.setMoney(pannaString2);
                game2.setDataF(dataF2);
                list_dataG.add(dataF2);
            }
            else{
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF2);
        }

        Game game3 = new Game();
        DataF dataF3 = new DataF();

        String pannaString3 = threeEditText.getText().toString();

        String tvString3 = threeTextView.getText().toString().trim();

        if (Validations.isValidString(pannaString3, tvString3)) {
            if (Validations.validate10Edt(pannaString3)) {
                int amount = Integer.parseInt(pannaString3);
                dataF3.setGame(tvString3);
                dataF3.setMoney(pannaString3);
                game3.setDataF(dataF3);
                list_dataG.add(dataF3);
            }
            else{
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF3);
        }

        Game game4 = new Game();
        DataF dataF4 = new DataF();

        String pannaString4 = fourEditText.getText().toString();

        String tvString4 = fourTextView.getText().toString().trim();

        if (Validations.isValidString(pannaString4, tvString4)) {
            if (Validations.validate10Edt(pannaString4)) {
                int amount = Integer.parseInt(pannaString4);
                dataF4.setGame(tvString4);
                dataF4.setMoney(pannaString4);
                game4.setDataF(dataF4);
                list_dataG.add(dataF4);
            }
            else{
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF4);
        }

        Game game5 = new Game();
        DataF dataF5 = new DataF();

        String pannaString5 = fiveEditText.getText().toString();

        String tvString5 = fiveTextView.getText().toString().trim();

        if (Validations.isValidString(pannaString5, tvString5)) {
            if (Validations.validate10Edt(pannaString5)) {
                int amount = Integer.parseInt(pannaString5);
                dataF5.setGame(tvString5);
                dataF5.setMoney(pannaString5);
                game5.setDataF(dataF5);
                list_dataG.add(dataF5);
            }
            else{
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF5);
        }

        Game game6 = new Game();
        DataF dataF6 = new DataF();

        String pannaString6 = sixEditText.getText().toString();

        String tvString6 = sixTextView.getText().toString().trim();

        if (Validations.isValidString(pannaString6, tvString6)) {
            if (Validations.validate10Edt(pannaString6)) {
                int amount = Integer.parseInt(pannaString6);
                dataF6.setGame(tvString6);
                dataF6.setMoney(pannaString6);
                game6.setDataF(dataF6);
                list_dataG.add(dataF6);
            }
            else{
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF6);
        }

        Game game7 = new Game();
        DataF dataF7 = new DataF();

        String pannaString7 = sevenEditText.getText().toString();

        String tvString7 = sevenTextView.getText().toString().trim();

        if (Validations.isValidString(pannaString7, tvString7)) {
            if (Validations.validate10Edt(pannaString7)) {
                int amount = Integer.parseInt(pannaString7);
                dataF7.setGame(tvString7);
                dataF7.setMoney(pannaString7);
                game7.setDataF(dataF7);
                list_dataG.add(dataF7);
            }
            else{
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF7);
        }

        Game game8 = new Game();
        DataF dataF8 = new DataF();

        String pannaString8 = eightEditText.getText().toString();

        String tvString8 = eightTextView.getText().toString().trim();

        if (Validations.isValidString(pannaString8, tvString8)) {
            if (Validations.validate10Edt(pannaString8)) {
                int amount = Integer.parseInt(pannaString8);
                dataF8.setGame(tvString8);
                dataF8.setMoney(pannaString8);
                game8.setDataF(dataF8);
                list_dataG.add(dataF8);
            }
            else{
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF8);
        }

        Game game9 = new Game();
        DataF dataF9 = new DataF();

        String pannaString9 = ninEditText.getText().toString();

        String tvString9 = nineTextView.getText().toString().trim();

        if (Validations.isValidString(pannaString9, tvString9)) {
            if (Validations.validate10Edt(pannaString9)) {
                int amount = Integer.parseInt(pannaString9);
                dataF9.setGame(tvString9);
                dataF9.setMoney(pannaString9);
                game9.setDataF(dataF9);
                list_dataG.add(dataF9);
            }
            else{
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF9);
        }

        // Runs once all ten rows are checked, whatever their outcome, and passes the shared
        // list_dataG on.
        initCom(list_dataG, view);
    }

    /**
     * Reorders the dd-MM-yyyy text from the date spinner into yyyy-MM-dd for the request, so day,
     * month and year swap ends; when parsing fails, as with the empty date before the spinner
     * reports a selection, the empty string is returned.
     */
    private String dateFormat(String todayDate) {
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
        Date dateStart1 = null;
        String finalDate = "";
        try {
            dateStart1 = format1.parse(todayDate);
            finalDate = new SimpleDateFormat("yyyy-MM-dd").format( dateStart1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDate;
    }

    /**
     * Gathers the user id from preferences, a fixed app value, bid, the converted date, name, the
     * total text and time, and requires all of them to pass isValidString. On success the request
     * carries the app value, time, bid as bazar name, date, user id, game type and list_dataG and
     * goes to playCall; otherwise the flag and dialog are reset and a generic toast is shown, so
     * the user can tap again.
     */
    private void initCom(ArrayList<DataF> list_dataG, View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        String emp_is = sharedPreferences.getString("sp_emp_id", null);
        String app = "playsatta";
        String game_id = bid;
        String date_select = date;

        date_select = dateFormat(date_select);
        String game_type = name;
        String total_amount = totalEditText.getText().toString().trim();
        String time_select = time;

        boolean validString = Validations.isValidString(emp_is, app, game_id, date_select,
                game_type, total_amount, time_select);
        if(validString){

            UserBidKing userBidKing = new UserBidKing();

            userBidKing.setApp(app);
            userBidKing.setTime(time_select);
            userBidKing.setBazar_name(game_id);
            userBidKing.setDate(date_select);
            userBidKing.setDp_id(emp_is);
            userBidKing.setGame_type(game_type);
            userBidKing.setList_game(list_dataG);

            playCall(userBidKing, view);
        }
        else{
            call = "no";
            viewDialoque.hideDialog();
            Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the bet. A 2xx body goes to getJson, which decides success from its "Code"; every
     * other outcome sets the flag back to "no", hides the dialog and, where the error body is a
     * JSON object with "message", shows that message.
     */
    private void playCall(UserBidKing userBidKing, View view) {
        try {
            retroApi.getUserKingBets(userBidKing).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            Log.i("onSuccess", response.body());
                            String msg = response.body();
                            try {
                                getJson(msg);
                            } catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                        else{
                            // The outer class is named because inside this callback call refers to
                            // the Retrofit Call parameter, which shadows the field.
                            ActivityKingGameSecondDigit.this.call = "no";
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

                                if (jsonObject != null) Toast.makeText(ActivityKingGameSecondDigit.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    }else {
                        ActivityKingGameSecondDigit.this.call = "no";
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String error = jsonObject.getString("message");
                            Toast.makeText(ActivityKingGameSecondDigit.this, error, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network or conversion failure; the same reset as the error branches lets the
                    // user place the bet again.
                    t.printStackTrace();
                    ActivityKingGameSecondDigit.this.call = "no";
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivityKingGameSecondDigit.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Parses the bet reply: a "Code" of "200", or numeric 200 which optString turns into the same
     * text, counts as accepted and shows the server's message in the thank-you dialog, leaving
     * call at "yes" since that dialog finishes the activity. Any other code resets the flag,
     * empties the ten fields and the list, sets the total back to "0.0" and toasts the message.
     */
    private void getJson(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            String status = object.optString("Code");
            if (status.equals("200")){
                String result = object.optString("message");
                ArrayList<String> list_res = new ArrayList<>();
                showEmptyDialog(result);
            }
            else{
                viewDialoque.hideDialog();
                call = "no";
                list_dataG.clear();
                // Each setText("") here also fires onTextChanged, which already recomputes the
                // total as 0.0; the explicit "0.0" below writes the same text.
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
                String errors = object.optString("message");
                Toast.makeText(this, errors, Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all rows and the list, toasts msg and, 300 ms later on this thread's looper, passes
     * this activity to AppData.finishApp; it is reached from the OK button of showPopUp.
     */
    private void initClear(String msg)
    {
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
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppData.finishApp(ActivityKingGameSecondDigit.this);
                    }
                },300);
    }
    /**
     * Hides viewDialoque, then shows thank_you_dialog with msg in a dialog that back presses and
     * outside touches cannot close; its OK view dismisses the dialog and finishes the activity.
     */
    private void showEmptyDialog(String msg) {
        viewDialoque.hideDialog();
        // The content root is passed only so the inflated layout gets its layout params; with
        // attachToRoot false the view is not added to it and goes into the dialog instead.
        ViewGroup viewGroup =
                findViewById(android.R.id.content);

        View v = LayoutInflater.from(
                this).inflate(R.layout.thank_you_dialog,
                viewGroup, false);

        final AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(this);
        dialogBuilder.setView(v);

        final AlertDialog alertDialog
                = dialogBuilder.create();
        alertDialog.show();
        // setCancelable still takes effect although it is called after show.
        alertDialog.setCancelable(false);

        final TextView buttonOk
                = v.findViewById(R.id.buttonOk);

        final TextView txt_message
                = v.findViewById(R.id.txt_message);

        txt_message.setText(msg);

        buttonOk.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        alertDialog.dismiss();
                        ActivityKingGameSecondDigit.this.finish();
                    }
                });
    }

    /**
     * Shows msg in a full-width popup centred over the coordinator layout, titled "Single Digits";
     * its OK button dismisses the popup and then runs initClear, which ends through AppData after
     * a short delay.
     */
    private void showPopUp(final String msg) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.my_dialogue,null);
        final Button button = layout.findViewById(R.id.buttonOk);
        final ImageView imageView = layout.findViewById(R.id.image_v_show_pop_up);
        final TextView success_text_dialogue = layout.findViewById(R.id.success_text_dialogue);
        final TextView success_text = layout.findViewById(R.id.text_success_id);
        success_text_dialogue.setText("Single Digits");
        success_text.setText(msg);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                initClear(msg);
            }
        });

    }

    /**
     * Required by TextWatcher; nothing is needed before a change since the total is rebuilt from
     * all fields afterwards.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Rebuilds every row's amount and the total after a change in any field. Per row, empty text
     * or text failing isValidString gives 0.0, text passing validate10Edt is parsed into its
     * input_ field, and text failing validate10Edt shows a toast and leaves that field at its
     * previous value. All rows are rescanned on every edit, so a rejected row toasts again on each
     * change anywhere. Example: "20" in the zero row and "30" in the four row, others empty, give
     * input_a 20.0, input_e 30.0 and a total of "50.0".
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!isEmpty(zeroEditText)) {
            String add = zeroEditText.getText().toString().trim();
            if (Validations.isValidString(add)) {
                if (Validations.validate10Edt(add)) {
                    // The untrimmed text is parsed; Double.parseDouble itself ignores leading and
                    // trailing whitespace, so it reads the same value as the trimmed text checked
                    // above.
                    input_a = Double.parseDouble(zeroEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_a = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_a = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(oneEditText)) {
            String add1 = oneEditText.getText().toString().trim();
            if (Validations.isValidString(add1)) {
                if (Validations.validate10Edt(add1)) {
                    input_b = Double.parseDouble(oneEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_b = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_b = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(twoEditText)) {
            String add2 = twoEditText.getText().toString().trim();
            if (Validations.isValidString(add2)) {
                if (Validations.validate10Edt(add2)) {
                    input_c = Double.parseDouble(twoEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_c = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_c = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(threeEditText)) {
            String add3 = threeEditText.getText().toString().trim();
            if (Validations.isValidString(add3)) {
                if (Validations.validate10Edt(add3)) {
                    input_d = Double.parseDouble(threeEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_d = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_d = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(fourEditText)) {
            String add4 = fourEditText.getText().toString().trim();
            if (Validations.isValidString(add4)) {
                if (Validations.validate10Edt(add4)) {
                    input_e = Double.parseDouble(fourEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_e = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_e = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(fiveEditText)) {
            String add5 = fiveEditText.getText().toString().trim();
            if (Validations.isValidString(add5)) {
                if (Validations.validate10Edt(add5)) {
                    input_f = Double.parseDouble(fiveEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_f = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_f = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(sixEditText)) {
            String add6 = sixEditText.getText().toString().trim();
            if (Validations.isValidString(add6)) {
                if (Validations.validate10Edt(add6)) {
                    input_g = Double.parseDouble(sixEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_g = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_g = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(sevenEditText)) {
            String add7 = sevenEditText.getText().toString().trim();
            if (Validations.isValidString(add7)) {
                if (Validations.validate10Edt(add7)) {
                    input_h = Double.parseDouble(sevenEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_h = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_h = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(eightEditText)) {
            String add8 = eightEditText.getText().toString().trim();
            if (Validations.isValidString(add8)) {
                if (Validations.validate10Edt(add8)) {
                    input_i = Double.parseDouble(eightEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_i = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_i = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(ninEditText)) {
            String add9 = ninEditText.getText().toString().trim();
            if (Validations.isValidString(add9)) {
                if (Validations.validate10Edt(add9)) {
                    input_j = Double.parseDouble(ninEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_j = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_j = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        // Summed once more after all ten rows, so price reflects every row's stored value even
        // when the last row only showed a toast.
        price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

        // String.valueOf(double) always writes a decimal part, so 0 becomes "0.0" and 50 becomes
        // "50.0", the form place_bet parses and compares.
        totalEditText.setText(String.valueOf(price));
    }

    /**
     * Trimming means a field holding only spaces counts as empty and contributes 0.0 to the total.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * Only logs; the total has already been updated in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Log.v("Log_tag", "After TextChanged" + s.toString());
    }

    /**
     * Each setText("") fires onTextChanged and zeroes the matching input_ field; the total text
     * and list_dataG are then reset too, while the call flag and the spinners are left as they
     * are.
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
     * Re-requests the balance for the stored id; unlike getWallet it skips the isValidString check
     * and does not show viewDialoque, though the callbacks still call hideDialog.
     */
    public void update(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        String emp_id_is = sharedPreferences.getString("sp_emp_id", null);
        initCallWallet(emp_id_is);
    }
}
