/*
 * Builds the ordered exercise list for one milestone of the challenge and supports the screen
 * around it. loadExerciseList fills exerciseItems in a fixed order. Warmup entries come first,
 * then the saved database rows for the chosen milestone grouped by round, then action and
 * stretching entries and one relax entry, with images picked by the gender field. dayList holds
 * the database rows between the read and that grouping, and the OK button of the incomplete popup
 * clears it. logScreenEvent reports a screen name to two analytics sinks, and loadImages fills
 * every image view with a fixed drawable, so the views must be bound before it runs.
 */
package com.bralania.group.heightincreasethreeinch;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import analytics.events.tracker.EventTracker;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Milestone challenge screen: builds the exercise list from the warmup, action, stretching and
// relax data and the saved milestone rows, shows a popup when the challenge is incomplete, logs
// the screen to analytics, and loads the demo images into their views.
public class Milestones18exActivity extends BaseActivity {
    private TextView dayLabel;

    /**
     * Scratch fields overwritten for each database row in loadExerciseList. After the loop they
     * hold the last row read, whether or not that row matched the milestone, and they stay null if
     * the cursor had no rows.
     */
    String milestoneNo, exerciseNo, exerciseTime, exerciseName, gifName, exerciseLevel;

    /**
     * Grid views from imageRow1Col1 to imageRow6Col2, plus pose23Image and pose24Image, that
     * loadImages fills with the twenty-four pose drawables in order, four per row. Each must be
     * bound to a view before loadImages runs.
     */
    private ImageView imageRow1Col1;
    private ImageView imageRow1Col2;
    private ImageView imageRow1Col3;
    private ImageView imageRow1Col4;
    private ImageView imageRow2Col1;
    private ImageView imageRow2Col2;
    private ImageView imageRow2Col3;
    private ImageView imageRow2Col4;
    private ImageView imageRow3Col1;
    private ImageView imageRow3Col2;
    private ImageView imageRow3Col3;
    private ImageView imageRow3Col4;
    private ImageView day8Badge;
    private ImageView imageRow4Col1;
    private ImageView imageRow4Col2;
    private ImageView imageRow4Col3;
    private ImageView imageRow4Col4;
    private ImageView imageRow5Col1;
    private ImageView imageRow5Col2;
    private ImageView imageRow5Col3;
    private ImageView imageRow5Col4;
    private ImageView imageRow6Col1;
    private ImageView imageRow6Col2;
    private ImageView pose23Image;
    private ImageView pose24Image;


    /**
     * Second set of views that loadImages fills with the same twenty-four drawables. The first
     * thirteen go to these pose alt views and the rest go to imageRow10Col2 through
     * imageRow12Col4.
     */
    private ImageView pose1AltImage;
    private ImageView pose2AltImage;
    private ImageView pose3AltImage;
    private ImageView pose4AltImage;
    private ImageView pose5AltImage;
    private ImageView pose6AltImage;
    private ImageView pose7AltImage;
    private ImageView pose8AltImage;
    private ImageView pose9AltImage;
    private ImageView pose10AltImage;
    private ImageView pose11AltImage;
    private ImageView pose12AltImage;
    private ImageView pose13AltImage;
    /**
     * Picks the female or male image arrays in loadExerciseList. Only a case-insensitive match of
     * "Female" selects the female set, and any other value selects the male set. It must be
     * non-null before that method runs, because equalsIgnoreCase is called on it.
     */
    private String gender;
    private ImageView imageRow10Col2;
    private ImageView imageRow10Col3;
    private ImageView imageRow10Col4;
    private ImageView imageRow11Col1;
    private ImageView imageRow11Col2;
    private ImageView imageRow11Col3;
    private ImageView imageRow11Col4;
    private ImageView imageRow12Col1;
    private ImageView imageRow12Col2;
    private ImageView imageRow12Col3;
    private ImageView imageRow12Col4;

    /**
     * Third set for the same drawables, one view per named pose, filled at the end of loadImages.
     */
    private ImageView demoRightLegUpWall;
    private ImageView demoLeftLegUpWall;
    private ImageView demoDogPosePlank;
    private ImageView demoLyingToeTouch;
    private ImageView demoAlternativeHandLegUp;
    private ImageView demoBackwardCamelStretch;
    private ImageView demoAlternatingLegsUp;
    private ImageView demoLeftArmPlank;
    private ImageView demoKneeBendRightStretch;
    private ImageView demoKneeBendLeftStretch;
    private ImageView demoSeatedToeTouch;
    private ImageView demoWideLegsJumping;
    private ImageView demoStandingSideStretch;
    private ImageView demoFrontBend;
    private ImageView demoBumBridge;
    private ImageView demoRightArmPlank;
    private ImageView demoSuperHero;
    private ImageView demoSnakePose;
    private ImageView demoPlank;
    private ImageView demoStandingKneeToElbow;
    private ImageView demoPushWallLeftStretch;
    private ImageView demoPushWallRightStretch;
    private ImageView demoHanging;
    private ImageView demoSkipping;
    /**
     * Source of the saved exercise rows. It must be set before loadExerciseList runs, because that
     * method calls getGifsData on it.
     */
    WorkoutDatabaseHelper activityHelper;

    /**
     * Result of getGifsData, read from its start by moveToNext in loadExerciseList. The columns
     * exercise_level, milestone_no, exercise_no, exercise_time, exercise_name and gif_name are
     * looked up by name.
     */
    Cursor gifsCursor;
    /**
     * Row count of gifsCursor, checked before the read loop. Zero skips the database rows, so the
     * list then holds only the fixed sections.
     */
    int gifsCount = 0;


    private TextView day13Label1;
    private TextView day13Label2;
    private TextView day13Label3;
    private TextView day13Label4;

    /**
     * Appends to exerciseItems and dayList without clearing either, so each call adds a full new
     * set on top of whatever is already there. The finished list runs warmup, saved rows by round,
     * action, stretching, relax.
     */
    private void loadExerciseList() {
        // The cursor is fetched once per call and starts before its first row.
        gifsCursor = activityHelper.getGifsData();
        gifsCount = gifsCursor.getCount();


        // Warmup entries are numbered from 0 by their array index. The female and male branches
        // differ only in the image array, which is read at the same i, so each image array needs
        // at least as many entries as warmupExerciseNames.
        if (gender.equalsIgnoreCase("Female")) {
            for (int i = 0; i < ExerciseData.warmupExerciseNames.length; i++) {
                ExerciseItem2 exerciseItem = new ExerciseItem2();
                exerciseItem.setImageRes(ExerciseData.warmupFemaleImages[i]);
                exerciseItem.setExerciseNo(String.valueOf(i));
                // Fixed entries take the selected milestone as their milestone number, the same
                // value the database rows are matched against below.
                exerciseItem.setMilestoneNo(ExerciseData.selectedUnit);
                exerciseItem.setExerciseName("Warmup");
                exerciseItem.setExerciseTime(ExerciseData.warmupDurations[i]);
                exerciseItem.setGifName(ExerciseData.warmupExerciseNames[i]);
                exerciseItem.setExerciseLevel("18 Milestones challenge");
                exerciseItems.add(exerciseItem);
            }
        } else {
            for (int i = 0; i < ExerciseData.warmupExerciseNames.length; i++) {
                ExerciseItem2 exerciseItem = new ExerciseItem2();
                exerciseItem.setImageRes(ExerciseData.warmupMaleImages[i]);
                exerciseItem.setExerciseNo(String.valueOf(i));
                exerciseItem.setMilestoneNo(ExerciseData.selectedUnit);
                exerciseItem.setExerciseName("Warmup");
                exerciseItem.setExerciseTime(ExerciseData.warmupDurations[i]);
                exerciseItem.setGifName(ExerciseData.warmupExerciseNames[i]);
                exerciseItem.setExerciseLevel("18 Milestones challenge");
                exerciseItems.add(exerciseItem);
            }
        }


        if (gifsCount > 0) {
            // moveToNext returns false after the last row, so the loop visits every row exactly
            // once.
            while (gifsCursor.moveToNext()) {

                // Every value is read as a string, so exercise_no and exercise_time stay text,
                // like the fixed entries built above.
                exerciseLevel = gifsCursor.getString(gifsCursor.getColumnIndex("exercise_level"));
                milestoneNo = gifsCursor.getString(gifsCursor.getColumnIndex("milestone_no"));
                exerciseNo = gifsCursor.getString(gifsCursor.getColumnIndex("exercise_no"));
                exerciseTime = gifsCursor.getString(gifsCursor.getColumnIndex("exercise_time"));
                exerciseName = gifsCursor.getString(gifsCursor.getColumnIndex("exercise_name"));
                gifName = gifsCursor.getString(gifsCursor.getColumnIndex("gif_name"));
                // Turns the stored gif name into a drawable resource id by name. getIdentifier
                // returns 0 when no drawable has that name, and that 0 is stored as the image.
                // This runs for every row, including rows that the check below discards.
                int imageIdentifier = getResources().getIdentifier(gifName, "drawable", getPackageName());

                // A row is kept only if its level is the challenge label and its milestone equals
                // the selected unit, both compared ignoring case. For example, with selectedUnit
                // "3", a row with milestone_no "3" is kept and a row with "4" is skipped.
                if (exerciseLevel.equalsIgnoreCase("18 Milestones challenge") && ExerciseData.selectedUnit.equalsIgnoreCase(milestoneNo)) {
                    ExerciseItem2 exerciseItem = new ExerciseItem2();
                    exerciseItem.setImageRes(imageIdentifier);
                    exerciseItem.setExerciseNo(exerciseNo);
                    exerciseItem.setMilestoneNo(milestoneNo);
                    exerciseItem.setExerciseName(exerciseName);
                    exerciseItem.setExerciseTime(exerciseTime);
                    exerciseItem.setGifName(gifName);
                    exerciseItem.setExerciseLevel(exerciseLevel);
                    // Matching rows are held in dayList in cursor order rather than added
                    // directly, so they can be grouped by round below.
                    dayList.add(exerciseItem);

                }
            }
        }


        // The saved rows are appended round by round
        for (int i = 0; i < dayList.size(); i++) {
            // Each pass copies into a new ExerciseItem2 only the held rows whose name is that
            // round. The list therefore gets all Round 1 rows, then Round 2, then Round 3, each in
            // cursor order. For rows named Round 2, Round 1, Round 1, the result is the two Round
            // 1 rows followed by the Round 2 row. Held rows with any other name are not copied.
            if (dayList.get(i).getExerciseName().equalsIgnoreCase("Round 1")) {
                ExerciseItem2 exerciseItem = new ExerciseItem2();
                exerciseItem.setImageRes(dayList.get(i).getImageRes());
                exerciseItem.setExerciseNo(dayList.get(i).getExerciseNo());
                exerciseItem.setMilestoneNo(dayList.get(i).getMilestoneNo());
                exerciseItem.setExerciseName(dayList.get(i).getExerciseName());
                exerciseItem.setExerciseTime(dayList.get(i).getExerciseTime());
                exerciseItem.setGifName(dayList.get(i).getGifName());
                exerciseItem.setExerciseLevel(dayList.get(i).getExerciseLevel());
                exerciseItems.add(exerciseItem);

            }

        }

        // Second pass over the same held rows, for Round 2. It runs after the Round 1 pass so that
        // the round order holds.
        for (int i = 0; i < dayList.size(); i++) {
            if (dayList.get(i).getExerciseName().equalsIgnoreCase("Round 2")) {
                ExerciseItem2 exerciseItem = new ExerciseItem2();
                exerciseItem.setImageRes(dayList.get(i).getImageRes());
                exerciseItem.setExerciseNo(dayList.get(i).getExerciseNo());
                exerciseItem.setMilestoneNo(dayList.get(i).getMilestoneNo());
                exerciseItem.setExerciseName(dayList.get(i).getExerciseName());
                exerciseItem.setExerciseTime(dayList.get(i).getExerciseTime());
                exerciseItem.setGifName(dayList.get(i).getGifName());
                exerciseItem.setExerciseLevel(dayList.get(i).getExerciseLevel());
                exerciseItems.add(exerciseItem);

            }

        }

        // Third pass, for Round 3, placed last among the saved rows and just before the action
        // entries.
        for (int i = 0; i < dayList.size(); i++) {
            if (dayList.get(i).getExerciseName().equalsIgnoreCase("Round 3")) {
                ExerciseItem2 exerciseItem = new ExerciseItem2();
                exerciseItem.setImageRes(dayList.get(i).getImageRes());
                exerciseItem.setExerciseNo(dayList.get(i).getExerciseNo());
                exerciseItem.setMilestoneNo(dayList.get(i).getMilestoneNo());
                exerciseItem.setExerciseName(dayList.get(i).getExerciseName());
                exerciseItem.setExerciseTime(dayList.get(i).getExerciseTime());
                exerciseItem.setGifName(dayList.get(i).getGifName());
                exerciseItem.setExerciseLevel(dayList.get(i).getExerciseLevel());
                exerciseItems.add(exerciseItem);

            }

        }


        // Action entries are numbered from index plus 16, so the first is "16" and the second
        // "17". Their times come from walkingFastIntervals at the same index.
        if (gender.equalsIgnoreCase("Female")) {
            for (int i = 0; i < ExerciseData.walkingExerciseNames.length; i++) {
                ExerciseItem2 exerciseItem = new ExerciseItem2();
                exerciseItem.setImageRes(ExerciseData.walkingFemaleImages[i]);
                exerciseItem.setExerciseNo(String.valueOf(i + 16));
                exerciseItem.setMilestoneNo(ExerciseData.selectedUnit);
                exerciseItem.setExerciseName("Action");
                exerciseItem.setExerciseTime(ExerciseData.walkingFastIntervals[i]);
                exerciseItem.setGifName(ExerciseData.walkingExerciseNames[i]);
                exerciseItem.setExerciseLevel("18 Milestones challenge");
                exerciseItems.add(exerciseItem);
            }
        } else {
            for (int i = 0; i < ExerciseData.walkingExerciseNames.length; i++) {
                ExerciseItem2 exerciseItem = new ExerciseItem2();
                exerciseItem.setImageRes(ExerciseData.walkingMaleImages[i]);
                exerciseItem.setExerciseNo(String.valueOf(i + 16));
                exerciseItem.setMilestoneNo(ExerciseData.selectedUnit);
                exerciseItem.setExerciseName("Action");
                exerciseItem.setExerciseTime(ExerciseData.walkingFastIntervals[i]);
                exerciseItem.setGifName(ExerciseData.walkingExerciseNames[i]);
                exerciseItem.setExerciseLevel("18 Milestones challenge");
                exerciseItems.add(exerciseItem);
            }
        }

        // Stretching entries are numbered from index plus 19, so index 0 gives "19", and their
        // times come from stretchMediumDurations. The image, name and duration arrays are all read
        // at the same index.
        if (gender.equalsIgnoreCase("Female")) {
            for (int i = 0; i < ExerciseData.stretchExerciseNames.length; i++) {
                ExerciseItem2 exerciseItem = new ExerciseItem2();
                exerciseItem.setImageRes(ExerciseData.stretchFemaleImages[i]);
                exerciseItem.setExerciseNo(String.valueOf(i + 19));
                exerciseItem.setMilestoneNo(ExerciseData.selectedUnit);
                exerciseItem.setExerciseName("Stretching");
                exerciseItem.setExerciseTime(ExerciseData.stretchMediumDurations[i]);
                exerciseItem.setGifName(ExerciseData.stretchExerciseNames[i]);
                exerciseItem.setExerciseLevel("18 Milestones challenge");
                exerciseItems.add(exerciseItem);
            }
        } else {
            for (int i = 0; i < ExerciseData.stretchExerciseNames.length; i++) {
                ExerciseItem2 exerciseItem = new ExerciseItem2();
                exerciseItem.setImageRes(ExerciseData.stretchMaleImages[i]);
                exerciseItem.setExerciseNo(String.valueOf(i + 19));
                exerciseItem.setMilestoneNo(ExerciseData.selectedUnit);
                exerciseItem.setExerciseName("Stretching");
                exerciseItem.setExerciseTime(ExerciseData.stretchMediumDurations[i]);
                exerciseItem.setGifName(ExerciseData.stretchExerciseNames[i]);
                exerciseItem.setExerciseLevel("18 Milestones challenge");
                exerciseItems.add(exerciseItem);
            }
        }

        // A single relax entry ends the list, numbered "23" with a fixed time of "00:06". Only the
        // image differs between the two branches.
        if (gender.equalsIgnoreCase("Female")) {
            ExerciseItem2 exerciseItem = new ExerciseItem2();
            exerciseItem.setImageRes(R.drawable.relax_f);
            exerciseItem.setExerciseNo("23");
            exerciseItem.setMilestoneNo(ExerciseData.selectedUnit);
            exerciseItem.setExerciseName("Relax");
            exerciseItem.setExerciseTime("00:06");
            exerciseItem.setGifName("relax");
            exerciseItem.setExerciseLevel("18 Milestones challenge");
            exerciseItems.add(exerciseItem);
        } else {
            ExerciseItem2 exerciseItem = new ExerciseItem2();
            exerciseItem.setImageRes(R.drawable.relax_m);
            exerciseItem.setExerciseNo("23");
            exerciseItem.setMilestoneNo(ExerciseData.selectedUnit);
            exerciseItem.setExerciseName("Relax");
            exerciseItem.setExerciseTime("00:06");
            exerciseItem.setGifName("relax");
            exerciseItem.setExerciseLevel("18 Milestones challenge");
            exerciseItems.add(exerciseItem);
        }
        ArrayList<ExerciseItem2> exerciseItems1 = new ArrayList<>();
    }


    /**
     * Holds the saved rows that match the selected milestone. It keeps growing across
     * loadExerciseList calls and is emptied only by the OK button of the incomplete popup.
     */
    private ArrayList<ExerciseItem2> dayList = new ArrayList<>();

    /**
     * Ordered list built by loadExerciseList. Its database entries are new copies, so changing one
     * does not change the matching entry in dayList.
     */
    private ArrayList<ExerciseItem2> exerciseItems = new ArrayList<>();


    /**
     * Shows the incomplete_popup layout in a dialog whose OK button empties dayList and then
     * closes the dialog.
     */
    private void showIncompletePopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent, so the view is attached only when the dialog takes it.
        View view = getLayoutInflater().inflate(R.layout.incomplete_popup, null);
        builder.d(false);

        builder.j(view);
        final AlertDialog dialog = builder.a();
        // The button is looked up in the inflated popup view, not in the activity layout, because
        // it belongs to the popup.
        Button okbtn = view.findViewById(R.id.okbtn);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing dayList here means a later loadExerciseList call holds only newly read
                // rows instead of adding them to the old ones.
                dayList.clear();
                dialog.dismiss();

            }
        });
        // requestWindowFeature has to come before the dialog content is shown, so it stays ahead
        // of show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // BadTokenException is thrown when the window token is no longer valid, for example while
        // the activity is finishing. It is caught and dropped, so in that case the popup is simply
        // not shown.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }


    /**
     * Reports screenName under the key "option" for the event milestone18ex_screen, first to
     * Firebase Analytics as a Bundle and then to EventTracker as a map.
     */
    private void logScreenEvent(String screenName) {
        FirebaseAnalytics analytics = FirebaseAnalytics. getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", screenName);
        analytics.logEvent("milestone18ex_screen", bundle);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("option", screenName);
        // The EventTracker event is logged and then ended at once under the same name.
        EventTracker.logEvent("milestone18ex_screen", hashMap,true);
        EventTracker.endEvent("milestone18ex_screen");
    }

    /**
     * Loads each image view from a fixed drawable, sending the same twenty-four drawables to three
     * groups of views. Every view must already be bound. The drawables follow the same order in
     * each group, so drawable n always goes to the nth view of that group.
     */
    private void loadImages() {
        // Each load is started with the application context, not the activity.
        Glide.t(getApplicationContext()).load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_f).into(imageRow1Col1);
        Glide.t(getApplicationContext()).load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_f).into(imageRow1Col2);
        Glide.t(getApplicationContext()).load(R.drawable.b3_i3_a3_dog_pose_plank_1_f).into(imageRow1Col3);
        Glide.t(getApplicationContext()).load(R.drawable.b4_i4_a4_lying_toe_touch_1_f).into(imageRow1Col4);
        Glide.t(getApplicationContext()).load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_f).into(imageRow2Col1);
        Glide.t(getApplicationContext()).load(R.drawable.b6_i6_a6_backward_camel_stretch_1_f).into(imageRow2Col2);
        Glide.t(getApplicationContext()).load(R.drawable.b7_i7_a7_alternating_legs_up_1_f).into(imageRow2Col3);
        Glide.t(getApplicationContext()).load(R.drawable.b8_i8_a8_left_arm_plank_1_f).into(imageRow2Col4);
        Glide.t(getApplicationContext()).load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_f).into(imageRow3Col1);
        Glide.t(getApplicationContext()).load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_f).into(imageRow3Col2);
        Glide.t(getApplicationContext()).load(R.drawable.b11_i11_a11_seated_toe_touch_1_f).into(imageRow3Col3);
        Glide.t(getApplicationContext()).load(R.drawable.b12_i12_a12_wide_legs_jumping_1_f).into(imageRow3Col4);
        Glide.t(getApplicationContext()).load(R.drawable.b13_i13_a13_standing_side_stretch_1_f).into(imageRow4Col1);
        Glide.t(getApplicationContext()).load(R.drawable.b14_i14_a14_front_bend_1_f).into(imageRow4Col2);
        Glide.t(getApplicationContext()).load(R.drawable.b15_i15_a15_bum_bridge_1_f).into(imageRow4Col3);
        Glide.t(getApplicationContext()).load(R.drawable.b16_i16_a16_right_arm_plank_1_f).into(imageRow4Col4);
        Glide.t(getApplicationContext()).load(R.drawable.b17_i17_a17_super_hero_1_f).into(imageRow5Col1);
        Glide.t(getApplicationContext()).load(R.drawable.b18_i18_a18_snake_pose_1_f).into(imageRow5Col2);
        Glide.t(getApplicationContext()).load(R.drawable.b19_i19_a19_plank_1_f).into(imageRow5Col3);
        Glide.t(getApplicationContext()).load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_f).into(imageRow5Col4);
        Glide.t(getApplicationContext()).load(R.drawable.b0_i21_a21_push_wall_left_stretch_1_f).into(imageRow6Col1);
        Glide.t(getApplicationContext()).load(R.drawable.b0_i22_a22_push_wall_right_stretch_1_f).into(imageRow6Col2);
        // The last two drawables of the first group go to pose23Image and pose24Image, not to a
        // further grid row.
        Glide.t(getApplicationContext()).load(R.drawable.b0_i23_a23_hanging_1_f).into(pose23Image);
        Glide.t(getApplicationContext()).load(R.drawable.b0_i24_a24_skipping_1_f).into(pose24Image);

        // Second group: the first thirteen drawables go to the pose alt views, and the remaining
        // eleven continue from imageRow10Col2.
        Glide.t(getApplicationContext()).load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_f).into(pose1AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_f).into(pose2AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b3_i3_a3_dog_pose_plank_1_f).into(pose3AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b4_i4_a4_lying_toe_touch_1_f).into(pose4AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_f).into(pose5AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b6_i6_a6_backward_camel_stretch_1_f).into(pose6AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b7_i7_a7_alternating_legs_up_1_f).into(pose7AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b8_i8_a8_left_arm_plank_1_f).into(pose8AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_f).into(pose9AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_f).into(pose10AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b11_i11_a11_seated_toe_touch_1_f).into(pose11AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b12_i12_a12_wide_legs_jumping_1_f).into(pose12AltImage);
        Glide.t(getApplicationContext()).load(R.drawable.b13_i13_a13_standing_side_stretch_1_f).into(pose13AltImage);
        // The second group continues here from the fourteenth drawable.
        Glide.t(getApplicationContext()).load(R.drawable.b14_i14_a14_front_bend_1_f).into(imageRow10Col2);
        Glide.t(getApplicationContext()).load(R.drawable.b15_i15_a15_bum_bridge_1_f).into(imageRow10Col3);
        Glide.t(getApplicationContext()).load(R.drawable.b16_i16_a16_right_arm_plank_1_f).into(imageRow10Col4);
        Glide.t(getApplicationContext()).load(R.drawable.b17_i17_a17_super_hero_1_f).into(imageRow11Col1);
        Glide.t(getApplicationContext()).load(R.drawable.b18_i18_a18_snake_pose_1_f).into(imageRow11Col2);
        Glide.t(getApplicationContext()).load(R.drawable.b19_i19_a19_plank_1_f).into(imageRow11Col3);
        Glide.t(getApplicationContext()).load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_f).into(imageRow11Col4);
        Glide.t(getApplicationContext()).load(R.drawable.b0_i21_a21_push_wall_left_stretch_1_f).into(imageRow12Col1);
        Glide.t(getApplicationContext()).load(R.drawable.b0_i22_a22_push_wall_right_stretch_1_f).into(imageRow12Col2);
        Glide.t(getApplicationContext()).load(R.drawable.b0_i23_a23_hanging_1_f).into(imageRow12Col3);
        Glide.t(getApplicationContext()).load(R.drawable.b0_i24_a24_skipping_1_f).into(imageRow12Col4);

        // Third group, one demo view per drawable, in the same order as the first two groups.
        Glide.t(getApplicationContext()).load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_f).into(demoRightLegUpWall);
        Glide.t(getApplicationContext()).load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_f).into(demoLeftLegUpWall);
        Glide.t(getApplicationContext()).load(R.drawable.b3_i3_a3_dog_pose_plank_1_f).into(demoDogPosePlank);
        Glide.t(getApplicationContext()).load(R.drawable.b4_i4_a4_lying_toe_touch_1_f).into(demoLyingToeTouch);
        Glide.t(getApplicationContext()).load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_f).into(demoAlternativeHandLegUp);
        Glide.t(getApplicationContext()).load(R.drawable.b6_i6_a6_backward_camel_stretch_1_f).into(demoBackwardCamelStretch);
        Glide.t(getApplicationContext()).load(R.drawable.b7_i7_a7_alternating_legs_up_1_f).into(demoAlternatingLegsUp);
        Glide.t(getApplicationContext()).load(R.drawable.b8_i8_a8_left_arm_plank_1_f).into(demoLeftArmPlank);
        Glide.t(getApplicationContext()).load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_f).into(demoKneeBendRightStretch);
        Glide.t(getApplicationContext()).load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_f).into(demoKneeBendLeftStretch);
        Glide.t(getApplicationContext()).load(R.drawable.b11_i11_a11_seated_toe_touch_1_f).into(demoSeatedToeTouch);
        Glide.t(getApplicationContext()).load(R.drawable.b12_i12_a12_wide_legs_jumping_1_f).into(demoWideLegsJumping);
        Glide.t(getApplicationContext()).load(R.drawable.b13_i13_a13_standing_side_stretch_1_f).into(demoStandingSideStretch);
        Glide.t(getApplicationContext()).load(R.drawable.b14_i14_a14_front_bend_1_f).into(demoFrontBend);
        Glide.t(getApplicationContext()).load(R.drawable.b15_i15_a15_bum_bridge_1_f).into(demoBumBridge);
        Glide.t(getApplicationContext()).load(R.drawable.b16_i16_a16_right_arm_plank_1_f).into(demoRightArmPlank);
        Glide.t(getApplicationContext()).load(R.drawable.b17_i17_a17_super_hero_1_f).into(demoSuperHero);
        Glide.t(getApplicationContext()).load(R.drawable.b18_i18_a18_snake_pose_1_f).into(demoSnakePose);
        Glide.t(getApplicationContext()).load(R.drawable.b19_i19_a19_plank_1_f).into(demoPlank);
        Glide.t(getApplicationContext()).load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_f).into(demoStandingKneeToElbow);
        Glide.t(getApplicationContext()).load(R.drawable.b0_i21_a21_push_wall_left_stretch_1_f).into(demoPushWallLeftStretch);
        Glide.t(getApplicationContext()).load(R.drawable.b0_i22_a22_push_wall_right_stretch_1_f).into(demoPushWallRightStretch);
        Glide.t(getApplicationContext()).load(R.drawable.b0_i23_a23_hanging_1_f).into(demoHanging);
        Glide.t(getApplicationContext()).load(R.drawable.b0_i24_a24_skipping_1_f).into(demoSkipping);

    }
}
