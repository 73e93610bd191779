package com.draletec.project.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.Adapter.AdapterKingHistory;
import com.draletec.project.myapplication.DataModel.DataKingHistory;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** The King bazar history: the account's won King bazar bets (getKingHistory) through AdapterKingHistory. */
public class ActivityKingGameReports extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.win_fragment);
        RecyclerView recycler = findViewById(R.id.recycler_transaction_win);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        RetroApi retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(RetroApi.class);
        String dp_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
        retroApi.getKingHistory(dp_id, "win").enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
                    if (!obj.optString("Code").equals("200")) {
                        Toast.makeText(ActivityKingGameReports.this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONArray data = obj.getJSONArray("data");
                    ArrayList<DataKingHistory> list = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject o = data.getJSONObject(i);
                        list.add(new DataKingHistory(o.getString("id"), o.getString("bazar"), o.getString("game"), o.getString("game_name"),
                                o.getString("time"), o.getString("result_date"), o.getString("money"), o.getString("status"),
                                o.getString("winning_amount"), o.getString("commission")));
                    }
                    recycler.setAdapter(new AdapterKingHistory(ActivityKingGameReports.this, list));
                    findViewById(R.id.live_orders_info_tv).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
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
