/*
 * Runs one betting screen: the user types stake amounts against ten labelled rows, sees a running
 * total, and submits every qualifying row as one bid request. onCreate wires the field listeners,
 * and initComponent reads the intent extras and views, builds the Retrofit client, then starts the
 * wallet request and the dates request, which complete independently. Every edit to any amount
 * field re-sums all ten fields in onTextChanged into the double fields and the total label. A
 * submit passes through place_bet_sangam, initSetterDouble, initCom and playCall, and getJson then
 * either shows a closing confirmation dialog or resets the form with the server's message.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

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
 * Implements TextWatcher itself so one listener instance serves all ten amount fields; the
 * callbacks cannot tell which field changed, so onTextChanged re-reads every field on each edit.
 */
public class SangamGame extends AppCompatActivity implements TextWatcher {

    /**
     * Filled by sendToDates once the dates request succeeds; its selected item becomes the bid
     * date in initCom, so it stays empty if that request fails.
     */
    private Spinner date_sp;
    private TextView app_bar_tv;
    /**
     * Shows the balance text returned by the wallet request, whether or not that text passes
     * validation.
     */
    private TextView walletTv;
    private RadioGroup radioGroup;
    private RadioButton closeRadioButton,openRadioButton;
    /**
     * Row labels; their trimmed text is sent as the game value of the matching amount row.
     */
    private TextView zeroTextView;
    private TextView oneTextView;
    private TextView twoTextView;
    private TextView threeTextView;
    private TextView fourTextView;
    private TextView fiveTextView;
    private TextView sixTextView;
    private TextView sevenTextView;
    private TextView eightTextView;
    private TextView nineTextView;
    private TextView totalTextView;
    /**
     * Amount inputs; each one pairs with the label of the same digit word, and all ten share this
     * activity as their TextWatcher.
     */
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
     * Despite its name this is a TextView; onTextChanged writes the summed total into it, and
     * initCom sends its text unchanged as the bid total.
     */
    private TextView totalEditText;
    /**
     * Anchor view for the popup shown by showPopUp.
     */
    CoordinatorLayout linearLayout1;
    PopupWindow popupWindow;
    /**
     * Null until initialize runs, so every request method depends on initComponent having called
     * initialize first.
     */
    private RetroApi retroApi;
    /**
     * Progress dialog shown before the wallet and bid requests and hidden on their response paths.
     */
    ViewDialoque viewDialoque;
    /**
     * Accumulates dates from getData and also backs the spinner adapter directly.
     */
    private ArrayList<String> list_dates = new ArrayList<>();
    /**
     * Intent extra used as the title text, as the key for the dates request and as the bazar name
     * in the bid.
     */
    String bid;
    /**
     * name is sent as the bid's game name; all three values come from intent extras and are null
     * when the extra is absent.
     */
    private String open,close,name;
    private ArrayAdapter<String> arrayAdapter;
    ArrayList<UserBid> list_Bids = new ArrayList<>();
    /**
     * Bid rows built by initSetterDouble, which clears them first; cleared also by clear,
     * initClear and by a rejected bid in getJson.
     */
    ArrayList<Game> list_dataG = new ArrayList<>();
    ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    /**
     * Submission guard holding "no" or "yes": place_bet_sangam sets it to "yes", and every failure
     * path sets it back to "no" so the user can try again. After a successful bid it stays "yes"
     * while the confirmation dialog is shown.
     */
    String call = "no";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The dialog helper is created before initComponent because getWallet, called from there,
        // shows it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sangam);
        getSupportActionBar().hide();
        viewDialoque = new ViewDialoque(SangamGame.this);
        initComponent();

        // Registering after initComponent matters because the EditText fields are only assigned
        // there.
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


        // Any delete key event replaces the whole field with "0" instead of removing one
        // character. Returning false lets the EditText's own key handling run as well. Key
        // listeners see both the down and up events of a press, and soft keyboards are not
        // required to send key events at all, so this may not run for every deletion made on
        // screen.
        zeroEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    zeroEditText.setText("0");
                return false;
            }
        });
        oneEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    oneEditText.setText("0");
                return false;
            }
        });
        twoEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    twoEditText.setText("0");
                return false;
            }
        });
        threeEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    threeEditText.setText("0");
                return false;
            }
        });
        fourEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    fourEditText.setText("0");
                return false;
            }
        });
        fiveEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    fiveEditText.setText("0");
                return false;
            }
        });
        sixEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    sixEditText.setText("0");
                return false;
            }
        });
        sevenEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    sevenEditText.setText("0");
                return false;
            }
        });
        eightEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    eightEditText.setText("0");
                return false;
            }
        });
        ninEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    ninEditText.setText("0");
                return false;
            }
        });

        // Selecting all text on focus lets the next keystroke overwrite the current value, for
        // example the "0" left by the delete handler, instead of appending to it.
        zeroEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        oneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        twoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        threeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        fourEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        fiveEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        sixEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        sevenEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        eightEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        ninEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }
            }
        });
        // The listener only logs the choice; initCom reads the current selection directly from the
        // spinner at submit time.
        date_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Reads the stored user id from the "my_app" preferences (null if it was never saved) and the
     * screen's intent extras, then binds every view before any request is sent.
     */
    private void initComponent() {
        SharedPreferences sharedPreferences = getSharedPreferences("my_app",MODE_PRIVATE);
        String sp_emp_id = sharedPreferences.getString("sp_emp_id", null);
        bid = getIntent().getStringExtra("bid");
        open = getIntent().getStringExtra("open");
        close = getIntent().getStringExtra("close");
        name = getIntent().getStringExtra("name");
        radioGroup = (RadioGroup) findViewById(R.id.radio_group_r_sangam);
        openRadioButton = (RadioButton) findViewById(R.id.open_rd_sangam);
        closeRadioButton = (RadioButton) findViewById(R.id.close_rd_sangam);
        zeroTextView = (TextView) findViewById(R.id.zero_tv_sangam);
        oneTextView = (TextView) findViewById(R.id.one_tv_sangam);
        linearLayout1 = (CoordinatorLayout) findViewById(R.id.coordinate_l_sangam);
        twoTextView = (TextView) findViewById(R.id.two_tv_sangam);
        threeTextView = (TextView) findViewById(R.id.three_tv_sangam);
        fourTextView = (TextView) findViewById(R.id.four_tv_sangam);
        fiveTextView = (TextView) findViewById(R.id.five_tv_sangam);
        sixTextView = (TextView) findViewById(R.id.six_tv_sangam);
        sevenTextView = (TextView) findViewById(R.id.seven_tv_sangam);
        eightTextView = (TextView) findViewById(R.id.eight_tv_sangam);
        nineTextView = (TextView) findViewById(R.id.nine_tv_sangam);
        totalTextView = (TextView) findViewById(R.id.total_tv_sangam);
        zeroEditText = (EditText) findViewById(R.id.zero_et_sangam);
        oneEditText = (EditText) findViewById(R.id.one_et_sangam);
        twoEditText = (EditText) findViewById(R.id.two_et_sangam);
        threeEditText = (EditText) findViewById(R.id.three_et_sangam);
        fourEditText = (EditText) findViewById(R.id.four_et_sangam);
        fiveEditText = (EditText) findViewById(R.id.five_et_sangam);
        sixEditText = (EditText) findViewById(R.id.six_et_sangam);
        sevenEditText = (EditText) findViewById(R.id.seven_et_sangam);
        eightEditText = (EditText) findViewById(R.id.eight_et_sangam);
        ninEditText = (EditText) findViewById(R.id.nine_et_sangam);
        totalEditText = (TextView) findViewById(R.id.total_et_sangam);
        app_bar_tv = (TextView) findViewById(R.id.text_v_game_app_sangam);
        app_bar_tv.setText(bid);
        date_sp = (Spinner) findViewById(R.id.city_spinner_architech_sangam);
        walletTv = (TextView) findViewById(R.id.text_v_wallet_sangam);
        // initialize must come before getWallet and initDate because both use retroApi; the two
        // requests run asynchronously, so their responses can arrive in either order.
        initialize();
        getWallet(sp_emp_id);
        initDate(bid);
    }

    /**
     * Fetches the selectable dates for the given bid key. A successful body goes to getData; an
     * empty body or an error status hides the progress dialog and toasts the "message" field
     * parsed from the error body.
     */
    private void initDate(String bid) {
        try {
            retroApi.getDatesJodi(bid).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String dates = response.body();
                            try {
                                getData(dates);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            viewDialoque.hideDialog();
                            System.out.println("dsegfff");
                            JSONObject jObjError = null;
                            try {
                                // Reads the error body as JSON so its "message" can be shown; no
                                // error body, or a parse or read failure, leaves jObjError null.
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (jObjError != null) Toast.makeText(SangamGame.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        try {
                            viewDialoque.hideDialog();
                            // Any exception from reading or parsing the error body is caught below
                            // and only printed.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(SangamGame.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // Network failures are only logged, so the date spinner stays empty.
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Expects a JSON object whose "Code" is "200" and whose "data" array holds objects with a
     * "date" string. optString turns a numeric 200 into "200" as well, so either form passes the
     * check. For example {"Code":"200","data":[{"date":"a"},{"date":"b"}]} appends "a" and "b" and
     * shows both in the spinner.
     */
    private void getData(String response) {
        try {
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray obj = jsonObject.getJSONArray("data");
                for (int j = 0; j < obj.length(); j++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject object1 = obj.getJSONObject(j);
                    String date = object1.getString("date");
                    // Appends rather than replaces, so the list keeps every date from every
                    // successful response.
                    list_dates.add(date);
                }
                // Called once after the whole array is read, so the spinner is bound in a single
                // step.
                sendToDates(list_dates);
            } else {
                // Any other code shows the server's message; optString yields an empty string when
                // "message" is missing.
                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter wraps list_dates itself, so the spinner shows exactly what getData collected; a
     * non-empty adapter gives the spinner a first item as its selection.
     */
    private void sendToDates(ArrayList<String> list_dates) {
        arrayAdapter = new ArrayAdapter<>(SangamGame.this, R.layout.support_simple_spinner_dropdown_item, list_dates);
        date_sp.setAdapter(arrayAdapter);
    }

    /**
     * Skips the request, and the progress dialog, when Validations.isValidString rejects the
     * stored id, for example when no id was saved; the dialog shown here is hidden inside the
     * response callback.
     */
    private void getWallet(String sp_emp_id) {
        if (Validations.isValidString(sp_emp_id)) {
            viewDialoque.showDialog();
            try {
                initCallWallet(sp_emp_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the balance for the user id; the response callback hides the progress dialog first,
     * then passes a non-null body to wallet or toasts the error body's "message".
     */
    private void initCallWallet(String sp_emp_id) {
        try {
            retroApi.getWallet(sp_emp_id).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    System.out.println(response);
                    viewDialoque.hideDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String wallet = response.body();
                            try {
                            wallet(wallet);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            viewDialoque.hideDialog();
                            JSONObject jObjError = null;
                            try {
                                // The parse and the toast share one try block, so a failed parse
                                // skips the toast.
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                                if (jObjError != null) Toast.makeText(SangamGame.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
                            Toast.makeText(SangamGame.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // The label keeps whatever text it had before.
                    t.printStackTrace();
                    viewDialoque.hideDialog();
                    Toast.makeText(SangamGame.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Balance responses use the same envelope as the dates: "Code" must be "200", and "data" holds
     * the balance, read as text whatever its JSON type.
     */
    private void wallet(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                // optString returns an empty string when "data" is missing, and sendToWallet
                // decides what to do with that.
                String sp_wallet = jsonObject.optString("data");
                System.out.println(sp_wallet);
                sendToWallet(sp_wallet);
            } else {
                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The label shows the value before it is checked, so even a rejected value appears on screen;
     * only values that Validations.isValidString accepts are saved under "sp_wallet" in the
     * "my_app" preferences.
     */
    private void sendToWallet(String sp_wallet) {
        System.out.println(sp_wallet);
        walletTv.setText(sp_wallet);
        if (Validations.isValidString(sp_wallet)) {
            SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
            SharedPreferences.Editor myEdit;
            myEdit = sharedPreferences.edit();
            myEdit.putString("sp_wallet", sp_wallet);
            myEdit.apply();
            myEdit.commit();
        } else {
            // Shown when the value fails validation; nothing is saved in that case.
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Builds the Retrofit client shared by all requests. The logging interceptor at NONE level
     * writes nothing to the log. Converter order matters: the scalars
     * factory comes first so Call<String> responses arrive as raw strings for manual org.json
     * parsing, and request objects such as UserBid, which it cannot handle, fall through to the
     * lenient Gson converter.
     */
    private void initialize() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        retroApi = retrofit.create(RetroApi.class);
    }
    /**
     * The View parameter matches the signature Android uses for XML onClick handlers; closing the
     * activity here drops any unsent amounts.
     */
    public void back(View view) {
        finish();
    }
    /**
     * Runs a submission only while the guard is "no", so repeated taps during a pending request
     * are ignored until a failure path resets it.
     */
    public void place_bet_sangam(View view) {
        if(call == "no"){
            call = "yes";
            viewDialoque.showDialog();
            initSetterDouble(view);
        }
    }
    /**
     * Builds one bid row per digit field, in label order from zero to nine. A row is added only
     * when Validations.isValidString accepts both the amount and its label,
     * Validations.validateEdt accepts the amount, and the parsed integer is below 10000. For
     * example amount "250" with label "1" adds a DataF with game "1" and money "250", while
     * "10000" toasts, is emptied so that the total leaves it out, and adds nothing. Rows that fail
     * show a toast, but the method still goes on to the next field and then to initCom.
     */
    private void initSetterDouble(View view) {
        list_dataG.clear();
        Game game0 = new Game();
        DataF dataF0 = new DataF();
        String input_1 = zeroEditText.getText().toString();
        String zero_t = zeroTextView.getText().toString().trim();
        if (Validations.isValidString(input_1, zero_t)) {
            if (Validations.validateEdt(input_1)) {
                // Integer.parseInt is only reached after validateEdt has passed, and the original
                // string, not the parsed int, is what gets stored as money.
                int in1 = Integer.parseInt(input_1);
                if (in1 < 10000) {
                    dataF0.setGame(zero_t);
                    dataF0.setMoney(input_1);
                    game0.setDataF(dataF0);
                    list_dataG.add(game0);
                } else {
                    zeroEditText.setText("");
                    Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game0);
        }

        Game game1 = new Game();
        DataF dataF1 = new DataF();
        String input_2 = oneEditText.getText().toString();
        String one_t = oneTextView.getText().toString().trim();
        if (Validations.isValidString(input_2, one_t)) {
            if (Validations.validateEdt(input_2)) {
                int in2 = Integer.parseInt(input_2);
                if (in2 < 10000) {
                    dataF1.setGame(one_t);
                    dataF1.setMoney(input_2);
                    game1.setDataF(dataF1);
                    list_dataG.add(game1);
                } else {
                    oneEditText.setText("");
                    Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game1);
        }

        Game game2 = new Game();
        DataF dataF2 = new DataF();
        String input_3 = twoEditText.getText().toString();
        String two_t = twoTextView.getText().toString().trim();
        if (Validations.isValidString(input_3, two_t)) {
            if (Validations.validateEdt(input_3)) {
                int in3 = Integer.parseInt(input_3);
                if (in3 < 10000) {
                    dataF2.setGame(two_t);
                    dataF2.setMoney(input_3);
                    game2.setDataF(dataF2);
                    list_dataG.add(game2);
                } else {
                    twoEditText.setText("");
                    Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game2);
        }

        Game game3 = new Game();
        DataF dataF3 = new DataF();
        String input_4 = threeEditText.getText().toString();
        String three_t = threeTextView.getText().toString().trim();
        if (Validations.isValidString(input_4, three_t)) {
            if (Validations.validateEdt(input_4)) {
                int in4 = Integer.parseInt(input_4);
                if (in4 < 10000) {
                    dataF3.setGame(three_t);
                    dataF3.setMoney(input_4);
                    game3.setDataF(dataF3);
                    list_dataG.add(game3);
                } else {
                    threeEditText.setText("");
                    Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game3);
        }

        Game game4 = new Game();
        DataF dataF4 = new DataF();
        String input_5 = fourEditText.getText().toString();
        String four_t = fourTextView.getText().toString().trim();
        if (Validations.isValidString(input_5, four_t)) {
            if (Validations.validateEdt(input_5)) {
                int in5 = Integer.parseInt(input_5);
                if (in5 < 10000) {
                    dataF4.setGame(four_t);
                    dataF4.setMoney(input_5);
                    game4.setDataF(dataF4);
                    list_dataG.add(game4);
                } else {
                    fourEditText.setText("");
                    Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game4);
        }

        Game game5 = new Game();
        DataF dataF5 = new DataF();
        String input_6 = fiveEditText.getText().toString();
        String five_t = fiveTextView.getText().toString().trim();
        if (Validations.isValidString(input_6, five_t)) {
            if (Validations.validateEdt(input_6)) {
                int in6 = Integer.parseInt(input_6);
                if (in6 < 10000) {
                    dataF5.setGame(five_t);
                    dataF5.setMoney(input_6);
                    game5.setDataF(dataF5);
                    list_dataG.add(game5);
                } else {
                    fiveEditText.setText("");
                    Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game5);
        }

        Game game6 = new Game();
        DataF dataF6 = new DataF();
        String input_7 = sixEditText.getText().toString();
        String six_t = sixTextView.getText().toString().trim();
        if (Validations.isValidString(input_7, six_t)) {
            if (Validations.validateEdt(input_7)) {
                int in7 = Integer.parseInt(input_7);
                if (in7 < 10000) {
                    dataF6.setGame(six_t);
                    dataF6.setMoney(input_7);
                    game6.setDataF(dataF6);
                    list_dataG.add(game6);
                } else {
                    sixEditText.setText("");
                    Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game6);
        }

        Game game7 = new Game();
        DataF dataF7 = new DataF();
        String input_8 = sevenEditText.getText().toString();
        String seven_t = sevenTextView.getText().toString().trim();
        if (Validations.isValidString(input_8, seven_t)) {
            if (Validations.validateEdt(input_8)) {
                int in8 = Integer.parseInt(input_8);
                if (in8 < 10000) {
                    dataF7.setGame(seven_t);
                    dataF7.setMoney(input_8);
                    game7.setDataF(dataF7);
                    list_dataG.add(game7);
                } else {
                    sevenEditText.setText("");
                    Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game7);
        }

        Game game8 = new Game();
        DataF dataF8 = new DataF();
        String input_9 = eightEditText.getText().toString();
        String eigh_t = eightTextView.getText().toString().trim();
        if (Validations.isValidString(input_9, eigh_t)) {
            if (Validations.validateEdt(input_9)) {
                int in9 = Integer.parseInt(input_9);
                if (in9 < 10000) {
                    dataF8.setGame(eigh_t);
                    dataF8.setMoney(input_9);
                    game8.setDataF(dataF8);
                    list_dataG.add(game8);
                } else {
                    eightEditText.setText("");
                    Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game8);
        }

        Game game9 = new Game();
        DataF dataF9 = new DataF();
        String input_10 = ninEditText.getText().toString();
        String nineT = nineTextView.getText().toString().trim();
        if (Validations.isValidString(input_10, nineT)) {
            if (Validations.validateEdt(input_10)) {
                int in10 = Integer.parseInt(input_10);
                if (in10 < 10000) {
                    dataF9.setGame(nineT);
                    dataF9.setMoney(input_10);
                    game9.setDataF(dataF9);
                    list_dataG.add(game9);
                } else {
                    ninEditText.setText("");
                    Toast.makeText(SangamGame.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game9);
        }
        // The rows are handed over together with the clicked view; initCom does the remaining
        // field checks and the request.
        initCom(list_dataG,view);
    }
    /**
     * Collects the header fields of the bid from the stored id, the intent extras, the spinner and
     * the total label. It sends the request only when Validations.isValidString accepts all six
     * values and then the game type; otherwise it releases the guard, hides the dialog and shows a
     * toast.
     */
    private void initCom(ArrayList<Game> list_dataG,View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("my_app",MODE_PRIVATE);
        String dp_id = sharedPreferences.getString("sp_emp_id", null);
        String bazar= bid;
        // No date is selected while the dates have not been loaded yet
        Object selectedDate = date_sp.getSelectedItem();
        String date= selectedDate != null ? selectedDate.toString() : null;
        String game_name= name;
        // This is the text written by onTextChanged, such as "30.0", so the total is sent in
        // Java's double format.
        String total= totalEditText.getText().toString().trim();
        // Fixed app identifier sent with every bid from this screen.
        String app= "playsatta";
        String game_type = getGameType();

        // A null date from an unloaded spinner or a null stored id goes into this check together
        // with the other values.
        if (Validations.isValidString(dp_id,app,bazar,date,game_name,total)) {
            // getGameType always returns "Sangam", so this branch depends only on how
            // Validations.isValidString treats that constant.
            if (Validations.isValidString(game_type)) {
                // The row list is passed by reference, so the request body holds whatever
                // list_dataG contains at this moment.
                UserBid userBid = new UserBid();
                userBid.setList_game(list_dataG);

                userBid.setDp_id(dp_id);
                userBid.setApp(app);
                userBid.setGame_name(game_name);
                userBid.setTotal(total);
                userBid.setBazar_name(bazar);
                userBid.setDate(date);
                userBid.setGame_type(game_type);

                playCall(userBid,view);
            }
            else {
                call = "no";
                viewDialoque.hideDialog();
                Toast.makeText(SangamGame.this, "Not Found!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            call = "no";
            viewDialoque.hideDialog();
            Toast.makeText(SangamGame.this, "Please enter amount!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts the bid. A successful response with a body goes to getJson, which hides the dialog
     * itself. Every other outcome, whether an empty body, an error status or a network failure,
     * resets the guard to "no" and hides the dialog so the user can submit again.
     */
    private void playCall(UserBid userBid,View view) {
        try {
            retroApi.getUserBitss(userBid).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();
                            try {
                                getJson(jsonResponse);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            // The outer class is named explicitly because the callback's own Call
                            // parameter is also named call.
                            SangamGame.this.call = "no";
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
                                if (jObjError != null) Toast.makeText(SangamGame.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        SangamGame.this.call = "no";
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();
                            // The dialog is hidden before parsing so it closes even if the error
                            // body cannot be read.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(SangamGame.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    SangamGame.this.call = "no";
                    viewDialoque.hideDialog();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Handles the bid response envelope. On "Code" "200" it reads each entry's "id", "game" and
     * "money", then shows the server message in a dialog that closes the screen. Any other code
     * releases the guard, clears the rows and fields, and toasts the server message.
     */
    private void getJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                DataLin dataF = new DataLin();
                String massage = jsonObject.optString("message");
                // getJSONArray throws JSONException when "data" is missing or not an array; the
                // catch below only prints it, so no dialog appears and the guard stays "yes".
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                ArrayList<DataLin> list = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String id = obj.getString("id");
                    String game = obj.getString("game");
                    String money = obj.getString("money");
                    dataF.setGame(game);
                    dataF.setId(id);
                    dataF.setMoney(money);
                    list.add(dataF);
                    System.out.println(list.size());
                }
                // Shown once after the loop; showEmptyDialog hides the progress dialog.
                showEmptyDialog(massage);

            } else {
                call = "no";
                viewDialoque.hideDialog();
                // The rows are cleared before the fields so the next attempt starts from an empty
                // list.
                list_dataG.clear();
                // Each setText fires onTextChanged, which recomputes the total to 0.0 as the
                // fields empty; the total is blanked last so it ends up empty rather than showing
                // "0.0".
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
                Toast.makeText(SangamGame.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the message in a full-width popup centred over the screen layout; its OK button
     * dismisses the popup and then calls initClear, which clears the form and closes the activity.
     */
    private void showPopUp(String massage) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.my_dialogue, null);
        Button buttonPopup = (Button) customView.findViewById(R.id.buttonOk);
        ImageView imageView = (ImageView) customView.findViewById(R.id.image_v_show_pop_up);

        TextView textViewMsg = (TextView) customView.findViewById(R.id.success_text_dialogue);
        TextView textViewSP = (TextView) customView.findViewById(R.id.text_success_id);
        textViewMsg.setText("Sangam");
        textViewSP.setText(massage);

        popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);

        buttonPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                initClear(massage);
            }
        });
    }
    /**
     * Hides the progress dialog, then shows the message in a dialog that cannot be cancelled, so
     * only its OK button closes it; that button also finishes the activity.
     */
    private void showEmptyDialog(final String massage) {
        viewDialoque.hideDialog();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Set after show, but it still takes effect on the showing dialog, so back presses and
        // outside touches are ignored.
        alertDialog.setCancelable(false);

        TextView textViewBid = (TextView) dialogView.findViewById(R.id.txt_message);
        textViewBid.setText(massage);

        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });
    }
    /**
     * Empties all fields and rows, toasts the message, and closes the activity after 300 ms.
     * Blanking the fields fires onTextChanged each time, so the total is cleared last to leave it
     * empty.
     */
    private void initClear(String massage) {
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
        Toast.makeText(SangamGame.this, massage, Toast.LENGTH_SHORT).show();
        // The Handler is created on the UI thread here, so finish runs on that thread after the
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    /**
     * Same reset as initClear, but the activity stays open and the submission guard is left
     * unchanged.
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
        totalEditText.setText("");
        list_dataG.clear();
    }
    /**
     * Last accepted amount of each field, in order from zero to nine: input_a is zeroEditText,
     * input_e is fourEditText, input_j is ninEditText. Each callback sets them afresh from the
     * fields, so an amount that no longer passes is not summed.
     */
    double input_a, input_b, input_c, input_d, input_e, input_f, input_g, input_h, input_i, input_j;
    /**
     * Sum of the ten amounts, rewritten on every text change.
     */
    private double price;

    /**
     * Required by TextWatcher; nothing needs to happen before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Recomputes the total from all ten fields whichever one changed, since the shared watcher
     * does not know the source. An empty or whitespace-only field, or one that
     * Validations.isValidString or validateEdt rejects, counts as 0; a field that validateEdt
     * accepts is parsed as a double. For example zero "10" and four "20" with all others empty give input_a 10.0,
     * input_e 20.0 and a displayed total of "30.0".
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        input_a = input_b = input_c = input_d = input_e = input_f = input_g = input_h = input_i = input_j = 0;
        if (isEmpty(zeroEditText) == false) {
            String  edt1 = zeroEditText.getText().toString().trim();
            if (Validations.isValidString(edt1)) {
                if (Validations.validateEdt(edt1)) {
                    // The untrimmed text is parsed; Double.parseDouble ignores surrounding
                    // whitespace, so this matches the trimmed value that was validated.
                    input_a = Double.parseDouble(zeroEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                }
                else{
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                // Treating the field as zero here keeps the sum defined while the text cannot be
                // used.
                input_a = Double.parseDouble("0");
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_a = Double.parseDouble("0");
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        if (isEmpty(oneEditText) == false) {
            String  edt2 = oneEditText.getText().toString().trim();
            if (Validations.isValidString(edt2)) {
                if (Validations.validateEdt(edt2)) {
                    input_b = Double.parseDouble(oneEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                }
                else{
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_b = Double.parseDouble("0");
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_b = Double.parseDouble("0");
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        if (isEmpty(twoEditText) == false) {
            String  edt3 = twoEditText.getText().toString().trim();
            if (Validations.isValidString(edt3)) {
                if (Validations.validateEdt(edt3)) {
                    input_c = Double.parseDouble(twoEditText.getText().toString());

                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                }
                else{
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_c = Double.parseDouble("0");
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_c = Double.parseDouble("0");
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        if (isEmpty(threeEditText) == false) {
            String  edt4 = threeEditText.getText().toString().trim();
            if (Validations.isValidString(edt4)) {
                if (Validations.validateEdt(edt4)) {
                    input_d = Double.parseDouble(threeEditText.getText().toString());

                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                }
                else{
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_d = Double.parseDouble("0");
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_d = Double.parseDouble("0");
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        if (isEmpty(fourEditText) == false) {
            String  edt5 = fourEditText.getText().toString().trim();
            if (Validations.isValidString(edt5)) {
                if (Validations.validateEdt(edt5)) {
                    input_e = Double.parseDouble(fourEditText.getText().toString());

                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                }
                else{
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_e = Double.parseDouble("0");
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_e = Double.parseDouble("0");
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        if (isEmpty(fiveEditText) == false) {
            String  edt6 = fiveEditText.getText().toString().trim();
            if (Validations.isValidString(edt6)) {
                if (Validations.validateEdt(edt6)) {
                    input_f = Double.parseDouble(fiveEditText.getText().toString());

                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                }
                else{
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_f = Double.parseDouble("0");
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_f = Double.parseDouble("0");
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        if (isEmpty(sixEditText) == false) {
            String  edt7 = sixEditText.getText().toString().trim();
            if (Validations.isValidString(edt7)) {
                if (Validations.validateEdt(edt7)) {
                    input_g = Double.parseDouble(sixEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                }
                else{
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_g = Double.parseDouble("0");
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_g = Double.parseDouble("0");
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        if (isEmpty(sevenEditText) == false) {
            String  edt8 = sevenEditText.getText().toString().trim();
            if (Validations.isValidString(edt8)) {
                if (Validations.validateEdt(edt8)) {
                    input_h = Double.parseDouble(sevenEditText.getText().toString());

                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                }
                else{
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_h = Double.parseDouble("0");
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_h = Double.parseDouble("0");
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        if (isEmpty(eightEditText) == false) {
            String  edt9 = eightEditText.getText().toString().trim();
            if (Validations.isValidString(edt9)) {
                if (Validations.validateEdt(edt9)) {
                    input_i = Double.parseDouble(eightEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                }
                else{
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_i = Double.parseDouble("0");
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_i = Double.parseDouble("0");
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }
        if (isEmpty(ninEditText) == false) {
            String  edt10 = ninEditText.getText().toString().trim();
            if (Validations.isValidString(edt10)) {
                if (Validations.validateEdt(edt10)) {
                    input_j = Double.parseDouble(ninEditText.getText().toString());

                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
                }
                else{
                    Toast.makeText(SangamGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                input_j = Double.parseDouble("0");
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            input_j = Double.parseDouble("0");
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        }

        // A final sum after all ten fields are read, so the displayed total always reflects every
        // field's current value.
        price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j;
        // String.valueOf on a double always includes a decimal part, for example 30.0 becomes
        // "30.0", and initCom later submits it in that form.
        totalEditText.setText(String.valueOf(price));
    }

    /**
     * Only logs the edited text; the total was already updated in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        Log.v("Log_tag", "After TextChanged" + editable.toString());
    }

    /**
     * Trims before measuring, so a field holding only spaces counts as empty.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }
    /**
     * Re-runs the startup wallet request with the stored id; it does nothing when that id fails
     * validation.
     */
    public void update(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("my_app",MODE_PRIVATE);
        String sp_emp_id = sharedPreferences.getString("sp_emp_id", null);
        getWallet(sp_emp_id);
    }
    /**
     * Returns the fixed game type sent with every bid from this screen.
     */
    private String getGameType(){
        return "Sangam";
    }
}
