/*
 * Runs a betting form with ten numbered amount fields for one bazar, a chosen date and a time
 * slot, and posts the entries to the server. onCreate reads the launch extras, builds one Retrofit
 * client, fills the date spinner and requests the wallet balance. Each date selection reloads the
 * time spinner from the server, and every edit to any amount field recomputes all ten amounts and
 * the shown total. place_bet_triple checks the time, the wallet, the total and the busy flag, then
 * initSetterTriple, initCom and playCall build and send the request. getJson either shows a dialog
 * that finishes the activity or resets the form, and the `call` flag, `list_dataG`, `date` and
 * `time` are shared by all of these steps.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.draletec.project.myapplication.pojo.DataF;
import com.draletec.project.myapplication.pojo.DatesResponse;
import com.draletec.project.myapplication.pojo.Game;
import com.draletec.project.myapplication.pojo.UserBid;
import com.draletec.project.myapplication.pojo.UserBidStarLine;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;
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
 * The activity is its own TextWatcher, so one listener instance serves all ten amount fields and
 * cannot tell which field changed; onTextChanged therefore re-reads every field on each edit.
 */
public class ActivityStarLineGameTriplePatti extends AppCompatActivity implements TextWatcher{

    /**
     * Value of the "bid" extra. It is shown in the app bar, passed as the bazar argument when
     * times are loaded, and sent as bazar_name with a bet.
     */
    String bid;
    /**
     * Starts as the "date" extra. Each date spinner selection overwrites it, and initCom sends the
     * current value with the bet.
     */
    private String date ="";
    /**
     * Starts as the "time" extra and is overwritten by each time spinner selection, including the
     * "Select Time" placeholder. place_bet_triple checks it and initCom sends it unvalidated.
     */
    private String time ="";
    private String name ="";
    /**
     * Read only in onCreate: when it contains "Running For Today", today's date is offered in
     * addition to tomorrow's.
     */
    private String status ="";
    /**
     * Backing list of the time spinner. initTime clears it and puts "Select Time" at index 0
     * before appending the server's times.
     */
    ArrayList<String> lists_time = new ArrayList<>();
    /**
     * Backing list of the date spinner, holding one or two yyyy-MM-dd strings built in onCreate.
     */
    ArrayList<String> lists_date = new ArrayList<>();
    ArrayList<UserBid> list_Bids = new ArrayList<>();
    private Spinner spinner_date,spinner_time;
    private TextView app_bar_tv,walletTv;
    TextView game_name_tv;
    /**
     * Adapter of the time spinner, replaced by a new instance after each successful time load. The
     * date spinner uses a separate local adapter.
     */
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Built once in onCreate and used for the time list, the wallet balance and the bet
     * submission.
     */
    private RetroApi retroApi;
    TextView txt_date,txt_time,txt_wallet_amount;
    private TextView threeTextView,oneTextView,sixTextView,nineTextView;
    private TextView zeroTextView,twoTextView,fiveTextView,eightTextView;
    private TextView sevenTextView,fourTextView;
    private EditText threeEditText,oneEditText,sixEditText,nineEditText;
    private EditText zeroEditText,twoEditText,fiveEditText,eightEditText;
    private EditText sevenEditText,fourEditText;
    /**
     * Last accepted amount of each of the ten fields. onTextChanged sets a field's amount to 0
     * when the field is empty or its text is rejected, so the sum never includes rejected input.
     */
    double zeroAmount;
    double oneAmount;
    double twoAmount;
    double threeAmount;
    double fourAmount;
    double fiveAmount;
    double sixAmount;
    double sevenAmount;
    double eightAmount;
    double nineAmount;
    /**
     * Shows `price` as String.valueOf(double), for example "35.0". place_bet_triple parses it
     * against the wallet and compares its text with "0.0" to detect an empty bet.
     */
    private TextView totalEditText;
    PopupWindow popupWindow;
    CoordinatorLayout linearLayout1;
    /**
     * Sum of the ten amounts, recomputed at the end of every onTextChanged call.
     */
    private double price;
    private RadioGroup radioGroup;
    private RadioButton openRadioButton,closeRadioButton;
    /**
     * Loading dialog, shown before the wallet and bet requests and hidden on their outcomes.
     */
    ViewDialoque viewDialoque;
    /**
     * Entries of the current submission. initSetterTriple rebuilds it, initCom hands it to the
     * request object, and the reset paths clear it.
     */
    ArrayList<DataF> list_dataG =  new ArrayList<>();
    ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    /**
     * Busy flag holding "no" or "yes". It becomes "yes" when a submission starts and returns to
     * "no" on every path that keeps this screen open. It stays "yes" after a successful bet
     * because the dialog shown then finishes the activity.
     */
    String call = "no";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_line_triple_patti);
        getSupportActionBar().hide();
        viewDialoque = new ViewDialoque(this);
        SharedPreferences sp = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        // The employee id saved under "sp_emp_id", or null when absent. getWallet only sends a
        // request when Validations.isValidString accepts it.
        String emp = sp.getString("sp_emp_id", null);

        // All five extras are read without defaults. status is dereferenced below, so the
        // launching intent has to supply it.
        bid = getIntent().getStringExtra("bid");
        name = getIntent().getStringExtra("name");
        time = getIntent().getStringExtra("time");
        date = getIntent().getStringExtra("date");
        status = getIntent().getStringExtra("status");

        txt_date = findViewById(R.id.txt_date);
        txt_time = findViewById(R.id.txt_time);

        // These labels keep the launch values; later spinner choices change only the date and time
        // fields, not the text shown here.
        txt_date.setText(date);
        txt_time.setText(time);


        radioGroup = findViewById(R.id.radio_group_r_triple);
        openRadioButton = findViewById(R.id.open_rd_triple);
        closeRadioButton = findViewById(R.id.close_rd_triple);

        // Both radio buttons are hidden, so the user cannot change their checked state, and
        // getGameType reads them as the layout leaves them.
        openRadioButton.setVisibility(View.GONE);
        closeRadioButton.setVisibility(View.GONE);

        zeroTextView = findViewById(R.id.zero_tv_triple);
        oneTextView = findViewById(R.id.one_tv_triple);
        linearLayout1 = findViewById(R.id.coordinate_l_triple);
        twoTextView = findViewById(R.id.two_tv_triple);
        threeTextView = findViewById(R.id.three_tv_triple);
        fourTextView = findViewById(R.id.four_tv_triple);
        fiveTextView = findViewById(R.id.five_tv_triple);
        sixTextView = findViewById(R.id.six_tv_triple);
        sevenTextView = findViewById(R.id.seven_tv_triple);
        eightTextView = findViewById(R.id.eight_tv_triple);
        nineTextView = findViewById(R.id.nine_tv_triple);

        zeroEditText = findViewById(R.id.zero_et_triple);
        oneEditText = findViewById(R.id.one_et_triple);
        twoEditText = findViewById(R.id.two_et_triple);
        threeEditText = findViewById(R.id.three_et_triple);
        fourEditText = findViewById(R.id.four_et_triple);
        fiveEditText = findViewById(R.id.five_et_triple);
        sixEditText = findViewById(R.id.six_et_triple);
        sevenEditText = findViewById(R.id.seven_et_triple);
        eightEditText = findViewById(R.id.eight_et_triple);
        nineEditText = findViewById(R.id.nine_et_triple);

        totalEditText = findViewById(R.id.total_et_triple);
        // The total starts as "0.0", the same text place_bet_triple treats as "nothing entered".
        totalEditText.setText("0.0");


        app_bar_tv = findViewById(R.id.text_v_game_app_triple);
        // The app bar shows the bid value, not the game name.
        app_bar_tv.setText(bid);
        spinner_time = findViewById(R.id.spinner_time);
        spinner_date = findViewById(R.id.spinner_date);
        walletTv = findViewById(R.id.text_v_wallet_triple);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor logs nothing; raising the level would print request and
        // response traffic.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        // A lenient Gson accepts some malformed JSON that the strict parser would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered first, so the Callback<String> endpoints receive the
        // raw body text, which the callbacks then parse with org.json.
        retroApi = new Retrofit.Builder().baseUrl(RetroApp.BASE_URL).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient).build().create(RetroApi.class);


        Calendar c = Calendar.getInstance();
        Date now = c.getTime();
        // The calendar is moved forward one day, so d is the same time of day tomorrow. Only its
        // date part survives the formatting below.
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date d = c.getTime();

        SimpleDateFormat sdf;
        // The pattern yields strings such as year-month-day with zero-padded fields, in the
        // device's default time zone, and these strings are what the server receives as the date.
        sdf = new SimpleDateFormat("yyyy-MM-dd");

        c.add(Calendar.DAY_OF_YEAR, 2);
        Date dd = c.getTime();

        String today = sdf.format(now);
        String tomorrow = sdf.format(d);
        String anotherDate = sdf.format(dd);

        // The spinner lists either [today, tomorrow] or just [tomorrow], and its first entry is
        // selected initially.
        if (status.contains("Running For Today")){
            lists_date.add(today);
        }
        lists_date.add(tomorrow);

        // This local raw-typed adapter shadows the field, so the field stays reserved for the time
        // spinner.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, lists_date);
        spinner_date.setAdapter(arrayAdapter);

        System.out.println(today);
        System.out.println(tomorrow);
         // The wallet request is asynchronous. Its result lands in walletTv later, and
         // place_bet_triple needs that text to be a number before a bet is placed.
         getWallet(emp);

        // Registering the same watcher on all ten fields is what keeps the total in step with any
        // edit.
        zeroEditText.addTextChangedListener(this);
        oneEditText.addTextChangedListener(this);
        twoEditText.addTextChangedListener(this);
        threeEditText.addTextChangedListener(this);
        fourEditText.addTextChangedListener(this);
        fiveEditText.addTextChangedListener(this);
        sixEditText.addTextChangedListener(this);
        sevenEditText.addTextChangedListener(this);
        eightEditText.addTextChangedListener(this);
        nineEditText.addTextChangedListener(this);

        // On the delete key code, the field's text is replaced with "0". The key action is not
        // checked, so this runs for both the down and up events. Returning false leaves the event
        // to the field's own handling, and setText fires onTextChanged, so the total is
        // recomputed. Each of the other nine fields gets the same handler below.
        zeroEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(i == KeyEvent.KEYCODE_DEL) {

                    zeroEditText.setText("0");
                }
                return false;
            }
        });

        oneEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if(i == KeyEvent.KEYCODE_DEL) {

                    oneEditText.setText("0");
                }
                return false;
            }
        });

        twoEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(i == KeyEvent.KEYCODE_DEL) {

                    twoEditText.setText("0");
                }
                return false;
            }
        });

        threeEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(i == KeyEvent.KEYCODE_DEL) {

                    threeEditText.setText("0");
                }
                return false;
            }
        });

        fourEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(i == KeyEvent.KEYCODE_DEL) {

                    fourEditText.setText("0");
                }
                return false;
            }
        });

        fiveEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(i == KeyEvent.KEYCODE_DEL) {

                    fiveEditText.setText("0");
                }
                return false;
            }
        });

        sixEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(i == KeyEvent.KEYCODE_DEL) {

                    sixEditText.setText("0");
                }
                return false;
            }
        });

        sevenEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(i == KeyEvent.KEYCODE_DEL) {

                    sevenEditText.setText("0");
                }
                return false;
            }
        });

        eightEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(i == KeyEvent.KEYCODE_DEL) {

                    eightEditText.setText("0");
                }
                return false;
            }
        });

        nineEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if(i == KeyEvent.KEYCODE_DEL) {

                    nineEditText.setText("0");
                }
                return false;
            }
        });

        // Selecting all text on focus makes the next typed digits replace the whole value, for
        // example the "0" left by the delete handler. The other nine fields repeat this.
        zeroEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText)view).selectAll();
                }
            }
        });

        oneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText)view).selectAll();
                }
            }
        });

        twoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText)view).selectAll();
                }
            }
        });

        threeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText)view).selectAll();
                }
            }
        });

        fourEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText)view).selectAll();
                }
            }
        });

        fiveEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText)view).selectAll();
                }
            }
        });

        sixEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText)view).selectAll();
                }
            }
        });

        sevenEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText)view).selectAll();
                }
            }
        });

        eightEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText)view).selectAll();
                }
            }

        });
        nineEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText)view).selectAll();
                }
            }
        });

        // Stores the chosen text as-is. When index 0 is chosen, time holds "Select Time", and
        // place_bet_triple checks for that value.
        spinner_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each selection overwrites the time that came with the launch intent.
                time = adapterView.getItemAtPosition(i).toString();
                System.out.println("selected categaries " + time);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Every date choice, including the initial selection the spinner reports, reloads the time
        // list for that date.
        spinner_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                date = adapterView.getItemAtPosition(i).toString();
                System.out.println("selected categaries " + date);
                // The time list is rebuilt from scratch for the newly chosen date, so a time
                // picked for the previous date is not kept in the spinner.
                initTime(bid,date);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Used after a successful bet. It replaces the loading dialog with a message dialog whose only
     * way out is its button.
     */
    private void showEmptyDialog(String message) {
        // The loading dialog is hidden first, so it does not stay behind the message.
        viewDialoque.hideDialog();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Not cancelable, so back presses and outside taps are ignored and only the button closes
        // it.
        alertDialog.setCancelable(false);
        TextView txt_message = (TextView) dialogView.findViewById(R.id.txt_message);
        txt_message.setText(message);
        TextView buttonOk = (TextView) dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Finishing here closes the screen, which is why the success path never resets the
                // busy flag.
                finish();
            }
        });
    }

    /**
     * The placeholder is added synchronously, and the server's times are appended only when the
     * asynchronous response arrives with Code "200".
     */
    private void initTime(String bazar, String selectedDate) {
        // Clearing first keeps times from an earlier date out of the new list.
        lists_time.clear();
        lists_time.add("Select Time");
        try{
            // Retrofit delivers these callbacks on the main thread, so they can touch views and
            // show toasts directly.
            retroApi.getStarLineTime(bazar,selectedDate).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if(response.isSuccessful()) {
                        if(response.body() !=null) {

                            Log.i("onSuccess", response.body());

                            String jsonResponse = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(jsonResponse);
                                String code = jsonObject.optString("Code");
                                // Code is compared as a string. optString returns an empty string
                                // when the key is missing, which falls to the else branch and
                                // toasts whatever message the body carries.
                                if (code.equals("200")){

                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo_inside = jsonArray.getJSONObject(i);
                                        // getString throws when an item has no "time" key. The
                                        // catch below then skips the adapter update, so times
                                        // parsed before that item never reach the spinner.
                                        lists_time.add(jo_inside.getString("time"));
                                        System.out.println(datesResponses.size());
                                    }
                                    // A fresh adapter is set each time, and setting an adapter
                                    // moves the spinner's selection to index 0, the "Select Time"
                                    // placeholder.
                                    arrayAdapter = new ArrayAdapter<>(ActivityStarLineGameTriplePatti.this, R.layout.support_simple_spinner_dropdown_item, lists_time);
                                    spinner_time.setAdapter(arrayAdapter);
                                } else {

                                    String message = jsonObject.optString("message");
                                    Toast.makeText(ActivityStarLineGameTriplePatti.this, ""+message,Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }else{

                            // A successful status with a null body ends up here. The code tries
                            // the error body for a "message" to show.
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
                                if (jObjError != null) Toast.makeText(ActivityStarLineGameTriplePatti.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");

                        }

                    }  else{
                        // For a non-2xx status, any missing or non-JSON error body throws inside
                        // this try and is only printed, so the user then sees no toast.
                        try {
                            viewDialoque.hideDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityStarLineGameTriplePatti.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
     * Shows the loading dialog and starts the request only when the id passes validation.
     * Otherwise nothing happens and walletTv keeps its current text.
     */
    private void getWallet(String emp_id) {

        if (Validations.isValidString(emp_id)) {
            try {
                viewDialoque.showDialog();
                initCallWallet(emp_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the balance, and wallet() hands a valid value to sendToWallet.
     */
    private void initCallWallet(String emp_id) {


        try{
            retroApi.getWallet(emp_id).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    System.out.println(response);
                    // The dialog is hidden first on every response, whatever its outcome. The
                    // later hideDialog calls in the branches repeat this.
                    viewDialoque.hideDialog();

                    if(response.isSuccessful()) {
                        if(response.body() !=null) {

                            Log.i("onSuccess", response.body());

                            String jsonResponse = response.body();
                            try {
                                // wallet() catches its own JSONException, so this outer catch only
                                // sees other runtime errors.
                                wallet(jsonResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }else{

                            viewDialoque.hideDialog();

                            JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                                if (jObjError != null) Toast.makeText(ActivityStarLineGameTriplePatti.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");

                        }

                    }  else{
                        // A non-2xx wallet response shows the error body's "message" when it
                        // parses. The balance on screen is left as it was.
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityStarLineGameTriplePatti.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    // Network or conversion failures end here. The dialog is hidden and the
                    // throwable's message is toasted, which may read "null".
                    t.printStackTrace();
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivityStarLineGameTriplePatti.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Code of "200" passes the "data" value on as a string. optString turns a numeric value such
     * as 150 into "150". Any other code toasts the server's message.
     */
    private void wallet(String jsonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {

                String wallet = jsonObject.optString("data");
                System.out.println(wallet);
                sendToWallet(wallet);
            } else {

                String message = jsonObject.optString("message");
                Toast.makeText(ActivityStarLineGameTriplePatti.this, ""+message, Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A valid balance is shown in walletTv and saved under "sp_wallet". An invalid one only
     * toasts, leaving the previous text in walletTv.
     */
    private void sendToWallet(String wallet) {

        System.out.println(wallet);
        if (Validations.isValidString(wallet)) walletTv.setText(wallet);
        if (Validations.isValidString(wallet)){
            SharedPreferences sp = getSharedPreferences("my_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("sp_wallet", wallet);
            editor.apply();
            editor.commit();

        } else {

            Toast.makeText(ActivityStarLineGameTriplePatti.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Its (View) signature fits an android:onClick handler, and it just closes the screen.
     */
    public void back(View view) { finish(); }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Recomputes every field in turn, whichever field changed. For each field, empty text or text
     * rejected by isValidString gives 0, and text rejected by validateEdt gives 0 plus a toast.
     * Otherwise the text is parsed as a double. For example, "10" in the zero field and "25" in
     * the three field, with the rest empty and both values accepted by validateEdt, give price
     * 35.0 and the total "35.0".
     */
    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        if(!isEmpty(zeroEditText)){

            String bet = zeroEditText.getText().toString().trim();
            if (Validations.isValidString(bet)){
                if (Validations.validateEdt(bet)) {
                    // The untrimmed text is parsed here, while validation checked the trimmed
                    // copy.
                    zeroAmount = Double.parseDouble(zeroEditText.getText().toString());
                    // Intermediate sums like this one use amounts of fields not yet re-read in
                    // this pass; only the final sum after the loop is shown.
                    price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    zeroAmount = (double) 0;
                    // Every field is rechecked on any edit, so a rejected value in one field
                    // re-shows this toast on each keystroke in any other field.
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmount = (double) 0;
                price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            zeroAmount = (double) 0;
            price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if(!isEmpty(oneEditText)){

            String bet = oneEditText.getText().toString().trim();
            if (Validations.isValidString(bet)){
                if (Validations.validateEdt(bet)) {
                    oneAmount = Double.parseDouble(oneEditText.getText().toString());
                    price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    oneAmount = (double) 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                oneAmount = (double) 0;
                price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            oneAmount = (double) 0;
            price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if(!isEmpty(twoEditText)){

            String bet = twoEditText.getText().toString().trim();
            if (Validations.isValidString(bet)){
                if (Validations.validateEdt(bet)) {
                    twoAmount = Double.parseDouble(twoEditText.getText().toString());
                    price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    twoAmount = (double) 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                twoAmount = (double) 0;
                price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            twoAmount = (double) 0;
            price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if(!isEmpty(threeEditText)){

            String bet = threeEditText.getText().toString().trim();
            if (Validations.isValidString(bet)){
                if (Validations.validateEdt(bet)) {
                    threeAmount = Double.parseDouble(threeEditText.getText().toString());
                    price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    threeAmount = (double) 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                threeAmount = (double) 0;
                price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            threeAmount = (double) 0;
            price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if(!isEmpty(fourEditText)){

            String bet = fourEditText.getText().toString().trim();
            if (Validations.isValidString(bet)){
                if (Validations.validateEdt(bet)) {
                    fourAmount = Double.parseDouble(fourEditText.getText().toString());
                    price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fourAmount = (double) 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                fourAmount = (double) 0;
                price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            fourAmount = (double) 0;
            price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if(!isEmpty(fiveEditText)){

            String bet = fiveEditText.getText().toString().trim();
            if (Validations.isValidString(bet)){
                if (Validations.validateEdt(bet)) {
                    fiveAmount = Double.parseDouble(fiveEditText.getText().toString());
                    price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fiveAmount = (double) 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                fiveAmount = (double) 0;
                price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            fiveAmount = (double) 0;
            price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if(!isEmpty(sixEditText)){

            String bet = sixEditText.getText().toString().trim();
            if (Validations.isValidString(bet)){
                if (Validations.validateEdt(bet)) {
                    sixAmount = Double.parseDouble(sixEditText.getText().toString());
                    price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    sixAmount = (double) 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                sixAmount = (double) 0;
                price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            sixAmount = (double) 0;
            price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if(!isEmpty(sevenEditText)){

            String bet = sevenEditText.getText().toString().trim();
            if (Validations.isValidString(bet)){
                if (Validations.validateEdt(bet)) {
                    sevenAmount = Double.parseDouble(sevenEditText.getText().toString());
                    price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    sevenAmount = (double) 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                sevenAmount = (double) 0;
                price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }


        } else {
            sevenAmount = (double) 0;
            price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if(!isEmpty(eightEditText)){

            String bet = eightEditText.getText().toString().trim();
            if (Validations.isValidString(bet)){
                if (Validations.validateEdt(bet)) {
                    eightAmount = Double.parseDouble(eightEditText.getText().toString());
                    price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    eightAmount = (double) 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                eightAmount = (double) 0;
                price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            eightAmount = (double) 0;
            price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if(!isEmpty(nineEditText)){

            String bet = nineEditText.getText().toString().trim();
            if (Validations.isValidString(bet)){
                if (Validations.validateEdt(bet)) {
                    nineAmount = Double.parseDouble(nineEditText.getText().toString());
                    price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    nineAmount = (double) 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                nineAmount = (double) 0;
                price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        } else {
            nineAmount = (double) 0;
            price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        // This final sum uses the values just computed for all ten fields and is the only one that
        // reaches the screen.
        price = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        // String.valueOf on a double always keeps a decimal part, so zero shows as "0.0", matching
        // the text place_bet_triple checks.
        totalEditText.setText(String.valueOf(price));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
    /**
     * Whitespace-only text counts as empty because the text is trimmed before its length is
     * checked.
     */
    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() <= 0;
    }


    /**
     * Checks run in order: time placeholder, wallet balance, empty total, then busy flag. Only
     * when all pass does the loading dialog appear and the request get built.
     */
    public void place_bet_triple(View view) {
        if (time !="Select Time"){
            // walletTv and the total must hold numeric text here, since parseDouble throws
            // NumberFormatException otherwise.
            Double WalletAmount = Double.parseDouble(walletTv.getText().toString());
            Double betAmount = Double.parseDouble(totalEditText.getText().toString());
            // Using >= also rejects a bet equal to the balance: with wallet 100, a total of 100.0
            // is refused, while 99.0 proceeds.
            if (betAmount >= WalletAmount) {
                Toast.makeText(ActivityStarLineGameTriplePatti.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
            } else {

                String number = totalEditText.getText().toString();
                // "0.0" is the text both onTextChanged and the reset paths produce when no amount
                // has been accepted.
                if (number.equals("0.0")){
                    Toast.makeText(ActivityStarLineGameTriplePatti.this, "Please Select Number !", Toast.LENGTH_SHORT).show();
                } else {
                    // While a submission is pending the flag is "yes", so further taps do nothing
                    // until a failure path resets it.
                    if (call == "no"){

                        viewDialoque.showDialog();
                        // The flag is set before the request is built, so a second tap during the
                        // build or the network call is ignored.
                        call = "yes";
                        initSetterTriple(view);

                    }
                }
            }
        } else {
            Toast.makeText(this, "Please Select Time!!!", Toast.LENGTH_SHORT).show();
        }
        }

    /**
     * Builds one entry per amount field whose text and label pass validation, in the order zero
     * through nine. A rejected amount is toasted and left out, but the accepted entries are still
     * submitted.
     */
    private void initSetterTriple(View view) {

        // The list is a field reused across attempts. The failure paths in playCall do not clear
        // it, so without this a retry would resend the earlier entries.
        list_dataG.clear();
        Game game1 = new Game();
        DataF data1 = new DataF();
        String price1 = zeroEditText.getText().toString();
        // The label's trimmed text, not the field's position, becomes the entry's game value, and
        // the raw amount text becomes its money value.
        String number1 = zeroTextView.getText().toString().trim();
        if (Validations.isValidString(price1, number1)) {
            if (Validations.validateEdt(price1)) {
                int i = Integer.parseInt(price1);
                data1.setGame(number1);
                data1.setMoney(price1);
                game1.setDataF(data1);
                list_dataG.add(data1);


            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }
        } else {

            list_dataG.remove(data1);
        }

        Game game2 = new Game();
        DataF data2 = new DataF();
        String price2 = oneEditText.getText().toString();
        String number2 = oneTextView.getText().toString().trim();
        if (Validations.isValidString(price2, number2)) {
            if (Validations.validateEdt(price2)) {
                int i = Integer.parseInt(price2);
                data2.setGame(number2);
                data2.setMoney(price2);
                game2.setDataF(data2);
                list_dataG.add(data2);


            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {

            list_dataG.remove(data2);
        }

        Game game3 = new Game();
        DataF data3 = new DataF();
        String price3 = twoEditText.getText().toString();
        String number3 = twoTextView.getText().toString().trim();
        if (Validations.isValidString(price3, number3)) {
            if (Validations.validateEdt(price3)) {
                int i = Integer.parseInt(price3);
                data3.setGame(number3);
                data3.setMoney(price3);
                game3.setDataF(data3);
                list_dataG.add(data3);


            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }
        } else {

            list_dataG.remove(data3);
        }

        Game game4 = new Game();
        DataF data4 = new DataF();
        String price4 = threeEditText.getText().toString();
        String number4 = threeTextView.getText().toString().trim();
        if (Validations.isValidString(price4, number4)) {
            if (Validations.validateEdt(price4)) {
                int i = Integer.parseInt(price4);
                data4.setGame(number4);
                data4.setMoney(price4);
                game4.setDataF(data4);
                list_dataG.add(data4);


            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }
        } else {

            list_dataG.remove(data4);
        }

        Game game5 = new Game();
        DataF data5 = new DataF();
        String price5 = fourEditText.getText().toString();
        String number5 = fourTextView.getText().toString().trim();
        if (Validations.isValidString(price5, number5)) {
            if (Validations.validateEdt(price5)) {
                int i = Integer.parseInt(price5);
                data5.setGame(number5);
                data5.setMoney(price5);
                game5.setDataF(data5);
                list_dataG.add(data5);


            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }
        } else {

            list_dataG.remove(data5);
        }

        Game game6 = new Game();
        DataF data6 = new DataF();
        String price6 = fiveEditText.getText().toString();
        String number6 = fiveTextView.getText().toString().trim();
        if (Validations.isValidString(price6, number6)) {
            if (Validations.validateEdt(price6)) {
                int i = Integer.parseInt(price6);
                data6.setGame(number6);
                data6.setMoney(price6);
                game6.setDataF(data6);
                list_dataG.add(data6);


            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }
        } else {

            list_dataG.remove(data6);
        }

        Game game7 = new Game();
        DataF data7 = new DataF();
        String price7 = sixEditText.getText().toString();
        String number7 = sixTextView.getText().toString().trim();
        if (Validations.isValidString(price7, number7)) {
            if (Validations.validateEdt(price7)) {
                int i = Integer.parseInt(price7);
                data7.setGame(number7);
                data7.setMoney(price7);
                game7.setDataF(data7);
                list_dataG.add(data7);


            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }
        } else {

            list_dataG.remove(data7);
        }

        Game game8 = new Game();
        DataF data8 = new DataF();
        String price8 = sevenEditText.getText().toString();
        String number8 = sevenTextView.getText().toString().trim();
        if (Validations.isValidString(price8, number8)) {
            if (Validations.validateEdt(price8)) {
                int i = Integer.parseInt(price8);
                data8.setGame(number8);
                data8.setMoney(price8);
                game8.setDataF(data8);
                list_dataG.add(data8);


            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }
        } else {

            list_dataG.remove(data8);
        }

        Game game9 = new Game();
        DataF data9 = new DataF();
        String price9 = eightEditText.getText().toString();
        String number9 = eightTextView.getText().toString().trim();
        if (Validations.isValidString(price9, number9)) {
            if (Validations.validateEdt(price9)) {
                int i = Integer.parseInt(price9);
                data9.setGame(number9);
                data9.setMoney(price9);
                game9.setDataF(data9);
                list_dataG.add(data9);


            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }
        } else {

            list_dataG.remove(data9);
        }

        Game game10 = new Game();
        DataF data10 = new DataF();
        String price10 = nineEditText.getText().toString();
        String number10 = nineTextView.getText().toString().trim();
        if (Validations.isValidString(price10, number10)) {
            if (Validations.validateEdt(price10)) {
                int i = Integer.parseInt(price10);
                data10.setGame(number10);
                data10.setMoney(price10);
                game10.setDataF(data10);
                list_dataG.add(data10);


            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }
        } else {

            list_dataG.remove(data10);
        }


        // Hands the shared list itself onward, not a copy made here.
        initCom(list_dataG,view);

    }

    /**
     * The employee id is re-read from preferences for each submission, so a change made elsewhere
     * is picked up.
     */
    private void initCom(ArrayList<DataF> arrayListHarf, View view) {
        SharedPreferences sp = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String emp = sp.getString("sp_emp_id",null);
        String bazar_name = bid;
        String date = this.date;
        String game_nam = name;
        String type = getGameType();
        String total = totalEditText.getText().toString().trim();

        // The literal is included in the check alongside the employee id, bazar, date, game name
        // and total. time is not part of this check.
        if(Validations.isValidString(emp,"playsatta",bazar_name,date,game_nam,total)) {


            UserBidStarLine us = new UserBidStarLine();

            us.setApp("playsatta");
            us.setTime(time);
            us.setBazar_name(bazar_name);
            us.setDate(date);
            us.setDp_id(emp);
            us.setGame_name(game_nam);
            // The request object receives list_dataG itself, so clearing the list later also
            // empties the request's list.
            us.setList_game(arrayListHarf);
            playCall(us,view);

        } else {
            // Resetting the flag and hiding the dialog let the user try again after a validation
            // failure.
            call = "no";
            viewDialoque.hideDialog();
            Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();

        }


    }
    /**
     * Posts the bet. Every outcome other than a parsed Code "200" resets the busy flag and hides
     * the loading dialog.
     */
    private void playCall(UserBidStarLine us ,View view) {
        try{
            retroApi.getUserStarLineBets(us).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if(response.isSuccessful()) {
                        if(response.body() !=null) {

                            Log.i("onSuccess", response.body());

                            String jsonResponse = response.body();
                            try {
                                // getJson handles the flag and the dialog for a body that arrives.
                                getJson(jsonResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }else{

                            // The outer instance is named explicitly because the callback's call
                            // parameter shadows the call field.
                            ActivityStarLineGameTriplePatti.this.call = "no";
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
                                if (jObjError != null) Toast.makeText(ActivityStarLineGameTriplePatti.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");

                        }

                    }  else{
                        // A non-2xx status resets the flag first, so the user can retry even when
                        // the error body cannot be read.
                        ActivityStarLineGameTriplePatti.this.call = "no";
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityStarLineGameTriplePatti.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    t.printStackTrace();
                    // A failed network call also resets the flag, and the throwable's message is
                    // toasted.
                    ActivityStarLineGameTriplePatti.this.call = "no";
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivityStarLineGameTriplePatti.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code "200" shows the server's message in a dialog that finishes the activity. Any other code
     * resets the form and toasts the message.
     */
    private void getJson(String jsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                String message = jsonObject.optString("message");
                // The busy flag is left at "yes" here; showEmptyDialog hides the loading dialog
                // and its button closes the screen.
                showEmptyDialog(message);
            } else {
                // The flag is reset before the form is cleared, so the user can enter a new bet.
                call = "no";
                viewDialoque.hideDialog();
                list_dataG.clear();
                // Each setText("") fires onTextChanged, bringing that field's amount back to 0.
                zeroEditText.setText("");
                oneEditText.setText("");
                twoEditText.setText("");
                threeEditText.setText("");
                fourEditText.setText("");
                fiveEditText.setText("");
                sixEditText.setText("");
                sevenEditText.setText("");
                eightEditText.setText("");
                nineEditText.setText("");
                // Setting "0.0" explicitly matches the text place_bet_triple uses to detect an
                // empty bet.
                totalEditText.setText("0.0");
                String message = jsonObject.optString("message");
                Toast.makeText(ActivityStarLineGameTriplePatti.this, ""+message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showPopUp(String message) {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.my_dialogue, null);

        Button buttonOk = (Button) customView.findViewById(R.id.buttonOk);
        ImageView image_v_show_pop_up = (ImageView) customView.findViewById(R.id.image_v_show_pop_up);
        TextView text_success_dialogue = (TextView) customView.findViewById(R.id.success_text_dialogue);
        TextView text_success_id = (TextView) customView.findViewById(R.id.text_success_id);
        text_success_dialogue.setText("Triple Patti");
        text_success_id.setVisibility(View.VISIBLE);
        text_success_id.setText(message);
        buttonOk.setVisibility(View.VISIBLE);
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

                initClear(message);


            }
        });
    }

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
        nineEditText.setText("");
        totalEditText.setText("0.0");
        list_dataG.clear();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        finish();

                    }
                },
                300);

    }
    /**
     * Returns "Open" or "Close" for whichever radio button is checked, or null when neither is.
     */
    private String getGameType() {

        String type = null;
        if (openRadioButton.isChecked()){
            type = "Open";
        } else if (closeRadioButton.isChecked()){
            type = "Close";
        }
        return type;

    }

    /**
     * Resets the amounts, total and entry list like getJson's failure branch, without touching the
     * busy flag or the dialog. A clear during a pending request therefore does not allow a second
     * submission.
     */
    public void clear_triple(View view) {

        // Each setText("") fires onTextChanged, so the amount fields return to 0 before the total
        // is set.
        zeroEditText.setText("");
        oneEditText.setText("");
        twoEditText.setText("");
        threeEditText.setText("");
        fourEditText.setText("");
        fiveEditText.setText("");
        sixEditText.setText("");
        sevenEditText.setText("");
        eightEditText.setText("");
        nineEditText.setText("");
        totalEditText.setText("0.0");
        list_dataG.clear();

    }

    /**
     * Re-reads the saved employee id and fetches the balance again. When the id fails validation,
     * nothing happens.
     */
    public void update(View view) {
        SharedPreferences sp = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String emp = sp.getString("sp_emp_id", null);
        getWallet(emp);

    }
}
