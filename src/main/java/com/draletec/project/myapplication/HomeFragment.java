package com.draletec.project.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.draletec.project.myapplication.Adapter.AdapterKingBazar;
import com.draletec.project.myapplication.Adapter.AdapterStarLineBazar;
import com.draletec.project.myapplication.Adapter.AdapterWacGameProviderItem;
import com.draletec.project.myapplication.DataModel.DataKingBazar;
import com.draletec.project.myapplication.DataModel.DataStarLineBazar;
import com.draletec.project.myapplication.pojo.DataItem;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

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
 * The dashboard's Home page: the wallet balance, the main bazars, the King bazars, the Star line
 * bazars and the casino providers, and the ways to the history, casino and feedback screens.
 */
public class HomeFragment extends Fragment {

    private RetroApi retroApi;
    private TextView wallet_tv;
    private RecyclerView bazar_recycler, king_recycler, star_line_recycler, casino_recycler;

    public interface JsonAction {
        void run(JSONObject obj) throws JSONException;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        wallet_tv = view.findViewById(R.id.home_wallet_tv);
        bazar_recycler = list(view, R.id.recycler_bazar);
        king_recycler = list(view, R.id.recycler_king_bazar);
        star_line_recycler = list(view, R.id.recycler_star_line);
        casino_recycler = list(view, R.id.recycler_casino);
        open(view, R.id.home_wallet_l_l, ActivityWallet.class);
        open(view, R.id.home_bet_history, ReportsFragment.class);
        open(view, R.id.home_casino_history, ActivityGameHistory.class);
        open(view, R.id.home_casino_game, ActivityGame1.class);
        open(view, R.id.home_feedback, ActivityFeedback.class);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(RetroApi.class);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE);
        load(retroApi.getWallet(sharedPreferences.getString("sp_emp_id", null)), obj -> wallet_tv.setText(obj.getString("data")));
        load(retroApi.getBazar("playsatta"), obj -> {
            ArrayList<DataItem> bazars = new Gson().fromJson(obj.getJSONArray("data").toString(), new TypeToken<ArrayList<DataItem>>() {}.getType());
            bazar_recycler.setAdapter(new BazarAdapter(getActivity(), bazars));
        });
        load(retroApi.getKingBazarList(), obj -> {
            JSONArray data = obj.getJSONArray("data");
            ArrayList<DataKingBazar> bazars = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                bazars.add(new DataKingBazar(o.getString("id"), o.getString("bazar"), o.getString("result"), o.getString("time"), o.getString("status"), o.getString("date"), ""));
            }
            king_recycler.setAdapter(new AdapterKingBazar(bazars, getActivity()));
        });
        load(retroApi.getStarLineBazarList(), obj -> {
            JSONArray data = obj.getJSONArray("data");
            ArrayList<DataStarLineBazar> bazars = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                bazars.add(new DataStarLineBazar(data.getJSONObject(i).getString("id"), data.getJSONObject(i).getString("bazar")));
            }
            star_line_recycler.setAdapter(new AdapterStarLineBazar(bazars, getActivity()));
        });
        load(retroApi.getWacGameProviderList("casino"), obj -> {
            JSONArray data = obj.getJSONArray("data");
            ArrayList<DataKingBazar> providers = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                // the provider adapter shows time as the name and sends bazar as the id, provider as the game type
                providers.add(new DataKingBazar(o.getString("provider_id"), o.getString("provider_id"), "", o.getString("provider_name"), o.getString("image"), "", o.getString("game_type")));
            }
            casino_recycler.setAdapter(new AdapterWacGameProviderItem(providers, getActivity()));
        });
    }

    private RecyclerView list(View view, int id) {
        RecyclerView recyclerView = view.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }

    private void open(View view, int id, Class<?> screen) {
        view.findViewById(id).setOnClickListener(v -> startActivity(new Intent(getActivity(), screen)));
    }

    private void load(Call<String> call, JsonAction action) {
        load(this, call, action);
    }

    /** Sends the call for the fragment: a Code 200 answer goes to the action, any other shows its message. */
    public static void load(Fragment fragment, Call<String> call, JsonAction action) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (!fragment.isAdded()) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
                    if (obj.optString("Code").equals("200")) {
                        action.run(obj);
                    } else {
                        Toast.makeText(fragment.getActivity(), obj.optString("message"), Toast.LENGTH_SHORT).show();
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
    }
}
