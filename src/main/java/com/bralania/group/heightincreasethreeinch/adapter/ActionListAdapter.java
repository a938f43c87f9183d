/*
 * Shows an editable list of exercises for the ActionNewList screen, one row per ExerciseItem, with
 * its name, its duration in seconds, an animated image loaded through Glide and a delete icon. The
 * adapter keeps the caller's own list, because the constructor assigns it without copying. A
 * delete therefore shrinks that same list, and then the whole list is redrawn. Whether the delete
 * icon is shown depends on the type reported by the hosting ActionNewList, so that activity must
 * be the context passed in.
 */
package com.bralania.group.heightincreasethreeinch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bralania.group.heightincreasethreeinch.Custom.ActionNewList;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.ArrayList;

public class ActionListAdapter extends RecyclerView.Adapter<ActionListAdapter.ActionViewHolder> {
 private ArrayList<ExerciseItem> items;
    /**
     * Must be an ActionNewList: onBindViewHolder casts it to read the screen type, and Glide loads
     * row images against it.
     */
    Context context;


    public ActionListAdapter(Context context, ArrayList<ExerciseItem> exerciseItems) {
        this.context=context;
        items = exerciseItems;
    }

    /**
     * Holds the four row views looked up once from new_train_detail_single_row, so later binds
     * only set values on them.
     */
    public class ActionViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView duration;
        public ImageView gif, delete;

        public ActionViewHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.train_name);
            this.duration = (TextView) itemView.findViewById(R.id.train_duration);
            this.gif = (ImageView)itemView.findViewById(R.id.train_gif);
            this.delete = (ImageView)itemView.findViewById(R.id.train_delete);
        }
    }

    @Override
    public void onBindViewHolder(ActionListAdapter.ActionViewHolder holder, final int position) {
        ExerciseItem item=items.get(position);

        holder.name.setText(item.getName());
        // The duration is shown with a seconds suffix; for example, a duration of 30 becomes "30
        // sec".
        holder.duration.setText(item.getDuration()+" sec");
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.gif);
        Glide.with(context).load(item.getGif()).into(imageViewTarget);

        // Each bind installs a new listener. It removes from the shared list the item at the
        // position given to this bind, then makes RecyclerView rebind every visible row against
        // the shorter list.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                items.remove(position);
                notifyDataSetChanged();
            }
        });

        // Entries of type "db" cannot be deleted
        String type = ((ActionNewList)context).getType();
        // If the type is null, neither branch runs and the icon keeps its current visibility;
        // otherwise "db" in any letter case hides it and any other value shows it.
        if (type != null) {
            if (type.equalsIgnoreCase("db")) {
                holder.delete.setVisibility(View.GONE);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ActionListAdapter.ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_train_detail_single_row, parent, false);

        return new ActionViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        // Reads the live list, so the count drops by one after each delete.
        return items.size();
    }
}
