/*
 * Lists the picked exercises in a one-column grid and keeps the limit of three in two places. The
 * add button reopens picking only below three, and saving accepts three or fewer. The options menu
 * depends on the "type" intent extra, read once in onCreate. Saving finishes ActionGifList and
 * ActionExercisesDetail through their static activity fields, so both must have been created
 * earlier in this process. The start button is hidden and the add button's layout is shown on
 * every creation.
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
import com.bralania.group.heightincreasethreeinch.adapter.ActionListAdapter;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the custom exercise list ExerciseData.actionRoundPicks. The add button goes back to pick
 * another exercise. Save copies the list into ExerciseData.actionRoundPlan and closes the
 * picking screens.
 */
public class ActionNewList extends BaseActivity implements View.OnClickListener
{
    RecyclerView recyclerView;
    ActionListAdapter adapter;
    FloatingActionButton addButton;
    RelativeLayout fabLayout;
    Button startButton;
    String type;
    Toolbar toolbar;

    /**
     * actionRoundPlan is cleared first, so afterwards it holds only the current list. With more
     * than 3 items, nothing is copied and it stays empty. Each copy is typed "Action Round" and
     * carries the name, image and time.
     */
    private void saveExercises()
    {
        ExerciseData.actionRoundPlan.clear();

        if (ExerciseData.actionRoundPicks.size() <= 3)
        {
            logOption("save_exercise");
            for (int i = 0; i < ExerciseData.actionRoundPicks.size(); i++)
            {
                ExerciseItem item = new ExerciseItem();
                item.setType("Action Round");
                item.setName(ExerciseData.actionRoundPicks.get(i).getName());
                item.setImage(ExerciseData.actionRoundPicks.get(i).getImage());
                item.setTime(ExerciseData.actionRoundPicks.get(i).getTime());
                ExerciseData.actionRoundPlan.add(item);
            }
            // Depends on both static fields having been set by those screens' onCreate; a finished
            // instance can be finished again without harm.
            ActionGifList.activity.finish();
            ActionExercisesDetail.activity.finish();
            finish();
        }
        else
            Toast.makeText(this,"Can't add more than 3 exercises",Toast.LENGTH_SHORT).show();
    }

    private void logOption(String optionName)
    {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option",optionName);
        mFirebaseAnalytics.logEvent("my_training_list",bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", optionName);
        FlurryAgent.logEvent("my_training_list", params, true);
        FlurryAgent.endTimedEvent("my_training_list");
    }

    /**
     * Reads the extra again on each call and overwrites the type field with it.
     */
    public String getType()
    {
        type = getIntent().getStringExtra("type");
        return type;
    }

    @Override
    public void onClick(View v)
    {
        // Only the minus-time id is handled, and it only logs an event.
        switch (v.getId())
        {
            case R.id.minus_time_exercise:
                logOption("decrease_exercise_time");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rounds_new_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setTitle("Trainings list");
        setTitleColor(getResources().getColor(R.color.black));
        setSupportActionBar(toolbar);

        // Read before the menu is built, because onCreateOptionsMenu depends on it.
        type = getIntent().getStringExtra("type");

        recyclerView = findViewById(R.id.recycler_view_new_train);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));

        startButton = findViewById(R.id.start_custom_train);
        startButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                logOption("start_btn");
            }
        });

        fabLayout = findViewById(R.id.fab_layot);
        addButton = findViewById(R.id.add_new);
        addButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                logOption("custom_list_add");
                // Finishing goes back to the screen beneath for another pick; at three picks it
                // stays and shows a toast, so the list cannot be built past three here.
                if (ExerciseData.actionRoundPicks.size() < 3)
                    finish();
                else
                    Toast.makeText(ActionNewList.this,"Can't add more than 3 exercises",Toast.LENGTH_SHORT).show();

            }
        });

        // The add button's container is always shown and the start button always hidden here,
        // whatever the type.
        fabLayout.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);

        adapter = new ActionListAdapter(this,ExerciseData.actionRoundPicks);
        recyclerView.setAdapter(adapter);
    initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // A null type gives the main menu, "db" gives the empty menu, and any other value inflates
        // nothing; true is returned in every case.
        if (type != null)
        {
            if (type.equalsIgnoreCase("db"))
                getMenuInflater().inflate(R.menu.main_menu_empty,menu);
        }
        else
        {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main,menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // logOption still runs after a successful save, because finish only schedules the close.
        // Every item, including unknown ones, is reported as handled.
        if (item.getItemId() == R.id.save_menu)
        {
            saveExercises();
            logOption("save_exercise_name");
        }
        return true;
    }

}
