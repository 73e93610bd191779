/*
 * Shows each notice's note text in a single label per row, with no click handling. The list is
 * held by reference, so the caller must notify the adapter after changing it.
 */
package com.draletec.project.myapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.DataModel.DataNotice;
import com.draletec.project.myapplication.R;

import java.util.List;

public class AdapterNoticeBoard extends RecyclerView.Adapter<AdapterNoticeBoard.RecyclerViewHolder> {
    List<DataNotice> list;
    Context context;

    public AdapterNoticeBoard(List<DataNotice> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_for_notice_board, viewGroup, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder recyclerViewHolder, int i) {
        // Only getNote is read from each item, and the row sets nothing else.
        final DataNotice dataStarLineBazar = list.get(i);
        recyclerViewHolder.txt_label.setText(dataStarLineBazar.getNote());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txt_label;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_label = itemView.findViewById(R.id.txt_label);
        }
    }
}
