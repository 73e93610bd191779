/*
 * Fills the wallet's Requests page each time its view is created. It reads the saved account id
 * and fetches that account's fund requests. The reply becomes FundRequest items through
 * MorePage.list, and FundRequestAdapter shows them, with the info text shown only when there are
 * none.
 */
package com.draletec.project.myapplication;

import android.content.Context;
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

import com.draletec.project.myapplication.pojo.FundRequest;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.ArrayList;

/**
 * The wallet's Requests page: the user's deposit and withdraw requests.
 */
public class FundRequests extends Fragment {

    private RecyclerView request_recycler;
    private TextView infoTextView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historys, container, false);
        request_recycler = view.findViewById(R.id.recycler_history_his);
        infoTextView = view.findViewById(R.id.live_orders_info_tv_his);
        request_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getActivity() is attached while onCreateView runs; a missing sp_emp_id gives null, which
        // is sent as is.
        String user_id = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE).getString("sp_emp_id", null);
        // The request starts on every view creation, so coming back to the page fetches again; the
        // callback uses the views found above.
        MorePage.load(this, RetroApp.api().getFundRequest(user_id), obj -> {
            ArrayList<FundRequest> requests = MorePage.list(obj, FundRequest.class);
            request_recycler.setAdapter(new FundRequestAdapter(getActivity(), requests));
            // An empty list shows the info text; one or more requests hide it.
            infoTextView.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
        });
        return view;
    }
}
