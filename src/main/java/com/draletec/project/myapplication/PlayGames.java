/*
 * Shows one market's name, open and close times and result, all received as intent extras, and
 * offers a button for each game type that opens that game's screen. onCreate reads the extras into
 * fields and views, loads the stored user id, and builds the Retrofit client before it requests
 * the wallet balance and the days text. Every game button forwards the same values: the displayed
 * name as "bid", open and close, and a fixed game label. The wallet is requested again on each
 * onResume and update. Each successful reply is written both to the screen and to shared
 * preferences.
 */
package com.draletec.project.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PlayGames extends AppCompatActivity {

    /**
     * The five option rows for the extra game types; onCreate gives each one a click listener.
     */
    LinearLayout layout_red_bracket,layout_digit_based_jodi,layout_sp_motor,layout_dp_motor,layout_choice_panna;
    ViewDialoque viewDialoque;
    /**
     * Market values copied from the launching intent in initCompnent. open and close go unchanged
     * to every game screen, and name is the key sent with the days request. user_id comes from
     * shared preferences and is null when nothing is stored.
     */
    String open,close,name,user_id;
    private TextView nameTv, open_TV, close_TV, walletTv,resulttextView,lblDays;
    /**
     * Set by initialize; a request method called before that runs would hit a null field.
     */
    RetroApi retroApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_games_act);
        getSupportActionBar().hide();
        // Loading dialog shared by both wallet request paths; every wallet response or failure
        // hides it.
        viewDialoque = new ViewDialoque(PlayGames.this);


        layout_red_bracket = findViewById(R.id.layout_red_bracket);
        layout_digit_based_jodi = findViewById(R.id.layout_digit_based_jodi);
        layout_sp_motor = findViewById(R.id.layout_sp_motor);
        layout_dp_motor = findViewById(R.id.layout_dp_motor);
        layout_choice_panna = findViewById(R.id.layout_choice_panna);


        // Must run before getDays, which sends the name field this fills, and before any click,
        // since the listeners read nameTv and the open and close fields.
        initCompnent();

        SharedPreferences preferences = getSharedPreferences("my_app", MODE_PRIVATE);
        // Same preferences file that sendToWallet writes the balance into.
        user_id = preferences.getString("sp_emp_id", null);

        // Builds retroApi, so it has to come before getWallet and getDays below.
        initialize();
        // getWallet sends nothing when the id fails validation, while onResume calls
        // initCallWallet directly without that check.
        getWallet(user_id);
        getDays();

        layout_red_bracket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PlayGames.this, ActivityRedBracket.class);
                // The game screen receives the market name as shown, trimmed, under "bid" and its
                // own label under "name"; every other game launcher in this class follows the same
                // pattern.
                i.putExtra("bid", nameTv.getText().toString().trim());
                i.putExtra("open", open);
                i.putExtra("close", close);
                i.putExtra("name", "Red Bracket");
                startActivity(i);
            }
        });

        layout_digit_based_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PlayGames.this, ActivityDigitBasedJodi.class);
                i.putExtra("bid", nameTv.getText().toString().trim());
                i.putExtra("open", open);
                i.putExtra("close", close);
                i.putExtra("name", "Digit Based Jodi");
                startActivity(i);
            }
        });

        layout_sp_motor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PlayGames.this, ActivitySPMotor.class);
                i.putExtra("bid", nameTv.getText().toString().trim());
                i.putExtra("open", open);
                i.putExtra("close", close);
                i.putExtra("name", "SP Motor");
                startActivity(i);
            }
        });

        layout_dp_motor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PlayGames.this, ActivityDPMotor.class);
                i.putExtra("bid", nameTv.getText().toString().trim());
                i.putExtra("open", open);
                i.putExtra("close", close);
                i.putExtra("name", "DP Motor");
                startActivity(i);
            }
        });

        layout_choice_panna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PlayGames.this, ActivityChoicePanna.class);
                i.putExtra("bid", nameTv.getText().toString().trim());
                i.putExtra("open", open);
                i.putExtra("close", close);
                i.putExtra("name", "Choice Panna");
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on first launch, so opening the screen requests
        // the wallet from both getWallet and here.
        initCallWallet(user_id);
    }

    /**
     * Asks the server for the market's days text by market name and shows the "bazar" value of the
     * reply's data object in lblDays. A reply whose Code is not "200" shows its message as a
     * toast. An unparsable body is only logged, and an unsuccessful status or null body leaves the
     * screen unchanged.
     */
    private void getDays() {

        Log.e("DAYS", "name: " + name);

        Call<String> call = retroApi.getDays(name);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("DAYS", "response: " + response.body());
                    Log.i("onSuccess", response.body());
                    String jsonresponse = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonresponse);
                        // optString gives an empty string when Code is absent, so that case goes
                        // to the message toast instead of throwing.
                        String code = jsonObject.optString("Code");
                        if (code.equals("200")) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            lblDays.setText(object.getString("bazar"));
                        } else {

                            Toast.makeText(PlayGames.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(PlayGames.this, "onFailure "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the client on RetroApp.BASE_URL. The scalars converter is added first so that calls
     * typed as String get the raw body text, which the callers parse themselves with JSONObject;
     * Gson is lenient for any typed responses.
     */
    private void initialize() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE means the interceptor writes nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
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
     * Used once from onCreate: only a valid id triggers the request, and the dialog is shown
     * before it.
     */
    private void getWallet(String id) {
        if (Validations.isValidString(id)) {
            try {
                viewDialoque.showDialog();
                initCallWallet(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //callwallet initialized
    private void initCallWallet(String user_id) {
        try {
            // Shown here so that calls from onResume and update also get the loading dialog;
            // getWallet has already shown it before calling.
            viewDialoque.showDialog();
            Call<String> call = retroApi.getWallet(user_id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    System.out.println(response);
                    viewDialoque.hideDialog();
                    // A successful status with a null body takes the inner else, which reads the
                    // message from the error body instead.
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
                                if (jsonObject != null) Toast.makeText(PlayGames.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");
                        }
                    } else {
                        viewDialoque.hideDialog();
                        try {
                            viewDialoque.hideDialog();
                            // errorBody can be null; the resulting exception is caught by the same
                            // catch as JSON errors.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(PlayGames.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    viewDialoque.hideDialog();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            viewDialoque.hideDialog();
            e.printStackTrace();
        }

    }

    //walet convert to json
    private void wallet(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                String wallet = jsonObject.optString("data");
                System.out.println(wallet);
                sendToWallet(wallet);
            } else {

                Toast.makeText(PlayGames.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //send to wallet
    private void sendToWallet(String wallet) {
        System.out.println(wallet);
        walletTv.setText(wallet);
        if (Validations.isValidString(wallet)) {
            SharedPreferences preferences = getSharedPreferences("my_app", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("sp_wallet", wallet);
            editor.apply();
            editor.commit();
        } else {

            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the name, open, close and result extras into fields and views. A missing open or
     * close extra is null, so its label reads " Open  null" through string concatenation.
     */
    private void initCompnent() {
        name = getIntent().getStringExtra("name");
        open = getIntent().getStringExtra("open");
        close = getIntent().getStringExtra("close");
        String results = getIntent().getStringExtra("result");
        nameTv = findViewById(R.id.game_name_tv);
        open_TV = findViewById(R.id.open_tv);
        close_TV = findViewById(R.id.close_tv);
        walletTv = findViewById(R.id.text_v_wallet_play);
        resulttextView = findViewById(R.id.result_tv_play);
        lblDays = findViewById(R.id.lblDays);
        open_TV.setText(" Open  " + open);
        close_TV.setText(" Close  " + close);
        resulttextView.setText(results);
        nameTv.setText(name);
    }

    /**
     * Takes a View so it can act as a click handler; it closes this screen.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Each public launcher takes the clicked view and opens a game screen with the same extras as
     * the row listeners in onCreate; only the target class and the label differ.
     */
    public void singledigit(View view) {
        Intent i = new Intent(PlayGames.this, GameAppC.class);
        i.putExtra("bid", nameTv.getText().toString().trim());
        i.putExtra("open", open);
        i.putExtra("close", close);
        i.putExtra("name", "Single Digits");
        startActivity(i);
    }

    public void jodi(View view) {

        Intent i = new Intent(PlayGames.this, JodiGamesEX.class);
        i.putExtra("bid", nameTv.getText().toString().trim());
        i.putExtra("open", open);
        i.putExtra("close", close);
        i.putExtra("name", "Jodi");
        startActivity(i);
    }

    public void sangam(View view) {
        Intent i = new Intent(PlayGames.this, SangamGame.class);
        i.putExtra("bid", nameTv.getText().toString().trim());
        i.putExtra("open", open);
        i.putExtra("close", close);
        i.putExtra("name", "Sangam");
        startActivity(i);
    }

    public void singlepatti(View view) {
        Intent i = new Intent(PlayGames.this, SinglePattiGamesEX.class);
        i.putExtra("bid", nameTv.getText().toString().trim());
        i.putExtra("open", open);
        i.putExtra("close", close);
        i.putExtra("name", "Single Patti");
        startActivity(i);
    }

    public void doublepatti(View view) {
        // Opens the same screen class as singlepatti; only the "Double Patti" label passed as name
        // tells the two apart.
        Intent i = new Intent(PlayGames.this, SinglePattiGamesEX.class);
        i.putExtra("bid", nameTv.getText().toString().trim());
        i.putExtra("open", open);
        i.putExtra("close", close);
        i.putExtra("name", "Double Patti");
        startActivity(i);
    }

    public void triplePatti(View view) {
        Intent i = new Intent(PlayGames.this, TriplePattiGame.class);
        i.putExtra("bid", nameTv.getText().toString().trim());
        i.putExtra("open", open);
        i.putExtra("close", close);
        i.putExtra("name", "Triple Patti");
        startActivity(i);
    }

    /**
     * Manual wallet refresh that calls initCallWallet directly, without the id check in getWallet.
     */
    public void update(View view) {
        initCallWallet(user_id);
    }
}
