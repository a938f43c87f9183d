/*
 * Shows the shared warm-up picks and lets the user confirm them as the warm-up plan. onCreate
 * binds a WarmupListAdapter directly to ExerciseData.warmupPicks, so the grid shows whatever that
 * static list holds when the screen opens. The floating add button closes this screen so the user
 * can go back for more picks. The save menu item copies the picks into ExerciseData.warmupPlan and
 * closes this screen together with the WarmupGifList and WarmupExercisesDetail screens through
 * their static activity fields. Each user action is reported through logEvent.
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
import com.bralania.group.heightincreasethreeinch.adapter.WarmupListAdapter;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the shared ExerciseData.warmupPicks in a one-column grid. The add button returns to
 * the previous screen, and saving copies the list into ExerciseData.warmupPlan.
 */
public class WarmupNewList extends BaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    RecyclerView recyclerView;
    WarmupListAdapter adapter;
    Button startButton;
    FloatingActionButton addButton;
    RelativeLayout fabLayout;
    String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rounds_new_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setTitle("Trainings list");
        setTitleColor(getResources().getColor(R.color.black));
        setSupportActionBar(toolbar);

        // The "type" extra is read once here and later decides which menu onCreateOptionsMenu
        // inflates; it is null when the launching intent does not carry it.
        type = getIntent().getStringExtra("type");

        recyclerView = (RecyclerView)findViewById(R.id.recycler_view_new_train);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 lays the grid out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        startButton = (Button)findViewById(R.id.start_custom_train);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The start button only logs here, and it is hidden a few lines below, so on this
                // screen it has no visible effect.
                logEvent("start_btn");
            }
        });

        fabLayout = (RelativeLayout)findViewById(R.id.fab_layot);
        addButton = (FloatingActionButton)findViewById(R.id.add_new);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("custom_list_add");
                // The check is strict: with 3 picks the user may go back and add one more,
                // reaching the 4 that saveExercises still accepts, while with 4 picks the toast is
                // shown and the screen stays open.
                if (ExerciseData.warmupPicks.size() < 4){
                    finish();
                }else
                    Toast.makeText(WarmupNewList.this, "Can't add more than 4 exercises", Toast.LENGTH_SHORT).show();
            }
        });


        // The add button's container is shown and the start button hidden, so this screen always
        // opens in edit mode.
        fabLayout.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);

        // The adapter is given the static list itself, not a copy made here.
        adapter = new WarmupListAdapter(WarmupNewList.this, ExerciseData.warmupPicks);

        recyclerView.setAdapter(adapter);
        initViews();
    }

    /**
     * Saving accepts up to and including 4 items. Each copy keeps name, image and duration and is
     * tagged "Warm Up".
     */
    private void saveExercises() {
        logEvent("save_exercise");
        // The clear runs before the size check, so warmupPlan is emptied even when the save
        // is refused. On success its content is replaced, not appended to.
        ExerciseData.warmupPlan.clear();
        if (ExerciseData.warmupPicks.size() <= 4){
            for (int i = 0; i < ExerciseData.warmupPicks.size(); i++) {
                ExerciseItem exerciseItem = new ExerciseItem();
                exerciseItem.setType("Warm Up");
                exerciseItem.setName(ExerciseData.warmupPicks.get(i).getName());
                exerciseItem.setImage(ExerciseData.warmupPicks.get(i).getImage());
                exerciseItem.setDuration(ExerciseData.warmupPicks.get(i).getDuration());
                ExerciseData.warmupPlan.add(exerciseItem);
            }
            // On a successful save this finishes the two earlier screens through their static
            // activity fields and then this one, closing all three; both fields must refer to
            // activities at the moment save is chosen.
            WarmupGifList.activity.finish();
            WarmupExercisesDetail.activity.finish();
            finish();
        }else
            Toast.makeText(this, "Can't add more than 4 exercises", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the same option value under the event "my_training_list" to Firebase and to
     * FlurryAgent. The FlurryAgent event is ended straight after it is logged.
     */
    private void logEvent(String option){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option",option);
        mFirebaseAnalytics.logEvent("my_training_list",bundle);

        Map<String,String> eventMap = new HashMap<String , String>();
        eventMap.put("option",option);
        FlurryAgent.logEvent("my_training_list",eventMap,true);
        FlurryAgent.endTimedEvent("my_training_list");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // There are three cases. A non-null type equal to "db" in any case gets the empty menu,
        // any other non-null type gets no menu items at all, and a null type gets menu_main with
        // its save item; true is returned in each case.
        if(type!=null){

            if(type.equalsIgnoreCase("db")){
                getMenuInflater().inflate(R.menu.main_menu_empty, menu);
            }
        }else
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * This re-reads the extra and overwrites the field, so it returns the launching intent's value
     * even if the field was changed since onCreate.
     */
    public String getType() {
        type = getIntent().getStringExtra("type");
        return type;
    }

    @Override
    public void onClick(View v) {
        // Only the minus-time view id is handled, and only by logging; clicks from other views do
        // nothing.
        if(v.getId()==R.id.minus_time_exercise){
            logEvent("decrease_exercise_time");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The save attempt is already logged inside saveExercises as "save_exercise". The second
        // event, "save_exercise_name", is logged afterwards whether the save succeeded or was
        // refused.
        if (id == R.id.save_menu) {
            saveExercises();
            logEvent("save_exercise_name");
        }

        // True is returned for every item, so the selection is marked as handled even for ids
        // other than save_menu.
        return true;
    }
}
