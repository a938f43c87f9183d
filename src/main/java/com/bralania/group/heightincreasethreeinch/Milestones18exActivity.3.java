/*
 * Wires the tap handlers for a grid of exercise tiles in units 7 through 12, with four tiles per
 * unit. Every handler follows the same path: it drops taps that come within one second of the last
 * accepted one, writes the tile's unit and zero-based position into the static ExerciseData
 * fields, and calls loadExerciseList. It then reads a stored duration from prefs under the key
 * formed by joining the selected gender and the unit. A badge ImageView decides whether the unit
 * is open. If it is open, a stored zero leads to openDetails and any other value leads to
 * startTimer and then showPopup; if it is closed, showIncompletePopup runs. All handlers share
 * lastClickTime, savedDuration and the static selection, so prefs and every view field must be set
 * before setupClickListeners2 runs or before the first tap.
 */
package com.bralania.group.heightincreasethreeinch;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;

public class Milestones18exActivity extends BaseActivity {

    private TextView centerLabel,
            day3Label4,
            day13Label1, day13Label2,
            day14Label3,
            day15Label1,
            bestTimeText, countText, countdownText;

    /**
     * Tappable tiles. Each one maps to a fixed unit and position: layoutRowNColK sets unit "N" and
     * position K-1, stage11SlotK sets unit "11" and position K, and stage12SlotK sets unit "12"
     * and position K. Together they cover units 7 to 12, with positions 0 to 3 in each.
     */
    private RelativeLayout layoutRow7Col1, layoutRow7Col2, layoutRow7Col3, layoutRow7Col4,
            layoutRow8Col1, layoutRow8Col2, layoutRow8Col3, layoutRow8Col4,
            layoutRow9Col1, layoutRow9Col2, layoutRow9Col3, layoutRow9Col4,
            layoutRow10Col1, layoutRow10Col2, layoutRow10Col3, layoutRow10Col4,
            layoutRow11Col1,
            stage11Slot1Layout, stage11Slot2Layout, stage11Slot3Layout,
            stage12Slot0Layout, stage12Slot1Layout, stage12Slot2Layout, stage12Slot3Layout;

    /**
     * The lock gates, checked only by visibility. Unit 7 checks day6Badge, 8 checks day7Badge, 9
     * checks day8Badge, 10 checks day9Badge, 11 checks day10Badge and 12 checks choice13Unlocked.
     * A badge that is INVISIBLE or GONE counts as locked.
     */
    private ImageView day6Badge, day7Badge, day8Badge, day9Badge, day10Badge, choice13Unlocked;

    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. One value is
     * shared by every tile, so a tap on any tile within 1000 ms of an accepted tap on a different
     * tile is also ignored. Starting at 0 lets the first tap through once the device has been up
     * for more than a second.
     */
    private long lastClickTime = 0;
    /**
     * Every handler calls getLong on this, so it must be assigned before the first accepted tap or
     * the handler throws a NullPointerException.
     */
    SharedPreferences prefs;
    /**
     * Overwritten on every accepted tap with the value read for the current gender and unit. It
     * keeps the last read value after the handler returns.
     */
    long savedDuration;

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
                // The key is the gender string followed by the unit string. For unit "7", a gender
                // value g gives the key g + "7". When no entry exists, 120000 is returned, so a
                // unit that was never stored takes the timer branch.
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                // Unit "8" reads the key gender + "8" and is opened by day7Badge rather than
                // day6Badge.
                ExerciseData.selectedUnit = "8";ExerciseData.selectedPosition = 0;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                // Unit "9" uses the key gender + "9". Positions 0 to 3 follow columns 1 to 4.
                ExerciseData.selectedUnit = "9";ExerciseData.selectedPosition = 0;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                // The unit is the two-character string "10", so the key is gender + "10".
                ExerciseData.selectedUnit = "10";ExerciseData.selectedPosition = 0;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                // Unit "11", position 1. The key gender + "11" is the same one layoutRow11Col1
                // reads.
                ExerciseData.selectedUnit = "11";ExerciseData.selectedPosition = 1;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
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
                // Unit "12", position 0, key gender + "12".
                ExerciseData.selectedUnit = "12";ExerciseData.selectedPosition = 0;
                loadExerciseList();
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
                // Unit 12 is gated by choice13Unlocked instead of one of the dayNBadge views.
                if (choice13Unlocked.getVisibility() == View.VISIBLE) {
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
                if (choice13Unlocked.getVisibility() == View.VISIBLE) {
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
                if (choice13Unlocked.getVisibility() == View.VISIBLE) {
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120000);
                // The same choice13Unlocked gate applies to all four unit 12 tiles, so they are
                // opened together.
                if (choice13Unlocked.getVisibility() == View.VISIBLE) {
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
}
