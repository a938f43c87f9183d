/*
 * Shows a grid of fifteen units with four cells each, marks each unit's cells by how many
 * completed rows the database holds for it, and sends taps on the cells to a workout details
 * screen. updateMilestoneProgress reads one count per unit and turns on the complete badges, and
 * each badge is also the marker that unlocks the next unit. A tap sets ExerciseData.selectedUnit
 * and rebuilds exerciseList through populateExercises. It then opens MilestoneDetails, starts a
 * countdown popup or shows a locked popup. The remaining countdown is kept in SharedPreferences
 * per challenge and unit. findViews must run before the progress update or any listener setup,
 * because neither checks views for null.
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

import com.bumptech.glide.Glide;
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
 * Keeps all screen state in instance fields. The ExerciseData statics carry the selected
 * challenge, unit, position and tag, and the code below reads and writes them. selectedChallenge
 * is only read in this class and is never assigned here. Every preference key and every database
 * query below starts with it, so it must hold the intended challenge before any of these methods
 * run.
 */
@SuppressWarnings("FieldCanBeLocal")
public class Milestones15exActivity extends BaseActivity {

    /**
     * The SharedPreferences file name. onCreate opens it once and stores the result in prefs. The
     * constructor assigns it, so the name is fixed before onCreate reads it. All remaining-time
     * keys written by pauseTimer, the skip button and onFinish go into this one file.
     */
    private String preferencesName;
    private boolean isChecked;
    /**
     * Set by initGenderLayout from the personal data table. populateExercises compares it with
     * "Female", ignoring case. Any other value selects the male image arrays there, and that
     * includes the "" the constructor assigns.
     */
    private String gender;

    private ImageView milestoneImage1, milestoneImage2, milestoneImage3, milestoneImage4, milestoneImage5,
            milestoneImage6, milestoneImage7, milestoneImage8, milestoneImage9, milestoneImage10,
            milestoneImage11, milestoneImage12, milestoneImage13, milestoneImage14, milestoneImage15,
            milestoneImage16, milestoneImage17, milestoneImage18, milestoneImage19, milestoneImage20,
            milestoneImage21, milestoneImage22, milestoneImage23, milestoneImage24, milestoneImage25,
            milestoneImage26, milestoneImage27, milestoneImage28, milestoneImage29, milestoneImage30,
            milestoneImage31, milestoneImage32, milestoneImage33, milestoneImage34, milestoneImage35,
            milestoneImage36, milestoneImage37, milestoneImage38, milestoneImage39, milestoneImage40,
            milestoneImage41, milestoneImage42, milestoneImage43, milestoneImage44, milestoneImage45,
            milestoneImage46, milestoneImage47, milestoneImage48, milestoneImage49, milestoneImage50,
            milestoneImage51, milestoneImage52, milestoneImage53, milestoneImage54, milestoneImage55,
            milestoneImage56, milestoneImage57, milestoneImage58, milestoneImage59, milestoneImage60,
            milestoneImage61, milestoneImage62, milestoneImage63, milestoneImage64, milestoneImage65,
            milestoneImage66, milestoneImage67, milestoneImage68, milestoneImage69, milestoneImage70,
            milestoneImage71, milestoneImage72, milestoneImage73, milestoneImage74, milestoneImage75,
            milestoneImage76, milestoneImage77, milestoneImage78, milestoneImage79, milestoneImage80,
            milestoneImage81, milestoneImage82, milestoneImage83, milestoneImage84, milestoneImage85,
            milestoneImage86, milestoneImage87, milestoneImage88, milestoneImage89, milestoneImage90,
            milestoneImage91, milestoneImage92, milestoneImage93, milestoneImage94, milestoneImage95,
            milestoneImage96, milestoneImage97, milestoneImage98, milestoneImage99, milestoneImage100,
            milestoneImage101, milestoneImage102, milestoneImage103, milestoneImage104, milestoneImage105,
            milestoneImage106, milestoneImage107, milestoneImage108, milestoneImage109, milestoneImage110,
            milestoneImage111, milestoneImage112, milestoneImage113, milestoneImage114, milestoneImage115,
            milestoneImage116, milestoneImage117, milestoneImage118, milestoneImage119, milestoneImage120,
            milestoneImage121, milestoneImage122, milestoneImage123, milestoneImage124, milestoneImage125,
            milestoneImage126, milestoneImage127, milestoneImage128, milestoneImage129, milestoneImage130,
            milestoneImage131, milestoneImage132, milestoneImage133, milestoneImage134, milestoneImage135,
            milestoneImage136, milestoneImage137, milestoneImage138, milestoneImage139, milestoneImage140,
            milestoneImage141, milestoneImage142, milestoneImage143, milestoneImage144, milestoneImage145,
            milestoneImage146, milestoneImage147, milestoneImage148, milestoneImage149;

    /**
     * Tap targets for units 11 to 15, four per unit. The suffixes a to d match the layout ids
     * layout_N_1 to layout_N_4. findViews fills them and setupLevelClickListeners attaches one
     * handler to each, so both must run in that order.
     */
    private RelativeLayout levelCell1a, levelCell1b, levelCell1c, levelCell1d,
            levelCell2a, levelCell2b, levelCell2c, levelCell2d,
            levelCell3a, levelCell3b, levelCell3c, levelCell3d,
            levelCell4a, levelCell4b, levelCell4c, levelCell4d,
            levelCell5a, levelCell5b, levelCell5c, levelCell5d,
            levelCell6a, levelCell6b, levelCell6c, levelCell6d,
            levelCell7a, levelCell7b, levelCell7c, levelCell7d,
            levelCell8a, levelCell8b, levelCell8c, levelCell8d,
            levelCell9a, levelCell9b, levelCell9c, levelCell9d,
            levelCell10a, levelCell10b, levelCell10c, levelCell10d,
            levelCell11a, levelCell11b, levelCell11c, levelCell11d,
            levelCell12a, levelCell12b, levelCell12c, levelCell12d,
            levelCell13a, levelCell13b, levelCell13c, levelCell13d,
            levelCell14a, levelCell14b, levelCell14c, levelCell14d,
            levelCell15a, levelCell15b, levelCell15c, levelCell15d;

    /**
     * Scratch values that populateExercises overwrites for each database row it reads. After it
     * returns they hold the last row read, whether or not that row was kept.
     */
    String exerciseNo, milestoneNo, exerciseLevel, exerciseTime, exerciseName, gifName;
    /**
     * The ordered workout for the unit tapped last: warmup, rounds 1 to 3, action, stretching and
     * relax. populateExercises clears and rebuilds it on every tap, and openMilestoneDetails
     * passes it to MilestoneDetails as an intent extra.
     */
    private ArrayList<ExerciseItem2> exerciseList = new ArrayList<>();
    private ArrayList<ExerciseItem2> secondExerciseList = new ArrayList<>();

    Cursor levelCursor1, levelCursor2, levelCursor3, levelCursor4, levelCursor5, levelCursor6,
            levelCursor7, levelCursor8, levelCursor9, levelCursor10, levelCursor11, levelCursor12,
            levelCursor13, levelCursor14, levelCursor15, levelCursor16;

    SharedPreferences sharedPreferences;

    /**
     * completedCount1 to completedCount15 hold the row counts that updateMilestoneProgress reads
     * per unit. A count of exactly 24 marks that unit complete, and 1 to 23 marks it started. Each
     * call overwrites them, so they describe only the latest refresh.
     */
    int completedCount = 0;
    int completedCount1 = 0;
    int completedCount2 = 0;
    int completedCount3 = 0;
    int completedCount4 = 0;
    int completedCount5 = 0;
    int completedCount6 = 0;
    int completedCount7 = 0;
    int completedCount8 = 0;
    int completedCount9 = 0;
    int completedCount10 = 0;
    int completedCount11 = 0;
    int completedCount12 = 0;
    int completedCount13 = 0;
    int completedCount14 = 0;
    int completedCount15 = 0;

    long totalTime;

    /**
     * The countdown in use. startCountdown replaces it with a new timer each time, and pauseTimer
     * and openMilestoneDetails cancel it. It stays null until the first countdown starts, so both
     * of those methods check it for null first.
     */
    CountDownTimer countDownTimer;

    /**
     * Sets field defaults before onCreate runs. preferencesName must be assigned here because
     * onCreate opens the preferences with it. lastClickTime starts at 0, so the first tap passes
     * the one-second filter: elapsedRealtime counts from boot and is well above 1000 ms by the
     * time this screen can be tapped.
     */
    public Milestones15exActivity() {
        exerciseNo = "";
        milestoneNo = "";
        exerciseLevel = "";
        exerciseTime = "";
        exerciseName = "";
        gifName = "";
        totalTime = 0L;
        // The same file holds a long for every challenge and unit pair that has been timed. Keys
        // differ only by the unit appended to selectedChallenge.
        preferencesName = "pref20ex";
        isChecked = false;
        gender = "";
        // Shares its starting value with the field initializer further down. Any later tap
        // compares against the time of the last handled tap.
        lastClickTime = 0L;
    }

    // Shows the native ad in the given layout and requests the next one.
    private void loadNativeAd(LinearLayout adContainer) {
        MainApplication app = (MainApplication) getApplication();
        // Showing an ad needs both the application object and a container. The request for the
        // next ad below needs only the application, so it still runs when the container is
        // missing.
        if (app != null && adContainer != null) {
            // Clears whatever an earlier call left in the container before showNativeAd fills it
            // again. onResume calls this method on every return to the screen.
            adContainer.removeAllViews();
            app.showNativeAd(adContainer, this);
        }
        if (app != null) {
            // Asks for the next native ad after the current one is shown, and logs one request
            // event for each call. Because onResume is the caller, each return to the screen sends
            // one request and one log entry.
            app.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }
    }



    /**
     * Markers that gate units 2 to 5. findViews points each one at the same view as completeBadge1
     * to completeBadge4. So unit N opens only when badge N-1 is visible, which happens once
     * milestone N-1, or any later milestone, reaches 24 completed rows.
     */
    private ImageView check2Image;
    private ImageView check3Image;
    private ImageView check4Image;
    private ImageView check5Image;

    // Level 1
    private RelativeLayout level1Item0;
    /**
     * level1Item0 to level1Item3 are the four tap targets of unit 1, layout_1_1 to layout_1_4.
     * Their handlers differ from those of every other unit because they skip the lock and timer
     * checks.
     */
    private RelativeLayout level1Item1;
    private RelativeLayout level1Item2;
    private RelativeLayout level1Item3;

    // Level 2
    private RelativeLayout level2Item0;
    private RelativeLayout level2Item1;
    private RelativeLayout level2Item2;
    private RelativeLayout level2Item3;

    // Level 3
    private RelativeLayout level3Item0;
    private RelativeLayout level3Item1;
    private RelativeLayout level3Item2;
    private RelativeLayout level3Item3;

    // Level 4
    private RelativeLayout level4Item0;
    private RelativeLayout level4Item1;
    private RelativeLayout level4Item2;
    private RelativeLayout level4Item3;

    // Level 5
    private RelativeLayout level5Item0;
    private RelativeLayout level5Item1;
    private RelativeLayout level5Item2;
    private RelativeLayout level5Item3;

    // Each item ignores clicks within one second of the previous one.
    // Levels 2-5 open only once the previous level's marker is visible.
    private void initClickListeners() {
        // Unit 1 has no marker and no timer. Any of its four cells builds the list and opens the
        // details at once, whatever the badges or saved times show.
        level1Item0.setOnClickListener(v -> {
            // lastClickTime is shared by all sixty cell handlers, so a handled tap on any cell
            // blocks every cell for one second. Example: a tap at 5000 ms is handled and stored. A
            // tap at 5600 gives 600 < 1000 and returns. A tap at 6100 gives 1100, so it is handled
            // and 6100 becomes the new reference.
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            // Stored only after the check has passed, so ignored taps do not push the one-second
            // window further out.
            lastClickTime = SystemClock.elapsedRealtime();
            // selectedUnit must be set before populateExercises, which filters database rows by it
            // and stamps it on every generated item. Position 0 is used for all four cells, so
            // which cell was tapped makes no difference to the list or the logged event.
            ExerciseData.selectedUnit     = "1";
            ExerciseData.selectedPosition = 0;
            // Rebuilds exerciseList from scratch for unit 1. openMilestoneDetails sends that list,
            // so the list must be built before the details open.
            populateExercises();
            openMilestoneDetails();
        });
        // Same path as the first unit 1 cell. The cell index is not recorded anywhere, so all four
        // cells open the same unit 1 workout.
        level1Item1.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit     = "1";
            ExerciseData.selectedPosition = 0;
            populateExercises();
            openMilestoneDetails();
        });
        // Third unit 1 cell. It has the same debounce, the same unit "1" and position 0, and it
        // opens the details directly.
        level1Item2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit     = "1";
            ExerciseData.selectedPosition = 0;
            populateExercises();
            openMilestoneDetails();
        });
        // Fourth unit 1 cell, identical to the other three. Changing unit 1's behaviour means
        // editing all four of them.
        level1Item3.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit     = "1";
            ExerciseData.selectedPosition = 0;
            populateExercises();
            openMilestoneDetails();
        });

        // Levels 2 to 5 repeat this handler. Only the unit string and the marker view change:
        // check2Image for level 2, check3Image for 3, check4Image for 4 and check5Image for 5.
        level2Item0.setOnClickListener(v -> {
            // Applies the same shared one-second filter as unit 1, so a tap made within a second
            // of any handled tap is dropped before the unit changes.
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Setting the unit first also fixes the preference key read below, because that key
            // ends with this value.
            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 0;

            // The list is built before the lock check, so it is rebuilt even when the locked popup
            // follows and the details never open.
            populateExercises();
            // The key is the challenge string with the unit digit appended, so each challenge keeps its
            // own value per level. A missing key reads as 120000, so a level that was never stored
            // starts a countdown rather than opening. Only a stored 0 opens the details directly.
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            // check2Image is the view of completeBadge1. It becomes visible when milestone 1 or
            // any later milestone reaches 24 rows. Example: counts of 0 for milestone 1 and 24 for
            // milestone 3 still show badge 1, so unit 2 passes this check.
            if (check2Image.getVisibility() == View.VISIBLE) {
                // Only exactly 0 counts as no time left. Any other stored value, including the
                // two-minute default, runs the countdown from that value instead.
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    // CountDownTimer delivers ticks through the main thread's message queue, so
                    // the first tick cannot run before this handler returns. By then
                    // showTimerPopup on the next line has set countdownText, and onTick writes
                    // into it.
                    startCountdown(remainingTime);
                    // Shows the popup that receives the ticks. Its skip button clears the saved
                    // time and opens the details. Its back button saves the time that is left and
                    // closes this screen.
                    showTimerPopup();
                }
            } else {
                // Shown when the previous unit's badge is hidden. No timer starts and nothing is
                // written to the preferences, so the saved time for this unit is unchanged.
                showIncompletePopup();

            }
        });
        // Second cell of unit 2, same flow as the first. All four unit 2 cells read and write the
        // single key selectedChallenge + "2". A countdown paused from one cell therefore resumes
        // from any of them.
        level2Item1.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            // Reads the time left after an earlier back press on any unit 2 cell. The value is in
            // milliseconds, so 45000 means 45 seconds remain.
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            // The marker is checked after the time is read, so a locked unit still performs the
            // preference read. The value is used only when the marker is visible.
            if (check2Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        // Third cell of unit 2. It gates on the same check2Image view and shares the unit 2 saved
        // time.
        level2Item2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            // Same gate as the other unit 2 cells: badge 1 visible plus a stored 0 opens the
            // details, and badge 1 visible with any other value starts the timer.
            if (check2Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }
        });
        // Fourth cell of unit 2, identical to the other three. A skip from any of them writes 0
        // under selectedChallenge + "2", which opens all four directly afterwards.
        level2Item3.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            // Uses the same marker as the three cells above. Changing the gate for unit 2 means
            // editing all four handlers.
            if (check2Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });

        // Unit 3 follows the unit 2 flow, with selectedUnit "3" and the key selectedChallenge +
        // "3".
        level3Item0.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // The unit value is also what populateExercises compares with the milestone_no column,
            // so rows stored with "3" form this list.
            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            // A countdown that the back button paused on a unit 3 cell resumes here from the saved
            // millisecond value, not from two minutes.
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            // Level 3 checks check3Image, not the level 2 marker.
            if (check3Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        // Second unit 3 cell. It uses the same gate and the same saved time as the first.
        level3Item1.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            // check3Image is the view of completeBadge2. It is shown when milestone 2 or a later
            // one reaches 24 rows.
            if (check3Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        // Third unit 3 cell, identical to the other three.
        level3Item2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            if (check3Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        // Fourth unit 3 cell, identical to the other three. All four share the key
        // selectedChallenge + "3".
        level3Item3.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            if (check3Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });

        // Unit 4 follows the same flow with selectedUnit "4" and the key selectedChallenge + "4".
        level4Item0.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Set before the list is built so that the warmup, action, stretching and relax items
            // carry milestone number "4".
            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            // A first visit to unit 4 in a challenge starts from the default. A paused visit
            // resumes from the saved time, and a skipped or finished one opens directly.
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            // Level 4 checks check4Image.
            if (check4Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        // Second unit 4 cell. It gates on check4Image, the view of completeBadge3.
        level4Item1.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            if (check4Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        // Third unit 4 cell, with the same debounce, gate and shared saved time.
        level4Item2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            if (check4Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        // Fourth unit 4 cell, identical to the other three.
        level4Item3.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            if (check4Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });

        // Unit 5 follows the same flow with selectedUnit "5" and the key selectedChallenge + "5".
        level5Item0.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Every cell sets position 0, so the event logged on opening is training_5_exercise_1
            // for all four unit 5 cells.
            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            // Example: a back press at 1:15 left stores 75000 or a little below it under this key.
            // The next tap reads that value and the popup starts near 01:15.
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            // Level 5 checks check5Image.
            if (check5Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        // Second unit 5 cell. check5Image is the view of completeBadge4, shown once milestone 4 or
        // a later one reaches 24 rows.
        level5Item1.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            if (check5Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        // Third unit 5 cell, identical to the other three.
        level5Item2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            if (check5Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        // Fourth unit 5 cell, identical to the other three.
        level5Item3.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);
            // Same check5Image gate as the other unit 5 cells. The whole block depends on
            // findViews having set that field.
            if (check5Image.getVisibility() == View.VISIBLE) {
                if (remainingTime == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(remainingTime);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });

    }


    /**
     * The value read from the preferences by the last handled gated tap. It is passed to
     * startCountdown and never written back. The ticking value goes to remainingMillis instead.
     */
    long remainingTime;
    /**
     * Opened in onCreate from preferencesName. Tap handlers read long values and the timer code
     * writes them, always under the key selectedChallenge + selectedUnit.
     */
    SharedPreferences prefs;

    /**
     * Minimum gap in milliseconds between handled taps. It is compared against
     * SystemClock.elapsedRealtime, which counts from boot, keeps counting in sleep, and does not
     * move when the wall clock is changed.
     */
    private static final long CLICK_DELAY = 1000;
    /**
     * Markers gating units 6 to 10. findViews makes them the same views as completeBadge5 to
     * completeBadge9, so unit N opens once milestone N-1 or a later one reaches 24 rows.
     */
    private ImageView check6Image ,check7Image, check8Image, check9Image, check10Image;
    /**
     * Tap targets of units 6 to 10, layout_N_1 to layout_N_4. Each handler sets its unit and
     * otherwise follows the unit 2 to 5 flow.
     */
    private RelativeLayout level6Button1,level6Button2,level6Button3,level6Button4,
            level7Button1,level7Button2,level7Button3,level7Button4,
            level8Button1,level8Button2,level8Button3,level8Button4,
            level9Button1,level9Button2,level9Button3,level9Button4,
            level10Button1,level10Button2,level10Button3,level10Button4;

    private TextView titleText, timerText, pauseTimerText, descText, stepText, countText, countText2, hintText, statusText;

    /**
     * Time of the last handled tap, shared by every handler from all three listener setups. It is
     * not reset when the screen resumes.
     */
    private long lastClickTime = 0;

    /**
     * Wires units 6 to 10 with anonymous listener classes. The behaviour matches the unit 2 to 5
     * lambdas: debounce, select the unit, build the list, then gate on the previous unit's badge
     * and the saved time.
     */
    private void setLevelListeners(){

        // First unit 6 cell. It blocks for one second like every other cell and shares the unit 6
        // key with the three cells after it.
        level6Button1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Compares with the same shared timestamp as the lambda handlers, so a handled tap
                // on a unit 1 cell also blocks unit 6 for a second.
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {

                    return;
                }
                // Records the handled tap before any other work, so a second tap during the list
                // build or dialog creation is still filtered.
                lastClickTime = SystemClock.elapsedRealtime();

                // Must precede populateExercises and the preference read, since both use the unit
                // value.
                ExerciseData.selectedUnit = "6";
                ExerciseData.selectedPosition = 0;
                // Builds the unit 6 list from the rows whose milestone_no is "6", together with
                // the generated warmup, action, stretching and relax items.
                populateExercises();

                // The key is the selected challenge followed by the unit, so level 6 reads
                // selectedChallenge + "6". A level with no stored value yields 120000L. That is
                // non-zero, so a first visit always takes the countdown branch and never opens the
                // details directly.
                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

                // check6Image is the view of completeBadge5. Example: only milestone 9 has 24
                // rows, so badges 1 to 9 show and units 2 to 10 all pass their gates.
                if (check6Image.getVisibility() == View.VISIBLE) {

                    // Exact zero opens the details. That value is written only by the skip button
                    // or a finished countdown.
                    if (remainingTime == 0){
                        openMilestoneDetails();

                    }else{
                        // Starts from the stored milliseconds. The timer interval is one second,
                        // so the displayed time steps once per second.
                        startCountdown(remainingTime);
                        showTimerPopup();
                    }

                } else {
                    // No time is read back or stored on this branch. The locked popup only shows
                    // and then closes.
                    showIncompletePopup();
                }

            }
        });
        // Second unit 6 cell, identical to the first apart from the view it is attached to.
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

                // Same key as the other unit 6 cells, selectedChallenge + "6", so all four resume
                // one shared countdown.
                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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
        // Third unit 6 cell, identical to the other three.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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
        // Fourth unit 6 cell, identical to the other three.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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

        // First unit 7 cell. It uses the key selectedChallenge + "7" and gates on check7Image, the
        // view of completeBadge6.
        level7Button1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Unit 7 rows in the gif table must have milestone_no "7" to appear in this list.
                ExerciseData.selectedUnit = "7";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

                // Visible once milestone 6 or any later milestone has exactly 24 completed rows.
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
        // Second unit 7 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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
        // Third unit 7 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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
        // Fourth unit 7 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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

        // First unit 8 cell. It uses the key selectedChallenge + "8" and gates on check8Image, the
        // view of completeBadge7.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

                // Example: milestone 7 at 23 rows and milestone 8 at 0 leaves badge 7 hidden, so
                // the locked popup shows and nothing is saved.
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
        // Second unit 8 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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
        // Third unit 8 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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
        // Fourth unit 8 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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

        // First unit 9 cell. It uses the key selectedChallenge + "9" and gates on check9Image, the
        // view of completeBadge8.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

                // Visible once milestone 8 or a later milestone reaches 24 rows. A count of 25 or
                // more does not count as complete.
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
        // Second unit 9 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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
        // Third unit 9 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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
        // Fourth unit 9 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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

        // First unit 10 cell. It gates on check10Image, the view of completeBadge9, so finishing
        // milestone 9 or any later one opens it.
        level10Button1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // This unit is two characters long, so the preference key is the selected challenge
                // followed by "10".
                ExerciseData.selectedUnit = "10";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

                // Same two-step gate: the badge must be visible, then a stored 0 opens directly
                // and anything else starts the countdown.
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
        // Second unit 10 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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
        // Third unit 10 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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
        // Fourth unit 10 cell, identical to the first.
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

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge+ExerciseData.selectedUnit, 120000L);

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


    /**
     * Markers gating units 12 to 15. findViews makes them the same views as completeBadge11 to
     * completeBadge14.
     */
    private ImageView statusIcon12, statusIcon13, statusIcon14, statusIcon15;
    /**
     * Marker gating unit 11, the same view as completeBadge10.
     */
    private ImageView statusIcon11;

    // Each cell selects its unit; a visible status icon lets it open, otherwise a popup is shown
    private void setupLevelClickListeners() {

        // First unit 11 cell. Units 11 to 15 use the same debounce, list build, badge gate and
        // saved time as units 2 to 10.
        levelCell11a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared one-second filter again. A tap within a second of a handled tap on
                // any unit is ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // A two-character unit, so populateExercises keeps only rows whose milestone_no is
                // "11".
                ExerciseData.selectedUnit = "11";


                // Position 0 for every cell, so the logged event is training_11_exercise_1
                // whichever unit 11 cell is tapped.
                ExerciseData.selectedPosition = 0;
                populateExercises();

                // The key is selectedChallenge followed by the unit, here "11", so each challenge keeps
                // its own value per unit. With nothing stored, the default of 120000 applies, so a
                // unit never opens directly until 0 has been stored under its key.
                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                // statusIcon11 is the view of completeBadge10. It is shown once milestone 10 or a
                // later milestone reaches 24 rows.
                if (statusIcon11.getVisibility() == View.VISIBLE) {

                    // Only a stored 0 skips the countdown.
                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        // The countdown starts before the popup is built. Its first tick arrives
                        // after this handler returns, once countdownText has been set.
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    // The unit stays locked. The list has still been rebuilt for unit 11.
                    showIncompletePopup();
                }
            }
        });


        // Second unit 11 cell, identical to the first. All four share the key selectedChallenge +
        // "11".
        levelCell11b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "11";


                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon11.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });


        // Third unit 11 cell, identical to the first.
        levelCell11c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "11";

                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon11.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });


        // Fourth unit 11 cell, identical to the first.
        levelCell11d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "11";

                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon11.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });


        // Unit "12" cells check statusIcon12 and use the key selectedChallenge + "12". Otherwise they
        // match levelCell11a.
        levelCell12a.setOnClickListener(new View.OnClickListener() {
            // First unit 12 cell. statusIcon12 is the view of completeBadge11, shown once
            // milestone 11 or a later one is complete.
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "12";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                // Example: milestone 12 at 24 rows shows badges 1 to 12, so this gate and every
                // earlier gate pass even when milestone 11 has fewer rows.
                if (statusIcon12.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Second unit 12 cell, identical to the first.
        levelCell12b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "12";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon12.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Third unit 12 cell, identical to the first.
        levelCell12c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "12";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon12.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Fourth unit 12 cell, identical to the first.
        levelCell12d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "12";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon12.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Unit "13" cells check statusIcon13 and use the key selectedChallenge + "13". Otherwise they
        // match levelCell11a.
        levelCell13a.setOnClickListener(new View.OnClickListener() {
            // First unit 13 cell. statusIcon13 is the view of completeBadge12.
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                // Visible once milestone 12, 13, 14 or 15 has exactly 24 rows.
                if (statusIcon13.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Second unit 13 cell, identical to the first.
        levelCell13b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon13.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Third unit 13 cell, identical to the first.
        levelCell13c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon13.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Fourth unit 13 cell, identical to the first.
        levelCell13d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon13.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Unit "14" cells check statusIcon14 and use the key selectedChallenge + "14". Otherwise they
        // match levelCell11a.
        levelCell14a.setOnClickListener(new View.OnClickListener() {
            // First unit 14 cell. statusIcon14 is the view of completeBadge13.
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                // Visible once milestone 13, 14 or 15 has exactly 24 rows.
                if (statusIcon14.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Second unit 14 cell, identical to the first.
        levelCell14b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon14.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Third unit 14 cell, identical to the first.
        levelCell14c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon14.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Fourth unit 14 cell, identical to the first.
        levelCell14d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon14.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Unit "15" cells check statusIcon15 and use the key selectedChallenge + "15". Otherwise they
        // match levelCell11a.
        levelCell15a.setOnClickListener(new View.OnClickListener() {
            // First unit 15 cell. statusIcon15 is the view of completeBadge14, shown once
            // milestone 14 or milestone 15 has 24 rows.
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                // The last gated unit. completeBadge15 gates nothing, since no unit 16 exists
                // here.
                if (statusIcon15.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Second unit 15 cell, identical to the first.
        levelCell15b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon15.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Third unit 15 cell, identical to the first.
        levelCell15c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon15.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });

        // Fourth unit 15 cell, identical to the first.
        levelCell15d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 120000);

                if (statusIcon15.getVisibility() == View.VISIBLE) {

                    if (remainingTime == 0) {
                       openMilestoneDetails();
                    } else {
                        startCountdown(remainingTime);

                        showTimerPopup();
                    }
                } else {

                    showIncompletePopup();
                }
            }
        });
    }

    /**
     * Must run after setContentView and before updateMilestoneProgress and the three listener
     * setups. Chained assignments give several fields the same view, so two names can refer to one
     * ImageView, and changing an id here changes both fields.
     */
    private void findViews() {
        // milestoneNLabelM maps to text_N_M. updateMilestoneProgress swaps their backgrounds, four
        // labels per unit.
        milestone1Label1 = (TextView) findViewById(R.id.text_1_1);
        milestone1Label2 = (TextView) findViewById(R.id.text_1_2);
        milestone1Label3 = (TextView) findViewById(R.id.text_1_3);
        milestone1Label4 = (TextView) findViewById(R.id.text_1_4);
        milestone2Label1 = (TextView) findViewById(R.id.text_2_1);
        milestone2Label2 = (TextView) findViewById(R.id.text_2_2);
        milestone2Label3 = (TextView) findViewById(R.id.text_2_3);
        milestone2Label4 = (TextView) findViewById(R.id.text_2_4);
        milestone3Label1 = (TextView) findViewById(R.id.text_3_1);
        milestone3Label2 = (TextView) findViewById(R.id.text_3_2);
        milestone3Label3 = (TextView) findViewById(R.id.text_3_3);
        milestone3Label4 = (TextView) findViewById(R.id.text_3_4);
        milestone4Label1 = (TextView) findViewById(R.id.text_4_1);
        milestone4Label2 = (TextView) findViewById(R.id.text_4_2);
        milestone4Label3 = (TextView) findViewById(R.id.text_4_3);
        milestone4Label4 = (TextView) findViewById(R.id.text_4_4);
        milestone5Label1 = (TextView) findViewById(R.id.text_5_1);
        milestone5Label2 = (TextView) findViewById(R.id.text_5_2);
        milestone5Label3 = (TextView) findViewById(R.id.text_5_3);
        milestone5Label4 = (TextView) findViewById(R.id.text_5_4);
        milestone6Label1 = (TextView) findViewById(R.id.text_6_1);
        milestone6Label2 = (TextView) findViewById(R.id.text_6_2);
        milestone6Label3 = (TextView) findViewById(R.id.text_6_3);
        milestone6Label4 = (TextView) findViewById(R.id.text_6_4);
        milestone7Label1 = (TextView) findViewById(R.id.text_7_1);
        milestone7Label2 = (TextView) findViewById(R.id.text_7_2);
        milestone7Label3 = (TextView) findViewById(R.id.text_7_3);
        milestone7Label4 = (TextView) findViewById(R.id.text_7_4);
        milestone8Label1 = (TextView) findViewById(R.id.text_8_1);
        milestone8Label2 = (TextView) findViewById(R.id.text_8_2);
        milestone8Label3 = (TextView) findViewById(R.id.text_8_3);
        milestone8Label4 = (TextView) findViewById(R.id.text_8_4);
        milestone9Label1 = (TextView) findViewById(R.id.text_9_1);
        milestone9Label2 = (TextView) findViewById(R.id.text_9_2);
        milestone9Label3 = (TextView) findViewById(R.id.text_9_3);
        milestone9Label4 = (TextView) findViewById(R.id.text_9_4);
        milestone10Label1 = (TextView) findViewById(R.id.text_10_1);
        milestone10Label2 = (TextView) findViewById(R.id.text_10_2);
        milestone10Label3 = (TextView) findViewById(R.id.text_10_3);
        milestone10Label4 = (TextView) findViewById(R.id.text_10_4);
        milestone11Label1 = (TextView) findViewById(R.id.text_11_1);
        milestone11Label2 = (TextView) findViewById(R.id.text_11_2);
        milestone11Label3 = (TextView) findViewById(R.id.text_11_3);
        milestone11Label4 = (TextView) findViewById(R.id.text_11_4);
        milestone12Label1 = (TextView) findViewById(R.id.text_12_1);
        milestone12Label2 = (TextView) findViewById(R.id.text_12_2);
        milestone12Label3 = (TextView) findViewById(R.id.text_12_3);
        milestone12Label4 = (TextView) findViewById(R.id.text_12_4);
        milestone13Label1 = (TextView) findViewById(R.id.text_13_1);
        milestone13Label2 = (TextView) findViewById(R.id.text_13_2);
        milestone13Label3 = (TextView) findViewById(R.id.text_13_3);
        milestone13Label4 = (TextView) findViewById(R.id.text_13_4);
        milestone14Label1 = (TextView) findViewById(R.id.text_14_1);
        milestone14Label2 = (TextView) findViewById(R.id.text_14_2);
        milestone14Label3 = (TextView) findViewById(R.id.text_14_3);
        milestone14Label4 = (TextView) findViewById(R.id.text_14_4);
        milestone15Label1 = (TextView) findViewById(R.id.text_15_1);
        milestone15Label2 = (TextView) findViewById(R.id.text_15_2);
        milestone15Label3 = (TextView) findViewById(R.id.text_15_3);
        milestone15Label4 = (TextView) findViewById(R.id.text_15_4);

        // Each img_N view serves twice: as completeBadgeN, which updateMilestoneProgress shows,
        // and as the gate marker for unit N+1. Example: img_1 is both completeBadge1 and
        // check2Image.
        completeBadge1 = check2Image = (ImageView) findViewById(R.id.img_1);
        completeBadge2 = check3Image = (ImageView) findViewById(R.id.img_2);
        completeBadge3 = check4Image = (ImageView) findViewById(R.id.img_3);
        completeBadge4 = check5Image = (ImageView) findViewById(R.id.img_4);
        completeBadge5 = check6Image = (ImageView)findViewById(R.id.img_5);
        completeBadge6 = check7Image = (ImageView)findViewById(R.id.img_6);
        completeBadge7 = check8Image = (ImageView)findViewById(R.id.img_7);
        completeBadge8 = check9Image = (ImageView)findViewById(R.id.img_8);
        completeBadge9 = check10Image = (ImageView)findViewById(R.id.img_9);
        // From unit 11 on, the gate markers are named statusIcon instead of checkNImage. The
        // offset by one is the same: img_10 gates unit 11.
        completeBadge10 = statusIcon11 = (ImageView)findViewById(R.id.img_10);
        completeBadge11 = statusIcon12 = (ImageView)findViewById(R.id.img_11);
        completeBadge12 = statusIcon13 = (ImageView)findViewById(R.id.img_12);
        completeBadge13 = statusIcon14 = (ImageView)findViewById(R.id.img_13);
        completeBadge14 = statusIcon15 = (ImageView)findViewById(R.id.img_14);
        // img_15 is only a badge. No field pairs it with a gate.
        completeBadge15 = (ImageView)findViewById(R.id.img_15);

        // hiddenBadgeK maps to lock_(K+1), so it is hidden together with completeBadgeK when
        // milestone K or a later milestone completes. No field here refers to a lock_1 id.
        hiddenBadge1 = (ImageView) findViewById(R.id.lock_2);
        hiddenBadge2 = (ImageView) findViewById(R.id.lock_3);
        hiddenBadge3 = (ImageView) findViewById(R.id.lock_4);
        hiddenBadge4 = (ImageView) findViewById(R.id.lock_5);
        hiddenBadge5 = (ImageView)findViewById(R.id.lock_6);
        hiddenBadge6 = (ImageView)findViewById(R.id.lock_7);
        hiddenBadge7 = (ImageView)findViewById(R.id.lock_8);
        hiddenBadge8 = (ImageView)findViewById(R.id.lock_9);
        hiddenBadge9 = (ImageView)findViewById(R.id.lock_10);
        hiddenBadge10 = (ImageView)findViewById(R.id.lock_11);
        hiddenBadge11 = (ImageView)findViewById(R.id.lock_12);
        hiddenBadge12 = (ImageView)findViewById(R.id.lock_13);
        hiddenBadge13 = (ImageView)findViewById(R.id.lock_14);
        hiddenBadge14 = (ImageView)findViewById(R.id.lock_15);

        // The four exercise images of unit 1. Each also has a named alias that loadPoseImages
        // uses, while loadExerciseImages reaches the same views through firstSetImage1 to
        // firstSetImage20.
        firstSetImage1 = rightLegUpWithWallImage = (ImageView) findViewById(R.id.img_1_1);
        firstSetImage2 = leftLegUpWithWallImage = (ImageView) findViewById(R.id.img_1_2);
        firstSetImage3 = dogPosePlankImage = (ImageView)findViewById(R.id.img_1_3);
        firstSetImage4 = lyingToeTouchImage = (ImageView)findViewById(R.id.img_1_4);

        // In unit 2 three aliases end in 2. The aliases without that suffix belong to unit 7, so
        // the two groups differ only by the suffix.
        firstSetImage5 = alternateHandAndLegUpImage2 = (ImageView) findViewById(R.id.img_2_1);
        firstSetImage6 = backwardCamelStretchImage2 = (ImageView) findViewById(R.id.img_2_2);
        firstSetImage7 = alternatingLegsUpImage2 = (ImageView)findViewById(R.id.img_2_3);
        firstSetImage8 = leftArmPlankImage = (ImageView)findViewById(R.id.img_2_4);

        firstSetImage9 = kneeBendRightStretchImage = (ImageView) findViewById(R.id.img_3_1);
        firstSetImage10 = kneeBendLeftStretchImage = (ImageView) findViewById(R.id.img_3_2);
        firstSetImage11 = seatedToeTouchImage = (ImageView)findViewById(R.id.img_3_3);
        firstSetImage12 = wideLegsJumpingImage = (ImageView)findViewById(R.id.img_3_4);

        firstSetImage13 = standingSideStretchImage = (ImageView) findViewById(R.id.img_4_1);
        firstSetImage14 = frontBendImage = (ImageView) findViewById(R.id.img_4_2);
        firstSetImage15 = bumBridgeImage = (ImageView)findViewById(R.id.img_4_3);
        firstSetImage16 = rightArmPlankImage = (ImageView)findViewById(R.id.img_4_4);

        firstSetImage17 = superHeroImage = (ImageView) findViewById(R.id.img_5_1);
        firstSetImage18 = snakePoseImage = (ImageView) findViewById(R.id.img_5_2);
        firstSetImage19 = plankImage = (ImageView)findViewById(R.id.img_5_3);
        firstSetImage20 = standingKneeToElbowImage = (ImageView)findViewById(R.id.img_5_4);

        // Units 6 to 10 repeat the same twenty exercises in the same order, reached through
        // secondSetImage1 to secondSetImage20 and the Thumb aliases.
        secondSetImage1 = rightLegUpWithWallThumbImage = (ImageView) findViewById(R.id.img_6_1);
        secondSetImage2 = leftLegUpWithWallThumbImage = (ImageView) findViewById(R.id.img_6_2);
        secondSetImage3 = dogPosePlankThumbImage = (ImageView)findViewById(R.id.img_6_3);
        secondSetImage4 = lyingToeTouchThumbImage = (ImageView)findViewById(R.id.img_6_4);

        // These unit 7 aliases have no Thumb suffix, unlike the other views in the second group.
        secondSetImage5 = alternateHandAndLegUpImage = (ImageView) findViewById(R.id.img_7_1);
        secondSetImage6 = backwardCamelStretchImage = (ImageView) findViewById(R.id.img_7_2);
        secondSetImage7 = alternatingLegsUpImage = (ImageView)findViewById(R.id.img_7_3);
        secondSetImage8 = leftArmPlankThumbImage = (ImageView)findViewById(R.id.img_7_4);

        secondSetImage9 = kneeBendRightStretchThumbImage = (ImageView) findViewById(R.id.img_8_1);
        secondSetImage10 = kneeBendLeftStretchThumbImage = (ImageView) findViewById(R.id.img_8_2);
        secondSetImage11 = seatedToeTouchThumbImage = (ImageView)findViewById(R.id.img_8_3);
        secondSetImage12 = wideLegsJumpingThumbImage = (ImageView)findViewById(R.id.img_8_4);

        secondSetImage13 = standingSideStretchThumbImage = (ImageView) findViewById(R.id.img_9_1);
        secondSetImage14 = frontBendThumbImage = (ImageView) findViewById(R.id.img_9_2);
        secondSetImage15 = bumBridgeThumbImage = (ImageView)findViewById(R.id.img_9_3);
        secondSetImage16 = rightArmPlankThumbImage = (ImageView)findViewById(R.id.img_9_4);

        secondSetImage17 = superHeroThumbImage = (ImageView) findViewById(R.id.img_10_1);
        secondSetImage18 = snakePoseThumbImage = (ImageView) findViewById(R.id.img_10_2);
        secondSetImage19 = plankThumbImage = (ImageView)findViewById(R.id.img_10_3);
        secondSetImage20 = standingKneeToElbowThumbImage = (ImageView)findViewById(R.id.img_10_4);

        // Units 11 to 15 repeat the twenty exercises a third time, reached through thirdSetImage1
        // to thirdSetImage20 and the Preview aliases.
        thirdSetImage1 = rightLegUpWithWallPreviewImage = (ImageView)findViewById(R.id.img_11_1);
        thirdSetImage2 = leftLegUpWithWallPreviewImage = (ImageView)findViewById(R.id.img_11_2);
        thirdSetImage3 = dogPosePlankPreviewImage = (ImageView)findViewById(R.id.img_11_3);
        thirdSetImage4 = lyingToeTouchPreviewImage = (ImageView)findViewById(R.id.img_11_4);

        thirdSetImage5 = alternateHandAndLegUpPreviewImage = (ImageView) findViewById(R.id.img_12_1);
        thirdSetImage6 = backwardCamelStretchPreviewImage = (ImageView) findViewById(R.id.img_12_2);
        thirdSetImage7 = alternatingLegsUpPreviewImage = (ImageView)findViewById(R.id.img_12_3);
        thirdSetImage8 = leftArmPlankPreviewImage = (ImageView)findViewById(R.id.img_12_4);

        thirdSetImage9 = kneeBendRightStretchPreviewImage = (ImageView)findViewById(R.id.img_13_1);
        thirdSetImage10 = kneeBendLeftStretchPreviewImage = (ImageView)findViewById(R.id.img_13_2);
        thirdSetImage11 = seatedToeTouchPreviewImage = (ImageView)findViewById(R.id.img_13_3);
        thirdSetImage12 = wideLegsJumpingPreviewImage = (ImageView)findViewById(R.id.img_13_4);

        thirdSetImage13 = standingSideStretchPreviewImage = (ImageView)findViewById(R.id.img_14_1);
        thirdSetImage14 = frontBendPreviewImage = (ImageView)findViewById(R.id.img_14_2);
        thirdSetImage15 = bumBridgePreviewImage = (ImageView)findViewById(R.id.img_14_3);
        thirdSetImage16 = rightArmPlankPreviewImage = (ImageView)findViewById(R.id.img_14_4);

        thirdSetImage17 = superHeroPreviewImage = (ImageView)findViewById(R.id.img_15_1);
        thirdSetImage18 = snakePosePreviewImage = (ImageView)findViewById(R.id.img_15_2);
        thirdSetImage19 = plankPreviewImage = (ImageView)findViewById(R.id.img_15_3);
        thirdSetImage20 = standingKneeToElbowPreviewImage = (ImageView)findViewById(R.id.img_15_4);

        //background images
        //milestone1
        milestone1Image1 = (ImageView)findViewById(R.id.bg_1_1);
        milestone1Image2 = (ImageView)findViewById(R.id.bg_1_2);
        milestone1Image3 = (ImageView)findViewById(R.id.bg_1_3);
        milestone1Image4 = (ImageView)findViewById(R.id.bg_1_4);

        //milestone 2
        milestone2Image1 = (ImageView)findViewById(R.id.bg_2_1);
        milestone2Image2 = (ImageView)findViewById(R.id.bg_2_2);
        milestone2Image3 = (ImageView)findViewById(R.id.bg_2_3);
        milestone2Image4 = (ImageView)findViewById(R.id.bg_2_4);

        //milestone 3
        milestone3Image1 = (ImageView)findViewById(R.id.bg_3_1);
        milestone3Image2 = (ImageView)findViewById(R.id.bg_3_2);
        milestone3Image3 = (ImageView)findViewById(R.id.bg_3_3);
        milestone3Image4 = (ImageView)findViewById(R.id.bg_3_4);

        //milestone 4
        milestone4Image1 = (ImageView)findViewById(R.id.bg_4_1);
        milestone4Image2 = (ImageView)findViewById(R.id.bg_4_2);
        milestone4Image3 = (ImageView)findViewById(R.id.bg_4_3);
        milestone4Image4 = (ImageView)findViewById(R.id.bg_4_4);

        //milestone5
        milestone5Image1 = (ImageView)findViewById(R.id.bg_5_1);
        milestone5Image2 = (ImageView)findViewById(R.id.bg_5_2);
        milestone5Image3 = (ImageView)findViewById(R.id.bg_5_3);
        milestone5Image4 = (ImageView)findViewById(R.id.bg_5_4);

        //milestone6
        milestone6Image1 = (ImageView)findViewById(R.id.bg_6_1);
        milestone6Image2 = (ImageView)findViewById(R.id.bg_6_2);
        milestone6Image3 = (ImageView)findViewById(R.id.bg_6_3);
        milestone6Image4 = (ImageView)findViewById(R.id.bg_6_4);

        //milestone7
        milestone7Image1 = (ImageView)findViewById(R.id.bg_7_1);
        milestone7Image2 = (ImageView)findViewById(R.id.bg_7_2);
        milestone7Image3 = (ImageView)findViewById(R.id.bg_7_3);
        milestone7Image4 = (ImageView)findViewById(R.id.bg_7_4);

        //milestone8
        milestone8Image1 = (ImageView)findViewById(R.id.bg_8_1);
        milestone8Image2 = (ImageView)findViewById(R.id.bg_8_2);
        milestone8Image3 = (ImageView)findViewById(R.id.bg_8_3);
        milestone8Image4 = (ImageView)findViewById(R.id.bg_8_4);

        //milestone9
        milestone9Image1 = (ImageView)findViewById(R.id.bg_9_1);
        milestone9Image2 = (ImageView)findViewById(R.id.bg_9_2);
        milestone9Image3 = (ImageView)findViewById(R.id.bg_9_3);
        milestone9Image4 = (ImageView)findViewById(R.id.bg_9_4);

        //milestone10
        milestone10Image1 = (ImageView)findViewById(R.id.bg_10_1);
        milestone10Image2 = (ImageView)findViewById(R.id.bg_10_2);
        milestone10Image3 = (ImageView)findViewById(R.id.bg_10_3);
        milestone10Image4 = (ImageView)findViewById(R.id.bg_10_4);

        //milestone11
        milestone11Image1 = (ImageView)findViewById(R.id.bg_11_1);
        milestone11Image2 = (ImageView)findViewById(R.id.bg_11_2);
        milestone11Image3 = (ImageView)findViewById(R.id.bg_11_3);
        milestone11Image4 = (ImageView)findViewById(R.id.bg_11_4);

        //milestone12
        milestone12Image1 = (ImageView)findViewById(R.id.bg_12_1);
        milestone12Image2 = (ImageView)findViewById(R.id.bg_12_2);
        milestone12Image3 = (ImageView)findViewById(R.id.bg_12_3);
        milestone12Image4 = (ImageView)findViewById(R.id.bg_12_4);

        //milestone13
        milestone13Image1 = (ImageView)findViewById(R.id.bg_13_1);
        milestone13Image2 = (ImageView)findViewById(R.id.bg_13_2);
        milestone13Image3 = (ImageView)findViewById(R.id.bg_13_3);
        milestone13Image4 = (ImageView)findViewById(R.id.bg_13_4);

        //milestone14
        milestone14Image1 = (ImageView)findViewById(R.id.bg_14_1);
        milestone14Image2 = (ImageView)findViewById(R.id.bg_14_2);
        milestone14Image3 = (ImageView)findViewById(R.id.bg_14_3);
        milestone14Image4 = (ImageView)findViewById(R.id.bg_14_4);

        //milestone15
        milestone15Image1 = (ImageView)findViewById(R.id.bg_15_1);
        milestone15Image2 = (ImageView)findViewById(R.id.bg_15_2);
        milestone15Image3 = (ImageView)findViewById(R.id.bg_15_3);
        milestone15Image4 = (ImageView)findViewById(R.id.bg_15_4);

        // Tap targets for units 1 to 5. The listener setups call setOnClickListener on each of
        // them, which would throw if any id were missing from the layout.
        level1Item0 = (RelativeLayout)findViewById(R.id.layout_1_1);
        level1Item1 = (RelativeLayout)findViewById(R.id.layout_1_2);
        level1Item2 = (RelativeLayout)findViewById(R.id.layout_1_3);
        level1Item3 = (RelativeLayout)findViewById(R.id.layout_1_4);

        level2Item0 = (RelativeLayout)findViewById(R.id.layout_2_1);
        level2Item1 = (RelativeLayout)findViewById(R.id.layout_2_2);
        level2Item2 = (RelativeLayout)findViewById(R.id.layout_2_3);
        level2Item3 = (RelativeLayout)findViewById(R.id.layout_2_4);

        level3Item0 = (RelativeLayout)findViewById(R.id.layout_3_1);
        level3Item1 = (RelativeLayout)findViewById(R.id.layout_3_2);
        level3Item2 = (RelativeLayout)findViewById(R.id.layout_3_3);
        level3Item3 = (RelativeLayout)findViewById(R.id.layout_3_4);

        level4Item0 = (RelativeLayout)findViewById(R.id.layout_4_1);
        level4Item1 = (RelativeLayout)findViewById(R.id.layout_4_2);
        level4Item2 = (RelativeLayout)findViewById(R.id.layout_4_3);
        level4Item3 = (RelativeLayout)findViewById(R.id.layout_4_4);

        level5Item0 = (RelativeLayout)findViewById(R.id.layout_5_1);
        level5Item1 = (RelativeLayout)findViewById(R.id.layout_5_2);
        level5Item2 = (RelativeLayout)findViewById(R.id.layout_5_3);
        level5Item3 = (RelativeLayout)findViewById(R.id.layout_5_4);

        // Tap targets for units 6 to 10, used by setLevelListeners.
        level6Button1 = (RelativeLayout)findViewById(R.id.layout_6_1);
        level6Button2 = (RelativeLayout)findViewById(R.id.layout_6_2);
        level6Button3 = (RelativeLayout)findViewById(R.id.layout_6_3);
        level6Button4 = (RelativeLayout)findViewById(R.id.layout_6_4);

        level7Button1 = (RelativeLayout)findViewById(R.id.layout_7_1);
        level7Button2 = (RelativeLayout)findViewById(R.id.layout_7_2);
        level7Button3 = (RelativeLayout)findViewById(R.id.layout_7_3);
        level7Button4 = (RelativeLayout)findViewById(R.id.layout_7_4);

        level8Button1 = (RelativeLayout)findViewById(R.id.layout_8_1);
        level8Button2 = (RelativeLayout)findViewById(R.id.layout_8_2);
        level8Button3 = (RelativeLayout)findViewById(R.id.layout_8_3);
        level8Button4 = (RelativeLayout)findViewById(R.id.layout_8_4);

        level9Button1 = (RelativeLayout)findViewById(R.id.layout_9_1);
        level9Button2 = (RelativeLayout)findViewById(R.id.layout_9_2);
        level9Button3 = (RelativeLayout)findViewById(R.id.layout_9_3);
        level9Button4 = (RelativeLayout)findViewById(R.id.layout_9_4);

        level10Button1 = (RelativeLayout)findViewById(R.id.layout_10_1);
        level10Button2 = (RelativeLayout)findViewById(R.id.layout_10_2);
        level10Button3 = (RelativeLayout)findViewById(R.id.layout_10_3);
        level10Button4 = (RelativeLayout)findViewById(R.id.layout_10_4);

        // Tap targets for units 11 to 15, used by setupLevelClickListeners.
        levelCell11a = (RelativeLayout)findViewById(R.id.layout_11_1);
        levelCell11b = (RelativeLayout)findViewById(R.id.layout_11_2);
        levelCell11c = (RelativeLayout)findViewById(R.id.layout_11_3);
        levelCell11d = (RelativeLayout)findViewById(R.id.layout_11_4);

        levelCell12a = (RelativeLayout)findViewById(R.id.layout_12_1);
        levelCell12b = (RelativeLayout)findViewById(R.id.layout_12_2);
        levelCell12c = (RelativeLayout)findViewById(R.id.layout_12_3);
        levelCell12d = (RelativeLayout)findViewById(R.id.layout_12_4);

        levelCell13a = (RelativeLayout)findViewById(R.id.layout_13_1);
        levelCell13b = (RelativeLayout)findViewById(R.id.layout_13_2);
        levelCell13c = (RelativeLayout)findViewById(R.id.layout_13_3);
        levelCell13d = (RelativeLayout)findViewById(R.id.layout_13_4);

        levelCell14a = (RelativeLayout)findViewById(R.id.layout_14_1);
        levelCell14b = (RelativeLayout)findViewById(R.id.layout_14_2);
        levelCell14c = (RelativeLayout)findViewById(R.id.layout_14_3);
        levelCell14d = (RelativeLayout)findViewById(R.id.layout_14_4);

        levelCell15a = (RelativeLayout)findViewById(R.id.layout_15_1);
        levelCell15b = (RelativeLayout)findViewById(R.id.layout_15_2);
        levelCell15c = (RelativeLayout)findViewById(R.id.layout_15_3);
        levelCell15d = (RelativeLayout)findViewById(R.id.layout_15_4);

    }


    //initialize the gender specific layout
    private void initGenderLayout() {

        // Reads the gender from the personal data table through its own helper instance.
        WorkoutDatabaseHelper personalDataHelper = new WorkoutDatabaseHelper(this);
        // Only the gender column of the returned rows is read.
        Cursor personalCursor = personalDataHelper.getPersonalData();
        // With zero rows nothing is assigned, so gender keeps its previous value, which is "" on
        // the first call.
        if (personalCursor.getCount() > 0) {
            while (personalCursor.moveToNext()) {
                gender=personalCursor.getString(personalCursor.getColumnIndex("gender"));
            }
        }
        // The constant is on the left, so a null or any non-matching gender selects
        // loadExerciseImages here instead of throwing.
        if ("Female".equalsIgnoreCase(gender)) {
            // Both loaders fill the same sixty views through different field names. Only one runs
            // per call, and a later onResume call loads into the same views again.
            loadPoseImages();
        } else {
            // Also taken when no personal data row exists and gender is still "".
            loadExerciseImages();
        }
    }



    /**
     * Text labels of the grid, text_N_M for unit N and cell M. Only their backgrounds change in
     * this class.
     */
    private TextView milestone1Label1;
    private TextView milestone1Label2;
    private TextView milestone1Label3;
    private TextView milestone1Label4;
    private TextView milestone2Label1;
    private TextView milestone2Label2;
    private TextView milestone2Label3;
    private TextView milestone2Label4;
    private TextView milestone3Label1;
    private TextView milestone3Label2;
    private TextView milestone3Label3;
    private TextView milestone3Label4;
    private TextView milestone4Label1;
    private TextView milestone4Label2;
    private TextView milestone4Label3;
    private TextView milestone4Label4;
    private TextView milestone5Label1;
    private TextView milestone5Label2;
    private TextView milestone5Label3;
    private TextView milestone5Label4;
    private TextView milestone6Label1;
    private TextView milestone6Label2;
    private TextView milestone6Label3;
    private TextView milestone6Label4;
    private TextView milestone7Label1;
    private TextView milestone7Label2;
    private TextView milestone7Label3;
    private TextView milestone7Label4;
    private TextView milestone8Label1;
    private TextView milestone8Label2;
    private TextView milestone8Label3;
    private TextView milestone8Label4;
    private TextView milestone9Label1;
    private TextView milestone9Label2;
    private TextView milestone9Label3;
    private TextView milestone9Label4;
    private TextView milestone10Label1;
    private TextView milestone10Label2;
    private TextView milestone10Label3;
    private TextView milestone10Label4;
    private TextView milestone11Label1;
    private TextView milestone11Label2;
    private TextView milestone11Label3;
    private TextView milestone11Label4;
    private TextView milestone12Label1;
    private TextView milestone12Label2;
    private TextView milestone12Label3;
    private TextView milestone12Label4;
    private TextView milestone13Label1;
    private TextView milestone13Label2;
    private TextView milestone13Label3;
    private TextView milestone13Label4;
    private TextView milestone14Label1;
    private TextView milestone14Label2;
    private TextView milestone14Label3;
    private TextView milestone14Label4;
    private TextView milestone15Label1;
    private TextView milestone15Label2;
    private TextView milestone15Label3;
    private TextView milestone15Label4;

    /**
     * Background image views bg_N_M. updateMilestoneProgress sets them to the incomplete or
     * complete drawable.
     */
    private ImageView milestone1Image1;
    private ImageView milestone1Image2;
    private ImageView milestone1Image3;
    private ImageView milestone1Image4;
    private ImageView milestone2Image1;
    private ImageView milestone2Image2;
    private ImageView milestone2Image3;
    private ImageView milestone2Image4;
    private ImageView milestone3Image1;
    private ImageView milestone3Image2;
    private ImageView milestone3Image3;
    private ImageView milestone3Image4;
    private ImageView milestone4Image1;
    private ImageView milestone4Image2;
    private ImageView milestone4Image3;
    private ImageView milestone4Image4;
    private ImageView milestone5Image1;
    private ImageView milestone5Image2;
    private ImageView milestone5Image3;
    private ImageView milestone5Image4;
    private ImageView milestone6Image1;
    private ImageView milestone6Image2;
    private ImageView milestone6Image3;
    private ImageView milestone6Image4;
    private ImageView milestone7Image1;
    private ImageView milestone7Image2;
    private ImageView milestone7Image3;
    private ImageView milestone7Image4;
    private ImageView milestone8Image1;
    private ImageView milestone8Image2;
    private ImageView milestone8Image3;
    private ImageView milestone8Image4;
    private ImageView milestone9Image1;
    private ImageView milestone9Image2;
    private ImageView milestone9Image3;
    private ImageView milestone9Image4;
    private ImageView milestone10Image1;
    private ImageView milestone10Image2;
    private ImageView milestone10Image3;
    private ImageView milestone10Image4;
    private ImageView milestone11Image1;
    private ImageView milestone11Image2;
    private ImageView milestone11Image3;
    private ImageView milestone11Image4;
    private ImageView milestone12Image1;
    private ImageView milestone12Image2;
    private ImageView milestone12Image3;
    private ImageView milestone12Image4;
    private ImageView milestone13Image1;
    private ImageView milestone13Image2;
    private ImageView milestone13Image3;
    private ImageView milestone13Image4;
    private ImageView milestone14Image1;
    private ImageView milestone14Image2;
    private ImageView milestone14Image3;
    private ImageView milestone14Image4;
    private ImageView milestone15Image1;
    private ImageView milestone15Image2;
    private ImageView milestone15Image3;
    private ImageView milestone15Image4;

    /**
     * Lock views for units 2 to 15. This class only ever sets them to GONE and never makes one
     * visible again.
     */
    private ImageView hiddenBadge1;
    private ImageView hiddenBadge2;
    private ImageView hiddenBadge3;
    private ImageView hiddenBadge4;
    private ImageView hiddenBadge5;
    private ImageView hiddenBadge6;
    private ImageView hiddenBadge7;
    private ImageView hiddenBadge8;
    private ImageView hiddenBadge9;
    private ImageView hiddenBadge10;
    private ImageView hiddenBadge11;
    private ImageView hiddenBadge12;
    private ImageView hiddenBadge13;
    private ImageView hiddenBadge14;

    /**
     * Badge views that this class only ever sets to VISIBLE. Nine of them also act as gate markers
     * under the checkNImage names, and four more under the statusIcon names.
     */
    private ImageView completeBadge1;
    private ImageView completeBadge2;
    private ImageView completeBadge3;
    private ImageView completeBadge4;
    private ImageView completeBadge5;
    private ImageView completeBadge6;
    private ImageView completeBadge7;
    private ImageView completeBadge8;
    private ImageView completeBadge9;
    private ImageView completeBadge10;
    private ImageView completeBadge11;
    private ImageView completeBadge12;
    private ImageView completeBadge13;
    private ImageView completeBadge14;
    private ImageView completeBadge15;

    /**
     * Created in onCreate. updateMilestoneProgress and populateExercises both use it and need it
     * to be non-null.
     */
    WorkoutDatabaseHelper databaseHelper;
    /**
     * Each cursor is opened, counted and closed within updateMilestoneProgress, so after it
     * returns they all refer to closed cursors.
     */
    Cursor milestone1Cursor;
    Cursor milestone2Cursor;
    Cursor milestone3Cursor;
    Cursor milestone4Cursor;
    Cursor milestone5Cursor;
    Cursor milestone6Cursor;
    Cursor milestone7Cursor;
    Cursor milestone8Cursor;
    Cursor milestone9Cursor;
    Cursor milestone10Cursor;
    Cursor milestone11Cursor;
    Cursor milestone12Cursor;
    Cursor milestone13Cursor;
    Cursor milestone14Cursor;
    Cursor milestone15Cursor;

// Call this method to update milestones and UI based on completed count
    private void updateMilestoneProgress() {
        // All fifteen counts are read before any view is touched. Each query passes the selected
        // challenge, the milestone number as a string, "complete" and "1". Only the number of rows
        // returned is used, not their contents. Every view field must already refer to a view,
        // because none of them is checked for null below.
        milestone1Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "1", "complete", "1");
        // getCount gives the number of matching rows, and 24 is treated as complete further down.
        completedCount1 = milestone1Cursor.getCount();
        // Closed right after counting, since only the count is kept.
        milestone1Cursor.close();

        milestone2Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "2", "complete", "1");
        completedCount2 = milestone2Cursor.getCount();
        milestone2Cursor.close();

        milestone3Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "3", "complete", "1");
        completedCount3 = milestone3Cursor.getCount();
        milestone3Cursor.close();

        milestone4Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "4", "complete", "1");
        completedCount4 = milestone4Cursor.getCount();
        milestone4Cursor.close();

        milestone5Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "5", "complete", "1");
        completedCount5 = milestone5Cursor.getCount();
        milestone5Cursor.close();

        milestone6Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "6", "complete", "1");
        completedCount6 = milestone6Cursor.getCount();
        milestone6Cursor.close();

        milestone7Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "7", "complete", "1");
        completedCount7 = milestone7Cursor.getCount();
        milestone7Cursor.close();

        milestone8Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "8", "complete", "1");
        completedCount8 = milestone8Cursor.getCount();
        milestone8Cursor.close();

        milestone9Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "9", "complete", "1");
        completedCount9 = milestone9Cursor.getCount();
        milestone9Cursor.close();

        // Two-digit milestone numbers are passed as strings the same way, from "10" to "15".
        milestone10Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "10", "complete", "1");
        completedCount10 = milestone10Cursor.getCount();
        milestone10Cursor.close();

        milestone11Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "11", "complete", "1");
        completedCount11 = milestone11Cursor.getCount();
        milestone11Cursor.close();

        milestone12Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "12", "complete", "1");
        completedCount12 = milestone12Cursor.getCount();
        milestone12Cursor.close();
        milestone13Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "13", "complete", "1");
        completedCount13 = milestone13Cursor.getCount();
        milestone13Cursor.close();

        milestone14Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "14", "complete", "1");
        completedCount14 = milestone14Cursor.getCount();
        milestone14Cursor.close();
        milestone15Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, "15", "complete", "1");
        completedCount15 = milestone15Cursor.getCount();
        milestone15Cursor.close();


        // Counts 1 to 23 mark a unit as started. 0, and anything above 24, leave these views
        // unchanged. Example: 10 completed rows give all four unit 1 cells the incomplete
        // backgrounds.
        if(completedCount1 >0 && completedCount1<24){

            milestone1Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone1Label1.setBackgroundResource(R.drawable.incomplete_text_bg);
            milestone1Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone1Label2.setBackgroundResource(R.drawable.incomplete_text_bg);
            milestone1Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone1Label3.setBackgroundResource(R.drawable.incomplete_text_bg);
            milestone1Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone1Label4.setBackgroundResource(R.drawable.incomplete_text_bg);

        }
        // Same started rule for unit 2: all four backgrounds and labels switch to the incomplete
        // drawables.
        if(completedCount2 >0 && completedCount2 <24){
            milestone2Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone2Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone2Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone2Label2.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone2Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone2Label3.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone2Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone2Label4.setBackgroundResource(R.drawable.incomplete_text_bg);

        }
        if(completedCount3 >0 && completedCount3 <24){
            milestone3Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone3Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone3Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone3Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone3Image3.setImageResource(R.drawable.incomplete_gif_bg);
            milestone3Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone3Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone3Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount4 >0 && completedCount4 <24){
            milestone4Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone4Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone4Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone4Label2.setBackgroundResource(R.drawable.incomplete_text_bg);
            milestone4Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone4Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone4Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone4Label4.setBackgroundResource(R.drawable.incomplete_text_bg);

        }
        // Same started rule for unit 5. The started blocks touch no badges or locks.
        if(completedCount5 >0 && completedCount5 <24){
            milestone5Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone5Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone5Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone5Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone5Image3.setImageResource(R.drawable.incomplete_gif_bg);
            milestone5Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone5Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone5Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount6 >0 && completedCount6 <24){
            milestone6Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone6Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone6Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone6Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone6Image3.setImageResource(R.drawable.incomplete_gif_bg);
            milestone6Label3.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone6Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone6Label4.setBackgroundResource(R.drawable.incomplete_text_bg);


        }
        if(completedCount7 >0 && completedCount7 <24){
            milestone7Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone7Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone7Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone7Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone7Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone7Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone7Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone7Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount8 >0 && completedCount8 <24){
            milestone8Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone8Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone8Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone8Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone8Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone8Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone8Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone8Label4.setBackgroundResource(R.drawable.incomplete_text_bg);


        }
        if(completedCount9 >0 && completedCount9 <24){

            milestone9Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone9Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone9Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone9Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone9Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone9Label3.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone9Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone9Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount10 >0 && completedCount10 <24){

            milestone10Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone10Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone10Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone10Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone10Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone10Label3.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone10Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone10Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount11 >0 && completedCount11 <24){

            milestone11Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone11Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone11Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone11Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone11Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone11Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone11Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone11Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount12 >0 && completedCount12 <24){

            milestone12Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone12Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone12Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone12Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone12Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone12Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone12Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone12Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount13 >0 && completedCount13 <24){

            milestone13Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone13Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone13Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone13Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone13Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone13Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone13Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone13Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount14 >0 && completedCount14 <24){

            milestone14Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone14Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone14Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone14Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone14Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone14Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone14Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone14Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        // Same started rule for unit 15, the last of the fifteen started blocks.
        if(completedCount15 >0 && completedCount15 <24){

            milestone15Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone15Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone15Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone15Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone15Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone15Label3.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone15Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone15Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        // Exactly 24 marks unit 1 complete: its badge shows, lock_2 hides, and all four cells get
        // the complete drawables. A count of 24 fails the started check, so the two blocks never
        // both apply to one unit.
        if (completedCount1 == 24) {
            // completeBadge1 is also check2Image, so this line is what unlocks unit 2.
            completeBadge1.setVisibility(View.VISIBLE);
            // hiddenBadge1 is lock_2, the lock shown over unit 2.
            hiddenBadge1.setVisibility(View.GONE);
            milestone1Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone1Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone1Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone1Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone1Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone1Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone1Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone1Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }

        // Completing unit 2 also turns on badge 1 and hides the first lock. Example: counts of 0
        // and 24 for units 1 and 2 show badges 1 and 2 and open units 2 and 3, while unit 1's
        // backgrounds keep their layout defaults.
        if (completedCount2 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);

            milestone2Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone2Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone2Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone2Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone2Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone2Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone2Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone2Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }

        // Completing unit 3 shows badges 1 to 3 and hides locks 2 to 4, which unlocks units 2 to
        // 4. Only unit 3's own cells change drawables.
        if (completedCount3 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            milestone3Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone3Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone3Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone3Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone3Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone3Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone3Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone3Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 4 shows badges 1 to 4, which unlocks units 2 to 5.
        if (completedCount4 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            milestone4Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone4Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone4Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone4Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone4Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone4Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone4Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone4Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 5 shows badges 1 to 5. completeBadge5 is check6Image, so unit 6 opens
        // too.
        if (completedCount5 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            milestone5Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone5Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone5Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone5Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone5Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone5Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone5Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone5Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 6 shows badges 1 to 6, which unlocks units 2 to 7.
        if (completedCount6 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            milestone6Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone6Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone6Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone6Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone6Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone6Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone6Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone6Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 7 shows badges 1 to 7, which unlocks units 2 to 8.
        if (completedCount7 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            milestone7Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone7Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone7Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone7Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone7Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone7Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone7Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone7Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 8 shows badges 1 to 8, which unlocks units 2 to 9.
        if (completedCount8 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            milestone8Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone8Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone8Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone8Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone8Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone8Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone8Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone8Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 9 shows badges 1 to 9. completeBadge9 is check10Image, so unit 10 opens.
        if (completedCount9 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);

            milestone9Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone9Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone9Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone9Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone9Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone9Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone9Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone9Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 10 shows badges 1 to 10. completeBadge10 is statusIcon11, so unit 11
        // opens.
        if (completedCount10 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);
            hiddenBadge10.setVisibility(View.GONE);

            milestone10Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone10Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone10Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone10Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone10Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone10Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone10Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone10Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 11 shows badges 1 to 11, which unlocks units 2 to 12.
        if (completedCount11 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            completeBadge11.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);
            hiddenBadge10.setVisibility(View.GONE);
            hiddenBadge11.setVisibility(View.GONE);
            milestone11Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone11Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone11Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone11Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone11Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone11Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone11Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone11Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 12 shows badges 1 to 12, which unlocks units 2 to 13.
        if (completedCount12== 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            completeBadge11.setVisibility(View.VISIBLE);
            completeBadge12.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);
            hiddenBadge10.setVisibility(View.GONE);
            hiddenBadge11.setVisibility(View.GONE);
            hiddenBadge12.setVisibility(View.GONE);
            milestone12Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone12Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone12Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone12Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone12Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone12Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone12Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone12Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 13 shows badges 1 to 13, which unlocks units 2 to 14.
        if (completedCount13 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            completeBadge11.setVisibility(View.VISIBLE);
            completeBadge12.setVisibility(View.VISIBLE);
            completeBadge13.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);
            hiddenBadge10.setVisibility(View.GONE);
            hiddenBadge11.setVisibility(View.GONE);
            hiddenBadge12.setVisibility(View.GONE);
            hiddenBadge13.setVisibility(View.GONE);
            milestone13Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone13Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone13Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone13Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone13Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone13Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone13Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone13Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 14 shows badges 1 to 14 and hides all fourteen lock fields, lock_2 to
        // lock_15, which unlocks units 2 to 15.
        if (completedCount14 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            completeBadge11.setVisibility(View.VISIBLE);
            completeBadge12.setVisibility(View.VISIBLE);
            completeBadge13.setVisibility(View.VISIBLE);
            completeBadge14.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);
            hiddenBadge10.setVisibility(View.GONE);
            hiddenBadge11.setVisibility(View.GONE);
            hiddenBadge12.setVisibility(View.GONE);
            hiddenBadge13.setVisibility(View.GONE);
            hiddenBadge14.setVisibility(View.GONE);
            milestone14Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone14Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone14Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone14Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone14Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone14Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone14Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone14Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Completing unit 15 shows all fifteen badges. This block changes no lock views.
        if (completedCount15 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            completeBadge11.setVisibility(View.VISIBLE);
            completeBadge12.setVisibility(View.VISIBLE);
            completeBadge13.setVisibility(View.VISIBLE);
            completeBadge14.setVisibility(View.VISIBLE);
            // No field uses completeBadge15 as a gate marker, so it only shows the badge.
            completeBadge15.setVisibility(View.VISIBLE);
            milestone15Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone15Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone15Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone15Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone15Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone15Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone15Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone15Label4.setBackgroundResource(R.drawable.complete_text_bg);


        }
    }


    /**
     * Row count of the gif table from the last populateExercises call. The filter loop reads rows
     * only when it is above zero.
     */
    int rowCount = 0;

    /**
     * Opened and closed inside populateExercises, and held in a field only between those two
     * points.
     */
    Cursor gifsCursor;
    /**
     * Named aliases of the firstSetImage, secondSetImage and thirdSetImage views. Only
     * loadPoseImages uses these names.
     */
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
        // Both lists are cleared first, so each tap starts from an empty workout. Otherwise items
        // from the unit tapped before would stay in the list that is sent on.
        exerciseList.clear();
        savedExerciseList.clear();
        // Reads every gif row and filters in the loop below instead of asking the helper for a
        // single unit.
        gifsCursor = databaseHelper.getGifsData();
        // A count of zero skips the loop, so the list then holds only the generated warmup,
        // action, stretching and relax items.
        rowCount = gifsCursor.getCount();

        // The female and male branches differ only in the image array they read.
        if (gender.equalsIgnoreCase("Female")) {
            // Warmup entries take exerciseNo 0, 1, 2 and so on from the loop index.
            // warmupFemaleImages and shortDurations must have at least as many entries as
            // warmupExerciseNames, or the indexing throws.
            for (int i = 0; i < ExerciseData.warmupExerciseNames.length; i++) {
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(ExerciseData.warmupFemaleImages[i]);
                item.setExerciseNo(String.valueOf(i));
                // Stamped with the selected unit so these generated items carry the same milestone
                // number as the database rows kept below.
                item.setMilestoneNo(ExerciseData.selectedUnit);
                item.setExerciseName("Warmup");
                item.setExerciseTime(ExerciseData.shortDurations[i]);
                item.setGifName(ExerciseData.warmupExerciseNames[i]);
                item.setExerciseLevel("15 Milestones challenge");
                exerciseList.add(item);
            }
        } else {
            // The male branch indexes warmupMaleImages by the same length rule.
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

        // The filter loop runs only when the cursor holds rows.
        if(rowCount > 0)
        {
            // moveToNext starts before the first row, so the loop visits every row once.
            while(gifsCursor.moveToNext()){
                exerciseLevel = gifsCursor.getString(gifsCursor.getColumnIndex("exercise_level"));
                milestoneNo = gifsCursor.getString(gifsCursor.getColumnIndex("milestone_no"));
                exerciseNo = gifsCursor.getString(gifsCursor.getColumnIndex("exercise_no"));
                exerciseTime = gifsCursor.getString(gifsCursor.getColumnIndex("exercise_time"));
                exerciseName = gifsCursor.getString(gifsCursor.getColumnIndex("exercise_name"));
                gifName = gifsCursor.getString(gifsCursor.getColumnIndex("gif_name"));
                // getIdentifier looks up the drawable by the gif_name text. It returns 0 when no
                // drawable has that name, and the 0 is stored as the item's image unchanged.
                int imageRes = getResources().getIdentifier(gifName,"drawable", getPackageName());

                // Keeps only rows for this challenge level whose milestone_no equals the tapped
                // unit, ignoring case. The match is on text, so a row storing "01" does not match
                // unit "1".
                if(exerciseLevel.equalsIgnoreCase("15 Milestones challenge") && ExerciseData.selectedUnit.equalsIgnoreCase(milestoneNo))
                {
                    ExerciseItem2 item = new ExerciseItem2();
                    item.setImage(imageRes);
                    item.setExerciseNo(exerciseNo);
                    item.setMilestoneNo(milestoneNo);
                    item.setExerciseName(exerciseName);
                    item.setExerciseTime(exerciseTime);
                    item.setGifName(gifName);
                    item.setExerciseLevel(exerciseLevel);
                    // Kept aside rather than added straight to exerciseList, so the rounds can be
                    // put in order below.
                    savedExerciseList.add(item);
                }

            }
        }
        // Closed after the loop. The kept rows remain in savedExerciseList.
        gifsCursor.close();

        // Three passes over the kept rows append Round 1, then Round 2, then Round 3. Within a
        // round the cursor order is kept, and rows with any other name are dropped. Example: kept
        // rows named Round 2, Round 1, Round 2 come out as Round 1, Round 2, Round 2.
        for (int i = 0; i < savedExerciseList.size(); i++) {
            if (savedExerciseList.get(i).getExerciseName().equalsIgnoreCase("Round 1")) {
                // Copies each field into a new item instead of adding the saved instance itself.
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
        // The Round 2 pass runs only after every Round 1 row has been appended.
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

        // The Round 3 pass is last among the database rows.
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

        // Action items follow the rounds, using the walking arrays.
        if (gender.equalsIgnoreCase("Female")) {
            for (int i = 0; i < ExerciseData.walkingExerciseNames.length; i++) {
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(ExerciseData.walkingFemaleImages[i]);
                // exerciseNo is i+16, giving 16, 17 and 18 for the first three names. It does not
                // depend on how many warmup or round items came before.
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

        // Stretching items follow the action items.
        if (gender.equalsIgnoreCase("Female")) {
            for (int i = 0; i < ExerciseData.stretchExerciseNames.length; i++) {
                ExerciseItem2 item = new ExerciseItem2();
                item.setImage(ExerciseData.stretchFemaleImages[i]);
                // Numbered from 19 the same way, so the first three are 19, 20 and 21.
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

        // Relax is always the last item, with exerciseNo "23", a fixed time of 00:06 and the gif
        // name relax. Only its image depends on gender.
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


    /**
     * Shows the locked popup from the incomplete_popup layout. Its OK button is the only way to
     * close it.
     */
    private void showIncompletePopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.incomplete_popup, null);
        // With cancelable set to false, back presses and outside taps leave the dialog open.
        builder.setCancelable(false);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();

        // The button is looked up in the inflated view, which belongs to this dialog only.
        Button okBtn = dialogView.findViewById(R.id.okbtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before closing, the OK button rewrites the shared selection and empties
                // savedExerciseList. exerciseList, which the tap just built, is left as it is.
                ExerciseData.selectedUnit ="3";
                ExerciseData.selectedPosition = 0;
                savedExerciseList.clear();
                dialog.dismiss();
            }
        });

        // Must be called before show. The dialog builds its content on first show, and a window
        // feature cannot be requested after that.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // show throws BadTokenException when the activity's window is no longer valid. The
        // exception is caught here so that case does not crash the screen.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // The window may already be gone
        }
    }

    /**
     * Sends one milestone15ex_screen event with the given option to both analytics services.
     */
    private void logScreenOption(String option) {
        // Firebase
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("option", option);
        // The option travels as a single string parameter named option.
        mFirebaseAnalytics.logEvent("milestone15ex_screen", firebaseBundle);

        // Event tracker
        Map<String, String> eventData = new HashMap<>();
        eventData.put("option", option);
        // Logged as a timed event and ended on the next line, so any recorded duration is close to
        // zero.
        FlurryAgent.logEvent("milestone15ex_screen", eventData, true);
        FlurryAgent.endTimedEvent("milestone15ex_screen");
    }

    /**
     * Loads the female drawables into all sixty exercise views: twenty each for units 1 to 5, 6 to
     * 10 and 11 to 15, each group in the same exercise order.
     */
    private void loadPoseImages() {

        // Glide with the application context ties these requests to the app's lifetime rather than
        // to this activity's.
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

        // Second group: the same drawables in the same order go into the unit 6 to 10 views.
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

        // Third group: the same drawables go into the unit 11 to 15 views.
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


    /**
     * Holds the rows kept for the selected unit between the filter loop and the round passes. It
     * is cleared at the start of populateExercises and by the locked popup's OK button.
     */
    private ArrayList<ExerciseItem2> savedExerciseList = new ArrayList<>();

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
    /**
     * Found in onCreate after setContentView. onResume passes it to loadNativeAd.
     */
    private LinearLayout nativeAdLayout;
    /**
     * Set to true by showTimerPopup. The skip button and onFinish dismiss the dialog only when it
     * is set.
     */
    private boolean popupShown;
    /**
     * Assigned by each showTimerPopup call. onTick writes into whichever popup set it last.
     */
    TextView countdownText;

    /**
     * The timer popup. The locked popup uses a local variable instead.
     */
    AlertDialog dialog;
    /**
     * The last value onTick delivered. pauseTimer saves it, so it can be up to about one second
     * older than the real remaining time.
     */
    long remainingMillis;

    /**
     * The male counterpart of loadPoseImages. It reaches the same sixty views through the numbered
     * set fields.
     */
    private void loadExerciseImages() {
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

        // Second group for units 6 to 10, in the same order as the first.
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

        // Third group for units 11 to 15, in the same order as the first.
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


    /**
     * Builds the countdown dialog. Its skip button clears the saved time and opens the details.
     * Its back button saves the time left and closes this screen.
     */
    private void showTimerPopup() {

        // Set before the dialog exists. onFinish reads it to decide whether there is a dialog to
        // dismiss.
        popupShown = true;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View popupView = getLayoutInflater().inflate(R.layout.milestone_popup, null);

        // Not cancelable, so only the skip and back buttons or a finished countdown close it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(popupView);
        dialog = dialogBuilder.create();

        // Stored in a field so the timer's onTick can reach it.
        countdownText = popupView.findViewById(R.id.coundowntimer);
        Button skipbtn = popupView.findViewById(R.id.skipbtn);
        Button backbtn = popupView.findViewById(R.id.backbtn);

        // Skip ends the wait early and opens the details for the unit just tapped.
        skipbtn.setOnClickListener(v -> {
            // openMilestoneDetails sets the same tag again.
            ExerciseData.selectedTag = "NONE";

            // Sets the saved time for this challenge and unit to zero before leaving, so no leftover
            // time stays stored for this pair.
            prefs.edit().putLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 0).apply();


            // BadTokenException from dismiss is ignored, so the details still open.
            if (popupShown) {
                try {
                    dialog.dismiss();

                } catch (WindowManager.BadTokenException ignored) {
                }
            }
            // Opening the details also cancels the running timer, so onFinish cannot fire later
            // for this countdown.
            openMilestoneDetails();

        });

        // Back saves the time left for this challenge and unit and then leaves the screen.
        backbtn.setOnClickListener(v -> {
            logScreenOption("cancel_timer_popup");
            // This saves remainingMillis under the challenge+unit key before the screen closes. It is
            // the only path in this class that stores a nonzero value.
            pauseTimer();
            dialog.dismiss();
            // Closes the screen itself. The next visit reads the saved time and resumes from it.
            finish();
        });

        // Requested before show, for the same reason as in the locked popup.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    /**
     * Stops any countdown, logs which unit and position were opened, and hands exerciseList to
     * MilestoneDetails.
     */
    private void openMilestoneDetails() {
        // Cancelled first so a running countdown cannot reach onFinish and open the details a
        // second time after this screen has gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Every path that opens the details sets this tag.
        ExerciseData.selectedTag = "NONE";
        // Example: unit "6" with position 0 logs training_6_exercise_1.
        logScreenOption("training_" + ExerciseData.selectedUnit + "_exercise_" + (ExerciseData.selectedPosition + 1));

        Intent intent = new Intent(Milestones15exActivity.this, MilestoneDetails.class);
        // exerciseList must already be built for the same unit. Every caller here built it in the
        // tap handler that led to this call.
        intent.putExtra("daysExcerciseList", exerciseList);
        // This screen is finished, so going back from the details does not return here.
        finish();
        startActivity(intent);
    }

    /**
     * Sets up the layout, database, preferences, views and listeners in the order their
     * dependencies need.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews and the later findViewById call.
        setContentView(R.layout.activity_milestones_15x);

        // The helper must exist before updateMilestoneProgress further down.
        databaseHelper = new WorkoutDatabaseHelper(this);
        // These preferences hold the remaining countdown for each challenge+unit key. pauseTimer, the
        // skip button and onFinish all write to it.
        prefs = getSharedPreferences(preferencesName, MODE_PRIVATE);
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        // Fills every view field that the progress update and the listener setups use.
        findViews();
        initViews();
        // Looked up separately from findViews. onResume uses it.
        nativeAdLayout = findViewById(R.id.nativeadLayout);
        // Runs here and again in onResume, so the first display of the screen queries the counts
        // twice.
        updateMilestoneProgress();

        // The three setups cover units 1 to 5, 6 to 10 and 11 to 15.
        initClickListeners();
        setLevelListeners();
        setupLevelClickListeners();

    }

    /**
     * Runs on every return to the screen, after onCreate the first time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Shows an ad and requests the next one each time the screen resumes.
        loadNativeAd(nativeAdLayout);
        // Sets gender before any tap can call populateExercises, and loads that gender's images.
        initGenderLayout();
        // Refreshes the badges after a return. Views are only ever moved to a later state, so a
        // count that fell since the last call does not reset them.
        updateMilestoneProgress();
    }

    /**
     * Adds no work of its own. A running countdown keeps going while the screen is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Saves the last ticked value under the current challenge and unit key and stops the timer. If
     * no timer has been created yet, nothing is written.
     */
    public void pauseTimer() {
        // With no timer there is nothing to save or cancel, so the stored value stays as it was.
        if (countDownTimer != null) {
            prefs.edit().putLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, remainingMillis).apply();
            // Cancelled after saving, so no later tick can change remainingMillis before the
            // write.
            countDownTimer.cancel();
        }
    }

    /**
     * Starts a countdown from millisInFuture with one tick per second. Each tick updates
     * remainingMillis and the popup text. When it ends, it clears the saved time and opens the
     * details.
     */
    public void startCountdown(long millisInFuture) {
        // Replaces the field with the new timer, so pauseTimer and openMilestoneDetails act on
        // this one.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {

            public void onTick(long millisUntilFinished) {
                // Kept for pauseTimer, which saves it if the user leaves through the back button.
                remainingMillis = millisUntilFinished;
                // Example: 119500 ms gives 119 s, then 1 minute and 59 seconds.
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds - (60 * minutes); // formatting to show in proper format
                // Pads single-digit minutes with a zero, so 1 becomes "01". Ten or more minutes
                // are shown as they are.
                String minutesStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                // Always prefixes a zero. The substring on the next line keeps only the last two
                // characters, so 59 shows as "59" and 5 shows as "05".
                String secondsStr = "0" + seconds;
                // Writes, for example, 01:59 into the popup.
                countdownText.setText(minutesStr + ":" + secondsStr.substring(secondsStr.length() - 2));
                // Writes one log line per tick, about once a second while the countdown runs.
                Log.i("Tick", "Tock");

            }

            public void onFinish() {
                // Zero under the challenge+unit key means no time is left for this pair. The skip
                // button writes the same value.
                prefs.edit().putLong(ExerciseData.selectedChallenge + ExerciseData.selectedUnit, 0).apply();

                // Dismisses the popup only if one has been shown, ignoring a window that is
                // already gone.
                if (popupShown) {
                    try {
                        dialog.dismiss();

                    } catch (WindowManager.BadTokenException ignored) {
                    }
                }
                // Opens the details once the wait is over. The list was built by the tap that
                // started this countdown.
                openMilestoneDetails();
            }
        }.start();
    }
}
