/*
 * Shows the game rates: fetches the "playsatta" app's bhav list, turns the reply into BhavResponse
 * items with MorePage.list and shows them through BhavAdapter.
 */
package com.draletec.project.myapplication;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.pojo.BhavResponse;
import com.draletec.project.myapplication.webservers.RetroApp;

/** The rates (bhav) of the games. */
public class DailyBhav extends MorePage {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_bhav);
        RecyclerView recycler_bhav = recycler(R.id.recycler_bhav);
        // The adapter is set only in the callback, so the list stays empty until the reply comes.
        load(this, RetroApp.api().getBhav("playsatta"), obj -> recycler_bhav.setAdapter(new BhavAdapter(this, list(obj, BhavResponse.class))));
    }
}
