/*
 * Shows the notice board: fetches the notices of the "playsatta" app, turns the reply into
 * DataNotice items with MorePage.list and hands them to AdapterNoticeBoard.
 */
package com.draletec.project.myapplication;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.Adapter.AdapterNoticeBoard;
import com.draletec.project.myapplication.DataModel.DataNotice;
import com.draletec.project.myapplication.webservers.RetroApp;

/** The notices of the app. */
public class ActivityNoticeBoard extends MorePage {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);
        // The list is found before the request starts so the callback can set its adapter once the
        // reply arrives.
        RecyclerView recycler_notice = recycler(R.id.recycler_notice);
        load(this, RetroApp.api().getNoticeBoard("playsatta"), obj -> recycler_notice.setAdapter(new AdapterNoticeBoard(list(obj, DataNotice.class), this)));
    }
}
