/*
 * Fills the results list from the LiveResult call through MorePage.load, which shows the progress
 * dialog and builds LiveResultData items from the answer's "data" array; recycler() has already
 * given the list its vertical layout manager.
 */
package com.draletec.project.myapplication;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.Adapter.AdapterLiveResult;
import com.draletec.project.myapplication.model.LiveResultData;
import com.draletec.project.myapplication.webservers.RetroApp;

/** The sites that show live results; a tap opens the site. */
public class Results extends MorePage {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        RecyclerView recycler_results = recycler(R.id.recycler_results);
        load(this, RetroApp.api().LiveResult("playsatta"), obj -> recycler_results.setAdapter(new AdapterLiveResult(this, list(obj, LiveResultData.class))));
    }
}
