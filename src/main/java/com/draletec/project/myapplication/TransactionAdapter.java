package com.draletec.project.myapplication;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.pojo.BitTrasaction;

import java.util.ArrayList;

/** SKELETON: written by its issue. */
public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public TransactionAdapter(Context context, ArrayList<BitTrasaction> list) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
