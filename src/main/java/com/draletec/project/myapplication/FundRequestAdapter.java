/*
 * Binds FundRequest entries to rows of the fund_request_data layout. The amount is formatted as a
 * price, and the type text is colored one way for deposits and another for everything else. The
 * time column shows only the part after the first space of the stored time value. Every other
 * field is copied as text, and the row count follows the caller's list.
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

import com.draletec.project.myapplication.pojo.FundRequest;
import com.draletec.project.myapplication.validations.Validations;

import java.util.ArrayList;

public class FundRequestAdapter extends RecyclerView.Adapter<FundRequestAdapter.ViewHolder> {
    private Context context;
    private ArrayList<FundRequest> list_found;

    public FundRequestAdapter(Context context, ArrayList<FundRequest> list_found) {
        this.context = context;
        this.list_found = list_found;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fund_request_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.date_tv_re.setText(list_found.get(position).getDate());

        // Precondition: the amount must parse as a double. For example, "500" becomes 500.0 before
        // formatting, and a non-numeric value throws NumberFormatException during binding.
        String amount = String.valueOf(Validations.getFormattedPrice(Double.parseDouble(list_found.get(position).getAmount())));
        holder.amount_tv_re.setText(amount);
        holder.status_tv_re.setText(list_found.get(position).getStatus());
        holder.attachment_tv_re.setText(list_found.get(position).getAttachment());
        holder.idTextView.setText(list_found.get(position).getId());
        holder.admin_allot_tv_re.setText(list_found.get(position).getAdminAllot());
        holder.description_tv.setText(list_found.get(position).getNote());
        holder.payment_type_tv.setText(list_found.get(position).getGet_way());

        // equalsIgnoreCase matches "deposit", "Deposit" and "DEPOSIT" alike. Any other type gets
        // the second color, and a null type throws.
        if (list_found.get(position).getType().equalsIgnoreCase("deposit")) {
            holder.typeTextView.setTextColor(Color.parseColor("#25AA31"));
        } else {
            holder.typeTextView.setTextColor(Color.parseColor("#e52d2b"));
        }

        holder.typeTextView.setText(list_found.get(position).getType());


        // Only a value equal to a single space skips parsing. Any other value is split on single
        // spaces, so "X 10:30:00" shows "10:30:00", "10:30" has one part and shows the fallback,
        // and two spaces in a row make parts[1] empty so the field shows blank.
        if (!list_found.get(position).getTime().equals(" ")) {
            String dateTime = list_found.get(position).getTime();
            // the value holds date and time separated by a space; only the time part is shown
            String[] parts = dateTime.split(" ");
            String time = parts.length > 1 ? parts[1] : "NO Time Available";
            holder.timeTextView.setText(time);
        } else
            holder.timeTextView.setText("NO Time Available");


    }


    @Override
    public int getItemCount() {
        return list_found.size();
    }


    /**
     * Caches the ten row views so binding does not repeat the lookups. Each view is filled from
     * one FundRequest getter in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView date_tv_re;
        private TextView amount_tv_re;
        private TextView status_tv_re;
        private TextView attachment_tv_re;
        private TextView admin_allot_tv_re;
        private TextView idTextView;
        private TextView typeTextView;
        private TextView timeTextView;
        private TextView payment_type_tv;
        private TextView description_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            date_tv_re = itemView.findViewById(R.id.date_tv_found_tv);
            amount_tv_re = itemView.findViewById(R.id.amount_tv_found_tv);
            status_tv_re = itemView.findViewById(R.id.status_tv_found_tv);
            attachment_tv_re = itemView.findViewById(R.id.attachment_tv_found_tv);
            admin_allot_tv_re = itemView.findViewById(R.id.admin_allot_tv_found_tv);
            idTextView = itemView.findViewById(R.id.id_tv_found_tv);
            typeTextView = itemView.findViewById(R.id.type_fund_request);
            timeTextView = itemView.findViewById(R.id.dtime_tv_found_tv);
            payment_type_tv = itemView.findViewById(R.id.payment_tv_found_tv);
            description_tv = itemView.findViewById(R.id.description_tv_found_tv);
        }

    }


}
