/*
 * Shows a user's bank and payment-app details in a form that the user can lock, unlock and save to
 * the server. On creation it fills the fields from values cached in the "my_app" preferences and
 * locks them. It then asks the server for the record of the "sp_emp_id" user: SetData parses the
 * reply, and sendToRequest either fills and locks the form or, when no record arrives, unlocks it
 * for a first entry. Saving goes through initSaveBank, which on success writes the returned values
 * back to the preference keys that initComponent reads. initialize must build retroApi before
 * either call.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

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
 * View fields are assigned only in onCreateView and initComponent, so no method that touches them
 * may run before the layout is inflated.
 */
public class BanksDetails extends Fragment {
    private CoordinatorLayout parentLO;
    private RetroApi retroApi;
    private TextInputEditText bank_name_ed,ifsc_code_ed,acc_holder_name_ed,acc_number_ed,phone_pay_ed,airtel_money_ed,paytm_number_ed,google_pay_ed;
    private Button save_bank_details;
    /**
     * Toggle state for the edit label: 0 means the fields are locked, 1 means the label unlocked
     * them. Only the label's listener changes it, and as an int field it starts at 0.
     */
    int countM;
    private TextView editTextView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain every id that initComponent looks up, or findViewById returns
        // null and the later setText calls fail.
        View view=inflater.inflate(R.layout.banks_details,container,false);
        parentLO=view.findViewById(R.id.co_ordinator_lay_bank);

        initComponent(view);
        // When no "sp_emp_id" has been stored, user_id is null, and that null is passed both to
        // the fetch and to the save check below.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String user_id = sharedPreferences.getString("sp_emp_id", null);
        // Must come before getData, which calls retroApi.getBankD and would dereference a null
        // field otherwise.
        initialize();
        editTextView.setTextColor(Color.parseColor("#f90606"));
        // Asynchronous: the cached values set by initComponent stay visible until the server's
        // reply replaces them.
        getData(user_id);
        save_bank_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is read and trimmed only at click time, so whatever the user typed while
                // the form was unlocked is what gets sent.
                String bank_name=bank_name_ed.getText().toString().trim();
                String ifsc=ifsc_code_ed.getText().toString().trim();
                String acc_holder_name=acc_holder_name_ed.getText().toString().trim();
                String acc_number=acc_number_ed.getText().toString().trim();
                String phone_pay_number=phone_pay_ed.getText().toString().trim();
                String paytm_number=paytm_number_ed.getText().toString().trim();
                String google_pay=google_pay_ed.getText().toString().trim();
                // Only the user id, bank name, holder name, account number and IFSC go to the
                // check, so the three payment-app numbers may be empty and are still sent.
                if (Validations.isValidString(user_id,bank_name,acc_holder_name,acc_number,ifsc)){
                    initSaveBank(user_id, bank_name, acc_holder_name, acc_number, ifsc,"hfgh",phone_pay_number,paytm_number,google_pay);
                } else {
                    // Shown through snack, which pins the message to the top of the coordinator
                    // layout.
                    snack("FIELD SHOULD NOT BE EMPTY!");
                }
            }
        });
        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap from the locked state unlocks every field and shows the save
                // button. The next tap locks them again and resets the counter, so taps alternate
                // between the two states.
                if (countM == 0) {
                    countM = countM + 1;
                    bank_name_ed.setEnabled(true);
                    ifsc_code_ed.setEnabled(true);
                    bank_name_ed.setEnabled(true);
                    acc_holder_name_ed.setEnabled(true);
                    paytm_number_ed.setEnabled(true);
                    google_pay_ed.setEnabled(true);
                    bank_name_ed.setEnabled(true);
                    acc_number_ed.setEnabled(true);
                    bank_name_ed.setEnabled(true);
                    phone_pay_ed.setEnabled(true);
                    // The label's colour marks the state: the #00FF00 colour while editing, the
                    // #f90606 colour while locked.
                    editTextView.setTextColor(Color.parseColor("#00FF00"));
                    // The save button is visible only while the fields are editable, so a save can
                    // start only from the unlocked state.
                    save_bank_details.setVisibility(View.VISIBLE);
                } else {
                    bank_name_ed.setEnabled(false);
                    ifsc_code_ed.setEnabled(false);
                    bank_name_ed.setEnabled(false);
                    acc_holder_name_ed.setEnabled(false);
                    paytm_number_ed.setEnabled(false);
                    google_pay_ed.setEnabled(false);
                    bank_name_ed.setEnabled(false);
                    acc_number_ed.setEnabled(false);
                    bank_name_ed.setEnabled(false);
                    phone_pay_ed.setEnabled(false);
                    countM = 0;
                    editTextView.setTextColor(Color.parseColor("#f90606"));
                    save_bank_details.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    /**
     * Fetches the user's stored record as a raw String, because the scalars converter added in
     * initialize handles Call<String>. Retrofit on Android delivers the callback on the main
     * thread, so SetData and sendToRequest can touch the views directly.
     */
    private void getData(String user_id) {
        try {
            Call<String> call=retroApi.getBankD(user_id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                        // A 2xx reply with a body goes to SetData. Any exception thrown while
                        // parsing or filling the form is only printed, and the form keeps the
                        // cached values.
                        if (response.isSuccessful()){
                                if (response.body()!=null){
                                    Log.i("onSuccess", "Received bank details response");
                                    String jsonresponse = response.body();
                                    try {
                                        SetData(jsonresponse);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    // A 2xx reply with no body: this branch tries to read a JSON
                                    // "message" from the error body and shows it only when that
                                    // parse succeeded.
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
                                        if (jObjError != null) Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Log.i("onEmptyResponse", "Returned empty response");
                                }
                        }
                        else
                        {
                            try {
                                System.out.println("dsegfff");
                                JSONObject jObjError = null;

                                // For a non-2xx reply the error body is parsed as JSON and its
                                // "message" is toasted. A non-JSON body or a missing key lands in
                                // the catch and is only printed.
                                jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network or conversion failure is only logged, so the form stays as
                    // initComponent left it.
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Turns the JSON reply into SaveBankData records and hands them to sendToRequest. The list
     * stays empty unless "Code" is "200", and an empty list unlocks the form for a first entry.
     */
    private void SetData(String jsonresponse) {

        try {
            JSONObject obj = new JSONObject(jsonresponse);
            ArrayList<SaveBankData> arrayList = new ArrayList<>();
            // optString turns a numeric code into text, so both {"Code":"200"} and {"Code":200}
            // match here.
            if (obj.optString("Code").equals("200")) {

                JSONArray data = obj.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {
                    SaveBankData grocery = new SaveBankData();
                    JSONObject finalObject = data.getJSONObject(i);
                    // The record's "dp_id" is stored in the user id field of SaveBankData.
                    grocery.setUser_id(finalObject.optString("dp_id"));
                    grocery.setBank_names(finalObject.optString("bank_name"));
                    grocery.setAcc_holder_names(finalObject.optString("account_holder_name"));
                    grocery.setAcc_numbers(finalObject.optString("account_number"));
                    // Unlike the optString reads, getString throws when a key is absent. A record
                    // lacking "ifsc_code" or any of the three payment keys aborts the whole parse
                    // before sendToRequest, leaving the form untouched.
                    grocery.setIfsc(finalObject.getString("ifsc_code"));
                    grocery.setAirtel_moneys(finalObject.optString("airtail_money_number"));
                    grocery.setPhone_pays(finalObject.getString("phone_pay_number"));
                    grocery.setPaytm_numbers(finalObject.getString("paytm_number"));
                    grocery.setGoogle_pays(finalObject.getString("google_pay_number"));
                    arrayList.add(grocery);
                    System.out.println(arrayList.size());
                }

            }
            else {
                // When the code is not "200", the server's message is toasted and the empty list
                // below makes sendToRequest unlock the form.
                Toast.makeText(getActivity(),obj.optString("message"),  Toast.LENGTH_SHORT).show();
            }
            // Runs in both branches, so the form's state always follows the parse result unless a
            // JSONException was thrown.
            sendToRequest(arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * With records, each one overwrites the same fields, so the last record wins. If two records
     * arrive, the form shows the second, locked, with the hidden button renamed "Update Bank
     * Details".
     */
    private void sendToRequest(ArrayList<SaveBankData> arrayList) {
        if (arrayList.size()>0) {
            for (int i = 0; i < arrayList.size(); i++) {
                String acc_holder_names = arrayList.get(i).getAcc_holder_names();
                String acc_numbers = arrayList.get(i).getAcc_numbers();
                String ifsc = arrayList.get(i).getIfsc();
                String airtel_moneys = arrayList.get(i).getAirtel_moneys();
                String phone_pays = arrayList.get(i).getPhone_pays();
                String bank_names = arrayList.get(i).getBank_names();
                String paytm_numbers=arrayList.get(i).getPaytm_numbers();
                String google_pays=arrayList.get(i).getGoogle_pays();
                initSetComponent(acc_holder_names, acc_numbers, airtel_moneys, ifsc, bank_names, phone_pays,paytm_numbers,google_pays);
                // The fields are locked and the button hidden on every pass, but countM is left
                // alone, so the next tap on the edit label takes its unlock branch.
                bank_name_ed.setEnabled(false);
                ifsc_code_ed.setEnabled(false);
                bank_name_ed.setEnabled(false);
                acc_holder_name_ed.setEnabled(false);
                paytm_number_ed.setEnabled(false);
                google_pay_ed.setEnabled(false);
                bank_name_ed.setEnabled(false);
                acc_number_ed.setEnabled(false);
                bank_name_ed.setEnabled(false);
                phone_pay_ed.setEnabled(false);
                editTextView.setTextColor(Color.parseColor("#f90606"));
                save_bank_details.setVisibility(View.GONE);
                // The button stays hidden until the edit label unlocks the form, and it then reads
                // as an update rather than a first save.
                save_bank_details.setText("Update Bank Details");
            }
        }else {
            // No stored record: the form opens editable with a visible "Save Bank Details" button.
            // countM stays 0, so the first tap on the edit label still takes its unlock branch.
            bank_name_ed.setEnabled(true);
            ifsc_code_ed.setEnabled(true);
            bank_name_ed.setEnabled(true);
            acc_holder_name_ed.setEnabled(true);
            paytm_number_ed.setEnabled(true);
            google_pay_ed.setEnabled(true);
            bank_name_ed.setEnabled(true);
            acc_number_ed.setEnabled(true);
            bank_name_ed.setEnabled(true);
            phone_pay_ed.setEnabled(true);
            editTextView.setTextColor(Color.parseColor("#00FF00"));
            save_bank_details.setVisibility(View.VISIBLE);
            save_bank_details.setText("Save Bank Details");
        }
    }

    /**
     * Builds the Retrofit client used by both calls. Converters are tried in the order they were
     * added: scalars handles the String reply of getBankD, and Gson handles the SaveBankData reply
     * of saveBankDetails.
     */
    private void initialize() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, not headers or bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor).build();

        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();

        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient).build().create(RetroApi.class);
    }
    /**
     * Posts the nine values asynchronously. On a "200" code it caches the values the server
     * returns and shows them in the form; otherwise it tries to show a "message" from the error
     * body.
     */
    private void initSaveBank(String user_id,String bank_name,String acc_holder_name,String acc_number,String ifsc,String airt_number,String phone_pay_number,String paytm_numbers,String google_pay) {
        try {
            Call<SaveBankData>call=retroApi.saveBankDetails(user_id, bank_name, acc_holder_name, acc_number, ifsc,airt_number,phone_pay_number,paytm_numbers,google_pay);
            call.enqueue(new Callback<SaveBankData>() {
                @Override
                public void onResponse(Call<SaveBankData> call, Response<SaveBankData> response) {
                    // the page was left before the answer came: there is no screen to show it on
                    if (getActivity() == null) return;
                    // Both a 2xx status and a parsed body are needed before any field of
                    // saveBankData is read.
                    if (response.isSuccessful() && response.body() != null){
                        SaveBankData saveBankData=response.body();
                        System.out.println(saveBankData.getCode());
                        // The server's message is shown before the code is checked, so it appears
                        // for both success and failure codes.
                        Toast.makeText(getActivity(),saveBankData.getMessage(),Toast.LENGTH_SHORT).show();
                           // The code is compared as text, so only the exact string "200" counts
                           // as success.
                           if (saveBankData.getCode().equals("200")){
                               // After the first successful save, the button offers updates
                               // instead.
                               save_bank_details.setText("Update Bank Details");
                               String acc_holder_names=saveBankData.getDataBank().getAcc_holder_names();
                               String acc_num=saveBankData.getDataBank().getAcc_numbers();
                               String airtel=saveBankData.getDataBank().getAirtel_moneys();
                               String ifsc=saveBankData.getDataBank().getIfsc();
                               String bank_name=saveBankData.getDataBank().getBank_names();
                               String phone_pay=saveBankData.getDataBank().getPhone_pays();
                               String paytm_number=saveBankData.getDataBank().getPaytm_numbers();
                               String google_pays=saveBankData.getDataBank().getGoogle_pays();
                               System.out.println("dp_id1"+user_id);
                               // These keys are the ones initComponent reads, so the next time the
                               // view is created the form starts from these values before the
                               // fetch returns.
                               SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE);
                               SharedPreferences.Editor myEdit = sharedPreferences2.edit();
                               // cache the saved bank details for the next launch
                               myEdit.putString("sp_acc_holder", acc_holder_names);
                               myEdit.putString("sp_acc_number", acc_num);
                               myEdit.putString("sp_ifsc", ifsc);
                               myEdit.putString("sp_bank_d", bank_name);
                               myEdit.putString("sp_phone_pay", phone_pay);
                               myEdit.putString("sp_paytm", paytm_number);
                               myEdit.putString("sp_google_pay", google_pays);
                               myEdit.apply();
                               myEdit.commit();
                               // Refills the form with the values the server returned rather than
                               // the typed ones.
                               initSetComponent(acc_holder_names,acc_num,airtel,ifsc,bank_name,phone_pay,paytm_number,google_pays);

                           }else {
                               try {
                                // A non-"200" code inside a 2xx reply: this tries the error body
                                // for a message, and any exception is only printed.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getActivity(),jObjError.getString("message"),Toast.LENGTH_LONG).show(); } catch (Exception e) {
                                e.printStackTrace();
                            }
                           }
                    }else {
                        try {
                            // HTTP error status or empty body: the JSON "message" in the error
                            // body is shown when it parses, and failures are only printed.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(),jObjError.getString("message"),Toast.LENGTH_LONG).show(); } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SaveBankData> call, Throwable t) {
                    // Network failure is only logged; the form and the cache are left unchanged.
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Writes the seven text fields only. It does not touch the enabled state, so each caller sets
     * the lock itself.
     */
    private void initSetComponent(String acc_holder_name, String acc_number, String airtel_money, String ifsc, String bank_name, String phone_pay,String paytm_number,String google_pay) {
        bank_name_ed.setText(bank_name);
        ifsc_code_ed.setText(ifsc);
        acc_number_ed.setText(acc_number);
        phone_pay_ed.setText(phone_pay);
        acc_holder_name_ed.setText(acc_holder_name);
        paytm_number_ed.setText(paytm_number);
        google_pay_ed.setText(google_pay);
    }

    /**
     * Binds the views and fills them from the values cached at the last successful save. A key
     * never stored yields null, which TextView shows as empty text.
     */
    private void initComponent(View view) {
        bank_name_ed=view.findViewById(R.id.bank_name_edt);
        ifsc_code_ed=view.findViewById(R.id.ifsc_code_edt);
        acc_holder_name_ed=view.findViewById(R.id.account_holder_name_edt);
        acc_number_ed=view.findViewById(R.id.acc_number_edt);
        phone_pay_ed=view.findViewById(R.id.phone_pay_number);
        paytm_number_ed=view.findViewById(R.id.paytm_number_edt);
        google_pay_ed=view.findViewById(R.id.google_pay_edt);
        save_bank_details=view.findViewById(R.id.bank_button);
        editTextView=view.findViewById(R.id.edit_my_details);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String sp_acc_holder = sharedPreferences.getString("sp_acc_holder", null);
        String sp_acc_number = sharedPreferences.getString("sp_acc_number", null);
        String sp_ifsc = sharedPreferences.getString("sp_ifsc", null);
        String sp_bank_d = sharedPreferences.getString("sp_bank_d", null);
        String sp_phone_pay = sharedPreferences.getString("sp_phone_pay", null);
        String sp_paytm = sharedPreferences.getString("sp_paytm", null);
        String sp_google_pay = sharedPreferences.getString("sp_google_pay", null);
        bank_name_ed.setText(sp_bank_d);
        ifsc_code_ed.setText(sp_ifsc);
        acc_holder_name_ed.setText(sp_acc_holder);
        acc_number_ed.setText(sp_acc_number);
        phone_pay_ed.setText(sp_phone_pay);
        paytm_number_ed.setText(sp_paytm);
        google_pay_ed.setText(sp_google_pay);
        // The form starts locked, matching countM's initial 0, until the fetch result or the edit
        // label changes it.
        bank_name_ed.setEnabled(false);
        ifsc_code_ed.setEnabled(false);
        bank_name_ed.setEnabled(false);
        acc_holder_name_ed.setEnabled(false);
        paytm_number_ed.setEnabled(false);
        google_pay_ed.setEnabled(false);
        bank_name_ed.setEnabled(false);
        acc_number_ed.setEnabled(false);
        bank_name_ed.setEnabled(false);
        phone_pay_ed.setEnabled(false);
        editTextView.setTextColor(Color.parseColor("#f90606"));
    }
    /**
     * Shows a long snackbar at the top of the screen on a translucent dark background.
     */
    private void snack(String msg) {
        Snackbar sb = Snackbar.make(parentLO,msg, Snackbar.LENGTH_LONG);
        View snackBarView = sb.getView();
        // The cast holds because parentLO is a CoordinatorLayout, which Snackbar uses as the
        // parent of its view.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackBarView.getLayoutParams();
        // Top gravity moves the bar from its default bottom position.
        params.gravity = Gravity.TOP;
        snackBarView.setLayoutParams(params);
        sb.setActionTextColor(Color.parseColor("#ffffff"));
        snackBarView.setBackgroundColor(Color.parseColor("#aa000000"));
        snackBarView.bringToFront();
        snackBarView.animate();
        sb.show();
    }
}
