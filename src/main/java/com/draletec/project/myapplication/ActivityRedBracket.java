/*
 * Runs a betting screen where the user picks two-character numbers as chips, enters one amount per
 * number and submits them all as one bid for a chosen date. onCreate builds the Retrofit client
 * first, then binds views and reads the intent extras, then starts three independent requests. The
 * draw dates fill the spinner, the "Jodi" list is copied into the local DBHelper table, and the
 * wallet balance is shown and cached in the "my_app" preferences. Tapping the zero button puts
 * twenty fixed chips into chipGroup, and checking one moves it into chip_top, whose children are
 * the numbers that get bid. place_bet_jodi checks the wallet, amount and date, builds a UserBid
 * from chip_top and posts it, using the call flag to block a second submission while one is in
 * flight.
 */
package com.draletec.project.myapplication;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.draletec.project.myapplication.pojo.JodiResponseJ;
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

public class ActivityRedBracket extends AppCompatActivity {

    /**
     * Built in initialize(), which onCreate runs before initComponent because initComponent starts
     * the dates and jodi requests through it.
     */
    private RetroApi retroApi;
    ViewDialoque viewDialoque;
    private DBHelper db;
    /**
     * walletTextView holds the balance text that place_bet_jodi later parses as a double; button
     * is the zero button, disabled after its first use.
     */
    private TextView walletTextView,button;
    private EditText amountEditText;
    private Spinner date_spinner;
    private android.widget.ArrayAdapter adapter;
    private ProgressDialog progress;
    String user_id;
    TextView text_app;
    RelativeLayout linearLayout1;
    PopupWindow popupWindow;
    TextView totalTextView;
    LinearLayout total_layout;
    ChipGroup chipGroup,chip_top;
    private ArrayList<String> jodiList = new ArrayList<>();
    /**
     * Starts empty; initComponent adds one blank placeholder, and a jodi response with Code "200"
     * clears it before refilling.
     */
    private ArrayList<JodiResponseJ> list_patti = new ArrayList<>();
    /**
     * Only getData appends to this list and nothing clears it, so each dates response adds to the
     * entries already bound to the spinner.
     */
    private ArrayList<String> list_dates = new ArrayList<>();
    /**
     * Collects one Game per selected chip. place_bet_jodi clears it before filling it, so entries
     * from an earlier attempt are not sent again.
     */
    private ArrayList<Game> list_dataG = new ArrayList<>();
    private ArrayAdapter arrayAdapter;
    private String name,bid,open,close;
    /**
     * Set to the parsed per-number amount by the watcher, or to 0 when the field is empty or
     * rejected by Validations.isValidString.
     */
    double price;
    double input_a;
    TextView zero_v;
    LinearLayout linearLayout0;
    /**
     * Incremented on each zero_tv press that adds chips.
     */
    int count0 = 0;
    /**
     * In-flight guard for place_bet_jodi: "no" lets a submission start, "yes" blocks further taps
     * until a branch writes "no" again.
     */
    String call = "no";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_braces);
        getSupportActionBar().hide();
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        // Null when the key was never stored; getWallet only requests the balance when
        // Validations.isValidString accepts this value.
        user_id = sharedPreferences.getString("sp_emp_id", null);
        viewDialoque = new ViewDialoque(this);

        // The twenty fixed numbers that zero_tv turns into chips, in this insertion order.
        jodiList.add("11");
        jodiList.add("16");
        jodiList.add("22");
        jodiList.add("27");
        jodiList.add("33");
        jodiList.add("38");
        jodiList.add("44");
        jodiList.add("49");
        jodiList.add("55");
        jodiList.add("50");
        jodiList.add("66");
        jodiList.add("61");
        jodiList.add("77");
        jodiList.add("72");
        jodiList.add("88");
        jodiList.add("83");
        jodiList.add("99");
        jodiList.add("94");
        jodiList.add("00");
        jodiList.add("05");

        // Order matters here. initialize must create retroApi before initComponent issues requests
        // with it, and initComponent must bind amountEditText before the watcher below is attached
        // to it.
        initialize();
        initComponent();
        // Shows the loading dialog and requests the balance; both the wallet and the jodi
        // callbacks hide it again.
        getWallet(user_id);
        // Recomputes the shown total on each edit of the amount, as the amount times the number of
        // chips in chip_top. It runs only when the text changes, so adding or removing chips later
        // leaves the shown total as it was until the next edit.
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!isEmpty(amountEditText)) {
                    String input_field = amountEditText.getText().toString().trim();
                    if (Validations.isValidString(input_field)) {

                        if (Validations.validateEdt(input_field)) {
                            // Example: with amount 10 and three chips in chip_top, the loop adds
                            // 10 three times and the final text is 30. With no chips the loop body
                            // never runs, and the total views keep their previous state.
                            int amount = Integer.parseInt(amountEditText.getText().toString().trim());
                            int total = 0;
                            for (int i = 0; i < chip_top.getChildCount(); i++) {
                                total += amount;

                                if (Validations.validateEdt(String.valueOf(amount))) {
                                    total_layout.setVisibility(View.VISIBLE);
                                    totalTextView.setVisibility(View.VISIBLE);
                                    totalTextView.setText(String.valueOf(total));
                                } else {
                                    Toast.makeText(ActivityRedBracket.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Set after the loop whatever the chip count, so price is the
                            // per-number amount, not the total.
                            price = amount;
                        }else {

                            Toast.makeText(ActivityRedBracket.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Text rejected by isValidString resets price to 0 through input_a; the
                        // total view keeps its last value.
                        input_a = 0;
                        price = input_a;
                    }
                }else {
                    // Reached for an empty field or one holding only spaces, because isEmpty trims
                    // first.
                    input_a = 0;
                    price = input_a;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * True when the text is empty after trimming, so a field holding only the single space that
     * clear_text_jodi writes counts as empty.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * Success dialog for a placed bid. It hides the loading dialog first, shows the server message
     * in thank_you_dialog, and its OK button also finishes the activity.
     */
    private void showEmptyDialog(String message) {

        viewDialoque.hideDialog();

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // With cancel disabled, neither the back key nor an outside tap closes the dialog, so
        // buttonOk, which also ends the screen, is the only way out.
        alertDialog.setCancelable(false);

        TextView msg = dialogView.findViewById(R.id.txt_message);
        msg.setText(message);
        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();

            }
        });

    }

    /**
     * Binds the views and reads the "bid", "open", "close" and "name" extras. The dates and jodi
     * requests start only when Validations.isValidString accepts both name and bid; otherwise only
     * a toast appears. The same "bid" value serves as header text, as the dates request argument,
     * and later as the bazar name in the bid.
     */
    private void initComponent() {


        text_app = findViewById(R.id.text_v_game_app_jodi);
        linearLayout1 = findViewById(R.id.linear_one);
        date_spinner = findViewById(R.id.date_architecture);
        walletTextView = findViewById(R.id.text_v_wallet_jodi_game);
        amountEditText = findViewById(R.id.amount_edt_jodi_game);
        chipGroup = findViewById(R.id.group_chips_single_zero);
        chip_top = findViewById(R.id.chip_group);
        linearLayout0 = findViewById(R.id.linear0);
        totalTextView = findViewById(R.id.total_tv_jodi);
        button = findViewById(R.id.zero_button);

        bid = getIntent().getStringExtra("bid");
        open = getIntent().getStringExtra("open");
        close = getIntent().getStringExtra("close");
        name = getIntent().getStringExtra("name");
        total_layout = findViewById(R.id.linear_total);

        // Must exist before the jodi callback runs, since getJodi writes through db.
        db = new DBHelper(this);
        amountEditText.setText("");


        if (Validations.isValidString(name,bid)) {

            text_app.setText(bid);
            // This request and the jodi request below are sent back to back and may complete in
            // either order; each callback touches only its own list.
            initDate(bid);
            list_patti.add(new JodiResponseJ("",""));

            String type = "Jodi";
            initCallpatti(type);
        } else {

            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fetches the list for the given type as a raw string and hands a successful body to getJodi.
     * Every response hides the loading dialog. An error body is expected to be JSON carrying a
     * "message" field, which is shown as a toast. onFailure only prints the stack trace.
     */
    private void initCallpatti(String type) {
        try {
            retroApi.getJodi(type).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    viewDialoque.hideDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());

                            String jsonResponse = response.body();

                            try {
                                getJodi(jsonResponse);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {

                            viewDialoque.hideDialog();
                            System.out.println("dsegfff");

                            JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                                if (jObjError != null) Toast.makeText(ActivityRedBracket.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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

                            System.out.println("dsegfff");

                            // Any failure to read or parse the error body is caught by the broad
                            // catch below and only printed.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityRedBracket.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();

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
     * Replaces the local jodi table with the server list. The table is cleared before the response
     * is parsed, so a non-200 code or malformed JSON leaves it empty. For Code "200", each "data"
     * element is stored through savePattiJ with its "akda" and "patti" read as strings, and added
     * to list_patti. getInt throws JSONException for a non-numeric "akda", which ends the loop
     * with only the earlier rows saved.
     */
    private void getJodi(String jsonData) {

        try {
            db.deletTableJ();
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.optString("Code").equals("200")) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                list_patti.clear();
                JodiResponseJ d = new JodiResponseJ();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject winObject = jsonArray.getJSONObject(i);

                    int akda1 = winObject.getInt("akda");
                    String patti = winObject.getString("patti");

                    d.setAkda(String.valueOf(akda1));
                    d.setPatti(patti);
                    list_patti.add(d);

                    db.savePattiJ(winObject.getString("akda"), winObject.getString("patti"));
                    System.out.println(list_patti.size());
                }

            } else {
                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the dates for the given value (initComponent passes bid) and hands a successful
     * body to getData. Unlike the other requests it neither shows nor hides viewDialoque.
     */
    private void initDate(String name) {
        try {
            retroApi.getDatesJodi(name).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());

                            String jsonResponse = response.body();

                            try {
                                getData(jsonResponse);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // the progress dialog is never created in this screen
                            if (progress != null) {
                                progress.dismiss();
                            }
                            JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                                if (jObjError != null) Toast.makeText(ActivityRedBracket.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {

                        try {
                            if (progress != null) {
                                progress.dismiss();
                            }
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityRedBracket.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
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
     * On Code "200" it appends each element's "date" string to list_dates and rebinds the spinner;
     * any other code shows the server message. A missing "date" key throws JSONException, which is
     * caught, and sendToDates is then skipped, so the spinner keeps its previous adapter.
     */
    private void getData(String jsonData) {

        try {
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.optString("Code").equals("200")) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {

                    String date = jsonArray.getJSONObject(i).getString("date");
                    list_dates.add(date);

                }
                sendToDates(list_dates);
            } else {
                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates a new adapter over the same list instance on each call; the first entry becomes the
     * selection that place_bet_jodi reads as the bid date.
     */
    private void sendToDates(ArrayList<String> list_dates) {


        arrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, list_dates);
        date_spinner.setAdapter(arrayAdapter);
    }

    /**
     * Builds the single Retrofit client used by every request on this screen. Retrofit asks
     * converter factories in the order they were added, so the scalars converter, listed first,
     * handles the String responses and passes raw JSON text on to org.json. Gson handles types the
     * scalars converter cannot, such as the UserBid request body.
     */
    private void initialize() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // NONE keeps the request and response bodies, with the user id and bid contents, out of
        // the log.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging).build();


        // Lenient mode lets Gson accept JSON that does not strictly follow the grammar.
        Gson gson1 = new GsonBuilder()
                .setLenient()
                .create();


        Retrofit retrofit = new Retrofit.Builder().baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson1))
                .client(okHttpClient)
                .build();
        retroApi = retrofit.create(RetroApi.class);
    }

    /**
     * Shows the loading dialog and starts the request only when Validations.isValidString accepts
     * user_id; otherwise nothing happens and no dialog appears. update() also calls it to refresh
     * the balance.
     */
    private void getWallet(String user_id) {

        if (Validations.isValidString(user_id)) {

            viewDialoque.showDialog();

            try {

                initCallWallet(user_id);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same response handling as the jodi request; a successful body goes to wallet().
     */
    private void initCallWallet(String user_id) {

        try {
            retroApi.getWallet(user_id).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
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
                                if (jObjError != null) Toast.makeText(ActivityRedBracket.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
                            Toast.makeText(ActivityRedBracket.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();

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
                    Toast.makeText(ActivityRedBracket.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "data" with optString, which yields an empty string when the key is missing, and
     * passes it on; sendToWallet uses Validations.isValidString to decide whether to cache it.
     */
    private void wallet(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.optString("Code").equals("200")) {

                String data = jsonObject.optString("data");
                System.out.println(data);

                sendToWallet(data);
            } else {
                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the value, or 0 for a rejected value. An accepted value is saved under "sp_wallet".
     * place_bet_jodi later parses this same text as the balance.
     */
    private void sendToWallet(String jsonObject) {
        System.out.println(jsonObject);

        walletTextView.setText(Validations.isValidString(jsonObject) ? jsonObject : "0");
        if (Validations.isValidString(jsonObject)) {
            SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("sp_wallet", jsonObject);
            editor.apply();
            editor.commit();
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Public with a View parameter, the signature an XML android:onClick handler needs. Disabling
     * the button after the chips are added means the set is added only once. jodiList always holds
     * twenty entries after onCreate, so the else branch is only a guard.
     */
    public void zero_tv(View v) {

        if (jodiList.size() > 0) {
            count0++;
            linearLayout0.setVisibility(View.VISIBLE);
            findChips0(jodiList, "0");
            button.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Creates one chip per entry, in list order.
     */
    private void findChips0(ArrayList<String> list_jodi, String akda) {
        for (int k = 0; k < list_jodi.size(); k++) {
            setChips0(list_jodi.get(k));
        }
    }

    /**
     * Builds a checkable chip in chipGroup. The listener fires on both check and uncheck. Either
     * way it detaches the chip from its current parent and appends it to chip_top, so toggling a
     * chip already in chip_top moves it to the end instead of duplicating it. The close icon
     * removes it from chip_top entirely, and it does not return to chipGroup.
     */
    private void setChips0(String text_jodi) {

        final Chip chip = new Chip(ActivityRedBracket.this);
        chip.setText(text_jodi);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup.setVisibility(View.VISIBLE);
        chipGroup.removeView(chip);

        // a checked chip moves to the selected group and can be removed from there
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                // A view can have only one parent, and addView throws IllegalStateException for a
                // chip that is still attached, so the chip must be removed first.
                if (chip.getParent() != null) {
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }
                chip_top.addView(chip);

                chip.setCloseIconVisible(true);
                // Reassigned on each toggle, which replaces the previous close listener.
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chip_top.removeView(chip);

                    }
                });
            }
        });
        chipGroup.addView(chip);
    }

    /**
     * Submit handler, presumably wired from XML. Checks run in this order: balance, empty text,
     * in-flight flag, amount, then date. Each failure after the flag is set writes "no" back so
     * the button works again.
     */
    public void place_bet_jodi(View view) {
        // The wallet text is a number: the layout's 0 until the balance arrives, then the balance
        // or, when the server gives none, 0.
        Double walletAmount = Double.parseDouble(walletTextView.getText().toString());

        // Appending ".0" turns "25" into "25.0" and empty text into ".0", which parses as 0.0. The
        // equals("") check below therefore catches empty text only when the balance is above zero.
        Double betAmount = Double.parseDouble(amountEditText.getText().toString().trim() + ".0");

        // Compares the amount times the number of chips, the total sent, with the balance and
        // refuses equality. With a balance of 100, two chips at 50 are refused and at 49 pass.
        if (betAmount * chip_top.getChildCount() >= walletAmount) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else if (amountEditText.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        } else {
            // Set before any asynchronous work, so a second tap during the request is ignored.
            if (call == "no") {
                call = "yes";
                viewDialoque.showDialog();
                // An amount holding only spaces, as clear_text_jodi leaves it, ends up in this
                // branch's else.
                if (!isEmpty(amountEditText)) {
                    int amount = Integer.parseInt(amountEditText.getText().toString().trim());
                    if (Validations.validateEdt(String.valueOf(amount))) {
                        // getSelectedItem returns null when no dates are loaded; the date check
                        // below then refuses the bet.
                        String date = date_spinner.getSelectedItem() == null ? null : date_spinner.getSelectedItem().toString();
                        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
                        String dp_id = sharedPreferences.getString("sp_emp_id", null);
                        String location = bid;
                        String app_name = name;
                        String game_type = getGameType();
                        // The total is the amount times the number of chips. Example: amount 20
                        // with chips "11", "27" and "94" gives three Game entries, each with money
                        // "20", and a total of 60.
                        int total = 0;
                        list_dataG.clear();
                        for (int i = 0; i < chip_top.getChildCount(); i++) {
                            Game g = new Game();
                            DataF f = new DataF();
                            total = total + amount;
                            System.out.println("jodi" + total);
                            // Assumes every child of chip_top is a Chip, which is how setChips0
                            // fills it.
                            Chip chip_txt = (Chip) chip_top.getChildAt(i);
                            String bid_jodi = chip_txt.getText().toString().trim();
                            System.out.println("jodi" + bid_jodi);

                            if (Validations.isValidString(bid_jodi)) {

                                if (Validations.validateEdt(String.valueOf(amount))) {
                                    f.setGame(bid_jodi);
                                    f.setMoney(String.valueOf(amount));
                                    g.setDataF(f);
                                    list_dataG.add(g);

                                } else {

                                    Toast.makeText(ActivityRedBracket.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {

                                list_dataG.remove(g);
                            }
                        }
                        // Each failure branch below writes "no" back to call, hides the loading
                        // dialog and explains the problem in a snackbar.
                        if (Validations.isValidString(date)) {
                            {
                                System.out.println("amt" + total);
                                if (Validations.isValidString(String.valueOf(total))) {
                                    // Bundles the collected list, the user id, the intent name as
                                    // game name, the total, bid as bazar name, the spinner date
                                    // and the "Jodi" type; playCall posts it.
                                    UserBid userBid = new UserBid();
                                    userBid.setList_game(list_dataG);
                                    userBid.setDp_id(dp_id);
                                    userBid.setApp("playsatta");
                                    userBid.setGame_name(app_name);
                                    userBid.setTotal(String.valueOf(total));
                                    userBid.setBazar_name(location);
                                    userBid.setDate(date);
                                    userBid.setGame_type(game_type);
                                    playCall(userBid, view);
                                } else {

                                    call = "no";
                                    viewDialoque.hideDialog();
                                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_SHORT).show();
                                }

                            }

                        } else {

                            call = "no";
                            viewDialoque.hideDialog();
                            Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        call = "no";
                        viewDialoque.hideDialog();
                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    call = "no";
                    viewDialoque.hideDialog();
                    Snackbar.make(view, "Please select at least one number!", Snackbar.LENGTH_SHORT).show();
                }

            }
        }

    }

    /**
     * Posts the bid. A 2xx response with a body goes to getJson, which either shows the success
     * dialog or resets the form.
     */
    private void playCall(UserBid userBid, View view) {

        try {
            retroApi.getUserBitss(userBid).enqueue(new Callback<String>() {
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
                            // Qualified with the outer class because the callback's parameter,
                            // also named call, hides the field. Resetting it lets the user submit
                            // again.
                            ActivityRedBracket.this.call = "no";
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
                                if (jObjError != null) Toast.makeText(ActivityRedBracket.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {

                        ActivityRedBracket.this.call = "no";
                        viewDialoque.hideDialog();

                        try {
                            viewDialoque.hideDialog();

                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityRedBracket.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    ActivityRedBracket.this.call = "no";
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivityRedBracket.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For Code "200" it reads the message and shows it in the success dialog, which ends the
     * screen. The loop copies each "data" element into one DataLin, so that object ends up holding
     * only the last element. Any other code resets the flag, the dialog, the amount, list_dataG
     * and the total, then shows the server message. Chips already in chip_top are kept.
     */
    private void getJson(String jsonData) {

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.optString("Code").equals("200")) {
                String message = jsonObject.optString("message");
                DataLin dataLin = new DataLin();

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject dataObject = jsonArray.getJSONObject(i);

                    String id = dataObject.getString("id");
                    String game = dataObject.getString("game");
                    String money = dataObject.getString("money");

                    dataLin.setGame(game);
                    dataLin.setId(id);
                    dataLin.setMoney(money);
                }
                showEmptyDialog(message);


            } else {
                call = "no";
                viewDialoque.hideDialog();
                amountEditText.setText("");
                // Clearing here keeps the rejected entries from going out again with the next
                // attempt.
                list_dataG.clear();
                totalTextView.setText("");
                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates popup_window with the given message and shows it centred over linearLayout1. Its
     * close button dismisses it, sets the amount to a single space and finishes the activity.
     */
    private void showPopUp(String msg, DataLin dataLin) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup_window, null);

        Button closePopupBtn = (Button) customView.findViewById(R.id.closePopupBtn);
        TextView textView = customView.findViewById(R.id.pop_uptext);
        textView.setText(msg);
        popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // showAtLocation needs a view attached to the window to take its token from; linearLayout1
        // supplies it.
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);
        closePopupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                amountEditText.setText(" ");
                finish();
            }
        });

    }


    /**
     * Ends the screen directly, with no confirmation.
     */
    public void back(View view) {

        finish();
    }

    /**
     * Writes a single space rather than an empty string. The watcher then treats the field as
     * empty and sets price to 0, while the shown total keeps its last value.
     */
    public void clear_text_jodi(View v) {
        amountEditText.setText(" ");
    }

    /**
     * Re-requests the balance, which shows the loading dialog again when user_id is accepted.
     */
    public void update(View v) {
        getWallet(user_id);
    }


    /**
     * Constant sent as game_type; it matches the list type that initComponent requests.
     */
    private String getGameType() {

        return "Jodi";
    }


}
