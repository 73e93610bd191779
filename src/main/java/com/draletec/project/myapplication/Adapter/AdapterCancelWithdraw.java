/*
 * Binds a list of withdrawal records into rows that show the particular, formatted credited and
 * debited amounts, date, time, commission and market, each row with a cancel button. The list and
 * the fragment are held by reference. A tap on a row's button calls the fragment's CancelWithdraw
 * with that row's payment id and id, so the fragment carries out the cancellation and owns any
 * later change to the list.
 */
package com.draletec.project.myapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.R;
import com.draletec.project.myapplication.pojo.CancelWithdraw;
import com.draletec.project.myapplication.ui.CancelWithdrawFragment;
import com.draletec.project.myapplication.validations.Validations;

import java.util.ArrayList;

public class AdapterCancelWithdraw extends RecyclerView.Adapter<AdapterCancelWithdraw.ViewHolder> {

    Context context;
    /**
     * Stored by reference, not copied, so a caller that edits this list must notify the adapter
     * before rows reflect the change.
     */
    ArrayList<CancelWithdraw> list_history;
    CancelWithdrawFragment cancelWithdrawFragment;


    public AdapterCancelWithdraw(Context context, ArrayList<CancelWithdraw> list_history, CancelWithdrawFragment cancelWithdrawFragment) {
        this.context = context;
        this.list_history = list_history;
        this.cancelWithdrawFragment = cancelWithdrawFragment;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdapterCancelWithdraw.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cancel_withdraw, parent, false);

        return new AdapterCancelWithdraw.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterCancelWithdraw.ViewHolder holder, int position) {


        holder.particular.setText(list_history.get(position).getParticular());
        // Credited and debited arrive as strings and are parsed to double before formatting, so a
        // null or non-numeric value throws here and stops the bind of this row.
        String credited = String.valueOf(Validations.getFormattedPrice(Double.parseDouble(list_history.get(position).getCredited()))
        );
        holder.credited.setText(credited);
        holder.date.setText(list_history.get(position).getDate());
        System.out.println("debited"+list_history.get(position).getDebited());
        String debited =  String.valueOf(Validations.getFormattedPrice(Double.parseDouble(list_history.get(position).getDebited())));
        holder.debited.setText(debited);
        holder.time.setText(list_history.get(position).getTime());
        holder.commission.setText(list_history.get(position).getCommission());
        holder.market.setText(list_history.get(position).getMarket());

        // The check runs on the raw string, not the parsed number, so only the exact text "0"
        // shows the up arrow. For example, "0.0" or "150" shows the down arrow.
        if (list_history.get(position).getDebited().equals("0")) {
            holder.img_arrow.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
        } else {
            holder.img_arrow.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
        }

        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled button calls the fragment with the ids of the record bound at that bind.
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelWithdrawFragment.CancelWithdraw(list_history.get(position).getPayment_id(),list_history.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_history.size();
    }


    /**
     * Looks up each view once when the row is inflated, so onBindViewHolder only sets values. A
     * missing id in item_cancel_withdraw leaves its field null, and the first setText on it
     * throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView particular, date, credited,market, debited, time,commission;
        ImageView img_arrow;
        Button btnCancel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.date_tv);
            particular = itemView.findViewById(R.id.particular_tv);
            credited = itemView.findViewById(R.id.credited_tv);
            debited = itemView.findViewById(R.id.debited_tv);
            time = itemView.findViewById(R.id.time_tv);
            img_arrow = itemView.findViewById(R.id.img_arrow);
            commission = itemView.findViewById(R.id.commission_tv);
            market = itemView.findViewById(R.id.market_tv);
            btnCancel = itemView.findViewById(R.id.btnCancel);

        }
    }
}
