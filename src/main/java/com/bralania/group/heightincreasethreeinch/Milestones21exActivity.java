/*
 * Builds 21 empty, tappable rows once in onCreate, then on every onResume rereads the stored
 * gender and runs refreshProgress. refreshProgress counts completed exercises per milestone in the
 * database, relabels and recolours the rows and fills the unlocked array. onMilestoneClick reads
 * that array. For an open milestone it runs loadExerciseList, which assembles the workout into
 * exerciseItems through addItem, then openDetails, which sends that list on and finishes this
 * screen. The chosen level and milestone travel between screens in static ExerciseData fields.
 */
package com.bralania.group.heightincreasethreeinch;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flurry.android.FlurryAgent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The 21-milestone map. One row per milestone shows how many of its 24 exercises are complete for
 * the level in ExerciseData.selectedChallenge. Milestone 1 is always open and milestone N opens once
 * milestone N-1 is done (as on the 15 and 18 screens, finishing a milestone also counts every
 * earlier one as done). A tap on an open milestone hands its 24 exercises to MilestoneDetails; a
 * tap on a locked one shows the incomplete popup.
 */
public class Milestones21exActivity extends BaseActivity {

    /**
     * Sizes the row loop and the arrays; arrays get one extra slot so that index n is milestone n
     * and slot 0 stays unused.
     */
    private static final int MILESTONE_COUNT = 21;

    private WorkoutDatabaseHelper databaseHelper;
    private LinearLayout milestoneRows;
    private LinearLayout nativeAdContainer;
    private final boolean[] unlocked = new boolean[MILESTONE_COUNT + 1];
    private ArrayList<ExerciseItem2> exerciseItems = new ArrayList<>();
    /**
     * Stays empty until onResume reads the personal data; any value other than Female, in any
     * letter case, selects the male images.
     */
    private String gender = "";
    private long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milestones_21x);
        databaseHelper = new WorkoutDatabaseHelper(this);
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        initViews();
        nativeAdContainer = findViewById(R.id.nativeadLayout);
        milestoneRows = findViewById(R.id.milestone_rows);
        // Rows are added in milestone order, so child n-1 is milestone n, which refreshProgress
        // relies on; their text is set only on resume.
        for (int n = 1; n <= MILESTONE_COUNT; n++) {
            final int milestone = n;
            TextView row = new TextView(this);
            row.setPadding(32, 32, 32, 32);
            row.setTextSize(16);
            row.setTextColor(Color.BLACK);
            row.setOnClickListener(v -> onMilestoneClick(milestone));
            milestoneRows.addView(row);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNativeAd(nativeAdContainer);
        Cursor personal = databaseHelper.getPersonalData();
        while (personal.moveToNext()) {
            gender = personal.getString(personal.getColumnIndex("gender"));
        }
        personal.close();
        refreshProgress();
    }

    // A milestone is done once its 24 exercises are marked complete.
    private void refreshProgress() {
        int[] counts = new int[MILESTONE_COUNT + 1];
        boolean[] done = new boolean[MILESTONE_COUNT + 2];
        // Walks from 21 down so done[n+1] is settled before done[n], and done[22] is never
        // written, so it stays false. Example: if only milestone 5 has 24 completions, done[1] to
        // done[5] are true and done[6] onward false.
        for (int n = MILESTONE_COUNT; n >= 1; n--) {
            Cursor cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, String.valueOf(n), "complete", "1");
            counts[n] = cursor.getCount();
            cursor.close();
            // Only an exact count of 24 marks a milestone done by itself.
            done[n] = counts[n] == 24 || done[n + 1];
        }
        for (int n = 1; n <= MILESTONE_COUNT; n++) {
            // Continuing the example, milestones 1 to 6 are unlocked and 7 onward locked.
            unlocked[n] = n == 1 || done[n - 1];
            TextView row = (TextView) milestoneRows.getChildAt(n - 1);
            row.setText(unlocked[n] ? getString(R.string.m21_row, n, counts[n]) : getString(R.string.m21_row_locked, n));
            // Colour follows the milestone's own count, not done: 24 gives the complete
            // background, 1 to 23 the incomplete one and 0 clears it. A milestone counted done
            // only through a later one can therefore stay uncoloured.
            row.setBackgroundResource(counts[n] == 24 ? R.drawable.complete_text_bg : counts[n] > 0 ? R.drawable.incomplete_text_bg : 0);
        }
    }

    private void onMilestoneClick(int milestone) {
        // Taps within 1000 ms of the last accepted tap are dropped, and rejected taps do not move
        // the stamp.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        // Set before the lock check, so even a tap on a locked row changes the selected milestone.
        ExerciseData.selectedUnit = String.valueOf(milestone);
        ExerciseData.selectedPosition = 0;
        if (unlocked[milestone]) {
            loadExerciseList();
            openDetails();
        } else {
            showIncompletePopup();
        }
    }

    /**
     * Builds the milestone's 24 exercises afresh: 4 warmups, the 12 saved rows of this level and
     * milestone grouped Round 1, 2, 3, then 3 actions, 4 stretches and the relax entry.
     */
    private void loadExerciseList() {
        exerciseItems = new ArrayList<>();
        boolean female = gender.equalsIgnoreCase("Female");
        for (int i = 0; i < ExerciseData.warmupExerciseNames.length; i++) {
            addItem(female ? ExerciseData.warmupFemaleImages[i] : ExerciseData.warmupMaleImages[i], String.valueOf(i), "Warmup", ExerciseData.longDurations[i], ExerciseData.warmupExerciseNames[i]);
        }
        Cursor gifs = databaseHelper.getGifsData();
        // Three passes over one cursor put every Round 1 row before Round 2 and Round 3, whatever
        // the table order; within a round the cursor order is kept.
        for (String round : new String[]{"Round 1", "Round 2", "Round 3"}) {
            // Rewinds so each pass starts from the first row; without it, later passes would find
            // the cursor already past the end.
            gifs.moveToPosition(-1);
            while (gifs.moveToNext()) {
                String name = gifs.getString(gifs.getColumnIndex("exercise_name"));
                if (gifs.getString(gifs.getColumnIndex("exercise_level")).equalsIgnoreCase(ExerciseData.selectedChallenge)
                        && gifs.getString(gifs.getColumnIndex("milestone_no")).equalsIgnoreCase(ExerciseData.selectedUnit)
                        && name.equalsIgnoreCase(round)) {
                    String gifName = gifs.getString(gifs.getColumnIndex("gif_name"));
                    // The drawable is looked up by its stored name; getIdentifier gives 0 when no
                    // such drawable exists.
                    addItem(getResources().getIdentifier(gifName, "drawable", getPackageName()), gifs.getString(gifs.getColumnIndex("exercise_no")), name, gifs.getString(gifs.getColumnIndex("exercise_time")), gifName);
                }
            }
        }
        gifs.close();
        for (int i = 0; i < ExerciseData.walkingExerciseNames.length; i++) {
            // Action numbers start at 16 and stretching numbers at 19, after the warmups and
            // rounds, and the relax entry is fixed at 23.
            addItem(female ? ExerciseData.walkingFemaleImages[i] : ExerciseData.walkingMaleImages[i], String.valueOf(i + 16), "Action", ExerciseData.walkingRecoveryIntervals[i], ExerciseData.walkingExerciseNames[i]);
        }
        for (int i = 0; i < ExerciseData.stretchExerciseNames.length; i++) {
            addItem(female ? ExerciseData.stretchFemaleImages[i] : ExerciseData.stretchMaleImages[i], String.valueOf(i + 19), "Stretching", ExerciseData.stretchLongDurations[i], ExerciseData.stretchExerciseNames[i]);
        }
        addItem(female ? R.drawable.relax_f : R.drawable.relax_m, "23", "Relax", "00:06", "relax");
    }

    /**
     * Stamps every item with the current selectedUnit and selectedChallenge, so both must be set
     * before loadExerciseList runs, as onMilestoneClick does.
     */
    private void addItem(int imageRes, String exerciseNo, String exerciseName, String exerciseTime, String gifName) {
        ExerciseItem2 exerciseItem = new ExerciseItem2();
        exerciseItem.setImageRes(imageRes);
        exerciseItem.setExerciseNo(exerciseNo);
        exerciseItem.setMilestoneNo(ExerciseData.selectedUnit);
        exerciseItem.setExerciseName(exerciseName);
        exerciseItem.setExerciseTime(exerciseTime);
        exerciseItem.setGifName(gifName);
        exerciseItem.setExerciseLevel(ExerciseData.selectedChallenge);
        exerciseItems.add(exerciseItem);
    }

    private void openDetails() {
        ExerciseData.selectedTag = "NONE";
        // Example: milestone 7 with position 0 logs training_7_exercise_1.
        logScreenEvent("training_" + ExerciseData.selectedUnit + "_exercise_" + (ExerciseData.selectedPosition + 1));
        Intent intent = new Intent(Milestones21exActivity.this, MilestoneDetails.class);
        intent.putExtra("daysExcerciseList", exerciseItems);
        // Finishing removes this screen from the back stack, so the map is rebuilt and rescanned
        // when it is opened again.
        finish();
        startActivity(intent);
    }

    private void showIncompletePopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.incomplete_popup, null);
        builder.setCancelable(false);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Button okbtn = view.findViewById(R.id.okbtn);
        okbtn.setOnClickListener(v -> dialog.dismiss());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    /**
     * Sends the same option value under the same event name to both Firebase and Flurry; the
     * Flurry timed event is ended right after it starts.
     */
    private void logScreenEvent(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("option", screenName);
        FirebaseAnalytics.getInstance(this).logEvent("milestone21ex_screen", bundle);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("option", screenName);
        FlurryAgent.logEvent("milestone21ex_screen", hashMap, true);
        FlurryAgent.endTimedEvent("milestone21ex_screen");
    }

    /**
     * Clears the container, shows the ad the application already holds, then asks it to load the
     * next one and logs the request.
     */
    private void loadNativeAd(LinearLayout adContainer) {
        MainApplication appInstance = (MainApplication) getApplication();
        adContainer.removeAllViews();
        appInstance.showNativeAd(adContainer, Milestones21exActivity.this);
        appInstance.loadNativeAd(Milestones21exActivity.this);
        ExerciseData.logNativeAdOption(Milestones21exActivity.this, "admob_native_request_main");
    }
}
