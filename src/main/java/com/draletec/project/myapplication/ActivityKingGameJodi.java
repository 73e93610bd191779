/*
 * Lets the user bet on one or more numbers for a market, date and time, using a remote API and a
 * local DBHelper table. onCreate builds the Retrofit client, reads the intent extras, fills the
 * date spinner, loads the number list for the game name into the local table and fetches the
 * wallet balance. Tapping the zero button turns the cached entries into chips, and checking a chip
 * moves it into chip_top, whose children are the selected numbers. The amount watcher and
 * place_bet_jodi both multiply the amount by chip_top's child count. place_bet_jodi then posts a
 * UserBidKing, and getJson shows the server's reply.
 */
package com.draletec.project.myapplication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
 * Fields here are shared between UI handlers and Retrofit callbacks; Retrofit on Android delivers
 * enqueue callbacks on the main thread, so the callbacks touch views directly.
 */
public class ActivityKingGameJodi extends AppCompatActivity {

    /**
     * One progress dialog serves every request: getWallet and place_bet_jodi show it, and the
     * network callbacks and showEmptyDialog hide it.
     */
    ViewDialoque viewDialoque;
    TextView text_app;
    RelativeLayout  linearLayout1;
    private Spinner date_spinner;
    private ArrayAdapter arrayAdapter;
    private EditText amountEditText;
    /**
     * chipGroup holds the candidate numbers built by setChips0, and chip_top holds the chosen
     * ones; chip_top's child count drives every total on this screen.
     */
    ChipGroup chipGroup,chip_top;
    LinearLayout linearLayout0;
    TextView zero_v;
    private ArrayAdapter adapter;
    private TextView walletTextView;
    TextView totalTextView;
    /**
     * Filled from intent extras in initComponent: bid is shown as the header and sent as the bazar
     * name, name is the key for the number list and the game type, and time is sent with the bid
     * and must differ from "Select Time".
     */
    private String bid;
    private String open;
    private String close;
    private String name = "";
    private String time = "";
    String user_id;
    private DBHelper db;
    private TextView button;
    private ArrayList<String> jodiList;
    LinearLayout total_layout;
   PopupWindow popupWindow;
    private ProgressDialog progress;
    private RetroApi retroApi;
    /**
     * price keeps the single-number amount from the watcher and drops to 0 when the field is empty
     * or rejected by isValidString.
     */
    double input_a,price;
    /**
     * The amount watcher set in onCreate; a chip moved into or out of chip_top runs it again, so
     * the total follows the chosen chips as it follows the typed amount.
     */
    TextWatcher amountWatcher;
    private ArrayList<JodiResponseJ> list_patti = new ArrayList<>();
    /**
     * Dates offered by the spinner, as dd-MM-yyyy text; place_bet_jodi converts the chosen one
     * with dateFormat before sending it.
     */
    private ArrayList<String> list_dates = new ArrayList<>();
    /**
     * Bet lines collected by place_bet_jodi and sent as the bid's game list; place_bet_jodi empties
     * it before collecting, and getJson's non-200 branch empties it too.
     */
    private  ArrayList<DataF> list_dataG = new ArrayList<>();
    /**
     * call is "no" while no bid is in flight. place_bet_jodi sets it to "yes" before submitting,
     * and it goes back to "no" on each local rejection, on an empty success body, a non-2xx answer
     * or a failed request in playCall and on a non-200 Code in getJson.
     */
    int count0 = 0;String call="no";
    /**
     * Status extra from the intent; when it contains "Running For Tomorrow", today is left out of
     * the date list.
     */
    String status = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_activity_jodi_games_ex);
        getSupportActionBar().hide();
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("sp_emp_id",null);
        // viewDialoque must exist before getWallet and the callbacks call showDialog or
        // hideDialog.
        viewDialoque = new ViewDialoque(this);
        // initialize has to run before initComponent, because initComponent calls initCallpatti,
        // which uses retroApi.
        initialize();
        initComponent();
        // Shows the progress dialog and starts the balance request; initCallWallet's reply hides
        // the dialog again.
        getWallet(user_id);
        // Attached only after initComponent has bound amountEditText. On every edit, and on every
        // chip change, it recomputes the total as amount times the number of chosen chips: amount
        // 10 with three chips in chip_top writes 10, 20, then 30, leaving 30 shown.
        amountEditText.addTextChangedListener(amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or whitespace-only text resets price to 0 and leaves the total view as it
                // was.
                if (!isEmpty(amountEditText)) {
                    String edt_amt = amountEditText.getText().toString().trim();
                    if (Validations.isValidString(edt_amt)) {
                        if (Validations.validateEdt(edt_amt)) {
                            int to_pay = Integer.parseInt(edt_amt);
                            int price_all = 0;
                            // to_pay is added once per chip in chip_top; with no chips chosen the
                            // loop body never runs and the total view stays at 0.0.
                            totalTextView.setText("0.0");
                            for (int i = 0; i < chip_top.getChildCount(); i++) {
                                price_all = price_all + to_pay;
                                if (Validations.validateEdt(String.valueOf(to_pay))) {
                                    total_layout.setVisibility(View.VISIBLE);
                                    totalTextView.setVisibility(View.VISIBLE);
                                    totalTextView.setText(String.valueOf(price_all));
                                } else {Toast.makeText(ActivityKingGameJodi.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();}
                            }
                            // Stores the per-number amount, not the multiplied total.
                            price = to_pay;
                        } else {
                            Toast.makeText(ActivityKingGameJodi.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                    input_a = 0;
                    price = input_a;
                        }
                } else {
                    input_a = 0;
                    price = input_a;                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }



    /**
     * Compares the trimmed length, so a single space, as written by clear_text_jodi, counts as
     * empty.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * Shown after a bid is accepted. It hides the progress dialog first, and because the dialog
     * cannot be cancelled the user can leave only through OK, which closes the activity.
     */
    private void showEmptyDialog(String s) {
        viewDialoque.hideDialog();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView view = (TextView) dialogView.findViewById(R.id.txt_message);
        view.setText(s);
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
     * Binds views, reads the intent extras, builds the date list and, when name and bid pass
     * isValidString, starts loading the number list. It needs retroApi to be built already.
     */
    private void initComponent() {
        text_app = findViewById(R.id.text_v_game_app_jodi);
        linearLayout1 = findViewById(R.id.linear_one);
        date_spinner = (Spinner)findViewById(R.id.date_architecture);
        walletTextView = (TextView) findViewById(R.id.text_v_wallet_jodi_game);
        amountEditText =  findViewById(R.id.amount_edt_jodi_game);
        chipGroup =   findViewById(R.id.group_chips_single_zero);
        chip_top = findViewById(R.id.chip_group);
        linearLayout0 =  findViewById(R.id.linear0);
        totalTextView = (TextView) findViewById(R.id.total_tv_jodi);
        // "0.0" is the text place_bet_jodi checks to tell that no total has been computed yet.
        totalTextView.setText("0.0");
        button =  findViewById(R.id.zero_button);
        Intent i = getIntent();
        bid = i.getStringExtra("bid");
        open = i.getStringExtra("open");
        close = i.getStringExtra("close");
        name = i.getStringExtra("name");
        time = i.getStringExtra("time");
        total_layout = findViewById(R.id.linear_total);
        // status is dereferenced by the contains check below, so the extra must be present when
        // the activity starts.
        db = new DBHelper(this);status = i.getStringExtra("status");
        // The calendar is moved forward one day at a time, and each getTime snapshot is taken
        // before the next add, so today, tomorrow and afterTomorrow are exactly one day apart.
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = calendar.getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date afterTomorrow = calendar.getTime();
        String todayAsString = dateFormat.format(today);
        String  tomorrowAsString = dateFormat.format(tomorrow);
        String afterTomorrowAsString = dateFormat.format(afterTomorrow);
        // With "Running For Tomorrow" in status the spinner offers tomorrow and the day after.
        // Otherwise it offers today, tomorrow and the day after, all as dd-MM-yyyy.
        if(status.contains("Running For Tomorrow")){
            list_dates.add(tomorrowAsString);
            list_dates.add(afterTomorrowAsString);

        }else{
            list_dates.add(todayAsString);
            list_dates.add(tomorrowAsString);
            list_dates.add(afterTomorrowAsString);
        }        ArrayAdapter<String> a = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, list_dates);
        // The spinner shows the local list built above; its selected item is what place_bet_jodi
        // converts and sends.
        date_spinner.setAdapter(a);
        if(Validations.isValidString(name,bid)){
            // bid becomes the header text, while name is the value passed to the number list
            // endpoint.
            text_app.setText(bid);

            initCallpatti(name);
        }else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Requests the number list for the game name. A successful body goes to getJodi, and an error
     * body is read as JSON for its message field, which is shown in a toast.
     */
    private void initCallpatti(String s) {
        try {
            Call<String> call = retroApi.getJodi(s);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    // Hides the shared progress dialog, which is the same one getWallet showed.
                    viewDialoque.hideDialog();
                    if (response.isSuccessful()){

                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());

                            String jsonResponse = response.body();
                            try {
                                getJodi(jsonResponse);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            viewDialoque.hideDialog();
                            System.out.println("dsegfff");

                            JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                                if (jObjError != null) Toast.makeText(ActivityKingGameJodi.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }

                    }else{
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();
                            System.out.println("dsegfff");

                            // Error bodies are expected to be JSON with a message field; a parse
                            // failure is only printed.
                            JSONObject jObjError2 = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityKingGameJodi.this, jObjError2.getString("message"), Toast.LENGTH_LONG).show();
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the local number table from the response. The table is cleared before parsing, so a
     * non-200 Code or a JSON error leaves it empty or partly filled. Each item's akda and patti
     * are saved through savePattiJ, and zero_tv later queries db with getPattiJ("0").
     */
    private void getJodi(String jsonResponse) {

        try {
            db.deletTableJ();
            JSONObject obj1 = new JSONObject(jsonResponse);
            String jSuccess = obj1.optString("Code");

            // Code is read with optString, so a numeric 200 in the JSON also turns into the text
            // "200" and matches.
            if (jSuccess.equals("200")) {

                JSONArray jArray = obj1.getJSONArray("data");
                list_patti.clear();
                JodiResponseJ globalQuoteItem = new JodiResponseJ();

                for(int i = 0; i<jArray.length(); i++){

                    JSONObject object= jArray.getJSONObject(i);
                    // akda is read as an int for the in-memory item but as a string for the
                    // database row.
                    globalQuoteItem.setAkda(String.valueOf(object.getInt("akda")));
                    globalQuoteItem.setPatti(object.getString("patti"));
                    list_patti.add(globalQuoteItem);
                    db.savePattiJ(object.getString("akda"),object.getString("patti"));
                    System.out.println(list_patti.size());
                }

            } else {
                String message = obj1.optString("message");
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initDate(String s) {
        try {
            Call<String> call = retroApi.getDatesJodi(s);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()){

                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());

                            String jsonResponse = response.body();
                            try {
                                getData(jsonResponse);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            progress.dismiss();
                            JSONObject jObjError = null;
                            try {
                                jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(ActivityKingGameJodi.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }

                    }else{
                        try {
                            progress.dismiss();
                            JSONObject jObjError2 = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityKingGameJodi.this, jObjError2.getString("message"), Toast.LENGTH_LONG).show();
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getData(String jsonResponse) {

        try {
            System.out.println("any");

            JSONObject obj1 = new JSONObject(jsonResponse);
            String jSuccess = obj1.optString("Code");

            if (jSuccess.equals("200")) {

                JSONArray jArray = obj1.getJSONArray("data");

                for(int i = 0; i<jArray.length(); i++){
                    JSONObject object= jArray.getJSONObject(i);

                    String date = object.getString("date");

                    list_dates.add(date);
                }
                sendToDates(list_dates);
            } else {
                String message = obj1.optString("message");
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendToDates(ArrayList<String> list_dates) {
        arrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, list_dates);
        date_spinner.setAdapter(arrayAdapter);
    }

    /**
     * Builds the API client. The scalars converter is registered first, so String-typed calls get
     * the raw text that the methods here parse with org.json. Lenient Gson handles object bodies
     * such as UserBidKing. BASIC logging records only request and response lines.
     */
    private void initialize() {
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        retroApi =new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
                .create(RetroApi.class);
    }

    /**
     * Starts the wallet request and shows the progress dialog only when user_id passes
     * isValidString; user_id is null when "sp_emp_id" was never stored.
     */
    private void getWallet(String user_id) {

        if(Validations.isValidString(user_id)) {
            viewDialoque.showDialog();
            try {
                initCallWallet(user_id);
            }catch (Exception e){e.printStackTrace();}

        }
    }


    /**
     * Sends user_id to the wallet endpoint. A successful body is parsed by wallet(), and otherwise
     * the error body's message field is shown.
     */
    private void initCallWallet(String user_id) {
        try {
            Call<String> call = retroApi.getWallet(user_id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);

                    viewDialoque.hideDialog();

                    if (response.isSuccessful() ){

                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());

                            String jsonResponse = response.body();
                            try {
                                wallet(jsonResponse);
                            }catch (Exception e){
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
                                if (jObjError != null) Toast.makeText(ActivityKingGameJodi.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }

                    }else{
                        viewDialoque.hideDialog();
                        try {
                            System.out.println("dsegfff");

                            JSONObject jObjError2 = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityKingGameJodi.this, jObjError2.getString("message"), Toast.LENGTH_LONG).show();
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
                    Toast.makeText(ActivityKingGameJodi.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Code "200" means the data field holds the balance text, which goes to sendToWallet; any
     * other Code shows the server's message instead.
     */
    private void wallet(String jsonResponse) {
        try {
            JSONObject obj1 = new JSONObject(jsonResponse);
            String jSuccess = obj1.optString("Code");

            if (jSuccess.equals("200")) {
                String wallet = obj1.optString("data");
                System.out.println(wallet);
                sendToWallet(wallet);
            } else {
                String message = obj1.optString("message");
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the balance text as-is; place_bet_jodi later parses this view's text as a double, so
     * it has to be numeric. A valid balance is also cached under "sp_wallet". apply writes it
     * asynchronously, and commit then writes it synchronously.
     */
    private void sendToWallet(String wallet) {
        System.out.println(wallet);
        walletTextView.setText(wallet);
        if (Validations.isValidString(wallet)) {
            SharedPreferences sp = getSharedPreferences("my_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("sp_wallet", wallet);
            edit.apply();
            edit.commit();

        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Loads the entries stored for akda "0", reveals their row, turns each one into a chip and
     * disables the button so the same chips are not added a second time.
     */
    public void zero_tv(View view) {

        jodiList = db.getPattiJ("0");
          if(jodiList.size() > 0){
              count0++;
              linearLayout0.setVisibility(View.VISIBLE);
              findChips0(jodiList,"0");
              button.setEnabled(false);

          }else {
              Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

          }

    }



    private void findChips0(ArrayList<String> jodiList, String string) {
        for(int i = 0; i < jodiList.size(); i++){
            setChips0(jodiList.get(i));
        }
    }

    /**
     * Builds one checkable chip in chipGroup. Either checking or unchecking it moves it into
     * chip_top with a close icon. The close icon removes it from chip_top, after which it belongs
     * to neither group and is no longer counted.
     */
    private void setChips0(String text){

            final Chip chip = new Chip(this);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chipGroup.setVisibility(View.VISIBLE);
            chipGroup.removeView(chip);
            chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Move the chip to the selected group; its close icon removes it again
                        if (chip.getParent() != null) {
                            // A view can have only one parent, so the chip is detached first;
                            // addView on a view that still has a parent throws
                            // IllegalStateException.
                            ViewGroup parent = (ViewGroup) chip.getParent();
                            parent.removeView(chip);
                        }
                        chip_top.addView(chip);
                        amountWatcher.onTextChanged(amountEditText.getText(), 0, 0, 0);
                        chip.setCloseIconVisible(true);
                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chip_top.removeView(chip);
                                amountWatcher.onTextChanged(amountEditText.getText(), 0, 0, 0);

                            }
                        });

                }
            });
            // Added after its listener is set, so the chip first appears in chipGroup unchecked.
            chipGroup.addView(chip);
        }




    /**
     * Turns the spinner's day-month-year text into year-month-day text for the request; if parsing
     * fails, the method returns the empty initial result.
     */
    private String dateFormat(String selected_date) {
        String result = "";
        try {
            SimpleDateFormat spf= new SimpleDateFormat("dd-MM-yyyy");
            Date newDate = spf.parse(selected_date);
            spf= new SimpleDateFormat("yyyy-MM-dd");
            result = spf.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Validates and submits the bid. The checks run in this order: a time other than "Select
     * Time", a total below the wallet balance, a total other than "0.0", no bid already in flight,
     * a non-empty amount accepted by validateEdt, and finally a date that passes isValidString.
     */
    public void place_bet_jodi(View view) {

        if(!"Select Time".equals(time)){
            // Both numbers come from view text: the wallet view is written by sendToWallet and the
            // total view by the amount watcher.
            Double walletPrice = Double.parseDouble(walletTextView.getText().toString());
        Double finalPrice = Double.parseDouble(totalTextView.getText().toString());
        // The comparison uses >=, so a total equal to the balance is refused: wallet 100 with
        // total 100 shows the deposit message.
        if (finalPrice >= walletPrice){
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();

        }else if(totalTextView.getText().toString().equals("0.0")){
            Toast.makeText(this, "Please Select Number !", Toast.LENGTH_SHORT).show();

        }else {
            // Guards against double submission; call becomes "yes" here, and each early exit below
            // puts it back to "no".
            if(call=="no") {
                call="yes";
            viewDialoque.showDialog();

            if (!isEmpty(amountEditText)) {
                int to_pay = Integer.parseInt(amountEditText.getText().toString().trim());
                if (Validations.validateEdt(String.valueOf(to_pay))) {
                    String date = dateFormat(date_spinner.getSelectedItem().toString());
                    // Reads the same preference key as user_id in onCreate.
                    String emp_id = getSharedPreferences("my_app", Context.MODE_PRIVATE).getString("sp_emp_id", null);
                    String app = bid;
                    String game_type = name;
                    getGameType();
                    int price_all = 0;

                    // Builds one DataF line per chip in chip_top, each carrying the full amount,
                    // so price_all ends as amount times chip count. For example, amount 20 with
                    // chips "05" and "17" gives two lines of 20 and a price_all of 40.
                    list_dataG.clear();
                    for (int i = 0; i < chip_top.getChildCount(); i++) {
                        Game gm = new Game();
                        DataF dataF = new DataF();
                        price_all = price_all + to_pay;
                        System.out.println("jodi"+price_all);
                        String ch = ((Chip) chip_top.getChildAt(i)).getText().toString().trim();
                        System.out.println("jodi"+ch);

                        if (Validations.isValidString(ch)) {
                            if (Validations.validateEdt(String.valueOf(to_pay))) {
                                dataF.setGame(ch);
                                dataF.setMoney(String.valueOf(to_pay));
                                gm.setDataF(dataF);
                                list_dataG.add(dataF);
                            } else {
                                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            list_dataG.remove(gm);
                        }
                    }

                    if(Validations.isValidString(date)){
                        System.out.println("amt"+price_all);

                        if(Validations.isValidString(String.valueOf(price_all))){
                            // The request carries a fixed app tag, the chosen time, bid as the
                            // bazar name, the converted date, the employee id, name as the game
                            // type and the collected lines.
                            UserBidKing userBid = new UserBidKing();
                            userBid.setApp("playsatta");
                            userBid.setTime(time);
                            userBid.setBazar_name(app);
                            userBid.setDate(date);
                            userBid.setDp_id(emp_id);
                            userBid.setGame_type(game_type);
                            userBid.setList_game(list_dataG);
                            Log.e("POJO", "userBid " + userBid);
                            playCall(userBid,view);

                        }else {
                            call="no";
                            viewDialoque.hideDialog();
                       Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_SHORT).show();
                        }

                    }else {
                        call="no";
                        viewDialoque.hideDialog();
                      Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_SHORT).show();
                    }


                } else {
                    call="no";
                    viewDialoque.hideDialog();
                  Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_SHORT).show();
                }
            } else {
                call="no";
                viewDialoque.hideDialog();
               Snackbar.make(view, "Please select at least one number!", Snackbar.LENGTH_SHORT).show();
            }
        }
    }}else {
            Toast.makeText(this, "Please Select Time!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the bid, and getJson handles a String body. An empty success body, a non-2xx answer or
     * a failed request resets call, hides the dialog and shows the message.
     */
    private void playCall(UserBidKing userBid,View view) {

        try {
            Call<String> call = retroApi.getUserKingBets(userBid);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()){

                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());

                            String jsonResponse = response.body();
                            try {
                                getJson(jsonResponse);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            ActivityKingGameJodi.this.call = "no";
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
                                if (jObjError != null) Toast.makeText(ActivityKingGameJodi.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }

                    }else{
                        ActivityKingGameJodi.this.call = "no";
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();
                            JSONObject jObjError2 = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityKingGameJodi.this, jObjError2.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.i("onEmptyResponse", "Returned empty response");
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    ActivityKingGameJodi.this.call = "no";
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivityKingGameJodi.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Code "200" shows the server's message in the closing dialog. Any other Code resets call and
     * clears the amount and the collected lines and sets the total text back to 0.0, so the user can
     * retry.
     */
    private void getJson(String jsonResponse) {
        try {
            JSONObject obj = new JSONObject(jsonResponse);
            String jSuccess = obj.optString("Code");

            if (jSuccess.equals("200")) {
                String message = obj.optString("message");
                showEmptyDialog(message);
            } else {
                call="no";viewDialoque.hideDialog();
                amountEditText.setText("");
                list_dataG.clear();
                totalTextView.setText("0.0");
                String message = obj.optString("message");
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showPopUp(String message,DataLin d) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        View customView = layoutInflater.inflate(R.layout.popup_window,null);
        Button close = (Button) customView.findViewById(R.id.closePopupBtn);
        TextView code = (TextView) customView.findViewById(R.id.pop_uptext);
        code.setText(message);

        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);
        //close the popup window on button click
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                amountEditText.setText(" ");
                finish();
            }
        });
    }

    /**
     * Closes the screen without placing a bet.
     */
    public void back(View view) {finish();}

    /**
     * Writes a single space, which isEmpty treats as empty, so the watcher resets price to 0.
     */
    public void clear_text_jodi(View view) {
        amountEditText.setText(" ");
    }

    /**
     * Requests the balance again, showing the progress dialog until initCallWallet's reply hides
     * it.
     */
    public void update(View view) {
        getWallet(user_id);
    }

    private String getGameType() {return "Jodi";
    }

}
