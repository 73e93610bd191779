/*
 * Lists market entries from DataItem records in a RecyclerView, one bazar_card per item showing
 * its name, result, open and close times, and status. Tapping a card checks its holiday status.
 * With "Open" and a name that Validations.isValidString accepts, it starts PlayGames with the
 * name, times and result as extras. With "Close" it shows a holiday toast, and any other value
 * does nothing.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.pojo.DataItem;
import com.draletec.project.myapplication.validations.Validations;

import java.util.ArrayList;

public class BazarAdapter extends RecyclerView.Adapter<BazarAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference: changes to the caller's list appear only after the caller notifies the
     * adapter.
     */
    private ArrayList<DataItem> data_list;

    public BazarAdapter(Context context, ArrayList<DataItem> data_list){
        this.context=context;
        this.data_list = data_list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.bazar_card,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.textView.setText(data_list.get(position).getBazarName());
        holder.result_tv.setText(data_list.get(position).getResult());
        holder.open_tv.setText(data_list.get(position).getOpenTime());
        holder.close_tv.setText(data_list.get(position).getCloseTime());
        holder.status_tv.setText(data_list.get(position).getStatus());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The status is compared case-sensitively, so only the exact strings "Open" and
                // "Close" trigger anything.
                if (data_list.get(position).getHoliday_status().equals("Open")) {

                    String name = data_list.get(position).getBazarName();
                    String open_time = data_list.get(position).getOpenTime();
                    String close_time = data_list.get(position).getCloseTime();
                    String result =data_list.get(position).getResult();

                    // Only the name is checked; the times and result are passed as extras even
                    // when empty.
                    if (Validations.isValidString(name)) {
                        Intent intent = new Intent(context, PlayGames.class);
                        intent.putExtra("name", name);
                        intent.putExtra("open", open_time);
                        intent.putExtra("close", close_time);
                        intent.putExtra("result", result);
                        context.startActivity(intent);
                    }
                }
                else if (data_list.get(position).getHoliday_status().equals("Close")){
                    Toast.makeText(context,"Today is holiday ! ".toUpperCase(),Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per list entry; an empty list shows nothing.
        return data_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * imageView is declared but never looked up, so it stays null.
         */
        TextView open_tv,close_tv,textView,result_tv,status_tv;
        ImageView imageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.text_bazar_name);
            open_tv=itemView.findViewById(R.id.open_time);
            close_tv=itemView.findViewById(R.id.close_time);
            result_tv=itemView.findViewById(R.id.result_tv_home);
            status_tv=itemView.findViewById(R.id.status_tv_bazar);
        }
    }
}
