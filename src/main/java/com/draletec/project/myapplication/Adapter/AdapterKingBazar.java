/*
 * Shows one row per king bazar with its upper-cased name, result, time and status, and opens
 * ActivityKingGame when the row is tapped. The tap passes the bazar's name, id, time, result, date
 * and status as intent extras, so the game screen starts from the row's values. The extra keys
 * used here must match the ones that activity reads.
 */
package com.draletec.project.myapplication.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.ActivityKingGame;
import com.draletec.project.myapplication.DataModel.DataKingBazar;
import com.draletec.project.myapplication.R;

import java.util.List;

public class AdapterKingBazar extends RecyclerView.Adapter<AdapterKingBazar.RecyclerViewHolder> {

    List<DataKingBazar> list;
    Context context;

    public AdapterKingBazar(List<DataKingBazar> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_king_bazar_list2, viewGroup, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder recyclerViewHolder, int i) {
        final DataKingBazar dataStarLineBazar = list.get(i);
        // Upper-casing changes only the shown label. The "bazar" extra sent on tap keeps the
        // original casing.
        recyclerViewHolder.textView.setText(dataStarLineBazar.getBazar().toUpperCase());
        recyclerViewHolder.result_tv.setText(dataStarLineBazar.getResult());
        recyclerViewHolder.open_tv.setText(dataStarLineBazar.getTime());
        recyclerViewHolder.status_tv.setText(dataStarLineBazar.getStatus());
        // The listener captures the bound item itself rather than its position, so a tap opens
        // whichever item this row was last bound to, even after other rows move.
        recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ActivityKingGame.class);
                i.putExtra("bazar", dataStarLineBazar.getBazar());
                i.putExtra("bazar_id", dataStarLineBazar.getId());
                i.putExtra("time", dataStarLineBazar.getTime());
                i.putExtra("result", dataStarLineBazar.getResult());
                i.putExtra("date", dataStarLineBazar.getDate());
                i.putExtra("status", dataStarLineBazar.getStatus());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the four text views of item_king_bazar_list2. textView holds the bazar name and
     * open_tv holds the time.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView textView, open_tv, result_tv, status_tv;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.text_bazar_name);
            open_tv = itemView.findViewById(R.id.open_time);
            result_tv = itemView.findViewById(R.id.result_tv_home);
            status_tv = itemView.findViewById(R.id.status_tv_bazar);
        }
    }
}
