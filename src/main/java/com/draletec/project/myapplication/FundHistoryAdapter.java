/*
 * Binds HistoryFunds entries to rows of the fund_history_data layout. The credited and debited
 * strings are parsed as doubles and formatted through Validations.getFormattedPrice; the other
 * fields are copied as text unchanged. The list is the caller's instance, so the row count always
 * follows its current size.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.pojo.HistoryFunds;
import com.draletec.project.myapplication.validations.Validations;

import java.util.ArrayList;

public class FundHistoryAdapter extends RecyclerView.Adapter<FundHistoryAdapter.ViewHolder> {
    private Context context;
    private ArrayList<HistoryFunds> list_history;

    public FundHistoryAdapter(Context context, ArrayList<HistoryFunds> list_history) {
        this.context = context;
        this.list_history = list_history;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fund_history_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.particular.setText(list_history.get(position).getParticular());

        // Precondition: credited must be numeric text. For example, "150" parses to 150.0 and is
        // then formatted. An empty or non-numeric value, which FundHistory's optString can
        // produce, throws NumberFormatException while the row is bound. String.valueOf turns the
        // formatter's result into text.
        String credited = String.valueOf(Validations.getFormattedPrice(Double.parseDouble(list_history.get(position).getCredited())));
        holder.credited.setText(credited);
        holder.date.setText(list_history.get(position).getDate());
        System.out.println("debited"+ list_history.get(position).getDebited());
        // Debited follows the same numeric rule as credited, and its raw value is printed before
        // parsing.
        String debited = String.valueOf(Validations.getFormattedPrice(Double.parseDouble(list_history.get(position).getDebited())));
        holder.debited.setText(debited);
        holder.time.setText(list_history.get(position).getTime());
        holder.commission.setText(list_history.get(position).getCommission());
        holder.market.setText(list_history.get(position).getMarket());

    }


    @Override
    public int getItemCount() {
        return list_history.size();
    }


    /**
     * Looks up the seven text views once per inflated row, so binding reuses them instead of
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView particular;
        private TextView credited;
        private TextView debited;
        private TextView date;
        private TextView time;
        private TextView commission;
        private TextView market;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            date=itemView.findViewById(R.id.date_tv);
            particular=itemView.findViewById(R.id.particular_tv);
            credited=itemView.findViewById(R.id.credited_tv);
            debited=itemView.findViewById(R.id.debited_tv);
            time=itemView.findViewById(R.id.time_tv);
            commission=itemView.findViewById(R.id.commission_tv);
            market=itemView.findViewById(R.id.market_tv);
        }

    }


}
