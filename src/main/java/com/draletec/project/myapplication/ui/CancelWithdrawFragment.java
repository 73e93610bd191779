/*
 * Loads the withdraw requests for the stored user id through the fragment form of MorePage.load,
 * which shows no dialog and drops the answer once the fragment is no longer added. The adapter
 * gets this fragment so its buttons can call CancelWithdraw. A Code "200" answer to that call
 * toasts the server's message and starts a fresh history load.
 */
package com.draletec.project.myapplication.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.Adapter.AdapterCancelWithdraw;
import com.draletec.project.myapplication.MorePage;
import com.draletec.project.myapplication.R;
import com.draletec.project.myapplication.pojo.CancelWithdraw;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.util.ArrayList;

/**
 * The user's pending withdraw requests (wallet-withdraw), each with a Cancel button that asks the
 * server to cancel it (cancel-withdraw) and then reloads the list.
 */
public class CancelWithdrawFragment extends Fragment {

    private RetroApi retroApi;
    private RecyclerView recycler;
    private TextView infoTextView;
    private String dp_id;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancel_withdraw, container, false);
        recycler = view.findViewById(R.id.recycler_cancel_withdraw);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        infoTextView = view.findViewById(R.id.info_tv_cancel_withdraw);
        dp_id = getActivity().getSharedPreferences("my_app", Context.MODE_PRIVATE).getString("sp_emp_id", null);
        retroApi = RetroApp.api();
        // Runs each time the view is created, so coming back to this page reloads the list.
        getHistory();
        return view;
    }

    private void getHistory() {
        MorePage.load(this, retroApi.getCancelWithdrawHistory(dp_id), obj -> {
            ArrayList<CancelWithdraw> list = MorePage.list(obj, CancelWithdraw.class);
            recycler.setAdapter(new AdapterCancelWithdraw(getActivity(), list, this));
            // The info text shows only when the list is empty; it is set after each load, so a
            // list emptied by a cancel shows it too.
            infoTextView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    public void CancelWithdraw(String payment_id, String w_id) {
        // On any Code other than "200", MorePage shows the server's message itself and the list is
        // not reloaded.
        MorePage.load(this, retroApi.CancelWithdraw(dp_id, payment_id, w_id), obj -> {
            Toast.makeText(getActivity(), obj.optString("message"), Toast.LENGTH_SHORT).show();
            getHistory();
        });
    }
}
