/*
 * Shows a three-column grid of walking exercises whose images follow the gender saved in the
 * personal data. Choosing an item copies its name and image into ExerciseData statics and opens
 * ActionExercisesDetail, which reads them. The static activity field lets a later screen finish
 * this one. The exercise list must exist before setupAdapter fills it; onCreate creates it after
 * registering the touch listener, which reads it only when tapped.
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

public class ActionGifList extends BaseActivity
{
    RecyclerView recyclerView;
    ArrayList<ExerciseItem> exercises;
    TrainingGifAdapter adapter;
    public static Activity activity;
    private LinearLayout nativeAdLayout;
    private String gender = "";
    /**
     * exerciseNames, maleImages and femaleImages are parallel by index: entry i of each image
     * array is the picture for name i.
     */
    public static String[] exerciseNames = {
            "Indoor walking normal",
            "Indoor walking fast"
    };

    public static Integer[] maleImages = {
            R.drawable.indoor_walking_normal_m,
            R.drawable.indoor_walking_fast_m
    };

    public static Integer[] femaleImages = {
            R.drawable.indoor_walking_normal_f,
            R.drawable.indoor_walking_fast_f
    };

    /**
     * Only shows the native ad; unlike the calculator screen, it neither clears the layout nor
     * asks for a new load.
     */
    private void loadNativeAd(LinearLayout adLayout)
    {

        MainApplication application = (MainApplication) getApplication();
        if (application!=null && adLayout!=null)
        {
            application.showNativeAd(adLayout, this);
        }
    }

    private void setupAdapter()
    {
        // Reads the gender through a short-lived helper, and closes both the cursor and the helper
        // before the list is built.
        WorkoutDatabaseHelper dbHelper = new WorkoutDatabaseHelper(this);
        Cursor cursor = dbHelper.getPersonalData();
        if (cursor.getCount() > 0)
        {
            while (cursor.moveToNext())
            {
                // With several rows, the last row's gender wins.
                gender = cursor.getString(cursor.getColumnIndex("gender"));
            }
        }
        cursor.close();
        dbHelper.close();

        // Matched case-insensitively; no rows or any other value adds nothing, so the grid stays
        // empty.
        if (gender.equalsIgnoreCase("Female"))
        {
            addFemaleExercises();
        }
        else if (gender.equalsIgnoreCase("Male"))
        {
            addMaleExercises();
        }
        adapter = new TrainingGifAdapter(this,exercises);
        recyclerView.setAdapter(adapter);
    }

    private void logOption(String optionName)
    {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option",optionName);
        mFirebaseAnalytics.logEvent("gif_exercise_list",bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", optionName);
        FlurryAgent.logEvent("gif_exercise_list", params, true);
        FlurryAgent.endTimedEvent("gif_exercise_list");
    }

    public void addFemaleExercises()
    {
        // The loop bound comes from the names array, so each image array must be at least as long
        // as it.
        for (int i = 0; i < exerciseNames.length; i++)
        {
            ExerciseItem item = new ExerciseItem();
            item.setName(exerciseNames[i]);
            item.setImage(femaleImages[i]);
            exercises.add(item);
        }
    }

    public void addMaleExercises()
    {
        for (int i = 0; i < exerciseNames.length; i++)
        {
            ExerciseItem item = new ExerciseItem();
            item.setName(exerciseNames[i]);
            item.setImage(maleImages[i]);
            exercises.add(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rounds_gif_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;

        nativeAdLayout = findViewById(R.id.nativeadLayout);
        loadNativeAd(nativeAdLayout);

        recyclerView = findViewById(R.id.recycler_view_gif_list);
        recyclerView.setHasFixedSize(true);
        // Three columns; the fixed-size hint tells RecyclerView that item changes won't resize the
        // list itself.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView
            , new RecyclerTouchListener.RecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    logOption("exercise_item_click");
                    // Position indexes the same exercises list that the adapter shows, so the
                    // tapped cell and the copied data match.
                    ExerciseData.selectedExerciseName = exercises.get(position).getName();
                    ExerciseData.selectedExerciseImage = exercises.get(position).getImage();
                    Intent intent = new Intent(ActionGifList.this, ActionExercisesDetail.class);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        // Must come before setupAdapter, which adds to this list and hands it to the adapter.
        exercises = new ArrayList<>();
        setupAdapter();
    initViews();

    }
}
