/*
 * Offers four fixed warm-up exercises in a three-column grid, with images chosen by the gender
 * stored in personal data, and shows a native ad. A tap writes the item's name and image to
 * ExerciseData.selectedExerciseName and selectedExerciseImage, then opens WarmupExercisesDetail,
 * which reads them. The exercises list must exist before loadExercises runs, because the add
 * methods append to it. The screen stores itself in the static activity field when it is created.
 */
package com.bralania.group.heightincreasethreeinch.Custom;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.MainApplication;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.RecyclerTouchListener;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.adapter.TrainingGifAdapter;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WarmupGifList extends BaseActivity {

    RecyclerView recyclerView;
    public static Activity activity;
    TrainingGifAdapter adapter;
    ArrayList<ExerciseItem> exercises;
    private LinearLayout nativeAdLayout;

    private String gender = "";
    /**
     * exerciseNames, femaleImages and maleImages are parallel arrays: index i in each belongs to
     * the same exercise, so all three must keep the same order and length.
     */
    public static String[] exerciseNames = {
            "Warmup bend and toe touch",
            "Warmup challange side straddle hop",
            "Warmup left leg lateral raise",
            "Warmup right leg lateral raise"
    };



    public static Integer[] femaleImages = {
            R.drawable.warmup_bend_and_toe_touch_f,
            R.drawable.warmup_challange_side_straddle_hop_f,
            R.drawable.warmup_left_leg_lateral_raise_f,
            R.drawable.warmup_right_leg_lateral_raise_f
    };

    public static Integer[] maleImages = {
            R.drawable.warmup_bend_and_toe_touch_m,
            R.drawable.warmup_challange_side_straddle_hop_m,
            R.drawable.warmup_left_leg_lateral_raise_m,
            R.drawable.warmup_right_leg_lateral_raise_m
    };

    /**
     * Only shows an ad; unlike TrackGoal it neither clears the container nor requests the next ad.
     */
    private void loadAd(LinearLayout adContainer) {
        MainApplication app = (MainApplication) this.getApplication();
        if (app != null && adContainer != null) {
            app.showNativeAd(adContainer, this);
        }}
        /**
         * Keeps the gender of the last personal-data row, and closes the cursor and helper before
         * the gender is used.
         */
        private void loadExercises() {
        WorkoutDatabaseHelper dbHelper = new WorkoutDatabaseHelper(this);
        Cursor cursor = dbHelper.getPersonalData();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                gender = cursor.getString(cursor.getColumnIndex("gender"));
            }
        }
        cursor.close();
        dbHelper.close();
        // Any other gender, including the empty default when no row exists, adds nothing, so the
        // grid stays empty.
        if (gender.equalsIgnoreCase("Female")) {
            addFemaleExercises();
        } else if (gender.equalsIgnoreCase("Male")) {
            addMaleExercises();
        }

        adapter = new TrainingGifAdapter(this, exercises);
        recyclerView.setAdapter(adapter);
    }

    private void logEvent(String action) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", action);
        mFirebaseAnalytics.logEvent("gif_exercise_list", bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", action);
        FlurryAgent.logEvent("gif_exercise_list", params, true);
        FlurryAgent.endTimedEvent("gif_exercise_list");
    }

    public void addFemaleExercises() {
        // The loop is bounded by exerciseNames, so a shorter image array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < exerciseNames.length; i++) {
            ExerciseItem data = new ExerciseItem();
            data.setName(exerciseNames[i]);
            data.setGif(femaleImages[i]);
            exercises.add(data);
        }
    }

    public void addMaleExercises() {
        for (int i = 0; i < exerciseNames.length; i++) {
            ExerciseItem data = new ExerciseItem();
            data.setName(exerciseNames[i]);
            data.setGif(maleImages[i]);
            exercises.add(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rounds_gif_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;

        nativeAdLayout = (LinearLayout) findViewById(R.id.nativeadLayout);
        loadAd(nativeAdLayout);
        recyclerView = findViewById(R.id.recycler_view_gif_list);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.RecyclerItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                logEvent("exercise_item_click");
                // The position indexes exercises, the same list the adapter was given.
                ExerciseData.selectedExerciseName = exercises.get(position).getName();
                ExerciseData.selectedExerciseImage = exercises.get(position).getGif();
                Intent intent = new Intent(WarmupGifList.this, WarmupExercisesDetail.class);
                // This screen is not finished here, so it stays below the detail screen.
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        // Must be created before loadExercises, which appends to it and hands it to the adapter.
        exercises = new ArrayList<>();
        loadExercises();
        initViews();
    }
}
