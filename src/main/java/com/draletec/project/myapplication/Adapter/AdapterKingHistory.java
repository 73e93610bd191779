/*
 * Renders bid history rows for king bazar games: bazar, game, formatted money, winning amount,
 * commission, time, status and result date. On each bind, the row's result date is compared with
 * the device's current date to label the row "Today's Bid" or "Yesterday's Bid". The game type
 * view is hidden on every row, and the winning amount fills two views.
 */
package com.draletec.project.myapplication.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.DataModel.DataKingHistory;
import com.draletec.project.myapplication.R;
import com.draletec.project.myapplication.validations.Validations;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterKingHistory extends RecyclerView.Adapter<AdapterKingHistory.ViewHolder> {
    private Context context;
    private ArrayList<DataKingHistory> trans_list;

    public AdapterKingHistory(Context context, ArrayList<DataKingHistory> trans_list) {
        this.context = context;
        this.trans_list = trans_list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.king_result_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bazar_name_tv.setText(trans_list.get(position).getBazar());
        holder.game_tv.setText(trans_list.get(position).getGame());
        // The winning amount is also set into wallet_transfer further down, so both views show the
        // same string.
        holder.winnig_tv.setText(trans_list.get(position).getWinning_amount());

        // Money is parsed as a double before formatting, so a null or non-numeric string throws
        // during the bind.
        String money = String.valueOf(Validations.getFormattedPrice(Double.parseDouble(trans_list.get(position).getMoney())));
        String time = trans_list.get(position).getTime();

        // Calendar.getInstance uses the device's clock and default time zone, so the label follows
        // the phone's date.
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date date2day = calendar.getTime();
        // The pattern yyyy-MM-dd produces a zero-padded year-month-day string. The result date
        // must contain that exact text for the row to count as today.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        Date yesterday = calendar.getTime();
        String strDate = sdf.format(date);

        // A substring match lets a result date that carries a time after the day still match. Any
        // date that does not contain today's string, whether yesterday or older, gets the
        // "Yesterday's Bid" label.
        if(trans_list.get(position).getResult_date().contains(strDate))
        {
            holder.text_tv_v.setText("Today's Bid");
            holder.text_tv_v.setTextColor(Color.WHITE);
        }
        else {
            holder.text_tv_v.setText("Yesterday's Bid");
            holder.text_tv_v.setTextColor(Color.WHITE);
        }

        holder.money_tv.setText(money);
        // Hidden on every bind, so game_type_tv never shows although its view is still looked up
        // in the holder.
        holder.game_type_tv.setVisibility(View.GONE);
        holder.game_name_tv.setText(trans_list.get(position).getGame_name());
        holder.date_tv.setText(trans_list.get(position).getResult_date());
        holder.status_tv.setText(trans_list.get(position).getStatus());
        holder.wallet_transfer.setText(trans_list.get(position).getWinning_amount());
        holder.commision.setText(trans_list.get(position).getCommission());
        holder.time_tv.setText(trans_list.get(position).getTime());


    }

    @Override
    public int getItemCount() {
        return trans_list.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row

        private TextView game_name_tv, game_tv, date_tv, game_type_tv, status_tv, bazar_name_tv, money_tv,text_tv_v, time_tv,winnig_tv,wallet_transfer,commision;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // These ids come from king_result_item. If findViewById returns null for a missing id,
            // the matching setText in onBindViewHolder throws.
            game_name_tv = itemView.findViewById(R.id.game_name_tv_transaction);
            game_tv = itemView.findViewById(R.id.game_tv_transaction);
            date_tv = itemView.findViewById(R.id.date_tv_transaction);
            game_type_tv = itemView.findViewById(R.id.game_type_tv_transation);
            status_tv = itemView.findViewById(R.id.status_tv_transaction);
            bazar_name_tv = itemView.findViewById(R.id.bazar_name_tv_trasaction);
            money_tv = itemView.findViewById(R.id.money_tv_transaction);
            text_tv_v = itemView.findViewById(R.id.pop_uptexts);
            time_tv = itemView.findViewById(R.id.time_tv_transaction);
            text_tv_v = itemView.findViewById(R.id.pop_uptexts);
            winnig_tv = itemView.findViewById(R.id.winning_tv_transaction);
            wallet_transfer = itemView.findViewById(R.id.w_transfer_tv_tran);
            commision = itemView.findViewById(R.id.commission_tv_transaction);


        }
    }
}
