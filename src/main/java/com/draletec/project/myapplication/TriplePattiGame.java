/*
 * Lets a user stake amounts on each of the ten digit rows, 0 through 9, of a triple patti market
 * and submit them as one bid. onCreate calls initComponent, which binds the views, builds the
 * Retrofit client and starts two independent requests: one loads the wallet balance into walletTv,
 * the other loads the available dates into the spinner. Choosing a spinner date enables or
 * disables the Open and Close radio buttons for that day. Every edit of a digit field re-sums all
 * ten fields into the input_ fields and price, which totalEditText shows. place_bet_triple checks
 * balance, total and game type, and the string field call stops a second submission while one is
 * pending; initSetterTriple and initCom then turn the fields into a UserBid that playCall posts,
 * and getJson either shows a closing dialog or clears the form.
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
 * Registers itself as the TextWatcher of all ten amount fields, so one onTextChanged serves every
 * field and recomputes the whole total instead of tracking which field changed.
 */
public class TriplePattiGame extends AppCompatActivity implements TextWatcher {
    /**
     * Shows price as produced by String.valueOf, e.g. "30.0"; place_bet_triple parses this text
     * back and compares it to "0.0", so the exact text format matters.
     */
    private TextView totalEditText;

    /**
     * Holds the balance string from the wallet response; place_bet_triple parses this text as a
     * double, so it must hold only a number by the time a bet is placed.
     */
    private TextView walletTv;

    /**
     * Label views whose trimmed text becomes the game key sent for each row in initSetterTriple,
     * paired with the amount in the matching EditText.
     */
    private TextView zeroTextView,oneTextView,twoTextView,threeTextView,fourTextView,fiveTextView,sixTextView,sevenTextView,eightTextView,nineTextView;

    /**
     * Amount fields, one per digit row; the last one is named ninEditText and its label is
     * nineTextView.
     */
    private EditText zeroEditText,oneEditText,twoEditText,threeEditText,fourEditText,fiveEditText,sixEditText,sevenEditText,eightEditText,ninEditText;

    /**
     * Anchor view that showPopUp centers its popup on.
     */
    CoordinatorLayout linearLayout1;
    PopupWindow popupWindow;
    private TextView app_bar_tv;
//for apis
    private RetroApi retroApi;
    /**
     * Dates with their two game-type flags, filled by getData and searched by findStudentByName
     * when the spinner selection changes; getData only appends to it, so a second load would add
     * entries after the existing ones.
     */
    ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    private ArrayAdapter<String> arrayAdapter;
      private String open,close,name;
    private Spinner date_sp;
    ArrayList<UserBid> list_Bids = new ArrayList<>();
    /**
     * Rows collected by initSetterTriple for the current submission; emptied as initSetterTriple
     * starts, by clear_triple, initClear and the non-200 branch of getJson.
     */
    ArrayList<Game> list_dataG = new ArrayList<>();
    /**
     * Market name from the "bid" intent extra; shown in the app bar, used to fetch dates and sent
     * as the bazar name.
     */
    String bid;

    //for radio button
    private RadioGroup radioGroup;
    private RadioButton openRadioButton,closeRadioButton;
 /**
  * Progress dialog shared by the wallet request, the date request's error paths and the bid
  * submission.
  */
 ViewDialoque viewDialoque;
 /**
  * Sum of input_a to input_j, rebuilt on every text change and shown in totalEditText.
  */
 private double price;
    /**
     * Accepted amount for each row: input_a for zero, input_b for one, through input_j for
     * nine; a row whose text is rejected by validation counts as 0.
     */
    double input_a,input_b,input_c,input_d,input_e,input_f,input_g,input_h,input_i,input_j;
    /**
     * initComponent must run first: it assigns the EditTexts, spinner and radio buttons that the
     * listeners below are attached to, so reordering would attach them to null views. The network
     * requests it starts reply on the main thread, so their handlers cannot run before this method
     * has finished registering the listeners.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triple_patti);
        getSupportActionBar().hide();
        // Created before initComponent because getWallet, called from there, shows it.
        viewDialoque = new ViewDialoque(this);
        initComponent();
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

        // Pressing delete resets the field to "0", which fires onTextChanged and recomputes the
        // total; returning false leaves the key to the EditText's own handling as well. The same
        // pattern repeats for the other nine fields.
        zeroEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    zeroEditText.setText("0");
                }
                return false;
            }
        });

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

        //for on focus
        zeroEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Selecting all text on focus lets a new amount overwrite the "0" or previous value
            // instead of being appended to it; the same listener is repeated for each field.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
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


        //for spinner
        date_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // selected item on click
                String item = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries "+item);
                // Looks up the chosen date in datesResponses so that only the game types offered
                // that day stay selectable; onNothingSelected leaves the buttons as they are.
                findStudentByName(datesResponses,item);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Used only after a successful bid: hides the progress dialog, then shows the server message
     * in a dialog whose OK button dismisses it and finishes the activity, closing this screen
     * instead of leaving the filled form open.
     */
    private void showEmptyDialog(String message) {
        viewDialoque.hideDialog();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Not cancelable, so back or an outside touch cannot close it; only OK can, and OK also
        // finishes the activity.
        alertDialog.setCancelable(false);
        TextView txt_message = dialogView.findViewById(R.id.txt_message);
        txt_message.setText(message);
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
     * Matches entries by exact date string. For each match, a game type with the literal text
     * "NULL" disables and unchecks its radio button and colors it with errorColor, and any other
     * value enables it in green. Example: an entry with game_type1 "Open" and game_type2 "NULL" leaves Open
     * selectable and disables Close. With no match the buttons keep their earlier state; with
     * duplicate dates every match is applied in list order, so the last one wins.
     */
    private void findStudentByName(ArrayList<DatesResponse> list,String name){
        for (DatesResponse  obj :list)
            if (obj.getDate1().equals(name)) {
                System.out.println("dff" + obj.getGameType1());
                if (obj.getGameType1().equals("NULL")) {
                    openRadioButton.setTextColor(getResources().getColor(R.color.errorColor));
                    openRadioButton.setEnabled(false);
                    if (openRadioButton.isChecked()) radioGroup.clearCheck();

                } else {
                    openRadioButton.setTextColor(getResources().getColor(R.color.green));
                    openRadioButton.setEnabled(true);
                }
                if (obj.getGameType2().equals("NULL")) {
                    closeRadioButton.setTextColor(getResources().getColor(R.color.errorColor));
                    closeRadioButton.setEnabled(false);
                    if (closeRadioButton.isChecked()) radioGroup.clearCheck();
                } else {
                    closeRadioButton.setTextColor(getResources().getColor(R.color.green));
                    closeRadioButton.setEnabled(true);
                }
            }
    }





/**
 * Reads the logged-in user id and the intent extras, binds every view, then calls initialize
 * before getWallet and initDate because both use retroApi, which stays null until initialize
 * builds it.
 */
private void initComponent(){
    // The same preferences file and key are read again by initCom and update; a missing id gives
    // null, which makes getWallet skip the wallet request.
    SharedPreferences sharedPreferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
            String user_id = sharedPreferences.getString("sp_emp_id", null);
    Intent intent = getIntent();
    bid = intent.getStringExtra("bid");
    open = intent.getStringExtra("open");
    close = intent.getStringExtra("close");
    name = intent.getStringExtra("name");

    radioGroup = findViewById(R.id.radio_group_r_triple);
    openRadioButton = findViewById(R.id.open_rd_triple);
    closeRadioButton = findViewById(R.id.close_rd_triple);

    zeroTextView =(TextView)findViewById(R.id.zero_tv_triple);
    oneTextView =(TextView)findViewById(R.id.one_tv_triple);
    linearLayout1 = findViewById(R.id.coordinate_l_triple);
    twoTextView =(TextView)findViewById(R.id.two_tv_triple);
    threeTextView =(TextView)findViewById(R.id.three_tv_triple);
    fourTextView =(TextView)findViewById(R.id.four_tv_triple);
    fiveTextView =(TextView)findViewById(R.id.five_tv_triple);
    sixTextView =(TextView)findViewById(R.id.six_tv_triple);
    sevenTextView=(TextView)findViewById(R.id.seven_tv_triple);
    eightTextView=(TextView)findViewById(R.id.eight_tv_triple);
    nineTextView=(TextView)findViewById(R.id.nine_tv_triple);


    zeroEditText = (EditText)findViewById(R.id.zero_et_triple);
    oneEditText = (EditText)findViewById(R.id.one_et_triple);
    twoEditText = (EditText)findViewById(R.id.two_et_triple);
    threeEditText = (EditText)findViewById(R.id.three_et_triple);
    fourEditText = (EditText)findViewById(R.id.four_et_triple);
    fiveEditText = (EditText)findViewById(R.id.five_et_triple);
    sixEditText = (EditText)findViewById(R.id.six_et_triple);
    sevenEditText = (EditText)findViewById(R.id.seven_et_triple);
    eightEditText = (EditText)findViewById(R.id.eight_et_triple);
    ninEditText = (EditText)findViewById(R.id.nine_et_triple);

    totalEditText = (TextView) findViewById(R.id.total_et_triple);
    // Starts at "0.0", the exact text place_bet_triple treats as no amount entered.
    totalEditText.setText("0.0");
    app_bar_tv = (TextView)findViewById(R.id.text_v_game_app_triple);
    app_bar_tv.setText(bid);
    date_sp = findViewById(R.id.city_spinner_architech_triple);
    walletTv = (TextView)findViewById(R.id.text_v_wallet_triple);
    initialize();
    // Both requests start at once and may finish in either order; they share viewDialoque, so
    // either one's handlers can hide the dialog the other is relying on.
    getWallet(user_id);
    initDate(bid);

}

    /**
     * Fetches dates for the given market asynchronously. A successful non-null body goes to
     * getData; an unsuccessful response has its error body read as JSON and its "message" toasted.
     * A network failure only prints the stack trace, so the spinner stays empty and no game type
     * can be chosen.
     */
    private void initDate(String bazar_catt){
        try {
            retroApi.getDates(bazar_catt).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        // Successfully got the response
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();
                            //parse our json
                            try {
                                getData(jsonResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            // Hiding here also hides the dialog that getWallet showed, since both
                            // use the same viewDialoque.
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
                                if (jsonObject != null) Toast.makeText(TriplePattiGame.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        try {
                            viewDialoque.hideDialog();
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(TriplePattiGame.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Problem with calling the API
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Expects an object with "Code" and a "data" array of objects holding "date", "game_type1" and
     * "game_type2". Code is compared as text; optString converts a numeric 200 to "200", so either
     * form matches. Each element becomes a DatesResponse appended to datesResponses, and the whole
     * list is then passed on to fill the spinner. Any other code toasts the "message" field; a
     * missing key or malformed element throws JSONException, caught below, which ends the loop at
     * that element without filling the spinner.
     */
    private void getData(String json){
        try {
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(json);
            String Code = jsonObject.optString("Code");
            if (Code.equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse datesResponse1 = new DatesResponse();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    datesResponse1.setDate1(jsonObject1.getString("date"));
                    datesResponse1.setGameType1(jsonObject1.getString("game_type1"));
                    datesResponse1.setGameType2(jsonObject1.getString("game_type2"));
                    datesResponses.add(datesResponse1);
                    System.out.println(datesResponses.size());
                }
                sendToDates(datesResponses);

            } else {
                String message = jsonObject.optString("message");
                Toast.makeText(TriplePattiGame.this, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting a new adapter makes the spinner select its first entry, which is reported to the
     * listener set in onCreate and so updates the radio buttons for that date.
     */
    private void SeTDates(ArrayList<String> listt){
        arrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, listt);
        date_sp.setAdapter(arrayAdapter);

    }
    /**
     * Copies only the date strings in list order, so spinner positions line up with
     * datesResponses; an empty list shows a toast instead of setting an adapter.
     */
    private void sendToDates(ArrayList<DatesResponse> list){
        ArrayList<String> dates = new ArrayList<>();
        if(list.size()>0) {
            for(int i=0;i<list.size();i++){
                dates.add(list.get(i).getDate1());
                System.out.println(dates.size());
            }
            SeTDates(dates);
        }else{

            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }





       /**
        * Shows the progress dialog and starts the wallet request only when the user id passes
        * Validations.isValidString; otherwise nothing happens and walletTv keeps its current text.
        */
       private void getWallet(String userid){
        if (Validations.isValidString(userid)){
            try{
                viewDialoque.showDialog();
                initCallWallet(userid);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
}

   /**
    * Hides the progress dialog as soon as any response arrives, then passes a non-null body to
    * wallet; unsuccessful responses have their error body parsed as JSON for a "message" toast.
    */
   private void initCallWallet(String userid){
       try {
           retroApi.getWallet(userid).enqueue(new Callback<String>() {
               @Override
               public void onResponse(Call<String> call, Response<String> response) {
               System.out.println(response);
               viewDialoque.hideDialog();
                   if (response.isSuccessful()) {
                       // Successfully got the response
                       if (response.body() != null) {
                           Log.i("onSuccess", response.body());
                           String jsonResponse = response.body();
                           //parse our json
                           try {
                               wallet(jsonResponse);
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                       }else{
                           viewDialoque.hideDialog();
                           JSONObject jsonObject = null;
                           try {
                               if (response.errorBody() != null) jsonObject = new JSONObject(response.errorBody().string());
                               if (jsonObject != null) Toast.makeText(TriplePattiGame.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                           } catch (JSONException e) {
                               e.printStackTrace();
                           } catch (IOException e) {
                               e.printStackTrace();
                           }

                           Log.i("onEmptyResponse", "Returned empty response");
                       }
                   }  else {
                       viewDialoque.hideDialog();
                       try {
                           viewDialoque.hideDialog();
                           JSONObject jsonObject = new JSONObject(response.errorBody().string());
                           Toast.makeText(TriplePattiGame.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                       Log.i("onEmptyResponse", "Returned empty response");
                   }

              }
               @Override
               public void onFailure(Call<String> call, Throwable t) {
                   // Problem with calling the API
                   t.printStackTrace();
                   viewDialoque.hideDialog();
                   Toast.makeText(TriplePattiGame.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
               }
           });
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

   /**
    * On Code "200" the "data" field is taken as the balance string, whether the server sent a
    * number or text, since optString converts it; e.g. a data value of 250.5 shows "250.5". Other
    * codes toast the "message" field.
    */
   private void wallet(String json) {
       try {
        JSONObject jsonObject = new JSONObject(json);
        String Code = jsonObject.optString("Code");
        if (Code.equals("200")) {
            String balance = jsonObject.optString("data");
            System.out.println(balance);
            sendToWallet(balance);

        } else {
            String message = jsonObject.optString("message");
            Toast.makeText(TriplePattiGame.this, "" + message, Toast.LENGTH_SHORT).show();
        }
    } catch (JSONException e) {
        e.printStackTrace();
    }
   }

    /**
     * Sets walletTv before validating, so even a value that fails isValidString is displayed; only
     * a valid one is stored under "sp_wallet" in the shared preferences file.
     */
    private void sendToWallet(String balance){
        System.out.println(balance);
        walletTv.setText(balance);
        if (Validations.isValidString(balance)){
            SharedPreferences sharedPreferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor =sharedPreferences.edit();
            editor.putString("sp_wallet",balance);
            // apply queues the write in the background; commit then writes the same edit
            // synchronously on this thread.
            editor.apply();
            editor.commit();
        }else {
            Toast.makeText(TriplePattiGame.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }




    /**
     * Builds the Retrofit client used by every request here. The logging interceptor at NONE level
     * prints nothing. Scalars is registered before Gson, so calls
     * declared as Call<String> receive the raw body text that the methods here parse with
     * org.json, while other types fall through to the lenient Gson converter.
     */
    private void initialize() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor).build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        retroApi = retrofit.create(RetroApi.class);
    }

    /**
     * Takes a View so it can serve as a click handler; it only closes this screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Ignores which field changed and re-reads all ten, zero to nine, whenever any of them
     * changes, including changes made by setText in the delete listeners and clear methods. For
     * each field, empty or invalid text sets its input_ value to 0, text accepted by
     * Validations.validateEdt is parsed into it, and text it rejects shows a toast and leaves it at
     * 0. Example: zero holds "10", three holds "20" and the rest are empty, giving input_a
     * 10, input_d 20 and a total of 30.0.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        input_a = input_b = input_c = input_d = input_e = input_f = input_g = input_h = input_i = input_j = 0.0;
        if (!isEmpty(zeroEditText)) {
            String str = zeroEditText.getText().toString().trim();
            if (Validations.isValidString(str)) {
                if (Validations.validateEdt(str)) {
                        input_a = Double.parseDouble(zeroEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
                }else  {
                    // A rejected entry leaves input_a at 0, so the total leaves out the row that
                    // initSetterTriple leaves out of the bid.
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_a = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
            }
        } else {
            input_a = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
        }

        if (!isEmpty(oneEditText)) {
            String str = oneEditText.getText().toString().trim();
            if (Validations.isValidString(str)) {
                if (Validations.validateEdt(str)) {
                    input_b = Double.parseDouble(oneEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
                }else  {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_b = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
            }
        } else {
            input_b = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
        }

        if (!isEmpty(twoEditText)) {
            String str = twoEditText.getText().toString().trim();
            if (Validations.isValidString(str)) {
                if (Validations.validateEdt(str)) {
                    input_c = Double.parseDouble(twoEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
                }else  {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

                }
            } else {
                input_c = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
            }
        } else {
            input_c = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
        }

        if (!isEmpty(threeEditText)) {
            String str = threeEditText.getText().toString().trim();
            if (Validations.isValidString(str)) {
                if (Validations.validateEdt(str)) {
                    input_d = Double.parseDouble(threeEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
                }else  {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_d = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
            }
        } else {
            input_d = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
        }

        if (!isEmpty(fourEditText)) {
            String str = fourEditText.getText().toString().trim();
            if (Validations.isValidString(str)) {
                if (Validations.validateEdt(str)) {
                    input_e = Double.parseDouble(fourEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
                }else  {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_e = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
            }
        } else {
            input_e = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
        }

        if (!isEmpty(fiveEditText)) {
            String str = fiveEditText.getText().toString().trim();
            if (Validations.isValidString(str)) {
                if (Validations.validateEdt(str)) {
                    input_f = Double.parseDouble(fiveEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
                }else  {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_f = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
            }
        } else {
            input_f = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
        }

        if (!isEmpty(sixEditText)) {
            String str = sixEditText.getText().toString().trim();
            if (Validations.isValidString(str)) {
                if (Validations.validateEdt(str)) {
                    input_g = Double.parseDouble(sixEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
                }else  {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_g = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
            }
        } else {
            input_g = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
        }

        if (!isEmpty(sevenEditText)) {
            String str = sevenEditText.getText().toString().trim();
            if (Validations.isValidString(str)) {
                if (Validations.validateEdt(str)) {
                    input_h = Double.parseDouble(sevenEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
                }else  {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_h = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
            }
        } else {
            input_h = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
        }

        if (!isEmpty(eightEditText)) {
            String str = eightEditText.getText().toString().trim();
            if (Validations.isValidString(str)) {
                if (Validations.validateEdt(str)) {
                    input_i = Double.parseDouble(eightEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
                }else  {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_i = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
            }
        } else {
            input_i = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
        }

        if (!isEmpty(ninEditText)) {
            String str = ninEditText.getText().toString().trim();
            if (Validations.isValidString(str)) {
                if (Validations.validateEdt(str)) {
                    input_j = Double.parseDouble(ninEditText.getText().toString());
                    price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
                }else  {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                input_j = 0.0;
                price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
            }
        } else {
            input_j = 0.0;
            price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
        }
        // Final sum after all ten rows are updated, and the value actually shown; String.valueOf
        // of a double always carries a decimal part, e.g. "15.0", which is why an all-zero form
        // reads "0.0".
        price = input_e + input_a + input_b + input_c + input_d + input_f + input_g + input_h + input_i + input_j ;
       totalEditText.setText(String.valueOf(price));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Whitespace-only text counts as empty.
     */
    private boolean isEmpty(EditText et)
    {  return et.getText().toString().trim().length() <= 0; }

    /**
     * Checks run in this order and only the first failing one is reported: balance, zero total,
     * game type, then the pending-submission flag. Both balance and total are parsed from
     * displayed text, so both views must hold numeric strings at this point.
     */
    public void place_bet_triple(View view) {
        String gameTyp = getGameType();
        Double walletAmount = Double.parseDouble(walletTv.getText().toString());
        Double totalBid = Double.parseDouble(totalEditText.getText().toString());
     // A total equal to the balance is refused too: with a wallet of 100.0, a total of 100.0 fails
     // and 99.0 passes.
     if (totalBid>=walletAmount) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
       }else if (totalEditText.getText().toString().equals("0.0")){
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        }else if (!Validations.isValidString(gameTyp) || gameTyp.equals("NULL")){
            Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
        }else if (call == "no"){
            call = "yes";
         viewDialoque.showDialog();
         initSetterTriple(view);
     }

    }

    /**
     * Walks the ten rows in digit order. For each row whose label and amount are both valid and
     * whose amount passes validateEdt, it adds a Game wrapping a DataF with key equal to the label
     * text and money equal to the amount text to list_dataG. A rejected amount only toasts, so the
     * list is still handed to initCom with the remaining rows.
     */
    private void initSetterTriple(View view) {
        list_dataG.clear();
        Game game = new Game();
        DataF dataF = new DataF();
        // The amount is sent as the raw field text, while the key is trimmed.
        String bid = zeroEditText.getText().toString();
        String key = zeroTextView.getText().toString().trim();
        if (Validations.isValidString(bid, key)) {
      if (Validations.validateEdt(bid)) {
             Integer.parseInt(bid);

        dataF.setGame(key);
        dataF.setMoney(bid);
        game.setDataF(dataF);
        list_dataG.add(game);
         }else {
        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
    }
        }else {
            list_dataG.remove(game);
        }

        Game game1 = new Game();
        DataF dataF1 = new DataF();
        String bid1 = oneEditText.getText().toString();
        String key1 = oneTextView.getText().toString().trim();
        if (Validations.isValidString(bid1, key1)) {
                if (Validations.validateEdt(bid1)) {
                Integer.parseInt(bid1);
        dataF1.setGame(key1);
        dataF1.setMoney(bid1);
        game1.setDataF(dataF1);
        list_dataG.add(game1);
    }  else {
               Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
        }else {
        list_dataG.remove(game1);
    }

        Game game2 = new Game();
        DataF dataF2 = new DataF();
        String bid2 = twoEditText.getText().toString();
        String key2 = twoTextView.getText().toString().trim();
        if (Validations.isValidString(bid2, key2)) {
        if (Validations.validateEdt(bid2)) {
       Integer.parseInt(bid2);
        dataF2.setGame(key2);
        dataF2.setMoney(bid2);
        game2.setDataF(dataF2);
        list_dataG.add(game2);
}else {
        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
        }else {
        list_dataG.remove(game2);
        }


        Game game3 = new Game();
        DataF dataF3 = new DataF();
        String bid3 = threeEditText.getText().toString();
        String key3 = threeTextView.getText().toString().trim();
        if (Validations.isValidString(bid3, key3)) {
        if (Validations.validateEdt(bid3)) {
        Integer.parseInt(bid3);
        dataF3.setGame(key3);
        dataF3.setMoney(bid3);
        game3.setDataF(dataF3);
        list_dataG.add(game3);
        }else {
        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
        }else {
        list_dataG.remove(game3);
        }


        Game game4 = new Game();
        DataF dataF4 = new DataF();
        String bid4 = fourEditText.getText().toString();
        String key4 = fourTextView.getText().toString().trim();
        if (Validations.isValidString(bid4, key4)) {
            if (Validations.validateEdt(bid4)) {
           Integer.parseInt(bid4);
        dataF4.setGame(key4);
        dataF4.setMoney(bid4);
        game4.setDataF(dataF4);
        list_dataG.add(game4);
}else {
        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
    }else {
        list_dataG.remove(game4);
    }


        Game game5 = new Game();
        DataF dataF5 = new DataF();
        String bid5 = fiveEditText.getText().toString();
        String key5 = fiveTextView.getText().toString().trim();
        if (Validations.isValidString(bid5, key5)) {
            if (Validations.validateEdt(bid5)) {
           Integer.parseInt(bid5);
dataF5.setGame(key5);
        dataF5.setMoney(bid5);
        game5.setDataF(dataF5);
        list_dataG.add(game5);
  }else {
        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
}else {
        list_dataG.remove(game5);
        }


        Game game6 = new Game();
        DataF dataF6 = new DataF();
        String bid6 = sixEditText.getText().toString();
        String key6 = sixTextView.getText().toString().trim();
        if (Validations.isValidString(bid6, key6)) {
            if (Validations.validateEdt(bid6)) {
           Integer.parseInt(bid6);
        dataF6.setGame(key6);
        dataF6.setMoney(bid6);
        game6.setDataF(dataF6);
        list_dataG.add(game6);
}else {
        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
    }else {
        list_dataG.remove(game6);
    }

        Game game7 = new Game();
        DataF dataF7 = new DataF();
        String bid7 = sevenEditText.getText().toString();
        String key7 = sevenTextView.getText().toString().trim();
        if (Validations.isValidString(bid7, key7)) {
            if (Validations.validateEdt(bid7)) {
           Integer.parseInt(bid7);
        dataF7.setGame(key7);
        dataF7.setMoney(bid7);
        game7.setDataF(dataF7);
        list_dataG.add(game7);
       }else {
        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
        }else {
        list_dataG.remove(game7);
    }


        Game game8 = new Game();
        DataF dataF8 = new DataF();
        String bid8 = eightEditText.getText().toString();
        String key8 = eightTextView.getText().toString().trim();
        if (Validations.isValidString(bid8, key8)) {
            if (Validations.validateEdt(bid8)) {
           Integer.parseInt(bid8);
        dataF8.setGame(key8);
        dataF8.setMoney(bid8);
        game8.setDataF(dataF8);
        list_dataG.add(game8);
}else {
        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
    }else {
        list_dataG.remove(game8);
    }

        Game game9 = new Game();
        DataF dataF9 = new DataF();
        String bid9 = ninEditText.getText().toString();
        String key9 = nineTextView.getText().toString().trim();
        if (Validations.isValidString(bid9, key9)) {
            if (Validations.validateEdt(bid9)) {
           Integer.parseInt(bid9);
        dataF9.setGame(key9);
        dataF9.setMoney(bid9);
        game9.setDataF(dataF9);
        list_dataG.add(game9);
       }else {
        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
        }else {
        list_dataG.remove(game9);
        }



       initCom(list_dataG,view);
    }

    /**
     * Collects the remaining bid fields: user id, a fixed app string, the market from the "bid"
     * extra, the selected spinner date, the game name from the "name" extra, the Open or Close
     * choice and the displayed total. All but the game type go through isValidString; if that
     * fails, the submission flag and progress dialog are reset so the user can try again.
     */
    private void initCom(ArrayList<Game> lisis,View view){
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String user_id = sharedPreferences.getString("sp_emp_id", null);
        // Null until getData has loaded dates, which fails the check below.
        String date_sp_s = date_sp.getSelectedItem() == null ? null : date_sp.getSelectedItem().toString();
        String game_name = name;
        String radio_b = getGameType();
        String total_ed = totalEditText.getText().toString().trim();

        if (Validations.isValidString(user_id,"playsatta",bid,date_sp_s,game_name,total_ed)){

        UserBid userBid = new UserBid();
        userBid.setList_game(lisis);
        userBid.setDp_id(user_id);
        userBid.setApp("playsatta");
        userBid.setGame_name(game_name);
        userBid.setTotal(total_ed);
        userBid.setBazar_name(bid);
        userBid.setDate(date_sp_s);
        userBid.setGame_type(radio_b);
        // The progress dialog shown in place_bet_triple stays up until playCall's response
        // handlers or showEmptyDialog hide it.
        playCall(userBid,view);
    }else{
              call = "no";
        viewDialoque.hideDialog();
        Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
    }
    }
    /**
     * Submission guard: "no" when idle, "yes" while a bid request is pending. It is set back to
     * "no" on validation failure, a null success body, an error status, a failed request and a
     * non-200 Code; after a 200 it stays
     * "yes" because the closing dialog finishes the activity.
     */
    String call = "no";
/**
 * Posts the UserBid and routes a non-null body to getJson, which decides between success and
 * rejection by the Code field, not by the HTTP status.
 */
private void playCall(UserBid userBid,View view){
    try {
        retroApi.getUserBitss(userBid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // Successfully got the response
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());
                        String jsonResponse = response.body();
                        //parse our json
                        try {
                            getJson(jsonResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        // TriplePattiGame.this is needed here because the callback parameter named
                        // call shadows the field.
                        TriplePattiGame.this.call = "no";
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
                            if (jsonObject != null) Toast.makeText(TriplePattiGame.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                } else {
                    TriplePattiGame.this.call = "no";
                    viewDialoque.hideDialog();
                    try {
                        viewDialoque.hideDialog();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(TriplePattiGame.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("onEmptyResponse", "Returned empty response");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Problem with calling the API
                t.printStackTrace();
                TriplePattiGame.this.call = "no";
                viewDialoque.hideDialog();
                Toast.makeText(TriplePattiGame.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    } catch (Exception e) {
        e.printStackTrace();
    }
}
    /**
     * On Code "200", walks "data" reading the id, game and money of each placed row, then shows
     * the server message in the closing dialog. Otherwise it resets the guard, hides the progress
     * dialog, empties every field and list_dataG, and toasts the message, so the user starts over
     * with an empty form.
     */
    private void getJson(String json){
    try {
    JSONObject jsonObject = new JSONObject(json);
    String Code = jsonObject.optString("Code");
    if (Code.equals("200")) {
        String message = jsonObject.optString("message");
        ArrayList<DataLin> dataLins = new ArrayList<>();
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
            dataLins.add(dataLin);
            System.out.println(dataLins.size());
        }
        // showEmptyDialog hides the progress dialog, and its OK finishes the activity, leaving
        // call at "yes".
        showEmptyDialog(message);

    } else {
        call = "no";
        viewDialoque.hideDialog();
        list_dataG.clear();
        // Each setText on an amount field runs onTextChanged and resets its input_ value to 0; the
        // total label is set last, to "0.0", the text place_bet_triple treats as no amount entered.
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
        String message = jsonObject.optString("message");
        Toast.makeText(TriplePattiGame.this, message, Toast.LENGTH_SHORT).show();

    }
} catch (JSONException e) {
    e.printStackTrace();
}
}

    /**
     * Shows a full-width popup centered on linearLayout1 with the fixed title "Triple Patti" and
     * the given message; its OK button dismisses the popup and hands the message to initClear.
     */
    private void showPopUp(String message) {
        // Initialize a new instance of LayouInflater service
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.my_dialogue, null);
        Button button = customView.findViewById(R.id.buttonOk);
        ImageView imageView = customView.findViewById(R.id.image_v_show_pop_up);
        TextView textView = customView.findViewById(R.id.success_text_dialogue);
        TextView textView1 = customView.findViewById(R.id.text_success_id);
        textView.setText("Triple Patti");
        textView1.setVisibility(View.VISIBLE);
        textView1.setText(message);
        button.setVisibility(View.VISIBLE);
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                initClear(message);
            }
        });
    }

    /**
     * Empties all fields and the collected rows, toasts the message, then after 300 ms opens
     * DashBoard. If a DashBoard is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the
     * activities above it, this one included.
     */
    private void initClear(String message){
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
        Toast.makeText(this,message, Toast.LENGTH_SHORT).show();
        // A Handler made with the no-argument constructor uses the calling thread's looper, here
        // the main thread, so the Runnable runs on the UI thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(TriplePattiGame.this, DashBoard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, 300);

    }

    //for getting gaem type open close
    private String getGameType() {
        // Returns "Open", "Close", or null when neither is checked. findStudentByName unchecks a
        // button it disables, so a game type closed on the chosen date is never returned.
        String sel = null;
        if (openRadioButton.isChecked()) {
            sel = "Open";
        }
        else if (closeRadioButton.isChecked())
            sel = "Close";
        return sel;
    }

    /**
     * Click handler that resets the form without contacting the server: each amount setText reruns
     * onTextChanged, then the total label is reset to "0.0" and the collected rows are dropped.
     */
    public void clear_triple(View view) {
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
     * Click handler that reloads the balance using the stored user id, with the progress dialog
     * shown while the request runs.
     */
    public void update(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String user_id = sharedPreferences.getString("sp_emp_id", null);
        getWallet(user_id);
    }
}
