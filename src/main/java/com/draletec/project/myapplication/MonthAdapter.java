/*
 * Binds a list of MonthlyReports to month_card rows in a RecyclerView. The list given to the
 * constructor is kept by reference, so later changes to it appear only after a notify call. Each
 * ViewHolder looks up its seven TextViews once when a row is inflated, and onBindViewHolder fills
 * them for a position, colouring the status by its value.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.pojo.MonthlyReports;

import java.util.ArrayList;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {

    private ArrayList<MonthlyReports> list_result_response;
    private Context context;

    /**
     * The context is used only to obtain the LayoutInflater in onCreateViewHolder.
     */
    public MonthAdapter(Context applicationContext, ArrayList<MonthlyReports> mArrayList) {
        context = applicationContext;
        list_result_response = mArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes layout params from the RecyclerView without being
        // added to it here.
        View view = LayoutInflater.from(context).inflate(R.layout.month_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Every text comes straight from the report at this position; the holder keeps no per-row
        // state.
        holder.bazar_name_tv.setText(list_result_response.get(position).getBazarName());
        holder.game_tv.setText(list_result_response.get(position).getGame());
        holder.money_tv.setText(list_result_response.get(position).getMoney());
        holder.game_type_tv.setText(list_result_response.get(position).getGameType());
        // game_name_tv displays getWinningAmount, not a game name, so changing this view means
        // changing what amount is shown.
        holder.game_name_tv.setText(list_result_response.get(position).getWinningAmount());
        holder.date_tv.setText(list_result_response.get(position).getDate());

        // Read once so the comparisons below work on one value.
        String status=list_result_response.get(position).getStatus();

        // Matching ignores case, so "WIN" and "win" both match. A status other than these three
        // shows in the row's plain text colour, so a recycled row keeps nothing of its last one.
        if (status.equalsIgnoreCase("Pending")) {

            // parseColor accepts #RRGGBB and #AARRGGBB; this value includes an explicit alpha
            // byte.
            holder.status_tv.setTextColor(Color.parseColor("#FFF44336"));
            holder.status_tv.setText(list_result_response.get(position).getStatus());

        } else if (status.equalsIgnoreCase("lose")) {

            holder.status_tv.setTextColor(Color.parseColor("#b4002d"));
            holder.status_tv.setText(list_result_response.get(position).getStatus());

        } else if (status.equalsIgnoreCase("win")) {

            holder.status_tv.setTextColor(Color.parseColor("#25AA31"));
            holder.status_tv.setText(list_result_response.get(position).getStatus());

        } else {

            holder.status_tv.setTextColor(holder.date_tv.getTextColors());
            holder.status_tv.setText(status);

        }


    }


    @Override
    public int getItemCount() {
        // Row count is the live size of the constructor's list.
        return list_result_response.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Found once per inflated row so that binding does no view lookups.
         */
        private TextView game_name_tv, game_tv, date_tv, game_type_tv, status_tv, bazar_name_tv, money_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            game_name_tv = itemView.findViewById(R.id.game_name_tv_transaction);
            game_tv = itemView.findViewById(R.id.game_tv_transaction);
            date_tv = itemView.findViewById(R.id.date_tv_transaction);
            game_type_tv = itemView.findViewById(R.id.game_type_tv_transation);
            status_tv = itemView.findViewById(R.id.status_tv_transaction);
            bazar_name_tv = itemView.findViewById(R.id.bazar_name_tv_trasaction);
            money_tv = itemView.findViewById(R.id.money_tv_transaction);


        }
    }

}
