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
 * Milestone screen for units 11 to 15. Each unit has four cells, a to d, with identical click
 * handling. A change to one handler has to be repeated in the other three cells of that unit, and
 * usually in all twenty.
 */
public class Milestones15exActivity extends BaseActivity {

    /**
     * All twenty cells share this field, so a click on any cell blocks clicks on every other cell
     * for the next second, not only repeats on the same cell. Starting at 0 lets the first click
     * through, since elapsedRealtime counts from boot.
     */
    private long lastClickTime = 0;
    /**
     * Minimum gap between accepted clicks. It is compared against SystemClock.elapsedRealtime(),
     * which keeps counting when the wall clock is changed.
     */
    private static final int DOUBLE_CLICK_TIME_DELTA = 1000;//milliseconds
    /**
     * Holds the value read on the most recent accepted click. Each click overwrites it before
     * using it.
     */
    long remainingTime;
    /**
     * Every accepted click reads this, so it must be assigned before any handler can fire. If it
     * is still null, the first click throws.
     */
    SharedPreferences prefs;
    /**
     * The visibility of these icons is the only gate the handlers check. It is read at click time,
     * so whatever sets it must run before the user can tap.
     */
    private ImageView statusIcon12, statusIcon13, statusIcon14, statusIcon15;
    private ImageView statusIcon11;

    private TextView titleText, subtitleText, infoText;
    private TextView progressText, statusText, timerText, dayText, countText, noteText;

    private RelativeLayout levelCell11a, levelCell11b, levelCell11c, levelCell11d;

    private RelativeLayout levelCell12a, levelCell12b, levelCell12c, levelCell12d;

    private RelativeLayout levelCell13a, levelCell13b, levelCell13c, levelCell13d;

    private RelativeLayout levelCell14a, levelCell14b, levelCell14c, levelCell14d;

    private RelativeLayout levelCell15a, levelCell15b, levelCell15c, levelCell15d;

    // Each cell selects its unit; a visible status icon lets it open, otherwise a popup is shown
    private void setupLevelClickListeners() {

        levelCell11a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click within 1000 ms of the last accepted one is dropped: nothing is selected
                // and the timestamp is not refreshed. With taps every 500 ms, the taps at 0 and
                // 1000 are accepted and the one at 500 is dropped.
                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                // The time is recorded before any other work. A click that ends in a popup, or
                // throws later, still blocks clicks for the next second.
                lastClickTime = SystemClock.elapsedRealtime();

                // The preference key below is built from selectedUnit, so this assignment must
                // come before the key is read. populateExercises also runs only after both
                // selections are set.
                ExerciseData.selectedUnit = "11";


                // Every cell resets selectedPosition to 0, whatever position was selected before.
                ExerciseData.selectedPosition = 0;
                // This runs before the visibility check, so it also runs when the unit's icon is
                // hidden and only the incomplete popup follows.
                populateExercises();

                // The key is selectedGender followed by the unit, here "11", so each gender keeps
                // its own value per unit. With nothing stored, the default of 120000 applies, so a
                // unit never opens directly until 0 has been stored under its key.
                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

                if (statusIcon11.getVisibility() == View.VISIBLE) {

                    // Only an exact 0 opens the details. Any other stored value, including a
                    // negative one, starts the countdown instead.
                    if (remainingTime == 0) {
                        openMilestoneDetails();
                    } else {
                        // The countdown starts from the value just read, not from 120000, unless
                        // nothing is stored. Each accepted click with a nonzero value calls this
                        // again, so taps more than a second apart start the countdown again.
                        startCountdown(remainingTime);

                        // The popup is shown only after the countdown has been started with the
                        // same value.
                        showTimerPopup();
                    }
                } else {

                    // This path is taken whenever statusIcon11 is not VISIBLE, whether it is
                    // INVISIBLE or GONE. The stored time has been read but is not used here.
                    showIncompletePopup();
                }
            }
        });


        // Same flow as levelCell11a: unit "11", gated by statusIcon11.
        levelCell11b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "11";


                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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


        // Same flow as levelCell11a: unit "11", gated by statusIcon11.
        levelCell11c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "11";

                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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


        // Same flow as levelCell11a: unit "11", gated by statusIcon11.
        levelCell11d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "11";

                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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


        // Unit "12" cells check statusIcon12 and use the key selectedGender + "12". Otherwise they
        // match levelCell11a.
        levelCell12a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "12";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell12a: unit "12", gated by statusIcon12.
        levelCell12b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "12";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell12a: unit "12", gated by statusIcon12.
        levelCell12c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "12";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell12a: unit "12", gated by statusIcon12.
        levelCell12d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "12";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Unit "13" cells check statusIcon13 and use the key selectedGender + "13". Otherwise they
        // match levelCell11a.
        levelCell13a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell13a: unit "13", gated by statusIcon13.
        levelCell13b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell13a: unit "13", gated by statusIcon13.
        levelCell13c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell13a: unit "13", gated by statusIcon13.
        levelCell13d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "13";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Unit "14" cells check statusIcon14 and use the key selectedGender + "14". Otherwise they
        // match levelCell11a.
        levelCell14a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell14a: unit "14", gated by statusIcon14.
        levelCell14b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell14a: unit "14", gated by statusIcon14.
        levelCell14c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell14a: unit "14", gated by statusIcon14.
        levelCell14d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "14";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Unit "15" cells check statusIcon15 and use the key selectedGender + "15". Otherwise they
        // match levelCell11a.
        levelCell15a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell15a: unit "15", gated by statusIcon15.
        levelCell15b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell15a: unit "15", gated by statusIcon15.
        levelCell15c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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

        // Same flow as levelCell15a: unit "15", gated by statusIcon15.
        levelCell15d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                ExerciseData.selectedUnit = "15";
                ExerciseData.selectedPosition = 0;
                populateExercises();

                remainingTime = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 120000);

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
}
