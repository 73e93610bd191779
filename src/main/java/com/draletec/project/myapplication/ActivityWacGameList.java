package com.draletec.project.myapplication;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.Adapter.AdapterWacGameItem;
import com.draletec.project.myapplication.DataModel.DataKingBazar;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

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
        MorePage.load(this, RetroApp.api().getWacCasinoGameList(getIntent().getStringExtra("provider_id")), obj -> {
            JSONArray data = obj.getJSONArray("data");
            ArrayList<DataKingBazar> games = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                // the game adapter shows bazar as the name, loads status as the image and sends result as the provider, provider as the parent
                games.add(new DataKingBazar(o.getString("id"), o.getString("name"), o.getString("provider"), "", o.getString("image"), "", o.getString("parent")));
            }
            recyclerView.setAdapter(new AdapterWacGameItem(games, this));
        });
    }
}
