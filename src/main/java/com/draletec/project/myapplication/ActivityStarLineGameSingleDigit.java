/*
 * Runs a betting screen where the user types a stake for each of ten digit rows, sees a running
 * total, picks a draw date and time slot, and submits the bids to the server. onCreate wires the
 * views, builds the Retrofit client, loads the wallet balance and fills the date spinner; choosing
 * a date calls initTime, which loads the time slots for that date. Every edit in any of the ten
 * amount fields runs onTextChanged, which refreshes ten cached amounts and recomputes the total
 * shown in totalEditText. Submitting goes place_bet, then initSetter, initCom, playCall and
 * getJson, in that order. The string field call works as a submission guard: it is set to "yes"
 * before sending and set back to "no" on each failure path.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.cont.AppData;
import com.draletec.project.myapplication.pojo.DataF;
import com.draletec.project.myapplication.pojo.DatesResponse;
import com.draletec.project.myapplication.pojo.Game;
import com.draletec.project.myapplication.pojo.UserBid;
import com.draletec.project.myapplication.pojo.UserBidStarLine;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;
import java.text.DateFormat;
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

public class ActivityStarLineGameSingleDigit extends AppCompatActivity implements TextWatcher {
    /**
     * Cached amount per digit row, kept by onTextChanged: a is zero, b one, c two, d three, e
     * four, f five, g six, h seven, i eight and j nine. Each holds 0 whenever its field is empty
     * or fails the minimum-amount check, so only accepted amounts reach the total.
     */
    double input_a, input_b, input_c, input_d, input_e,input_f,input_g,input_h,input_i,input_j;
    ArrayList<UserBid> list_Bids = new ArrayList<>();
    /**
     * Amount entry fields for the ten digits; all share this activity as their TextWatcher and all
     * are read again by initSetter when the bid is built.
     */
    private EditText ninEditText;
    private EditText zeroEditText;
    private EditText oneEditText;
    private EditText twoEditText;
    private EditText threeEditText;
    private EditText fourEditText;
    private EditText fiveEditText;
    private EditText sixEditText;
    private EditText sevenEditText;
    private EditText eightEditText;
    /**
     * Shows the total as String.valueOf(double), for example "35.0"; place_bet parses it back to a
     * double and also compares it with the literal "0.0" to detect that nothing was entered.
     */
    private TextView totalEditText;
    /**
     * Sum of the ten cached amounts, recomputed on every text change.
     */
    private double price;
    /**
     * Row labels; the trimmed text of each one becomes the game value sent with that row's amount.
     */
    private TextView threeTextView;
    private TextView twoTextView;
    private TextView oneTextView;
    private TextView zeroTextView;
    private TextView fourTextView;
    private TextView fiveTextView;
    private TextView sixTextView;
    private TextView sevenTextView;
    private TextView eightTextView;
    private TextView nineTextView;

    /**
     * Shows the balance returned by the wallet call; place_bet parses this text as a double, so it
     * must hold a plain number by then.
     */
    private TextView walletTv;
    private RetroApi retroApi;
    private TextView app_bar_tv;
    CoordinatorLayout linearLayout1;
    private TextView totalTextView;
    ViewGroup viewGroup;
    PopupWindow popupWindow;
    /**
     * Taken from the launching intent; shown in the app bar, used as the bazar name when loading
     * time slots and again when the bid is built.
     */
    String bid;
    private Spinner spinner_time, spinner_date;
    /**
     * The intent sets time and date first; the spinner listeners overwrite them, and initCom sends
     * whatever values they hold at submit time.
     */
    private String name, time = "", date = "";
    /**
     * Backing list for the time spinner; rebuilt on every date choice with the placeholder "Select
     * Time" at index 0.
     */
    ArrayList<String> lists_time = new ArrayList<>();
    /**
     * Backing list for the date spinner, filled once in onCreate.
     */
    ArrayList<String> lists_date = new ArrayList<>();
    private static String sqlTime, sqlDate, scheduleTime, scheduleDate;
    private ArrayAdapter<String> arrayAdapter;
    TextView game_name_tv;
    ViewDialoque viewDialoque;
    /**
     * Rows collected by initSetter for the current submission; emptied at the start of each
     * collection and whenever the form is reset.
     */
    ArrayList<DataF> list_dataG = new ArrayList<>();
    ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    TextView txt_date;
    TextView txt_time;
    TextView txt_wallet_amount;
    /**
     * call is "no" while no submission is in flight; status comes from the intent and decides
     * whether today can be chosen as a date.
     */
    String call = "no", status = "";
    private RadioGroup radioGroup;
    private RadioButton openRadioButton;
    private RadioButton closeRadioButton;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.star_line_activity_game_app_c);
        getSupportActionBar().hide();
        viewDialoque = new ViewDialoque(ActivityStarLineGameSingleDigit.this);

        // The stored user id is used to load the wallet here and is sent again as dp_id in
        // initCom.
        SharedPreferences sharedpreferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String id = sharedpreferences.getString("sp_emp_id", null);


        // The intent must carry "status", because status.contains is called on it further down.
        Intent intent = getIntent();
        bid = intent.getStringExtra("bid");
        name = intent.getStringExtra("name");
        time = intent.getStringExtra("time");
        date = intent.getStringExtra("date");
        status = intent.getStringExtra("status");
        txt_date = findViewById(R.id.txt_date);
        txt_time = findViewById(R.id.txt_time);
        txt_date.setText(date);
        txt_time.setText(time);

        radioGroup = findViewById(R.id.radio_group_r);
        openRadioButton = findViewById(R.id.open_rd);
        closeRadioButton = findViewById(R.id.close_rd);
        // This screen offers no open/close choice, so both radio buttons stay hidden.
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
        // Starts at "0.0", the same text place_bet reads as no number chosen.
        totalEditText.setText("0.0");

        app_bar_tv = findViewById(R.id.text_v_game_app);
        app_bar_tv.setText(bid);
        spinner_time = findViewById(R.id.spinner_time);
        spinner_date = findViewById(R.id.spinner_date);


        walletTv = findViewById(R.id.text_v_wallet_gameAppC);


        // With level NONE the interceptor logs nothing, so request and response bodies stay out of
        // the log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // The scalars converter is registered before Gson, so endpoints declared as Call<String>
        // receive the raw body text, which the callbacks below parse with org.json.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        retroApi = retrofit.create(RetroApi.class);


        // Starts the asynchronous wallet fetch; the balance arrives later through wallet and
        // sendToWallet.
        getWallet(id);
        // The calendar first moves forward one day for tomorrow's date, then two more days, so
        // afterDate is three days ahead of today; all three are formatted as yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();

        Calendar futureCall = Calendar.getInstance();
        Calendar futureCall2 = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date currentDatePlusOne = calendar.getTime();
        DateFormat curr_date = new SimpleDateFormat("yyyy-MM-dd");
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        Date after_today = calendar.getTime();
        String strDate = curr_date.format(currentDate);
        String tommDate = curr_date.format(currentDatePlusOne);
        String afterDate = curr_date.format(after_today);
        // Today is offered only when status contains "Running For Today"; otherwise tomorrow is
        // the only date in the spinner.
        if (status.contains("Running For Today")) {
            lists_date.add(strDate);
        }
        lists_date.add(tommDate);
        // Once the spinner is laid out it reports its first item to the date listener registered
        // below, which loads the time slots for that first date.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, lists_date);
        spinner_date.setAdapter(adapter);
        System.out.println(strDate);
        System.out.println(tommDate);

        // All ten fields share one watcher, so an edit in any field recomputes every cached amount
        // and the total.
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

        // Delete turns the field's text into "0"; the key action is not checked, so both the down
        // and up events do this, and returning false leaves the event unconsumed so the editor
        // still handles it.
        zeroEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    zeroEditText.setText("0");
                }
                return false;
            }
        });
        // The same delete handling repeats for each of the remaining digit fields.
        oneEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    oneEditText.setText("0");
                }
                return false;
            }
        });
        twoEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    twoEditText.setText("0");
                }
                return false;
            }
        });
        threeEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    threeEditText.setText("0");
                }
                return false;
            }
        });
        fourEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    fourEditText.setText("0");
                }
                return false;
            }
        });
        fiveEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    fiveEditText.setText("0");
                }
                return false;
            }
        });
        sixEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    sixEditText.setText("0");
                }
                return false;
            }
        });
        sevenEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    sevenEditText.setText("0");
                }
                return false;
            }
        });
        eightEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    eightEditText.setText("0");
                }
                return false;
            }
        });
        ninEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    ninEditText.setText("0");
                }
                return false;
            }
        });

        // Selecting all on focus makes the next keystroke replace the existing amount rather than
        // add digits to it.
        zeroEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        // The same select-all on focus repeats for the other nine fields.
        oneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        twoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        threeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        fourEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        fiveEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        sixEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        sevenEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        eightEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        ninEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });


        // Stores the chosen slot in time, including the "Select Time" placeholder at index 0,
        // which place_bet rejects.
        spinner_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                time = adapterView.getItemAtPosition(i).toString();
                System.out.println("selected categaries " + time);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A new date sets date and reloads the slot list for the current bid and that date, so the
        // time spinner always matches the chosen date.
        spinner_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                date = adapterView.getItemAtPosition(i).toString();
                System.out.println("selected categaries " + date);
                initTime(bid, date);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * The progress dialog appears only when the id passes Validations.isValidString; the callbacks
     * in initCallWallet hide it again.
     */
    private void getWallet(String id) {
        if (Validations.isValidString(id)) {
            viewDialoque.showDialog();
            try {
                initCallWallet(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server for the wallet balance and, on success, passes the body text to wallet for
     * parsing.
     */
    private void initCallWallet(String dpId) {
        try {
            Call<String> call = retroApi.getWallet(dpId);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The dialog is hidden before any branching, so it closes on every response,
                    // good or bad.
                    System.out.println(response);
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
                            JSONObject jObjError = null;
                            try {
                                // An error body, when there is one, is expected to be JSON with a
                                // "message" field, which is shown as a toast.
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                                if (jObjError != null) Toast.makeText(ActivityStarLineGameSingleDigit.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        viewDialoque.hideDialog();
                        JSONObject jObjError = null;
                        try {
                            viewDialoque.hideDialog();
                            // For a non-2xx reply the error body is parsed the same way; any
                            // failure, including text that is not JSON, is caught and only
                            // printed.
                            jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityStarLineGameSingleDigit.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.i("onEmptyResponse", "Returned empty response");
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    // ""+ turns a null message into the text "null" rather than passing null to
                    // the toast.
                    t.printStackTrace();
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivityStarLineGameSingleDigit.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Expects a body such as {"Code":"200","data":"150"}; optString turns a numeric Code into its
     * text form, and a missing Code gives "" and leads to the message toast.
     */
    private void wallet(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {

                String wallet_amount = jsonObject.optString("data");
                System.out.println(wallet_amount);
                sendToWallet(wallet_amount);

            } else {
                Toast.makeText(ActivityStarLineGameSingleDigit.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

    }

    /**
     * Shows the balance and stores it under "sp_wallet" in the same preferences file that holds
     * the user id.
     */
    private void sendToWallet(String walletAmount) {
        System.out.println(walletAmount);

        if (Validations.isValidString(walletAmount)) walletTv.setText(walletAmount);
        if (Validations.isValidString(walletAmount)) {

            SharedPreferences sharedPreferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("sp_wallet", walletAmount);
            // apply queues the write to disk asynchronously, and commit then writes the same edit
            // synchronously on this thread.
            editor.apply();
            editor.commit();


        } else {
            // Reached when the server's data field is empty or fails Validations.isValidString.
            Toast.makeText(ActivityStarLineGameSingleDigit.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Loads the time slots for one bazar and date; clearing the list first stops a second date
     * choice from adding its slots to the earlier ones.
     */
    private void initTime(String bazarname, String date) {

        lists_time.clear();
        try {
            Call<String> call = retroApi.getStarLineTime(bazarname, date);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {

                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());

                            String jsonResponse = response.body();
                            try {
                                // The placeholder is added before parsing, so index 0 is never a
                                // real slot; a new adapter starts at index 0, which sets time back
                                // to "Select Time" until the user picks a slot.
                                lists_time.add("Select Time");
                                JSONObject jsonObject = new JSONObject(jsonResponse);
                                if (jsonObject.optString("Code").equals("200")) {
                                    // Each element of data must be an object with a "time" string;
                                    // getString throws when it is missing, the catch below
                                    // swallows the error, and the spinner keeps its previous
                                    // adapter.
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray1.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                                        lists_time.add(jsonObject1.getString("time"));
                                        System.out.println(datesResponses.size());

                                    }
                                    arrayAdapter = new ArrayAdapter<>(ActivityStarLineGameSingleDigit.this, R.layout.support_simple_spinner_dropdown_item, lists_time);
                                    spinner_time.setAdapter(arrayAdapter);
                                } else {

                                    // A Code other than "200" leaves the spinner's adapter
                                    // unchanged and shows the server's message.
                                    Toast.makeText(ActivityStarLineGameSingleDigit.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                                }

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
                                if (jObjError != null) Toast.makeText(ActivityStarLineGameSingleDigit.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {

                        try {
                            viewDialoque.hideDialog();

                            // Non-2xx replies are expected to carry JSON with a "message" field;
                            // parse failures are caught and printed.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityStarLineGameSingleDigit.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Bound from the layout; closes the screen without touching any pending request.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Bound from the layout; checks the time slot, the wallet and the total in that order before
     * any request is made.
     */
    public void place_bet(View v) {

        if (time != "Select Time") {
        // Both texts must hold plain numbers here, since Double.parseDouble throws a
        // NumberFormatException on anything else.
        Double walletAmount = Double.parseDouble(walletTv.getText().toString());
        Double enteredAmount = Double.parseDouble(totalEditText.getText().toString());

        // Wallet 100 with a total of 100.0 is refused because the test includes equality; a total
        // of 90.0 goes on.
        if(enteredAmount >= walletAmount){
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }else if(totalEditText.getText().toString().equals("0.0")){
            Toast.makeText(this, "Please Select Number !", Toast.LENGTH_SHORT).show();
        }else {
            // call is only ever assigned the literals "no" and "yes", and it becomes "yes" before
            // initSetter, so a second tap while the request is pending does nothing.
            if (call == "no") {
                viewDialoque.showDialog();
                call = "yes";
                initSetter(v);
            }
        }
        } else {

            Toast.makeText(ActivityStarLineGameSingleDigit.this, "Please Select Time!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one DataF per digit row that passes both checks, taking the label text as game and
     * the typed text as money; rows below the minimum show a toast but are skipped, and collection
     * still goes on.
     */
    private void initSetter(View view) {

        // Clearing first keeps rows from an earlier attempt out of this submission.
        list_dataG.clear();

        Game game0 = new Game();
        DataF dataF0 = new DataF();
        String points0 = zeroEditText.getText().toString();
        String np0 = zeroTextView.getText().toString().trim();
        // Both the amount and the label must pass Validations.isValidString; an empty field falls
        // through to the else branch and adds nothing.
        if (Validations.isValidString(points0, np0)) {

            // Validations.validate10Edt is the minimum check; its failure message asks for at
            // least 10. Example: zero "20" and one "5" add one row for the zero label with money
            // "20", plus one toast.
            if (Validations.validate10Edt(points0)) {

                Integer pointss0 = Integer.parseInt(points0);
                dataF0.setGame(np0);
                dataF0.setMoney(points0);
                game0.setDataF(dataF0);
                // Only the DataF goes into the submitted list.
                list_dataG.add(dataF0);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game0);
        }

        // The digit one repeats the same pattern, and so does each row after it, each with its own
        // field and label.
        Game game = new Game();
        DataF dataF = new DataF();
        String points = oneEditText.getText().toString();
        String np = oneTextView.getText().toString().trim();
        if (Validations.isValidString(points, np)) {

            if (Validations.validate10Edt(points)) {

                Integer pointss = Integer.parseInt(points);
                dataF.setGame(np);
                dataF.setMoney(points);
                game.setDataF(dataF);
                list_dataG.add(dataF);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF);
        }

        Game game2 = new Game();
        DataF dataF2 = new DataF();
        String points2 = twoEditText.getText().toString();
        String np2 = twoTextView.getText().toString().trim();
        if (Validations.isValidString(points2, np2)) {

            if (Validations.validate10Edt(points2)) {

                Integer pointss2 = Integer.parseInt(points2);
                dataF2.setGame(np2);
                dataF2.setMoney(points2);
                game2.setDataF(dataF2);
                list_dataG.add(dataF2);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF2);
        }

        Game game3 = new Game();
        DataF dataF3 = new DataF();
        String points3 = threeEditText.getText().toString();
        String np3 = threeTextView.getText().toString().trim();
        if (Validations.isValidString(points3, np3)) {

            if (Validations.validate10Edt(points3)) {

                Integer pointss3 = Integer.parseInt(points3);
                dataF3.setGame(np3);
                dataF3.setMoney(points3);
                game3.setDataF(dataF3);
                list_dataG.add(dataF3);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF3);
        }

        Game game4 = new Game();
        DataF dataF4 = new DataF();
        String points4 = fourEditText.getText().toString();
        String np4 = fourTextView.getText().toString().trim();
        if (Validations.isValidString(points4, np4)) {

            if (Validations.validate10Edt(points4)) {

                Integer pointss4 = Integer.parseInt(points4);
                dataF4.setGame(np4);
                dataF4.setMoney(points4);
                game4.setDataF(dataF4);
                list_dataG.add(dataF4);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF4);
        }

        Game game5 = new Game();
        DataF dataF5 = new DataF();
        String points5 = fiveEditText.getText().toString();
        String np5 = fiveTextView.getText().toString().trim();
        if (Validations.isValidString(points5, np5)) {

            if (Validations.validate10Edt(points5)) {

                Integer pointss5 = Integer.parseInt(points5);
                dataF5.setGame(np5);
                dataF5.setMoney(points5);
                game5.setDataF(dataF5);
                list_dataG.add(dataF5);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF5);
        }

        Game game6 = new Game();
        DataF dataF6 = new DataF();
        String points6 = sixEditText.getText().toString();
        String np6 = sixTextView.getText().toString().trim();
        if (Validations.isValidString(points6, np6)) {

            if (Validations.validate10Edt(points6)) {

                Integer pointss6 = Integer.parseInt(points6);
                dataF6.setGame(np6);
                dataF6.setMoney(points6);
                game6.setDataF(dataF6);
                list_dataG.add(dataF6);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF6);
        }

        Game game7 = new Game();
        DataF dataF7 = new DataF();
        String points7 = sevenEditText.getText().toString();
        String np7 = sevenTextView.getText().toString().trim();
        if (Validations.isValidString(points7, np7)) {

            if (Validations.validate10Edt(points7)) {

                Integer pointss7 = Integer.parseInt(points7);
                dataF7.setGame(np7);
                dataF7.setMoney(points7);
                game7.setDataF(dataF7);
                list_dataG.add(dataF7);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF7);
        }

        Game game8 = new Game();
        DataF dataF8 = new DataF();
        String points8 = eightEditText.getText().toString();
        String np8 = eightTextView.getText().toString().trim();
        if (Validations.isValidString(points8, np8)) {

            if (Validations.validate10Edt(points8)) {

                Integer pointss8 = Integer.parseInt(points8);
                dataF8.setGame(np8);
                dataF8.setMoney(points8);
                game8.setDataF(dataF8);
                list_dataG.add(dataF8);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF8);
        }

        // The nine row reads ninEditText and nineTextView, the last of the ten.
        Game game9 = new Game();
        DataF dataF9 = new DataF();
        String points9 = ninEditText.getText().toString();
        String np9 = nineTextView.getText().toString().trim();
        if (Validations.isValidString(points9, np9)) {

            if (Validations.validate10Edt(points9)) {

                Integer pointss9 = Integer.parseInt(points9);
                dataF9.setGame(np9);
                dataF9.setMoney(points9);
                game9.setDataF(dataF9);
                list_dataG.add(dataF9);
            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(dataF9);
        }


        // Whatever was collected is passed on, together with the tapped view.
        initCom(list_dataG, view);
    }

    /**
     * Assembles the request from the stored user id, a fixed app tag, the intent's bid and name,
     * and the current date and time selections.
     */
    private void initCom(ArrayList<DataF> dataK, View v) {

        SharedPreferences sharedpreferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String dp_id = sharedpreferences.getString("sp_emp_id", null);
        // Fixed app tag sent with every bid from this screen.
        String app = "playsatta";
        String bazarName = bid;
        String game_date = date;
        String gname = name;
        // The total is part of the validity check below.
        String total = totalEditText.getText().toString().trim();
        String game_time = time;

        // Every value must pass Validations.isValidString; a missing stored id therefore ends in
        // the error branch.
        if (Validations.isValidString(dp_id, app, bazarName, game_date, gname, total, game_time)) {

            UserBidStarLine userBid = new UserBidStarLine();
            userBid.setApp(app);
            userBid.setTime(game_time);
            userBid.setBazar_name(bazarName);
            userBid.setDate(game_date);
            userBid.setDp_id(dp_id);
            userBid.setGame_name(gname);
            // The rows from initSetter travel as one list inside a single request.
            userBid.setList_game(dataK);

            playCall(userBid, v);

        } else {
            // Resetting the guard and hiding the dialog lets the user tap place bet again.
            call = "no";
            viewDialoque.hideDialog();
            Toast.makeText(ActivityStarLineGameSingleDigit.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Posts the bid; a successful body goes to getJson, and every other path resets the guard and
     * hides the progress dialog.
     */
    private void playCall(UserBidStarLine userBid, View v) {


        try {
            final Call<String> call = retroApi.getUserStarLineBets(userBid);
            Log.d("test_single",call.toString());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {

                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());

                            String jsonResponse = response.body();
                            try {
                                getJson(jsonResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The callback parameter named call hides the activity field, so the
                            // field is reached through the outer-class reference.
                            ActivityStarLineGameSingleDigit.this.call = "no";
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
                                if (jObjError != null) Toast.makeText(ActivityStarLineGameSingleDigit.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        ActivityStarLineGameSingleDigit.this.call = "no";
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();

                            // Non-2xx replies are expected to carry a JSON body with "message";
                            // any parse failure is caught and printed.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityStarLineGameSingleDigit.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.i("onEmptyResponse", "Returned empty response");

                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    // A transport failure also frees the guard so the bid can be sent again.
                    ActivityStarLineGameSingleDigit.this.call = "no";
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivityStarLineGameSingleDigit.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Code "200" shows the thank-you dialog with the server's message and leaves call at "yes", so
     * no second submission can start before its OK button closes the screen.
     */
    private void getJson(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String message = jsonObject.optString("message");
                ArrayList<String> response_json_array = new ArrayList<String>();
                showEmptyDialog(message);
            } else {
                // Any other Code frees the guard and resets the form, then shows the server's
                // message.
                viewDialoque.hideDialog();
                call = "no";
                list_dataG.clear();
                // Each setText("") fires onTextChanged, which zeroes that field's cached amount;
                // the total is then set to "0.0" as well.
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
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    /**
     * Resets all fields, the total and the collected rows, shows msg, then calls AppData.finishApp
     * for this activity after a 300 ms delay.
     */
    private void initClear(String msg) {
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
        // Handler() with no arguments binds to the current thread's looper, here the main thread,
        // so the delayed runnable runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppData.finishApp(ActivityStarLineGameSingleDigit.this);
            }
        }, 300);

    }


    /**
     * Hides the progress dialog and shows a non-cancelable dialog with msg; its OK button is the
     * only way out, and it dismisses the dialog and finishes the activity.
     */
    private void showEmptyDialog(String msg) {
        viewDialoque.hideDialog();
        ViewGroup group = findViewById(android.R.id.content);
        // The content view is passed as parent only so the inflated root gets proper layout
        // params; false keeps it from being attached there.
        View dialogView = LayoutInflater.from(ActivityStarLineGameSingleDigit.this).inflate(R.layout.thank_you_dialog, group, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityStarLineGameSingleDigit.this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Back presses and outside touches cannot close the dialog, so the user has to press OK.
        alertDialog.setCancelable(false);

        TextView your_fund = dialogView.findViewById(R.id.txt_message);
        your_fund.setText(msg);
        TextView noBtn = dialogView.findViewById(R.id.buttonOk);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();

            }
        });

    }


    /**
     * Shows msg in a popup centred over the coordinator layout; its button dismisses the popup and
     * then runs initClear with the same message.
     */
    private void showPopUp(String msg) {
        // The final copy lets the click listener below read the message.
        final String msg1 = msg;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Create a View object yourself through inflater
        View popupView = inflater.inflate(R.layout.my_dialogue, null);
        Button btnDismiss = (Button) popupView.findViewById(R.id.buttonOk);
        ImageView imgv = (ImageView) popupView.findViewById(R.id.image_v_show_pop_up);
        TextView textTitle = (TextView) popupView.findViewById(R.id.success_text_dialogue);
        TextView textMsg = (TextView) popupView.findViewById(R.id.text_success_id);
        // The title is fixed text for this screen; only the body text comes from msg.
        textTitle.setText("Single Digits");
        textMsg.setText(msg);


        // Specify the length and width through constants
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT sizes the popup to its content vertically, while MATCH_PARENT fills the
        // screen width.
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // Create a window with our parameters
        popupWindow = new PopupWindow(popupView, width, height);

        // Set the location of the window on the screen
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);

        // Set a click listener for the popup window close button
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the popup window
                popupWindow.dismiss();
                // Clearing happens after dismissal, so the reset and the delayed finish follow the
                // user's tap.
                initClear(msg1);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Whichever field changed, every field's cached amount is refreshed: empty text or text
     * rejected by isValidString gives 0, text failing validate10Edt gives 0 plus a toast, and
     * anything else is parsed. Each keystroke repeats the toast for every field still below the
     * minimum.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing "15" in the zero field passes through "1" first, which fails the minimum and sets
        // input_a to 0 with a toast; the second digit then gives 15.
        if (!isEmpty(zeroEditText)) {
            String input_0 = zeroEditText.getText().toString().trim();

            if (Validations.isValidString(input_0)) {

                if (Validations.validate10Edt(input_0)) {
                    input_a = Double.parseDouble(zeroEditText.getText().toString());
                    // Partial sums like this one are overwritten by the final sum after the last
                    // field, so only that final value reaches the screen.
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    input_a = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                input_a = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_a = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        // The one field feeds input_b under the same three rules.
        if (!isEmpty(oneEditText)) {
            String input_1 = oneEditText.getText().toString().trim();

            if (Validations.isValidString(input_1)) {

                if (Validations.validate10Edt(input_1)) {
                    input_b = Double.parseDouble(oneEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    input_b = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                input_b = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_b = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        // The two field feeds input_c.
        if (!isEmpty(twoEditText)) {
            String input_2 = twoEditText.getText().toString().trim();

            if (Validations.isValidString(input_2)) {

                if (Validations.validate10Edt(input_2)) {
                    input_c = Double.parseDouble(twoEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    input_c = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                input_c = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_c = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        // The three field feeds input_d.
        if (!isEmpty(threeEditText)) {
            String input_3 = threeEditText.getText().toString().trim();

            if (Validations.isValidString(input_3)) {

                if (Validations.validate10Edt(input_3)) {
                    input_d = Double.parseDouble(threeEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    input_d = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                input_d = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_d = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        // The four field feeds input_e, which is why input_e comes first in each sum; addition
        // order does not change the result.
        if (!isEmpty(fourEditText)) {
            String input_4 = fourEditText.getText().toString().trim();

            if (Validations.isValidString(input_4)) {

                if (Validations.validate10Edt(input_4)) {
                    input_e = Double.parseDouble(fourEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    input_e = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                input_e = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_e = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        // The five field feeds input_f.
        if (!isEmpty(fiveEditText)) {
            String input_5 = fiveEditText.getText().toString().trim();

            if (Validations.isValidString(input_5)) {

                if (Validations.validate10Edt(input_5)) {
                    input_f = Double.parseDouble(fiveEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    input_f = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                input_f = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_f = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        // The six field feeds input_g.
        if (!isEmpty(sixEditText)) {
            String input_6 = sixEditText.getText().toString().trim();

            if (Validations.isValidString(input_6)) {

                if (Validations.validate10Edt(input_6)) {
                    input_g = Double.parseDouble(sixEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    input_g = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                input_g = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_g = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        // The seven field feeds input_h.
        if (!isEmpty(sevenEditText)) {
            String input_7 = sevenEditText.getText().toString().trim();

            if (Validations.isValidString(input_7)) {

                if (Validations.validate10Edt(input_7)) {
                    input_h = Double.parseDouble(sevenEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    input_h = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                input_h = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_h = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        // The eight field feeds input_i.
        if (!isEmpty(eightEditText)) {
            String input_8 = eightEditText.getText().toString().trim();

            if (Validations.isValidString(input_8)) {

                if (Validations.validate10Edt(input_8)) {
                    input_i = Double.parseDouble(eightEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    input_i = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                input_i = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_i = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        // The nine field, ninEditText, feeds input_j.
        if (!isEmpty(ninEditText)) {
            String input_9 = ninEditText.getText().toString().trim();

            if (Validations.isValidString(input_9)) {

                if (Validations.validate10Edt(input_9)) {
                    input_j = Double.parseDouble(ninEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    input_j = 0;
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }

            } else {
                input_j = 0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_j = 0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }


        // The final sum after all ten fields are refreshed; for example zero 20, one 5 and four 15
        // give 20 + 0 + 15 = 35.0, shown as "35.0".
        price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        totalEditText.setText(String.valueOf(price));

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only logs the new text; all total logic lives in onTextChanged.
        Log.v("Log_tag", "After TextChanged" + s.toString());
    }

    /**
     * Whitespace-only text counts as empty because it is trimmed before the length test.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * Bound from the layout; each setText("") fires onTextChanged, which zeroes the cached
     * amounts, and the collected rows are dropped.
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
     * Bound from the layout; reloads the balance by calling initCallWallet directly, so no
     * progress dialog is shown before the request.
     */
    public void update(View view) {
        SharedPreferences sharedpreferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String id = sharedpreferences.getString("sp_emp_id", null);
        initCallWallet(id);


    }


}
