/*
 * Shows four stretching exercises in a three-column grid, with images chosen by the gender saved
 * in the workout database. onCreate attaches a tap handler and creates the empty list.
 * setupAdapter then reads the gender, fills the list from the parallel name and image arrays and
 * binds TrainingGifAdapter. A tap stores the chosen name and image in ExerciseData and opens
 * StretchingExercisesDetail. The screen reuses the rounds_gif_list layout and its view ids.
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

public class StretchingGifList extends BaseActivity {

    /**
     * Empty by default, so with no database row neither gender matches and the grid stays empty.
     */
    private String gender = "";
    ArrayList<ExerciseItem> exerciseList;
    RecyclerView recyclerView;
    TrainingGifAdapter adapter;
    public static Activity activity;
    private LinearLayout nativeAdLayout;
    /**
     * Parallel to exerciseNames and maleImages: index i is the same exercise in all three. The
     * populate loops rely on the three arrays having equal length, four here.
     */
    public static Integer[] femaleImages = {
            R.drawable.double_knees_to_chest_f,
            R.drawable.elbowa_back_f,
            R.drawable.lying_butterfly_stretch_f,
            R.drawable.up_down_nods_f
    };
    public static Integer[] maleImages = {
            R.drawable.double_knees_to_chest_m,
            R.drawable.elbowa_back_m,
            R.drawable.lying_butterfly_stretch_m,
            R.drawable.up_down_nods_m
    };
    public static String[] exerciseNames = {
            "Double knees to vhest",
            "Elbowa back",
            "Lying butterfly stretch",
            "Up down nods"
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rounds_gif_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Makes the running instance reachable by other classes through a static field.
        activity = this;


        nativeAdLayout = findViewById(R.id.nativeadLayout);
        showNativeAd(nativeAdLayout);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_gif_list);
        recyclerView.setHasFixedSize(true);
        // Four items in three columns give one full row and a second row holding one item.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(StretchingGifList.this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.RecyclerItemListener() {
            @Override
            public void onItemClick(View view, int position) {

                logEvent("exercise_item_click");

                // The detail screen reads these static fields.
                ExerciseData.selectedExerciseName = exerciseList.get(position).getName();
                // This is the drawable resource id from femaleImages or maleImages.
                ExerciseData.selectedExerciseImage = exerciseList.get(position).getImage();

                Intent intent = new Intent(StretchingGifList.this, StretchingExercisesDetail.class);
                StretchingGifList.this.startActivity(intent);


            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        }));
        // Created before setupAdapter fills and binds it. The tap handler reads it only when a tap
        // arrives.
        this.exerciseList = new ArrayList<>();


        setupAdapter();
        initViews();


    }


    private void showNativeAd(LinearLayout adLayout) {
        MainApplication application = (MainApplication) getApplication();
        if (application != null && adLayout != null) {
            application.showNativeAd(adLayout, this);
        }
    }

    private void setupAdapter() {


        WorkoutDatabaseHelper db = new WorkoutDatabaseHelper(StretchingGifList.this);
        Cursor cursor = db.getPersonalData();
        if (cursor.getCount() > 0) {
            // Each row overwrites gender, so the last row wins.
            while (cursor.moveToNext()) {
                gender = cursor.getString(cursor.getColumnIndex("gender"));
            }
        }
        cursor.close();
        db.close();

        // Case is ignored. A value other than Female or Male leaves the list empty.
        if (gender.equalsIgnoreCase("Female")) {
            populateFemaleList();
        } else if (gender.equalsIgnoreCase("Male")) {
            populateMaleList();
        }


        adapter = new TrainingGifAdapter(this, this.exerciseList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Uses the same event name and option values as the rounds grid, so taps on the two grids are
     * reported under one event and cannot be told apart.
     */
    private void logEvent(String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // For logging to firebase
        Bundle bundle = new Bundle();
        bundle.putString("option", eventName);
        firebaseAnalytics.logEvent("gif_exercise_list", bundle);

        // Same event, reported with its options as a map
        Map<String, String> map = new HashMap<String, String>();
        map.put("option", eventName);
        FlurryAgent.logEvent("gif_exercise_list", map, true);
        // The timed event is closed immediately, so the tap is recorded with no real duration.
        FlurryAgent.endTimedEvent("gif_exercise_list");
    }

    /**
     * Builds one item per name, using the female image at the same index. The list is never
     * cleared, so a second call would append another four items.
     */
    public void populateFemaleList() {

        for (int i = 0; i < exerciseNames.length; i++) {
            ExerciseItem item = new ExerciseItem();
            item.setName(exerciseNames[i]);
            item.setImage(femaleImages[i]);
            exerciseList.add(item);
        }

    }

    /**
     * Same as populateFemaleList, but takes images from maleImages.
     */
    public void populateMaleList() {

        for (int i = 0; i < exerciseNames.length; i++) {
            ExerciseItem item = new ExerciseItem();
            item.setName(exerciseNames[i]);
            item.setImage(maleImages[i]);
            exerciseList.add(item);
        }

    }


}
