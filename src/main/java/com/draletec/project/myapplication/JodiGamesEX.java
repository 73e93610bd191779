/*
 * Lets a signed-in user place a "Jodi" bet for one market on one date. On start it reads the user
 * id from shared preferences and builds a Retrofit client. It then starts three asynchronous
 * requests: the wallet balance, the playable dates, and the akda/patti pairs for the game name,
 * which are cached in a DBHelper table. The zero button turns cached entries into checkable chips,
 * and checking one moves it into chip_top, the group that holds the selection. The amount watcher
 * shows amount times selected chips, and place_bet_jodi turns the chips, amount and chosen date
 * into a UserBid and posts it, with the call field blocking repeat taps until a validation failure,
 * a rejected reply or a failed request resets it.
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

public class JodiGamesEX extends AppCompatActivity {

    private ProgressDialog progress;
    /**
     * Built once by initialize(); every request method goes through it, so it must exist before
     * initComponent starts the date and list requests.
     */
    private RetroApi retroApi;
    private TextView walletTextView;
    private Spinner date_spinner;
    private EditText amountEditText;
    /**
     * Written only by the amount watcher: both become 0 when the field is empty or invalid, and
     * price keeps the last amount that passed validateEdt.
     */
    double input_a,price;
    /**
     * Filled from intent extras in initComponent: name selects which akda/patti list is fetched,
     * and bid selects the dates, titles the screen and is sent as the bazar name.
     */
    private String name,close,open,bid;
    String user_id;
    // Guards against placing the same bet twice while a request is running
    String call = "no";
    private ArrayAdapter adapter,arrayAdapter;
    LinearLayout linearLayout0,total_layout;
    RelativeLayout linearLayout1;
    ViewDialoque viewDialoque;
    TextView text_app,zero_v;
    PopupWindow popupWindow;
    /**
     * chipGroup holds the chips offered after the zero button is pressed; chip_top holds the
     * chosen ones, and its child count drives both the displayed total and the number of Game
     * entries in a bid.
     */
    ChipGroup chipGroup,chip_top;
    TextView totalTextView;
    /**
     * Refilled by getJodi; zero_tv reads the DB table rather than this list.
     */
    private ArrayList<JodiResponseJ> list_patti = new ArrayList<>();
    private DBHelper db;
    private TextView button;
    /**
     * Counts successful loads from the zero button, which is disabled after the first one.
     */
    int count0=0;
    private ArrayList<String> list_dates = new ArrayList<>();
    /**
     * Most recent result of db.getPattiJ("0"), turned into chips by findChips0.
     */
    private ArrayList<String> jodiList;
    /**
     * Collects one Game per selected chip while a bid is built; place_bet_jodi clears it before
     * refilling it, and the non-200 branch of getJson clears it too.
     */
    private ArrayList<Game> list_dataG = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi_games_ex);
        getSupportActionBar().hide();
        // The user id may be null here; getWallet then sends nothing and shows no dialog.
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        user_id = sharedPreferences.getString("sp_emp_id", null);

        viewDialoque = new ViewDialoque(JodiGamesEX.this);
        // initialize() must come before initComponent(), because initComponent calls initDate and
        // initCallpatti, which dereference retroApi.
        initialize();
        initComponent();
            // Shows the shared loading dialog; the wallet reply and the akda/patti reply both hide
            // it, so whichever arrives first closes it.
            getWallet(user_id);



        // Recomputes the visible total on every edit, so the total always reflects the current
        // amount and the chips selected at that moment.
        amountEditText.addTextChangedListener(new TextWatcher()  {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start,int before,int count)
            {

                // Blank or whitespace-only input counts as no amount and resets both values to 0
                // without touching the total text.
                if(isEmpty(amountEditText)){
                    input_a = 0;
                    price = input_a;

                }else {
                    String type_id =  amountEditText.getText().toString().trim();
                    if (!Validations.isValidString(type_id)){
                        input_a = 0;
                        price = input_a;
                    }else {
                        // When user changed the Text
                        if (Validations.validateEdt(type_id)) {

                            // Reached only after validateEdt accepted the text; the toasts on the
                            // rejecting branches say amounts below 5 are refused.
                            int inputText = Integer.parseInt(amountEditText.getText().toString().trim());

                            int a = 0;
                            // Adds the amount once per selected chip, giving amount × chip count;
                            // for example 10 with three chips in chip_top shows 30. With no chips
                            // selected the loop never runs and the total text keeps its old value.
                            for (int i = 0; i < chip_top.getChildCount(); i++) {
                                a = a+ inputText;
                                if (Validations.validateEdt(String.valueOf(inputText))) {
                                    total_layout.setVisibility(View.VISIBLE);
                                    totalTextView.setVisibility(View.VISIBLE);
                                    totalTextView.setText(String.valueOf(a));
                                }else {
                                    Toast.makeText(JodiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }

                            }
                            price = inputText;

                        } else {
                            Toast.makeText(JodiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

                        }

                    }
                }
            }
            public void afterTextChanged(Editable s) {}
        });
    }
    /**
     * Trims first, so text that is only spaces, such as the " " written by clear_text_jodi, counts
     * as empty.
     */
    private boolean isEmpty(EditText dashEdt) {
        return dashEdt.getText().toString().trim().length() <= 0;
    }
    /**
     * Closes the loading dialog, then shows the server message in a dialog that cannot be
     * cancelled; its OK button both dismisses it and finishes the activity, so a successful bet
     * always ends the screen.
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
        TextView messageText = dialogView.findViewById(R.id.txt_message);


        messageText.setText(message);


        dialogView.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                JodiGamesEX.this.finish();
            }
        });
    }


    /**
     * Binds views, reads the market extras and opens the local DB. The network lists load only
     * when both name and bid pass isValidString; otherwise the user just sees a toast and the
     * dates and chips stay empty.
     */
    private void initComponent() {
        text_app = findViewById(R.id.text_v_game_app_jodi);
        linearLayout1 = findViewById(R.id.linear_one);
        date_spinner = findViewById(R.id.date_architecture);
        walletTextView = findViewById(R.id.text_v_wallet_jodi_game);
        amountEditText = findViewById(R.id.amount_edt_jodi_game);
        chipGroup =findViewById(R.id.group_chips_single_zero);
        chip_top =findViewById(R.id.chip_group);
        linearLayout0 = findViewById(R.id.linear0);
        totalTextView = findViewById(R.id.total_tv_jodi);
        button = findViewById(R.id.zero_button);
        bid = getIntent().getStringExtra("bid");
        open = getIntent().getStringExtra("open");
        close = getIntent().getStringExtra("close");
        name = getIntent().getStringExtra("name");
        total_layout = findViewById(R.id.linear_total);

        // Starts the amount field empty, which the watcher treats as an amount of 0.
        amountEditText.setText("");

        // Must exist before the akda/patti reply arrives, because getJodi writes to it.
        db = new DBHelper(this);




        // Both the dates request (keyed by bid) and the list request (keyed by name) run in
        // parallel, and their replies may arrive in either order.
        if (Validations.isValidString(name,bid)) {
            text_app.setText(bid);
            initDate(bid);
            initCallpatti(name);

        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fetches the akda/patti list for the game name as raw text; a successful non-null body goes
     * to getJodi. On a null body or an HTTP error it shows the "message" field from the error body
     * as a toast, and a network failure is only printed.
     */
    private void initCallpatti(String case1) {
        try {
            Call<String> call = retroApi.getJodi(case1);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    // Hides the loading dialog opened by getWallet, even if the wallet reply has
                    // not arrived yet.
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
                                if (jObjError != null) Toast.makeText(JodiGamesEX.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();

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
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(JodiGamesEX.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
     * Empties the cached table before parsing, so a reply whose Code is not "200", or one that
     * fails to parse, leaves no cached entries and zero_tv will report that no data was found.
     * Each item in "data" is stored through savePattiJ with its akda and patti as strings.
     */
    private void getJodi(String jsonResponse) {
        try {
            db.deletTableJ();
            JSONObject jsonObject = new JSONObject(jsonResponse);
            String code = jsonObject.optString("Code");
            // Code is read with optString, so a missing field yields "" and falls through to the
            // message toast.
            if (code.equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                list_patti.clear();
                JodiResponseJ k = new JodiResponseJ();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    k.setAkda(String.valueOf(jsonObject1.getInt("akda")));
                    k.setPatti(jsonObject1.getString("patti"));
                    list_patti.add(k);
                    db.savePattiJ(jsonObject1.getString("akda"), jsonObject1.getString("patti"));

                    System.out.println(list_patti.size());
                }

            } else {
                String message = jsonObject.optString("message");
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the dates on which this market can be played; a successful body goes to getData, and
     * error bodies are shown as toasts from their "message" field.
     */
    private void initDate(String bid) {
        try {
            Call<String> call = retroApi.getDatesJodi(bid);
            call.enqueue(new Callback<String>() {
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

                            if (progress != null) {
                                progress.dismiss();
                            }
                            JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                                if (jObjError != null) Toast.makeText(JodiGamesEX.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();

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
                            Toast.makeText(JodiGamesEX.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
     * Appends each "date" string from the "data" array to list_dates and then binds the list to
     * the spinner. The list is never cleared here, so dates from any earlier reply stay in it.
     */
    private void getData(String jsonResponse) {
        try {

            System.out.println("any");
            JSONObject jsonObject = new JSONObject(jsonResponse);

            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse k = new DatesResponse();
                    // getString throws if an item lacks "date", which aborts the loop; the spinner
                    // is then never bound.
                    String date = jsonArray.getJSONObject(i).getString("date");
                    list_dates.add(date);

                }
                sendToDates(list_dates);

            } else {
                String message = jsonObject.optString("message");
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    /**
     * The spinner's selected item becomes the date of the bid in place_bet_jodi.
     */
    private void sendToDates(ArrayList<String> list_dates) {

        arrayAdapter = new ArrayAdapter(JodiGamesEX.this, R.layout.support_simple_spinner_dropdown_item, list_dates);
        date_spinner.setAdapter(arrayAdapter);
    }

    /**
     * Builds the Retrofit API used by every request. The scalars converter is registered before
     * Gson, so String-typed calls receive the raw body text that the handlers parse with org.json.
     * BASIC logging records only request and response lines.
     */
    private void initialize() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(RetroApi.class);
    }

    /**
     * Sends nothing when the user id fails isValidString; otherwise it shows the loading dialog
     * before the request starts.
     */
    private void getWallet(String user_id) {
        if (!Validations.isValidString(user_id)) {

        } else {
            viewDialoque.showDialog();
            try {

                initCallWallet(user_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetches the balance; a non-null successful body goes to wallet(), and error bodies are shown
     * as toasts from their "message" field.
     */
    private void initCallWallet(String user_id) {
        try {
            Call<String> call = retroApi.getWallet(user_id);
            call.enqueue(new Callback<String>() {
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
                                if (jObjError != null) Toast.makeText(JodiGamesEX.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
                            Toast.makeText(JodiGamesEX.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
                    Toast.makeText(JodiGamesEX.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats "data" as the balance text when Code is "200" and passes it on unparsed; any other
     * code shows the server message.
     */
    private void wallet(String jsonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                String data = jsonObject.optString("data");
                System.out.println(data);
                sendToWallet(data);
            } else {
                String message = jsonObject.optString("message");
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    /**
     * Writes the balance to the screen before validating it, then stores valid values under
     * sp_wallet in the "my_app" preferences. place_bet_jodi later parses this text view as a
     * double, so the balance must be numeric when a bet is placed.
     */
    private void sendToWallet(String data) {

        System.out.println(data);
        walletTextView.setText(data);
        if(!Validations.isValidString(data)){
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }else {
            SharedPreferences user_wallet = getSharedPreferences("my_app", AppCompatActivity.MODE_PRIVATE);
            SharedPreferences.Editor editor = user_wallet.edit();
            editor.putString("sp_wallet", data);
            editor.apply();
            editor.commit();
        }

    }

    /**
     * Loads the cached entries whose akda is "0" and turns each into a chip. It disables its own
     * button after a load, so pressing it again cannot add the same chips twice.
     */
    public void zero_tv(View view) {
        jodiList = db.getPattiJ("0");
        if(jodiList.size()>0){
            count0++;
            linearLayout0.setVisibility(View.VISIBLE);
            findChips0(jodiList,"0");
            button.setEnabled(false);
        }else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Adds one chip per entry, in list order.
     */
    private void findChips0(ArrayList<String> jodiList, String s) {
        for (int i = 0; i < jodiList.size(); i++) {
            setChips0(jodiList.get(i));
        }
    }

    /**
     * Creates a checkable chip in the offered group. Any check change, on or off, detaches the
     * chip from its current parent and appends it to chip_top with a close icon. The close icon
     * removes it from chip_top without returning it to chipGroup.
     */
    private void setChips0(String s) {
        final Chip chip = new Chip(this);
        chip.setText(s);
        chip.setClickable(true);
        chip.setCheckable(true);
        chipGroup.setVisibility(View.VISIBLE);
        chipGroup.removeView(chip);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean b) {

                // A view can have only one parent, so the chip must be removed from chipGroup
                // before chip_top.addView, or addView throws.
                if (chip.getParent() != null) {
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }
                chip_top.addView(chip);
                chip.setCloseIconVisible(true);


                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        chip_top.removeView(chip);
                    }
                });
            }

        });
        chipGroup.addView(chip);
    }

    /**
     * Runs several checks in order: the balance, an empty amount, the repeat-tap guard, blank
     * text, the amount rule, and then the date. Every rejection after the guard is set sets call
     * back to "no" and hides the dialog, so the user can try again.
     */
    public void place_bet_jodi(View view) {
        Double inputAmt = Double.parseDouble(walletTextView.getText().toString());
        // Appending ".0" means an empty field parses as ".0", which is 0.0, and a field holding "
        // " parses as 0.0 after trimming. Both get past the balance check; " " then ends at the
        // "select at least one number" snackbar.
        double inputText = Double.parseDouble(amountEditText.getText().toString()+".0");
        // Compares the total, the amount times the chosen chips, with the balance and refuses it
        // when they are equal, e.g. an amount of 50 on two chips with a balance of 100 is rejected.
        if (inputText * chip_top.getChildCount() >= inputAmt) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else {
            if(amountEditText.getText().toString().equals("")){
                Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }else {
                // Set to "yes" before the dialog opens, so further taps do nothing until a
                // rejection or a failed reply sets it back to "no".
                if(call=="no") {
                    call = "yes";
                    viewDialoque.showDialog();
                    if (!isEmpty(amountEditText)) {
                        double inputText1 = Integer.parseInt(amountEditText.getText().toString().trim());
                        if (Validations.validateEdt(String.valueOf((int) inputText1))) {

                            String shift = date_spinner.getSelectedItem() == null ? null : date_spinner.getSelectedItem().toString();
                            SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
                            String dp_id = sharedPreferences.getString("sp_emp_id", null);
                            String bazar_id = bid;
                            String gameName = name;
                            String Type = getGameType();
                            // Each selected chip becomes one Game carrying the same amount, and a
                            // accumulates the total; three chips at 20 give a = 60, sent as the
                            // bid total.
                            int a = 0;
                            list_dataG.clear();
                            for (int i = 0; i < chip_top.getChildCount(); i++) {
                                Game game = new Game();
                                DataF dataL = new DataF();
                                a = a + (int) inputText1;
                                System.out.println("jodi" + a);
                                // Every child of chip_top is cast to Chip, so only chips may be
                                // added to that group.
                                String game_type = ((Chip) chip_top.getChildAt(i)).getText().toString().trim();
                                System.out.println("jodi" + game_type);
                                if (Validations.isValidString(game_type)) {
                                    if (Validations.validateEdt(String.valueOf((int) inputText1))) {
                                        dataL.setGame(game_type);
                                        dataL.setMoney(String.valueOf((int) inputText1));
                                        game.setDataF(dataL);
                                        list_dataG.add(game);
                                    }else {
                                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    list_dataG.remove(game);
                                }


                            }
                            if (Validations.isValidString(shift)) {
                                System.out.println("amt" + a);
                                if (Validations.isValidString(String.valueOf(a))) {
                                    // The bid combines the stored user id, the market from the bid
                                    // extra, the game name, the summed total, the chosen date and
                                    // the fixed game type.
                                    UserBid userBid1 = new UserBid();
                                    userBid1.setList_game(list_dataG);
                                    userBid1.setDp_id(dp_id);
                                    userBid1.setApp("playsatta");
                                    userBid1.setGame_name(gameName);
                                    userBid1.setTotal(String.valueOf(a));
                                    userBid1.setBazar_name(bazar_id);
                                    userBid1.setDate(shift);
                                    userBid1.setGame_type(Type);
                                    playCall(userBid1, view);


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
                        Snackbar.make(view, "Please select at least one number!", Snackbar.LENGTH_LONG).show();
                    }
                }

            }
        }
    }
    /**
     * Posts the assembled bid; a successful body goes to getJson, which either shows the closing
     * dialog or resets the form. An empty body, an HTTP error or a network failure resets the guard,
     * hides the dialog and shows the message.
     */
    private void playCall(UserBid userBid1, View view) {

        try {
            Call<String> call = retroApi.getUserBitss(userBid1);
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
                            // Sets the guard on the activity field, which the local Call parameter
                            // named call hides, so the user can submit again.
                            JodiGamesEX.this.call = "no";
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
                                if (jObjError != null) Toast.makeText(JodiGamesEX.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        JodiGamesEX.this.call = "no";
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();

                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(JodiGamesEX.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    JodiGamesEX.this.call = "no";
                    viewDialoque.hideDialog();
                    Toast.makeText(JodiGamesEX.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When Code is "200" it reads id, game and money from each item into one DataLin, each item
     * replacing the previous values. It then shows the server message in the dialog that finishes
     * the activity. Any other code resets the bid state instead.
     */
    private void getJson(String jsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);

            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                String message = jsonObject.optString("message");
                DataLin dataLin = new DataLin();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String id = jsonObject1.getString("id");
                    String game = jsonObject1.getString("game");
                    String money = jsonObject1.getString("money");
                    dataLin.setGame(game);
                    dataLin.setId(id);
                    dataLin.setMoney(money);
                }

                showEmptyDialog(message);
            } else {
                // Rejection path: resets the guard, hides the loading dialog, and clears the
                // amount, the collected Game list and the total so the next attempt starts fresh.
                // Chips already in chip_top stay selected.
                call = "no";
                viewDialoque.hideDialog();
                amountEditText.setText("");
                list_dataG.clear();
                totalTextView.setText("");
                String message = jsonObject.optString("message");
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();

        }

    }
    /**
     * Shows the given text in a full-width popup centred on linearLayout1; its close button
     * dismisses the popup, blanks the amount and finishes the activity.
     */
    private void showPopUp(String id,DataLin k) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup_window,null);
        Button closePopupBtn = (Button) customView.findViewById(R.id.closePopupBtn);
        TextView textView = (TextView) customView.findViewById(R.id.pop_uptext);
        textView.setText(id);
        popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);

        closePopupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                amountEditText.setText(" ");
                JodiGamesEX.this.finish();
            }
        });
    }

    public void back(View view) {
        finish();
    }

    /**
     * A single space counts as empty for isEmpty, so the watcher resets price to 0, and
     * place_bet_jodi ends in the "select at least one number" snackbar.
     */
    public void clear_text_jodi(View view) {
        amountEditText.setText(" ");
    }
    /**
     * Fetches the balance again and shows the loading dialog while it does.
     */
    public void update(View view){
        getWallet(user_id);
    }
    /**
     * The fixed type sent as game_type in every bid from this screen.
     */
    private String getGameType() {
        return "Jodi";
    }
}
