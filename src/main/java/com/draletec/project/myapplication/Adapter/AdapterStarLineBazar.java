/*
 * Lists star line bazars by upper-cased name. A tap opens ActivityStarLineResults with the bazar's
 * name in its original casing and its id as extras. The keys "bazar" and "bazar_id" must match
 * what that screen reads.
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

import com.draletec.project.myapplication.ActivityStarLineResults;
import com.draletec.project.myapplication.DataModel.DataStarLineBazar;
import com.draletec.project.myapplication.R;

import java.util.List;
import java.util.Random;

public class AdapterStarLineBazar extends RecyclerView.Adapter<AdapterStarLineBazar.RecyclerViewHolder> {

    List<DataStarLineBazar> list;
    Context context;

    public AdapterStarLineBazar(List<DataStarLineBazar> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.star_line_bazar_list_item, viewGroup, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder recyclerViewHolder, int i) {
        final DataStarLineBazar dataStarLineBazar = list.get(i);
        recyclerViewHolder.txt_bazar_name.setText(dataStarLineBazar.getBazar().toUpperCase());
        int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
        int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
        // The listener sits on the whole row and captures the bound item, so a tap anywhere in the
        // row opens that bazar. It is set again on each bind, so a recycled row never opens its
        // previous bazar.
        recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ActivityStarLineResults.class);
                i.putExtra("bazar", dataStarLineBazar.getBazar());
                i.putExtra("bazar_id", dataStarLineBazar.getId());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds only the name label from star_line_bazar_list_item. The row has no other bound views.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txt_bazar_name;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_bazar_name = itemView.findViewById(R.id.txt_bazar_name);
        }
    }
}
