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

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the 15 Milestones challenge workout for the selected unit. It builds the exercise list
 * from fixed data and saved rows, and loads the pose images.
 */
public class Milestones15exActivity extends BaseActivity {

    private TextView countText, hintText,stepText,countText2,titleText,labelThree,labelFour;

    /**
     * Set from the cursor's row count on each call to populateExercises. While it is 0, the
     * saved-row loop is skipped and no rounds are added.
     */
    int rowCount = 0;

    WorkoutDatabaseHelper db;
    private String gender;
    /**
     * Holds the cursor from the latest getGifsData call, and is replaced on each call to
     * populateExercises.
     */
    Cursor res;
    private ImageView rightLegUpWithWallImage,leftLegUpWithWallImage,dogPosePlankImage,lyingToeTouchImage,
            alternateHandAndLegUpImage2,backwardCamelStretchImage2,alternatingLegsUpImage2,leftArmPlankImage,
            kneeBendRightStretchImage,kneeBendLeftStretchImage,seatedToeTouchImage,wideLegsJumpingImage,
            standingSideStretchImage,frontBendImage,bumBridgeImage,rightArmPlankImage,superHeroImage,
            snakePoseImage,plankImage,standingKneeToElbowImage,
            rightLegUpWithWallThumbImage,leftLegUpWithWallThumbImage,dogPosePlankThumbImage,lyingToeTouchThumbImage,
            alternateHandAndLegUpImage,backwardCamelStretchImage,alternatingLegsUpImage,leftArmPlankThumbImage,
            kneeBendRightStretchThumbImage,kneeBendLeftStretchThumbImage,seatedToeTouchThumbImage,wideLegsJumpingThumbImage,
            standingSideStretchThumbImage,frontBendThumbImage,bumBridgeThumbImage,rightArmPlankThumbImage,superHeroThumbImage,
            snakePoseThumbImage,plankThumbImage,standingKneeToElbowThumbImage,
            rightLegUpWithWallPreviewImage,leftLegUpWithWallPreviewImage,dogPosePlankPreviewImage,lyingToeTouchPreviewImage,
            alternateHandAndLegUpPreviewImage,backwardCamelStretchPreviewImage,alternatingLegsUpPreviewImage,leftArmPlankPreviewImage,
            kneeBendRightStretchPreviewImage,kneeBendLeftStretchPreviewImage,seatedToeTouchPreviewImage,wideLegsJumpingPreviewImage,
            standingSideStretchPreviewImage,frontBendPreviewImage,bumBridgePreviewImage,rightArmPlankPreviewImage,superHeroPreviewImage,
            snakePosePreviewImage,plankPreviewImage,standingKneeToElbowPreviewImage;

    // Builds the workout list: warmup, saved rounds 1-3, action, stretching and relax.
    private void populateExercises() {
        // exerciseList and savedExerciseList are only appended to here. Calling this again without
        // clearing them adds every item a second time.
        res = db.getGifsData();
        rowCount = res.getCount();

        // Any value other than "Female", in any letter case, takes the male images. gender must be
        // set before this runs, because a null value throws here.
        if (gender.equalsIgnoreCase("Female")) {
            // The loop runs over warmupExerciseNames, so warmupFemaleImages, warmupMaleImages and
            // shortDurations must each have at least that many entries. Otherwise indexing throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < ExerciseData.warmupExerciseNames.length; i++) {
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(ExerciseData.warmupFemaleImages[i]);
                item.setExerciseNo(String.valueOf(i));
                item.setMilestoneNo(ExerciseData.selectedUnit);
                item.setExerciseName("Warmup");
                item.setExerciseTime(ExerciseData.shortDurations[i]);
                item.setGifName(ExerciseData.warmupExerciseNames[i]);
                item.setExerciseLevel("15 Milestones challenge");
                exerciseList.add(item);
            }
        } else {
            for (int i = 0; i < ExerciseData.warmupExerciseNames.length; i++) {
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(ExerciseData.warmupMaleImages[i]);
                item.setExerciseNo(String.valueOf(i));
                item.setMilestoneNo(ExerciseData.selectedUnit);
                item.setExerciseName("Warmup");
                item.setExerciseTime(ExerciseData.shortDurations[i]);
                item.setGifName(ExerciseData.warmupExerciseNames[i]);
                item.setExerciseLevel("15 Milestones challenge");
                exerciseList.add(item);
            }
        }

        if(rowCount > 0)
        {
            // A fresh cursor sits before its first row, so moveToNext visits every row, starting
            // with the first.
            while(res.moveToNext()){
                // getColumnIndex returns -1 for a missing column, and getString(-1) throws. The
                // query must return every column read here.
                exerciseLevel = res.getString(res.getColumnIndex("exercise_level"));
                milestoneNo = res.getString(res.getColumnIndex("milestone_no"));
                exerciseNo = res.getString(res.getColumnIndex("exercise_no"));
                exerciseTime = res.getString(res.getColumnIndex("exercise_time"));
                exerciseName = res.getString(res.getColumnIndex("exercise_name"));
                gifName = res.getString(res.getColumnIndex("gif_name"));
                // getIdentifier returns 0 when no drawable has this name, and the item then
                // carries image 0.
                int intNo = getResources().getIdentifier(gifName,"drawable", getPackageName());

                // The receiver is selectedUnit, so a null milestone_no is only a non-match, but a
                // null exercise_level throws here. Only rows of this challenge and of the current
                // unit are kept.
                if(exerciseLevel.equalsIgnoreCase("15 Milestones challenge") && ExerciseData.selectedUnit.equalsIgnoreCase(milestoneNo))
                {
                    ExerciseItem2 item = new ExerciseItem2();
                    item.setImage(intNo);
                    item.setExerciseNo(exerciseNo);
                    item.setMilestoneNo(milestoneNo);
                    item.setExerciseName(exerciseName);
                    item.setExerciseTime(exerciseTime);
                    item.setGifName(gifName);
                    item.setExerciseLevel(exerciseLevel);
                    savedExerciseList.add(item);
                }

            }
        }

        // Three passes put the rounds in the order Round 1, Round 2, Round 3, whatever order the
        // cursor returned them in. Within a round, rows keep cursor order. Saved rows with any
        // other name never reach exerciseList.
        for (int i = 0; i < savedExerciseList.size(); i++) {
            if (savedExerciseList.get(i).getExerciseName().equalsIgnoreCase("Round 1")) {
                // Each kept row is copied into a new item, so later changes to exerciseList items
                // do not touch savedExerciseList.
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(savedExerciseList.get(i).getImage());
                item.setExerciseNo(savedExerciseList.get(i).getExerciseNo());
                item.setMilestoneNo(savedExerciseList.get(i).getMilestoneNo());
                item.setExerciseName(savedExerciseList.get(i).getExerciseName());
                item.setExerciseTime(savedExerciseList.get(i).getExerciseTime());
                item.setGifName(savedExerciseList.get(i).getGifName());
                item.setExerciseLevel(savedExerciseList.get(i).getExerciseLevel());
                exerciseList.add(item);
            }
        }
        for (int i = 0; i < savedExerciseList.size(); i++) {
            if (savedExerciseList.get(i).getExerciseName().equalsIgnoreCase("Round 2")) {
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(savedExerciseList.get(i).getImage());
                item.setExerciseNo(savedExerciseList.get(i).getExerciseNo());
                item.setMilestoneNo(savedExerciseList.get(i).getMilestoneNo());
                item.setExerciseName(savedExerciseList.get(i).getExerciseName());
                item.setExerciseTime(savedExerciseList.get(i).getExerciseTime());
                item.setGifName(savedExerciseList.get(i).getGifName());
                item.setExerciseLevel(savedExerciseList.get(i).getExerciseLevel());
                exerciseList.add(item);
            }
        }

        for (int i = 0; i < savedExerciseList.size(); i++) {
            if (savedExerciseList.get(i).getExerciseName().equalsIgnoreCase("Round 3")) {
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(savedExerciseList.get(i).getImage());
                item.setExerciseNo(savedExerciseList.get(i).getExerciseNo());
                item.setMilestoneNo(savedExerciseList.get(i).getMilestoneNo());
                item.setExerciseName(savedExerciseList.get(i).getExerciseName());
                item.setExerciseTime(savedExerciseList.get(i).getExerciseTime());
                item.setGifName(savedExerciseList.get(i).getGifName());
                item.setExerciseLevel(savedExerciseList.get(i).getExerciseLevel());
                exerciseList.add(item);
            }
        }

        if (gender.equalsIgnoreCase("Female")) {
            // walkingExerciseNames sets the count, so the image arrays and walkingIntervals must
            // be at least that long.
            for (int i = 0; i < ExerciseData.walkingExerciseNames.length; i++) {
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(ExerciseData.walkingFemaleImages[i]);
                // Action items are numbered from 16, so with i = 0, 1, 2 they get "16", "17",
                // "18". Warmup items are numbered from 0, and saved rounds keep the number stored
                // with each row.
                item.setExerciseNo(String.valueOf(i+16));
                item.setMilestoneNo(ExerciseData.selectedUnit);
                item.setExerciseName("Action");
                item.setExerciseTime(ExerciseData.walkingIntervals[i]);
                item.setGifName(ExerciseData.walkingExerciseNames[i]);
                item.setExerciseLevel("15 Milestones challenge");
                exerciseList.add(item);
            }
        } else {
            for (int i = 0; i < ExerciseData.walkingExerciseNames.length; i++) {
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(ExerciseData.walkingMaleImages[i]);
                item.setExerciseNo(String.valueOf(i+16));
                item.setMilestoneNo(ExerciseData.selectedUnit);
                item.setExerciseName("Action");
                item.setExerciseTime(ExerciseData.walkingIntervals[i]);
                item.setGifName(ExerciseData.walkingExerciseNames[i]);
                item.setExerciseLevel("15 Milestones challenge");
                exerciseList.add(item);
            }
        }

        if (gender.equalsIgnoreCase("Female")) {
            // stretchExerciseNames sets the count, so the image arrays and stretchShortDurations
            // must be at least that long.
            for (int i = 0; i < ExerciseData.stretchExerciseNames.length; i++) {
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(ExerciseData.stretchFemaleImages[i]);
                // Stretching items are numbered from 19, so the first gets "19" and the fourth
                // gets "22". Relax below is fixed at "23".
                item.setExerciseNo(String.valueOf(i+19));
                item.setMilestoneNo(ExerciseData.selectedUnit);
                item.setExerciseName("Stretching");
                item.setExerciseTime(ExerciseData.stretchShortDurations[i]);
                item.setGifName(ExerciseData.stretchExerciseNames[i]);
                item.setExerciseLevel("15 Milestones challenge");
                exerciseList.add(item);
            }
        } else {
            for (int i = 0; i < ExerciseData.stretchExerciseNames.length; i++) {
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(ExerciseData.stretchMaleImages[i]);
                item.setExerciseNo(String.valueOf(i+19));
                item.setMilestoneNo(ExerciseData.selectedUnit);
                item.setExerciseName("Stretching");
                item.setExerciseTime(ExerciseData.stretchShortDurations[i]);
                item.setGifName(ExerciseData.stretchExerciseNames[i]);
                item.setExerciseLevel("15 Milestones challenge");
                exerciseList.add(item);
            }
        }

        // Relax is a single fixed item with time "00:06", added last so it always ends the list.
        if (gender.equalsIgnoreCase("Female")) {
            ExerciseItem2 item = new ExerciseItem2();
            item.setImage(R.drawable.relax_f);
            item.setExerciseNo("23");
            item.setMilestoneNo(ExerciseData.selectedUnit);
            item.setExerciseName("Relax");
            item.setExerciseTime("00:06");
            item.setGifName("relax");
            item.setExerciseLevel("15 Milestones challenge");
            exerciseList.add(item);
        }else {
            ExerciseItem2 item = new ExerciseItem2();
            item.setImage(R.drawable.relax_m);
            item.setExerciseNo("23");
            item.setMilestoneNo(ExerciseData.selectedUnit);
            item.setExerciseName("Relax");
            item.setExerciseTime("00:06");
            item.setGifName("relax");
            item.setExerciseLevel("15 Milestones challenge");
            exerciseList.add(item);
        }

        ArrayList<ExerciseItem2> list = new ArrayList<>();
    }


    private void showIncompletePopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.incomplete_popup, null);
        builder.setCancelable(false);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();

        Button okBtn = dialogView.findViewById(R.id.okbtn);
        // The dialog is not cancelable, so this button is the only way to close it. Closing resets
        // the unit to "3" and the position to 0, and empties the saved rows.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExerciseData.selectedUnit ="3";
                ExerciseData.selectedPosition = 0;
                savedExerciseList.clear();
                dialog.dismiss();
            }
        });

        // A window feature can only be requested before the dialog's content is installed, so this
        // call must stay ahead of show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            // If show() throws, the dialog never appears and the OK handler's resets never run.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // The window may already be gone
        }
    }

    private void logScreenOption(String option) {
        // Firebase
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("option", option);
        mFirebaseAnalytics.logEvent("milestone15ex_screen", firebaseBundle);

        // Event tracker
        Map<String, String> eventData = new HashMap<>();
        eventData.put("option", option);
        // The same event name and "option" key go to Firebase and to this tracker, so change them
        // in both places together. The event is ended right after it is logged.
        analytics.events.tracking.EventTracker.logEvent("milestone15ex_screen", eventData, true);
        analytics.events.tracking.EventTracker.endEvent("milestone15ex_screen");
    }

    private void loadPoseImages() {

        // Loads use the application context, so they are not tied to this activity's lifecycle.
        // Every target view must already be bound, because into() needs a non-null view and must
        // run on the main thread.
        Glide.with(getApplicationContext())
                .load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_f)
                .into(rightLegUpWithWallImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_f)
                .into(leftLegUpWithWallImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b3_i3_a3_dog_pose_plank_1_f)
                .into(dogPosePlankImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b4_i4_a4_lying_toe_touch_1_f)
                .into(lyingToeTouchImage);

        // In the main set, these three poses use the views with the "2" suffix.
        Glide.with(getApplicationContext())
                .load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_f)
                .into(alternateHandAndLegUpImage2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b6_i6_a6_backward_camel_stretch_1_f)
                .into(backwardCamelStretchImage2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b7_i7_a7_alternating_legs_up_1_f)
                .into(alternatingLegsUpImage2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b8_i8_a8_left_arm_plank_1_f)
                .into(leftArmPlankImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_f)
                .into(kneeBendRightStretchImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_f)
                .into(kneeBendLeftStretchImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b11_i11_a11_seated_toe_touch_1_f)
                .into(seatedToeTouchImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b12_i12_a12_wide_legs_jumping_1_f)
                .into(wideLegsJumpingImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b13_i13_a13_standing_side_stretch_1_f)
                .into(standingSideStretchImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b14_i14_a14_front_bend_1_f)
                .into(frontBendImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b15_i15_a15_bum_bridge_1_f)
                .into(bumBridgeImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b16_i16_a16_right_arm_plank_1_f)
                .into(rightArmPlankImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b17_i17_a17_super_hero_1_f)
                .into(superHeroImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b18_i18_a18_snake_pose_1_f)
                .into(snakePoseImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b19_i19_a19_plank_1_f)
                .into(plankImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_f)
                .into(standingKneeToElbowImage);

        // Each drawable is loaded again into a thumbnail view and then into a preview view, so
        // each pose appears in three places.
        Glide.with(getApplicationContext())
                .load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_f)
                .into(rightLegUpWithWallThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_f)
                .into(leftLegUpWithWallThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b3_i3_a3_dog_pose_plank_1_f)
                .into(dogPosePlankThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b4_i4_a4_lying_toe_touch_1_f)
                .into(lyingToeTouchThumbImage);

        // In the thumbnail set, these three poses use the views without "Thumb" in their names:
        // alternateHandAndLegUpImage, backwardCamelStretchImage and alternatingLegsUpImage.
        Glide.with(getApplicationContext())
                .load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_f)
                .into(alternateHandAndLegUpImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b6_i6_a6_backward_camel_stretch_1_f)
                .into(backwardCamelStretchImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b7_i7_a7_alternating_legs_up_1_f)
                .into(alternatingLegsUpImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b8_i8_a8_left_arm_plank_1_f)
                .into(leftArmPlankThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_f)
                .into(kneeBendRightStretchThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_f)
                .into(kneeBendLeftStretchThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b11_i11_a11_seated_toe_touch_1_f)
                .into(seatedToeTouchThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b12_i12_a12_wide_legs_jumping_1_f)
                .into(wideLegsJumpingThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b13_i13_a13_standing_side_stretch_1_f)
                .into(standingSideStretchThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b14_i14_a14_front_bend_1_f)
                .into(frontBendThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b15_i15_a15_bum_bridge_1_f)
                .into(bumBridgeThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b16_i16_a16_right_arm_plank_1_f)
                .into(rightArmPlankThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b17_i17_a17_super_hero_1_f)
                .into(superHeroThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b18_i18_a18_snake_pose_1_f)
                .into(snakePoseThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b19_i19_a19_plank_1_f)
                .into(plankThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_f)
                .into(standingKneeToElbowThumbImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_f)
                .into(rightLegUpWithWallPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_f)
                .into(leftLegUpWithWallPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b3_i3_a3_dog_pose_plank_1_f)
                .into(dogPosePlankPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b4_i4_a4_lying_toe_touch_1_f)
                .into(lyingToeTouchPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_f)
                .into(alternateHandAndLegUpPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b6_i6_a6_backward_camel_stretch_1_f)
                .into(backwardCamelStretchPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b7_i7_a7_alternating_legs_up_1_f)
                .into(alternatingLegsUpPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b8_i8_a8_left_arm_plank_1_f)
                .into(leftArmPlankPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_f)
                .into(kneeBendRightStretchPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_f)
                .into(kneeBendLeftStretchPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b11_i11_a11_seated_toe_touch_1_f)
                .into(seatedToeTouchPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b12_i12_a12_wide_legs_jumping_1_f)
                .into(wideLegsJumpingPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b13_i13_a13_standing_side_stretch_1_f)
                .into(standingSideStretchPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b14_i14_a14_front_bend_1_f)
                .into(frontBendPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b15_i15_a15_bum_bridge_1_f)
                .into(bumBridgePreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b16_i16_a16_right_arm_plank_1_f)
                .into(rightArmPlankPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b17_i17_a17_super_hero_1_f)
                .into(superHeroPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b18_i18_a18_snake_pose_1_f)
                .into(snakePosePreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b19_i19_a19_plank_1_f)
                .into(plankPreviewImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_f)
                .into(standingKneeToElbowPreviewImage);
    }


    private ArrayList<ExerciseItem2> exerciseList = new ArrayList<>();
    private ArrayList<ExerciseItem2> savedExerciseList = new ArrayList<>();
    /**
     * The cursor loop reuses these fields for every row, so after it they hold the values of the
     * last row read.
     */
    String exerciseNo, milestoneNo, exerciseLevel, exerciseTime, exerciseName, gifName;

}
