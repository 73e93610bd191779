/*
 * Lists today's time slots of one Star line bazar. The bazar name and id come from the starting
 * intent, and today's date is shown with the name. The server is asked for that bazar's results on
 * that date, and each entry of the reply's data array becomes a DataStarLineBazarResults that also
 * carries the bazar id, name and date, so each row has what its game menu needs.
 */
package com.draletec.project.myapplication;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.Adapter.AdapterStarLineBazarResults;
import com.draletec.project.myapplication.DataModel.DataStarLineBazarResults;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A Star line bazar's time slots for today with their result and status; a slot opens its game menu.
 */
public class ActivityStarLineResults extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_results);
        getSupportActionBar().hide();
        // A missing extra is null; bazar goes into the request and every slot, bazar_id only into
        // the slots.
        String bazar = getIntent().getStringExtra("bazar");
        String bazar_id = getIntent().getStringExtra("bazar_id");
        // The date comes from the device clock and default time zone, in the yyyy-MM-dd form that
        // both the request and the slots use.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        ((TextView) findViewById(R.id.star_line_results_bazar)).setText(bazar);
        ((TextView) findViewById(R.id.star_line_results_date)).setText(date);
        RecyclerView recyclerView = findViewById(R.id.star_line_results_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MorePage.load(this, RetroApp.api().getStarLineBazarResultList(bazar, date), obj -> {
            JSONArray data = obj.getJSONArray("data");
            ArrayList<DataStarLineBazarResults> slots = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                // Only time, result and status come from each entry; the other three fields are
                // the same for every slot of this request.
                slots.add(new DataStarLineBazarResults(bazar_id, bazar, date, o.getString("time"), o.getString("result"), o.getString("status")));
            }
            recyclerView.setAdapter(new AdapterStarLineBazarResults(slots, this));
        });
    }
}
