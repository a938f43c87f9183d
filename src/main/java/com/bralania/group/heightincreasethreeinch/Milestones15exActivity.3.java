package com.bralania.group.heightincreasethreeinch;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;

@SuppressWarnings("FieldCanBeLocal")
public class Milestones15exActivity extends BaseActivity {
    /**
     * Holds the value read for the most recently accepted tap. Every handler overwrites it before
     * using it.
     */
    long remainingTime;
    /**
     * This must be assigned before any level button can be tapped, because every handler reads
     * from it without a null check.
     */
    SharedPreferences prefs;

    /**
     * The minimum gap between two accepted taps, in the milliseconds of
     * SystemClock.elapsedRealtime. It applies across all level buttons, not per button.
     */
    private static final long CLICK_DELAY = 1000;
    /**
     * One check image per level, 6 to 10. Its visibility is the only test used below to decide
     * whether a level is complete.
     */
    private ImageView check6Image ,check7Image, check8Image, check9Image, check10Image;
    /**
     * Four buttons per level. Within a level all four run the same handler body, so which one is
     * tapped makes no difference.
     */
    private RelativeLayout level6Button1,level6Button2,level6Button3,level6Button4,
            level7Button1,level7Button2,level7Button3,level7Button4,
            level8Button1,level8Button2,level8Button3,level8Button4,
            level9Button1,level9Button2,level9Button3,level9Button4,
            level10Button1,level10Button2,level10Button3,level10Button4;

    private TextView titleText, timerText, pauseTimerText, descText, stepText, countText, countText2, hintText, statusText;

    /**
     * Shared by every handler, so an accepted tap on any level button blocks taps on all twenty
     * buttons for CLICK_DELAY. Starting at 0 lets the first tap through unless the device booted
     * less than CLICK_DELAY ago, since elapsedRealtime counts from boot.
     */
    private long lastClickTime = 0;

    /**
     * Wires the twenty level buttons. Each handler debounces, selects its level, refreshes the
     * exercise list, and then either opens the details, starts a countdown or reports the level as
     * incomplete. All button and check-image fields must be bound before this runs.
     */
    private void setLevelListeners(){

        level6Button1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // elapsedRealtime is monotonic, so changing the wall clock can neither unblock nor
                // freeze taps. A rejected tap returns before lastClickTime is updated, so the
                // window is measured from the last accepted tap, not the last attempt.
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {

                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // The unit must be set before the preference key below is built, because the key
                // is read from ExerciseData.selectedUnit.
                ExerciseData.selectedUnit = "6";
                // The position always goes back to 0, whichever of the level's four buttons was
                // tapped.
                ExerciseData.selectedPosition = 0;
                // This runs before the completion check. The shared selection and exercise list
                // therefore change even when the incomplete popup is shown below.
                populateExercises();

                // The key is the selected gender followed by the unit, so level 6 reads
                // selectedGender + "6". A level with no stored value yields 120000L. That is
                // non-zero, so a first visit always takes the countdown branch and never opens the
                // details directly.
                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                // Only VISIBLE counts as completed. INVISIBLE and GONE both lead to the incomplete
                // popup.
                if (check6Image.getVisibility() == View.VISIBLE) {

                    // Only an exact 0 opens the details. Any other stored value, negative
                    // included, is handed to the countdown.
                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        // The stored value is passed on unchanged; nothing in this handler lowers
                        // it or writes it back to prefs.
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    // Reached whenever the level's check image is not visible, regardless of the
                    // stored time.
                    showIncompletePopup();
                }

            }
        });
        level6Button2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "6";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check6Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level6Button3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "6";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check6Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level6Button4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "6";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check6Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });

        // Level 7 buttons follow the same flow as level 6, using unit "7" for the key and
        // check7Image as the completion test.
        level7Button1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "7";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check7Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level7Button2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "7";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check7Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level7Button3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "7";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check7Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level7Button4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "7";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check7Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });

        // Level 8 buttons follow the same flow, using unit "8" for the key and check8Image as the
        // completion test.
        level8Button1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "8";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check8Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level8Button2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "8";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check8Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level8Button3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "8";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check8Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level8Button4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "8";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check8Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });

        // Level 9 buttons follow the same flow, using unit "9" for the key and check9Image as the
        // completion test.
        level9Button1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "9";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check9Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level9Button2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "9";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check9Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level9Button3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "9";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check9Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level9Button4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "9";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check9Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });

        // Level 10 buttons follow the same flow, using unit "10" for the key and check10Image as
        // the completion test.
        level10Button1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // This unit is two characters long, so the preference key is the selected gender
                // followed by "10".
                ExerciseData.selectedUnit = "10";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check10Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level10Button2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "10";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check10Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level10Button3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "10";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check10Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
        level10Button4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "10";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000L);

                if (check10Image.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    showIncompletePopup();
                }

            }
        });
    }
}
