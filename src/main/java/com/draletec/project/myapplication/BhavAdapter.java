/*
 * Shows each BhavResponse as a bhav_card in a RecyclerView, with the game name and its bhav text
 * side by side.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.pojo.BhavResponse;

import java.util.ArrayList;

public class BhavAdapter extends RecyclerView.Adapter<BhavAdapter.ViewHolder> {
    private Context context;
    private ArrayList<BhavResponse> list_result_response;

    public BhavAdapter(Context context, ArrayList<BhavResponse> list_result_response){
        this.context=context;
        this.list_result_response = list_result_response;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.bhav_card,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        // Binding only sets text, so a recycled card shows the new item with nothing left over
        // from the old one.
        holder.bhav_name.setText(list_result_response.get(i).getGame());
        holder.bhav.setText(list_result_response.get(i).getBhav());
    }

    @Override
    public int getItemCount() {
        // The count follows the list held by reference, so changes show once the adapter is
        // notified.
        return list_result_response.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView bhav,bhav_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bhav=itemView.findViewById(R.id.bhav_tv_result);
            bhav_name=itemView.findViewById(R.id.bhav_name_tv);
        }
    }
}
