/*
 * Builds a workout-milestone screen that holds a large set of grid images, per-day images and
 * labels and option buttons, and shows a non-cancelable popup with a countdown text and two
 * buttons. The skip button clears a saved duration in SharedPreferences and calls openDetails,
 * which cancels any running CountDownTimer, logs an event and replaces this screen with
 * MilestoneDetails, passing exerciseItems along. The back button stops the timer, closes the popup
 * and finishes the activity. Shared state lives in static ExerciseData fields and in popupDialog
 * and isDialogShow, which showPopup sets before either button can fire. setupNativeAd fills a
 * container through the MainApplication instance and then requests another ad.
 */
package com.bralania.group.heightincreasethreeinch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flurry.android.FlurryAgent;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Milestones18exActivity extends BaseActivity {

    /**
     * Image views addressed by row and column, with a separate set of foreground views for rows 1
     * to 11 and top views 1 to 4.
     */
    private ImageView imgForegroundWorkoutTop1, imgForegroundWorkoutTop2, imgForegroundWorkoutTop3, imgForegroundWorkoutTop4,
            imgForegroundWorkoutRow1Col1, imgForegroundWorkoutRow1Col2, imgForegroundWorkoutRow1Col3, imgForegroundWorkoutRow1Col4,
            imgForegroundWorkoutRow2Col1, imgForegroundWorkoutRow2Col2, imgForegroundWorkoutRow2Col3, imgForegroundWorkoutRow2Col4,
            imgForegroundWorkoutRow3Col1, imgForegroundWorkoutRow3Col2, imgForegroundWorkoutRow3Col3, imgForegroundWorkoutRow3Col4,
            imgForegroundWorkoutRow4Col1, imgForegroundWorkoutRow4Col2, imgForegroundWorkoutRow4Col3, imgForegroundWorkoutRow4Col4,
            imgForegroundWorkoutRow5Col1, imgForegroundWorkoutRow5Col2, imgForegroundWorkoutRow5Col3, imgForegroundWorkoutRow5Col4,
            imgForegroundWorkoutRow6Col1, imgForegroundWorkoutRow6Col2, imgForegroundWorkoutRow6Col3, imgForegroundWorkoutRow6Col4,
            imgForegroundWorkoutRow7Col1, imgForegroundWorkoutRow7Col2, imgForegroundWorkoutRow7Col3, imgForegroundWorkoutRow7Col4,
            imgForegroundWorkoutRow8Col1, imgForegroundWorkoutRow8Col2, imgForegroundWorkoutRow8Col3, imgForegroundWorkoutRow8Col4,
            imgForegroundWorkoutRow9Col1, imgForegroundWorkoutRow9Col2, imgForegroundWorkoutRow9Col3, imgForegroundWorkoutRow9Col4,
            imgForegroundWorkoutRow10Col1, imgForegroundWorkoutRow10Col2, imgForegroundWorkoutRow10Col3, imgForegroundWorkoutRow10Col4,
            imgForegroundWorkoutRow11Col1, imgForegroundWorkoutRow11Col2, imgForegroundWorkoutRow11Col3, imgForegroundWorkoutRow11Col4,
            imageRow6Col3, imageRow6Col4,
            imageRow7Col1, imageRow7Col2, imageRow7Col3, imageRow7Col4,
            imageRow8Col1, imageRow8Col2, imageRow8Col3, imageRow8Col4,
            imageRow9Col1, imageRow9Col2,
            imageRow9Col3,
            imageRow9Col4,
            imageRow10Col1;

    private ImageView
            backgroundRow4Col2, backgroundRow4Col3, backgroundRow4Col4;

    /**
     * Option buttons in groups of four, numbered 0 to 3 within each group.
     */
    private RelativeLayout choice1Button0, choice1Button1, choice1Button2, choice1Button3,
            choice2Button0, choice2Button1, choice2Button2, choice2Button3,
            choice3Button0, choice3Button1, choice3Button2, choice3Button3,
            choice4Button0, choice4Button1, choice4Button2, choice4Button3,
            choice5Button0, choice5Button1, choice5Button2, choice5Button3,
            choice6Button0, choice6Button1, choice6Button2, choice6Button3,
            choice7Button0, choice7Button1, choice7Button2, choice7Button3,
            choice8Button0, choice8Button1, choice8Button2, choice8Button3,
            choice9Button0, choice9Button1, choice9Button2, choice9Button3,
            choice10Button0, choice10Button1, choice10Button2, choice10Button3,
            choice11Button0, choice11Button1, choice11Button2, choice11Button3,
            choice12Button0, choice12Button1, choice12Button2, choice12Button3;


    /**
     * A text label outside the per-day text cells, which are declared with the grid views.
     */
    private TextView progressLabel;

    /**
     * Points at the countdown view inside the most recently inflated popup, since showPopup
     * reassigns it on every call.
     */
    TextView countdownText;
    String gifName = "";

    String milestoneNo = "";
    String exerciseNo = "";
    String exerciseName = "";
    String exerciseLevel = "";
    /**
     * Replaced by each showPopup call; the button listeners dismiss whichever dialog is stored
     * here when they run.
     */
    private AlertDialog popupDialog;


    int count1 = 0;
    int count2 = 0;
    int count3 = 0;
    int count4 = 0;
    int count5 = 0;
    int count6 = 0;
    int count7 = 0;
    int count8 = 0;
    int count9 = 0;
    int count10 = 0;
    int count11 = 0;
    int count12 = 0;
    int count13 = 0;
    int count14 = 0;
    int count15 = 0;
    int count16 = 0;
    int count17 = 0;
    int count18 = 0;
    int count19 = 0;
    Cursor cursor1, cursor2, cursor3, cursor4, cursor5, cursor6, cursor7, cursor8,
            cursor9, cursor10, cursor11, cursor12, cursor13, cursor14, cursor15, cursor16,
            cursor17, cursor18, cursor19;

    /**
     * Two minutes in milliseconds: 2 * 60 * 1000 = 120000.
     */
    private static final long DEFAULT_DURATION = 2 * 60 * 1000;
    private String prefsName = "pref24ex";

    /**
     * Set to true as soon as showPopup starts, and checked by the skip button and the countdown's
     * end before dismissing.
     */
    private boolean isDialogShow = false;
    private LinearLayout nativeAdContainer;


    /**
     * Builds a new dialog each call; setCancelable(false) means the back key and outside touches
     * do not close it, so only the skip and back buttons leave the popup.
     */
    private void showPopup() {
        this.isDialogShow = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(Milestones18exActivity.this);
        // Inflated with a null parent because the dialog supplies its own window; layout params on
        // the root of milestone_popup are therefore not applied.
        View view = getLayoutInflater().inflate(R.layout.milestone_popup, null);
        builder.setCancelable(false);
        builder.setView(view);
        this.popupDialog = builder.create();
        this.countdownText = view.findViewById(R.id.coundowntimer);
        Button skipbtn = view.findViewById(R.id.skipbtn);
        Button backbtn = view.findViewById(R.id.backbtn);

        //Dialog close
        skipbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared here before navigating; openDetails clears it again, so both paths leave
                // it as "NONE".
                ExerciseData.selectedTag = "NONE";
                // The key is the challenge and unit joined with no separator (challenge "A" and unit "B"
                // give "AB"), and writing 0 resets the duration stored under that pair.
                prefs.edit().putLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 0L).apply();
                if (isDialogShow) {
                    popupDialog.dismiss();
                }
                openDetails();
            }
        });

        // Logs the cancel, stops the timer and then finishes, so closing the popup this way leaves
        // the screen rather than revealing it.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenEvent("cancel_timer_popup");
                stopTimer();
                popupDialog.dismiss();
                finish();
            }
        });

        // Must run before show(), because a window feature cannot be requested once the dialog
        // content has been added.
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            // show() can throw BadTokenException when the activity window is gone, such as after
            // the activity has finished.
            popupDialog.show();
        } catch (WindowManager.BadTokenException e) {
            // the activity window is no longer valid; the popup is not shown
        }
    }

    /**
     * Shared exit path toward the details screen; it is safe to call when no timer was ever
     * created because of the null check.
     */
    private void openDetails() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ExerciseData.selectedTag = "NONE";
        // Adds one to the zero-based selected position, so position 0 is logged as
        // "training_<unit>_exercise_1".
        logScreenEvent("training_" + ExerciseData.selectedUnit + "_exercise_" + (ExerciseData.selectedPosition + 1));
        Intent intent = new Intent(Milestones18exActivity.this, MilestoneDetails.class);
        // ArrayList is sent as a Serializable extra, so every ExerciseItem2 in it must itself
        // serialize or the intent cannot be delivered.
        intent.putExtra("daysExcerciseList", exerciseItems);
        // finish() only marks the activity to close and does not return early, so startActivity
        // still runs and this screen is left out of the back stack.
        finish();
        startActivity(intent);
    }


    /**
     * Shows an ad only when both the application object and the container exist, but requests a
     * new ad whenever the application object exists, even with a null container.
     */
    private void setupNativeAd(final LinearLayout adContainer) {
        MainApplication appInstance = (MainApplication) getApplication();
        if (appInstance != null && adContainer != null) {
            // Clears earlier views so repeated calls do not stack several ads in the same
            // container.
            adContainer.removeAllViews();
            appInstance.showNativeAd(adContainer, Milestones18exActivity.this);
        }
        if (appInstance != null) {
            // Runs after the show call, so the ad placed in the container comes from earlier
            // loading and this request prepares the next one.
            appInstance.loadNativeAd(Milestones18exActivity.this);
            ExerciseData.logNativeAdOption(Milestones18exActivity.this, "admob_native_request_main");
        }
    }


    /*
     * Wires the twenty-four option tiles of a six-group milestone screen so that a tap records which
     * group and option was chosen, then either opens that option's details or starts a waiting period.
     * Every listener shares one debounce timestamp, writes the choice into the static
     * ExerciseData.selectedUnit and selectedPosition fields, and calls loadExerciseList before
     * deciding what to show. Group 1 always goes straight to openDetails. Groups 2 to 6 are gated:
     * group N proceeds only when the badge for day N-1 is visible. A per-challenge, per-group duration
     * read from prefs then picks between openDetails for zero and startTimer plus showPopup for any
     * other value, and a hidden badge leads to showIncompletePopup instead.
     */

    private TextView timerText;
    private TextView titleText;
    private TextView subtitleText;
    private TextView headerText;
    private TextView progressText;
    private TextView statusText;
    private TextView descriptionText;
    private TextView hintText;
    private TextView counterText;


    private ImageView milestoneImage;


    // Option layouts of the six milestone groups, four options each
    private RelativeLayout group1Option0Layout, group1Option1Layout, group1Option2Layout, group1Option3Layout;
    private RelativeLayout group2Option0Layout, group2Option1Layout, group2Option2Layout, group2Option3Layout;
    private RelativeLayout group3Option0Layout, group3Option1Layout, group3Option2Layout;

    /**
     * Read by every group 2 to 6 listener, with a key built from ExerciseData.selectedChallenge and
     * the group digit. It is dereferenced without a null check, so it must be assigned before any
     * of those tiles is tapped.
     */
    SharedPreferences prefs;

    /**
     * Duration in milliseconds, last read from prefs by a group 2 to 6 listener. Every such tap
     * overwrites it and group 1 taps never touch it, so it can still hold a value from an earlier
     * group.
     */
    long savedDuration = DEFAULT_DURATION;

    /**
     * Registers one lambda per option tile. All twenty-four layouts must be non-null when this
     * runs, because they are dereferenced here, and the badges and prefs must be non-null by the
     * time a tile is tapped.
     */
    private void setupClickListeners() {
        // Group 1 has no lock and no stored duration: after the debounce it records unit "1" and
        // the tile's position, then goes straight to openDetails.
        group1Option0Layout.setOnClickListener(v -> {
            // Worked example: an accepted tap at 5000 ms sets lastClickTime to 5000. A tap at 5800
            // gives 800, below 1000, and returns without updating the timestamp. A tap at 6000
            // gives exactly 1000, which is not below 1000, so it is accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            // Only accepted taps move the window, so tapping rapidly and repeatedly cannot push
            // the next allowed tap further out.
            lastClickTime = SystemClock.elapsedRealtime();
            // The unit is stored as a string digit, while the position is an int from 0 to 3
            // matching the tile's index within its group.
            ExerciseData.selectedUnit = "1";
            ExerciseData.selectedPosition = 0;
            // Runs after both selection fields are set. In groups 2 to 6 it also runs before the
            // lock check, so it is called even when the group turns out to be locked.
            loadExerciseList();
            openDetails();
        });
        group1Option1Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "1";
            ExerciseData.selectedPosition = 1;
            loadExerciseList();
            openDetails();
        });
        group1Option2Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "1";
            ExerciseData.selectedPosition = 2;
            loadExerciseList();
            openDetails();
        });
        group1Option3Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "1";
            ExerciseData.selectedPosition = 3;
            loadExerciseList();
            openDetails();
        });

        // Groups 2 to 6 share one shape: debounce, record the selection, load, read the stored
        // duration, then branch on the previous day's badge; group 2 checks day1Badge.
        group2Option0Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 0;
            loadExerciseList();
            // The key is the challenge value with the unit digit appended, so it depends on
            // selectedUnit having been set two lines above. A missing key yields 2 * 60 * 1000 =
            // 120000 ms, two minutes, so a group with nothing stored takes the timer branch rather
            // than openDetails.
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            // Visibility of the day 1 badge is the only unlock test; INVISIBLE and GONE both count
            // as locked, because only VISIBLE passes.
            if (day1Badge.getVisibility() == View.VISIBLE) {
                // A stored zero means no waiting remains, so the details open at once.
                if (savedDuration == 0) openDetails();
                else {
                    // Any non-zero stored value, including the two-minute default, starts the
                    // timer with that many milliseconds and then shows the popup, in that order.
                    startTimer(savedDuration);
                    showPopup();
                }

            } else showIncompletePopup();
        });
        group2Option1Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 1;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day1Badge.getVisibility() == View.VISIBLE) {
                if (savedDuration == 0)
                    openDetails();
                else {
                    startTimer(savedDuration);
                    showPopup();
                }
            } else showIncompletePopup();
        });
        group2Option2Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 2;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            // Same branching as the other group 2 tiles, here with braces around the else. Only
            // selectedPosition differs between the four tiles of a group.
            if (day1Badge.getVisibility() == View.VISIBLE) {
                if (savedDuration == 0) openDetails();
                else {
                    startTimer(savedDuration);
                    showPopup();
                }

            } else {
                showIncompletePopup();
            }
        });

        group2Option3Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 3;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day1Badge.getVisibility() == View.VISIBLE) {
                if (savedDuration == 0) openDetails();
                else {
                    startTimer(savedDuration);
                    showPopup();
                }
            } else showIncompletePopup();
        });
        // Group 3 is unlocked by day2Badge, one step behind its own number, just as groups 4, 5
        // and 6 are unlocked by day3Badge, day4Badge and day5Badge.
        group3Option0Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 0;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            // Without braces this still parses like the group 2 version. The first else belongs to
            // the inner savedDuration test, which closes that if-else, so the trailing else
            // belongs to the badge test and showIncompletePopup runs only when the badge is not
            // visible.
            if (day2Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                // Reached only when day2Badge is visible and the stored duration for group 3 is
                // non-zero.
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        // Position 1 of group 3. The prefs key is still challenge plus "3", so all four tiles of a
        // group share one stored duration.
        group3Option1Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 1;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day2Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        group3Option2Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 2;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day2Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        // Last tile of group 3, position 3. Like every listener it sets the static selection
        // before loading, so whichever accepted tap came last determines what ExerciseData holds.
        group3Option3Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 3;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day2Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        // Group 4 is gated by day3Badge and uses the same duration lookup under the challenge plus
        // "4" key.
        group4Option0Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 0;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            // Same dangling-else layout as group 3: the second else pairs with the day3Badge test.
            if (day3Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        group4Option1Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 1;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day3Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        group4Option2Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 2;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day3Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        group4Option3Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 3;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day3Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        // Group 5 reads the challenge plus "5" key and is unlocked only by day4Badge.
        group5Option0Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 0;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            // If day4Badge is hidden, loadExerciseList has already run and the selection fields
            // already point at group 5 when showIncompletePopup is called.
            if (day4Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        group5Option1Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 1;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day4Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        group5Option2Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 2;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day4Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        group5Option3Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 3;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day4Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        // Group 6, the last, is unlocked by day5Badge, the last of the five badges; no badge check
        // in these listeners goes beyond it.
        group6Option0Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "6";
            ExerciseData.selectedPosition = 0;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            // With day5Badge visible and a stored zero under challenge plus "6", the details open.
            // Any non-zero value, such as the 120000 ms default, starts the timer instead.
            if (day5Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        group6Option1Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "6";
            ExerciseData.selectedPosition = 1;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day5Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        group6Option2Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "6";
            ExerciseData.selectedPosition = 2;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day5Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        // The final tile records unit "6" and position 3, the highest pair any listener writes.
        group6Option3Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "6";
            ExerciseData.selectedPosition = 3;
            loadExerciseList();
            // savedDuration is reassigned here as well, so after this tap the field holds group
            // 6's value until another group 2 to 6 tap replaces it.
            savedDuration = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, DEFAULT_DURATION);
            if (day5Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
    }


    /*
     * Wires the tap handlers for a grid of exercise tiles in units 7 through 12, with four tiles per
     * unit. Every handler follows the same path: it drops taps that come within one second of the last
     * accepted one, writes the tile's unit and zero-based position into the static ExerciseData
     * fields, and calls loadExerciseList. It then reads a stored duration from prefs under the key
     * formed by joining the selected challenge and the unit. A badge ImageView decides whether the unit
     * is open. If it is open, a stored zero leads to openDetails and any other value leads to
     * startTimer and then showPopup; if it is closed, showIncompletePopup runs. All handlers share
     * lastClickTime, savedDuration and the static selection, so prefs and every view field must be set
     * before setupClickListeners2 runs or before the first tap.
     */

    /**
     * Tappable tiles. Each one maps to a fixed unit and position: layoutRowNColK sets unit "N" and
     * position K-1, stage11SlotK sets unit "11" and position K, and stage12SlotK sets unit "12"
     * and position K. Together they cover units 7 to 12, with positions 0 to 3 in each.
     */
    private RelativeLayout
            stage11Slot1Layout, stage11Slot2Layout, stage11Slot3Layout,
            stage12Slot0Layout, stage12Slot1Layout, stage12Slot2Layout, stage12Slot3Layout;

    /**
     * The lock gates, checked only by visibility. Unit 7 checks day6Badge, 8 checks day7Badge, 9
     * checks day8Badge, 10 checks day9Badge, 11 checks day10Badge and 12 checks choice12Unlocked.
     * A badge that is INVISIBLE or GONE counts as locked.
     */
    private ImageView day7Badge, day9Badge, day10Badge;

    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. One value is
     * shared by every tile, so a tap on any tile within 1000 ms of an accepted tap on a different
     * tile is also ignored. Starting at 0 lets the first tap through once the device has been up
     * for more than a second.
     */
    private long lastClickTime = 0;

    /**
     * Registers one anonymous listener per tile, 24 in all. setOnClickListener replaces any
     * earlier listener, so calling this again does not stack handlers. Each tile field and badge
     * must already be bound, since a null one throws here or on the tap.
     */
    private void setupClickListeners2() {
        layoutRow7Col1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce. Say a tap is accepted at 5000 ms. A tap at 5800 gives 800 < 1000 and
                // is dropped. A tap at 6000 gives exactly 1000 and is accepted. Dropped taps do
                // not move lastClickTime, so the window always runs from the last accepted tap.
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                // Updated only after the check passes and before any other work. Even a tap on a
                // locked tile therefore starts a new one-second window.
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                // The static selection is written before loadExerciseList, so anything it reads
                // from ExerciseData sees this tile. This happens whether or not the unit turns out
                // to be locked.
                ExerciseData.selectedUnit = "7";ExerciseData.selectedPosition = 0;
                // Runs before the lock check, so the list is loaded for locked units too.
                loadExerciseList();
                // The key is the challenge string followed by the unit string. For unit "7", a challenge
                // value g gives the key g + "7". When no entry exists, 120000 is returned, so a
                // unit that was never stored takes the timer branch.
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // The unit is open only if the badge is exactly VISIBLE at the moment of the tap.
                if (day6Badge.getVisibility() == View.VISIBLE) {
                    // Only an exact 0 opens the details directly. A negative stored value is not
                    // zero and goes to startTimer.
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        // startTimer receives the stored value unchanged and is called before
                        // showPopup. The popup is shown with the timer already started.
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    // When locked, no timer starts and the details do not open, but the selection
                    // and loaded list stay changed.
                    showIncompletePopup();
                }
            }
        });

        layoutRow7Col2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                // Same flow as the first tile. Only the position differs (1), and that leaves the
                // prefs key unchanged, so all four unit 7 tiles read and share one stored
                // duration.
                ExerciseData.selectedUnit = "7";ExerciseData.selectedPosition = 1;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day6Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        layoutRow7Col3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "7";ExerciseData.selectedPosition = 2;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day6Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        layoutRow7Col4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "7";ExerciseData.selectedPosition = 3;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day6Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        // The unit 8 tiles start here.
        layoutRow8Col1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                // Unit "8" reads the key challenge + "8" and is opened by day7Badge rather than
                // day6Badge.
                ExerciseData.selectedUnit = "8";ExerciseData.selectedPosition = 0;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // The gate for unit 8 is day7Badge, one badge further on than unit 7's.
                if (day7Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        layoutRow8Col2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "8";ExerciseData.selectedPosition = 1;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day7Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        layoutRow8Col3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "8";ExerciseData.selectedPosition = 2;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day7Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        layoutRow8Col4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "8";ExerciseData.selectedPosition = 3;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day7Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        // The unit 9 tiles start here.
        layoutRow9Col1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                // Unit "9" uses the key challenge + "9". Positions 0 to 3 follow columns 1 to 4.
                ExerciseData.selectedUnit = "9";ExerciseData.selectedPosition = 0;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // Unit 9 is gated by day8Badge.
                if (day8Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        layoutRow9Col2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "9";ExerciseData.selectedPosition = 1;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day8Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        layoutRow9Col3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "9";ExerciseData.selectedPosition = 2;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day8Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        layoutRow9Col4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "9";ExerciseData.selectedPosition = 3;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day8Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        // The unit 10 tiles start here.
        layoutRow10Col1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                // The unit is the two-character string "10", so the key is challenge + "10".
                ExerciseData.selectedUnit = "10";ExerciseData.selectedPosition = 0;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // Unit 10 is gated by day9Badge.
                if (day9Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        layoutRow10Col2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "10";ExerciseData.selectedPosition = 1;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day9Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        layoutRow10Col3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "10";ExerciseData.selectedPosition = 2;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day9Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        layoutRow10Col4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "10";ExerciseData.selectedPosition = 3;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day9Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        // Position 0 of unit 11 comes from the last row layout. Positions 1 to 3 come from the
        // stage11Slot tiles below, and all four share one handler flow.
        layoutRow11Col1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "11";ExerciseData.selectedPosition = 0;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // Unit 11 is gated by day10Badge, the same badge the stage11Slot tiles check.
                if (day10Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        // The stage11 slots start at position 1 because layoutRow11Col1 already supplies position
        // 0.
        stage11Slot1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                // Unit "11", position 1. The key challenge + "11" is the same one layoutRow11Col1
                // reads.
                ExerciseData.selectedUnit = "11";ExerciseData.selectedPosition = 1;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day10Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        // Unit 11, position 2. The gate and prefs key are the same as the neighbouring unit 11
        // tiles.
        stage11Slot2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "11";ExerciseData.selectedPosition = 2;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day10Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        // The last unit 11 tile, position 3.
        stage11Slot3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "11";ExerciseData.selectedPosition = 3;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (day10Badge.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        // The unit 12 tiles are the stage12 slots 0 to 3. No row layout is involved.
        stage12Slot0Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                // Unit "12", position 0, key challenge + "12".
                ExerciseData.selectedUnit = "12";ExerciseData.selectedPosition = 0;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // Unit 12 is gated by choice12Unlocked instead of one of the dayNBadge views.
                if (choice12Unlocked.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        // Unit 12, position 1. It has the same gate and key as slot 0.
        stage12Slot1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "12";ExerciseData.selectedPosition = 1;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice12Unlocked.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        // Unit 12, position 2.
        stage12Slot2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "12";ExerciseData.selectedPosition = 2;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice12Unlocked.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

        // The last listener: unit 12, position 3. Any tile added later needs its own unit,
        // position and gate in all three places the handler uses them.
        stage12Slot3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                // Position 3 is the highest used anywhere here, so positions for each unit run
                // from 0 to 3.
                ExerciseData.selectedUnit = "12";ExerciseData.selectedPosition = 3;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // The same choice12Unlocked gate applies to all four unit 12 tiles, so they are
                // opened together.
                if (choice12Unlocked.getVisibility() == View.VISIBLE) {
                    if (savedDuration == 0) {
                        openDetails();
                    } else {
                        startTimer(savedDuration);
                        showPopup();
                    }
                } else {
                    showIncompletePopup();
                }
            }
        });

    }

    /*
     * Routes taps on twenty-four exercise entries (four positions for each of units 13 to 18) either
     * into a timed session or into a locked-entry prompt. Each listener first stores the tapped unit
     * and position in ExerciseData's static fields and calls loadExerciseList. It then reads a stored
     * duration from prefs, under a key built from ExerciseData.selectedChallenge and the unit. Whether an
     * entry is open depends only on the visibility of one ImageView per unit, so whatever code shows
     * or hides those views controls access. All listeners share one lastClickTime, so the one-second
     * tap guard covers the whole screen, not each button separately.
     */
    /**
     * Each unit has four RelativeLayout buttons, indexed 0 to 3 by the value they write to
     * ExerciseData.selectedPosition, and one ImageView whose visibility gates all four of them
     * together.
     */

    /**
     * Buttons for units 13 and 14; the last digit of each name is the position stored in
     * ExerciseData.selectedPosition when that button is tapped.
     */
    private RelativeLayout
            choice13Button0, choice13Button1, choice13Button2, choice13Button3, choice14Button0, choice14Button1, choice14Button2, choice14Button3;
    /**
     * Per-unit gate views: a tap counts as unlocked only when its unit's view is VISIBLE. Units 12
     * to 18 check choice12Unlocked to choice18Unlocked.
     */
    private ImageView choice12Unlocked;

    /**
     * Unit 16 buttons; they are declared out of order, but each name's last digit still matches
     * the position its handler writes.
     */
    private RelativeLayout choice16Button2, choice16Button1, choice16Button0;
    /**
     * Unit 17 buttons, also declared out of order; position comes from the handler, not from the
     * field order.
     */
    private RelativeLayout choice17Button2, choice17Button3, choice17Button0, choice17Button1;
    /**
     * Unit 15 buttons; same naming rule, last digit equals the stored position.
     */
    private RelativeLayout choice15Button1, choice15Button2, choice15Button3, choice15Button0;
    /**
     * Unit 18 buttons, the last unit wired below.
     */
    private RelativeLayout choice18Button0;
    /**
     * Gate view for every unit 13 handler; all four unit 13 entries open or stay locked depending
     * on this view alone.
     */
    private ImageView choice13Unlocked;
    private TextView day12Label1;


    // Bind buttons
    private void bindChoiceClickListeners() {

        // Attaches all twenty-four listeners. Each setOnClickListener call dereferences a button
        // field, so every button must already be non-null when this runs. This first listener is
        // unit 13, position 0, and its flow is the template that all the others repeat.
        choice13Button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                // The time is recorded only after the guard passes, so dropped taps do not extend
                // the window. If a tap is accepted at 5000, a tap at 5800 is dropped (800 < 1000),
                // and a tap at 6000 is accepted because 1000 is not less than 1000.
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                // The unit must be set before the prefs key is built below, because the key reads
                // ExerciseData.selectedUnit back from the static field rather than from a local
                // value.
                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 0;
                // Called after both static fields are set, so anything it reads from ExerciseData
                // sees this button's unit and position. It also runs before the lock check, so it
                // runs even when the entry turns out to be locked.
                loadExerciseList();
                // The key is the challenge followed by the unit, with no separator: a selectedChallenge
                // of "x" gives "x13", and a null challenge gives "null13" through string
                // concatenation. A missing key yields 120_000.
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // Lock state comes from the view's visibility, not from prefs. When the view is
                // not VISIBLE, the duration just read is simply left unused.
                if (choice13Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    // Only an explicitly stored 0 reaches openDetails, since a missing key returns
                    // 120_000. A zero skips both the timer and the popup.
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        // Any non-zero value, negative ones included, is passed unchanged to
                        // startTimer. The timer is always started before the popup is shown.
                        startTimer(savedDuration);
                        showPopup();
                    }
                }
                else { // locked
                    // By this point a locked tap has already changed ExerciseData's unit and
                    // position and run loadExerciseList; only the timer and details paths are
                    // skipped.
                    showIncompletePopup();
                }
            }
        });

        // Unit 13, position 1: same flow as position 0, differing only in the position written. A
        // tap here within one second of an accepted tap on any other entry is dropped.
        choice13Button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 1;
                // Position is already 1 here, so loadExerciseList runs with unit "13" and position
                // 1.
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice13Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 13, position 2, also gated by choice13Unlocked.
        choice13Button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 2;
                loadExerciseList();
                // The key does not include the position, so positions 0 to 3 of unit 13 all read
                // the same stored duration.
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice13Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 13, position 3, the last entry that builds its key from "13".
        choice13Button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 3;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice13Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    // As in the other unit 13 handlers, a stored 0 for this challenge and unit sends
                    // every position straight to openDetails.
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 14, position 0. From here on, each unit is gated by the ImageView named after it,
        // here choice14Unlocked.
        choice14Button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 0;
                loadExerciseList();
                // With a selectedChallenge of "x" the key becomes "x14", separate from unit 13's
                // entry, so each unit keeps its own duration.
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice14Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 14, position 1; differs from position 0 only in the position stored.
        choice14Button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 1;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // The same choice14Unlocked view gates all four unit 14 entries, so showing it
                // opens positions 0 to 3 at once.
                if (choice14Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 14, position 2.
        choice14Button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 2;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // A hidden gate here leads to showIncompletePopup, even if prefs holds a duration
                // for this unit.
                if (choice14Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 14, position 3.
        choice14Button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 3;
                loadExerciseList();
                // A missing key for unit 14 starts the timer with 120_000, the same default every
                // unit uses.
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice14Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 15, position 0, gated by choice15Unlocked.
        choice15Button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 0;
                loadExerciseList();
                // For a selectedChallenge of "x" the key is "x15"; changing selectedChallenge elsewhere
                // switches every handler to a different set of stored durations.
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice15Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 15, position 1.
        choice15Button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 1;
                // Runs before the duration read, so at that point ExerciseData already holds unit
                // "15" and position 1.
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice15Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 15, position 2.
        choice15Button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 2;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice15Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    // A stored 0 bypasses the timer for every unit 15 position.
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 15, position 3.
        choice15Button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 3;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice15Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        // Timer first, popup second, matching every other handler.
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 16, position 0, gated by choice16Unlocked.
        choice16Button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "16";
                ExerciseData.selectedPosition = 0;
                loadExerciseList();
                // The key becomes "x16" for a selectedChallenge of "x".
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice16Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 16, position 1.
        choice16Button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "16";
                ExerciseData.selectedPosition = 1;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // Only the visibility state VISIBLE counts as unlocked; both INVISIBLE and GONE
                // take the locked branch.
                if (choice16Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 16, position 2.
        choice16Button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "16";
                ExerciseData.selectedPosition = 2;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice16Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        // Called with the value just read from prefs, not a value saved from an
                        // earlier tap.
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 16, position 3.
        choice16Button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                // Because the shared lastClickTime is updated here, the next tap on any of the
                // twenty-four entries must wait one second.
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "16";
                ExerciseData.selectedPosition = 3;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice16Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 17, position 0, gated by choice17Unlocked.
        choice17Button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "17";
                ExerciseData.selectedPosition = 0;
                loadExerciseList();
                // The key becomes "x17" for a selectedChallenge of "x".
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice17Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 17, position 1.
        choice17Button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "17";
                ExerciseData.selectedPosition = 1;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice17Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 17, position 2.
        choice17Button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "17";
                ExerciseData.selectedPosition = 2;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                // Hidden gate: the locked prompt is shown, with unit and position already written
                // as "17" and 2.
                if (choice17Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 17, position 3.
        choice17Button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "17";
                ExerciseData.selectedPosition = 3;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice17Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    // A stored 0 for unit 17 opens details directly, whichever position was
                    // tapped.
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 18, position 0, gated by choice18Unlocked; this is the last unit wired here.
        choice18Button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "18";
                ExerciseData.selectedPosition = 0;
                loadExerciseList();
                // For a selectedChallenge of "x" the key is "x18", the highest unit key any listener
                // here builds.
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice18Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 18, position 1.
        choice18Button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "18";
                ExerciseData.selectedPosition = 1;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice18Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 18, position 2.
        choice18Button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "18";
                ExerciseData.selectedPosition = 2;
                loadExerciseList();
                // The read happens even when the gate below is hidden, so prefs must be non-null
                // whether or not the entry is locked.
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice18Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    showIncompletePopup();
                }
            }
        });

        // Unit 18, position 3, the final listener attached by this method.
        choice18Button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: prevent rapid multiple taps
                if (android.os.SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                lastClickTime = android.os.SystemClock.elapsedRealtime();
                ExerciseData.selectedUnit = "18";
                ExerciseData.selectedPosition = 3;
                loadExerciseList();
                // The same key and default as the other three unit 18 handlers.
                savedDuration = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, DEFAULT_DURATION);
                if (choice18Unlocked.getVisibility() == View.VISIBLE) { // unlocked
                    if (savedDuration==0) {
                        openDetails();
                    }
                    else {
                        // The last non-zero path: start the timer with the stored or default
                        // duration, then show the popup.
                        startTimer(savedDuration );
                        showPopup();
                    }
                }
                else { // locked
                    // The last locked path: the unit 18 gate is hidden, so only the prompt
                    // appears.
                    showIncompletePopup();
                }
            }
        });

    }

    /*
     * Binds every cell view of an 18-row milestone grid to a field, then picks which image set to load
     * from the stored gender. Each row R has four text cells text_R_C, four images img_R_C, four
     * backgrounds bg_R_C and four container layouts layout_R_C, for C from 1 to 4. Each row also has
     * one s_img_R image and, from row 2 on, one lock_R image. bindViews looks up all of these by id.
     * routeByGender reads the gender column of the personal data and calls loadFemaleImages for "Female" or
     * loadMaleImages for anything else. findViewById searches the activity's current content view, so
     * binding must run after the layout is set and before any code reads these fields.
     */
    /**
     * The activity keeps one field per grid view, so later code can change any cell directly by its
     * field. Field names follow several schemes, and bindViews holds the only mapping from field to
     * id. When changing a cell, look up its id there rather than trusting the number in the field
     * name.
     */
    /**
     * Text cells of the first rows; dayRLabelC is bound to text_R_C, so day2Label3 holds text_2_3.
     */
    private TextView day1Label3;
    private TextView day1Label4;

    private TextView day2Label1;
    private TextView day2Label2;
    private TextView day2Label3;
    private TextView day2Label4;

    private TextView day3Label1;
    private TextView day3Label2;
    private TextView day3Label3;
    private TextView day3Label4;

    private TextView day4Label1;
    private TextView day4Label2;

    private TextView day5Label1;
    private TextView day5Label2;
    private TextView day5Label3;
    private TextView day5Label4;

    private TextView day6Label1;
    private TextView day6Label2;
    private TextView day6Label3;
    private TextView day6Label4;

    private TextView day7Label1;
    private TextView day7Label2;
    private TextView day7Label3;
    private TextView day7Label4;

    private TextView day8Label1;
    private TextView day8Label2;
    private TextView day8Label3;
    private TextView day8Label4;

    /**
     * day9Label1 holds text_9_1; the other text cells of rows 9 to 13 are assigned in bindViews
     * under the same dayRLabelC scheme.
     */
    private TextView day9Label1;

    private TextView day12Label3;

    private TextView day13Label4;

    private TextView day14Label3;

    private TextView day15Label1;
    private TextView day15Label2;
    private TextView day15Label3;
    private TextView day15Label4;

    private TextView day16Label1;
    private TextView day16Label2;
    private TextView day16Label3;
    private TextView day16Label4;

    private TextView day17Label1;
    private TextView day17Label2;
    private TextView day17Label3;
    private TextView day17Label4;

    private TextView day18Label1;
    private TextView day18Label2;
    private TextView day18Label3;
    private TextView day18Label4;


    /**
     * One badge image per row, bound to s_img_R. The dayNBadge fields match their row, so
     * day5Badge holds s_img_5. The choiceNUnlocked fields are shifted by one: choice14Unlocked
     * holds s_img_13 and choice18Unlocked holds s_img_17. day18Badge holds s_img_18.
     */
    private ImageView day1Badge;
    private ImageView day2Badge;
    private ImageView day3Badge;
    private ImageView day4Badge;
    private ImageView day5Badge;
    private ImageView day6Badge;
    private ImageView choice14Unlocked;
    private ImageView choice15Unlocked;
    private ImageView choice16Unlocked;
    private ImageView choice17Unlocked;
    private ImageView choice18Unlocked;
    private ImageView day18Badge;

    /**
     * Lock images are numbered from lock_2, so each dayNPlaceholder holds lock_(N+1). For example,
     * day15Placeholder holds lock_16 and day17Placeholder holds lock_18. No lock view is bound for
     * row 1.
     */
    private ImageView day15Placeholder;
    private ImageView day16Placeholder;
    private ImageView day17Placeholder;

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

    /**
     * In row 10, column 1 is bound to pose13AltImage, and only columns 2 to 4 keep the
     * imageRowRColC name.
     */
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
     * From row 13 on, the img cells are named per exercise instead of by position. Rows 13 to 18
     * fill four at a time in column order, so demoRightLegUpWall holds img_13_1 and
     * demoLyingToeTouch holds img_13_4.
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

    /**
     * demoStandingSideStretch holds img_16_1, the first cell of row 16; the rest of rows 16 to 18
     * are assigned in bindViews.
     */
    private ImageView demoStandingSideStretch;

    /**
     * Background images behind each cell; backgroundRowRColC holds bg_R_C.
     */
    private ImageView backgroundRow1Col1;
    private ImageView backgroundRow1Col2;
    private ImageView backgroundRow1Col3;
    private ImageView backgroundRow1Col4;

    private ImageView backgroundRow2Col1;
    private ImageView backgroundRow2Col2;
    private ImageView backgroundRow2Col3;
    private ImageView backgroundRow2Col4;

    private ImageView backgroundRow3Col1;
    private ImageView backgroundRow3Col2;
    private ImageView backgroundRow3Col3;
    private ImageView backgroundRow3Col4;

    /**
     * Row 4 switches naming after its first column. bg_4_2 through bg_9_2 go to dayRImageC fields,
     * so day6Image3 holds bg_6_3.
     */
    private ImageView backgroundRow4Col1;

    /**
     * The backgroundRowRColC naming resumes at bg_9_3 and runs through bg_17_1.
     */
    private ImageView backgroundRow9Col3;
    private ImageView backgroundRow9Col4;

    private ImageView backgroundRow10Col1;
    private ImageView backgroundRow10Col2;
    private ImageView backgroundRow10Col3;
    private ImageView backgroundRow10Col4;

    private ImageView backgroundRow11Col1;
    private ImageView backgroundRow11Col2;
    private ImageView backgroundRow11Col3;
    private ImageView backgroundRow11Col4;


    private ImageView backgroundRow12Col1;
    private ImageView backgroundRow12Col2;
    private ImageView backgroundRow12Col3;
    private ImageView backgroundRow12Col4;

    private ImageView backgroundRow13Col1;
    private ImageView backgroundRow13Col2;
    private ImageView backgroundRow13Col3;
    private ImageView backgroundRow13Col4;

    private ImageView backgroundRow14Col1;
    private ImageView backgroundRow14Col2;
    private ImageView backgroundRow14Col3;
    private ImageView backgroundRow14Col4;

    private ImageView backgroundRow15Col1;
    private ImageView backgroundRow15Col2;
    private ImageView backgroundRow15Col3;
    private ImageView backgroundRow15Col4;

    private ImageView backgroundRow16Col1;
    private ImageView backgroundRow16Col2;
    private ImageView backgroundRow16Col3;
    private ImageView backgroundRow16Col4;

    private ImageView backgroundRow17Col1;


    /**
     * Container layouts for cells. groupGOptionOLayout counts options from zero, so option O is
     * column O+1. For example, group4Option2Layout holds layout_4_3.
     */
    private RelativeLayout group3Option3Layout;

    private RelativeLayout group4Option0Layout;
    private RelativeLayout group4Option1Layout;
    private RelativeLayout group4Option2Layout;
    private RelativeLayout group4Option3Layout;

    private RelativeLayout group5Option0Layout;
    private RelativeLayout group5Option1Layout;
    private RelativeLayout group5Option2Layout;
    private RelativeLayout group5Option3Layout;
    private RelativeLayout group6Option0Layout;


    private RelativeLayout group6Option1Layout;
    private RelativeLayout group6Option2Layout;
    private RelativeLayout group6Option3Layout;

    /**
     * Rows 7 to 10 use one-based positional names: layoutRow8Col3 holds layout_8_3.
     */
    private RelativeLayout layoutRow7Col1;
    private RelativeLayout layoutRow7Col2;
    private RelativeLayout layoutRow7Col3;
    private RelativeLayout layoutRow7Col4;

    private RelativeLayout layoutRow8Col1;
    private RelativeLayout layoutRow8Col2;
    private RelativeLayout layoutRow8Col3;
    private RelativeLayout layoutRow8Col4;

    private RelativeLayout layoutRow9Col1;
    private RelativeLayout layoutRow9Col2;
    private RelativeLayout layoutRow9Col3;
    private RelativeLayout layoutRow9Col4;

    private RelativeLayout layoutRow10Col1;
    private RelativeLayout layoutRow10Col2;
    private RelativeLayout layoutRow10Col3;
    private RelativeLayout layoutRow10Col4;

    private RelativeLayout layoutRow11Col1;

    /**
     * The choiceNButtonO layouts also count from zero: choice17Button0 holds layout_17_1 and
     * choice18Button3 holds layout_18_4.
     */
    private RelativeLayout choice16Button3;


    private RelativeLayout choice18Button1;
    private RelativeLayout choice18Button2;
    private RelativeLayout choice18Button3;


    /**
     * Looks up every grid view by id and stores it in its field, one assignment per view, in row
     * order within each kind of view. Each assignment is independent, so the order carries no
     * meaning beyond grouping. Any id absent from the current layout leaves its field null.
     */
    private void bindViews() {
        // Text cells text_R_C for rows 1 to 18, four columns each, 72 lookups in total.
        day1Label1 = findViewById(R.id.text_1_1);
        day1Label2 = findViewById(R.id.text_1_2);
        day1Label3 = findViewById(R.id.text_1_3);
        day1Label4 = findViewById(R.id.text_1_4);
        day2Label1 = findViewById(R.id.text_2_1);
        day2Label2 = findViewById(R.id.text_2_2);
        day2Label3 = findViewById(R.id.text_2_3);
        day2Label4 = findViewById(R.id.text_2_4);
        day3Label1 = findViewById(R.id.text_3_1);
        day3Label2 = findViewById(R.id.text_3_2);
        day3Label3 = findViewById(R.id.text_3_3);
        day3Label4 = findViewById(R.id.text_3_4);
        day4Label1 = findViewById(R.id.text_4_1);
        day4Label2 = findViewById(R.id.text_4_2);
        day4Label3 = findViewById(R.id.text_4_3);
        day4Label4 = findViewById(R.id.text_4_4);
        day5Label1 = findViewById(R.id.text_5_1);
        day5Label2 = findViewById(R.id.text_5_2);
        day5Label3 = findViewById(R.id.text_5_3);
        day5Label4 = findViewById(R.id.text_5_4);
        day6Label1 = findViewById(R.id.text_6_1);
        day6Label2 = findViewById(R.id.text_6_2);
        day6Label3 = findViewById(R.id.text_6_3);
        day6Label4 = findViewById(R.id.text_6_4);
        day7Label1 = findViewById(R.id.text_7_1);
        day7Label2 = findViewById(R.id.text_7_2);
        day7Label3 = findViewById(R.id.text_7_3);
        day7Label4 = findViewById(R.id.text_7_4);
        day8Label1 = findViewById(R.id.text_8_1);
        day8Label2 = findViewById(R.id.text_8_2);
        day8Label3 = findViewById(R.id.text_8_3);
        day8Label4 = findViewById(R.id.text_8_4);
        day9Label1 = findViewById(R.id.text_9_1);
        day9Label2 = findViewById(R.id.text_9_2);
        day9Label3 = findViewById(R.id.text_9_3);
        day9Label4 = findViewById(R.id.text_9_4);
        day10Label1 = findViewById(R.id.text_10_1);
        day10Label2 = findViewById(R.id.text_10_2);
        day10Label3 = findViewById(R.id.text_10_3);
        day10Label4 = findViewById(R.id.text_10_4);
        day11Label1 = findViewById(R.id.text_11_1);
        day11Label2 = findViewById(R.id.text_11_2);
        day11Label3 = findViewById(R.id.text_11_3);
        day11Label4 = findViewById(R.id.text_11_4);
        day12Label1 = findViewById(R.id.text_12_1);
        day12Label2 = findViewById(R.id.text_12_2);
        day12Label3 = findViewById(R.id.text_12_3);
        day12Label4 = findViewById(R.id.text_12_4);
        day13Label1 = findViewById(R.id.text_13_1);
        day13Label2 = findViewById(R.id.text_13_2);
        day13Label3 = findViewById(R.id.text_13_3);
        day13Label4 = findViewById(R.id.text_13_4);
        day14Label1 = findViewById(R.id.text_14_1);
        day14Label2 = findViewById(R.id.text_14_2);
        day14Label3 = findViewById(R.id.text_14_3);
        day14Label4 = findViewById(R.id.text_14_4);
        day15Label1 = findViewById(R.id.text_15_1);
        day15Label2 = findViewById(R.id.text_15_2);
        day15Label3 = findViewById(R.id.text_15_3);
        day15Label4 = findViewById(R.id.text_15_4);
        day16Label1 = findViewById(R.id.text_16_1);
        day16Label2 = findViewById(R.id.text_16_2);
        day16Label3 = findViewById(R.id.text_16_3);
        day16Label4 = findViewById(R.id.text_16_4);
        day17Label1 = findViewById(R.id.text_17_1);
        day17Label2 = findViewById(R.id.text_17_2);
        day17Label3 = findViewById(R.id.text_17_3);
        day17Label4 = findViewById(R.id.text_17_4);
        day18Label1 = findViewById(R.id.text_18_1);
        day18Label2 = findViewById(R.id.text_18_2);
        day18Label3 = findViewById(R.id.text_18_3);
        day18Label4 = findViewById(R.id.text_18_4);
        // s_img_1 to s_img_18, one per row, each bound to dayNBadge. Rows 11 to 17 also go to the
        // choice fields that gate the next row's taps, shifted by the entries below.
        day1Badge = findViewById(R.id.s_img_1);
        day2Badge = findViewById(R.id.s_img_2);
        day3Badge = findViewById(R.id.s_img_3);
        day4Badge = findViewById(R.id.s_img_4);
        day5Badge = findViewById(R.id.s_img_5);
        day6Badge = findViewById(R.id.s_img_6);
        day7Badge = findViewById(R.id.s_img_7);
        day8Badge = findViewById(R.id.s_img_8);
        day9Badge = findViewById(R.id.s_img_9);
        day10Badge = findViewById(R.id.s_img_10);
        // choiceNUnlocked for N from 12 to 18 holds s_img_(N-1).
        choice12Unlocked = day11Badge = findViewById(R.id.s_img_11);
        choice13Unlocked = day12Badge = findViewById(R.id.s_img_12);
        choice14Unlocked = day13Badge = findViewById(R.id.s_img_13);
        choice15Unlocked = day14Badge = findViewById(R.id.s_img_14);
        choice16Unlocked = day15Badge = findViewById(R.id.s_img_15);
        choice17Unlocked = day16Badge = findViewById(R.id.s_img_16);
        choice18Unlocked = day17Badge = findViewById(R.id.s_img_17);
        day18Badge = findViewById(R.id.s_img_18);
        // Locks start at lock_2, so the placeholder number is always one less than the id number.
        // For example, day9Placeholder holds lock_10.
        day1Placeholder = findViewById(R.id.lock_2);
        day2Placeholder = findViewById(R.id.lock_3);
        day3Placeholder = findViewById(R.id.lock_4);
        day4Placeholder = findViewById(R.id.lock_5);
        day5Placeholder = findViewById(R.id.lock_6);
        day6Placeholder = findViewById(R.id.lock_7);
        day7Placeholder = findViewById(R.id.lock_8);
        day8Placeholder = findViewById(R.id.lock_9);
        day9Placeholder = findViewById(R.id.lock_10);
        day10Placeholder = findViewById(R.id.lock_11);
        day11Placeholder = findViewById(R.id.lock_12);
        day12Placeholder = findViewById(R.id.lock_13);
        day13Placeholder = findViewById(R.id.lock_14);
        day14Placeholder = findViewById(R.id.lock_15);
        day15Placeholder = findViewById(R.id.lock_16);
        day16Placeholder = findViewById(R.id.lock_17);
        day17Placeholder = findViewById(R.id.lock_18);
        // img_R_C cells for rows 1 to 5 use positional names.
        imageRow1Col1 = findViewById(R.id.img_1_1);
        imageRow1Col2 = findViewById(R.id.img_1_2);
        imageRow1Col3 = findViewById(R.id.img_1_3);
        imageRow1Col4 = findViewById(R.id.img_1_4);


        imageRow2Col1 = findViewById(R.id.img_2_1);
        imageRow2Col2 = findViewById(R.id.img_2_2);
        imageRow2Col3 = findViewById(R.id.img_2_3);
        imageRow2Col4 = findViewById(R.id.img_2_4);


        imageRow3Col1 = findViewById(R.id.img_3_1);
        imageRow3Col2 = findViewById(R.id.img_3_2);
        imageRow3Col3 = findViewById(R.id.img_3_3);
        imageRow3Col4 = findViewById(R.id.img_3_4);


        imageRow4Col1 = findViewById(R.id.img_4_1);
        imageRow4Col2 = findViewById(R.id.img_4_2);
        imageRow4Col3 = findViewById(R.id.img_4_3);
        imageRow4Col4 = findViewById(R.id.img_4_4);


        imageRow5Col1 = findViewById(R.id.img_5_1);
        imageRow5Col2 = findViewById(R.id.img_5_2);
        imageRow5Col3 = findViewById(R.id.img_5_3);
        imageRow5Col4 = findViewById(R.id.img_5_4);


        imageRow6Col1 = findViewById(R.id.img_6_1);
        imageRow6Col2 = findViewById(R.id.img_6_2);
        // In row 6 the last two cells use a running count across the grid: pose number = (R-1)*4 +
        // C. So img_6_3 gives (6-1)*4+3 = 23, which is pose23Image.
        pose23Image = findViewById(R.id.img_6_3);
        pose24Image = findViewById(R.id.img_6_4);


        // Rows 7 to 10 restart the count for the Alt images: pose number = (R-7)*4 + C. So img_8_2
        // gives (8-7)*4+2 = 6, which is pose6AltImage, and img_10_1 gives 13, which is
        // pose13AltImage.
        pose1AltImage = findViewById(R.id.img_7_1);
        pose2AltImage = findViewById(R.id.img_7_2);
        pose3AltImage = findViewById(R.id.img_7_3);
        pose4AltImage = findViewById(R.id.img_7_4);

        pose5AltImage = findViewById(R.id.img_8_1);
        pose6AltImage = findViewById(R.id.img_8_2);
        pose7AltImage = findViewById(R.id.img_8_3);
        pose8AltImage = findViewById(R.id.img_8_4);

        pose9AltImage = findViewById(R.id.img_9_1);
        pose10AltImage = findViewById(R.id.img_9_2);
        pose11AltImage = findViewById(R.id.img_9_3);
        pose12AltImage = findViewById(R.id.img_9_4);

        pose13AltImage = findViewById(R.id.img_10_1);
        // The rest of row 10, and rows 11 and 12, go back to positional names.
        imageRow10Col2 = findViewById(R.id.img_10_2);
        imageRow10Col3 = findViewById(R.id.img_10_3);
        imageRow10Col4 = findViewById(R.id.img_10_4);


        imageRow11Col1 = findViewById(R.id.img_11_1);
        imageRow11Col2 = findViewById(R.id.img_11_2);
        imageRow11Col3 = findViewById(R.id.img_11_3);
        imageRow11Col4 = findViewById(R.id.img_11_4);


        imageRow12Col1 = findViewById(R.id.img_12_1);
        imageRow12Col2 = findViewById(R.id.img_12_2);
        imageRow12Col3 = findViewById(R.id.img_12_3);
        imageRow12Col4 = findViewById(R.id.img_12_4);


        // Rows 13 to 18 bind img cells to per-exercise fields in column order, four per row,
        // ending with demoSkipping at img_18_4.
        demoRightLegUpWall = findViewById(R.id.img_13_1);
        demoLeftLegUpWall = findViewById(R.id.img_13_2);
        demoDogPosePlank = findViewById(R.id.img_13_3);
        demoLyingToeTouch = findViewById(R.id.img_13_4);


        demoAlternativeHandLegUp = findViewById(R.id.img_14_1);
        demoBackwardCamelStretch = findViewById(R.id.img_14_2);
        demoAlternatingLegsUp = findViewById(R.id.img_14_3);
        demoLeftArmPlank = findViewById(R.id.img_14_4);


        demoKneeBendRightStretch = findViewById(R.id.img_15_1);
        demoKneeBendLeftStretch = findViewById(R.id.img_15_2);
        demoSeatedToeTouch = findViewById(R.id.img_15_3);
        demoWideLegsJumping = findViewById(R.id.img_15_4);


        demoStandingSideStretch = findViewById(R.id.img_16_1);
        demoFrontBend = findViewById(R.id.img_16_2);
        demoBumBridge = findViewById(R.id.img_16_3);
        demoRightArmPlank = findViewById(R.id.img_16_4);


        demoSuperHero = findViewById(R.id.img_17_1);
        demoSnakePose = findViewById(R.id.img_17_2);
        demoPlank = findViewById(R.id.img_17_3);
        demoStandingKneeToElbow = findViewById(R.id.img_17_4);


        demoPushWallLeftStretch = findViewById(R.id.img_18_1);
        demoPushWallRightStretch = findViewById(R.id.img_18_2);
        demoHanging = findViewById(R.id.img_18_3);
        demoSkipping = findViewById(R.id.img_18_4);

        // bg_R_C cells for rows 1 to 3 and bg_4_1 use positional names, and every bg_R_C is also
        // bound to the dayRImageC field that refreshProgress restyles.
        backgroundRow1Col1 = day1Image1 = findViewById(R.id.bg_1_1);
        backgroundRow1Col2 = day1Image2 = findViewById(R.id.bg_1_2);
        backgroundRow1Col3 = day1Image3 = findViewById(R.id.bg_1_3);
        backgroundRow1Col4 = day1Image4 = findViewById(R.id.bg_1_4);


        backgroundRow2Col1 = day2Image1 = findViewById(R.id.bg_2_1);
        backgroundRow2Col2 = day2Image2 = findViewById(R.id.bg_2_2);
        backgroundRow2Col3 = day2Image3 = findViewById(R.id.bg_2_3);
        backgroundRow2Col4 = day2Image4 = findViewById(R.id.bg_2_4);


        backgroundRow3Col1 = day3Image1 = findViewById(R.id.bg_3_1);
        backgroundRow3Col2 = day3Image2 = findViewById(R.id.bg_3_2);
        backgroundRow3Col3 = day3Image3 = findViewById(R.id.bg_3_3);
        backgroundRow3Col4 = day3Image4 = findViewById(R.id.bg_3_4);


        backgroundRow4Col1 = day4Image1 = findViewById(R.id.bg_4_1);
        // From bg_4_2 to bg_9_2 the fields are named dayRImageC, matching row and column:
        // day5Image1 holds bg_5_1.
        day4Image2 = findViewById(R.id.bg_4_2);
        day4Image3 = findViewById(R.id.bg_4_3);
        day4Image4 = findViewById(R.id.bg_4_4);


        day5Image1 = findViewById(R.id.bg_5_1);
        day5Image2 = findViewById(R.id.bg_5_2);
        day5Image3 = findViewById(R.id.bg_5_3);
        day5Image4 = findViewById(R.id.bg_5_4);


        day6Image1 = findViewById(R.id.bg_6_1);
        day6Image2 = findViewById(R.id.bg_6_2);
        day6Image3 = findViewById(R.id.bg_6_3);
        day6Image4 = findViewById(R.id.bg_6_4);


        day7Image1 = findViewById(R.id.bg_7_1);
        day7Image2 = findViewById(R.id.bg_7_2);
        day7Image3 = findViewById(R.id.bg_7_3);
        day7Image4 = findViewById(R.id.bg_7_4);


        day8Image1 = findViewById(R.id.bg_8_1);
        day8Image2 = findViewById(R.id.bg_8_2);
        day8Image3 = findViewById(R.id.bg_8_3);
        day8Image4 = findViewById(R.id.bg_8_4);


        day9Image1 = findViewById(R.id.bg_9_1);
        day9Image2 = findViewById(R.id.bg_9_2);
        // Positional names resume at bg_9_3 and cover rows 10 to 16 and bg_17_1.
        backgroundRow9Col3 = day9Image3 = findViewById(R.id.bg_9_3);
        backgroundRow9Col4 = day9Image4 = findViewById(R.id.bg_9_4);


        backgroundRow10Col1 = day10Image1 = findViewById(R.id.bg_10_1);
        backgroundRow10Col2 = day10Image2 = findViewById(R.id.bg_10_2);
        backgroundRow10Col3 = day10Image3 = findViewById(R.id.bg_10_3);
        backgroundRow10Col4 = day10Image4 = findViewById(R.id.bg_10_4);


        backgroundRow11Col1 = day11Image1 = findViewById(R.id.bg_11_1);
        backgroundRow11Col2 = day11Image2 = findViewById(R.id.bg_11_2);
        backgroundRow11Col3 = day11Image3 = findViewById(R.id.bg_11_3);
        backgroundRow11Col4 = day11Image4 = findViewById(R.id.bg_11_4);


        backgroundRow12Col1 = day12Image1 = findViewById(R.id.bg_12_1);
        backgroundRow12Col2 = day12Image2 = findViewById(R.id.bg_12_2);
        backgroundRow12Col3 = day12Image3 = findViewById(R.id.bg_12_3);
        backgroundRow12Col4 = day12Image4 = findViewById(R.id.bg_12_4);


        backgroundRow13Col1 = day13Image1 = findViewById(R.id.bg_13_1);
        backgroundRow13Col2 = day13Image2 = findViewById(R.id.bg_13_2);
        backgroundRow13Col3 = day13Image3 = findViewById(R.id.bg_13_3);
        backgroundRow13Col4 = day13Image4 = findViewById(R.id.bg_13_4);


        backgroundRow14Col1 = day14Image1 = findViewById(R.id.bg_14_1);
        backgroundRow14Col2 = day14Image2 = findViewById(R.id.bg_14_2);
        backgroundRow14Col3 = day14Image3 = findViewById(R.id.bg_14_3);
        backgroundRow14Col4 = day14Image4 = findViewById(R.id.bg_14_4);


        backgroundRow15Col1 = day15Image1 = findViewById(R.id.bg_15_1);
        backgroundRow15Col2 = day15Image2 = findViewById(R.id.bg_15_2);
        backgroundRow15Col3 = day15Image3 = findViewById(R.id.bg_15_3);
        backgroundRow15Col4 = day15Image4 = findViewById(R.id.bg_15_4);

        backgroundRow16Col1 = day16Image1 = findViewById(R.id.bg_16_1);
        backgroundRow16Col2 = day16Image2 = findViewById(R.id.bg_16_2);
        backgroundRow16Col3 = day16Image3 = findViewById(R.id.bg_16_3);
        backgroundRow16Col4 = day16Image4 = findViewById(R.id.bg_16_4);


        backgroundRow17Col1 = day17Image1 = findViewById(R.id.bg_17_1);
        // The remaining backgrounds, bg_17_2 through bg_18_4, go to dayRImageC fields again.
        day17Image2 = findViewById(R.id.bg_17_2);
        day17Image3 = findViewById(R.id.bg_17_3);
        day17Image4 = findViewById(R.id.bg_17_4);


        day18Image1 = findViewById(R.id.bg_18_1);
        day18Image2 = findViewById(R.id.bg_18_2);
        day18Image3 = findViewById(R.id.bg_18_3);
        day18Image4 = findViewById(R.id.bg_18_4);

        // In rows 1 to 6, layout_R_C goes to groupROption(C-1)Layout, so columns 1 to 4 become
        // options 0 to 3.
        group1Option0Layout = findViewById(R.id.layout_1_1);
        group1Option1Layout = findViewById(R.id.layout_1_2);
        group1Option2Layout = findViewById(R.id.layout_1_3);
        group1Option3Layout = findViewById(R.id.layout_1_4);

        group2Option0Layout = findViewById(R.id.layout_2_1);
        group2Option1Layout = findViewById(R.id.layout_2_2);
        group2Option2Layout = findViewById(R.id.layout_2_3);
        group2Option3Layout = findViewById(R.id.layout_2_4);

        group3Option0Layout = findViewById(R.id.layout_3_1);
        group3Option1Layout = findViewById(R.id.layout_3_2);
        group3Option2Layout = findViewById(R.id.layout_3_3);
        group3Option3Layout = findViewById(R.id.layout_3_4);

        group4Option0Layout = findViewById(R.id.layout_4_1);
        group4Option1Layout = findViewById(R.id.layout_4_2);
        group4Option2Layout = findViewById(R.id.layout_4_3);
        group4Option3Layout = findViewById(R.id.layout_4_4);

        group5Option0Layout = findViewById(R.id.layout_5_1);
        group5Option1Layout = findViewById(R.id.layout_5_2);
        group5Option2Layout = findViewById(R.id.layout_5_3);
        group5Option3Layout = findViewById(R.id.layout_5_4);

        group6Option0Layout = findViewById(R.id.layout_6_1);
        group6Option1Layout = findViewById(R.id.layout_6_2);
        group6Option2Layout = findViewById(R.id.layout_6_3);
        group6Option3Layout = findViewById(R.id.layout_6_4);

        // Rows 7 to 10 and layout_11_1 use one-based positional names.
        layoutRow7Col1 = findViewById(R.id.layout_7_1);
        layoutRow7Col2 = findViewById(R.id.layout_7_2);
        layoutRow7Col3 = findViewById(R.id.layout_7_3);
        layoutRow7Col4 = findViewById(R.id.layout_7_4);

        layoutRow8Col1 = findViewById(R.id.layout_8_1);
        layoutRow8Col2 = findViewById(R.id.layout_8_2);
        layoutRow8Col3 = findViewById(R.id.layout_8_3);
        layoutRow8Col4 = findViewById(R.id.layout_8_4);

        layoutRow9Col1 = findViewById(R.id.layout_9_1);
        layoutRow9Col2 = findViewById(R.id.layout_9_2);
        layoutRow9Col3 = findViewById(R.id.layout_9_3);
        layoutRow9Col4 = findViewById(R.id.layout_9_4);


        layoutRow10Col1 = findViewById(R.id.layout_10_1);
        layoutRow10Col2 = findViewById(R.id.layout_10_2);
        layoutRow10Col3 = findViewById(R.id.layout_10_3);
        layoutRow10Col4 = findViewById(R.id.layout_10_4);


        layoutRow11Col1 = findViewById(R.id.layout_11_1);
        // The rest of row 11 and all of row 12 use stageRSlotS with a zero-based slot. So
        // layout_11_2 is stage11Slot1Layout and layout_12_1 is stage12Slot0Layout.
        stage11Slot1Layout = findViewById(R.id.layout_11_2);
        stage11Slot2Layout = findViewById(R.id.layout_11_3);
        stage11Slot3Layout = findViewById(R.id.layout_11_4);

        stage12Slot0Layout = findViewById(R.id.layout_12_1);
        stage12Slot1Layout = findViewById(R.id.layout_12_2);
        stage12Slot2Layout = findViewById(R.id.layout_12_3);
        stage12Slot3Layout = findViewById(R.id.layout_12_4);

        // Rows 13 to 18 use choiceRButtonS, also zero-based: layout_R_C goes to
        // choiceRButton(C-1).
        choice13Button0 = findViewById(R.id.layout_13_1);
        choice13Button1 = findViewById(R.id.layout_13_2);
        choice13Button2 = findViewById(R.id.layout_13_3);
        choice13Button3 = findViewById(R.id.layout_13_4);

        choice14Button0 = findViewById(R.id.layout_14_1);
        choice14Button1 = findViewById(R.id.layout_14_2);
        choice14Button2 = findViewById(R.id.layout_14_3);
        choice14Button3 = findViewById(R.id.layout_14_4);

        choice15Button0 = findViewById(R.id.layout_15_1);
        choice15Button1 = findViewById(R.id.layout_15_2);
        choice15Button2 = findViewById(R.id.layout_15_3);
        choice15Button3 = findViewById(R.id.layout_15_4);

        choice16Button0 = findViewById(R.id.layout_16_1);
        choice16Button1 = findViewById(R.id.layout_16_2);
        choice16Button2 = findViewById(R.id.layout_16_3);
        choice16Button3 = findViewById(R.id.layout_16_4);

        choice17Button0 = findViewById(R.id.layout_17_1);
        choice17Button1 = findViewById(R.id.layout_17_2);
        choice17Button2 = findViewById(R.id.layout_17_3);
        choice17Button3 = findViewById(R.id.layout_17_4);

        choice18Button0 = findViewById(R.id.layout_18_1);
        choice18Button1 = findViewById(R.id.layout_18_2);
        choice18Button2 = findViewById(R.id.layout_18_3);
        choice18Button3 = findViewById(R.id.layout_18_4);

    }

    // Reads the stored gender and loads the matching set of images.
    private void routeByGender() {
        // getPersonalData returns a Cursor over the stored personal data; only its gender column
        // is read here.
        Cursor c = new WorkoutDatabaseHelper(this).getPersonalData();
        // moveToNext returns false on an empty cursor, so the loop alone already skips an empty
        // result; this check adds nothing beyond that.
        if (c.getCount() > 0) {
            // Every row overwrites gender, so with several rows the last row's value is the one
            // used.
            while (c.moveToNext()) {
                gender = c.getString(c.getColumnIndex("gender"));
            }
        }
        // The match ignores case, so "female" and "FEMALE" both call loadFemaleImages. Any other text,
        // such as "Male", calls loadMaleImages.
        if (gender.equalsIgnoreCase("Female"))
            loadFemaleImages();
        else
            loadMaleImages();
    }


    /*
     * Shows progress through an eighteen-day exercise plan by asking the database helper, for each
     * day, how many entries are marked complete for the currently selected challenge, then restyling that
     * day's four image and label tiles to match. refreshProgress first runs all eighteen queries and
     * stores each cursor and its row count in fields, then makes two passes over the days: a partial
     * pass for days with some but not all entries, and a completion pass that styles finished days and
     * reveals badges. It reads activityHelper, ExerciseData.selectedChallenge and every view field, so
     * all of them must be assigned before it is called. Views only ever move toward the incomplete or
     * complete look, shown badges and hidden placeholders; nothing here moves them back.
     */
    /**
     * Screen state lives in one named field per day and per tile rather than in arrays, so every rule
     * applied to one day is written out separately for each of the eighteen days; changing how a day
     * is shown means repeating that change in each matching block of refreshProgress.
     */

    /**
     * Day 1's four tiles: each ImageView gets its picture through setImageResource, and the
     * TextView with the same index gets only a background through setBackgroundResource, so the
     * label's text is never altered by this class.
     */
    private ImageView day1Image1, day1Image2, day1Image3, day1Image4;
    private TextView day1Label1, day1Label2;

    /**
     * Days 2 to 18 repeat the same layout; the trailing index pairs dayNImageK with dayNLabelK,
     * and refreshProgress always restyles such a pair together with the same kind of drawable.
     */
    private ImageView day2Image1, day2Image2, day2Image3, day2Image4;

    private ImageView day3Image1, day3Image2, day3Image3, day3Image4;

    private ImageView day4Image1, day4Image2, day4Image3, day4Image4;
    private TextView day4Label3, day4Label4;

    private ImageView day5Image1, day5Image2, day5Image3, day5Image4;

    private ImageView day6Image1, day6Image2, day6Image3, day6Image4;

    private ImageView day7Image1, day7Image2, day7Image3, day7Image4;

    private ImageView day8Image1, day8Image2, day8Image3, day8Image4;

    private ImageView day9Image1, day9Image2, day9Image3, day9Image4;
    private TextView day9Label2, day9Label3, day9Label4;

    private ImageView day10Image1, day10Image2, day10Image3, day10Image4;
    private TextView day10Label1, day10Label2, day10Label3, day10Label4;

    private ImageView day11Image1, day11Image2, day11Image3, day11Image4;
    private TextView day11Label1, day11Label2, day11Label3, day11Label4;

    private ImageView day12Image1, day12Image2, day12Image3, day12Image4;
    private TextView day12Label2, day12Label4;

    private ImageView day13Image1, day13Image2, day13Image3, day13Image4;

    private ImageView day14Image1, day14Image2, day14Image3, day14Image4;
    private TextView day14Label1, day14Label2, day14Label4;

    private ImageView day15Image1, day15Image2, day15Image3, day15Image4;

    private ImageView day16Image1, day16Image2, day16Image3, day16Image4;

    private ImageView day17Image1, day17Image2, day17Image3, day17Image4;

    /**
     * Day 18 has tiles, a badge and a query like every other day, but the placeholder list below
     * stops at day 17, which is why its completion block hides one placeholder fewer than the
     * badges it shows.
     */
    private ImageView day18Image1, day18Image2, day18Image3, day18Image4;

    /**
     * One badge per day, eighteen in all. refreshProgress only ever sets these to VISIBLE, and
     * finishing day N shows badges 1 through N together, so a badge can be shown for a day whose
     * own count is still below 24.
     */
    private ImageView
            day11Badge, day12Badge, day13Badge, day14Badge,
            day15Badge, day16Badge, day17Badge;
    /**
     * Seventeen placeholders, for days 1 to 17. Each is set GONE in the same block that shows the
     * matching badge, so on every path through refreshProgress a hidden placeholder always comes
     * with a visible badge for that day.
     */
    private ImageView day1Placeholder, day2Placeholder, day3Placeholder,
            day4Placeholder, day5Placeholder, day6Placeholder,
            day7Placeholder, day8Placeholder, day9Placeholder,
            day10Placeholder, day11Placeholder, day12Placeholder,
            day13Placeholder, day14Placeholder;

    /**
     * Row counts copied from the day cursors: 0 means the query returned nothing, 1 to 23 selects
     * the incomplete style, and exactly 24 selects the complete style. They start at 0 and keep
     * the values from the most recent refreshProgress call until the next one.
     */
    int day1Count = 0;
    int day2Count = 0;
    int day3Count = 0;
    int day4Count = 0;
    int day5Count = 0;
    int day6Count = 0;
    int day7Count = 0;
    int day8Count = 0;
    int day9Count = 0;
    int day10Count = 0;
    int day11Count = 0;
    int day12Count = 0, day13Count = 0, day14Count = 0, day15Count = 0, day16Count = 0, day17Count = 0, day18Count = 0;

    /**
     * Each cursor stays referenced after refreshProgress returns; every call replaces all eighteen
     * references with fresh results, and the only thing read from any of them in this class is
     * getCount.
     */
    Cursor day1Cursor;
    Cursor day2Cursor;
    Cursor day3Cursor;
    Cursor day4Cursor;
    Cursor day5Cursor;
    Cursor day6Cursor;
    Cursor day7Cursor;
    Cursor day8Cursor;
    Cursor day9Cursor;
    Cursor day10Cursor;
    Cursor day11Cursor;
    Cursor day12Cursor;
    Cursor day13Cursor;
    Cursor day14Cursor;
    Cursor day15Cursor;
    Cursor day16Cursor;
    Cursor day17Cursor;
    Cursor day18Cursor;


    // A day counts as finished once 24 entries are marked complete.
    private void refreshProgress() {
        // Query phase: each day is looked up with the shared ExerciseData.selectedChallenge, the day
        // number as a decimal string, the status "complete" and the fixed fourth argument "1";
        // only how many rows come back is used. All queries finish before any view changes, so
        // both passes below work on counts from this call alone.
        day1Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"1","complete","1");
        // getCount reports how many rows the result holds; the cursor is never moved or read, so
        // the columns it carries make no difference, only the number of matching rows.
        day1Count =day1Cursor.getCount();
        day1Cursor.close();

        // Day 2 differs from day 1 only in the day literal "2"; the day is passed as text, not as
        // an int, so renumbering days means editing these string literals.
        day2Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"2","complete","1");
        day2Count =day2Cursor.getCount();
        day2Cursor.close();

        day3Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"3","complete","1");
        day3Count =day3Cursor.getCount();
        day3Cursor.close();

        day4Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"4","complete","1");
        day4Count =day4Cursor.getCount();
        day4Cursor.close();

        day5Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"5","complete","1");
        day5Count =day5Cursor.getCount();
        day5Cursor.close();

        day6Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"6","complete","1");
        day6Count =day6Cursor.getCount();
        day6Cursor.close();

        day7Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"7","complete","1");
        day7Count =day7Cursor.getCount();
        day7Cursor.close();

        day8Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"8","complete","1");
        day8Count =day8Cursor.getCount();
        day8Cursor.close();

        day9Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"9","complete","1");
        day9Count =day9Cursor.getCount();
        day9Cursor.close();

        // Day 10 is the first two-digit literal; like the rest it is passed exactly as written, so
        // "10" is sent and never a padded form such as "010".
        day10Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"10","complete","1");
        day10Count =day10Cursor.getCount();
        day10Cursor.close();

        day11Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"11","complete","1");
        day11Count =day11Cursor.getCount();
        day11Cursor.close();

        day12Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"12","complete","1");
        day12Count =day12Cursor.getCount();
        day12Cursor.close();

        day13Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"13","complete","1");
        day13Count =day13Cursor.getCount();
        day13Cursor.close();

        day14Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"14","complete","1");
        day14Count =day14Cursor.getCount();
        day14Cursor.close();

        day15Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"15","complete","1");
        day15Count =day15Cursor.getCount();
        day15Cursor.close();

        day16Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"16","complete","1");
        day16Count =day16Cursor.getCount();
        day16Cursor.close();

        day17Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"17","complete","1");
        day17Count =day17Cursor.getCount();
        day17Cursor.close();

        // Last query; from here every count field holds this call's value, and the same challenge was
        // used for all eighteen, so switching ExerciseData.selectedChallenge only affects the display
        // after the next call.
        day18Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge,"18","complete","1");
        day18Count =day18Cursor.getCount();
        day18Cursor.close();

        // Partial pass: a day with between 1 and 23 complete rows gets the incomplete drawables on
        // all four tiles. Example: day1Count 7 enters here; 0 skips the block, so the tiles keep
        // whatever they already show; 24 skips it too and is handled by the completion pass
        // further down.
        if(day1Count>0&&day1Count<24){
            // The picture changes through setImageResource while the paired label only gets a new
            // background, so both halves of tile 1 turn incomplete together.
            day1Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day1Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day1Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day1Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day1Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day1Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day1Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day1Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        // Each day is judged only on its own count, so day 2 with 5 rows is marked incomplete even
        // when day 1 has 0; nothing in the partial pass enforces that days are done in order.
        if(day2Count>0&&day2Count<24){
            day2Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day2Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day2Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day2Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day2Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day2Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day2Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day2Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 3 follows the same bounds; both ends are strict, so 1 is the lowest and 23 the
        // highest count that triggers the incomplete drawables.
        if(day3Count>0&&day3Count<24){
            day3Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day3Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day3Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day3Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day3Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day3Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day3Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day3Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        // Day 4: with day4Count 23 the tiles go incomplete here and the later day 4 completion
        // block is skipped, because 23 is not equal to 24.
        if(day4Count>0&&day4Count<24){
            day4Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day4Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day4Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day4Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day4Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day4Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day4Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day4Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // As for every day, a count above 24, for example 25, fails this test and also the later
        // equality test, so day 5's tiles receive no call at all in that case.
        if(day5Count>0&&day5Count<24){

            day5Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day5Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day5Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day5Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day5Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day5Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day5Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day5Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 6 is restyled as a unit: all four images and all four labels receive the same
        // incomplete resources, so no tile of a partial day is left in a different style by this
        // block.
        if(day6Count>0&&day6Count<24){

            day6Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day6Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day6Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day6Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day6Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day6Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day6Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day6Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 7 with 12 rows lands here; the incomplete look says nothing about how many entries
        // are left, since the count itself is not shown.
        if(day7Count>0&&day7Count<24){

            day7Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day7Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day7Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day7Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day7Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day7Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day7Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day7Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        if(day8Count>0&&day8Count<24){

            day8Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day8Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day8Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day8Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day8Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day8Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day8Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day8Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        if(day9Count>0&&day9Count<24){

            day9Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day9Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day9Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day9Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day9Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day9Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day9Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day9Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 10 uses the same 0 and 24 limits as single-digit days; only the query literal
        // differs.
        if(day10Count>0&&day10Count<24){

            day10Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day10Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day10Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day10Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day10Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day10Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day10Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day10Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        if(day11Count>0&&day11Count<24){

            day11Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day11Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day11Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day11Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day11Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day11Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day11Image4.setImageResource( R.drawable.incomplete_gif_bg);
            day11Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 12: the partial check reads day12Count as filled in by the query phase of this same
        // call.
        if(day12Count>0&&day12Count<24){

            day12Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day12Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day12Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day12Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day12Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day12Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day12Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day12Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(day13Count>0&&day13Count<24){

            day13Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day13Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day13Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day13Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day13Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day13Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day13Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day13Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(day14Count>0&&day14Count<24){

            day14Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day14Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day14Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day14Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day14Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day14Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day14Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day14Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        // Day 15 follows the same pattern; a partial day never shows or hides any badge or
        // placeholder.
        if(day15Count>0&&day15Count<24){

            day15Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day15Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day15Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day15Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day15Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day15Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day15Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day15Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        if(day16Count>0&&day16Count<24){

            day16Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day16Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day16Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day16Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day16Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day16Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day16Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day16Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 17 incomplete styling; its placeholder, like every placeholder, is left alone by the
        // partial pass.
        if(day17Count>0&&day17Count<24){

            day17Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day17Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day17Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day17Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day17Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day17Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day17Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day17Label4.setBackgroundResource(R.drawable.incomplete_text_bg);

        }
        // Last partial block. When it ends, every day with 1 to 23 rows is incomplete on all four
        // tiles, and no badge or placeholder has changed yet.
        if(day18Count>0&&day18Count<24){

            day18Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day18Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day18Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day18Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day18Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day18Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day18Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day18Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Completion pass, run after every partial block: a day with exactly 24 rows gets the
        // complete drawables, its badge shown and its placeholder hidden. Since the partial test
        // excludes 24, no day receives both styles in one call, so the order of the two passes
        // does not change any tile.
        if (day1Count == 24) {
            // The badge and placeholder sit in the same slot: showing one and removing the other
            // keeps the two from being visible together for day 1.
            day1Badge.setVisibility(View.VISIBLE);
            day1Placeholder.setVisibility(View.GONE);

            // Complete drawables replace whatever tile 1 had, including an incomplete look left
            // from an earlier call.
            day1Image1.setImageResource(R.drawable.complete_gif_bg);
            day1Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day1Image2.setImageResource(R.drawable.complete_gif_bg);
            day1Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day1Image3.setImageResource(R.drawable.complete_gif_bg);
            day1Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day1Image4.setImageResource(R.drawable.complete_gif_bg);
            day1Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Finishing day 2 also shows day 1's badge and hides day 1's placeholder whatever
        // day1Count is, but only day 2's own tiles turn complete. Example: day1Count 10 and
        // day2Count 24 leaves day 1's tiles incomplete while its badge is visible.
        if (day2Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);

            day2Image1.setImageResource(R.drawable.complete_gif_bg);
            day2Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day2Image2.setImageResource(R.drawable.complete_gif_bg);
            day2Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day2Image3.setImageResource(R.drawable.complete_gif_bg);
            day2Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day2Image4.setImageResource(R.drawable.complete_gif_bg);
            day2Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Later blocks repeat the earlier badge and placeholder calls; setting VISIBLE or GONE a
        // second time changes nothing, so the outcome is that badges 1 to N are shown where N is
        // the highest day with exactly 24 rows.
        if (day3Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);


            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);


            day3Image1.setImageResource(R.drawable.complete_gif_bg);
            day3Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day3Image2.setImageResource(R.drawable.complete_gif_bg);
            day3Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day3Image3.setImageResource(R.drawable.complete_gif_bg);
            day3Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day3Image4.setImageResource(R.drawable.complete_gif_bg);
            day3Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 4 complete shows badges 1 to 4 and hides placeholders 1 to 4; badges for days after
        // 4 are left as they were, since this block never touches them.
        if (day4Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);

            day4Image1.setImageResource(R.drawable.complete_gif_bg);
            day4Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day4Image2.setImageResource(R.drawable.complete_gif_bg);
            day4Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day4Image3.setImageResource(R.drawable.complete_gif_bg);
            day4Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day4Image4.setImageResource(R.drawable.complete_gif_bg);
            day4Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Example with day5Count 24 and day4Count 0: badges 1 to 5 appear, placeholders 1 to 5
        // disappear, day 5's tiles turn complete, and day 4's tiles get no call at all because its
        // count matched neither pass.
        if (day5Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);

            day5Image1.setImageResource(R.drawable.complete_gif_bg);
            day5Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day5Image2.setImageResource(R.drawable.complete_gif_bg);
            day5Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day5Image3.setImageResource(R.drawable.complete_gif_bg);
            day5Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day5Image4.setImageResource(R.drawable.complete_gif_bg);
            day5Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 6 adds its own badge and placeholder to the same cascade; if day 9 is also complete,
        // its block below repeats all of these calls.
        if (day6Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);

            day6Image1.setImageResource(R.drawable.complete_gif_bg);
            day6Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day6Image2.setImageResource(R.drawable.complete_gif_bg);
            day6Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day6Image3.setImageResource(R.drawable.complete_gif_bg);
            day6Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day6Image4.setImageResource(R.drawable.complete_gif_bg);
            day6Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        if (day7Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);

            day7Image1.setImageResource(R.drawable.complete_gif_bg);
            day7Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day7Image2.setImageResource(R.drawable.complete_gif_bg);
            day7Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day7Image3.setImageResource(R.drawable.complete_gif_bg);
            day7Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day7Image4.setImageResource(R.drawable.complete_gif_bg);
            day7Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 8 finished: the eight badge calls run before the eight placeholder calls, and
        // because each targets a different view, reordering them would not change the result.
        if (day8Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);

            day8Image1.setImageResource(R.drawable.complete_gif_bg);
            day8Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day8Image2.setImageResource(R.drawable.complete_gif_bg);
            day8Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day8Image3.setImageResource(R.drawable.complete_gif_bg);
            day8Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day8Image4.setImageResource(R.drawable.complete_gif_bg);
            day8Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        if (day9Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);

            day9Image1.setImageResource(R.drawable.complete_gif_bg);
            day9Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day9Image2.setImageResource(R.drawable.complete_gif_bg);
            day9Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day9Image3.setImageResource(R.drawable.complete_gif_bg);
            day9Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day9Image4.setImageResource(R.drawable.complete_gif_bg);
            day9Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 10 finished: every badge and placeholder for days 1 to 10 ends in the done state
        // even if several earlier days returned 0 rows.
        if (day10Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);

            day10Image1.setImageResource(R.drawable.complete_gif_bg);
            day10Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day10Image2.setImageResource(R.drawable.complete_gif_bg);
            day10Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day10Image3.setImageResource(R.drawable.complete_gif_bg);
            day10Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day10Image4.setImageResource(R.drawable.complete_gif_bg);
            day10Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 11 finished: same cascade with eleven badges and eleven placeholders; badges 12 to
        // 18 are only reachable through their own or later blocks.
        if (day11Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);

            day11Image1.setImageResource(R.drawable.complete_gif_bg);
            day11Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day11Image2.setImageResource(R.drawable.complete_gif_bg);
            day11Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day11Image3.setImageResource(R.drawable.complete_gif_bg);
            day11Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day11Image4.setImageResource( R.drawable.complete_gif_bg);
            day11Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 12 finished shows badges 1 to 12; the placeholder calls that follow run with no
        // blank line before the tile styling, but the steps are the same as in other days.
        if (day12Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            // Day 12's tiles switch only after its badge and placeholder have changed, though
            // since each call targets a separate view the order has no visible effect.
            day12Image1.setImageResource(R.drawable.complete_gif_bg);
            day12Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day12Image2.setImageResource(R.drawable.complete_gif_bg);
            day12Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day12Image3.setImageResource(R.drawable.complete_gif_bg);
            day12Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day12Image4.setImageResource(R.drawable.complete_gif_bg);
            day12Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        if (day13Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);

            day13Image1.setImageResource(R.drawable.complete_gif_bg);
            day13Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day13Image2.setImageResource(R.drawable.complete_gif_bg);
            day13Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day13Image3.setImageResource(R.drawable.complete_gif_bg);
            day13Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day13Image4.setImageResource(R.drawable.complete_gif_bg);
            day13Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Day 14 finished: fourteen badges shown, fourteen placeholders hidden, then the four day
        // 14 tiles styled complete.
        if (day14Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);
            day14Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);
            day14Placeholder.setVisibility(View.GONE);

            day14Image1.setImageResource(R.drawable.complete_gif_bg);
            day14Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day14Image2.setImageResource(R.drawable.complete_gif_bg);
            day14Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day14Image3.setImageResource(R.drawable.complete_gif_bg);
            day14Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day14Image4.setImageResource(R.drawable.complete_gif_bg);
            day14Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Day 15 finished; as in every completion block, no badge is ever hidden, so a day whose
        // count later falls below 24 keeps a visible badge after another call.
        if (day15Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);
            day14Badge.setVisibility(View.VISIBLE);
            day15Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);
            day14Placeholder.setVisibility(View.GONE);
            day15Placeholder.setVisibility(View.GONE);

            day15Image1.setImageResource(R.drawable.complete_gif_bg);
            day15Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day15Image2.setImageResource(R.drawable.complete_gif_bg);
            day15Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day15Image3.setImageResource(R.drawable.complete_gif_bg);
            day15Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day15Image4.setImageResource(R.drawable.complete_gif_bg);
            day15Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Day 16 finished, extending the cascade to sixteen badges and sixteen placeholders.
        if (day16Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);
            day14Badge.setVisibility(View.VISIBLE);
            day15Badge.setVisibility(View.VISIBLE);
            day16Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);
            day14Placeholder.setVisibility(View.GONE);
            day15Placeholder.setVisibility(View.GONE);
            day16Placeholder.setVisibility(View.GONE);

            day16Image1.setImageResource(R.drawable.complete_gif_bg);
            day16Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day16Image2.setImageResource(R.drawable.complete_gif_bg);
            day16Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day16Image3.setImageResource(R.drawable.complete_gif_bg);
            day16Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day16Image4.setImageResource(R.drawable.complete_gif_bg);
            day16Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }

        // Day 17 is the last day with its own placeholder; finishing it hides all seventeen
        // placeholders, leaving day 18's badge as the only badge this block does not show.
        if (day17Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);
            day14Badge.setVisibility(View.VISIBLE);
            day15Badge.setVisibility(View.VISIBLE);
            day16Badge.setVisibility(View.VISIBLE);
            day17Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);
            day14Placeholder.setVisibility(View.GONE);
            day15Placeholder.setVisibility(View.GONE);
            day16Placeholder.setVisibility(View.GONE);
            day17Placeholder.setVisibility(View.GONE);

            day17Image1.setImageResource(R.drawable.complete_gif_bg);
            day17Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day17Image2.setImageResource(R.drawable.complete_gif_bg);
            day17Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day17Image3.setImageResource(R.drawable.complete_gif_bg);
            day17Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day17Image4.setImageResource(R.drawable.complete_gif_bg);
            day17Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }

        // Day 18 finished shows all eighteen badges, the only case in which every badge is made
        // visible by a single block.
        if (day18Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);
            day14Badge.setVisibility(View.VISIBLE);
            day15Badge.setVisibility(View.VISIBLE);
            day16Badge.setVisibility(View.VISIBLE);
            day17Badge.setVisibility(View.VISIBLE);
            day18Badge.setVisibility(View.VISIBLE);

            // Hides placeholders 1 to 17 only, since the placeholder fields end at day 17; day
            // 18's badge is shown without any placeholder being removed for it.
            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);
            day14Placeholder.setVisibility(View.GONE);
            day15Placeholder.setVisibility(View.GONE);
            day16Placeholder.setVisibility(View.GONE);
            day17Placeholder.setVisibility(View.GONE);

            // Day 18's tiles are the last views set; nothing afterwards resets any view, so on a
            // later call with lower counts these complete styles, shown badges and hidden
            // placeholders stay as they are.
            day18Image1.setImageResource(R.drawable.complete_gif_bg);
            day18Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day18Image2.setImageResource(R.drawable.complete_gif_bg);
            day18Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day18Image3.setImageResource(R.drawable.complete_gif_bg);
            day18Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day18Image4.setImageResource(R.drawable.complete_gif_bg);
            day18Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }


    }

    /*
     * Builds the ordered exercise list for one milestone of the challenge and supports the screen
     * around it. loadExerciseList fills exerciseItems in a fixed order. Warmup entries come first,
     * then the saved database rows for the chosen milestone grouped by round, then action and
     * stretching entries and one relax entry, with images picked by the gender field. dayList holds
     * the database rows between the read and that grouping, and the OK button of the incomplete popup
     * clears it. logScreenEvent reports a screen name to two analytics sinks, and loadFemaleImages fills
     * every image view with a fixed drawable, so the views must be bound before it runs.
     */
    // Milestone challenge screen: builds the exercise list from the warmup, action, stretching and
    // relax data and the saved milestone rows, shows a popup when the challenge is incomplete, logs
    // the screen to analytics, and loads the demo images into their views.
    private TextView dayLabel;

    /**
     * Scratch fields overwritten for each database row in loadExerciseList. After the loop they
     * hold the last row read, whether or not that row matched the milestone, and they keep their
     * initial "" if the cursor had no rows.

     */
    String exerciseTime = "";

    /**
     * Grid views from imageRow1Col1 to imageRow6Col2, plus pose23Image and pose24Image, that
     * loadFemaleImages fills with the twenty-four pose drawables in order, four per row. Each must be
     * bound to a view before loadFemaleImages runs.
     */
    private ImageView imageRow1Col1;
    private ImageView day8Badge;
    private ImageView pose23Image;
    private ImageView pose24Image;


    /**
     * Second set of views that loadFemaleImages fills with the same twenty-four drawables. The first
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
     * "Female" selects the female set, and any other value selects the male set. It starts as "",
     * so equalsIgnoreCase has a value even when no personal data row exists.
     */
    private String gender = "";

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

    /**
     * Clears exerciseItems and dayList, then builds the list afresh. The finished list runs
     * warmup, saved rows by round, action, stretching, relax.
     */
    private void loadExerciseList() {
        exerciseItems.clear();
        dayList.clear();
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
                exerciseItem.setExerciseTime(ExerciseData.warmupMediumDurations[i]);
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
                exerciseItem.setExerciseTime(ExerciseData.warmupMediumDurations[i]);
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
        gifsCursor.close();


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
     * Holds the saved rows that match the selected milestone. loadExerciseList clears it before
     * reading, and the OK button of the incomplete popup empties it as well.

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
        builder.setCancelable(false);

        builder.setView(view);
        final AlertDialog dialog = builder.create();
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
     * Firebase Analytics as a Bundle and then to FlurryAgent as a map.
     */
    private void logScreenEvent(String screenName) {
        FirebaseAnalytics analytics = FirebaseAnalytics. getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", screenName);
        analytics.logEvent("milestone18ex_screen", bundle);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("option", screenName);
        // The FlurryAgent event is logged and then ended at once under the same name.
        FlurryAgent.logEvent("milestone18ex_screen", hashMap,true);
        FlurryAgent.endTimedEvent("milestone18ex_screen");
    }

    /**
     * Loads each image view from a fixed drawable, sending the same twenty-four drawables to three
     * groups of views. Every view must already be bound. The drawables follow the same order in
     * each group, so drawable n always goes to the nth view of that group.
     */
    private void loadFemaleImages() {
        // Each load is started with the application context, not the activity.
        Glide.with(getApplicationContext()).load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_f).into(imageRow1Col1);
        Glide.with(getApplicationContext()).load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_f).into(imageRow1Col2);
        Glide.with(getApplicationContext()).load(R.drawable.b3_i3_a3_dog_pose_plank_1_f).into(imageRow1Col3);
        Glide.with(getApplicationContext()).load(R.drawable.b4_i4_a4_lying_toe_touch_1_f).into(imageRow1Col4);
        Glide.with(getApplicationContext()).load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_f).into(imageRow2Col1);
        Glide.with(getApplicationContext()).load(R.drawable.b6_i6_a6_backward_camel_stretch_1_f).into(imageRow2Col2);
        Glide.with(getApplicationContext()).load(R.drawable.b7_i7_a7_alternating_legs_up_1_f).into(imageRow2Col3);
        Glide.with(getApplicationContext()).load(R.drawable.b8_i8_a8_left_arm_plank_1_f).into(imageRow2Col4);
        Glide.with(getApplicationContext()).load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_f).into(imageRow3Col1);
        Glide.with(getApplicationContext()).load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_f).into(imageRow3Col2);
        Glide.with(getApplicationContext()).load(R.drawable.b11_i11_a11_seated_toe_touch_1_f).into(imageRow3Col3);
        Glide.with(getApplicationContext()).load(R.drawable.b12_i12_a12_wide_legs_jumping_1_f).into(imageRow3Col4);
        Glide.with(getApplicationContext()).load(R.drawable.b13_i13_a13_standing_side_stretch_1_f).into(imageRow4Col1);
        Glide.with(getApplicationContext()).load(R.drawable.b14_i14_a14_front_bend_1_f).into(imageRow4Col2);
        Glide.with(getApplicationContext()).load(R.drawable.b15_i15_a15_bum_bridge_1_f).into(imageRow4Col3);
        Glide.with(getApplicationContext()).load(R.drawable.b16_i16_a16_right_arm_plank_1_f).into(imageRow4Col4);
        Glide.with(getApplicationContext()).load(R.drawable.b17_i17_a17_super_hero_1_f).into(imageRow5Col1);
        Glide.with(getApplicationContext()).load(R.drawable.b18_i18_a18_snake_pose_1_f).into(imageRow5Col2);
        Glide.with(getApplicationContext()).load(R.drawable.b19_i19_a19_plank_1_f).into(imageRow5Col3);
        Glide.with(getApplicationContext()).load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_f).into(imageRow5Col4);
        Glide.with(getApplicationContext()).load(R.drawable.b0_i21_a21_push_wall_left_stretch_1_f).into(imageRow6Col1);
        Glide.with(getApplicationContext()).load(R.drawable.b0_i22_a22_push_wall_right_stretch_1_f).into(imageRow6Col2);
        // The last two drawables of the first group go to pose23Image and pose24Image, not to a
        // further grid row.
        Glide.with(getApplicationContext()).load(R.drawable.b0_i23_a23_hanging_1_f).into(pose23Image);
        Glide.with(getApplicationContext()).load(R.drawable.b0_i24_a24_skipping_1_f).into(pose24Image);

        // Second group: the first thirteen drawables go to the pose alt views, and the remaining
        // eleven continue from imageRow10Col2.
        Glide.with(getApplicationContext()).load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_f).into(pose1AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_f).into(pose2AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b3_i3_a3_dog_pose_plank_1_f).into(pose3AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b4_i4_a4_lying_toe_touch_1_f).into(pose4AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_f).into(pose5AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b6_i6_a6_backward_camel_stretch_1_f).into(pose6AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b7_i7_a7_alternating_legs_up_1_f).into(pose7AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b8_i8_a8_left_arm_plank_1_f).into(pose8AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_f).into(pose9AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_f).into(pose10AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b11_i11_a11_seated_toe_touch_1_f).into(pose11AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b12_i12_a12_wide_legs_jumping_1_f).into(pose12AltImage);
        Glide.with(getApplicationContext()).load(R.drawable.b13_i13_a13_standing_side_stretch_1_f).into(pose13AltImage);
        // The second group continues here from the fourteenth drawable.
        Glide.with(getApplicationContext()).load(R.drawable.b14_i14_a14_front_bend_1_f).into(imageRow10Col2);
        Glide.with(getApplicationContext()).load(R.drawable.b15_i15_a15_bum_bridge_1_f).into(imageRow10Col3);
        Glide.with(getApplicationContext()).load(R.drawable.b16_i16_a16_right_arm_plank_1_f).into(imageRow10Col4);
        Glide.with(getApplicationContext()).load(R.drawable.b17_i17_a17_super_hero_1_f).into(imageRow11Col1);
        Glide.with(getApplicationContext()).load(R.drawable.b18_i18_a18_snake_pose_1_f).into(imageRow11Col2);
        Glide.with(getApplicationContext()).load(R.drawable.b19_i19_a19_plank_1_f).into(imageRow11Col3);
        Glide.with(getApplicationContext()).load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_f).into(imageRow11Col4);
        Glide.with(getApplicationContext()).load(R.drawable.b0_i21_a21_push_wall_left_stretch_1_f).into(imageRow12Col1);
        Glide.with(getApplicationContext()).load(R.drawable.b0_i22_a22_push_wall_right_stretch_1_f).into(imageRow12Col2);
        Glide.with(getApplicationContext()).load(R.drawable.b0_i23_a23_hanging_1_f).into(imageRow12Col3);
        Glide.with(getApplicationContext()).load(R.drawable.b0_i24_a24_skipping_1_f).into(imageRow12Col4);

        // Third group, one demo view per drawable, in the same order as the first two groups.
        Glide.with(getApplicationContext()).load(R.drawable.b1_i1_a1_right_leg_up_with_wall_1_f).into(demoRightLegUpWall);
        Glide.with(getApplicationContext()).load(R.drawable.b2_i2_a2_left_leg_up_with_wall_1_f).into(demoLeftLegUpWall);
        Glide.with(getApplicationContext()).load(R.drawable.b3_i3_a3_dog_pose_plank_1_f).into(demoDogPosePlank);
        Glide.with(getApplicationContext()).load(R.drawable.b4_i4_a4_lying_toe_touch_1_f).into(demoLyingToeTouch);
        Glide.with(getApplicationContext()).load(R.drawable.b5_i5_a5_alternative_hand_and_leg_up_1_f).into(demoAlternativeHandLegUp);
        Glide.with(getApplicationContext()).load(R.drawable.b6_i6_a6_backward_camel_stretch_1_f).into(demoBackwardCamelStretch);
        Glide.with(getApplicationContext()).load(R.drawable.b7_i7_a7_alternating_legs_up_1_f).into(demoAlternatingLegsUp);
        Glide.with(getApplicationContext()).load(R.drawable.b8_i8_a8_left_arm_plank_1_f).into(demoLeftArmPlank);
        Glide.with(getApplicationContext()).load(R.drawable.b9_i9_a9_knee_bend_right_stretch_1_f).into(demoKneeBendRightStretch);
        Glide.with(getApplicationContext()).load(R.drawable.b10_i10_a10_knee_bend_left_stretch_1_f).into(demoKneeBendLeftStretch);
        Glide.with(getApplicationContext()).load(R.drawable.b11_i11_a11_seated_toe_touch_1_f).into(demoSeatedToeTouch);
        Glide.with(getApplicationContext()).load(R.drawable.b12_i12_a12_wide_legs_jumping_1_f).into(demoWideLegsJumping);
        Glide.with(getApplicationContext()).load(R.drawable.b13_i13_a13_standing_side_stretch_1_f).into(demoStandingSideStretch);
        Glide.with(getApplicationContext()).load(R.drawable.b14_i14_a14_front_bend_1_f).into(demoFrontBend);
        Glide.with(getApplicationContext()).load(R.drawable.b15_i15_a15_bum_bridge_1_f).into(demoBumBridge);
        Glide.with(getApplicationContext()).load(R.drawable.b16_i16_a16_right_arm_plank_1_f).into(demoRightArmPlank);
        Glide.with(getApplicationContext()).load(R.drawable.b17_i17_a17_super_hero_1_f).into(demoSuperHero);
        Glide.with(getApplicationContext()).load(R.drawable.b18_i18_a18_snake_pose_1_f).into(demoSnakePose);
        Glide.with(getApplicationContext()).load(R.drawable.b19_i19_a19_plank_1_f).into(demoPlank);
        Glide.with(getApplicationContext()).load(R.drawable.b20_i20_a20_standing_knee_to_elbow_1_f).into(demoStandingKneeToElbow);
        Glide.with(getApplicationContext()).load(R.drawable.b0_i21_a21_push_wall_left_stretch_1_f).into(demoPushWallLeftStretch);
        Glide.with(getApplicationContext()).load(R.drawable.b0_i22_a22_push_wall_right_stretch_1_f).into(demoPushWallRightStretch);
        Glide.with(getApplicationContext()).load(R.drawable.b0_i23_a23_hanging_1_f).into(demoHanging);
        Glide.with(getApplicationContext()).load(R.drawable.b0_i24_a24_skipping_1_f).into(demoSkipping);

    }

    /*
     * Runs a milestone screen for an exercise plan. onCreate inflates the layout, opens the workout
     * database helper and the preferences, sets up ads and views, and wires the click handlers.
     * onResume reloads the native ad, routes by gender and refreshes progress each time the screen
     * comes back. A CountDownTimer shows the time left as mm:ss in countdownText. stopTimer saves the
     * remaining milliseconds and onFinish clears them, both under one key built from
     * ExerciseData.selectedChallenge plus ExerciseData.selectedUnit. loadMaleImages fills three image grids
     * with the same twenty-four exercise drawables through Glide.
     */
    /**
     * Holds the countdown state, the preference handle and the many views of the milestone layout; the
     * image fields fall into three grids that each hold one image per exercise.
     */


    /**
     * Milliseconds left as of the latest onTick, not the live remainder, so the value stopTimer
     * saves can be behind by up to one tick interval.
     */
    long remainingMillis;
    /**
     * Holds only the timer most recently built by startTimer; stopTimer cancels just this one, so
     * stop the current timer before starting another or the earlier one keeps ticking with no
     * reference left to cancel it.
     */
    CountDownTimer countDownTimer;


    private ImageView previewImage;

    /**
     * Passed to setupNativeAd in onResume; it is assigned in onCreate, which always runs before
     * onResume.
     */
    private LinearLayout adContainer4;

    /**
     * Loads twenty-four exercise drawables into each of the three grids in the same order, so the
     * nth image of every grid shows the same exercise. Each request uses the application context,
     * so Glide ties these loads to the application's lifecycle rather than to this activity's.
     */
    private void loadMaleImages() {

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
                prefs.edit().putLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 0L).apply();

                if (isDialogShow) {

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
                countdownText.setText(minStr + ":" + secStr.substring(secStr.length() - 2));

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
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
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
        setupNativeAd(adContainer4);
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
            prefs.edit().putLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, remainingMillis).apply();
            // Cancelling stops further ticks, so remainingMillis keeps the value just saved.
            countDownTimer.cancel();
        }
    }
}
