/*
 * Builds the Home page in two steps. onCreateView finds the wallet text and the four lists, gives
 * each list a vertical layout manager, wires five buttons to their screens and keeps the API
 * client. onResume then runs after that and on every return to the page. It starts five separate
 * requests, one for the balance and one for each list. Each callback sets only its own view, so
 * none of them waits on or changes another.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.Adapter.AdapterKingBazar;
import com.draletec.project.myapplication.Adapter.AdapterStarLineBazar;
import com.draletec.project.myapplication.Adapter.AdapterWacGameProviderItem;
import com.draletec.project.myapplication.DataModel.DataKingBazar;
import com.draletec.project.myapplication.DataModel.DataStarLineBazar;
import com.draletec.project.myapplication.pojo.DataItem;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The dashboard's Home page: the wallet balance, the main bazars, the King bazars, the Star line
 * bazars and the casino providers, and the ways to the history, casino and feedback screens.
 */
public class HomeFragment extends Fragment {

    /**
     * Set at the end of onCreateView and first used in onResume, which Android calls after the
     * view exists.
     */
    private RetroApi retroApi;
    private TextView wallet_tv;
    /**
     * Each list gets its layout manager from list() in onCreateView; their adapters are set only
     * in onResume.
     */
    private RecyclerView bazar_recycler, king_recycler, star_line_recycler, casino_recycler;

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
        retroApi = RetroApp.api();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a newly saved account id is used the next time the page
        // shows.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE);
        // The balance is the reply's data field shown as text; if it is missing getString throws
        // and the old text stays.
        MorePage.load(this, retroApi.getWallet(sharedPreferences.getString("sp_emp_id", null)), obj -> wallet_tv.setText(obj.getString("data")));
        // The main bazars are DataItem objects that MorePage.list builds from the reply.
        MorePage.load(this, retroApi.getBazar("playsatta"), obj -> bazar_recycler.setAdapter(new BazarAdapter(getActivity(), MorePage.list(obj, DataItem.class))));
        MorePage.load(this, retroApi.getKingBazarList(), obj -> {
            JSONArray data = obj.getJSONArray("data");
            ArrayList<DataKingBazar> bazars = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                // King bazars fill all six bazar fields and leave provider empty, since only the
                // casino lists use it; an entry missing any key makes getString throw, and the
                // list is not set.
                bazars.add(new DataKingBazar(o.getString("id"), o.getString("bazar"), o.getString("result"), o.getString("time"), o.getString("status"), o.getString("date"), ""));
            }
            king_recycler.setAdapter(new AdapterKingBazar(bazars, getActivity()));
        });
        MorePage.load(this, retroApi.getStarLineBazarList(), obj -> {
            JSONArray data = obj.getJSONArray("data");
            ArrayList<DataStarLineBazar> bazars = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                // Star line bazars keep only id and name; the same entry is fetched twice, once
                // per field.
                bazars.add(new DataStarLineBazar(data.getJSONObject(i).getString("id"), data.getJSONObject(i).getString("bazar")));
            }
            star_line_recycler.setAdapter(new AdapterStarLineBazar(bazars, getActivity()));
        });
        // Casino providers reuse DataKingBazar with result and date left empty.
        MorePage.load(this, retroApi.getWacGameProviderList("casino"), obj -> {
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

    /**
     * Finds a RecyclerView in the inflated page and gives it a vertical LinearLayoutManager, which
     * it needs before it can show any rows.
     */
    private RecyclerView list(View view, int id) {
        RecyclerView recyclerView = view.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }

    /**
     * Starts the given class with a plain Intent that carries no extras, so each of those screens
     * must work without any.
     */
    private void open(View view, int id, Class<?> screen) {
        view.findViewById(id).setOnClickListener(v -> startActivity(new Intent(getActivity(), screen)));
    }
}
