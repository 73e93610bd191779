/*
 * Fills a RecyclerView with winners of the day, one layout_for_winner_of_the_day row per
 * DataTodayWin record. The holder looks up the money, app-name and user-name views once per row.
 * Each bind copies the record's money, app and name strings into those views. getItemCount follows
 * the size of the list passed to the constructor.
 */
package com.draletec.project.myapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.DataModel.DataTodayWin;
import com.draletec.project.myapplication.R;

import java.util.List;

public class AdapterWinnerOfTheDay extends RecyclerView.Adapter<AdapterWinnerOfTheDay.RecyclerViewHolder> {

    /**
     * The list is kept by reference, not copied, so the caller must notify the adapter after
     * changing it.
     */
    List<DataTodayWin> list;
    Context context;

    public AdapterWinnerOfTheDay(List<DataTodayWin> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.layout_for_winner_of_the_day, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        DataTodayWin win = list.get(position);

        // getMoney is shown exactly as stored, with no number formatting, unlike the formatted
        // price in the star line history list.
        holder.txt_money.setText(win.getMoney());
        holder.txt_app_name.setText(win.getApp());
        holder.txt_username.setText(win.getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        /**
         * These references are found once in the constructor and reused on every later bind of the
         * same row.
         */
        TextView txt_money, txt_app_name, txt_username;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_money = itemView.findViewById(R.id.txt_money);
            txt_app_name = itemView.findViewById(R.id.txt_app_name);
            txt_username = itemView.findViewById(R.id.txt_username);
        }
    }
}
