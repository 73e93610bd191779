/*
 * Shows DataKingBazar records as game tiles in a RecyclerView and opens ActivityWacGameWebView for
 * the tile that is tapped. onCreateViewHolder inflates item_king_bazar_list2, and
 * RecyclerViewHolder finds its text views. onBindViewHolder writes the bazar name in upper case,
 * the result and the time, and loads an image with Picasso from the record's status field. It then
 * sets a click listener that sends three extras taken from that record.
 */
package com.draletec.project.myapplication.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.ActivityWacGameWebView;
import com.draletec.project.myapplication.DataModel.DataKingBazar;
import com.draletec.project.myapplication.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterWacGameItem extends RecyclerView.Adapter<AdapterWacGameItem.RecyclerViewHolder> {


    /**
     * This holds the most recently inflated row; each call to onCreateViewHolder overwrites it.
     */
    View view;
    Context context;
    List<DataKingBazar> list;

    public AdapterWacGameItem(List<DataKingBazar> list,Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_king_bazar_list2, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

            final DataKingBazar dataStarLineBazar = list.get(position);
            // getBazar must not be null, because toUpperCase is called on it directly.
            holder.textView.setText(dataStarLineBazar.getBazar().toUpperCase());
            holder.result_tv.setText(dataStarLineBazar.getResult());
            holder.open_tv.setText(dataStarLineBazar.getTime());
            // The status text is cleared on every bind, so a recycled row never keeps old status
            // text.
            holder.status_tv.setText("");


            ImageView bazrImage = holder.itemView.findViewById(R.id.game_image);
            // In this list the status field carries the image URL; an empty string skips the
            // Picasso load.
            String imageLink = dataStarLineBazar.getStatus();
            if (!imageLink.equals("")) {
                Picasso.get().load(imageLink).into(bazrImage);
            }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ActivityWacGameWebView.class);
                // The extra keys must match what the receiving activity reads: the provider goes
                // under "parent" and the result under "provider".
                intent.putExtra("id",dataStarLineBazar.getId());
                intent.putExtra("parent",dataStarLineBazar.getProvider());
                intent.putExtra("provider",dataStarLineBazar.getResult());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView textView,result_tv,open_tv,status_tv;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_bazar_name);
            open_tv  = itemView.findViewById(R.id.open_time);
            result_tv = itemView.findViewById(R.id.result_tv_home);
            status_tv = itemView.findViewById(R.id.status_tv_bazar);

        }
    }
}
