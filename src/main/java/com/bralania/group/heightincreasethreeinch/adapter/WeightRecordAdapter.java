/*
 * Displays recorded weight entries in the shared track_single_row layout. Each row has a date and
 * the weight in kilograms and in pounds side by side, each under a caption set in code. The entry
 * list is the caller's own object and is only read, and the context argument is not stored.
 */
package com.bralania.group.heightincreasethreeinch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.model.WeightEntry;

import java.util.ArrayList;

public class WeightRecordAdapter  extends RecyclerView.Adapter<WeightRecordAdapter.WeightViewHolder> {

    /**
     * The caller's list itself, not a copy; the rows follow its size and order.
     */
    private ArrayList<WeightEntry> items;

    public WeightRecordAdapter(Context context, ArrayList<WeightEntry> entryArrayList) {
        items = entryArrayList;
    }

    public class WeightViewHolder extends RecyclerView.ViewHolder {
        /**
         * value1 and title1 hold the kilogram figure, and value2 and title2 hold the pound figure;
         * the height and sleep adapters reuse the same view ids.
         */
        TextView date, value1, value2, title1, title2;



        public WeightViewHolder(View itemView) {
            super(itemView);
            date = (TextView)itemView.findViewById(R.id.date);
            value1 = (TextView)itemView.findViewById(R.id.value1);
            value2 = (TextView)itemView.findViewById(R.id.value2);
            title1 = (TextView)itemView.findViewById(R.id.title1);
            title2 = (TextView)itemView.findViewById(R.id.title2);
        }
    }

    @Override
    public void onBindViewHolder(WeightRecordAdapter.WeightViewHolder holder, final int position) {
        WeightEntry item=items.get(position);

        holder.date.setText(item.getDate());
        holder.value1.setText(item.getKgWeight());
        holder.value2.setText(item.getLbsWeight());
        // The captions are written in code because the same row layout carries height and sleep
        // labels in the other record lists.
        holder.title1.setText("Weight(kg)");
        holder.title2.setText("Weight(lbs)");
    }

    @Override
    public WeightRecordAdapter.WeightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_single_row, parent, false);

        return new WeightViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
