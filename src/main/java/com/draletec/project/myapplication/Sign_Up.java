/*
 * Registration screen: on start it builds a Retrofit client and loads the state list into the
 * state spinner, and choosing a state fetches that state's cities into the city spinner. The
 * spinner listeners keep the chosen state and city text in fields, which sign_up checks with the
 * typed inputs before initHit posts the form. A 200 reply stores the returned user fields in
 * shared preferences and moves on to the OTP screen. Tapping the terms label fetches the terms
 * text and shows it in a web view. initComponent must run (from onCreate) before any request,
 * since it creates both the dialog and retroApi.
 */
package com.draletec.project.myapplication;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.DataModel.DataCityList;
import com.draletec.project.myapplication.DataModel.DataStateList;
import com.draletec.project.myapplication.cont.AppData;
import com.draletec.project.myapplication.pojo.SaveData;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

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
 * Holds the form views plus the selection state that the network callbacks fill in and sign_up
 * reads later.
 */
public class Sign_Up extends AppCompatActivity {

    private ProgressDialog progress;
    private TextInputEditText txtEmail, referral_code_et, create_password_edt, mobile_et, conform_pass, name_et, last_name_et;
    private RetroApi retroApi;
    /**
     * Current spinner texts, starting empty; they can also hold the placeholder entries, which
     * sign_up refuses, and initHit sends them exactly as stored.
     */
    String city = "";
    String state = "";
    /**
     * Toggle counter for looking_around: 0 means the referral field is hidden, 1 means it is
     * shown.
     */
    int countR;
    /**
     * Pairs each state id with its name so a selected name can be mapped back to the id the city
     * request needs.
     */
    List<DataStateList> stateList = new ArrayList<>();
    /**
     * Backing list of the state adapter, with the placeholder at index 0 followed by server
     * entries in order.
     */
    List<String> stateStringList = new ArrayList<>();
    List<DataCityList> cityList = new ArrayList<>();
    /**
     * Backing list of the city adapter; getCityList clears and refills it on each load, while
     * cityList is only appended to and does not feed the spinner.
     */
    List<String> cityStringList = new ArrayList<>();
    TextInputLayout referral_code_it;
    Spinner spinner_state, spinner_city;
    ViewDialoque viewDialoque;
    MaterialCheckBox checkBox;
    TextView lblTerms;
    /**
     * Mirrors the checkbox; sign_up will not submit while it is false.
     */
    boolean isTermsAccept;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        getSupportActionBar().hide();
        spinner_state = findViewById(R.id.spinner_state);
        spinner_city = findViewById(R.id.spinner_city);
        checkBox = findViewById(R.id.checkBox);
        lblTerms = findViewById(R.id.lblTerms);
        // Keeps isTermsAccept in step with the box, so sign_up reads a flag instead of the view.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isTermsAccept=isChecked;
            }
        });
        // Each tap sends a fresh terms request; nothing is cached between taps.
        lblTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                termsCondition();
            }
        });
        // underline the terms label so it reads as a link
        lblTerms.setPaintFlags(lblTerms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);




        // Runs last so that the views bound above exist when the spinner listeners and network
        // callbacks use them.
        initComponent();
    }

    /**
     * Shows the dialog, requests the terms for the fixed app type and, on a 200 code, opens the
     * web view with the text prefixed by "Terms_Condition : ". Only the last entry of the data
     * array survives the loop: with two entries the second one's text is used, and with an empty
     * array the web view still opens with just the prefix. Any other code shows the server's
     * message as a toast.
     */
    public void termsCondition(){
        String app_type = "playsatta";
        viewDialoque.showDialog();
        retroApi.termsCondition(app_type).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Hidden before parsing so the dialog closes even when parsing throws below.
                viewDialoque.hideDialog();
                try {
                    // A missing or non-JSON body makes this throw; the catch only prints the
                    // trace, so the user sees nothing further.
                    JSONObject obj = new JSONObject(response.body());

                    Log.d("SignUp", "onResponse: "+obj);
                    // getInt accepts both a numeric 200 and the string "200", since org.json
                    // coerces numeric strings.
                    if (obj.getInt("Code") == 200) {
                        JSONArray dataArray = obj.getJSONArray("data");

                        String term="";
                        for (int i = 0; i < dataArray.length(); i++) {

                            JSONObject dataobj = dataArray.getJSONObject(i);
                           // Overwritten on every pass, which is why only the final entry reaches
                           // the intent.
                           term=dataobj.getString("terms_condition");
                        }
                        Intent intent =new Intent(Sign_Up.this, ActivityWebView.class);
                        // The web view receives its text through the "type" extra.
                        intent.putExtra("type", "Terms_Condition : "+term);
                        startActivity(intent);
                    } else {
                        Toast.makeText(Sign_Up.this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                viewDialoque.hideDialog();
                Toast.makeText(Sign_Up.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the text fields, creates the dialog, builds the client (which also starts the state
     * request) and then registers both spinner listeners.
     */
    private void initComponent() {
        txtEmail = findViewById(R.id.txtEmail);
        create_password_edt = findViewById(R.id.create_password_et);
        conform_pass = findViewById(R.id.conform_password_et);
        mobile_et = findViewById(R.id.user_mobile_et);
        name_et = findViewById(R.id.name_edt);
        last_name_et = findViewById(R.id.last_name_edt);
        referral_code_et = findViewById(R.id.create_Referal_code_et);
        referral_code_it = findViewById(R.id.referral_code_text);
        // Must exist before initialize starts any request, because the callbacks call hideDialog
        // on it.
        viewDialoque=new ViewDialoque(this);
        initialize();
        spinner_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner_state.setSelection(position);
                // Stores the display text, including the "Select State" placeholder, which sign_up
                // then rejects.
                state = parent.getItemAtPosition(position).toString();
                // Matching uses contains, not equality, so every state whose name contains the
                // selected text starts its own city request; each reply replaces the city adapter
                // in arrival order. The placeholder starts none unless some state name contains
                // it.
                for (DataStateList data : stateList) {
                    if (data.getState().contains(state)) {
                        String stateId = data.getId();
                        initCityCall(stateId);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner_city.setSelection(position);
                // Stores the display text, placeholder included, for sign_up and initHit.
                city = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Opens the sign-in screen and finishes this one, so Back does not return to the form.
     */
    public void Log_in(View view) {
        startActivity(new Intent(Sign_Up.this, Sign_in.class));
        finish();
    }

    /**
     * Builds a Retrofit client whose logging interceptor at BASIC level records request and
     * response lines without bodies. The scalars converter is registered before Gson: Retrofit
     * asks factories in order, so String-returning calls get the raw body text, which the manual
     * JSON parsing here relies on, while SaveData falls through to the lenient Gson converter.
     */
    private void initialize() {
        OkHttpClient client = null;
        Retrofit retrofit = null;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        retroApi = retrofit.create(RetroApi.class);
        // The state request can only start here, after retroApi has been assigned.
        initCall();
    }

    /**
     * Enqueues the state-list request. A 2xx reply with a body goes to getStateList; otherwise the
     * code tries to show the "message" field of the error body as a toast. Retrofit on Android
     * delivers these callbacks on the main thread, so they can touch views directly.
     */
    private void initCall() {
        try {
            Call<String> stringCall = retroApi.getStateList();
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();
                            try {
                                getStateList(jsonResponse);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        } else {
                            if (progress != null) progress.dismiss();
                            System.out.println("dsegfff");
                            try {

                                // For a 2xx reply errorBody is null in Retrofit, so in this branch
                                // only the log line below runs.
                                JSONObject jObjError = response.errorBody() != null ? new JSONObject(response.errorBody().string()) : null;
                                if (jObjError != null) Toast.makeText(Sign_Up.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        if (progress != null) progress.dismiss();
                        try {
                            if (progress != null) progress.dismiss();
                            System.out.println("dsegfff");
                            // Expects the error body to be JSON with a "message" field; anything
                            // else throws and is only printed.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(Sign_Up.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network failures are only printed; the state spinner then keeps no adapter
                    // and shows nothing to pick.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds the placeholder first so it sits at index 0, then appends each server state to both
     * lists. Code is read with optString, so numeric 200 and "200" both pass, and a missing Code
     * gives "" and takes the toast branch. The adapter is set only after the whole array is read,
     * so a JSONException midway leaves the lists partly filled but the spinner without an adapter.
     */
    private void getStateList(String s) {
        stateStringList.add("Select State");
        try {
            JSONObject obj = new JSONObject(s);
            ArrayList<String> states = new ArrayList<>();
            if (obj.optString("Code").equals("200")) {
                JSONArray dataArray = obj.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataobj = dataArray.getJSONObject(i);
                    DataStateList dataStateList = new DataStateList(dataobj.getString("id"), dataobj.getString("state"));
                    stateList.add(dataStateList);
                    stateStringList.add(dataobj.getString("state"));
                    System.out.println(states.size());

                }
                ArrayAdapter<String> stateAdapter;
                // Uses the project's own row layout for both the closed spinner and its dropdown.
                stateAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_list_item_1, stateStringList);
                stateAdapter.setDropDownViewResource(R.layout.simple_list_item_1);
                (spinner_state).setAdapter(stateAdapter);
            } else {
                Toast.makeText(this, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as initCall but for cities of the given state id, handing a successful body to
     * getCityList.
     */
    private void initCityCall(String stateId) {
        try {
            Call<String> stringCall = retroApi.getCityList(stateId);
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();
                            try {
                                getCityList(jsonResponse);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        } else {
                            if (progress != null) progress.dismiss();
                            System.out.println("dsegfff");
                            try {

                                JSONObject jObjError = response.errorBody() != null ? new JSONObject(response.errorBody().string()) : null;
                                if (jObjError != null) Toast.makeText(Sign_Up.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        if (progress != null) progress.dismiss();
                        try {
                            if (progress != null) progress.dismiss();
                            System.out.println("dsegfff");
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(Sign_Up.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A failed city request leaves the previous state's cities in the spinner.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the name list first so the previous state's cities disappear, then puts the
     * placeholder at index 0 and appends the new cities. A fresh adapter is built on each call;
     * the Code check and error handling follow getStateList.
     */
    private void getCityList(String s) {
        cityStringList.clear();
        cityStringList.add("Select City");
        try {
            JSONObject obj = new JSONObject(s);
            ArrayList<String> city = new ArrayList<>();
            if (obj.optString("Code").equals("200")) {
                JSONArray dataArray = obj.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataobj = dataArray.getJSONObject(i);
                    DataCityList dataCityList = new DataCityList(dataobj.getString("city"));
                    cityList.add(dataCityList);
                    cityStringList.add(dataobj.getString("city"));
                    System.out.println(city.size());
                }
                ArrayAdapter<String> cityAdapter;
                cityAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_list_item_1, cityStringList);
                cityAdapter.setDropDownViewResource(R.layout.simple_list_item_1);
                (spinner_city).setAdapter(cityAdapter);
            } else {
                Toast.makeText(this, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the form together with the stored state and city, a fixed version string and the value
     * from Validations.getMacAddress. Code 200 saves the user fields and opens the OTP screen, 204
     * shows the message and clears the referral field, any other code only shows the message. The
     * dialog shown by sign_up is hidden on every outcome, including a non-2xx reply and a network
     * failure.
     */
    private void initHit(String name, String last_name, String email, String password, String phone, String app, String deviceToken, String referral_code) {
        String mac_adreess = Validations.getMacAddress();
        String version="21.5";
        Call<SaveData> call = retroApi.saveData(name, last_name, email, password, phone, app, deviceToken,version, state, city, referral_code, mac_adreess);
        call.enqueue(new Callback<SaveData>() {
            @Override
            public void onResponse(Call<SaveData> call, Response<SaveData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    viewDialoque.hideDialog();
                    SaveData body = response.body();
                    System.out.println(body.getCode());
                    // Code is compared as a string, so it must arrive exactly as "200" or "204" to
                    // take those branches.
                    if (body.getCode().equals("200")) {

                        String name = body.getData().getName();
                        String last_name = body.getData().getLastName();
                        String contact = body.getData().getMobile();
                        String otp = body.getData().getOtp();
                        String dp_id = body.getData().getDpId();


                        System.out.println("dp_id1" + dp_id);



                        // Saves the returned id, names and mobile under fixed keys; the contact
                        // status is always written as "Inactive" at this point, whatever the
                        // server sent.
                        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("sp_emp_id", dp_id);
                        editor.putString("sp_emp_name", name);
                        editor.putString("sp_emp_last_name", last_name);
                        editor.putString("sp_emp_contact", contact);
                        editor.putString("sp_emp_contact_status", "Inactive");
                        editor.apply();
                        // apply queues an asynchronous write, and commit then writes the same
                        // edits synchronously, so they are on disk before the next screen starts.
                        editor.commit();
                        Intent i = new Intent(Sign_Up.this, OtpVerfications.class);
                        // Phone, OTP, app type and name go to the OTP screen as extras taken from
                        // the server reply, not from the typed fields.
                        i.putExtra("phone", contact);
                        i.putExtra("otp", otp);
                        i.putExtra("app", app);
                        i.putExtra("name", name);
                        i.putExtra("from",1);
                        startActivity(i);
                        // Finishing means Back from the OTP screen does not return to the filled
                        // form.
                        finish();

                    } else if (body.getCode().equals("204")) {
                        Toast.makeText(Sign_Up.this, body.getMessage(), Toast.LENGTH_LONG).show();
                        // Only this code clears the referral field, so the user can retry with the
                        // other inputs kept.
                        referral_code_et.setText("");
                    } else {
                        Toast.makeText(Sign_Up.this, body.getMessage(), Toast.LENGTH_LONG).show();
                    }


                } else {
                    try {
                        viewDialoque.hideDialog();
                        // A non-2xx reply is expected to carry JSON with "message"; otherwise the
                        // exception is only printed.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(Sign_Up.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<SaveData> call, Throwable t) {
                viewDialoque.hideDialog();
                Toast.makeText(Sign_Up.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }


    /**
     * Runs the checks in a fixed order and stops at the first failure with its own snackbar: first
     * name present, letters and spaces only, longer than three characters, last name, email
     * present and valid, the shared field check, state, city, matching passwords, mobile, and
     * terms. Only when all pass is the dialog shown and initHit called. The referral code is
     * optional and never checked here.
     */
    public void sign_up(View view) {
        String name = name_et.getText().toString().trim();
        String last_name = last_name_et.getText().toString().trim();
        String email = txtEmail.getText().toString().trim();
        String referal_code = referral_code_et.getText().toString().trim();
        String conform_password = conform_pass.getText().toString().trim();
        String password = create_password_edt.getText().toString().trim();
        String mobile = mobile_et.getText().toString().trim();
        // The device token is read at click time, so whatever AppData holds at that moment is
        // sent.
        String device_token= AppData.getmInstant(this).getToken();
        System.out.println("mobile"+mobile+","+name+","+"playsatta");
        // Spaces are allowed, so "ab cd" passes, and its length of 5 counts the inner space since
        // only the ends were trimmed.
        Pattern pattern = Pattern.compile("^[a-zA-Z ]+$");
        boolean matcher = pattern.matcher(name).matches();
        if (!name.isEmpty()) {
            if (matcher) {
                // Requires at least four characters: "abcd" passes while "abc" shows the
                // minimum-length message.
                if (name.length() > 3) {
                    if (!last_name.isEmpty()) {
                        if (!email.isEmpty()) {
                            if (Validations.isEmailValid(email)) {
                                if (Validations.isValidString(name, last_name, conform_password, password, mobile, "playsatta")) {
                                    if (state != "Select State" && state != "" ) {
                                        if (city != "Select City" && city != "") {
                                            // Both fields were trimmed, so passwords differing
                                            // only by leading or trailing spaces count as equal.
                                            if (password.equals(conform_password)) {
                                                if (Validations.isValidMobile(mobile)) {
                                                    System.out.println("mobile"+mobile);
                                                    if (isTermsAccept) {
                                                        viewDialoque.showDialog();
                                                        initHit(name, last_name, email, password, mobile, "playsatta",device_token, referal_code);
                                                    } else {
                                                        Snackbar.make(view, "Please Accept terms & conditions!", Snackbar.LENGTH_LONG).show();
                                                    }

                                                } else {
                                                    Snackbar.make(view, "PLEASE ENTER VALID MOBILE NUMBER!", Snackbar.LENGTH_LONG).show();
                                                }
                                            } else {
                                                Snackbar.make(view, "PASSWORD MISMATCH!", Snackbar.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Snackbar.make(view, " SELECT CITY !!!", Snackbar.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Snackbar.make(view, " SELECT STATE !!!", Snackbar.LENGTH_LONG).show();
                                    }
                                } else {
                                    Snackbar.make(view, "FIELDS CAN'T BE EMPTY!", Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                Snackbar.make(view, "Please enter valid email id", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(view, "Please enter email id", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        Snackbar.make(view, "Please enter last name", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(view, "First name field accept min. 4 character", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(view, "First name field accept only alphabet character", Snackbar.LENGTH_LONG).show();
            }

        } else {
            Snackbar.make(view, "Please enter first name", Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Flips the referral field: with countR at 0 it is shown and countR becomes 1, otherwise it is
     * hidden and countR returns to 0. Hiding does not clear the text, so a code typed before
     * hiding is still sent by sign_up.
     */
    public void looking_around(View view) {
        if (countR == 0) {
            countR++;
            referral_code_it.setVisibility(View.VISIBLE);
        } else {
            referral_code_it.setVisibility(View.GONE);
            countR = 0;
        }

    }
}
