/*
 * Displays recorded height entries in the shared track_single_row layout. Each row has a date and
 * the height in centimetres and in inches side by side, each under a caption set in code. The
 * entry list comes straight from the caller and is only read, and the context argument is not
 * stored.
 */
package com.bralania.group.heightincreasethreeinch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.model.HeightEntry;

import java.util.ArrayList;

public class HeightRecordAdapter extends RecyclerView.Adapter<HeightRecordAdapter.HeightViewHolder> {

    /**
     * The caller's list itself, not a copy; the rows follow its size and order.
     */
    private ArrayList<HeightEntry> items;

    public HeightRecordAdapter(Context context, ArrayList<HeightEntry> entries) {
        items = entries;
    }

    public class HeightViewHolder extends RecyclerView.ViewHolder {
        /**
         * value1 and title1 hold the centimetre figure, and value2 and title2 hold the inch
         * figure; the weight and sleep adapters reuse the same view ids.
         */
        TextView date, value1, value2, title1, title2;



        public HeightViewHolder(View itemView) {
            super(itemView);
            date = (TextView)itemView.findViewById(R.id.date);
            value1 = (TextView)itemView.findViewById(R.id.value1);
            value2 = (TextView)itemView.findViewById(R.id.value2);
            title1 = (TextView)itemView.findViewById(R.id.title1);
            title2 = (TextView)itemView.findViewById(R.id.title2);
        }
    }

    @Override
    public void onBindViewHolder(HeightRecordAdapter.HeightViewHolder holder, final int position) {
        HeightEntry item=items.get(position);

        holder.date.setText(item.getDate());
        holder.value1.setText(item.getCmHeight());
        holder.value2.setText(item.getInchesHeight());
        // The captions come from code rather than the layout because track_single_row also serves
        // the weight and sleep lists, which use other labels.
        holder.title1.setText("Height(cm)");
        holder.title2.setText("Height(inches)");
    }

    @Override
    public HeightRecordAdapter.HeightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_single_row, parent, false);

        return new HeightViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
