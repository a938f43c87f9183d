/*
 * Binds the rows of the training screen, each showing an animated image and the exercise name,
 * with a progress bar visible while Glide loads the image. Each bind makes the bar visible and
 * then starts the image request with a listener attached. The listener hides the bar once the
 * drawable is ready; if the load fails, the bar stays up. Image requests go through the
 * application context rather than the adapter's own context, and the item list is the caller's and
 * is only read.
 */
package com.bralania.group.heightincreasethreeinch.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.ArrayList;

public class TrainingGifAdapter  extends RecyclerView.Adapter<TrainingGifAdapter.TrainingViewHolder> {

    private ArrayList<ExerciseItem> items;
    /**
     * Used only to reach the application context for Glide requests.
     */
    Context context;

    public TrainingGifAdapter (Context context, ArrayList<ExerciseItem> exerciseItems) {
        this.context=context;
        items = exerciseItems;
    }

    /**
     * Holds the image, name and progress views of a my_training_single_row row, looked up once per
     * created row.
     */
    public class TrainingViewHolder extends RecyclerView.ViewHolder {
        ImageView gif;

        TextView name;
        ProgressBar progress;

        public TrainingViewHolder(View itemView) {
            super(itemView);
            this.gif = (ImageView)itemView.findViewById(R.id.training_gifview);
            this.name = (TextView)itemView.findViewById(R.id.training_exname);
            this.progress = (ProgressBar)itemView.findViewById(R.id.progress);
        }
    }

    @Override
    public void onBindViewHolder(final TrainingViewHolder holder, final int position) {
        final ExerciseItem item=items.get(position);
        // A recycled row may have hidden the bar for its earlier GIF.
        holder.progress.setVisibility(View.VISIBLE);

        // The target wraps the row's ImageView. Starting a new request into the same view makes
        // Glide clear the earlier one, so a recycled row ends up with only its latest image.
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.gif);
        // Requests made with the application context follow the app's lifetime rather than the
        // activity's, so Glide does not pause or clear them with the screen.
        RequestBuilder<Drawable> request=Glide.with(context.getApplicationContext()).load(item.getGif());
        // The listener is attached before into(), because into() is the call that starts the load.
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves Glide's normal failure handling for the target in place;
                // the progress bar is not touched, so it stays visible.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Hide the loading indicator once the image is ready
                holder.progress.setVisibility(View.GONE);
                // Returning false lets Glide still put the drawable into the ImageView after the
                // bar has been hidden.
                return false;
            }
        });
        request.into(imageViewTarget);

        // The name is set without waiting on the image, so it appears before the image load
        // finishes.
        holder.name.setText(item.getName());

    }

    @Override
    public TrainingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_training_single_row, parent, false);

        return new TrainingViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
