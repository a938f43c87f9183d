package com.bralania.group.heightincreasethreeinch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import java.util.ArrayList;

/**
 * This is a milestone screen with three sets of twenty exercise images and a countdown popup. When
 * the countdown ends or is skipped, it opens MilestoneDetails with the exercise list.
 */
public class Milestones15exActivity extends BaseActivity {

    private TextView milestoneLabel1, milestoneLabel2, milestoneLabel3,
            milestoneLabel4, milestoneLabel5, milestoneLabel6, milestoneLabel7,
            milestoneLabel8, milestoneLabel9, milestoneLabel10, milestoneLabel11,
            milestoneLabel12, milestoneLabel13, milestoneLabel14, milestoneLabel15, milestoneLabel16;
    private ImageView imageView;
    private ImageView firstSetImage1, firstSetImage2, firstSetImage3, firstSetImage4, firstSetImage5,
            firstSetImage6, firstSetImage7, firstSetImage8, firstSetImage9, firstSetImage10,
            firstSetImage11, firstSetImage12, firstSetImage13, firstSetImage14, firstSetImage15,
            firstSetImage16, firstSetImage17, firstSetImage18, firstSetImage19, firstSetImage20;
    private ImageView secondSetImage1, secondSetImage2, secondSetImage3, secondSetImage4, secondSetImage5,
            secondSetImage6, secondSetImage7, secondSetImage8, secondSetImage9, secondSetImage10,
            secondSetImage11, secondSetImage12, secondSetImage13, secondSetImage14, secondSetImage15,
            secondSetImage16, secondSetImage17, secondSetImage18, secondSetImage19, secondSetImage20;
    private ImageView thirdSetImage1, thirdSetImage2, thirdSetImage3, thirdSetImage4, thirdSetImage5,
            thirdSetImage6, thirdSetImage7, thirdSetImage8, thirdSetImage9, thirdSetImage10,
            thirdSetImage11, thirdSetImage12, thirdSetImage13, thirdSetImage14, thirdSetImage15,
            thirdSetImage16, thirdSetImage17, thirdSetImage18, thirdSetImage19, thirdSetImage20;
    private ArrayList<ExerciseItem2> exerciseList = new ArrayList<>();
    private LinearLayout nativeadLayout;
    CountDownTimer countDownTimer;
    private boolean popupShown;
    TextView coundowntimer;

    AlertDialog dialog;
    long remainingMillis;
    SharedPreferences prefs;
    private String prefs_name;
    WorkoutDatabaseHelper wDBh;

    private void loadExerciseImages() {
        // The application context is used, so these loads are not tied to this activity's
        // lifecycle. All three sets show the same twenty drawables in the same order.
        Glide.with(getApplicationContext()).load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_m).into(firstSetImage1);
        Glide.with(getApplicationContext()).load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_m).into(firstSetImage2);
        Glide.with(getApplicationContext()).load(R.drawable.b3_i3_a3_dog_pose_plank_1_m).into(firstSetImage3);
        Glide.with(getApplicationContext()).load(R.drawable.b4_i4_a4_lying_toe_touch_1_m).into(firstSetImage4);
        Glide.with(getApplicationContext()).load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_m).into(firstSetImage5);
        Glide.with(getApplicationContext()).load(R.drawable.b6_i6_a6_backward_camel_stretch_1_m).into(firstSetImage6);
        Glide.with(getApplicationContext()).load(R.drawable.b7_i7_a7_alternating_legs_up_1_m).into(firstSetImage7);
        Glide.with(getApplicationContext()).load(R.drawable.b8_i8_a8_left_arm_plank_1_m).into(firstSetImage8);
        Glide.with(getApplicationContext()).load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_m).into(firstSetImage9);
        Glide.with(getApplicationContext()).load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_m).into(firstSetImage10);
        Glide.with(getApplicationContext()).load(R.drawable.b11_i11_a11_seated_toe_touch_1_m).into(firstSetImage11);
        Glide.with(getApplicationContext()).load(R.drawable.b12_i12_a12_wide_legs_jumping_1_m).into(firstSetImage12);
        Glide.with(getApplicationContext()).load(R.drawable.b13_i13_a13_standing_side_stretch_1_m).into(firstSetImage13);
        Glide.with(getApplicationContext()).load(R.drawable.b14_i14_a14_front_bend_1_m).into(firstSetImage14);
        Glide.with(getApplicationContext()).load(R.drawable.b15_i15_a15_bum_bridge_1_m).into(firstSetImage15);
        Glide.with(getApplicationContext()).load(R.drawable.b16_i16_a16_right_arm_plank_1_m).into(firstSetImage16);
        Glide.with(getApplicationContext()).load(R.drawable.b17_i17_a17_super_hero_1_m).into(firstSetImage17);
        Glide.with(getApplicationContext()).load(R.drawable.b18_i18_a18_snake_pose_1_m).into(firstSetImage18);
        Glide.with(getApplicationContext()).load(R.drawable.b19_i19_a19_plank_1_m).into(firstSetImage19);
        Glide.with(getApplicationContext()).load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_m).into(firstSetImage20);

        Glide.with(getApplicationContext()).load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_m).into(secondSetImage1);
        Glide.with(getApplicationContext()).load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_m).into(secondSetImage2);
        Glide.with(getApplicationContext()).load(R.drawable.b3_i3_a3_dog_pose_plank_1_m).into(secondSetImage3);
        Glide.with(getApplicationContext()).load(R.drawable.b4_i4_a4_lying_toe_touch_1_m).into(secondSetImage4);
        Glide.with(getApplicationContext()).load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_m).into(secondSetImage5);
        Glide.with(getApplicationContext()).load(R.drawable.b6_i6_a6_backward_camel_stretch_1_m).into(secondSetImage6);
        Glide.with(getApplicationContext()).load(R.drawable.b7_i7_a7_alternating_legs_up_1_m).into(secondSetImage7);
        Glide.with(getApplicationContext()).load(R.drawable.b8_i8_a8_left_arm_plank_1_m).into(secondSetImage8);
        Glide.with(getApplicationContext()).load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_m).into(secondSetImage9);
        Glide.with(getApplicationContext()).load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_m).into(secondSetImage10);
        Glide.with(getApplicationContext()).load(R.drawable.b11_i11_a11_seated_toe_touch_1_m).into(secondSetImage11);
        Glide.with(getApplicationContext()).load(R.drawable.b12_i12_a12_wide_legs_jumping_1_m).into(secondSetImage12);
        Glide.with(getApplicationContext()).load(R.drawable.b13_i13_a13_standing_side_stretch_1_m).into(secondSetImage13);
        Glide.with(getApplicationContext()).load(R.drawable.b14_i14_a14_front_bend_1_m).into(secondSetImage14);
        Glide.with(getApplicationContext()).load(R.drawable.b15_i15_a15_bum_bridge_1_m).into(secondSetImage15);
        Glide.with(getApplicationContext()).load(R.drawable.b16_i16_a16_right_arm_plank_1_m).into(secondSetImage16);
        Glide.with(getApplicationContext()).load(R.drawable.b17_i17_a17_super_hero_1_m).into(secondSetImage17);
        Glide.with(getApplicationContext()).load(R.drawable.b18_i18_a18_snake_pose_1_m).into(secondSetImage18);
        Glide.with(getApplicationContext()).load(R.drawable.b19_i19_a19_plank_1_m).into(secondSetImage19);
        Glide.with(getApplicationContext()).load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_m).into(secondSetImage20);

        Glide.with(getApplicationContext()).load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_m).into(thirdSetImage1);
        Glide.with(getApplicationContext()).load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_m).into(thirdSetImage2);
        Glide.with(getApplicationContext()).load(R.drawable.b3_i3_a3_dog_pose_plank_1_m).into(thirdSetImage3);
        Glide.with(getApplicationContext()).load(R.drawable.b4_i4_a4_lying_toe_touch_1_m).into(thirdSetImage4);
        Glide.with(getApplicationContext()).load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_m).into(thirdSetImage5);
        Glide.with(getApplicationContext()).load(R.drawable.b6_i6_a6_backward_camel_stretch_1_m).into(thirdSetImage6);
        Glide.with(getApplicationContext()).load(R.drawable.b7_i7_a7_alternating_legs_up_1_m).into(thirdSetImage7);
        Glide.with(getApplicationContext()).load(R.drawable.b8_i8_a8_left_arm_plank_1_m).into(thirdSetImage8);
        Glide.with(getApplicationContext()).load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_m).into(thirdSetImage9);
        Glide.with(getApplicationContext()).load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_m).into(thirdSetImage10);
        Glide.with(getApplicationContext()).load(R.drawable.b11_i11_a11_seated_toe_touch_1_m).into(thirdSetImage11);
        Glide.with(getApplicationContext()).load(R.drawable.b12_i12_a12_wide_legs_jumping_1_m).into(thirdSetImage12);
        Glide.with(getApplicationContext()).load(R.drawable.b13_i13_a13_standing_side_stretch_1_m).into(thirdSetImage13);
        Glide.with(getApplicationContext()).load(R.drawable.b14_i14_a14_front_bend_1_m).into(thirdSetImage14);
        Glide.with(getApplicationContext()).load(R.drawable.b15_i15_a15_bum_bridge_1_m).into(thirdSetImage15);
        Glide.with(getApplicationContext()).load(R.drawable.b16_i16_a16_right_arm_plank_1_m).into(thirdSetImage16);
        Glide.with(getApplicationContext()).load(R.drawable.b17_i17_a17_super_hero_1_m).into(thirdSetImage17);
        Glide.with(getApplicationContext()).load(R.drawable.b18_i18_a18_snake_pose_1_m).into(thirdSetImage18);
        Glide.with(getApplicationContext()).load(R.drawable.b19_i19_a19_plank_1_m).into(thirdSetImage19);
        Glide.with(getApplicationContext()).load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_m).into(thirdSetImage20);
    }


    private void showTimerPopup() {

        popupShown = true;

        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
        View info_dialog_layout = getLayoutInflater().inflate(R.layout.milestone_popup, null);

        // The dialog is not cancelable, so it closes only through the skip button, the back
        // button, or the timer finishing.
        alertDialog2.setCancelable(false);
        alertDialog2.setView(info_dialog_layout);
        dialog = alertDialog2.create();

        coundowntimer = info_dialog_layout.findViewById(R.id.coundowntimer);
        Button skipbtn = info_dialog_layout.findViewById(R.id.skipbtn);
        Button backbtn = info_dialog_layout.findViewById(R.id.backbtn);

        skipbtn.setOnClickListener(v -> {
            ExerciseData.selectedTag = "NONE";

            // Sets the saved time for this gender and unit to zero before leaving, so no leftover
            // time stays stored for this pair.
            prefs.edit().putLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 0).apply();


            // dismiss() can throw BadTokenException when the activity window is already gone. The
            // exception is ignored so navigation still happens.
            if (popupShown) {
                try {
                    dialog.dismiss();

                } catch (WindowManager.BadTokenException ignored) {
                }
            }
            openMilestoneDetails();

        });

        backbtn.setOnClickListener(v -> {
            logScreenOption("cancel_timer_popup");
            // This saves remainingMillis under the gender+unit key before the screen closes. It is
            // the only path in this class that stores a nonzero value.
            pauseTimer();
            dialog.dismiss();
            finish();
        });

        // This must be called before show(), because requesting a window feature after content is
        // added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // show() throws BadTokenException if the activity's window is gone. In that case the
            // popup is skipped silently.
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    private void openMilestoneDetails() {
        // Cancelling here stops onFinish from opening MilestoneDetails a second time after the
        // skip button has already opened it.
        if (countDownTimer != null)
            countDownTimer.cancel();
        ExerciseData.selectedTag = "NONE";
        logScreenOption("training_" + ExerciseData.selectedUnit + "_exercise_" + (ExerciseData.selectedPosition + 1));

        Intent intent = new Intent(Milestones15exActivity.this, MilestoneDetails.class);
        // ArrayList goes through the Serializable overload, so every ExerciseItem2 in it is
        // serialized into the intent.
        intent.putExtra("daysExcerciseList", exerciseList);
        // finish() only schedules this screen's removal, so the startActivity call after it still
        // launches the next screen.
        finish();
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milestones_15x);

        wDBh = new WorkoutDatabaseHelper(this);
        // These preferences hold the remaining countdown for each gender+unit key. pauseTimer, the
        // skip button and onFinish all write to it.
        prefs = getSharedPreferences(prefs_name, MODE_PRIVATE);
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        findViews();
        initViews();
        nativeadLayout = findViewById(R.id.nativeadLayout);
        updateMilestoneProgress();

        initClickListeners();
        setLevelListeners();
        setupLevelClickListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAd(nativeadLayout);
        // Progress is refreshed here as well as in onCreate, so it reflects changes made while
        // another screen was in front.
        initGenderLayout();
        updateMilestoneProgress();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    public void pauseTimer() {
        // Does nothing if no countdown was ever started. Otherwise it saves before cancelling, so
        // the stored value matches the last tick.
        if (countDownTimer != null) {
            prefs.edit().putLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, remainingMillis).apply();
            countDownTimer.cancel();
        }
    }

    public void startCountdown(long millisInFuture) {
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {

            public void onTick(long millisUntilFinished) {
                // This is updated on every tick so pauseTimer can store the time left. It holds
                // the value from the last tick, which can be up to a second more than the true
                // remainder.
                remainingMillis = millisUntilFinished;
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds - (60 * minutes); // formatting to show in proper format
                // Minutes are padded only below ten and never cut short, so 6000000 ms shows as
                // "100:00".
                String minutesStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                // A zero is always prepended and only the last two characters are kept, so 5 s
                // shows as "05" and 42 s as "42". For example, 125000 ms is 125 s, which is 2 min
                // 5 s and shows as "02:05".
                String secondsStr = "0" + String.valueOf(seconds);
                coundowntimer.setText(minutesStr + ":" + secondsStr.substring(secondsStr.length() - 2));
                Log.i("Tick", "Tock");

            }

            public void onFinish() {
                // Zero under the gender+unit key means no time is left for this pair. The skip
                // button writes the same value.
                prefs.edit().putLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 0).apply();

                if (popupShown) {
                    try {
                        dialog.dismiss();

                    } catch (WindowManager.BadTokenException ignored) {
                    }
                }
                // openMilestoneDetails cancels the timer and finishes this screen.
                openMilestoneDetails();
            }
        }.start();
    }
}
