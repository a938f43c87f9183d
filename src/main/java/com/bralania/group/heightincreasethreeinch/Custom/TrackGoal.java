/*
 * Lists saved warm-up plans read from WorkoutDatabaseHelper, one row per plan name, and opens or
 * deletes a plan. Each onResume rebuilds the list: every warm-up row goes into goalExercises,
 * removeDuplicates collapses them by name into uniqueExercises, and the empty text, add button and
 * native ad are switched to match. A tap loads that plan's rows into dayExercises, adds a relax
 * step chosen by gender, and passes the list to MyTrainingActivity. A long press asks for
 * confirmation before deleting the plan by name and refreshing the list.
 */
package com.bralania.group.heightincreasethreeinch.Custom;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.MainApplication;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.RecyclerTouchListener;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.adapter.ExerciseNameAdapter;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TrackGoal extends BaseActivity {
    RecyclerView recyclerView;
    ExerciseNameAdapter adapter;
    private Button addButton;
    WorkoutDatabaseHelper database;
    Cursor planCursor, detailCursor;
    /**
     * goalExercises holds every warm-up row and uniqueExercises one item per name; the adapter and
     * the click handlers both index uniqueExercises. dayExercises holds the steps of the plan that
     * was tapped.
     */
    ArrayList<ExerciseItem> goalExercises, dayExercises, uniqueExercises;
    AlertDialog dialog;
    TextView emptyText;
    private LinearLayout nativeAdLayout;
    /**
     * Stays empty until loadGender finds a row; an empty value, or any value other than Female or
     * Male, means no relax step is added.
     */
    private String gender = "";

    /**
     * When the container exists it is cleared and handed to showNativeAd; the request for another
     * ad and its log entry happen whenever the application object is present, even with no
     * container.
     */
    private void loadAd(LinearLayout adContainer) {
        MainApplication app = (MainApplication) this.getApplication();
        if (app != null && adContainer != null) {
            adContainer.removeAllViews();
            app.showNativeAd(adContainer, this);
        }
        if (app != null) {
            app.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }
    }

    /**
     * Replaces dayExercises with one plan's rows in cursor order, so a second tap never adds to an
     * earlier plan's steps.
     */
    private void loadDayExercises(String planName) {
        dayExercises.clear();
        detailCursor = database.getWarmupWorkoutByName(planName);


        if (detailCursor != null && detailCursor.moveToFirst()) {
            do {
                ExerciseItem data = new ExerciseItem();
                data.setName(detailCursor.getString(detailCursor.getColumnIndex("w_name")));
                data.setType(detailCursor.getString(detailCursor.getColumnIndex("w_type")));
                // w_gif is stored as text and parsed with Integer.valueOf, so a non-numeric value
                // throws NumberFormatException.
                data.setGif(Integer.valueOf(detailCursor.getString(detailCursor.getColumnIndex("w_gif"))));
                data.setDuration(detailCursor.getString(detailCursor.getColumnIndex("w_duration")));

                dayExercises.add(data);

            } while (detailCursor.moveToNext());
        }
        // A relax step closes the plan, its image chosen by gender
        if (gender.equalsIgnoreCase("Female")) {
            ExerciseItem data = new ExerciseItem();
            data.setName("Relax");
            data.setType("Relax");
            data.setGif(R.drawable.relax_f);
            data.setDuration("60");

            dayExercises.add(data);

        } else if (gender.equalsIgnoreCase("Male")) {
            ExerciseItem data = new ExerciseItem();
            data.setName("Relax");
            data.setType("Relax");
            data.setGif(R.drawable.relax_m);
            data.setDuration("60");

            dayExercises.add(data);
        }
    }
    /**
     * Uses its own helper rather than the database field, and keeps the gender of the last
     * personal-data row; with no rows, gender keeps its previous value.
     */
    private void loadGender() {
        WorkoutDatabaseHelper database = new WorkoutDatabaseHelper(this);
        Cursor cursor = database.getPersonalData();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                gender = cursor.getString(cursor.getColumnIndex("gender"));
            }
        }
    }
    /**
     * Sends the same action to Firebase and FlurryAgent under "track_goal", and ends the tracker
     * event at once.
     */
    private void logEvent(String action) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", action);
        mFirebaseAnalytics.logEvent("track_goal", bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", action);
        FlurryAgent.logEvent("track_goal", params, true);
        FlurryAgent.endTimedEvent("track_goal");
    }

    /**
     * The dialog field is assigned after both button listeners are set, which works because the
     * listeners read it only when clicked, after create() has run.
     */
    public void showDeleteDialog(final String planName) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        final View view = getLayoutInflater().inflate(R.layout.quitapp_popup, null);
        builder.setView(view);
        TextView messageText = view.findViewById(R.id.coundowntitle);
        messageText.setText("Are you sure you want to delete plan?");
        Button yesButton = view.findViewById(R.id.yesbtn);
        Button noButton = view.findViewById(R.id.nobtn);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("delete_plan");
                database.deleteWarmupWorkout(planName);
                // Refreshing before the dismiss rebuilds the list, so the deleted plan is already
                // gone when the dialog closes.
                refreshList();
                dialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
        // With cancel turned off, only the yes and no buttons can close the dialog.
        dialog.setCancelable(false);
    }

    /**
     * Each call builds a new adapter over the new uniqueExercises instead of updating the old one.
     */
    public void refreshList() {
        goalExercises.clear();
        planCursor = database.getWarmupWorkouts();
        if (planCursor != null && planCursor.moveToFirst()) {
            do {
                ExerciseItem data = new ExerciseItem();
                data.setName(planCursor.getString(planCursor.getColumnIndex("w_name")));
                data.setType(planCursor.getString(planCursor.getColumnIndex("w_type")));
                data.setGif(Integer.valueOf(planCursor.getString(planCursor.getColumnIndex("w_gif"))));
                data.setDuration(planCursor.getString(planCursor.getColumnIndex("w_duration")));

                goalExercises.add(data);

            } while (planCursor.moveToNext());
        }
        removeDuplicates(goalExercises);
        // An empty list shows the empty text and the add button; a non-empty list hides both and
        // loads the native ad.
        if(uniqueExercises.size()==0){
            emptyText.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
        }else{

            loadAd(nativeAdLayout);
            emptyText.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
        }
        adapter = new ExerciseNameAdapter(this, uniqueExercises);
        recyclerView.setAdapter(adapter);
    }

    // Keeps one entry per plan name
    public List<ExerciseItem> removeDuplicates(List<ExerciseItem> list) {
        // Names are compared with equalsIgnoreCase, so "Legs" and "legs" count as the same plan.
        // Unequal names always return 1, so each new name sorts after those already in the set,
        // and the result keeps first-seen order.
        Set<ExerciseItem> set = new TreeSet<ExerciseItem>(new Comparator<ExerciseItem>() {
            @Override
            public int compare(ExerciseItem o1, ExerciseItem o2) {
                if(o1.getName().equalsIgnoreCase(o2.getName())){
                    return 0;
                }
                return 1;
            }
        });
        // When an item's name matches one the set finds on its search path, add returns false, so
        // the earlier item stays and the later one is dropped.
        set.addAll(list);
        // The field is replaced here as a side effect; refreshList reads uniqueExercises rather
        // than the return value.
        uniqueExercises = new ArrayList<ExerciseItem>(set);
        return uniqueExercises;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_goal);
        initViews();
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        nativeAdLayout = findViewById(R.id.nativeadLayout);

        database = new WorkoutDatabaseHelper(this);
        goalExercises = new ArrayList<>();
        // uniqueExercises is not created here; removeDuplicates creates it during the refresh in
        // onResume, before any row can be tapped.
        dayExercises = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler_view);
        addButton = findViewById(R.id.addbtn);
        recyclerView.setHasFixedSize(true);
        emptyText = findViewById(R.id.noexcercise);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.RecyclerItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                logEvent("my_training");
                // The position refers to uniqueExercises, the same list the adapter shows.
                String planName = uniqueExercises.get(position).getName();
                loadDayExercises(planName);
                Intent intent = new Intent(TrackGoal.this, MyTrainingActivity.class);
                intent.putExtra("daysExcerciseList", dayExercises);
                // Finishing before starting the next screen removes this screen from the back
                // stack.
                finish();
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                String planName = uniqueExercises.get(position).getName();
                showDeleteDialog(planName);
            }
        }));
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("add_goal");
                Intent intent = new Intent(TrackGoal.this,  CreateGoal.class);
                TrackGoal.this.finish();
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        // The list is refreshed first and the gender loaded afterwards; both finish before a tap
        // can call loadDayExercises, which needs the gender.
        refreshList();
        loadGender();
        super.onResume();
    }
}
