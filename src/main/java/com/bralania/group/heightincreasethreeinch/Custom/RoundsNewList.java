/*
 * Shows the custom rounds selection as a one-column list and lets the user add to it or save it.
 * All state lives in static lists of ExerciseData: the adapter displays roundsPicks, and the add
 * button closes this screen only while fewer than 8 picks exist. The save menu item copies the
 * picks three times into roundsPlan. It then closes this screen together with the grid and detail
 * screens through their static activity references. Each action is reported to analytics under
 * "my_training_list".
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
import com.bralania.group.heightincreasethreeinch.adapter.RoundsListAdapter;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits the custom list kept in ExerciseData.roundsPicks. Saving expands it into three rounds
 * in ExerciseData.roundsPlan.
 */
public class RoundsNewList extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the "type" intent extra. A null value and "db" select different menus in
     * onCreateOptionsMenu.
     */
    String type;

    RecyclerView recyclerView;

    RelativeLayout fabLayout;
    FloatingActionButton addButton;
    Button startButton;

    Toolbar toolbar;
    RoundsListAdapter exerciseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rounds_new_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbar);

        setTitle("Trainings list");

        setTitleColor(getResources().getColor(R.color.black));
        setSupportActionBar(toolbar);



        type=getIntent().getStringExtra("type");


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_new_train);
        recyclerView.setHasFixedSize(true);
        // A grid with one column, so items are laid out as a plain vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(RoundsNewList.this, 1);
        recyclerView.setLayoutManager(layoutManager);

        startButton = findViewById(R.id.start_custom_train);

        // This only logs the tap. The button is set to GONE later in onCreate, so it cannot be
        // pressed on this screen.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logEvent("start_btn");



            }
        });


        fabLayout = findViewById(R.id.fab_layot);

        addButton = findViewById(R.id.add_new);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logEvent("custom_list_add");
                // With 7 picks this screen closes. With 8 the toast is shown and the screen stays
                // open.
                if (ExerciseData.roundsPicks.size() < 8) {
                    RoundsNewList.this.finish();
                } else
                    Toast.makeText(RoundsNewList.this, "Can't add more than 8 exercises", Toast.LENGTH_SHORT).show();
            }
        });
        // The add control is shown and the start button hidden every time, whatever the type extra
        // holds.
        fabLayout.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);

        // The adapter is given the shared roundsPicks list itself as the list to display.
        exerciseAdapter = new RoundsListAdapter(this, ExerciseData.roundsPicks);
        recyclerView.setAdapter(exerciseAdapter);


        initViews();
    }

    /**
     * A null type inflates menu_main, "db" inflates main_menu_empty, and any other value inflates
     * nothing. The method returns true in every case.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (type != null){
            if (type.equalsIgnoreCase("db")){
                getMenuInflater().inflate(R.menu.main_menu_empty, menu);
            }
        } else
            getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    /**
     * Returns true for every item, not only save_menu, so every selection is reported as handled
     * here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.save_menu) {

            saveExercises();
            // Logged after saveExercises has asked the screens to finish. finish() only schedules
            // the close, so this line still runs.
            logEvent("save_exercise_name");
        }
        return true;
    }

    /**
     * Rebuilds roundsPlan as three rounds of the current list, for example 4 exercises give
     * 12 items: Round 1 ×4, then Round 2 ×4, then Round 3 ×4. Each copy carries name, image and
     * time.
     */
    private void saveExercises() {

        logEvent("save_exercise");
        // Cleared first so that repeated saves replace the plan instead of appending to it. With
        // no picks the plan ends up empty.
        ExerciseData.roundsPlan.clear();

        // At most 8 picks are allowed, so the plan holds at most 24 items.
        if (ExerciseData.roundsPicks.size() <= 8) {

            for (int i = 0; i < ExerciseData.roundsPicks.size(); i++) {

                ExerciseItem item = new ExerciseItem();
                item.setType("Round 1");
                item.setName(ExerciseData.roundsPicks.get(i).getName());
                item.setImage(ExerciseData.roundsPicks.get(i).getImage());
                item.setTime(ExerciseData.roundsPicks.get(i).getTime());
                ExerciseData.roundsPlan.add(item);
            }
            for (int i = 0; i < ExerciseData.roundsPicks.size(); i++) {

                ExerciseItem item = new ExerciseItem();
                item.setType("Round 2");
                item.setName(ExerciseData.roundsPicks.get(i).getName());
                item.setImage(ExerciseData.roundsPicks.get(i).getImage());
                item.setTime(ExerciseData.roundsPicks.get(i).getTime());
                ExerciseData.roundsPlan.add(item);
            }
            for (int i = 0; i < ExerciseData.roundsPicks.size(); i++) {

                ExerciseItem item = new ExerciseItem();
                item.setType("Round 3");
                item.setName(ExerciseData.roundsPicks.get(i).getName());
                item.setImage(ExerciseData.roundsPicks.get(i).getImage());
                item.setTime(ExerciseData.roundsPicks.get(i).getTime());
                ExerciseData.roundsPlan.add(item);
            }

            // Closes the grid and detail screens through their static references before this one,
            // so all three screens leave the back stack together.
            RoundsGifList.activity.finish();
            RoundsExercisesDetail.currentActivity.finish();
            RoundsNewList.this.finish();

        } else {
            Toast.makeText(this, "Can't add more than 8 exercises", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only minus_time_exercise is handled, and only by logging the tap; other ids are ignored.
     */
    @Override
    public void onClick(View view) {

        int viewId = view.getId();

        if (viewId == R.id.minus_time_exercise) {

            logEvent("decrease_exercise_time");


        }
    }


    private void logEvent(String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // For logging to firebase
        Bundle bundle = new Bundle();
        bundle.putString("option", eventName);
        firebaseAnalytics.logEvent("my_training_list", bundle);

        // Same event, reported with its options as a map
        Map<String, String> map = new HashMap<String, String>();
        map.put("option", eventName);
        // Started as a timed event and ended straight away, so no real duration is recorded.
        FlurryAgent.logEvent("my_training_list", map, true);
        FlurryAgent.endTimedEvent("my_training_list");
    }


    /**
     * Reads the "type" extra again, stores it in type and returns it. The result is null when the
     * extra is absent.
     */
    public String loadType(){
        return type=getIntent().getStringExtra("type");
    }




}
