/*
 * Binds HistoryFunds entries to rows of the fund_history_data_testing layout, with the same text
 * and price formatting as FundHistoryAdapter. It also adds an arrow icon per row, pointing up when
 * the debited text is exactly "0" and down otherwise. The caller's list instance is kept, so the
 * item count follows its size.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.pojo.HistoryFunds;
import com.draletec.project.myapplication.validations.Validations;

import java.util.ArrayList;

class FundHistoryAdapterTesting extends RecyclerView.Adapter<FundHistoryAdapterTesting.ViewHolder> {
    private Context context;
    private ArrayList<HistoryFunds> list_history;

    public FundHistoryAdapterTesting(Context context, ArrayList<HistoryFunds> list_history) {
        this.context = context;
        this.list_history = list_history;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fund_history_data_testing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.particular.setText(list_history.get(position).getParticular());

        // credited and debited must parse as doubles. A non-numeric value throws during binding,
        // before the arrow is set.
        String credited = String.valueOf(Validations.getFormattedPrice(Double.parseDouble(list_history.get(position).getCredited())));
        holder.credited.setText(credited);
        holder.date.setText(list_history.get(position).getDate());
        System.out.println("debited"+ list_history.get(position).getDebited());
        String debited = String.valueOf(Validations.getFormattedPrice(Double.parseDouble(list_history.get(position).getDebited())));
        holder.debited.setText(debited);
        holder.time.setText(list_history.get(position).getTime());
        holder.commission.setText(list_history.get(position).getCommission());
        holder.market.setText(list_history.get(position).getMarket());

        // This is an exact string comparison, not a numeric one. "0" shows the up arrow, while
        // "0.00" or "0.0" show the down arrow even though they parse to zero above.
        if (list_history.get(position).getDebited().equals("0")){
            holder.img_arrow.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);

        }else {
            holder.img_arrow.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);

        }

    }


    @Override
    public int getItemCount() {
        return list_history.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Text views cached per row; each is filled from the matching HistoryFunds getter in
         * onBindViewHolder.
         */
        private TextView particular,credited, debited, date, time, commission, market;
        /**
         * Arrow icon whose drawable is chosen on every bind, so a recycled row never keeps the
         * previous row's arrow.
         */
        ImageView img_arrow;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            date=itemView.findViewById(R.id.date_tv);
            particular=itemView.findViewById(R.id.particular_tv);
            credited=itemView.findViewById(R.id.credited_tv);
            debited=itemView.findViewById(R.id.debited_tv);
            time=itemView.findViewById(R.id.time_tv);
            img_arrow=itemView.findViewById(R.id.img_arrow);
            commission=itemView.findViewById(R.id.commission_tv);
            market=itemView.findViewById(R.id.market_tv);
        }

    }


}
