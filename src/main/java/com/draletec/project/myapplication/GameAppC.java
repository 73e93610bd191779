/*
 * Lets a user stake amounts on the ten single digits 0 to 9 for one bazar, pick a date and an Open
 * or Close session, and submit all stakes as one bid. onCreate wires the layout, then fetches the
 * wallet balance and the list of dates from the server through one Retrofit client. Each keystroke
 * in any digit field recomputes the running total. Changing the date enables or disables the
 * session buttons. place_bet checks session, balance and total, then initSetter collects the valid
 * stakes, initCom wraps them with user, bazar and date into a UserBid, and playCall posts it. The
 * field call holds "yes" from submission until the request ends.
 */
package com.draletec.project.myapplication;

import android.app.Activity;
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.cont.AppData;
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
 * Activity that also serves as the single TextWatcher for all ten amount fields, so one
 * onTextChanged handles edits to every digit.
 */
public class GameAppC extends AppCompatActivity implements TextWatcher {
    /**
     * Amount inputs, one per digit 0 to 9; their text is the stake for the matching label in the
     * TextView fields below.
     */
    private EditText zeroEditText, oneEditText, twoEditText, threeEditText, fourEditText, fiveEditText, sixEditText, sevenEditText, eightEditText, ninEditText;
    /**
     * zeroTextView to nineTextView hold the digit labels sent as the game value of each stake.
     * totalEditText is a TextView showing the sum computed in onTextChanged, and place_bet
     * compares its text literally with "0.0".
     */
    private TextView totalTextView, totalEditText, zeroTextView, oneTextView, twoTextView, threeTextView, fourTextView, fiveTextView, sixTextView, sevenTextView, eightTextView, nineTextView;
    private RadioGroup radioGroup;
    private RadioButton openRadioButton, closeRadioButton;
    /**
     * Intent extras read in initComponent; name is sent as the game name of the bid.
     */
    private String open, close, name;
    /**
     * Bazar id from the intent, shown in the app bar, used to fetch dates and sent as bazar_name
     * in the bid.
     */
    String bid;
    // guards against submitting the same bet twice while a request is running
    String call = "no";
    private TextView app_bar_tv,walletTv;
    /**
     * Last accepted amount per digit, rebuilt on each text change: a is digit 0, b is 1, c is 2, d
     * is 3, e is 4, f is 5, g is 6, h is 7, i is 8 and j is 9.
     */
    double input_e = 0.0;
    double input_j = 0.0;
    double input_a = 0.0;
    double input_b = 0.0;
    double input_c = 0.0;
    double input_d = 0.0;
    double input_f = 0.0;
    double input_g = 0.0;
    double input_h = 0.0;
    double input_i = 0.0;
    /**
     * Sum of the ten input values, written to totalEditText at the end of onTextChanged.
     */
    private double price;
    ArrayList<UserBid> list_Bids = new ArrayList<>();
    /**
     * Stakes built by initSetter for the current submission; cleared at its start and by every
     * reset so stakes from an earlier attempt are not resent.
     */
    ArrayList<Game> list_dataG = new ArrayList<>();
    /**
     * Dates and their two session types parsed by getData; the spinner shows the same dates in the
     * same order, and findStudentByName searches this list.
     */
    ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    private RetroApi retroApi;
    private Spinner date_sp;
    private ArrayAdapter<String> arrayAdapter;
    ViewGroup viewGroup;
    PopupWindow popupWindow;
    /**
     * Progress dialog shown while the wallet or bid request runs and hidden in their callbacks.
     */
    ViewDialoque viewDialoque;
    private static String scheduleDate;
    private static String scheduleTime;
    private static String sqlDate;
    private static String sqlTime;
    /**
     * Anchor view used to center the popup in showPopUp.
     */
    CoordinatorLayout linearLayout1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initComponent has to run before the listeners below, because it assigns the EditText and
        // spinner fields that they are attached to.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_app_c);
        ActionBar actionBar = getSupportActionBar();
        // The layout supplies its own title bar (app_bar_tv), so the support action bar is hidden.
        actionBar.hide();
        viewDialoque = new ViewDialoque(GameAppC.this);
        initComponent();
        // The same watcher serves all ten fields; onTextChanged re-reads every field instead of
        // using its arguments, so it does not matter which field changed.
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

        // pressing delete resets the amount field to 0
        zeroEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL ) {
                    zeroEditText.setText("0");
                }
                return false;
            }
        });
        // Same reset-to-0 rule as the zero field, for digit 1. Returning false lets the key event
        // continue to the field's normal handling.
        oneEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL ) {
                    oneEditText.setText("0");
                }
                return false;
            }
        });
        twoEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL ) {
                    twoEditText.setText("0");
                }
                return false;
            }
        });
        threeEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL ) {
                    threeEditText.setText("0");
                }
                return false;
            }
        });
        fourEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL ) {
                    fourEditText.setText("0");
                }
                return false;
            }
        });
        fiveEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL ) {
                    fiveEditText.setText("0");
                }
                return false;
            }
        });
        sixEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL ) {
                    sixEditText.setText("0");
                }
                return false;
            }
        });
        sevenEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL ) {
                    sevenEditText.setText("0");
                }
                return false;
            }
        });
        eightEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL ) {
                    eightEditText.setText("0");
                }
                return false;
            }
        });
        ninEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL ) {
                    ninEditText.setText("0");
                }
                return false;
            }
        });
        // Selecting the whole text on focus means the next typed digits replace the current
        // amount, such as the 0 left by the delete handler, rather than being appended to it.
        zeroEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        oneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        twoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        threeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        fourEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        fiveEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        sixEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        sevenEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        eightEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        ninEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    EditText editText = (EditText) v;
                    editText.selectAll();
                }
            }
        });
        // Each time a date is chosen, the matching entry in datesResponses is looked up so that
        // only the sessions offered on that date stay selectable.
        date_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner items are the date strings from sendToDates, so toString gives back
                // the exact value stored in getDate1.
                String selectedDate = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries "+selectedDate);
                findStudentByName(datesResponses, selectedDate);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // enables the open/close options that are available for the selected date
    public void findStudentByName(ArrayList<DatesResponse> studentList, String date) {
        // Every entry is checked and none stops the loop, so if the same date appeared twice the
        // last match would decide the button states.
        for (DatesResponse s : studentList) {
            if (s.getDate1().equals(date)) {
                System.out.println("dff"+s.getGameType1());
                // The server marks a session with no game by the literal text "NULL"; such a
                // button is shown in the error color and cannot be chosen.
                if (s.getGameType1().equals("NULL")) {
                    openRadioButton.setTextColor(getResources().getColor(R.color.errorColor));
                    openRadioButton.setEnabled(false);
                }else{
                    openRadioButton.setTextColor(getResources().getColor(R.color.green));
                    openRadioButton.setEnabled(true);
                }
                if (s.getGameType2().equals("NULL")) {
                    closeRadioButton.setTextColor(getResources().getColor(R.color.errorColor));
                    closeRadioButton.setEnabled(false);
                }else{
                    closeRadioButton.setTextColor(getResources().getColor(R.color.green));
                    closeRadioButton.setEnabled(true);
                }
            }
        }
    }
    /**
     * Builds the Retrofit client used by all requests here; it must run before getWallet and
     * initDate, which is why initComponent calls it first.
     */
    private void initialize() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(logging);
        // Lenient parsing lets Gson accept JSON that is not strictly well formed.
        Gson gson = new GsonBuilder().setLenient().create();
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build().create(RetroApi.class);
    }
    /**
     * Reads the employee id from the "my_app" preferences and the bazar id, session flags and game
     * name from the intent, binds every view, and then starts the two network loads.
     */
    private void initComponent() {
        final SharedPreferences sp = getSharedPreferences("my_app", Activity.MODE_PRIVATE);
        // A null id makes getWallet skip the wallet request; the same key is read again in initCom
        // and update.
        String emp=sp.getString("sp_emp_id", null);
        bid = getIntent().getStringExtra("bid");
        open = getIntent().getStringExtra("open");
        close = getIntent().getStringExtra("close");
        name = getIntent().getStringExtra("name");
        radioGroup = findViewById(R.id.radio_group_r);
        openRadioButton = findViewById(R.id.open_rd);
        closeRadioButton = findViewById(R.id.close_rd);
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
        app_bar_tv = findViewById(R.id.text_v_game_app);
        app_bar_tv.setText(bid);
        date_sp = findViewById(R.id.city_spinner_architech);
        walletTv=findViewById(R.id.text_v_wallet_gameAppC);
        // Starting at "0.0" matches the text onTextChanged writes when every field is empty, which
        // place_bet treats as nothing selected.
        totalEditText.setText("0.0");
        initialize();
       // The wallet and date requests are both queued without waiting, so their callbacks may
       // arrive in either order.
       getWallet(emp);
       initDate(bid);
    }

    /**
     * Shows the progress dialog and queues the balance request only when emp_id passes
     * Validations.isValidString; otherwise nothing is fetched and the wallet view keeps its layout
     * text.
     */
    private void getWallet(String emp_id) {
        if (Validations.isValidString(emp_id)) {
            viewDialoque.showDialog();
            try {
                initCallWallet(emp_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the balance as a raw string and hands a non-null successful body to wallet. For
     * error responses the body is parsed as JSON and its "message" field is toasted; parse or read
     * errors are only printed.
     */
    private void initCallWallet(String emp_id) {
        try {
            retroApi.getWallet(emp_id).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    // The dialog is hidden first on every response, since update calls this method
                    // without having shown it.
                    viewDialoque.hideDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String yourString = response.body();
                            try {
                                wallet(yourString);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A successful response with a null body falls through to the
                            // error-body path; errorBody is null-checked here before it is parsed.
                            viewDialoque.hideDialog();
                            org.json.JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) jObjError = new org.json.JSONObject(response.errorBody().string());
                                if (jObjError != null) Toast.makeText(GameAppC.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (org.json.JSONException e) {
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
                            org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());
                            Toast.makeText(GameAppC.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                // Network or conversion failure: hide the dialog and toast the throwable's
                // message, prefixed with "" so a null message shows as "null" instead of failing.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    viewDialoque.hideDialog();
                    Toast.makeText(GameAppC.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a JSON object whose "Code" is the string "200". optString returns "" for a missing
     * key, so a missing code counts as failure and shows the server message.
     */
    private void wallet(String yourString) {
        try {
            JSONObject jsonObject = new JSONObject(yourString);
            if (jsonObject.optString("Code").equals("200")) {
                String data = jsonObject.optString("data");
                System.out.println(data);
                sendToWallet(data);
            } else {
                Toast.makeText(GameAppC.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the balance text and, when it passes Validations.isValidString, saves it as
     * "sp_wallet" in the shared "my_app" preferences. The text is shown even when it fails the
     * check. place_bet later parses walletTv as a double, so a balance of "500" is read as 500.0.
     */
    private void sendToWallet(String data) {
        System.out.println(data);
        walletTv.setText(data);
        if (Validations.isValidString(data)) {
            final SharedPreferences sp = getSharedPreferences("my_app", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("sp_wallet", data);
            // apply writes asynchronously; the following commit writes the same edit
            // synchronously.
            editor.apply();
            editor.commit();
        }else{
            Toast.makeText(GameAppC.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Requests the dates open for the given bazar and passes a successful body to getData. Error
     * bodies are handled as in initCallWallet. Nothing is done on network failure, so the spinner
     * stays empty.
     */
    private void initDate(String bazar) {
        try {
            retroApi.getDates(bazar).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String yourString = response.body();
                            try {
                                getData(yourString);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // This request never shows the progress dialog, but hiding it here
                            // also covers the wallet request if it is still running.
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
                                if (jObjError != null) Toast.makeText(GameAppC.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        try {
                            viewDialoque.hideDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(GameAppC.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
     * Parses a "Code" of "200" and a "data" array whose items each need "date", "game_type1" and
     * "game_type2". Each item is appended to datesResponses. A missing key throws JSONException,
     * which is caught below, so the spinner is never filled and any earlier items stay in the
     * list.
     */
    private void getData(String yourString) {
        try {
            DatesResponse dt;
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(yourString);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    dt = new DatesResponse();
                    JSONObject object = jsonArray.getJSONObject(i);
                    dt.setDate1(object.getString("date"));
                    dt.setGameType1(object.getString("game_type1"));
                    dt.setGameType2(object.getString("game_type2"));
                    // The list is appended to, never cleared here; initDate is only called once,
                    // from initComponent.
                    datesResponses.add(dt);
                    System.out.println(datesResponses.size());
                }
                sendToDates(datesResponses);
            } else {
                Toast.makeText(GameAppC.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only the date text of each entry, in the same order, so spinner position i matches
     * datesResponses.get(i). An empty list shows "Date Not Found!" and leaves the spinner without
     * an adapter.
     */
    private void sendToDates(ArrayList<DatesResponse> list_dates) {
        ArrayList<String> dataList = new ArrayList<>();
        if (list_dates.size() > 0) {
            for (int i = 0; i < list_dates.size(); i++) {
                dataList.add(list_dates.get(i).getDate1());
                System.out.println(dataList.size());
            }
            SeTDates(dataList);
        }else{
            Toast.makeText(GameAppC.this, "Date Not Found!", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Setting the adapter fills the spinner; date selections then reach findStudentByName through
     * the listener set in onCreate.
     */
    private void SeTDates(ArrayList<String> dataList) {
        arrayAdapter = new ArrayAdapter<>(GameAppC.this, R.layout.support_simple_spinner_dropdown_item, dataList);
        date_sp.setAdapter(arrayAdapter);
    }

    /**
     * Click handler set in the layout; closes this screen.
     */
    public void back(View view) {
        GameAppC.this.finish();
    }

    /**
     * Checks run in this order: a session must be chosen, no bid may be in flight, the total must
     * be strictly below the balance, and the total must not be "0.0". For example, with a balance
     * of 100.0 a total of 100.0 is refused for insufficient funds, while 90.0 goes on to submit.
     */
    public void place_bet(View view) {
        String game_type = getGameType();
        if (Validations.isValidString(game_type) && !game_type.equals("NULL")){
            // call only ever holds a literal "no" or "yes", so this compares against that literal.
            if(call!="no"){
                return;
            }
            Double walletAmount=Double.parseDouble(walletTv.getText().toString());
            Double tvAmount= Double.parseDouble(totalEditText.getText().toString());
            if(tvAmount>=walletAmount){
                Toast.makeText(GameAppC.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
                return;
            }else{
                if (totalEditText.getText().toString().equals("0.0")) {
                    Toast.makeText(GameAppC.this, "Please Select Number !", Toast.LENGTH_SHORT).show();
                } else {
                    viewDialoque.showDialog();
                    // Marked as in flight before initSetter, so a second tap while the request
                    // runs returns at the check above.
                    call="yes";
                    initSetter(view);
                }
            }
        }else{
            Toast.makeText(GameAppC.this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one Game entry for each digit whose field and label both pass
     * Validations.isValidString and whose amount passes validate10Edt. The label text becomes the
     * game and the field text becomes the money. A digit whose amount fails the minimum shows a
     * toast and is left out, and the rest are still submitted. For example, 0 holding "20" and 3
     * holding "50" give a two-item list for 0 and 3.
     */
    private void initSetter(View view) {
        Game G1,G2,G3,G4,G5,G6,G7,G8,G9,G0;
        DataF DF1,DF2,DF3,DF4,DF5,DF6,DF7,DF8,DF9,DF0;
        // Starts from an empty list so entries from an earlier attempt are not sent again.
        list_dataG.clear();
        G0 = new Game();
        String game;
        String money2;
        DF0 = new DataF();
        money2 = zeroEditText.getText().toString();
        game = zeroTextView.getText().toString().trim();
        if (Validations.isValidString(money2, game)) {
            if (Validations.validate10Edt(money2)) {
                Integer.parseInt(money2);
                DF0.setGame(game);
                DF0.setMoney(money2);
                G0.setDataF(DF0);
                list_dataG.add(G0);
            } else {
                Toast.makeText(GameAppC.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(G0);
        }
        G1 = new Game();
        DF1 = new DataF();
        money2 = oneEditText.getText().toString();
        game = oneTextView.getText().toString().trim();
        if (Validations.isValidString(money2, game)) {
            if (Validations.validate10Edt(money2)) {
                Integer.parseInt(money2);
                DF1.setGame(game);
                DF1.setMoney(money2);
                G1.setDataF(DF1);
                list_dataG.add(G1);
            } else {
                Toast.makeText(GameAppC.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(G1);
        }
        G2 = new Game();
        DF2 = new DataF();
        money2 = twoEditText.getText().toString();
        game = twoTextView.getText().toString().trim();
        if (Validations.isValidString(money2, game)) {
            if (Validations.validate10Edt(money2)) {
                Integer.parseInt(money2);
                DF2.setGame(game);
                DF2.setMoney(money2);
                G2.setDataF(DF2);
                list_dataG.add(G2);
            } else {
                Toast.makeText(GameAppC.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(G2);
        }
        G3 = new Game();
        DF3 = new DataF();
        money2 = threeEditText.getText().toString();
        game = threeTextView.getText().toString().trim();
        if (Validations.isValidString(money2, game)) {
            if (Validations.validate10Edt(money2)) {
                Integer.parseInt(money2);
                DF3.setGame(game);
                DF3.setMoney(money2);
                G3.setDataF(DF3);
                list_dataG.add(G3);
            } else {
                Toast.makeText(GameAppC.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(G3);
        }
        G4 = new Game();
        DF4 = new DataF();
        money2 = fourEditText.getText().toString();
        game = fourTextView.getText().toString().trim();
        if (Validations.isValidString(money2, game)) {
            if (Validations.validate10Edt(money2)) {
                Integer.parseInt(money2);
                DF4.setGame(game);
                DF4.setMoney(money2);
                G4.setDataF(DF4);
                list_dataG.add(G4);
            } else {
                Toast.makeText(GameAppC.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(G4);
        }
        G5 = new Game();
        DF5 = new DataF();
        money2 = fiveEditText.getText().toString();
        game = fiveTextView.getText().toString().trim();
        if (Validations.isValidString(money2, game)) {
            if (Validations.validate10Edt(money2)) {
                Integer.parseInt(money2);
                DF5.setGame(game);
                DF5.setMoney(money2);
                G5.setDataF(DF5);
                list_dataG.add(G5);
            } else {
                Toast.makeText(GameAppC.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(G5);
        }
        G6 = new Game();
        DF6 = new DataF();
        money2 = sixEditText.getText().toString();
        game = sixTextView.getText().toString().trim();
        if (Validations.isValidString(money2, game)) {
            if (Validations.validate10Edt(money2)) {
                Integer.parseInt(money2);
                DF6.setGame(game);
                DF6.setMoney(money2);
                G6.setDataF(DF6);
                list_dataG.add(G6);
            } else {
                Toast.makeText(GameAppC.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(G6);
        }
        G7 = new Game();
        DF7 = new DataF();
        money2 = sevenEditText.getText().toString();
        game = sevenTextView.getText().toString().trim();
        if (Validations.isValidString(money2, game)) {
            if (Validations.validate10Edt(money2)) {
                Integer.parseInt(money2);
                DF7.setGame(game);
                DF7.setMoney(money2);
                G7.setDataF(DF7);
                list_dataG.add(G7);
            } else {
                Toast.makeText(GameAppC.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(G7);
        }
        G8 = new Game();
        DF8 = new DataF();
        money2 = eightEditText.getText().toString();
        game = eightTextView.getText().toString().trim();
        if (Validations.isValidString(money2, game)) {
            if (Validations.validate10Edt(money2)) {
                Integer.parseInt(money2);
                DF8.setGame(game);
                DF8.setMoney(money2);
                G8.setDataF(DF8);
                list_dataG.add(G8);
            } else {
                Toast.makeText(GameAppC.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(G8);
        }
        G9 = new Game();
        DF9 = new DataF();
        money2 = ninEditText.getText().toString();
        game = nineTextView.getText().toString().trim();
        if (Validations.isValidString(money2, game)) {
            if (Validations.validate10Edt(money2)) {
                Integer.parseInt(money2);
                DF9.setGame(game);
                DF9.setMoney(money2);
                G9.setDataF(DF9);
                list_dataG.add(G9);
            } else {
                Toast.makeText(GameAppC.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(G9);
        }
        // The list is passed on even when it holds no entries.
        initCom(list_dataG, view);
    }

    /**
     * Builds the UserBid from the stored employee id, the fixed app tag, the bazar id, the
     * selected spinner date, the game name, the displayed total and the session from getGameType.
     * If any of these values except the session fails the check, the in-flight flag and dialog are
     * reset so the user can try again.
     */
    private void initCom(ArrayList<Game> list_data, View view) {
        final SharedPreferences sp = getSharedPreferences("my_app", Activity.MODE_PRIVATE);
        String sp_emp_id = sp.getString("sp_emp_id", null);
        String bazar_id = bid;
        // getSelectedItem is null when the spinner has no adapter, such as when the date load
        // failed; null then fails the check below.
        String date = date_sp.getSelectedItem() == null ? null : date_sp.getSelectedItem().toString();
        String game_name = name;
        String h_type = getGameType();
        String game_total = totalEditText.getText().toString().trim();
        if (Validations.isValidString(sp_emp_id, "playsatta", bazar_id, date, game_name, game_total)) {
            UserBid userB = new UserBid();
            userB.setList_game(list_data);
            userB.setDp_id(sp_emp_id);
            userB.setApp("playsatta");
            userB.setGame_name(game_name);
            userB.setTotal(game_total);
            userB.setBazar_name(bazar_id);
            userB.setDate(date);
            userB.setGame_type(h_type);
            playCall(userB, view);
        } else {
            call="no";
            viewDialoque.hideDialog();
            Toast.makeText(GameAppC.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the bid. A successful non-null body goes to getJson. Every error path resets the
     * in-flight flag to "no", hides the dialog and toasts the message from the error body when it
     * can be read.
     */
    private void playCall(UserBid userB, View view) {
        try {
            // This local call shadows the field of the same name, which is why the callbacks use
            // GameAppC.this.call to clear the in-flight flag.
            Call<String> call = retroApi.getUserBitss(userB);
            Log.d("test_request", call.toString());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String yourString = response.body();
                            try {
                                getJson(yourString);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            GameAppC.this.call="no";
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
                                if (jObjError != null) Toast.makeText(GameAppC.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        GameAppC.this.call="no";
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(GameAppC.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    GameAppC.this.call="no";
                    viewDialoque.hideDialog();
                    Toast.makeText(GameAppC.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a "Code" of "200" reads each item's "id", "game" and "money" from "data", then shows the
     * server message in the thank-you dialog, which closes the screen. Any other code hides the
     * dialog, clears the flag, stakes and total so the user can start over, and toasts the server
     * message.
     */
    private void getJson(String yourString) {
        try {
            JSONObject jsonObject = new JSONObject(yourString);
            if (jsonObject.optString("Code").equals("200")) {
                String message = jsonObject.optString("message");
                ArrayList<DataLin> list_d = new ArrayList<>();
                DataLin DF = new DataLin();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String id = object.getString("id");
                    String game = object.getString("game");
                    String money = object.getString("money");
                    DF.setGame(game);
                    DF.setId(id);
                    DF.setMoney(money);
                    list_d.add(DF);
                    System.out.println(list_d.size());
                }
                showEmptyDialog(message);
            } else {
                viewDialoque.hideDialog();
                call="no";
                list_dataG.clear();
                // Clearing each field fires onTextChanged, which recomputes the total; the
                // explicit "0.0" below sets the empty-form value directly.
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
                Toast.makeText(GameAppC.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears every field and the pending stakes, toasts the given message, then after 300 ms
     * passes this activity to AppData.finishApp. The delay gives the toast and the UI updates a
     * moment before that call.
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
        totalEditText.setText("");
        list_dataG.clear();
        Toast.makeText(GameAppC.this, message, Toast.LENGTH_SHORT).show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppData.finishApp(GameAppC.this);
            }
        }, 300);
    }

    /**
     * Hides the progress dialog and shows a thank-you dialog with the server message. The dialog
     * is not cancelable, so only its OK button closes it, and that button also finishes the
     * activity.
     */
    private void showEmptyDialog(String str) {
        viewDialoque.hideDialog();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog weldone1Dialog = builder.create();
        weldone1Dialog.show();
        weldone1Dialog.setCancelable(false);
        TextView txt_message = dialogView.findViewById(R.id.txt_message);
        txt_message.setText(str);
        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weldone1Dialog.dismiss();
                GameAppC.this.finish();
            }
        });
    }

    /**
     * Inflates a full-width popup titled "Single Digits" that shows the given text, centered over
     * linearLayout1. Its OK button dismisses the popup and passes the same text to initClear as
     * the toast message.
     */
    private void showPopUp(final String game) {
        final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.my_dialogue, null);
        Button buttonOk = customView.findViewById(R.id.buttonOk);
        ImageView image_v_show_pop_up = customView.findViewById(R.id.image_v_show_pop_up);
        TextView success_text_dialogue = customView.findViewById(R.id.success_text_dialogue);
        TextView text_success_id = customView.findViewById(R.id.text_success_id);
        success_text_dialogue.setText("Single Digits");
        text_success_id.setText(game);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow = new PopupWindow(customView, params.width, params.height);
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                initClear(game);
            }
        });
    }

    /**
     * Returns "Open" or "Close" from whichever button is checked, or null when neither is;
     * place_bet and initCom both rely on this, and the value is sent as game_type.
     */
    private String getGameType() {
        if (openRadioButton.isChecked()) {
            return "Open";
        } else if (closeRadioButton.isChecked()) {
            return "Close";
        }
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * The CharSequence and offsets are not used. Every call resets the ten inputs to 0 and
     * re-reads all ten fields, so the total always reflects the current text of every field. A
     * field that is empty keeps 0. A field below the minimum also keeps 0 and shows a toast on
     * each keystroke. For example, 0 holding "25", 1 holding "5" and the rest empty give input_a
     * 25.0 and input_b 0.0, and the total shows 25.0.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Resetting first stops a field that has just become invalid or empty from keeping its
        // previous value in the sum.
        input_a = input_b = input_c = input_d = input_e = input_f = input_g = input_h = input_i = input_j = 0.0;
        if (!isEmpty(zeroEditText)) {
            String zero = zeroEditText.getText().toString().trim();
            if (Validations.isValidString(zero)) {
                if (Validations.validate10Edt(zero)) {
                    // The raw text is parsed, not the trimmed copy; Double.parseDouble itself
                    // ignores leading and trailing whitespace.
                    input_a = Double.parseDouble(zeroEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

                } else {
                    Toast.makeText(GameAppC.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();

                }
            } else {
                input_a = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

            }
        } else {
            input_a = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

        }


        if (!isEmpty(oneEditText)) {
            String one = oneEditText.getText().toString().trim();
            if (Validations.isValidString(one)) {
                if (Validations.validate10Edt(one)) {
                    input_b = Double.parseDouble(oneEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

                } else {
                    Toast.makeText(GameAppC.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();

                }
            } else {
                input_b = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

            }
        } else {
            input_b = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

        }


        if (!isEmpty(twoEditText)) {
            String two = twoEditText.getText().toString().trim();
            if (Validations.isValidString(two)) {
                if (Validations.validate10Edt(two)) {
                    input_c = Double.parseDouble(twoEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

                } else {
                    Toast.makeText(GameAppC.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();

                }
            } else {
                input_c = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

            }
        } else {
            input_c = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

        }


        if (!isEmpty(threeEditText)) {
            String three = threeEditText.getText().toString().trim();
            if (Validations.isValidString(three)) {
                if (Validations.validate10Edt(three)) {
                    input_d = Double.parseDouble(threeEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

                } else {
                    Toast.makeText(GameAppC.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();

                }
            } else {
                input_d = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

            }
        } else {
            input_d = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

        }


        if (!isEmpty(fourEditText)) {
            String four = fourEditText.getText().toString().trim();
            if (Validations.isValidString(four)) {
                if (Validations.validate10Edt(four)) {
                    input_e = Double.parseDouble(fourEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

                } else {
                    Toast.makeText(GameAppC.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();

                }
            } else {
                input_e = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

            }
        } else {
            input_e = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

        }


        if (!isEmpty(fiveEditText)) {
            String five = fiveEditText.getText().toString().trim();
            if (Validations.isValidString(five)) {
                if (Validations.validate10Edt(five)) {
                    input_f = Double.parseDouble(fiveEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

                } else {
                    Toast.makeText(GameAppC.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();

                }
            } else {
                input_f = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

            }
        } else {
            input_f = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

        }


        if (!isEmpty(sixEditText)) {
            String six = sixEditText.getText().toString().trim();
            if (Validations.isValidString(six)) {
                if (Validations.validate10Edt(six)) {
                    input_g = Double.parseDouble(sixEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

                } else {
                    Toast.makeText(GameAppC.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();

                }
            } else {
                input_g = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

            }
        } else {
            input_g = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

        }
        if (!isEmpty(sevenEditText)) {
            String seven = sevenEditText.getText().toString().trim();
            if (Validations.isValidString(seven)) {
                if (Validations.validate10Edt(seven)) {
                    input_h = Double.parseDouble(sevenEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

                } else {
                    Toast.makeText(GameAppC.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();

                }
            } else {
                input_h = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

            }
        } else {
            input_h = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

        }

        if (!isEmpty(eightEditText)) {
            String eight = eightEditText.getText().toString().trim();
            if (Validations.isValidString(eight)) {
                if (Validations.validate10Edt(eight)) {
                    input_i = Double.parseDouble(eightEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(GameAppC.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();

                }
            } else {
                input_i = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

            }
        } else {
            input_i = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;


        }

        if (!isEmpty(ninEditText)) {
            String nine = ninEditText.getText().toString().trim();
            if (Validations.isValidString(nine)) {
                if (Validations.validate10Edt(nine)) {
                    input_j = Double.parseDouble(ninEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

                } else {
                    Toast.makeText(GameAppC.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();

                }
            } else {
                input_j = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

            }
        } else {
            input_j = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;

        }


        // A final sum after all ten fields; String.valueOf of a double always has a decimal point,
        // so no stakes gives "0.0" as place_bet expects.
        price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        totalEditText.setText(String.valueOf(price));

    }

    /**
     * True when the text is empty or only whitespace, so "  " counts as no stake.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() > 0 ? false : true;
    }

    /**
     * Only logs; all the work happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        Log.v("Log_tag", "After TextChanged" + editable.toString());
    }

    /**
     * Click handler that empties every amount field, sets the total to "0.0" and drops any pending
     * stakes. Each setText also triggers onTextChanged.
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
     * Click handler that reloads the balance for the stored employee id without showing the
     * progress dialog first; initCallWallet then updates walletTv and "sp_wallet".
     */
    public void update(View view) {
        final SharedPreferences sp = getSharedPreferences("my_app", Activity.MODE_PRIVATE);
        String sp_emp_id = sp.getString("sp_emp_id", null);
        initCallWallet(sp_emp_id);
    }
}
