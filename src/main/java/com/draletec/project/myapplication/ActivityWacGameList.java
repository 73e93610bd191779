package com.draletec.project.myapplication;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.Adapter.AdapterWacGameItem;
import com.draletec.project.myapplication.DataModel.DataKingBazar;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The games of the casino provider that AdapterWacGameProviderItem opened; a tap opens the game.
 */
public class ActivityWacGameList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_game_list);
        getSupportActionBar().hide();
        ((TextView) findViewById(R.id.wac_provider_name)).setText(getIntent().getStringExtra("provider_name"));
        RecyclerView recyclerView = findViewById(R.id.recycler_wac_games);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ViewDialoque viewDialoque = new ViewDialoque(this);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        RetroApi retroApi = new Retrofit.Builder()
                .baseUrl(RetroApp.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build().create(RetroApi.class);

        viewDialoque.showDialog();
        retroApi.getWacCasinoGameList(getIntent().getStringExtra("provider_id")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                viewDialoque.hideDialog();
                try {
                    JSONObject obj = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
                    if (!obj.optString("Code").equals("200")) {
                        Toast.makeText(ActivityWacGameList.this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONArray data = obj.getJSONArray("data");
                    ArrayList<DataKingBazar> games = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject o = data.getJSONObject(i);
                        // the game adapter shows bazar as the name, loads status as the image and sends result as the provider, provider as the parent
                        games.add(new DataKingBazar(o.getString("id"), o.getString("name"), o.getString("provider"), "", o.getString("image"), "", o.getString("parent")));
                    }
                    recyclerView.setAdapter(new AdapterWacGameItem(games, ActivityWacGameList.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                viewDialoque.hideDialog();
                Toast.makeText(ActivityWacGameList.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
