package com.draletec.project.myapplication;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.Adapter.AdapterStarLineBazarResults;
import com.draletec.project.myapplication.DataModel.DataStarLineBazarResults;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * A Star line bazar's time slots for today with their result and status; a slot opens its game menu.
 */
public class ActivityStarLineResults extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_results);
        getSupportActionBar().hide();
        String bazar = getIntent().getStringExtra("bazar");
        String bazar_id = getIntent().getStringExtra("bazar_id");
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        ((TextView) findViewById(R.id.star_line_results_bazar)).setText(bazar);
        ((TextView) findViewById(R.id.star_line_results_date)).setText(date);
        RecyclerView recyclerView = findViewById(R.id.star_line_results_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ViewDialoque viewDialoque = new ViewDialoque(this);
        viewDialoque.showDialog();
        RetroApi retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(RetroApi.class);
        retroApi.getStarLineBazarResultList(bazar, date).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                viewDialoque.hideDialog();
                try {
                    JSONObject obj = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
                    if (obj.optString("Code").equals("200")) {
                        JSONArray data = obj.getJSONArray("data");
                        ArrayList<DataStarLineBazarResults> slots = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject o = data.getJSONObject(i);
                            slots.add(new DataStarLineBazarResults(bazar_id, bazar, date, o.getString("time"), o.getString("result"), o.getString("status")));
                        }
                        recyclerView.setAdapter(new AdapterStarLineBazarResults(slots, ActivityStarLineResults.this));
                    } else {
                        Toast.makeText(ActivityStarLineResults.this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                viewDialoque.hideDialog();
                t.printStackTrace();
            }
        });
    }
}
