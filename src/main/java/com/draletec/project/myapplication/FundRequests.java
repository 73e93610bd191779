package com.draletec.project.myapplication;

import android.content.Context;
import android.os.Bundle;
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
import com.google.gson.reflect.TypeToken;
import com.draletec.project.myapplication.pojo.FundRequest;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The wallet's Requests page: the user's deposit and withdraw requests.
 */
public class FundRequests extends Fragment {

    private RecyclerView request_recycler;
    private TextView infoTextView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historys, container, false);
        request_recycler = view.findViewById(R.id.recycler_history_his);
        infoTextView = view.findViewById(R.id.live_orders_info_tv_his);
        request_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        RetroApi retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(RetroApi.class);
        String user_id = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE).getString("sp_emp_id", null);
        retroApi.getFundRequest(user_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (!isAdded()) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
                    if (obj.optString("Code").equals("200")) {
                        ArrayList<FundRequest> requests = new Gson().fromJson(obj.getJSONArray("data").toString(), new TypeToken<ArrayList<FundRequest>>() {}.getType());
                        request_recycler.setAdapter(new FundRequestAdapter(getActivity(), requests));
                        infoTextView.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        Toast.makeText(getActivity(), obj.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
        return view;
    }
}
