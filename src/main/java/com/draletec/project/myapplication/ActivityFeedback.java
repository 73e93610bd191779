/*
 * Screen where a signed-in user sends a text note to the server. onCreate reads the stored user id
 * and builds a Retrofit client, then starts a profile request whose reply caches the user's name
 * in the name field. When the send button is tapped, an empty note is rejected. Otherwise the id,
 * the cached name, a fixed tag and the note text are posted, and the screen closes once the server
 * answers Code "200". A progress dialog covers each request while it is in flight.
 */
package com.draletec.project.myapplication;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ActivityFeedback extends AppCompatActivity {
    EditText edit_note_tv;
    RetroApi retroApi,retroApiWeb;
    ViewDialoque viewDialoque;
    /**
     * Starts empty and is filled only by a successful profile reply, so a note sent before that
     * reply arrives, or after it fails, carries an empty name.
     */
    String name="";
    String user_id;
    Button btn_feedback;
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        getSupportActionBar().hide();


        viewDialoque=new ViewDialoque(this);

        SharedPreferences mSharedPrefs = getSharedPreferences("my_app", MODE_PRIVATE);
        // Null when the "sp_emp_id" key has never been stored; the requests below pass that value
        // through as it is.
        user_id = mSharedPrefs.getString("sp_emp_id",null);


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered first so Call<String> responses arrive as raw text,
        // which the callbacks parse themselves with JSONObject; Retrofit asks the factories in
        // registration order.
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build().create(RetroApi.class);


        // Asynchronous: this returns at once and the callback runs later on the main thread, after
        // the rest of onCreate has bound the views.
        getProfileView();

        btn_feedback=findViewById(R.id.btn_feedback);
        edit_note_tv=findViewById(R.id.edit_note_tv);

        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exactly empty note is refused; a note of just spaces passes and is sent.
                if(edit_note_tv.getText().toString().equals("")){
                    Toast.makeText(ActivityFeedback.this, "Please Enter Note", Toast.LENGTH_SHORT).show();
                }else {

                    getFeedbackUpdate();

                }
            }
        });
    }

    public void back(View view) {
        finish();
    }

    /**
     * Fetches the profile for the stored user id and keeps only the returned name, for use by the
     * feedback request.
     */
    private void getProfileView() {

        viewDialoque.showDialog();

        SharedPreferences mSharedPrefs = getSharedPreferences("my_app", MODE_PRIVATE);

        final String user_id = mSharedPrefs.getString("sp_emp_id",null);

        retroApi.getProfileView(user_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                viewDialoque.hideDialog();
                if (response.isSuccessful()) {


                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        Log.d("TAG", "onResponse: "+jsonObject);

                        // org.json's getString coerces a numeric 200 to the text "200", so either
                        // form matches; any other code leaves name unchanged.
                        if (jsonObject.getString("Code").equals("200")) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            name = object.getString("name");
                            object.getString("mobile");

                            Log.d("test_request", user_id);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                viewDialoque.hideDialog();

                // String concatenation turns a null message into the text "null" instead of
                // passing null to the toast.
                Toast.makeText(ActivityFeedback.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Posts the note with the user id re-read from preferences and whatever name the profile
     * request has cached so far.
     */
    private void getFeedbackUpdate() {
        viewDialoque.showDialog();

        SharedPreferences mSharedPrefs = getSharedPreferences("my_app", MODE_PRIVATE);
        final String user_id = mSharedPrefs.getString("sp_emp_id",null);
        Call<String> call_forget = retroApi.getFeedback(user_id,name,"playsatta",edit_note_tv.getText().toString());

        call_forget.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                viewDialoque.hideDialog();
                if (response.isSuccessful()) {


                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        Log.d("TAG", "onResponse: "+jsonObject);

                        // A reply with any other code hides the dialog but keeps the screen open
                        // with no message, so the user can retry.
                        if (jsonObject.getString("Code").equals("200")) {

                            viewDialoque.hideDialog();
                            Toast.makeText(ActivityFeedback.this, "Sent Successfully ...", Toast.LENGTH_SHORT).show();
                            // The screen is closed only on Code "200"; failures and parse errors
                            // leave the typed note in place.
                            finish();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                viewDialoque.hideDialog();
                // A network failure shows the throwable's message and keeps the screen open.
                Toast.makeText(ActivityFeedback.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
