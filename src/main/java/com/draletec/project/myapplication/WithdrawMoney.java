/*
 * Lets a signed-in user request a withdrawal from their wallet to a bank account. On creation it
 * reads the user id from the "my_app" preferences and builds one Retrofit client that every
 * request shares. It then asks the server for a block message through ChangeDecimalCallback, which
 * goes on to load the wallet balance into wallets_with, and prefills saved bank details into the
 * form. Typing an 11-character IFSC looks up the bank name. The withdraw handler checks the amount
 * against the displayed balance and a 1000 minimum, then sends one request, guarded by the call
 * flag. When that request returns an HTTP success, the bank details are posted back and the user
 * sees a result dialog or a toast.
 */
package com.draletec.project.myapplication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.pojo.SaveBankData;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
 * Every request is enqueued asynchronously. Retrofit on Android delivers callbacks on the main
 * thread, so the handlers below update views directly and never block the UI.
 */
public class WithdrawMoney extends AppCompatActivity {

    LinearLayout layout_view_upi, layout_view_account_bank;
    TextInputEditText edt_account_holder_name, edt_account_number, edt_ifsc_code, edt_bank_name,
            edt_upi_number, edt_upi_id;
    Spinner spinner_payment_type;
    RadioButton radio_bank_account, radio_upi;
    /**
     * Spinner entries. Index 0 is a prompt entry and the rest are UPI app names, shown in this
     * order.
     */
    List<String> upiStringList = new ArrayList<>();
    /**
     * Request guard that only ever holds the literals "no" or "yes". withdraw sets it to "yes"
     * before sending; a failed, error-status or unreadable answer sets it back to "no", as the
     * error paths of uploadwithdraw and writeWithdraw do. While it reads "yes" the withdraw button
     * sends nothing.
     */
    String call = "no";
    /**
     * Name of the spinner entry selected last. It is compared with upi_view_mode to decide whether
     * the UPI fields get prefilled.
     */
    String upi_mode ="";
    /**
     * These three are filled by viewBankDetails from the saved-details response: the mode from
     * phone_pay_number, the id from google_pay_number and the number from paytm_number. They stay
     * empty until that response arrives.
     */
    String upi_view_mode ="";
    String upi_view_number ="";
    String upi_view_id ="";
    /**
     * Kept as a field so the OK listener created inside showPopup can dismiss this same window.
     */
    PopupWindow popupWindow;
    private RetroApi retroApi;
    private ProgressDialog progress;
    /**
     * Shows the wallet balance. withdraw parses this text back with Integer.parseInt, so it must
     * hold a whole number such as "1500".
     */
    TextView wallets_with;
    /**
     * linearLayout1 and parentLO are bound to the same co_ordinator_with view. The first anchors
     * the popup and the second anchors the snackbars.
     */
    CoordinatorLayout linearLayout1;
    String enh, encodedImage;
    Bitmap bitmap;
    ImageView imageView;

    TextInputEditText amount_edt_text;
    private CoordinatorLayout parentLO;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Assumes the activity theme provides a support action bar.
        getSupportActionBar().hide();
        layout_view_upi = findViewById(R.id.layout_view_upi);
        layout_view_account_bank = findViewById(R.id.layout_view_account_bank);
        edt_account_holder_name = findViewById(R.id.edt_account_holder_name);
        edt_account_number = findViewById(R.id.edt_account_number);
        edt_ifsc_code = findViewById(R.id.edt_ifsc_code);
        edt_bank_name = findViewById(R.id.edt_bank_name);
        edt_upi_number = findViewById(R.id.edt_upi_number);
        edt_upi_id = findViewById(R.id.edt_upi_id);
        spinner_payment_type = findViewById(R.id.spinner_payment_type);
        radio_bank_account = findViewById(R.id.radio_bank_account);
        radio_upi = findViewById(R.id.radio_upi);

        upiStringList.add("SELECT UPI");
        upiStringList.add("GOOGLE PAY");
        upiStringList.add("PHONE PAY");
        upiStringList.add("PAYTM");
        upiStringList.add("BHIM");

        parentLO = findViewById(R.id.co_ordinator_with);
        // dp_id is null when no "sp_emp_id" has been stored, and it is passed on to
        // viewBankDetails unchanged.
        SharedPreferences sp = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String dp_id = sp.getString("sp_emp_id", null);
        String emp_name = sp.getString("sp_emp_name", null);

        amount_edt_text = findViewById(R.id.edit_amount_edt_withdraw);
        wallets_with = findViewById(R.id.wallet_text_v_withdraw);

        linearLayout1 = findViewById(R.id.co_ordinator_with);
        layout_view_upi = findViewById(R.id.layout_view_upi);
        // the calls carry bank account details, so nothing of them is logged
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new
                OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
        // Lenient Gson accepts loosely formed JSON. The scalars converter is registered first, so
        // endpoints declared as Call<String> receive the raw body text, while typed endpoints such
        // as Call<SaveBankData> fall through to Gson.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build().create(RetroApi.class);
        progress = new ProgressDialog(this);
        progress.setMessage(" ");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Must run after retroApi is built. The balance only appears once this response arrives:
        // its callback calls getWallets, which shows "0" and then requests the real value.
        ChangeDecimal();

        // Runs in parallel with the block check, because both requests are asynchronous and
        // neither depends on the other.
        viewBankDetails(dp_id);
        ArrayAdapter aa = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, upiStringList);
        aa.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner_payment_type.setAdapter(aa);

        // Each listener acts only when its own button becomes checked and ignores the unchecked
        // event. The newly checked button therefore sets both layouts, and exactly one layout
        // stays visible.
        radio_upi.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout_view_upi.setVisibility(View.VISIBLE);
                    layout_view_account_bank.setVisibility(View.GONE);
                }
            }
        });
        radio_bank_account.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout_view_upi.setVisibility(View.GONE);
                    layout_view_account_bank.setVisibility(View.VISIBLE);
                }
            }
        });

        // Android normally reports the initial selection once the spinner is laid out, so upi_mode
        // starts as the prompt entry. The UPI fields are prefilled only when the chosen name
        // exactly equals upi_view_mode. While upi_view_mode is still "", no entry matches.
        spinner_payment_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner_payment_type.setSelection(position);
                upi_mode = parent.getItemAtPosition(position).toString();
                if(upi_view_mode.equals(upi_mode)){
                    edt_upi_id.setText(upi_view_id);
                    edt_upi_number.setText(upi_view_number);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Fires on every change to the field, including the setText call in viewBankDetails, so a
        // saved 11-character IFSC also triggers a lookup. For example, typing "ABCD0123456" calls
        // the lookup on the 11th character. A 12th character makes the length 12, so no further
        // call is made.
        edt_ifsc_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An IFSC code is 11 characters long
                if (s.toString().length() == 11) {
                    automaticBankNameCall();

                }
            }

            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Reads the id from preferences again instead of taking a parameter, so a null id is still
     * sent. The callback keeps this activity and the id so it can show a block dialog and then
     * load the wallet.
     */
    public void ChangeDecimal() {
        SharedPreferences sp2 = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String dp_id2 = sp2.getString("sp_emp_id", null);
        retroApi.ChangeDecimal( dp_id2).enqueue(new ChangeDecimalCallback(this, dp_id2));
    }

    /**
     * Package-private so ChangeDecimalCallback can call it. The display is reset to "0" first, so
     * withdraw always has a number to parse. If the id fails validation or the request fails, the
     * balance stays 0, and every amount of 1000 or more fails the balance check.
     */
    final void getWallets(String dp_id) {
        wallets_with.setText("0");
        if (Validations.isValidString(dp_id)) {
            try {
                initCallWallet(dp_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initialize() {

    }


    private void initComponent() {
        ChangeDecimal();
    }

    /**
     * Reached from writeWithdraw when the server returns Code 200. The popup is full width,
     * centred on linearLayout1, and always shows a fixed title. The server message is not shown in
     * the popup; it is handed to initClears and shown as a toast once OK is tapped.
     */
    private void showPopup(String response) {
        //We need to get the instance of the LayoutInflater, use the context of this activity
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Inflate the view from a predefined XML layout
        View layout = inflater.inflate(R.layout.my_dialoguewith,
                null);
        Button buttonOk = layout.findViewById(R.id.buttonOk);
        TextView text = layout.findViewById(R.id.success_text_dialogue);
        text.setText("WithDraw Request");
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // display the popup in the center
        popupWindow.showAtLocation(linearLayout1, Gravity.CENTER, 0, 0);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                initClears(response);
            }
        });
    }

    /**
     * Clears the amount field to a single space and shows the response as a toast. After 300 ms it
     * opens WalletsReport and finishes this activity, so Back does not return to the completed
     * form. The no-argument Handler posts to the current thread's looper, which here is the main
     * thread.
     */
    private void initClears(String response) {
        amount_edt_text.setText(" ");
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(WithdrawMoney.this, WalletsReport.class);
                startActivity(intent);
                finish();
            }
        }, 300);
    }
    /**
     * Fetches the balance as raw text and passes a successful body to wallet() for parsing. Error
     * paths try to read a "message" field from the error body and show it as a toast. Every parse
     * or IO failure is caught and only printed.
     */
    private void initCallWallet(String dp_id) {
        try {
            Call<String> call = retroApi.getWallet(dp_id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);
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
                                if (jObjError != null) Toast.makeText(WithdrawMoney.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        try {
                            System.out.println("dsegfff");
                            // For non-2xx responses, the server's error JSON is expected to carry
                            // "message". A missing body or field ends in the catch block, which
                            // only prints the error.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(WithdrawMoney.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
     * Posts the account holder, account number and IFSC. Both callbacks are empty, so the outcome
     * never affects the withdraw flow or the UI.
     */
    private void savebankaccountdata(String dp_id, String accountnames, String bankacc, String ifscnumb) {
        try {
            Call<String> call = retroApi.addBankDetails(dp_id,
                    accountnames,
                    bankacc,
                    ifscnumb
            );
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * optString returns "200" whether the server sends Code as the number 200 or the string "200",
     * so both forms match. For example, {"Code":200,"data":"1500"} leads to sendToWallet("1500").
     * Any other code shows the server message as a toast, or an empty toast when "message" is
     * missing.
     */
    private void wallet(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.optString("Code").equals("200")) {
                String balance = obj.optString("data");
                System.out.println(balance);
                sendToWallet(balance);
            } else {
                Toast.makeText(WithdrawMoney.this, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the balance under "sp_wallet" in the shared preferences and shows it on screen. apply
     * queues an asynchronous write, and the commit after it writes synchronously on the calling
     * thread.
     */
    private void sendToWallet(String wal) {
        System.out.println(wal);
        if (Validations.isValidString(wal)) {
            SharedPreferences sp5 = getSharedPreferences("my_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor spe = sp5.edit();
            spe.putString("sp_wallet", wal);
            spe.apply();
            spe.commit();
            wallets_with.setText(wal);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * Clears only the amount. The bank and UPI fields keep their contents.
     */
    public void cancel(View view) {
        reset();
    }

    private void reset() {
        amount_edt_text.setText("");
    }

    /**
     * Checks run in this order: account and IFSC validation, amount present, amount not above the
     * balance, amount at least 1000, call flag, bank radio checked, no empty bank field, then
     * validation again. For example, with a balance of 1500, an amount of 1200 passes, 2000 fails
     * the balance check, and 800 fails the minimum.
     */
    public void withdraw(View view) {
        SharedPreferences sp = getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String dp_id = sp.getString("sp_emp_id", null);
        String dp_id_contact = sp.getString("sp_emp_contact", null);

        // Parsed before any validation runs. parseInt accepts only whole-number text, so "1500"
        // works and a balance such as "1500.50" does not parse.
        int bal = Integer.parseInt(wallets_with.getText().toString());
        String amount = amount_edt_text.getText().toString().trim();

        if (isValidate()) {
            if (Validations.isValidString(amount)) {
                int do_amount = Integer.parseInt(amount);
                if (do_amount <= bal) {
                    //AMOUNNT >= 1000
                    if (do_amount >= 1000) {
                        String desc = "Withdraw";
                        if (Validations.isValidString(desc)) {
                            try {
                                // Comparing references works here because call is only ever
                                // assigned string literals, which Java interns.
                                if (call == "no") {
                                    // Only the bank-account path sends a request. With the UPI
                                    // radio checked, or neither radio checked, the user is asked
                                    // to select a withdraw mode instead.
                                    if (radio_bank_account.isChecked()) {
                                        String acc_holder = edt_account_holder_name.getText().toString();
                                        String acc_num = edt_account_number.getText().toString();
                                        String ifs_code = edt_ifsc_code.getText().toString();
                                        String bank_name = edt_bank_name.getText().toString();

                                        // Empty fields are checked in on-screen order. The first
                                        // empty field shows its toast and stops the flow, and the
                                        // account and IFSC formats are then validated once more
                                        // before sending.
                                        if (acc_holder.equals("")) {
                                            Toast.makeText(this, "Enter Account Holder Name", Toast.LENGTH_LONG).show();
                                        }
                                         else if (acc_num.equals("")) {
                                            Toast.makeText(this, "Enter Account Number ", Toast.LENGTH_LONG).show();
                                        }
                                        else if (ifs_code.equals("")) {
                                            Toast.makeText(this, "Enter IFSC CODE ", Toast.LENGTH_LONG).show();
                                        }
                                         else if (bank_name.equals("")) {
                                            Toast.makeText(this, "Enter Bank name ", Toast.LENGTH_LONG).show();
                                        }
                                    else if(isValidate()) {
                                    // Set before the request is enqueued, so a second tap while
                                    // the request is in flight is ignored. An error status, an
                                    // unreadable body or a failure resets the flag to "no".
                                    call="yes";
                                        try {
                                            // The payment type is always sent as the literal
                                            // "bank_type", and the amount is sent as its decimal
                                            // string, for example "1200".
                                            retroApi.sendWithdrawYar(
                                                acc_holder,
                                                acc_num,
                                                ifs_code,
                                                "bank_type",
                                                String.valueOf(do_amount),
                                                dp_id

                                            ).enqueue(new Callback<String>() {
                                                @Override
                                                public void onResponse(Call<String> call, Response<String> response) {
                                                    if (response.isSuccessful()) {
                                                        try {
                                                            // Runs on every HTTP success before the body's Code
                                                            // is read, so the bank details are posted even when
                                                            // Code is not 200.
                                                            savebankaccountdata(dp_id, acc_holder, acc_num, ifs_code);
                                                            JSONObject jsonRootObject = new JSONObject(String.valueOf(response.body()));
                                                            // getInt accepts either the number 200 or the string
                                                            // "200". A missing or non-numeric Code throws
                                                            // JSONException, which is printed and frees the
                                                            // button; the user then sees nothing.
                                                            int status_code = jsonRootObject.getInt("Code");
                                                            if(status_code==200){
                                                                // Okay hands the message to initClears, which opens
                                                                // WalletsReport and finishes this screen.
                                                                new MaterialAlertDialogBuilder(WithdrawMoney.this)
                                                                                .setCancelable(true)
                                                                                .setTitle("Payment Result " + do_amount + " INR")
                                                                                .setIcon(getResources().getDrawable(R.drawable.ic_success))
                                                                                .setMessage("Payment processing...")
                                                                                .setPositiveButton("Okay", (dialogInterface, i) -> initClears(jsonRootObject.optString("message")))
                                                                                .create().show();

                                                            }else {
                                                            // Any Code other than 200 shows this toast and
                                                            // closes the screen.
                                                            Toast.makeText(WithdrawMoney.this, "Deposit faild. error code 1", Toast.LENGTH_SHORT).show();
                                                            finish();
                                                            }

                                                            } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            WithdrawMoney.this.call = "no";
                                                        }
                                                    } else {
                                                        WithdrawMoney.this.call = "no";
                                                    }
                                                }
                                                    // Network failures reset the call flag, so the
                                                    // button works again.
                                                    @Override
                                                    public void onFailure(Call<String> call, Throwable t) {
                                                        t.printStackTrace();
                                                        WithdrawMoney.this.call = "no";
                                                        Toast.makeText(WithdrawMoney.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                });

                                            } catch(Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        Toast.makeText(this, "Please select Withdraw Mode", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            snack("DESCRIPTION NOT FOUND!");
                        }
                    } else {
                        snack("AMOUNT SHOULD BE GREATER OR EQUAL TO 1000!");
                    }
                } else {
                    snack("AMOUNT SHOULD BE LESS OR EQUAL TO WALLET BALANCE FOR WITHDRAW!");
                }
            } else {
                snack("AMOUNT SHOULD NOT BE 0 FOR WITHDRAW!");
            }
        }
    }

    /**
     * Sends the full set of bank and wallet-number fields, and Gson maps the reply to
     * SaveBankData. When the code is "200", the stored values are taken from getDataBank and
     * written to the shared preferences under the "sp_acc_holder", "sp_acc_number", "sp_ifsc",
     * "sp_bank_d", "sp_phone_pay", "sp_paytm" and "sp_google_pay" keys.
     */
    private void initSaveBank(String dpid, String edt_account_holder_name_text, String edt_account_number_text,
                              String edt_ifsc_code_text, String edt_bank_name_text, String edt_phone_number_text, String edt_paytm_text, String edt_google_pay_text,
                              String edt_airtelmoney_text) {

        try {
            Call<SaveBankData> call = retroApi.saveBankDetails(
                    dpid,
                    edt_account_holder_name_text,
                    edt_account_number_text,
                    edt_ifsc_code_text,
                    edt_bank_name_text,
                    edt_phone_number_text,
                    edt_paytm_text,
                    edt_google_pay_text,
                    edt_airtelmoney_text
            );
            call.enqueue(new Callback<SaveBankData>() {
                @Override
                public void onResponse(Call<SaveBankData> call, Response<SaveBankData> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        SaveBankData msg = response.body();
                        System.out.println(msg.getCode());
                        Toast.makeText(WithdrawMoney.this, msg.getMessage(), Toast.LENGTH_SHORT).show();
                        // Code is compared as a string, so the mapped SaveBankData code must be
                        // the text "200".
                        if (msg.getCode().equals("200")) {
                            String dp_id = dpid;
                            String account_hold = msg.getDataBank().getAcc_holder_names();
                            String acc_nume = msg.getDataBank().getAcc_numbers();
                            String airtel_mon = msg.getDataBank().getAirtel_moneys();
                            String ifs_code = msg.getDataBank().getIfsc();
                            String bank_de = msg.getDataBank().getBank_names();
                            String phone_pay = msg.getDataBank().getPhone_pays();
                            String paytm_nubm = msg.getDataBank().getPaytm_numbers();
                            String google_pay = msg.getDataBank().getGoogle_pays();
                            System.out.println("dp_id1" + dp_id);
                            SharedPreferences sp5 = getSharedPreferences("my_app", Context.MODE_PRIVATE);
                            SharedPreferences.Editor spe = sp5.edit();
                            spe.putString("sp_acc_holder", account_hold);
                            spe.putString("sp_acc_number", acc_nume);
                            spe.putString("sp_ifsc", ifs_code);
                            spe.putString("sp_bank_d", bank_de);
                            spe.putString("sp_phone_pay", phone_pay);
                            spe.putString("sp_paytm", paytm_nubm);
                            spe.putString("sp_google_pay", google_pay);
                            spe.apply();
                            spe.commit();
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(WithdrawMoney.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(WithdrawMoney.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SaveBankData> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a body shaped like {"Code":"200","data":[{...}]}. Each entry overwrites the form, so
     * when there are several entries the last one wins. An empty array leaves the bank fields
     * empty and editable. The filled fields are disabled, so saved details cannot be edited on
     * this screen.
     */
    private void viewBankDetails(String dpId) {
        try {
            Call<String> call = retroApi.bankDetailsView(dpId);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();
                            try {
                                JSONObject obj = new JSONObject(jsonResponse);
                                // optString makes a numeric Code 200 match as well. getJSONArray
                                // throws if "data" is missing, which lands in the catch and leaves
                                // the form untouched.
                                if (obj.optString("Code").equals("200")) {
                                    JSONArray Jarray = obj.getJSONArray("data");
                                    for (int i = 0; i < Jarray.length(); i++) {
                                        JSONObject object = Jarray.getJSONObject(i);
                                        String dp = object.optString("dp_id");
                                        String banknamedata = object.optString("bank_name");
                                        String acchlodername_data = object.optString("account_holder_name");
                                        String accnumberdata = object.optString("account_number");
                                        String ifsccodeanumberdata = object.optString("ifsc_code");
                                        String aitelmoneydata = object.optString("airtail_money_number");
                                        String phonepaydata = object.optString("phone_pay_number");
                                        String paytm = object.optString("paytm_number");
                                        String goodpaay = object.optString("google_pay_number");
                                        edt_account_holder_name.setText(acchlodername_data);
                                        edt_account_number.setText(accnumberdata);
                                        // Setting an 11-character IFSC here fires the IFSC
                                        // watcher, which then looks up the bank name and
                                        // overwrites edt_bank_name.
                                        edt_ifsc_code.setText(ifsccodeanumberdata);
                                        edt_bank_name.setText(banknamedata);

                                        edt_account_holder_name.setEnabled(false);
                                        edt_account_number.setEnabled(false);
                                        edt_ifsc_code.setEnabled(false);
                                        edt_bank_name.setEnabled(false);

                                        // Only cached here. The spinner listener copies these
                                        // values into the UPI fields when the user selects a
                                        // matching entry.
                                        upi_view_mode = phonepaydata;
                                        upi_view_id = goodpaay;
                                        upi_view_number = paytm;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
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
                                if (jObjError != null) Toast.makeText(WithdrawMoney.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(WithdrawMoney.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
     * Sends a withdrawal with an explicit payment mode and description. A successful body goes to
     * writeWithdraw, which shows the popup when Code is 200. Every error path here dismisses the
     * progress dialog and resets call to "no" so the user can retry.
     */
    private void uploadwithdraw(String emp_id, String edt_account_holder_name_text, String bnknumbertext,
                                String bankifsccode, String bank_name_text, String paymentMode, String desc) {
        try {
            Call<String> call = retroApi.getWithDraw(
                    emp_id,
                    edt_account_holder_name_text,
                    bnknumbertext,
                    bankifsccode,
                    bank_name_text,
                    paymentMode,
                    desc
            );
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();
                            try {
                                writeWithdraw(jsonResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            progress.dismiss();
                            WithdrawMoney.this.call = "no";
                            if (response.errorBody() != null) try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(WithdrawMoney.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        progress.dismiss();
                        WithdrawMoney.this.call = "no";
                        progress.dismiss();
                        try {
                            progress.dismiss();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(WithdrawMoney.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    progress.dismiss();
                    WithdrawMoney.this.call = "no";
                    Toast.makeText(WithdrawMoney.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress.dismiss();
            call = "no";
        }
    }

    /**
     * Code 200 shows the popup and a toast, then dismisses the progress dialog. Any other code
     * resets the call flag so the withdraw button works again, and shows the server message.
     */
    private void writeWithdraw(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.optString("Code").equals("200")) {
                showPopup(obj.optString("message"));
                Toast.makeText(WithdrawMoney.this, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
                progress.dismiss();
            } else {
                call = "no";
                progress.dismiss();
                Toast.makeText(WithdrawMoney.this, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a top-aligned snackbar over a translucent dark background. The cast to
     * CoordinatorLayout.LayoutParams relies on parentLO being a CoordinatorLayout, which
     * Snackbar.make then uses as the parent of its view.
     */
    private void snack(String msg) {
        Snackbar snackbar = Snackbar.make(parentLO, msg, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        snackbar.setActionTextColor(Color.parseColor("#ffffff"));
        view.setBackgroundColor(Color.parseColor("#aa000000"));
        view.bringToFront();
        view.animate();
        snackbar.show();
    }

    public void update(View view) {
        initComponent();
    }


    /**
     * Returns true only when both validators accept. For example, a valid account number with an
     * invalid IFSC returns false at the IFSC check after the account check has already run. An
     * invalid account number with a valid IFSC returns bankAc, which is false.
     */
    boolean isValidate() {
        // Both checks run so that each field shows its own error
        boolean bankAc = Validations.isBankAc(edt_account_number, true, "Please enter valid bank account number");
        if (!Validations.isIFSC(edt_ifsc_code, true, "Please enter valid IFSC code")) {
            return false;
        }
        return bankAc;
    }

    /**
     * The IFSC is validated again before the request, so a malformed 11-character code never
     * reaches the server. The response's "data" array is scanned, and each non-empty "bankname"
     * fills and locks the bank field, with the last one winning. A missing "bankname" key throws,
     * is only printed, and leaves the field editable.
     */
    private void automaticBankNameCall() {
        try {
            if (!Validations.isIFSC(edt_ifsc_code, true, "Please enter valid IFSC code")) {
                return;
            }
            String ifscCode = edt_ifsc_code.getText().toString().trim();
            Call<String> call = retroApi.automaticBankName(ifscCode);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            try {
                                JSONObject root = new JSONObject(response.body());
                                JSONArray JA = root.getJSONArray("data");
                                for (int i = 0; i < JA.length(); i++) {
                                    JSONObject object = JA.getJSONObject(i);
                                    String bankName = object.getString("bankname");
                                    if (!bankName.equals("")) {
                                        edt_bank_name.setText(bankName);
                                        edt_bank_name.setEnabled(false);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (response.errorBody() != null) try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(WithdrawMoney.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(WithdrawMoney.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
}
