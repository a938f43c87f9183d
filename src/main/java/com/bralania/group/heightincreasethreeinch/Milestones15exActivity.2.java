package com.bralania.group.heightincreasethreeinch;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;

/**
 * Milestone screen with five levels of four items each. Level 1 items always open the details.
 * Items in later levels open the details only when the level's marker view is visible and the
 * stored value for the level is 0. Otherwise the tap starts a countdown or shows the incomplete
 * popup.
 */
public class Milestones15exActivity extends BaseActivity {

    private TextView labelD, labelF;
    private TextView stepText, hintText;

    private ImageView imageLowerC2;
    private ImageView imageLowerD2;
    private ImageView imageLowerE2;
    private ImageView imageLowerF2;

    private TextView milestone10Label3;

    // Level 1
    private RelativeLayout level1Item0;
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

    private TextView descText, timerText;
    private TextView countText, countText2;

    /**
     * Time of the last accepted tap, from elapsedRealtime. All twenty items share this one field.
     */
    private long lastClickTime;

    /**
     * Must be assigned before any level 2 to 5 tap, since those handlers call getLong on it.
     */
    SharedPreferences prefs;
    /**
     * Every level 2 to 5 tap overwrites this with the stored value for that level. A level 1 tap
     * leaves it unchanged.
     */
    long longY5;

    // Each item ignores clicks within one second of the previous one.
    // Levels 2-5 open only once the previous level's marker is visible.
    private void initClickListeners() {
        // Level 1 has no marker check and no stored value. Each of its four items sets unit "1"
        // and position 0 and opens the details at once.
        level1Item0.setOnClickListener(v -> {
            // Because lastClickTime is shared, a tap on any item blocks taps on every other item
            // for 1000 ms, not just repeat taps on itself. elapsedRealtime keeps counting when the
            // wall clock is changed, so the window cannot be skipped that way.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            // Units are the strings "1" to "5", one per level. Position is always reset to 0, so
            // the four items of a level behave the same.
            ExerciseData.selectedUnit     = "1";
            ExerciseData.selectedPosition = 0;
            populateExercises();
            openMilestoneDetails();
        });
        level1Item1.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit     = "1";
            ExerciseData.selectedPosition = 0;
            populateExercises();
            openMilestoneDetails();
        });
        level1Item2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit     = "1";
            ExerciseData.selectedPosition = 0;
            populateExercises();
            openMilestoneDetails();
        });
        level1Item3.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit     = "1";
            ExerciseData.selectedPosition = 0;
            populateExercises();
            openMilestoneDetails();
        });

        // Levels 2 to 5 repeat this handler. Only the unit string and the marker view change:
        // imageLowerC2 for level 2, imageLowerD2 for 3, imageLowerE2 for 4 and imageLowerF2 for 5.
        level2Item0.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // The unit has to be set before the prefs read below, because it forms the end of the
            // key.
            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 0;

            // This runs before the marker check, so it also runs for a level that turns out to be
            // locked.
            populateExercises();
            // The key is the gender string with the unit digit appended, so each gender keeps its
            // own value per level. A missing key reads as 120000, so a level that was never stored
            // starts a countdown rather than opening. Only a stored 0 opens the details directly.
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            // Only VISIBLE unlocks the level. INVISIBLE and GONE both lead to the incomplete
            // popup.
            if (imageLowerC2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    // The countdown is started with the value just read, before its popup is
                    // shown.
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                // A tap on a locked level still counts toward the one-second block, because
                // lastClickTime was updated above.
                showIncompletePopup();

            }
        });
        level2Item1.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerC2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        level2Item2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerC2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }
        });
        level2Item3.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "2";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerC2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });

        level3Item0.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            // Level 3 checks imageLowerD2, not the level 2 marker.
            if (imageLowerD2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        level3Item1.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerD2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        level3Item2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerD2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        level3Item3.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerD2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });

        level4Item0.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            // Level 4 checks imageLowerE2.
            if (imageLowerE2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        level4Item1.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerE2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        level4Item2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerE2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        level4Item3.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerE2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });

        level5Item0.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            // Level 5 checks imageLowerF2.
            if (imageLowerF2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        level5Item1.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerF2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        level5Item2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerF2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });
        level5Item3.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();

            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 0;

            populateExercises();
            longY5= prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);
            if (imageLowerF2.getVisibility() == View.VISIBLE) {
                if (longY5 == 0)  {
                    openMilestoneDetails();
                }else {
                    startCountdown(longY5);
                    showTimerPopup();
                }
            } else {
                showIncompletePopup();

            }

        });

    }

}
