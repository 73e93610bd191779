/*
 * Shows the user's "lose" transactions in a list fragment. onCreateView inflates the layout,
 * initComponent reads the user id from the "my_app" preferences and schedules a fetch 300 ms
 * later, and initialize builds the Retrofit client that the fetch needs. initCall sends
 * getTrasaction(userId, status) asynchronously ("lose" here; Win and Pending set their own). On a
 * successful body, writeTv parses the JSON into
 * BitTrasaction objects, and sendToTrasaction attaches them to the RecyclerView or shows info_tv
 * when there are none. Every error is printed or shown as a toast and never rethrown, so a failed
 * load leaves the screen as it was.
 */
package com.draletec.project.myapplication;

import android.app.ProgressDialog;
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
import com.draletec.project.myapplication.pojo.BitTrasaction;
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

public class Lose extends Fragment {


    /**
     * Created anew on each non-empty load in sendToTrasaction, replacing any earlier adapter
     * instead of updating it.
     */
    private TransactionAdapter transactionAdapter;
    private LinearLayoutManager linearLayoutManager;

    private RecyclerView transaction_recycler;

    /**
     * Empty-state view. It is made visible when a load yields zero rows and hidden when rows
     * arrive; the error paths leave it unchanged.
     */
    private TextView info_tv;

    private TextView walletTextView;

    /**
     * Assigned in initialize. initCall dereferences it, so it must be set before the delayed fetch
     * runs.
     */
    RetroApi retroApi;

    ProgressDialog progress;

    /** The bets listed: "lose" here; Win and Pending set their own. */
    String status = "lose";


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.lose_fragment, container, false);
        // initComponent runs before initialize but reaches initCall only through a Handler post.
        // The Handler is bound to the main thread's looper, so its runnable cannot run until
        // onCreateView has returned and retroApi has been assigned.
        initComponent(view);
        initialize();


        return view;
    }

    private void initialize() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs the request line and the response status with size and timing, but not
        // headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // ScalarsConverterFactory is registered before the Gson factory, and Retrofit uses the
        // first converter that accepts a type. Call<String> endpoints therefore get the raw
        // response text, which writeTv parses by hand.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        retroApi = retrofit.create(RetroApi.class);


    }


    private void initComponent(View view) {
        // If no id was ever stored, user_id is null. Whether a request is then made depends on
        // Validations.isValidString in getTrasactionList.
        SharedPreferences preferences1 = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE);
        String user_id = preferences1.getString("sp_emp_id", null);
        transaction_recycler = view.findViewById(R.id.recycler_transaction_lose);
        info_tv = view.findViewById(R.id.live_orders_info_tv_lose);


        if (Validations.isValidString("playsatta")) {


            // user_id is effectively final, so the anonymous runnable can capture it. The 300 ms
            // delay is measured on the main looper.
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              // status is passed on to the server as the
                                              // transaction type to list.
                                              getTrasactionList(user_id,status);
                                          }
                                      }, 300L
            );


        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    private void getTrasactionList(String emp_id,String type) {
        // Only an id accepted by isValidString leads to a network call. Any exception thrown while
        // building or enqueuing the call is printed and swallowed.
        if (Validations.isValidString(emp_id)) {
            try {

                initCall(emp_id,type);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }

    }



    private void initCall(String userId,String type) {
        System.out.println("lose"+type);
        try {

            // enqueue runs the request off the main thread. On Android, Retrofit delivers
            // onResponse and onFailure on the main thread, which is why writeTv and
            // sendToTrasaction may touch views directly.
            Call<String> groupCall = retroApi.getTrasaction(userId,type);
            groupCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);

                    // isSuccessful means an HTTP status from 200 to 299. Any other status falls to
                    // the else branch, which reads the error body as JSON and toasts its
                    // "message".
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", "Received transaction response");

                            String jsonResponse = response.body();
                            try {
                                // writeTv catches its own JSON errors; this catch only logs
                                // anything else that escapes it.
                                writeTv(jsonResponse);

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
                                if (jObjError != null) Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Log.i("onEmptyResponse", "Returned empty response");

                        }

                    } else {

                        try {
                            System.out.println("dsegfff");
                            // If the error body is not JSON or has no "message", this throws, and
                            // only the stack trace is printed, with no toast.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.i("onEmptyResponse", "Returned empty response");

                    }

                }

                @Override
                public void onFailure(Call<String> groupCall, Throwable t) {
                    // Transport failures such as no connection or a timeout are only printed. The
                    // list and info_tv keep their previous state.
                    t.printStackTrace();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }



    }



    /**
     * Example: {"Code":"200","data":[{…},{…}]} yields two BitTrasaction rows, and the list is
     * shown. {"Code":"200","data":[]} yields an empty list, which makes info_tv visible.
     */
    private void writeTv(String jsonResponse) {

        try {


            System.out.println("any");
            JSONObject jsonObject = new JSONObject(jsonResponse);
            // optString returns "" when Code is absent and renders a number 200 as "200". Both
            // "Code":200 and "Code":"200" therefore pass the check below.
            String code = jsonObject.optString("Code");

            if (code.equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                ArrayList<BitTrasaction> list = new ArrayList<>();


                // Every field is read with getString, so a row missing any of these keys throws
                // JSONException. The outer catch then fires and nothing is shown, including rows
                // parsed before the bad one.
                for (int i = 0; i < jsonArray.length(); i++) {
                    BitTrasaction trasaction = new BitTrasaction();

                    JSONObject json = jsonArray.getJSONObject(i);
                    trasaction.setBazarName(json.getString("bazar_name"));
                    trasaction.setDate(json.getString("date"));
                    trasaction.setGame(json.getString("game"));
                    trasaction.setGameName(json.getString("game_name"));
                    trasaction.setGameType(json.getString("game_type"));
                    trasaction.setMoney(json.getString("money"));
                    trasaction.setStatus(json.getString("status"));
                    trasaction.setTime(json.getString("time"));
                    trasaction.setWalletTransfer(json.getString("walletTransfer"));
                    trasaction.setWiningAmount(json.getString("winningAmount"));
                    trasaction.setCommission(json.getString("commission"));

                    list.add(trasaction);
                    System.out.println("id" + list.size());

                }
                // Called only after the whole array parsed, so the view never receives a partial
                // list.
                sendToTrasaction(list);


            } else {
                // A Code other than 200 shows the server's "message". If that key is missing, the
                // toast text is empty.
                Toast.makeText(getActivity(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void sendToTrasaction(ArrayList<BitTrasaction> list) {

        // Zero rows leaves any previously attached adapter in place and only reveals info_tv on
        // top of it.
        if (list.size() > 0) {
            System.out.println(list.size());
            // The layout manager and adapter are rebuilt on every non-empty load, so reloading
            // replaces the list rather than appending to it.
            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            transaction_recycler.setLayoutManager(linearLayoutManager);
            transactionAdapter = new TransactionAdapter(getActivity(),list);
            transactionAdapter.notifyDataSetChanged();
            transaction_recycler.setAdapter(transactionAdapter);
            info_tv.setVisibility(View.GONE);

        } else {
            info_tv.setVisibility(View.VISIBLE);
        }
    }

}
