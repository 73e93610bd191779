/*
 * Shows the user's game-1 entries in a list fragment that reuses the lose_fragment layout and its
 * view ids. After inflation, initComponent reads sp_emp_id from the "my_app" preferences and
 * schedules a fetch 300 ms later, while initialize builds the Retrofit client that fetch uses.
 * initCall calls getGame1 with the id and txnsubtypeid ("301" here); its type argument only appears in
 * a console print. writeTv maps each JSON entry onto a BitTrasaction, leaving unused fields as
 * empty strings, and sendToTrasaction shows the rows through AdapterGame1, or info_tv when there
 * are none.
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

public class LoseGame1 extends Fragment {


    /**
     * Rebuilt on each non-empty load; the BitTrasaction list it gets carries game-1 fields in the
     * slots named by writeTv.
     */
    private AdapterGame1 transactionAdapter;
    private LinearLayoutManager linearLayoutManager;

    private RecyclerView transaction_recycler;

    /**
     * Empty-state view, shared id with Lose's layout. It is shown only when a successful load has
     * zero rows.
     */
    private TextView info_tv;

    private TextView walletTextView;

    /**
     * Set in initialize before the posted fetch can run, because that fetch is queued on the main
     * looper behind onCreateView.
     */
    RetroApi retroApi;

    ProgressDialog progress;

    /** The casino transactions listed: "301" here; WinGame1 and CancelGame1 set their own. */
    String txnsubtypeid = "301";


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Same layout as Lose, so both fragments look up the same view ids below.
        View view = inflater.inflate(R.layout.lose_fragment, container, false);
        initComponent(view);
        initialize();


        return view;
    }

    private void initialize() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC level logs only request and response lines, not bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // The scalars converter comes first, so Call<String> receives the raw JSON text that
        // writeTv parses itself.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        retroApi = retrofit.create(RetroApi.class);


    }


    private void initComponent(View view) {
        SharedPreferences preferences1 = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE);
        // Null when no id is stored; getTrasactionList then decides through Validations whether to
        // call the server.
        String user_id = preferences1.getString("sp_emp_id", null);
        transaction_recycler = view.findViewById(R.id.recycler_transaction_lose);
        info_tv = view.findViewById(R.id.live_orders_info_tv_lose);


        if (Validations.isValidString("playsatta")) {


            // The Handler uses the main thread's looper, so the request starts only after
            // onCreateView returns and retroApi exists.
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              getTrasactionList(user_id,"lose");
                                          }
                                      }, 300L
            );


        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    private void getTrasactionList(String emp_id,String type) {
        // An id rejected by isValidString gives an "ID Not Found!" toast and no request.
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

            // The type parameter is not sent; the request carries txnsubtypeid as its second
            // argument.
            Call<String> groupCall = retroApi.getGame1(userId , txnsubtypeid);
            groupCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    System.out.println(response);

                    // A 2xx status with a body goes to writeTv. Other statuses try to toast a
                    // "message" from the JSON error body.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", "Received transaction response");

                            String jsonResponse = response.body();
                            try {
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
                            // A non-JSON error body or a missing "message" throws here; the
                            // exception is printed and no toast appears.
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
                    // Failures before any HTTP response are only printed, so the screen keeps its
                    // current content.
                    t.printStackTrace();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }



    }



    /**
     * Example:
     * {"Code":"200","data":[{"gametypeid":…,"created":…,"status":…,"transactiontime":…,"gamekey":…,"amount":…}]}
     * becomes one row. In that row, gametypeid sits in the bazar-name slot, gamekey in
     * walletTransfer and amount in the winning amount.
     */
    private void writeTv(String jsonResponse) {

        try {


            System.out.println("any");
            JSONObject jsonObject = new JSONObject(jsonResponse);
            // optString yields "" for a missing Code and "200" for a numeric 200, so only a 200
            // code reaches the parsing branch.
            String code = jsonObject.optString("Code");

            if (code.equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                ArrayList<BitTrasaction> list = new ArrayList<>();


                // A row missing any of the six keys read with getString throws JSONException, so
                // the whole response is dropped and nothing is displayed.
                for (int i = 0; i < jsonArray.length(); i++) {
                    BitTrasaction trasaction = new BitTrasaction();

                    JSONObject json = jsonArray.getJSONObject(i);
                    trasaction.setBazarName(json.getString("gametypeid"));
                    trasaction.setDate(json.getString("created"));
                    // These fields have no counterpart in this response, so they are set to empty
                    // strings and any view bound to them shows blank text.
                    trasaction.setGame("");
                    trasaction.setGameName("");
                    trasaction.setGameType("");
                    trasaction.setMoney("");
                    trasaction.setStatus(json.getString("status"));
                    trasaction.setTime(json.getString("transactiontime"));
                    trasaction.setWalletTransfer(json.getString("gamekey"));
                    trasaction.setWiningAmount(json.getString("amount"));
                    trasaction.setCommission("");

                    list.add(trasaction);
                    System.out.println("id" + list.size());

                }
                sendToTrasaction(list);


            } else {
                // A Code other than 200 toasts the server's "message", or an empty toast if it is
                // absent.
                Toast.makeText(getActivity(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void sendToTrasaction(ArrayList<BitTrasaction> list) {

        // An empty list leaves any earlier adapter attached and just makes info_tv visible.
        if (list.size() > 0) {
            System.out.println(list.size());
            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            transaction_recycler.setLayoutManager(linearLayoutManager);
            // A fresh adapter on each load means the displayed rows always match the latest
            // response exactly.
            transactionAdapter = new AdapterGame1(getActivity(),list);
            transactionAdapter.notifyDataSetChanged();
            transaction_recycler.setAdapter(transactionAdapter);
            info_tv.setVisibility(View.GONE);

        } else {
            info_tv.setVisibility(View.VISIBLE);
        }
    }

}
