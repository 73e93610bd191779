/*
 * Binds a list of star line history records to rows of the layout_for_star_line_result layout in a
 * RecyclerView. The constructor keeps the caller's list and context. onCreateViewHolder inflates a
 * row, and ViewHolder looks up its text views once. onBindViewHolder fills those views from the
 * record at the given position and adds a today/yesterday label by comparing the record's result
 * date with the device's current date. getItemCount reports the size of the same list, so every
 * bind reads the list that was passed in.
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

import com.draletec.project.myapplication.DataModel.DataStarLineHistory;
import com.draletec.project.myapplication.R;
import com.draletec.project.myapplication.cont.Constants;
import com.draletec.project.myapplication.validations.Validations;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterStarLineHistory extends RecyclerView.Adapter<AdapterStarLineHistory.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference, not copied, so changes the caller makes appear only after the
     * adapter is notified.
     */
    private ArrayList<DataStarLineHistory> trans_list;

    public AdapterStarLineHistory(Context context, ArrayList<DataStarLineHistory> trans_list) {
        this.context = context;
        this.trans_list = trans_list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout parameters from the XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_for_star_line_result, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bazar_name_tv.setText(trans_list.get(position).getBazar());
        holder.game_tv.setText(trans_list.get(position).getGame());
        holder.winnig_tv.setText(trans_list.get(position).getWinning_amount());
        // getMoney must hold text that parses as a double, such as "150", which becomes 150.0
        // before Validations.getFormattedPrice formats it; a non-numeric or null value throws
        // here.
        String money = String.valueOf(Validations.getFormattedPrice(Double.parseDouble(trans_list.get(position).getMoney())));
        String datetime = trans_list.get(position).getTime();
        // getTime is expected to be a date part, a space, then a time part; with no space the
        // split yields one element and dt[1] throws ArrayIndexOutOfBoundsException.
        String[] dt = datetime.split(" ");
        String formated_date = dt[0];
        String formated_time = dt[1];

        System.out.println("date"+formated_date);
        System.out.println("dates"+Constants.getDates());
        Calendar cal = Calendar.getInstance();
        // currentLocalTime is read before the calendar is moved, so the day additions below do not
        // change the date used in the comparison.
        Date currentLocalTime = cal.getTime();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.DAY_OF_YEAR, 2);
        String currentDate = date.format(currentLocalTime);
        // The check uses contains rather than equals, so a result date with extra text, such as a
        // trailing time, still matches when it includes today's yyyy-MM-dd string; every other
        // date, past or future, falls to the "Yesterday's Bid" branch.
        if (trans_list.get(position).getResult_date().contains(currentDate)) {
            holder.text_tv_v.setText("Today's Bid");
            holder.text_tv_v.setTextColor(Color.WHITE);
        } else {
            holder.text_tv_v.setText("Yesterday's Bid");
            holder.text_tv_v.setTextColor(Color.WHITE);
        }

        holder.money_tv.setText(money);
        // The game type view is hidden on every row of this list.
        holder.game_type_tv.setVisibility(View.GONE);
        holder.game_name_tv.setText(trans_list.get(position).getGame_name());
        holder.date_tv.setText(trans_list.get(position).getResult_date());
        holder.status_tv.setText(trans_list.get(position).getStatus());
        // The winning amount is written both here and to winnig_tv above.
        holder.wallet_transfer.setText(trans_list.get(position).getWinning_amount());
        holder.commision.setText(trans_list.get(position).getCommission());
        // The full time string is shown here, not the parts split out above.
        holder.time_tv.setText(trans_list.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return trans_list.size();
    }

    /**
     * Each text view is looked up once per inflated row, so later binds reuse the references
     * without searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView game_name_tv, game_tv, date_tv, game_type_tv, status_tv, bazar_name_tv, money_tv, text_tv_v, time_tv, commision,wallet_transfer, winnig_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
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
            winnig_tv= itemView.findViewById(R.id.winning_tv_transaction);
            wallet_transfer = itemView.findViewById(R.id.w_transfer_tv_tran);
            commision = itemView.findViewById(R.id.commission_tv_transaction);
        }
    }

}
