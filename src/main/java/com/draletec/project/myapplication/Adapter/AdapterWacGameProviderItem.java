/*
 * Lists game providers as tiles in a RecyclerView and opens ActivityWacGameList for the tile that
 * is tapped. Fields of each DataKingBazar record are reused for provider data. getTime supplies
 * the shown name and the provider_name extra, getBazar supplies provider_id, and getProvider
 * supplies game_type. The row layout is the same item_king_bazar_list2 used for game tiles, with
 * the name and open-time views blanked so only the upper-cased provider name shows.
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

import com.draletec.project.myapplication.ActivityWacGameList;
import com.draletec.project.myapplication.DataModel.DataKingBazar;
import com.draletec.project.myapplication.R;

import java.util.List;

public class AdapterWacGameProviderItem extends RecyclerView.Adapter<AdapterWacGameProviderItem.RecyclerViewHolder> {


    View view;
    Context context;
    List<DataKingBazar> list;

    public AdapterWacGameProviderItem(List<DataKingBazar> list, Context context) {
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
            // This view is blanked on each bind so a recycled row shows only the provider name.
            holder.textView.setText("");
            // getTime must not be null; a value such as "slots" is shown as "SLOTS", while the
            // extra below sends it unchanged.
            holder.result_tv.setText(dataStarLineBazar.getTime().toUpperCase());
            holder.open_tv.setText("");


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityWacGameList.class);
                // These key names must match the keys ActivityWacGameList reads from its intent.
                intent.putExtra("game_type",dataStarLineBazar.getProvider());
                intent.putExtra("provider_id", dataStarLineBazar.getBazar());
                intent.putExtra("provider_name", dataStarLineBazar.getTime());
                ImageView bazrImage = view.findViewById(R.id.game_image);
                String imageLink = dataStarLineBazar.getStatus();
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
