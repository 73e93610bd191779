/*
 * Shows the user's fund transaction history as a vertical list. onCreateView first builds the
 * Retrofit client and then runs initComponent, which reads the stored user id and sends the
 * request at once. A successful reply is parsed by fundHistory, which appends HistoryFunds entries
 * to the shared list_history field and passes that list to sendToFundHistory. sendToFundHistory
 * either installs a FundHistoryAdapter over it or shows the empty-state text. Server error
 * messages surface as toasts; network failures are only printed.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.draletec.project.myapplication.pojo.HistoryFunds;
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

public class FundHistory extends Fragment {
    private LinearLayoutManager linearLayoutManager;
    private FundHistoryAdapter adapter;
    private TextView infoTextView;
    private RecyclerView history_recycler;
    /**
     * Shared between parsing and display, and handed to the adapter as the same instance. It is
     * cleared only at the start of initComponent, so a recreated view does not repeat rows from an
     * earlier load.
     */
    ArrayList<HistoryFunds> list_history = new ArrayList<>();
    private RetroApi retroApi;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historys, container, false);

        // This order is required here: initComponent sends the request synchronously and would
        // dereference a null retroApi if initialize had not run first.
        initialize();
        initComponent(view);
        return view;
    }

    /**
     * Scalars is registered before Gson, so the String-typed history call receives the raw body.
     * Level NONE turns off HTTP logging.
     */
    private void initialize() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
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
        list_history.clear();
        SharedPreferences sp = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE);
        // getString returns null when no id was stored, which the validity check below turns into
        // a toast.
        String user_id = sp.getString("sp_emp_id", null);



        history_recycler = view.findViewById(R.id.recycler_history_his);
        infoTextView = view.findViewById(R.id.live_orders_info_tv_his);


        Log.d("USER_ID","user_id: "+ user_id);

        if (Validations.isValidString(user_id)) {
            getHistoryList(user_id);
        } else {
            Toast.makeText(getActivity(), "Name NotFound!", Toast.LENGTH_SHORT).show();

        }
    }
    private void getHistoryList(String user_id) {
        // An invalid id returns here with no message; the only caller has already shown one.
        if (Validations.isValidString(user_id)) {


            try {
                initCall(user_id);
            } catch (Exception e) {

                e.printStackTrace();
            }


        }

    }

    private void initCall(String user_id) {

        try {
            retroApi.getHistoryFund(user_id).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    System.out.println(response);
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonResponse = response.body();
                            try {
                                fundHistory(jsonResponse);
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
                        // A non-2xx status reads the error body as JSON with a "message" key. Any
                        // exception, including a null error body, is caught and printed.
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
                    // Network-level failures only print the stack trace and leave the list
                    // unchanged.
                    t.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Same body shape as the win list: "Code" must read as "200" and "data" must be an array.
     * date, particular and credited use optString and become empty strings when absent. debited,
     * market, commission and time use getString, so a missing key throws and skips
     * sendToFundHistory. Any entries added before that element stay in list_history.
     */
    private void fundHistory(String jsonResponse) {
        try {

            JSONObject jObjError = new JSONObject(jsonResponse);
            if (jObjError.optString("Code").equals("200")) {

                JSONArray jsonArray = jObjError.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {

                    HistoryFunds historyFunds = new HistoryFunds();

                    JSONObject object = jsonArray.getJSONObject(i);
                    historyFunds.setDate(object.optString("date"));
                    historyFunds.setParticular(object.optString("particular"));
                    historyFunds.setCredited(object.optString("credited"));
                    historyFunds.setDebited(object.getString("debited"));
                    historyFunds.setMarket(object.getString("market"));
                    historyFunds.setCommission(object.getString("commission"));
                    historyFunds.setTime(object.getString("time"));

                    list_history.add(historyFunds);
                    System.out.println(list_history.size());
                }
                  // Runs after the loop even when "data" is empty, so zero rows reach the
                  // empty-state branch.
                  sendToFundHistory(list_history);
            } else {
                Toast.makeText(getActivity(), "" +
                        jObjError.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendToFundHistory(ArrayList<HistoryFunds> list_history) {
        if (list_history.size() > 0) {
            System.out.println(list_history.size());
            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            history_recycler.setLayoutManager(linearLayoutManager);
            // Detaching the old adapter first makes the list drop its current views before the new
            // adapter is attached.
            history_recycler.setAdapter(null);
            adapter = new FundHistoryAdapter(getActivity(), list_history);
            history_recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            infoTextView.setVisibility(View.GONE);
        } else {
            infoTextView.setVisibility(View.VISIBLE);
        }
    }
}
