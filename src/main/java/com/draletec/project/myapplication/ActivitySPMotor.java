/*
 * Lets a user stake one amount on a four-digit number whose digits rise strictly, shows the four
 * three-digit combinations that number contains, and charges four times the amount. onCreate binds
 * the views, then initComponent reads the launch extras and the stored user id, builds the
 * Retrofit client and starts two requests: one for the wallet balance and one for a list of dates.
 * Each date's two game-type values enable or disable the Open and Close options when that date is
 * picked in the spinner. Text watchers keep the number entry valid and the "4 * amount" total
 * current. Place Bet validates the form, builds a UserBid holding a single Game entry and posts
 * it, using the string field call as a pending flag that the failure paths reset. An accepted bid
 * shows a dialog whose button closes the screen.
 */
package com.draletec.project.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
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

public class ActivitySPMotor extends AppCompatActivity {

    /**
     * Hold the four three-digit combinations taken from a valid four-digit entry: the first three
     * digits, the first two plus the last, the first plus the last two, and the last three.
     */
    private TextView txt_first, txt_second, txt_third, txt_fourth;
    private TextView app_bar_tv;
    /**
     * Shows the entered amount times four and is kept current by both text watchers; the amount
     * watcher empties it whenever the amount field is empty.
     */
    private TextView txt_total;
    /**
     * Shows the wallet balance from the server, or "0" when the reply holds none; place_bet_triple
     * parses this text as the balance to check a stake against.
     */
    private TextView walletTv;
    /**
     * Lists the dates from the dates request in server order, so an item's position matches its
     * index in datesResponses.
     */
    private Spinner date_sp;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Enabled or disabled for each date by findStudentByName; getGameType turns whichever one is
     * checked into the bet's game type.
     */
    private RadioButton openRadioButton, closeRadioButton;
    private TextView zeroTextView, oneTextView, twoTextView, threeTextView, fourTextView,
            fiveTextView, sixTextView, sevenTextView, eightTextView, nineTextView;
    private RadioGroup radioGroup;
    /**
     * The bet number. Its watcher allows only strictly rising digits and reveals the combinations
     * once four digits are present.
     */
    EditText edt_four_digit_number;
    double input_a, input_b, input_c, input_d, input_e, input_f, input_g, input_h, input_i, input_j;
    /**
     * The stake per combination; both watchers and place_bet_triple read it as a whole number.
     */
    EditText amountEditText;
    ArrayList<UserBid> list_Bids = new ArrayList<>();
    /**
     * Game entries sent with a bid. place_bet_triple empties it before adding the current entry,
     * and clear_triple and a refused bid empty it as well.
     */
    ArrayList<Game> list_dataG = new ArrayList<>();
    PopupWindow popupWindow;
    CoordinatorLayout linearLayout1;

    /**
     * Progress dialog shown while the wallet loads and while a bet is posted; the response
     * handlers hide it.
     */
    ViewDialoque viewDialoque;
    private String close;
    private String open;
    /**
     * Game name from the launch extras, sent with every bid.
     */
    private String name;
    private double price;
    /**
     * Container for the four combinations. It becomes visible only when a four-digit entry passes
     * every check and is hidden again on any shorter entry.
     */
    LinearLayout layout_posibility;
    /**
     * Filled by getData and read by the spinner listener. Entries are appended and never removed,
     * so the list holds every date the dates request returned.
     */
    ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    /**
     * Value of the "bid" extra: shown in the app bar, passed to the dates request and sent as the
     * bazar name.
     */
    String bid;
    /**
     * Built by initialize, which initComponent runs before either request because both requests
     * call through it.
     */
    private RetroApi retroApi;
    /**
     * Holds "no" while no bet post is in flight. It is "yes" from the tap that starts a post until
     * a response or a refused check sets it back. place_bet_triple ignores taps while it is "yes".
     */
    String call = "no";

    String left_digit = "";
    String right_digit = "";
    String middle_digit = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or each lookup returns null.
        setContentView(R.layout.activity_s_p_motor);

        getSupportActionBar().hide();

        viewDialoque = new ViewDialoque(this);

        layout_posibility = findViewById(R.id.layout_posibility);
        txt_first = findViewById(R.id.txt_first);
        txt_second = findViewById(R.id.txt_second);
        txt_third = findViewById(R.id.txt_third);
        txt_fourth = findViewById(R.id.txt_fourth);

        amountEditText = findViewById(R.id.amountEditText);
        edt_four_digit_number = findViewById(R.id.edt_four_digit_number);
        txt_total = findViewById(R.id.txt_total);

        amountEditText.setText("");
        // initComponent assigns date_sp, so it has to run before the spinner listener is attached
        // just below.
        initComponent();

        // Picking a date passes its text to findStudentByName, which enables or disables the Open
        // and Close options for that date.
        date_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedState = adapterView.getItemAtPosition(i).toString();
                System.out.println("selected categaries " + selectedState);
                findStudentByName(datesResponses, selectedState);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        date_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedState = adapterView.getItemAtPosition(i).toString();
                System.out.println("selected categaries " + selectedState);
                findStudentByName(datesResponses, selectedState);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Digits must rise strictly and the first may not be 0, 7, 8 or 9;
        // a valid four-digit entry shows its four three-digit combinations.
        edt_four_digit_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // charSequence is the whole current text, not only the typed character, so each
                // branch below reads its digits by position.
                String four_digit = String.valueOf(charSequence);

                // With one digit the combinations are hidden, and a first digit of 0, 7, 8 or 9
                // empties the field. Because the digits must rise strictly, a 7 leaves only 8 and
                // 9 above it, which is too few for four digits, and 8 and 9 leave fewer still; 0
                // is refused as well.
                if (four_digit.length() == 1) {
                    layout_posibility.setVisibility(View.GONE);
                    Log.d("test_first_digit", String.valueOf(four_digit.charAt(0)));
                    int four_dig_f = Integer.parseInt(String.valueOf(four_digit.charAt(0)));
                    if (four_digit.equals("0") || four_digit.equals("9") || four_digit.equals("8") || four_digit.equals("7")) {
                        // Calling setText from inside onTextChanged runs this watcher again with
                        // the new text, so every reset below is itself checked by the branch for
                        // its new length.
                        edt_four_digit_number.setText("");
                    }
                }

                // With two digits the second must be larger than the first, so "53" is cut back to
                // "5" while "35" stays.
                if (four_digit.length() == 2) {
                    layout_posibility.setVisibility(View.GONE);
                    Log.d("test_second_digit", String.valueOf(four_digit.charAt(1)));
                    int four_dig_second = Integer.parseInt(String.valueOf(four_digit.charAt(1)));
                    int four_dig_f = Integer.parseInt(String.valueOf(four_digit.charAt(0)));

                    // Equal digits also count as a break, so "33" is cut back to "3".
                    if (four_dig_f >= four_dig_second) {
                        Log.d("test_", String.valueOf(four_digit.charAt(1)));
                        edt_four_digit_number.setText("" + four_digit.charAt(0));
                    }

                    if (Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 0 || Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 9 || Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 8 || Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 7) {
                        Log.d("test_", String.valueOf(four_digit.charAt(1)));
                        edt_four_digit_number.setText("");
                    }

                }

                // With three digits each digit must exceed the one before. In "243" the 4 is not
                // below the 3, so the entry is cut back to "24", while "246" is kept.
                if (four_digit.length() == 3) {
                    layout_posibility.setVisibility(View.GONE);
                    Log.d("test_third_digit", String.valueOf(four_digit.charAt(2)));
                    int four_dig_third = Integer.parseInt(String.valueOf(four_digit.charAt(2)));
                    int four_dig_second = Integer.parseInt(String.valueOf(four_digit.charAt(1)));
                    int four_dig_f = Integer.parseInt(String.valueOf(four_digit.charAt(0)));

                    if (four_dig_f >= four_dig_second) {
                        Log.d("test_", String.valueOf(four_digit.charAt(1)));
                        edt_four_digit_number.setText("" + four_digit.charAt(0));
                    }

                    // For example "244" is cut back to "24" here, because the second digit is not
                    // below the third.
                    if (four_dig_second >= four_dig_third){
                        Log.d("test_", String.valueOf(four_digit.charAt(1)));
                        edt_four_digit_number.setText(String.valueOf(four_digit.charAt(0)) + four_digit.charAt(1));
                    }

                    if (Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 0 || Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 9 || Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 8 || Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 7) {
                        Log.d("test_", String.valueOf(four_digit.charAt(1)));
                        edt_four_digit_number.setText("");
                    }

                }

                // With four digits, a last digit that is not above the third cuts the entry back
                // to three digits, so "1232" becomes "123". Otherwise every earlier pair and the
                // first digit are checked again, which covers text pasted in one step.
                if (four_digit.length() == 4) {
                    Log.d("test_fourth_digit", String.valueOf(four_digit.charAt(3)));
                    int four_dig_four = Integer.parseInt(String.valueOf(four_digit.charAt(3)));
                    int four_dig_third = Integer.parseInt(String.valueOf(four_digit.charAt(2)));

                    if (four_dig_third >= four_dig_four) {
                        Log.d("test_", String.valueOf(four_digit.charAt(2)));
                        edt_four_digit_number.setText(charSequence.charAt(0) + "" + charSequence.charAt(1) + String.valueOf(charSequence.charAt(2)));
                    } else {

                        int four_dig_third_again = Integer.parseInt(String.valueOf(four_digit.charAt(2)));
                        int four_dig_second_again = Integer.parseInt(String.valueOf(four_digit.charAt(1)));
                        int four_dig_f_again = Integer.parseInt(String.valueOf(four_digit.charAt(0)));

                        // At this length a break earlier in the number empties the whole field
                        // rather than trimming it, for example a pasted "2134".
                        if (four_dig_f_again >= four_dig_second_again) {
                            Log.d("test_", String.valueOf(four_digit.charAt(1)));
                            edt_four_digit_number.setText("");
                            layout_posibility.setVisibility(View.GONE);
                        } else {

                            if (four_dig_second_again >= four_dig_third_again) {
                                Log.d("test_", String.valueOf(four_digit.charAt(1)));
                                edt_four_digit_number.setText("");
                                layout_posibility.setVisibility(View.GONE);
                            } else {

                                // This first-digit check is the last gate before the combinations
                                // are shown.
                                if (Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 0 || Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 9 || Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 8 || Integer.parseInt(String.valueOf(four_digit.charAt(0))) == 7) {
                                    Log.d("test_", String.valueOf(four_digit.charAt(1)));
                                    edt_four_digit_number.setText("");
                                } else {


                                    Log.d("test_success1", four_digit.charAt(0) + "" + four_digit.charAt(1) + String.valueOf(four_digit.charAt(2)));
                                    Log.d("test_success2", four_digit.charAt(0) + "" + four_digit.charAt(1) + String.valueOf(four_digit.charAt(3)));
                                    Log.d("test_success3", four_digit.charAt(1) + "" + four_digit.charAt(2) + String.valueOf(four_digit.charAt(3)));
                                    Log.d("test_success4", four_digit.charAt(0) + "" + four_digit.charAt(2) + String.valueOf(four_digit.charAt(3)));
                                    // For "1235" the four fields show 123, 125, 135 and 235; the
                                    // total line below then reflects four bets of the entered
                                    // amount.
                                    layout_posibility.setVisibility(View.VISIBLE);
                                    txt_first.setText(four_digit.charAt(0) + "" + four_digit.charAt(1) + String.valueOf(four_digit.charAt(2)));
                                    txt_second.setText(four_digit.charAt(0) + "" + four_digit.charAt(1) + String.valueOf(four_digit.charAt(3)));
                                    txt_fourth.setText(""+four_digit.charAt(1)+""+ four_digit.charAt(2) + String.valueOf(four_digit.charAt(3)));
                                    txt_third.setText(""+four_digit.charAt(0)+""+ four_digit.charAt(2) + String.valueOf(four_digit.charAt(3)));

                                }
                            }
                        }

                        // The total is only refreshed here if an amount is already entered. For
                        // example, an amount of 10 shows "4 * 10 = 40", as the amount watcher below does.
                        if (!amountEditText.getText().toString().equals("")) {
                            int amt = Integer.parseInt(amountEditText.getText().toString());
                            txt_total.setText("4 * " + amt + " = " + 4 * amt);
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Keeps the total in step with the amount. Empty text clears it, and an amount n shows "4
        // * n = 4n", so 25 gives "4 * 25 = 100".
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (amountEditText.getText().toString().equals("")) {
                    txt_total.setText("");
                } else {
                    int amt = Integer.parseInt(amountEditText.getText().toString());
                    txt_total.setText("4 * " + amt + " = " + 4 * amt);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }



    /**
     * Shown after the server accepts a bid. It hides the progress dialog and shows the server's
     * message in a dialog.
     */
    private void showEmptyDialog(String respo) {
        viewDialoque.hideDialog();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Set after show(). With cancel disabled, back presses and outside taps leave the dialog
        // open, so OK is the only way out, and OK finishes the activity.
        alertDialog.setCancelable(false);
        TextView txt_message = dialogView.findViewById(R.id.txt_message);
        txt_message.setText(respo);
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
     * Applies every entry whose date equals the selected text, so when dates repeat, the last
     * matching entry decides. A game type equal to the string "NULL" marks that half as
     * unavailable.
     */
    private void findStudentByName(ArrayList<DatesResponse> studentList, String selectedState) {
        for (DatesResponse student : studentList) {
            if (student.getDate1().equals(selectedState)) {

                System.out.println("dff" + student.getGameType1());

                // Each option is green and enabled unless its value is "NULL". In that case it
                // takes the error color and is disabled.
                if (student.getGameType1().equals("NULL")) {
                    openRadioButton.setTextColor(getResources().getColor(R.color.errorColor));
                    openRadioButton.setEnabled(false);
                    // Clearing the check keeps a now-disabled option from staying selected, so
                    // getGameType returns null and Place Bet asks for Open or Close again.
                    if (openRadioButton.isChecked()) radioGroup.clearCheck();
                } else {
                    openRadioButton.setTextColor(getResources().getColor(R.color.green));
                    openRadioButton.setEnabled(true);
                }
                if (student.getGameType2().equals("NULL")) {
                    closeRadioButton.setTextColor(getResources().getColor(R.color.errorColor));
                    closeRadioButton.setEnabled(false);
                    if (closeRadioButton.isChecked()) radioGroup.clearCheck();
                } else {
                    closeRadioButton.setTextColor(getResources().getColor(R.color.green));
                    closeRadioButton.setEnabled(true);
                }
            }
        }
    }

    private void initComponent() {
        // The user id saved under "sp_emp_id" in the "my_app" preferences drives the wallet
        // request and is sent with each bid.
        SharedPreferences sp = getSharedPreferences("my_app", MODE_PRIVATE);
        String userNumber = sp.getString("sp_emp_id", null);
        // The extras are read once here; bid and name feed every later request.
        bid = getIntent().getStringExtra("bid");
        open = getIntent().getStringExtra("open");
        close = getIntent().getStringExtra("close");
        name = getIntent().getStringExtra("name");
        radioGroup = findViewById(R.id.radio_group_r_triple);
        openRadioButton = findViewById(R.id.open_rd_triple);
        closeRadioButton = findViewById(R.id.close_rd_triple);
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
        app_bar_tv = findViewById(R.id.text_v_game_app_triple);
        app_bar_tv.setText(bid);
        date_sp = findViewById(R.id.city_spinner_architech_triple);
        walletTv = findViewById(R.id.text_v_wallet_triple);
        // Order matters: initialize creates retroApi, which both getWallet and initDate call
        // through.
        initialize();
        getWallet(userNumber);
        initDate(bid);

    }

    /**
     * Requests the dates for the given bid. Retrofit delivers the callback on the main thread, so
     * the reply can update views directly. A 2xx body goes to getData, a non-2xx reply shows the
     * "message" field of its JSON error body, and a network failure is only logged.
     */
    private void initDate(String bid) {
        try {
            retroApi.getDates(bid).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {
                        // On a 2xx reply a null body leaves nothing to parse. The branch below
                        // then shows a toast only if a JSON error body with a "message" is
                        // present.
                        if (response.body() != null) {

                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();


                            try {
                                getData(jsonResponse);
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
                                if (jObjError != null) Toast.makeText(ActivitySPMotor.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        // For a non-2xx reply the error body is parsed as JSON and its "message"
                        // is shown. A body that is missing or is not JSON only logs the exception.
                        try {
                            viewDialoque.hideDialog();

                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivitySPMotor.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure is only logged here, so the spinner stays empty and no
                    // toast appears.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an object whose "Code" reads as "200" and whose "data" array holds objects with
     * "date", "game_type1" and "game_type2". optString turns a numeric 200 into "200" too, so
     * either form passes. Any other code shows the reply's "message" as a toast.
     */
    private void getData(String jsonResponse) {

        try {
            System.out.println("any");

            JSONObject jsonObject = new JSONObject(jsonResponse);

            if (jsonObject.optString("Code").equals("200")) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // An item missing any of the three keys throws JSONException, which ends the loop.
                // Entries added before it stay in datesResponses, but the spinner is not filled.
                for (int i = 0; i < jsonArray.length(); i++) {

                    DatesResponse dates = new DatesResponse();

                    JSONObject json = jsonArray.getJSONObject(i);

                    dates.setDate1(json.getString("date"));
                    dates.setGameType1(json.getString("game_type1"));
                    dates.setGameType2(json.getString("game_type2"));

                    datesResponses.add(dates);
                    System.out.println(datesResponses.size());
                }

                // Runs only after the whole array has parsed, so the spinner receives every date
                // at once.
                sendToDates(datesResponses);


            } else {

                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Copies the dates in list order, which keeps spinner positions aligned with datesResponses.
     * An empty list leaves the spinner without items and shows "Date Not Found!".
     */
    private void sendToDates(ArrayList<DatesResponse> datesResponses) {

        ArrayList<String> datesMain = new ArrayList<>();
        if (datesResponses.size() > 0) {
            for (int pi = 0; pi < datesResponses.size(); pi++) {
                datesMain.add(datesResponses.get(pi).getDate1());
                System.out.println(datesMain.size());
            }
            SeTDates(datesMain);
        } else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A new adapter replaces any earlier one, so the spinner shows exactly the dates passed in.
     */
    private void SeTDates(ArrayList<String> datesMain) {
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, datesMain);
        date_sp.setAdapter(arrayAdapter);
    }

    /**
     * Does nothing, not even show the progress dialog, when the stored user id fails
     * isValidString, so the wallet text stays as it was.
     */
    private void getWallet(String userNumber) {

        if (Validations.isValidString(userNumber)) {
            try {
                viewDialoque.showDialog();
                initCallWallet(userNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Fetches the balance for the user id. The progress dialog is hidden as soon as any response
     * arrives. A 2xx body goes to wallet(), and a non-2xx reply shows the "message" of its error
     * body.
     */
    private void initCallWallet(String userNumber) {

        try {
            retroApi.getWallet(userNumber).enqueue(new Callback<String>() {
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
                            JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                                if (jObjError != null) Toast.makeText(ActivitySPMotor.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
                            Toast.makeText(ActivitySPMotor.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a network failure the dialog is hidden and the exception message is
                    // shown; the wallet text keeps its previous value.
                    t.printStackTrace();
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivitySPMotor.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A "Code" of "200" means "data" holds the balance as text; any other code shows the reply's
     * "message".
     */
    private void wallet(String jsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);

            if (jsonObject.optString("Code").equals("200")) {

                String balance = jsonObject.optString("data");
                System.out.println(balance);
                sendToWallet(balance);
            } else {
                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the raw "data" text, which optString returns as an empty string when the key is
     * missing.
     */
    private void sendToWallet(String balance) {
        System.out.println(balance);
        walletTv.setText(Validations.isValidString(balance) ? balance : "0");
        // Only a balance accepted by isValidString is stored under "sp_wallet". The wallet text
        // shows 0 for any other, so Place Bet can parse it.
        if (Validations.isValidString(balance)) {
            SharedPreferences sp = this.getSharedPreferences("my_app", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            editor.putString("sp_wallet", balance);
            editor.apply();
            editor.commit();
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void initialize() {
        // Level NONE makes the interceptor log nothing; a higher level would print the request and
        // response traffic.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();

        // Lenient mode lets Gson accept JSON that strict parsing rejects whenever it converts
        // request or response objects.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();


        // Retrofit uses the first converter that accepts a type, so the scalars converter comes
        // first. It returns String replies as raw text for the org.json parsing used here, while
        // other types go to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        retroApi = retrofit.create(RetroApi.class);
    }

    /**
     * Closes the screen without placing a bet.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Whitespace-only text counts as empty because of trim().
     */
    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() <= 0;
    }

    /**
     * Handles the Place Bet button. The checks run in order: balance, empty amount, pending flag,
     * game type, amount, number length and total. Each refusal after the flag is set hides the
     * progress dialog, sets the flag back to "no" and shows its reason.
     */
    public void place_bet_triple(View view) {
        String game_type = getGameType();
        // The wallet text is "0" when the server gave no balance, so this parse does not meet an
        // empty string on that path.
        Double wallet = Double.parseDouble(walletTv.getText().toString());
        // ".0" is appended before parsing, for example "50" becomes 50.0; the entered amount is
        // charged four times.
        Double bet_amount = Double.parseDouble(amountEditText.getText().toString() + ".0") * 4.0;

        // A stake equal to the balance is refused too. With 100 in the wallet, an amount of 25
        // (total 100) is refused, while 24 (total 96) goes ahead.
        if (bet_amount >= wallet) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else if(amountEditText.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        }else {
            // The flag is set and the progress dialog shown before the remaining checks, so a
            // second tap during a post does nothing. Each check below that fails puts the flag
            // back to "no".
            if (call == "no") {
                call = "yes";
                viewDialoque.showDialog();
                // getGameType returns null when neither option is checked; the string "NULL" is
                // refused here as well.
                if (Validations.isValidString(game_type) && !game_type.equals("NULL")) {

                    if (!isEmpty(amountEditText)) {
                        // amt is the total charged, four times the entered amount, and matches the
                        // total line.
                        int amt = 4 * Integer.parseInt(amountEditText.getText().toString().trim());
                        // The watcher cuts back or clears any four-digit entry that breaks its
                        // rules, so a full four-digit entry here has already passed them.
                        if (!edt_four_digit_number.getText().toString().equals("") && edt_four_digit_number.getText().toString().length() == 4) {


                            if (Validations.validateEdt(String.valueOf(amt))) {

                                // Null when the spinner has no items, for example when the dates
                                // request failed or returned none.
                                String date = date_sp.getSelectedItem() == null ? null : date_sp.getSelectedItem().toString();
                                String dp_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
                                String bid_name = bid;
                                String game_name = name;


                                Game game = new Game();
                                DataF dataF = new DataF();

                                // total_amt starts at zero and gains amt once, so it equals amt;
                                // it becomes the bid's total.
                                int total_amt = 0;

                                total_amt = amt + total_amt;
                                System.out.println("jodi" + total_amt);
                                String game_digit = edt_four_digit_number.getText().toString().trim();
                                System.out.println("jodi" + game_digit);
                                list_dataG.clear();
                                if (Validations.isValidString(game_digit)) {

                                    if (Validations.validateEdt(String.valueOf(amt))) {

                                        // The entry pairs the four-digit number with the full
                                        // total, for example "1235" and "40" for an amount of 10.
                                        dataF.setGame(game_digit);
                                        dataF.setMoney(String.valueOf(amt));
                                        game.setDataF(dataF);
                                        // The list is a field, emptied above, so a retry sends
                                        // this entry once.
                                        list_dataG.add(game);
                                    } else {
                                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    list_dataG.remove(game);
                                }

                                if (Validations.isValidString(date)) {

                                    System.out.println("amt" + total_amt);
                                    if (Validations.isValidString(String.valueOf(total_amt))) {

                                        UserBid userBid = new UserBid();

                                        // For an amount of 10 on "1235" with Open chosen, the bid
                                        // carries total "40", game type "Open", the selected date,
                                        // the bid extra as bazar name, the name extra as game
                                        // name, and the one Game entry.
                                        userBid.setList_game(this.list_dataG);
                                        userBid.setDp_id(dp_id);
                                        userBid.setApp("playsatta");
                                        userBid.setGame_name(game_name);
                                        userBid.setTotal(String.valueOf(total_amt));
                                        userBid.setBazar_name(bid_name);
                                        userBid.setDate(date);
                                        userBid.setGame_type(game_type);

                                        // The pending flag stays "yes" while the request runs; the
                                        // response handlers decide when it is cleared.
                                        playCall(userBid, view);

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
                            Snackbar.make(view, "Please enter a 4 digit number", Snackbar.LENGTH_LONG).show();
                        }
                    } else {

                        call = "no";
                        viewDialoque.hideDialog();
                        Snackbar.make(view, "Please enter a amount!", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    call = "no";
                    viewDialoque.hideDialog();
                    Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void initSetterTriple(View view) {

        Game game = new Game();
        DataF dataF = new DataF();

        String str1 = zeroTextView.getText().toString().trim();


        if (Validations.isValidString("zeroEditText.getText().toString()", str1)) {

            if (Validations.validateEdt("zeroEditText.getText().toString()")) {

                int zeroGame = Integer.parseInt("zeroEditText.getText().toString()");
                dataF.setGame(str1);
                dataF.setMoney("zeroEditText.getText().toString()");
                game.setDataF(dataF);
                list_dataG.add(game);

            } else {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            list_dataG.remove(game);
        }

        initCom(list_dataG, view);
    }

    /**
     * Sends the given entries as a bid built from the current form values, with the trimmed amount
     * text as the total. If any of the checked values fails isValidString, the flag is reset, the
     * dialog is hidden and a generic error is shown.
     */
    private void initCom(final ArrayList<Game> list_dataG, View view) {

        String dp_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
        String bid_name = bid;
        String date = date_sp.getSelectedItem() == null ? null : date_sp.getSelectedItem().toString();
        String game_name = name;
        String game_type = getGameType();
        String bet_amount = amountEditText.getText().toString().trim();

        if (Validations.isValidString(dp_id, "playsatta", bid_name, date, game_name, bet_amount)) {

            UserBid userBid = new UserBid();

            userBid.setList_game(list_dataG);
            userBid.setDp_id(dp_id);
            userBid.setApp("playsatta");
            userBid.setGame_name(game_name);
            userBid.setTotal(bet_amount);
            userBid.setBazar_name(bid_name);
            userBid.setDate(date);
            userBid.setGame_type(game_type);

            playCall(userBid, view);

        } else {
            call = "no";
            viewDialoque.hideDialog();
            Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the bid. A 2xx reply body is handed to getJson, which decides between the success
     * dialog and a refusal; error replies show the "message" of their JSON error body.
     */
    private void playCall(UserBid userBid, View view) {

        try {
            // The reply is declared as String, so the scalars converter hands back the raw text
            // for getJson to parse.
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
                            // The pending flag is reset here, on a non-2xx answer and on a network
                            // error. On success, showEmptyDialog finishes the activity instead.
                            ActivitySPMotor.this.call = "no";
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
                                if (jObjError != null) Toast.makeText(ActivitySPMotor.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        ActivitySPMotor.this.call = "no";
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivitySPMotor.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    ActivitySPMotor.this.call = "no";
                    viewDialoque.hideDialog();
                    Toast.makeText(ActivitySPMotor.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A "Code" of "200" means the bid was accepted, and its "message" is shown in the closing
     * dialog. Any other code is a refusal: the flag is reset, the dialog hidden, and the list and
     * amount cleared so the user starts over, with the server's message shown as a toast.
     */
    private void getJson(String jsonResponse) {


        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);

            if (jsonObject.optString("Code").equals("200")) {
                String message = jsonObject.optString("message");
                final ArrayList<DataLin> game_list = new ArrayList<>();
                final DataLin game = new DataLin();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject json = jsonArray.getJSONObject(i);
                    String game_status_string = json.getString("id");
                    String game_status_digit = json.getString("game");
                    String game_status_money = json.getString("money");

                    game.setGame(game_status_digit);
                    game.setId(game_status_string);
                    game.setMoney(game_status_money);
                    game_list.add(game);
                    System.out.println(game_list.size());
                }


                // showEmptyDialog hides the progress dialog itself, and its OK button finishes the
                // activity, so the pending flag is not reset on this path.
                showEmptyDialog(message);

            } else {
                call = "no";
                viewDialoque.hideDialog();
                list_dataG.clear();
                // Emptying the amount also clears the total through the amount watcher.
                amountEditText.setText("");
                Toast.makeText(this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showPopUp(String s) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.my_dialogue, null);

        Button btn_close = customView.findViewById(R.id.buttonOk);

        ImageView image_show = customView.findViewById(R.id.image_v_show_pop_up);
        TextView textView_s = customView.findViewById(R.id.success_text_dialogue);
        TextView s_text = customView.findViewById(R.id.text_success_id);
        textView_s.setText("Triple Patti");
        s_text.setVisibility(View.VISIBLE);
        s_text.setText(s);
        btn_close.setVisibility(View.VISIBLE);
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                initClear(s);
            }
        });
    }


    private void initClear(String s) {
        amountEditText.setText("");
        list_dataG.clear();

        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ActivitySPMotor.this, DashBoard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, 300);
    }

    /**
     * The returned strings are sent as the bid's game type. Null when neither option is checked,
     * including after findStudentByName unchecks one that is unavailable for the chosen date.
     */
    private String getGameType() {
        if (openRadioButton.isChecked()) {
            return "Open";
        } else if (closeRadioButton.isChecked()) {
            return "Close";
        }
        return null;
    }


    /**
     * Clears the amount, which empties the total through its watcher, and the pending entries. The
     * four-digit number and its combinations stay as they are.
     */
    public void clear_triple(View view) {
        amountEditText.setText("");
        list_dataG.clear();
    }

    /**
     * Refreshes the balance with the stored user id. Like the first load, it shows the progress
     * dialog and replaces the wallet text.
     */
    public void update(View view) {
        String userNumber = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
        getWallet(userNumber);
    }
}
