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
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import java.util.ArrayList;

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
            imageRow1Col1, imageRow1Col2, imageRow1Col3, imageRow1Col4,
            imageRow2Col1, imageRow2Col2, imageRow2Col3, imageRow2Col4,
            imageRow3Col1, imageRow3Col2, imageRow3Col3, imageRow3Col4,
            imageRow4Col1, imageRow4Col2, imageRow4Col3, imageRow4Col4,
            imageRow5Col1, imageRow5Col2, imageRow5Col3, imageRow5Col4,
            imageRow6Col1, imageRow6Col2, imageRow6Col3, imageRow6Col4,
            imageRow7Col1, imageRow7Col2, imageRow7Col3, imageRow7Col4,
            imageRow8Col1, imageRow8Col2, imageRow8Col3, imageRow8Col4,
            imageRow9Col1, imageRow9Col2,
            imageRow9Col3,
            imageRow9Col4,
            imageRow10Col1, imageRow10Col2,
            imageRow10Col3,
            imageRow10Col4,
            imageRow11Col1, imageRow11Col2,
            imageRow11Col3,
            imageRow11Col4,
            imageRow12Col1, imageRow12Col2,
            imageRow12Col3,
            imageRow12Col4;
    private ImageView pose1AltImage, pose2AltImage, pose3AltImage,
            pose4AltImage, pose5AltImage, pose6AltImage,
            pose7AltImage, pose8AltImage, pose9AltImage, pose10AltImage, pose11AltImage,
            pose12AltImage, pose13AltImage, pose23Image, pose24Image;
    private ImageView day1Image1, day1Image2, day1Image3, day1Image4, day2Image1, day2Image2, day2Image3, day2Image4, day3Image1, day3Image2, day3Image3, day3Image4,
            day4Image1, day4Image2, day4Image3, day4Image4, day5Image1, day5Image2, day5Image3, day5Image4, day6Image1, day6Image2, day6Image3, day6Image4, day7Image1, day7Image2, day7Image3, day7Image4,
            day8Image1, day8Image2, day8Image3, day8Image4, day9Image1, day9Image2,
            day10Image1, day10Image2,
            day11Image1, day11Image2,
            day12Image1, day12Image2, day13Image1, day13Image2,
            day14Image1, day14Image2,
            day15Image1, day15Image2,
            day16Image1, day16Image2,
            day17Image1, day17Image2,
            day18Image1, day18Image2;

    private ImageView backgroundRow1Col1, backgroundRow1Col2, backgroundRow1Col3, backgroundRow1Col4,
            backgroundRow2Col1, backgroundRow2Col2, backgroundRow2Col3, backgroundRow2Col4,
            backgroundRow3Col1, backgroundRow3Col2, backgroundRow3Col3, backgroundRow3Col4,
            backgroundRow4Col1, backgroundRow4Col2, backgroundRow4Col3, backgroundRow4Col4;

    /**
     * Option buttons in 18 groups of four, numbered 0 to 3 within each group.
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
            choice12Button0, choice12Button1, choice12Button2, choice12Button3,
            choice13Button0, choice13Button1, choice13Button2, choice13Button3,
            choice14Button0, choice14Button1, choice14Button2, choice14Button3,
            choice15Button0, choice15Button1, choice15Button2, choice15Button3,
            choice16Button0, choice16Button1, choice16Button2, choice16Button3,
            choice17Button0, choice17Button1, choice17Button2, choice17Button3,
            choice18Button0, choice18Button1, choice18Button2, choice18Button3;


    /**
     * Per-day text labels; days do not all have four labels, and progressLabel and bestTimeText
     * sit among them.
     */
    private TextView day1Label1, day1Label2, day1Label3, day1Label4,
            day2Label1, day2Label2, day2Label3, day2Label4,
            day3Label1, day3Label2, day3Label3, day3Label4,
            day4Label1, day4Label2, day4Label3, day4Label4,
            day5Label1, day5Label2, day5Label3,
            progressLabel, day6Label1,
            day6Label2, day6Label3, day6Label4,
            day7Label1, day7Label2, day7Label3, day7Label4,
            day8Label1, day8Label2, day8Label3, day8Label4,
            day9Label1, day9Label2, day9Label3, day9Label4,
            day10Label1, day10Label2, day10Label3,
            day10Label4, day11Label1, day11Label2,
            day11Label3, day12Label1, day12Label2,
            day12Label3, day12Label4, day13Label1,
            day13Label2, day13Label3, day13Label4,
            day14Label1, day14Label2, day14Label3, day14Label4,
            day15Label1, day15Label2, day15Label3, day15Label4,
            day16Label1, day16Label2, day16Label3, day16Label4,
            day17Label1, day17Label2, day17Label3, day17Label4,
            day18Label1, day18Label2, day18Label3, day18Label4, bestTimeText;

    /**
     * Cancelled in openDetails when it has been created, so a running countdown does not keep
     * ticking after navigation.
     */
    CountDownTimer countDownTimer;
    long remainingMillis;
    /**
     * Points at the countdown view inside the most recently inflated popup, since showPopup
     * reassigns it on every call.
     */
    TextView countdownText2;
    private ArrayList<ExerciseItem2> dayList = new ArrayList<>();
    String gifName = "";

    String milestoneNo = "";
    String exerciseNo = "";
    String exerciseName = "";
    String exerciseLevel = "";
    String exerciseTime = "";
    /**
     * Sent to MilestoneDetails as the "daysExcerciseList" extra, so the receiving screen sees
     * whatever this list holds at the moment of the skip.
     */
    private ArrayList<ExerciseItem2> exerciseItems = new ArrayList<>();
    /**
     * Replaced by each showPopup call; the button listeners dismiss whichever dialog is stored
     * here when they run.
     */
    private AlertDialog popupDialog;

    WorkoutDatabaseHelper activityHelper;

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

    SharedPreferences prefs;
    /**
     * Two minutes in milliseconds: 2 * 60 * 1000 = 120000.
     */
    private static final long DEFAULT_DURATION = 2 * 60 * 1000;
    long savedDuration = DEFAULT_DURATION; // alkuarvo
    private String prefKey = "pref24ex";

    /**
     * Set to true as soon as showPopup starts, and checked by the skip button before dismissing.
     */
    private boolean isDialogShow = false;
    private String genderStatus = "";
    private LinearLayout nativeAdContainer;
    /**
     * Starts at zero, so the first timestamp compared against it counts as long after any earlier
     * click.
     */
    private long mLastClickTime = 0;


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
        this.countdownText2 = view.findViewById(R.id.coundowntimer);
        Button skipbtn = view.findViewById(R.id.skipbtn);
        Button backbtn = view.findViewById(R.id.backbtn);

        //Dialog close
        skipbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared here before navigating; openDetails clears it again, so both paths leave
                // it as "NONE".
                ExerciseData.selectedTag = "NONE";
                // The key is the gender and unit joined with no separator (gender "A" and unit "B"
                // give "AB"), and writing 0 resets the duration stored under that pair.
                prefs.edit().putLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 0L).apply();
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
        logScreenEvent("training_" + ExerciseData.selectedUnit + "_exercise_" + String.valueOf(ExerciseData.selectedPosition + 1));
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


}
