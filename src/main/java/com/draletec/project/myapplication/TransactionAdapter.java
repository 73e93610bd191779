/*
 * Binds a list of BitTrasaction items to rows inflated from transaction_item, writing each
 * getter's text into the row's child views by position.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.pojo.BitTrasaction;

import java.util.ArrayList;

/**
 * One row per bet of the history lists: bazar, game, session, number, money, status, winning amount, wallet
 * transfer, commission, date and time, one text each in the row layout's order.
 */
public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<BitTrasaction> list;

    public TransactionAdapter(Context context, ArrayList<BitTrasaction> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made; the holder
        // keeps no views because binding looks the children up by index.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.transaction_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BitTrasaction t = list.get(position);
        // The array order must match the row layout: text i goes to direct child i, so the row's
        // first eleven children must all be TextViews in this order.
        String[] texts = {t.getBazarName(), t.getGameName(), t.getGameType(), t.getGame(), t.getMoney(), t.getStatus(),
                t.getWiningAmount(), t.getWalletTransfer(), t.getCommission(), t.getDate(), t.getTime()};
        ViewGroup row = (ViewGroup) holder.itemView;
        for (int i = 0; i < texts.length; i++) {
            ((TextView) row.getChildAt(i)).setText(texts[i]);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
