/*
 * Lists live-result sites by name, shading rows alternately white and light gray, and opens
 * ActivityWebView on tap. The site's URL travels under the extra key "type", so the web view
 * screen must read that key to get the address it loads.
 */
package com.draletec.project.myapplication.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.ActivityWebView;
import com.draletec.project.myapplication.R;
import com.draletec.project.myapplication.model.LiveResultData;

import java.util.ArrayList;

public class AdapterLiveResult extends RecyclerView.Adapter<AdapterLiveResult.MyViewHolder> {

    Context context;
    ArrayList<LiveResultData> arrData;

    public AdapterLiveResult(Context context, ArrayList<LiveResultData> arrData) {
        this.context = context;
        this.arrData = arrData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_result, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        
        // Declared final so the click listener below can capture it. A tap therefore opens the
        // site bound to the row at that bind.
        final LiveResultData data = arrData.get(position);

        holder.lblName.setText(data.getSitename());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityWebView.class);
                intent.putExtra("type", data.getSiteurl());
                context.startActivity(intent);
            }
        });

        // Even positions get white and odd positions gray. For example, positions 0, 2 and 4 are
        // white and 1 and 3 are gray. Both branches set a colour, so a recycled row never keeps
        // the shade of its previous position.
        if (position % 2 == 0) {
            holder.layoutMain.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            holder.layoutMain.setBackgroundColor(context.getResources().getColor(R.color.gray100));
        }
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView lblName;
        LinearLayout layoutMain;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            lblName = itemView.findViewById(R.id.lblName);
            layoutMain = itemView.findViewById(R.id.layoutMain);
        }
    }
}
