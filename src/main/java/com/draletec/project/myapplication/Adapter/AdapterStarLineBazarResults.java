/*
 * Lists the time slots of one star line bazar, showing each slot's upper-cased time and result
 * plus its status on one fixed background colour. Tapping a slot opens ActivityStarLineGame with
 * that slot's bazar, bazar id, time, date and status. The game screen therefore receives the slot
 * it was opened for. The result is displayed but not passed on.
 */
package com.draletec.project.myapplication.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.ActivityStarLineGame;
import com.draletec.project.myapplication.DataModel.DataStarLineBazarResults;
import com.draletec.project.myapplication.R;

import java.util.List;
import java.util.Random;

public class AdapterStarLineBazarResults extends RecyclerView.Adapter<AdapterStarLineBazarResults.RecyclerViewHolder> {

    List<DataStarLineBazarResults> list;
    Context context;

    public AdapterStarLineBazarResults(List<DataStarLineBazarResults> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_for_star_line_bazar_results, viewGroup, false);
        return new RecyclerViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder recyclerViewHolder, int i) {
        final DataStarLineBazarResults dataStarLineBazar = list.get(i);
        // toUpperCase runs before the empty-string concatenation, so a null time or result throws
        // here rather than printing "null".
        recyclerViewHolder.txt_time.setText("" + dataStarLineBazar.getTime().toUpperCase());
        recyclerViewHolder.txt_result.setText("" + dataStarLineBazar.getResult().toUpperCase());
        recyclerViewHolder.txt_status.setText(dataStarLineBazar.getStatus());
        int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
        int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
        // Every row gets the same colour, parsed from a #RRGGBB hex string on each bind.
        recyclerViewHolder.layout_view.setBackgroundColor(Color.parseColor("#553A86"));

        // The listener sits on layout_view rather than itemView, so only taps inside that inner
        // layout open the game.
        recyclerViewHolder.layout_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ActivityStarLineGame.class);
                i.putExtra("bazar", dataStarLineBazar.getBazar());
                // getBazar_id goes out under the key "bazar_id", the same key AdapterStarLineBazar
                // uses when it opens the results screen.
                i.putExtra("bazar_id", dataStarLineBazar.getBazar_id());
                i.putExtra("time", dataStarLineBazar.getTime());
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
     * Caches the three text views and the clickable layout from
     * layout_for_star_line_bazar_results.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txt_time, txt_result, txt_status;
        LinearLayout layout_view;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_time = itemView.findViewById(R.id.txt_time);
            txt_result = itemView.findViewById(R.id.txt_result);
            txt_status = itemView.findViewById(R.id.txt_status);
            layout_view = itemView.findViewById(R.id.layout_view);
        }
    }
}
