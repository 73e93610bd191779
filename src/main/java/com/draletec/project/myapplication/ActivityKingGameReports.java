/*
 * Lists the account's won King bazar bets: reads the saved account id, asks the server for that
 * account's history with the "win" filter, turns each entry of the reply's data array into a
 * DataKingHistory and shows the entries in a vertical list, with an info text shown only when the
 * list is empty.
 */
package com.draletec.project.myapplication;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.Adapter.AdapterKingHistory;
import com.draletec.project.myapplication.DataModel.DataKingHistory;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The King bazar history: the account's won King bazar bets (getKingHistory) through AdapterKingHistory. */
public class ActivityKingGameReports extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.win_fragment);
        RecyclerView recycler = findViewById(R.id.recycler_transaction_win);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The account id saved under sp_emp_id; when none is saved this is null and goes into the
        // request as is.
        String dp_id = getSharedPreferences("my_app", MODE_PRIVATE).getString("sp_emp_id", null);
        MorePage.load(this, RetroApp.api().getKingHistory(dp_id, "win"), obj -> {
            JSONArray data = obj.getJSONArray("data");
            ArrayList<DataKingHistory> list = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                // getString throws if an entry lacks any of these ten keys, so one incomplete
                // entry stops the loop before the adapter is set.
                list.add(new DataKingHistory(o.getString("id"), o.getString("bazar"), o.getString("game"), o.getString("game_name"),
                        o.getString("time"), o.getString("result_date"), o.getString("money"), o.getString("status"),
                        o.getString("winning_amount"), o.getString("commission")));
            }
            recycler.setAdapter(new AdapterKingHistory(this, list));
            // An empty data array shows the info text in place of rows; any entry at all hides it.
            findViewById(R.id.live_orders_info_tv).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
