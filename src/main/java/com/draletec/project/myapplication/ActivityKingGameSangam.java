/*
 * Lets the user enter an amount for each of ten digit rows on one bazar and date, keeps a running
 * total, and submits the rows as one request through Retrofit. onCreate calls initComponent, which
 * binds the views and builds the Retrofit client before fetching the wallet balance. It also fills
 * the date spinner from the local calendar. Every amount field shares this activity as
 * TextWatcher, so any edit recomputes the total from all ten input_ fields. place_bet_sangam sets
 * the call flag against repeat taps. initSetterDouble then collects valid rows into list_dataG,
 * initCom builds a UserBidKing and playCall posts it. getJson either shows a closing dialog or
 * resets the form.
 */
package com.draletec.project.myapplication;

import android.content.Context;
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
 * Acts as its own TextWatcher for the ten amount fields. Its state lives in fields shared by UI
 * listeners and Retrofit callbacks, which on Android run on the main thread: the per-digit
 * amounts, the submission flag, the collected rows and the date list.
 */
public class ActivityKingGameSangam extends AppCompatActivity implements TextWatcher {
    private Spinner date_sp;
    private RetroApi retroApi;
    private TextView app_bar_tv;
    private RadioGroup radioGroup;
    /**
     * Last accepted amount of each digit field, in order: input_a for zeroEditText through input_j
     * for ninEditText. onTextChanged keeps them in step with the fields and sums them into price.
     */
    double input_a,input_b,input_c,input_d,input_e,input_f,input_g,input_h,input_i,input_j;
    /**
     * Sum of the ten input_ values, shown in totalEditText through String.valueOf, so a total of
     * 30 displays as "30.0".
     */
    private double price;
    /**
     * Intent extra "bid"; shown as the app bar title and sent by initCom as the bazar name.
     */
    String bid;
    /**
     * Created by showPopUp; its OK listener dismisses it before calling initClear.
     */
    PopupWindow popupWindow;
    private String close,open;
    private RadioButton openRadioButton,closeRadioButton;
    private TextView zeroTextView,oneTextView,twoTextView,threeTextView,fourTextView,fiveTextView
            ,sixTextView,sevenTextView,eightTextView,nineTextView,totalTextView,walletTv;
    CoordinatorLayout linearLayout1;
    private EditText zeroEditText,oneEditText,twoEditText,threeEditText,fourEditText,fiveEditText
            ,sixEditText,sevenEditText,eightEditText,ninEditText;
    ViewDialoque viewDialoque;
    /**
     * Holds a TextView despite its name; it only displays the computed total, and initCom reads it
     * back for its validity check.
     */
    private TextView totalEditText;
    /**
     * Date choices as dd-MM-yyyy strings, built in initComponent and shown in date_sp; initCom
     * converts the selected one before sending it.
     */
    private ArrayList<String> list_dates = new ArrayList<>();
   ArrayList<UserBid> list_Bids  = new ArrayList<>();
   /**
    * Intent extra "name", sent by initCom as the game type.
    */
   private String name = "";
  /**
   * Intent extra "status"; decides whether today is among the offered dates.
   */
  private String status = "";
  /**
   * Intent extra "time", copied into the request unchanged.
   */
  private String time = "";
    ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    /**
     * Built only by sendToDates when a server date list arrives.
     */
    private ArrayAdapter<String> arrayAdapter;

    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        // setContentView must run before initComponent, because every findViewById there looks up
        // this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sangam);
        getSupportActionBar().hide();
        viewDialoque = new ViewDialoque(this);
        initComponent();
        // Each amount field reports to this activity's onTextChanged, which rebuilds the whole
        // total rather than only the field that changed.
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
        // The delete key resets a field to "0"
        zeroEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if((keyCode == KeyEvent.KEYCODE_DEL)) {
                    zeroEditText.setText("0");
                }

                // Returning false lets the EditText still handle the delete key after its text was
                // replaced. setText itself fires onTextChanged, so the total is recomputed.
                return false;
            }
        });

        // The same delete-key reset is repeated for each remaining field, each listener writing
        // only to its own field.
        oneEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if((keyCode == KeyEvent.KEYCODE_DEL)) {
                    oneEditText.setText("0");
                }

                return false;
            }
        });
        twoEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if((keyCode == KeyEvent.KEYCODE_DEL)) {
                    twoEditText.setText("0");
                }

                return false;
            }
        });
        threeEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if((keyCode == KeyEvent.KEYCODE_DEL)) {
                    threeEditText.setText("0");
                }

                return false;
            }
        });
        fourEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if((keyCode == KeyEvent.KEYCODE_DEL)) {
                    fourEditText.setText("0");
                }

                return false;
            }
        });
        fiveEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if((keyCode == KeyEvent.KEYCODE_DEL)) {
                    fiveEditText.setText("0");
                }

                return false;
            }
        });
        sixEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if((keyCode == KeyEvent.KEYCODE_DEL)) {
                    sixEditText.setText("0");
                }

                return false;
            }
        });
        sevenEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if((keyCode == KeyEvent.KEYCODE_DEL)) {
                    sevenEditText.setText("0");
                }

                return false;
            }
        });
        eightEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if((keyCode == KeyEvent.KEYCODE_DEL)) {
                    eightEditText.setText("0");
                }

                return false;
            }
        });
        ninEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if((keyCode == KeyEvent.KEYCODE_DEL)) {
                    ninEditText.setText("0");
                }

                return false;
            }
        });
        // Selecting all text on focus lets typed digits replace the current amount, such as the
        // "0" left by the delete key, instead of being appended to it.
        zeroEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }

            }
        });
        // The same select-all behaviour is repeated for the other nine fields.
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

        // A selection change is only logged; initCom reads date_sp.getSelectedItem() directly when
        // the bet is submitted.
        date_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String cat = parentView.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + cat);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Reads the logged-in id from the "my_app" preferences and the screen's intent extras, then
     * binds every view used later. It builds retroApi before getWallet enqueues through it;
     * reversing those two calls would reach a null retroApi. It ends by filling the date spinner
     * from local dates.
     */
    private void initComponent(){
        SharedPreferences sp1 = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String dp_id = sp1.getString("sp_emp_id", null);
        // The extras bid, name, time and status all come from the starting Intent and are only
        // read here, once per activity creation.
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
        // The app bar shows the raw "bid" extra as its title.
        app_bar_tv.setText(bid);
        date_sp = (Spinner) findViewById(R.id.city_spinner_architech_sangam);
        walletTv = (TextView) findViewById(R.id.text_v_wallet_sangam);

        // Must run before getWallet, which enqueues through retroApi.
        initialize();
        getWallet(dp_id);
       time = getIntent().getStringExtra("time");
       status = getIntent().getStringExtra("status");
        // One Calendar is moved forward in place. currentDate is read first, then two one-day
        // steps give nextDate and currentDate1, so the three values are today, tomorrow and the
        // day after.
        Calendar c = Calendar.getInstance();
        Date currentDate = c.getTime();

        c.add(Calendar.DAY_OF_YEAR, 1);
        Date nextDate = c.getTime();

        // All three dates share the dd-MM-yyyy pattern that dateFormat later parses, so the
        // spinner text and that parser must stay in the same format.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date currentDate1 = c.getTime();
        String formattedDate = df.format(currentDate);
        String formattedDate1 = df.format(nextDate);
        String formattedDate2 = df.format(currentDate1);
        // When the status contains "Running For Tomorrow", today is left out and two dates are
        // offered; otherwise three are offered starting with today.
        if(status.contains("Running For Tomorrow")){
            list_dates.add(formattedDate1);
            list_dates.add(formattedDate2);
        }
        else {
            list_dates.add(formattedDate);
            list_dates.add(formattedDate1);
            list_dates.add(formattedDate2);
        }
        // The spinner shows list_dates in its current order. sendToDates replaces this adapter
        // when a server date list arrives.
        ArrayAdapter aa = new ArrayAdapter(ActivityKingGameSangam.this, R.layout.support_simple_spinner_dropdown_item, list_dates);
        //Setting the ArrayAdapter data on the Spinner
        date_sp.setAdapter(aa);
    }
    /**
     * Asks the server for dates through getDatesJodi and hands a non-null body to getData. Error
     * replies are read as JSON, and their "message" field is shown in a long toast. A request that
     * fails before any response only prints its stack trace.
     */
    private void initDate(String formattedDate) {
        try {

            retroApi.getDatesJodi(formattedDate).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());

                            String jsonresponse = response.body();
                            try {
                                getData(jsonresponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A successful response with no body falls here; the code then tries
                            // the error body as JSON for a message.
                            viewDialoque.hideDialog();
                            System.out.println("dsegfff");
                            JSONObject jObjError = null;
                            try {
                                jObjError = new JSONObject(response.errorBody().string());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                Toast.makeText(ActivityKingGameSangam.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        try {

                            viewDialoque.hideDialog();
                            // A non-2xx reply is expected to carry a JSON error body with a
                            // "message" key; any exception while reading it is printed and no
                            // toast appears.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityKingGameSangam.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
      * Accepts the reply only when its "Code" field is the string "200". Each element of the
      * "data" array contributes its "date" string, appended after the dates already in list_dates,
      * and the spinner is then rebound. Any other code shows the server's "message" instead.
      */
     private void getData(String jsonresponse){
        try {
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(jsonresponse);
            // optString returns an empty string for a missing "Code", so such a reply takes the
            // message branch instead of throwing.
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    DatesResponse bids = new DatesResponse();
                    JSONObject object = array.getJSONObject(i);
                    String date = object.getString("date");
                    list_dates.add(date);


                }
                // Rebinding once after the loop shows all appended dates together.
                sendToDates(list_dates);
            } else {
                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
     }

    /**
     * Binds a new adapter over the given list, replacing whatever date_sp showed before.
     */
    private void sendToDates(ArrayList<String> list_dates) {
        arrayAdapter = new ArrayAdapter<String>(ActivityKingGameSangam.this, R.layout.support_simple_spinner_dropdown_item, list_dates);
        date_sp.setAdapter(arrayAdapter);
    }
    /**
     * When the stored id fails isValidString, nothing happens: no dialog and no request. Otherwise
     * viewDialoque is shown and the balance request is enqueued; its onResponse hides the dialog
     * again.
     */
    private void getWallet(String dp_id) {

        if(Validations.isValidString(dp_id)) {
            viewDialoque.showDialog();
            try{
                initCallWallet(dp_id);
            }
            catch (Exception e){
                e.printStackTrace();
            }

        }

    }
    /**
     * Every onResponse path hides viewDialoque first. A successful non-null body goes to wallet,
     * while error replies show the "message" field of their JSON error body. onFailure also hides
     * the dialog and shows the failure.
     */
    private void initCallWallet(String dp_id){
        try{
            retroApi.getWallet(dp_id).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
                    viewDialoque.hideDialog();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            Log.i("onSuccess", response.body());

                            String jsonresponse = response.body();
                            try {
                                wallet(jsonresponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                        } else {
                            viewDialoque.hideDialog();
                            JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                                if (jObjError != null) Toast.makeText(ActivityKingGameSangam.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");

                        }
                    }else {
                        viewDialoque.hideDialog();
                        try {

                            viewDialoque.hideDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityKingGameSangam.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
                    Toast.makeText(ActivityKingGameSangam.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Takes the balance from the "data" field as a string when "Code" is "200". Any other code
     * shows the server message and leaves the wallet text and the stored balance unchanged.
     */
    private void wallet(String jsonresponse)
    {
        try
        {
            JSONObject jsonObject=new JSONObject(jsonresponse);
            if(jsonObject.optString("Code").equals("200"))
            {
                String walletCash=jsonObject.optString("data");
                System.out.println(walletCash);
                sendToWallet(walletCash);

            }
            else
            {
                Toast.makeText(this, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the received balance first, then stores it under "sp_wallet" in the "my_app"
     * preferences only when isValidString accepts it. A rejected value still stays in walletTv,
     * and a toast reports the balance as missing.
     */
    private void sendToWallet(String walletCash) {
        System.out.println(walletCash);

        walletTv.setText(walletCash);

        if(Validations.isValidString(walletCash)) {
            SharedPreferences sharedPreferences= getSharedPreferences("my_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putString("sp_wallet",walletCash);
            editor.apply();
            editor.commit();

        }
        else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
            return;
        }

    }
    /**
     * Builds the Retrofit API used by every request on this screen. The scalars converter is added
     * before Gson, so String request and response types are handled as plain text. Other bodies,
     * such as the UserBidKing sent by playCall, fall through to the lenient Gson converter. The
     * logging interceptor at BASIC level logs request and response lines only.
     */
    private void initialize(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(RetroApi.class);
    }

    /**
     * Click handler that closes the screen without sending anything.
     */
    public void back(View view) {
        finish();
    }
    /**
     * Submission flag: "no" while the form may be submitted, and "yes" from the first tap on
     * place_bet_sangam until initCom, playCall's empty-body, non-2xx or failure path or getJson's
     * failure branch sets it back to "no".
     */
    String call = "no";
    /**
     * A second tap while call is "yes" returns at once, so repeated presses during a pending
     * request do not enqueue again. The first tap sets the flag and shows viewDialoque before any
     * rows are collected.
     */
    public void place_bet_sangam(View view) {

        if(call == "no") {
            call = "yes";
            viewDialoque.showDialog();
            initSetterDouble(view);
        } else {
            return;
        }
    }
    /**
     * Rows to submit, one DataF per accepted digit field. initSetterDouble empties it and appends
     * to it, and getJson's failure path, initClear and clear empty it too.
     */
    ArrayList<DataF> list_dataG = new ArrayList<>();
    /**
     * Runs the same three checks for each digit 0 to 9. The amount text and its label text must
     * pass isValidString, the amount must pass validateEdt, and its integer value must be below
     * 10000. Only then is a DataF added with game set to the label and money set to the amount
     * text. A rejected amount shows a toast, but the other rows are still checked and initCom is
     * still called.
     */
    private void initSetterDouble(View view) {
        list_dataG.clear();
        Game game = new Game();
        DataF ddaf = new DataF();
        String zero = zeroEditText.getText().toString();
        String zero_v = zeroTextView.getText().toString().trim();
        // The game value comes from zeroTextView's text, so the digit sent is whatever the layout
        // shows beside the field.
        if(Validations.isValidString(zero,zero_v)) {
            if (Validations.validateEdt(zero)) {
                // Integer.parseInt runs only after validateEdt has accepted the text. With an
                // amount of 9999 the row is added; with 10000 the limit toast shows and the row is
                // skipped.
                if(Integer.parseInt(zero) < 10000 ) {
                    ddaf.setGame(zero_v);
                    ddaf.setMoney(zero);
                    game.setDataF(ddaf);
                    list_dataG.add(ddaf);
                }else {
                    Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }
            }

            else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            list_dataG.remove(game);
        }

        // Digit 1 row, checked in the same way using oneEditText and oneTextView.
        Game gameO = new Game();
        DataF dataF = new DataF();
        String one = oneEditText.getText().toString();
        String one_v = oneTextView.getText().toString().trim();
        if(Validations.isValidString(one,one_v)) {
            if (Validations.validateEdt(one)) {
                if(Integer.parseInt(one) < 10000 ) {
                    dataF.setGame(one_v);
                    dataF.setMoney(one);
                    gameO.setDataF(dataF);
                    list_dataG.add(dataF);
                }else {
                    Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }
            }

            else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            list_dataG.remove(gameO);
        }

        // Digit 2 row, using twoEditText and twoTextView.
        Game gameT = new Game();
        DataF dataFT = new DataF();
        String two = twoEditText.getText().toString();
        String two_v = twoTextView.getText().toString().trim();
        if(Validations.isValidString(two,two_v)) {
            if (Validations.validateEdt(two)) {
                if(Integer.parseInt(two) < 10000 ) {
                    dataFT.setGame(two_v);
                    dataFT.setMoney(two);
                    gameT.setDataF(dataFT);
                    list_dataG.add(dataFT);
                }else {
                    Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }
            }

            else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            list_dataG.remove(gameT);
        }

        Game gameTh = new Game();
        DataF dataFth = new DataF();
        String three = threeEditText.getText().toString();
        String three_v = threeTextView.getText().toString().trim();
        if(Validations.isValidString(three,three_v)) {
            if (Validations.validateEdt(three)) {
                if(Integer.parseInt(three) < 10000 ) {
                    dataFth.setGame(three_v);
                    dataFth.setMoney(three);
                    gameTh.setDataF(dataFth);
                    list_dataG.add(dataFth);
                }else {
                    Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }
            }

            else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            list_dataG.remove(gameTh);
        }

        Game gameF = new Game();
        DataF dataFf = new DataF();
        String four = fourEditText.getText().toString();
        String four_v = fourTextView.getText().toString().trim();
        if(Validations.isValidString(four,four_v)) {
            if (Validations.validateEdt(four)) {
                if(Integer.parseInt(four) < 10000 ) {
                    dataFf.setGame(four_v);
                    dataFf.setMoney(four);
                    gameF.setDataF(dataFf);
                    list_dataG.add(dataFf);
                }else {
                    Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }
            }

            else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            list_dataG.remove(gameF);
        }

        Game gamefi = new Game();
        DataF dataFfi = new DataF();
        String five = fiveEditText.getText().toString();
        String five_v = fiveTextView.getText().toString().trim();
        if(Validations.isValidString(five,five_v)) {
            if (Validations.validateEdt(five)) {
                if(Integer.parseInt(five) < 10000 ) {
                    dataFfi.setGame(five_v);
                    dataFfi.setMoney(five);
                    gamefi.setDataF(dataFfi);
                    list_dataG.add(dataFfi);
                }else {
                    Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }
            }

            else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            list_dataG.remove(gamefi);
        }

        Game gamesi = new Game();
        DataF dataFfs = new DataF();
        String six = sixEditText.getText().toString();
        String six_v = sixTextView.getText().toString().trim();
        if(Validations.isValidString(six,six_v)) {
            if (Validations.validateEdt(six)) {
                if(Integer.parseInt(six) < 10000 ) {
                    dataFfs.setGame(six_v);
                    dataFfs.setMoney(six);
                    gamesi.setDataF(dataFfs);
                    list_dataG.add(dataFfs);
                }else {
                    Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }
            }

            else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            list_dataG.remove(gamesi);
        }

        Game gameSe = new Game();
        DataF dataFse = new DataF();
        String seven = sevenEditText.getText().toString();
        String seven_v = sevenTextView.getText().toString().trim();
        if(Validations.isValidString(seven,seven_v)) {
            if (Validations.validateEdt(seven)) {
                if(Integer.parseInt(seven) < 10000 ) {
                    dataFse.setGame(seven_v);
                    dataFse.setMoney(seven);
                    gameSe.setDataF(dataFse);
                    list_dataG.add(dataFse);
                }else {
                    Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }
            }

            else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            list_dataG.remove(gameSe);
        }

        Game gameEi = new Game();
        DataF dataFei = new DataF();
        String eight = eightEditText.getText().toString();
        String eight_v = eightTextView.getText().toString().trim();
        if(Validations.isValidString(eight,eight_v)) {
            if (Validations.validateEdt(eight)) {
                if(Integer.parseInt(eight) < 10000 ) {
                    dataFei.setGame(eight_v);
                    dataFei.setMoney(eight);
                    gameEi.setDataF(dataFei);
                    list_dataG.add(dataFei);
                }else {
                    Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }
            }

            else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            list_dataG.remove(gameEi);
        }

        // Last digit row, reading ninEditText and nineTextView.
        Game gameNi = new Game();
        DataF dataFni = new DataF();
        String nine = ninEditText.getText().toString();
        String nine_v = nineTextView.getText().toString().trim();
        if(Validations.isValidString(nine,nine_v)) {
            if (Validations.validateEdt(nine)) {
                if(Integer.parseInt(nine) < 10000 ) {
                    dataFni.setGame(nine_v);
                    dataFni.setMoney(nine);
                    gameNi.setDataF(dataFni);
                    list_dataG.add(dataFni);
                }else {
                    Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }
            }

            else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            list_dataG.remove(gameNi);
        }

        // Called whether or not any row was accepted; initCom decides from the total text whether
        // to send.
        initCom(list_dataG,view);
    }

    /**
     * Converts a spinner entry from dd-MM-yyyy to yyyy-MM-dd by parsing with one pattern, then
     * reformatting with the same SimpleDateFormat after applyPattern. On a ParseException it
     * returns the empty string it started with.
     */
    private String dateFormat(String s) {
        String new_date = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date6 = dateFormat.parse(s);
            dateFormat.applyPattern("yyyy-MM-dd");
            new_date = dateFormat.format(date6);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return new_date;
    }

    /**
     * Gathers the request fields: the stored user id, the bazar from bid, the converted spinner
     * date, the game type from name, a fixed app tag and the total text. If any of them fails
     * isValidString, call is reset to "no" and the dialog hidden, so the user can tap again.
     * Otherwise a UserBidKing carrying list_dataG goes to playCall.
     */
    private void initCom(ArrayList<DataF> list_dataG,View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String dp_id = sharedPreferences.getString("sp_emp_id", null);
        String bazar = bid;
        // The date is read when the button is pressed, so the request uses whatever the spinner
        // shows at that moment.
        String date = dateFormat(date_sp.getSelectedItem().toString());
        String game_type = name;
        getGameType();
        String game_nat = "playsatta";
        // The total is only used in the validity check below; the amounts actually sent are the
        // money values inside list_dataG.
        String amount = totalEditText.getText().toString().trim();

        if (Validations.isValidString(dp_id, game_nat, bazar, date, game_type, amount)) {

            UserBidKing userBidKing = new UserBidKing();
            userBidKing.setApp(game_nat);
            userBidKing.setTime(time);
            userBidKing.setBazar_name(bazar);
            userBidKing.setDate(date);
            userBidKing.setDp_id(dp_id);
            userBidKing.setGame_type(game_type);
            userBidKing.setList_game(list_dataG);

            playCall(userBidKing,view);

        } else {
            call = "no";
            viewDialoque.hideDialog();
            Toast.makeText(this, "Please enter amount!", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Posts the UserBidKing through getUserKingBets. A successful non-null body goes to getJson,
     * which chooses between the success dialog and a form reset. Error replies and a failed request
     * reset call, hide the dialog and show the message.
     */
    private void playCall(UserBidKing userBidKing,View view) {
        try
        {
            retroApi.getUserKingBets(userBidKing).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());

                            String jsonresponse = response.body();
                            try {
                                getJson(jsonresponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Qualified with the outer class because the callback's own parameter
                            // is also named call.
                            ActivityKingGameSangam.this.call = "no";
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
                                if (jObjError != null) Toast.makeText(ActivityKingGameSangam.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        // For a non-2xx reply the dialog is hidden and call is set back to "no".
                        ActivityKingGameSangam.this.call = "no";
                        viewDialoque.hideDialog();
                        try {

                            viewDialoque.hideDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityKingGameSangam.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    t.printStackTrace();
                    ActivityKingGameSangam.this.call = "no";
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivityKingGameSangam.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }


            });

        }
        catch (Exception e)
        { e.printStackTrace(); }
    }

    /**
     * A "Code" of "200" means the bet was accepted: the server message is shown in a dialog whose
     * OK button closes the screen. Any other code resets the flag, the collected rows and every
     * field, so the user can enter the bet again, and the server message is shown in a toast.
     */
    private void getJson(String jsonresponse) {
        try {

            JSONObject jsonObject = new JSONObject(jsonresponse);

            if (jsonObject.optString("Code").equals("200")) {

                String message = jsonObject.optString("message");
                // The list built here is not filled or passed on; only the message reaches the
                // dialog.
                ArrayList<UserBidKing> list = new ArrayList<>();

                // On this path call stays "yes" and the fields stay filled. The dialog cannot be
                // cancelled, and its OK view finishes the activity, so no further submission can
                // start from this screen.
                showEmptyDialog(message);

            } else {
                call = "no";
                viewDialoque.hideDialog();
                // Clearing each field fires onTextChanged and sets its input_ value to 0.
                // totalEditText is cleared last, so it ends empty rather than showing "0.0".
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
                totalEditText.setText("");
                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a full-width popup titled "Sangam" with the given message. Its OK button dismisses the
     * popup and then runs initClear, which resets the form and closes the screen.
     */
    private void showPopUp(String message) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the PopupWindow, not a view group, hosts the layout
        // and sets its size.
        View customView = inflater.inflate(R.layout.my_dialogue, null);
        Button okButton = (Button) customView.findViewById(R.id.buttonOk);
        ImageView imageView = (ImageView) customView.findViewById(R.id.image_v_show_pop_up);
        TextView tittle_tv = (TextView) customView.findViewById(R.id.success_text_dialogue);
        TextView sub_tittle_tv = (TextView) customView.findViewById(R.id.text_success_id);
        tittle_tv.setText("Sangam");
        sub_tittle_tv.setText(message);
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Centered over linearLayout1; showAtLocation takes its window from that view, so the
        // layout must already be attached.
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                initClear(message);
            }
        });

    }

    /**
     * Hides viewDialoque, then shows a dialog with the server message that cannot be dismissed by
     * back or an outside tap. Its OK view dismisses it and finishes the activity.
     */
    private void showEmptyDialog(String message) {
        viewDialoque.hideDialog();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated against the content view with attachToRoot false, so layout parameters resolve
        // while the AlertDialog, not the activity, hosts the view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView textMessage = (TextView) dialogView.findViewById(R.id.txt_message);
        textMessage.setText(message);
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
     * Performs the same reset as clear, then shows the message in a toast. It finishes the
     * activity 300 ms later through a Handler tied to the calling main thread's looper.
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
        Toast.makeText(ActivityKingGameSangam.this, message, Toast.LENGTH_SHORT).show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {@Override
        public void run()
        {
            finish();

        }},300);
    }

    /**
     * Click handler that empties every amount field and the total and drops the collected rows. It
     * leaves call unchanged.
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

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    /**
     * Ignores which field changed and rebuilds all ten amounts in turn. An empty or blank field
     * counts as 0, and a field passing validateEdt replaces its input_ value. A rejected field
     * keeps its previous input_ value and shows a toast. For example, with 10 in zeroEditText, 20
     * in threeEditText and the rest empty, price is 30.0 and the total reads "30.0".
     */
    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        if (!isEmpty(zeroEditText)) {
            String zero = zeroEditText.getText().toString().trim();
            if (Validations.isValidString(zero)) {
                if (Validations.validateEdt(zero)) {
                    // Double.parseDouble reads the untrimmed text; the trimmed copy only feeds the
                    // two checks.
                    input_a = Double.parseDouble(zeroEditText.getText().toString());
                    price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reached when isValidString rejects the trimmed text; this field then counts as 0
                // in the sum.
                input_a = 0;
                price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            //empty
            input_a = 0;
            price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;

        }

        if (!isEmpty(oneEditText)) {
            String one = oneEditText.getText().toString().trim();
            if (Validations.isValidString(one)) {
                if (Validations.validateEdt(one)) {
                    input_b = Double.parseDouble(oneEditText.getText().toString());
                    price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_b = 0;
                price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            //empty
            input_b = 0;
            price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
        }
        if (!isEmpty(twoEditText)) {
            String two = twoEditText.getText().toString().trim();
            if (Validations.isValidString(two)) {
                if (Validations.validateEdt(two)) {
                    input_c = Double.parseDouble(twoEditText.getText().toString());
                    price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_c = 0;
                price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            //empty
            input_c = 0;
            price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(threeEditText)) {
            String three = threeEditText.getText().toString().trim();
            if (Validations.isValidString(three)) {
                if (Validations.validateEdt(three)) {
                    input_d = Double.parseDouble(threeEditText.getText().toString());
                    price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_d = 0;
                price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            //empty
            input_d = 0;
            price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(fourEditText)) {
            String four = fourEditText.getText().toString().trim();
            if (Validations.isValidString(four)) {
                if (Validations.validateEdt(four)) {
                    input_e = Double.parseDouble(fourEditText.getText().toString());
                    price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_e = 0;
                price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            //empty
            input_e = 0;
            price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
        }
        if (!isEmpty(fiveEditText)) {
            String five = fiveEditText.getText().toString().trim();
            if (Validations.isValidString(five)) {
                if (Validations.validateEdt(five)) {
                    input_f = Double.parseDouble(fiveEditText.getText().toString());
                    price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_f = 0;
                price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            //empty
            input_f = 0;
            price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(sixEditText)) {
            String six = sixEditText.getText().toString().trim();
            if (Validations.isValidString(six)) {
                if (Validations.validateEdt(six)) {
                    input_g = Double.parseDouble(sixEditText.getText().toString());
                    price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_g = 0;
                price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            //empty
            input_g = 0;
            price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
        }

        if (!isEmpty(sevenEditText)) {
            String seven = sevenEditText.getText().toString().trim();
            if (Validations.isValidString(seven)) {
                if (Validations.validateEdt(seven)) {
                    input_h = Double.parseDouble(sevenEditText.getText().toString());
                    price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_h = 0;
                price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            //empty
            input_h = 0;
            price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
        }
        if (!isEmpty(eightEditText)) {
            String eight = eightEditText.getText().toString().trim();
            if (Validations.isValidString(eight)) {
                if (Validations.validateEdt(eight)) {
                    input_i = Double.parseDouble(eightEditText.getText().toString());
                    price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_i = 0;
                price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            //empty
            input_i = 0;
            price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
        }
        if (!isEmpty(ninEditText)) {
            String nine = ninEditText.getText().toString().trim();
            if (Validations.isValidString(nine)) {
                if (Validations.validateEdt(nine)) {
                    input_j = Double.parseDouble(ninEditText.getText().toString());
                    price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
                } else {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_j = 0;
                price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
            }
        } else {
            //empty
            input_j = 0;
            price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
        }
        // Final sum once all ten input_ values are current; it overwrites the partial sums
        // computed inside each branch above.
        price = input_a + input_b + input_c + input_d + input_e + input_f + input_g + input_h + input_i + input_j;
        totalEditText.setText(String.valueOf(price));
    }

    /**
     * Only logs the new text; the total is already updated in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Log.v("Log_tag", "After TextChanged" + s.toString());
    }

    /**
     * True when the text is empty or only whitespace; for example, "  " trims to length 0 and
     * counts as empty.
     */
    private boolean isEmpty(EditText etText) {
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * Click handler that rereads the stored id and refreshes the balance through getWallet, which
     * also updates "sp_wallet" on success.
     */
    public void update(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String dp_id = sharedPreferences.getString("sp_emp_id", null);
        getWallet(dp_id);
    }
    /**
     * Always returns "Sangam"; the game_type that initCom sends comes from the name extra instead.
     */
    private String getGameType(){
        return "Sangam";
    }
}
