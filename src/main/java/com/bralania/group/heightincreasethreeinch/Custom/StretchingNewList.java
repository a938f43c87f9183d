/*
 * Shows the shared stretching picks in a one-column grid and gives two ways out: the add button
 * goes back to choose another exercise, and the save menu item turns the picks into the plan. Both
 * ways cap the picks at four: add is allowed only below four, and save only at four or fewer. A
 * save that goes through finishes StretchingGifList and StretchingExercisesDetail through their
 * static activity references, then this screen. Each user action is reported through logEvent.
 */
package com.bralania.group.heightincreasethreeinch.Custom;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.adapter.StretchingListAdapter;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen listing the stretching exercises chosen so far. It works directly on the shared
 * ExerciseData.stretchingPicks and copies it into stretchingPlan on save.
 */
public class StretchingNewList extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    Button startTrainButton;
    Toolbar toolbar;
    RelativeLayout fabLayout;
    FloatingActionButton addButton;
    /**
     * Read from the "type" intent extra in onCreate; onCreateOptionsMenu branches on whether it is
     * null or "db".
     */
    String trainType;
    StretchingListAdapter adapter;

    /**
     * Clears stretchingPlan before the size check, so a refused save still leaves it empty. An
     * accepted save leaves it holding exactly the current picks.
     */
    private void saveExercises() {
        ExerciseData.stretchingPlan.clear();
        // With 4 picks the copy runs and the screens close; with 5 only the toast shows.
        if (ExerciseData.stretchingPicks.size()<=4) {
            logEvent("save_exercise");
            for (int i = 0; i < ExerciseData.stretchingPicks.size(); i++) {
                ExerciseItem data = new ExerciseItem();
                // Each copy is retyped as "Stretching" and keeps name, gif and duration.
                data.setType("Stretching");
                data.setName(ExerciseData.stretchingPicks.get(i).getName());
                data.setGif(ExerciseData.stretchingPicks.get(i).getGif());
                data.setDuration(ExerciseData.stretchingPicks.get(i).getDuration());
                ExerciseData.stretchingPlan.add(data);
            }
            // Finishes the gif list and the detail screen through their static activity references
            // before this one, so all three close together.
            StretchingGifList.activity.finish();
            StretchingExercisesDetail.activity.finish();
            finish();
        }else{
            Toast.makeText(StretchingNewList.this, "Can't add more than 4 exercises", Toast.LENGTH_SHORT).show();        }
    }

    /**
     * Sends the same action to Firebase and FlurryAgent under "my_training_list", and ends the
     * tracker event at once.
     */
    private void logEvent(String action) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", action);
        mFirebaseAnalytics.logEvent("my_training_list", bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", action);
        FlurryAgent.logEvent("my_training_list", params, true);
        FlurryAgent.endTimedEvent("my_training_list");
    }

    /**
     * Re-reads the "type" extra on every call and overwrites trainType with it.
     */
    public String getType() {
        trainType = getIntent().getStringExtra("type");
        return trainType;
    }

    @Override
    public void onClick(View v) {
        // Only a view with id minus_time_exercise logs an event; clicks from any other view are
        // ignored.
        if (v.getId() == R.id.minus_time_exercise) {
            logEvent("decrease_exercise_time");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rounds_new_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setTitle("Trainings list");
        setTitleColor(getResources().getColor(R.color.black));
        setSupportActionBar(toolbar);
        trainType = getIntent().getStringExtra("type");
        recyclerView = findViewById(R.id.recycler_view_new_train);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        startTrainButton = findViewById(R.id.start_custom_train);
        startTrainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("start_btn");
            }
        });
        fabLayout = (RelativeLayout) findViewById(R.id.fab_layot);
        addButton = (FloatingActionButton) findViewById(R.id.add_new);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("custom_list_add");
                // This check is one tighter than the save check: at 3 picks this screen finishes
                // so another can be chosen, and at 4 the toast shows instead.
                if (ExerciseData.stretchingPicks.size()<4) {
                    StretchingNewList.this.finish();
                }else{
                    Toast.makeText(StretchingNewList.this, "Can't add more than 4 exercises", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // This screen always shows the add control and always hides the start button.
        fabLayout.setVisibility(View.VISIBLE);
        startTrainButton.setVisibility(View.GONE);
        // The adapter is given the shared picks list itself, not a local list.
        adapter = new StretchingListAdapter(this, ExerciseData.stretchingPicks);
        recyclerView.setAdapter(adapter);
        initViews();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A null type inflates menu_main, "db" in any case inflates main_menu_empty, and any other
        // non-null type inflates no menu.
        if(trainType!=null){
            if(trainType.equalsIgnoreCase("db")){
                getMenuInflater().inflate(R.menu.main_menu_empty, menu);
            }
        }else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The save runs before this event, so save_exercise_name is logged whether or not the save
        // was accepted; after an accepted save it follows save_exercise.
        if (id == R.id.save_menu) {
            saveExercises();
            logEvent("save_exercise_name");
        }
        return true;
    }
}
