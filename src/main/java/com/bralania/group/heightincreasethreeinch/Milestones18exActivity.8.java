/*
 * Runs a milestone screen for an exercise plan. onCreate inflates the layout, opens the workout
 * database helper and the preferences, sets up ads and views, and wires the click handlers.
 * onResume reloads the native ad, routes by gender and refreshes progress each time the screen
 * comes back. A CountDownTimer shows the time left as mm:ss in countdownText2. stopTimer saves the
 * remaining milliseconds and onFinish clears them, both under one key built from
 * ExerciseData.selectedGender plus ExerciseData.selectedUnit. loadImages2 fills three image grids
 * with the same twenty-four exercise drawables through Glide.
 */
package com.bralania.group.heightincreasethreeinch;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

/**
 * Holds the countdown state, the preference handle and the many views of the milestone layout; the
 * image fields fall into three grids that each hold one image per exercise.
 */
public class Milestones18exActivity extends BaseActivity {

    // Progress
    TextView countdownText2;

    /**
     * Opened in onCreate and then shared by stopTimer and the timer's onFinish, which both write
     * the saved countdown under the same key.
     */
    SharedPreferences prefs;
    /**
     * Milliseconds left as of the latest onTick, not the live remainder, so the value stopTimer
     * saves can be behind by up to one tick interval.
     */
    long remainingMillis;
    private String prefKey;
    /**
     * Holds only the timer most recently built by startTimer; stopTimer cancels just this one, so
     * stop the current timer before starting another or the earlier one keeps ticking with no
     * reference left to cancel it.
     */
    CountDownTimer countDownTimer;
    /**
     * Created in onCreate with this activity as its context.
     */
    WorkoutDatabaseHelper activityHelper;

    // Header texts
    private TextView centerLabel;
    private TextView countLabel, bestTimeText;

    private TextView day3Label1, day3Label2, day3Label3, day3Label4;
    private TextView day4Label1, day4Label2, day4Label3, day4Label4;
    private TextView day7Label1, day7Label2;

    // First grid of exercise images
    private ImageView imageRow1Col1, imageRow1Col2, imageRow1Col3, imageRow1Col4;
    private ImageView imageRow2Col1, imageRow2Col2, imageRow2Col3, imageRow2Col4;
    private ImageView imageRow3Col1, imageRow3Col2, imageRow3Col3, imageRow3Col4;
    private ImageView imageRow4Col1, imageRow4Col2, imageRow4Col3, imageRow4Col4;
    private ImageView imageRow5Col1, imageRow5Col2, imageRow5Col3, imageRow5Col4;
    private ImageView imageRow6Col1, imageRow6Col2, pose23Image, pose24Image;

    // Second grid of exercise images
    private ImageView pose1AltImage, pose2AltImage, pose3AltImage, pose4AltImage;
    private ImageView pose5AltImage, pose6AltImage, pose7AltImage, pose8AltImage;
    private ImageView pose9AltImage, pose10AltImage, pose11AltImage, pose12AltImage, pose13AltImage;
    private ImageView imageRow10Col2, imageRow10Col3, imageRow10Col4;
    private ImageView imageRow11Col1, imageRow11Col2, imageRow11Col3, imageRow11Col4;
    private ImageView imageRow12Col1, imageRow12Col2, imageRow12Col3, imageRow12Col4;

    // Third grid of exercise images
    private ImageView demoRightLegUpWall,demoLeftLegUpWall,demoDogPosePlank,demoLyingToeTouch,demoAlternativeHandLegUp,demoBackwardCamelStretch, demoAlternatingLegsUp, demoLeftArmPlank, demoKneeBendRightStretch, demoKneeBendLeftStretch,demoSeatedToeTouch,demoWideLegsJumping, demoStandingSideStretch, demoFrontBend,demoBumBridge,demoRightArmPlank,demoSuperHero,demoSnakePose,demoPlank,demoStandingKneeToElbow,demoPushWallLeftStretch,demoPushWallRightStretch,demoHanging,demoSkipping;

    private ImageView day7Placeholder;
    private ImageView previewImage;

    /**
     * Passed to loadNativeAd in onResume; it is assigned in onCreate, which always runs before
     * onResume.
     */
    private LinearLayout adContainer4;

    private androidx.appcompat.app.b_2 popupDialog;
    /**
     * Guards the dismiss in onFinish, so popupDialog.dismiss is only called while this flag is
     * true.
     */
    private boolean dialogShowing;

    /**
     * Loads twenty-four exercise drawables into each of the three grids in the same order, so the
     * nth image of every grid shows the same exercise. Each request uses the application context,
     * so Glide ties these loads to the application's lifecycle rather than to this activity's.
     */
    private void loadImages2() {

        // First grid
        Glide.with(getApplicationContext())
                .load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_m)
                .into(imageRow1Col1);

        Glide.with(getApplicationContext())
                .load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_m)
                .into(imageRow1Col2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b3_i3_a3_dog_pose_plank_1_m)
                .into(imageRow1Col3);

        Glide.with(getApplicationContext())
                .load(R.drawable.b4_i4_a4_lying_toe_touch_1_m)
                .into(imageRow1Col4);

        Glide.with(getApplicationContext())
                .load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_m)
                .into(imageRow2Col1);

        Glide.with(getApplicationContext())
                .load(R.drawable.b6_i6_a6_backward_camel_stretch_1_m)
                .into(imageRow2Col2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b7_i7_a7_alternating_legs_up_1_m)
                .into(imageRow2Col3);

        Glide.with(getApplicationContext())
                .load(R.drawable.b8_i8_a8_left_arm_plank_1_m)
                .into(imageRow2Col4);

        Glide.with(getApplicationContext())
                .load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_m)
                .into(imageRow3Col1);

        Glide.with(getApplicationContext())
                .load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_m)
                .into(imageRow3Col2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b11_i11_a11_seated_toe_touch_1_m)
                .into(imageRow3Col3);

        Glide.with(getApplicationContext())
                .load(R.drawable.b12_i12_a12_wide_legs_jumping_1_m)
                .into(imageRow3Col4);

        Glide.with(getApplicationContext())
                .load(R.drawable.b13_i13_a13_standing_side_stretch_1_m)
                .into(imageRow4Col1);

        Glide.with(getApplicationContext())
                .load(R.drawable.b14_i14_a14_front_bend_1_m)
                .into(imageRow4Col2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b15_i15_a15_bum_bridge_1_m)
                .into(imageRow4Col3);

        Glide.with(getApplicationContext())
                .load(R.drawable.b16_i16_a16_right_arm_plank_1_m)
                .into(imageRow4Col4);

        Glide.with(getApplicationContext())
                .load(R.drawable.b17_i17_a17_super_hero_1_m)
                .into(imageRow5Col1);

        Glide.with(getApplicationContext())
                .load(R.drawable.b18_i18_a18_snake_pose_1_m)
                .into(imageRow5Col2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b19_i19_a19_plank_1_m)
                .into(imageRow5Col3);

        Glide.with(getApplicationContext())
                .load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_m)
                .into(imageRow5Col4);

        // The last four exercises use drawables whose names start with b0; in the first grid they
        // go to imageRow6Col1, imageRow6Col2, pose23Image and pose24Image, in that order.
        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i21_a21_push_wall_left_stretch_1_m)
                .into(imageRow6Col1);

        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i22_a22_push_wall_right_stretch_1_m)
                .into(imageRow6Col2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i23_a23_hanging_1_m)
                .into(pose23Image);

        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i24_a24_skipping_1_m)
                .into(pose24Image);

        // Second grid
        Glide.with(getApplicationContext())
                .load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_m)
                .into(pose1AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_m)
                .into(pose2AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b3_i3_a3_dog_pose_plank_1_m)
                .into(pose3AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b4_i4_a4_lying_toe_touch_1_m)
                .into(pose4AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_m)
                .into(pose5AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b6_i6_a6_backward_camel_stretch_1_m)
                .into(pose6AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b7_i7_a7_alternating_legs_up_1_m)
                .into(pose7AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b8_i8_a8_left_arm_plank_1_m)
                .into(pose8AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_m)
                .into(pose9AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_m)
                .into(pose10AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b11_i11_a11_seated_toe_touch_1_m)
                .into(pose11AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b12_i12_a12_wide_legs_jumping_1_m)
                .into(pose12AltImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.b13_i13_a13_standing_side_stretch_1_m)
                .into(pose13AltImage);

        // From exercise fourteen the second grid moves on from the poseNAltImage fields to the
        // imageRowNColM fields, keeping the same exercise sequence.
        Glide.with(getApplicationContext())
                .load(R.drawable.b14_i14_a14_front_bend_1_m)
                .into(imageRow10Col2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b15_i15_a15_bum_bridge_1_m)
                .into(imageRow10Col3);

        Glide.with(getApplicationContext())
                .load(R.drawable.b16_i16_a16_right_arm_plank_1_m)
                .into(imageRow10Col4);

        Glide.with(getApplicationContext())
                .load(R.drawable.b17_i17_a17_super_hero_1_m)
                .into(imageRow11Col1);

        Glide.with(getApplicationContext())
                .load(R.drawable.b18_i18_a18_snake_pose_1_m)
                .into(imageRow11Col2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b19_i19_a19_plank_1_m)
                .into(imageRow11Col3);

        Glide.with(getApplicationContext())
                .load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_m)
                .into(imageRow11Col4);

        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i21_a21_push_wall_left_stretch_1_m)
                .into(imageRow12Col1);

        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i22_a22_push_wall_right_stretch_1_m)
                .into(imageRow12Col2);

        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i23_a23_hanging_1_m)
                .into(imageRow12Col3);

        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i24_a24_skipping_1_m)
                .into(imageRow12Col4);

        // Third grid
        Glide.with(getApplicationContext())
                .load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_m)
                .into(demoRightLegUpWall);

        Glide.with(getApplicationContext())
                .load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_m)
                .into(demoLeftLegUpWall);

        Glide.with(getApplicationContext())
                .load(R.drawable.b3_i3_a3_dog_pose_plank_1_m)
                .into(demoDogPosePlank);

        Glide.with(getApplicationContext())
                .load(R.drawable.b4_i4_a4_lying_toe_touch_1_m)
                .into(demoLyingToeTouch);

        Glide.with(getApplicationContext())
                .load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_m)
                .into(demoAlternativeHandLegUp);

        Glide.with(getApplicationContext())
                .load(R.drawable.b6_i6_a6_backward_camel_stretch_1_m)
                .into(demoBackwardCamelStretch);

        Glide.with(getApplicationContext())
                .load(R.drawable.b7_i7_a7_alternating_legs_up_1_m)
                .into(demoAlternatingLegsUp);

        Glide.with(getApplicationContext())
                .load(R.drawable.b8_i8_a8_left_arm_plank_1_m)
                .into(demoLeftArmPlank);

        Glide.with(getApplicationContext())
                .load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_m)
                .into(demoKneeBendRightStretch);

        Glide.with(getApplicationContext())
                .load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_m)
                .into(demoKneeBendLeftStretch);

        Glide.with(getApplicationContext())
                .load(R.drawable.b11_i11_a11_seated_toe_touch_1_m)
                .into(demoSeatedToeTouch);

        Glide.with(getApplicationContext())
                .load(R.drawable.b12_i12_a12_wide_legs_jumping_1_m)
                .into(demoWideLegsJumping);

        Glide.with(getApplicationContext())
                .load(R.drawable.b13_i13_a13_standing_side_stretch_1_m)
                .into(demoStandingSideStretch);

        Glide.with(getApplicationContext())
                .load(R.drawable.b14_i14_a14_front_bend_1_m)
                .into(demoFrontBend);

        Glide.with(getApplicationContext())
                .load(R.drawable.b15_i15_a15_bum_bridge_1_m)
                .into(demoBumBridge);

        Glide.with(getApplicationContext())
                .load(R.drawable.b16_i16_a16_right_arm_plank_1_m)
                .into(demoRightArmPlank);

        Glide.with(getApplicationContext())
                .load(R.drawable.b17_i17_a17_super_hero_1_m)
                .into(demoSuperHero);

        Glide.with(getApplicationContext())
                .load(R.drawable.b18_i18_a18_snake_pose_1_m)
                .into(demoSnakePose);

        Glide.with(getApplicationContext())
                .load(R.drawable.b19_i19_a19_plank_1_m)
                .into(demoPlank);

        Glide.with(getApplicationContext())
                .load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_m)
                .into(demoStandingKneeToElbow);

        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i21_a21_push_wall_left_stretch_1_m)
                .into(demoPushWallLeftStretch);

        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i22_a22_push_wall_right_stretch_1_m)
                .into(demoPushWallRightStretch);

        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i23_a23_hanging_1_m)
                .into(demoHanging);

        Glide.with(getApplicationContext())
                .load(R.drawable.b0_i24_a24_skipping_1_m)
                .into(demoSkipping);
    }

    /**
     * Builds and starts a countdown of millisUntilFinished with a 1000 ms interval, so onTick
     * fires about once a second. The new timer replaces whatever countDownTimer held and does not
     * cancel it.
     */
    public void startTimer(long millisUntilFinished) {
        countDownTimer = new CountDownTimer(millisUntilFinished, 1000L) {
            @Override
            public void onFinish() {
                // Clear the saved remaining time
                prefs.edit().putLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 0L).apply();

                if (dialogShowing) {
                    // Dismissing can throw BadTokenException once the dialog's window no longer
                    // exists; catching it lets openDetails below still run.
                    try {
                        popupDialog.dismiss();
                    } catch (WindowManager.BadTokenException e) {
                        // the dialog's window is already gone
                    }
                }
                // Reached after the saved time is cleared, whether or not a dialog was showing and
                // whether the dismiss threw.
                openDetails();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stored before any formatting so stopTimer can save the exact value from this
                // tick.
                remainingMillis = millisUntilFinished;
                // Worked example: 125400 ms gives minutes = 2, and the next line gives seconds =
                // 125 - 120 = 5.
                long minutes = millisUntilFinished / 60000L;
                long seconds = (millisUntilFinished / 1000L) - (60L * minutes);

                // Pads minutes below 10 to two digits; at 100 minutes or more every digit is
                // printed.
                String minStr = minutes < 10L ? "0" + minutes : String.valueOf(minutes);
                String secStr = "0" + String.valueOf(seconds); // last two characters are shown
                // For 5 seconds secStr is "05" and stays "05"; for 42 it is "042" and the
                // substring keeps "42". So 125400 ms shows as 02:05.
                countdownText2.setText(minStr + ":" + secStr.substring(secStr.length() - 2));

                // Logs once per tick, about every second while the timer runs.
                Log.i("Tick","Tock");
            }
        }.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView comes before every findViewById in this method, so R.id.nativeadLayout
        // can be found in the inflated layout.
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_milestones_18x);
        activityHelper = new WorkoutDatabaseHelper(this);
        // Preferences are opened here, before any timer could start, since onFinish and stopTimer
        // write through prefs without checking it for null.
        prefs = getSharedPreferences(prefKey, MODE_PRIVATE);
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        bindViews(); initViews();
        // refreshProgress runs here and again in onResume, so progress is redrawn when the screen
        // is created and each time it returns to the foreground.
        refreshProgress();
        adContainer4 = (LinearLayout) findViewById(R.id.nativeadLayout);
        // The three listener setups run last, after the views are bound and the ad container is
        // looked up.
        setupClickListeners();
        setupClickListeners2();
        bindChoiceClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNativeAd(adContainer4);
        // Routing by gender happens on every resume, after the native ad request and before
        // progress is refreshed.
        routeByGender();
        refreshProgress();
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the superclass; the countdown is neither saved nor cancelled here
        // and keeps running until stopTimer is called.
        super.onStop();
    }

    /**
     * Saves the remainder before cancelling, under the same key onFinish sets to zero. If no timer
     * was ever started, nothing is saved. If it is called after a timer has finished, it writes
     * the last ticked value back over the zero that onFinish stored.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            // Save the remaining time so the countdown can be resumed
            prefs.edit().putLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, remainingMillis).apply();
            // Cancelling stops further ticks, so remainingMillis keeps the value just saved.
            countDownTimer.cancel();
        }
    }
}
