/*
 * Shows sleep records in the shared track_single_row layout: the date, the time sleep began, the
 * time of waking and a total. The captions for the first two values are set in code. Only this
 * adapter switches on the layout's extra sleep-time section, which holds the total. The entry list
 * is the caller's own and is only read.
 */
package com.bralania.group.heightincreasethreeinch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.model.SleepEntry;

import java.util.ArrayList;

public class SleepRecordAdapter extends RecyclerView.Adapter<SleepRecordAdapter.SleepViewHolder> {
    /**
     * The same list object the caller passed in, not a copy; its size and order decide the rows.
     */
    private ArrayList<SleepEntry> items;

    public SleepRecordAdapter(Context context, ArrayList<SleepEntry> entries) {
        items = entries;
    }

    public class SleepViewHolder extends RecyclerView.ViewHolder {
        TextView date, value1, value2, value3, title1, title2;
        /**
         * The section of the shared row that contains value3; the height and weight adapters never
         * look it up.
         */
        private LinearLayout sleepTimeLayout;

        public SleepViewHolder(View itemView) {
            super(itemView);
            sleepTimeLayout = (LinearLayout)itemView.findViewById(R.id.sleeptimelayout);
            date = (TextView)itemView.findViewById(R.id.date);
            value1 = (TextView)itemView.findViewById(R.id.value1);
            value2 = (TextView)itemView.findViewById(R.id.value2);
            value3 = (TextView)itemView.findViewById(R.id.value3);
            title1 = (TextView)itemView.findViewById(R.id.title1);
            title2 = (TextView)itemView.findViewById(R.id.title2);
        }
    }

    @Override
    public void onBindViewHolder(SleepRecordAdapter.SleepViewHolder holder, final int position) {
        SleepEntry item=items.get(position);

        holder.date.setText(item.getDate());
        holder.value1.setText(item.getSleepTime());
        holder.value2.setText(item.getAwakeTime());
        // Made visible on each bind, so the total in value3 shows whatever visibility the layout
        // declares for this section.
        holder.sleepTimeLayout.setVisibility(View.VISIBLE);
        holder.title1.setText("Sleep time");
        holder.title2.setText("Awake time");
        // The total is shown as SleepEntry returns it; no arithmetic on the sleep and awake times
        // happens here.
        holder.value3.setText(item.getTotalTime());
    }

    @Override
    public SleepRecordAdapter.SleepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_single_row, parent, false);

        return new SleepViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
