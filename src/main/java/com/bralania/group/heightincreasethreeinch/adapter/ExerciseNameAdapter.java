/*
 * Lists exercise names as plain text rows in the myworkout_single_row layout, one row per
 * ExerciseItem in the list handed to the constructor. The list is read but never changed here, and
 * the context argument is not kept.
 */
package com.bralania.group.heightincreasethreeinch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.ArrayList;

public class ExerciseNameAdapter extends RecyclerView.Adapter<ExerciseNameAdapter.ExerciseNameViewHolder> {

    /**
     * The same list object the caller passed in, not a copy; its size and order decide which rows
     * appear and in what sequence.
     */
    private ArrayList<ExerciseItem> items;


    public ExerciseNameAdapter(Context context, ArrayList<ExerciseItem> exerciseItems) {
        items = exerciseItems;
    }

    public class ExerciseNameViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ExerciseNameViewHolder(View itemView) {
            super(itemView);
            // This is the only view bound per row; the name is written into it on every bind.
            this.name = (TextView) itemView.findViewById(R.id.dbExer_name);
        }
    }

    @Override
    public void onBindViewHolder(ExerciseNameAdapter.ExerciseNameViewHolder holder, final int position) {
        ExerciseItem item = items.get(position);

        holder.name.setText(item.getName());
    }

    @Override
    public ExerciseNameAdapter.ExerciseNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myworkout_single_row, parent, false);

        return new ExerciseNameViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
