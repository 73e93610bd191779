/*
 * Shows the user's star-line history filtered to the "win" status as a vertical list. The user id
 * is read from shared preferences, and a request is scheduled 300 ms after the view is built, so
 * the Retrofit client from initialize exists before the request runs. The raw string reply goes
 * through initCall's callback into writeTv, which parses it into DataStarLineHistory rows and
 * installs a fresh adapter. If there are no rows, writeTv shows the empty-state text instead.
 * Server-side error messages are shown as toasts, and network failures are only printed.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.Adapter.AdapterStarLineHistory;
import com.draletec.project.myapplication.DataModel.DataStarLineHistory;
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

public class FragmentStarLineWin extends Fragment {
    private RecyclerView transaction_recycler;
    private LinearLayoutManager linearLayoutManager;
    private AdapterStarLineHistory transactionAdapter;
    private TextView walletTextView;
    /**
     * Stays null until initialize runs. initCall dereferences it, so every request must happen
     * after onCreateView has returned.
     */
    RetroApi retroApi;

    /**
     * Empty-state label: writeTv hides it when at least one row is parsed and shows it when the
     * data array is empty.
     */
    private TextView info_tv;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.win_fragment, container, false);
        // initComponent runs before initialize, which works only because the request it schedules
        // is posted with a delay and so runs after initialize has set retroApi.
        initComponent(view);
        initialize();

        return view;

    }

    /**
     * Builds a Retrofit client on RetroApp.BASE_URL. The scalars converter is registered before
     * Gson, and Retrofit tries factories in registration order, so endpoints declared as
     * Call<String> receive the raw body text. The lenient Gson instance only matters for
     * non-String return types.
     */
    private void initialize() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing, including request and response bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(logging);
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();

        retroApi = retrofit.create(RetroApi.class);
    }

    private void initComponent(View view) {
         // getString returns null when "sp_emp_id" was never saved. That null travels into
         // getTrasactionList, which rejects it with a toast.
         SharedPreferences sp = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE);
         String user_id = sp.getString("sp_emp_id", null);

        transaction_recycler = view.findViewById(R.id.recycler_transaction_win);
        info_tv = view.findViewById(R.id.live_orders_info_tv);

        if (Validations.isValidString("playsatta")) {
            // The no-argument Handler posts to the current (main) thread's looper. The 300 ms
            // delay pushes the call past the end of onCreateView, after initialize has created
            // retroApi.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                     getTrasactionList(user_id,"win");
                }
            },300);
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Validates the id before calling the server. An invalid id only shows "ID Not Found!" and
     * sends no request.
     */
    private void getTrasactionList(String user_id,String status) {
        if (Validations.isValidString(user_id)) {

            try {
                initCall(user_id,status);
           } catch (Exception e) {

                e.printStackTrace();
            }


        } else {
            Toast.makeText(getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void initCall(String user_id,String status){

        try {
            // enqueue runs the request off the main thread. On Android, Retrofit delivers
            // onResponse and onFailure on the main thread, so the view and toast work inside them
            // is allowed.
            retroApi.getStarLineHistory(user_id,status).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    System.out.println(response);
                    if (response.isSuccessful()) {
                        // A 2xx status with a null body falls into the error-body branch below.
                        // Only JSON and IO exceptions are caught there.
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();
                            try {
                                writeTv(jsonResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            System.out.println("dsegfff");
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }

                    } else {
                        try {


                            System.out.println("dsegfff");

                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");

                    }
                }

                @Override

                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // Transport failures such as a timeout or no connection only print the stack
                    // trace. The list keeps whatever it showed before and no message reaches the
                    // user.
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Expects a body like {"Code":"200","data":[...]}. optString turns a numeric 200 into "200",
     * so both forms pass. A missing "Code" gives an empty string and leads to the toast branch.
     */
    private void writeTv(String jsonResponse) {
        try {
            System.out.println("any");
            JSONObject jObjError = new JSONObject(jsonResponse);


            if (jObjError.optString("Code").equals("200")) {
                JSONArray jsonArray = jObjError.getJSONArray("data");
                ArrayList<DataStarLineHistory> transactionList = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Every element must carry all ten keys, because getString throws on a missing
                    // one. That JSONException is caught below and discards the whole list, so
                    // nothing is shown, not even the empty-state text.
                    transactionList.add(new DataStarLineHistory(
                            object.getString("id"),
                            object.getString("bazar"),
                            object.getString("game"),
                            object.getString("game_name"),
                            object.getString("time"),
                            object.getString("result_date"),
                            object.getString("money"),
                            object.getString("status"),
                            object.getString("winning_amount"),
                            object.getString("commission")
                    ));
                    System.out.println("id" +transactionList.size());
                }

                   // An empty data array shows the empty-state text and leaves the previous
                   // adapter in place.
                   if (transactionList.size()>0) {
                        System.out.println(transactionList.size());
                        // A new layout manager and adapter are built on every successful reply,
                        // replacing whatever the list held before.
                        linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        transaction_recycler.setLayoutManager(linearLayoutManager);
                        transactionAdapter = new AdapterStarLineHistory(getActivity(), transactionList);
                        transactionAdapter.notifyDataSetChanged();
                        transaction_recycler.setAdapter(transactionAdapter);

                        info_tv.setVisibility(View.GONE);
                    } else {
                        info_tv.setVisibility(View.VISIBLE);
                    }
          }else {
                // When "message" is absent, optString yields an empty string and the toast appears
                // with no text.
                Toast.makeText(getActivity(), "" +
                        jObjError.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
                e.printStackTrace();
        }
    }
}
