/*
 * Routes taps on twenty-four exercise entries (four positions for each of units 13 to 18) either
 * into a timed session or into a locked-entry prompt. Each listener first stores the tapped unit
 * and position in ExerciseData's static fields and calls loadExerciseList. It then reads a stored
 * duration from prefs, under a key built from ExerciseData.selectedGender and the unit. Whether an
 * entry is open depends only on the visibility of one ImageView per unit, so whatever code shows
 * or hides those views controls access. All listeners share one lastClickTime, so the one-second
 * tap guard covers the whole screen, not each button separately.
 */
package com.bralania.group.heightincreasethreeinch;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;

/**
 * Each unit has four RelativeLayout buttons, indexed 0 to 3 by the value they write to
 * ExerciseData.selectedPosition, and one ImageView whose visibility gates all four of them
 * together.
 */
public class Milestones18exActivity extends BaseActivity {

    /**
     * Buttons for units 13 and 14; the last digit of each name is the position stored in
     * ExerciseData.selectedPosition when that button is tapped.
     */
    private RelativeLayout
            choice13Button0, choice13Button1, choice13Button2, choice13Button3, choice14Button0, choice14Button1, choice14Button2, choice14Button3;
    /**
     * Per-unit gate views: a tap counts as unlocked only when its unit's view is VISIBLE. Units 14
     * to 18 check the views declared here, while unit 13's handlers check choice13Unlocked2
     * instead of choice13Unlocked.
     */
    private ImageView
            choice13Unlocked, choice14Unlocked, choice15Unlocked, choice16Unlocked, choice17Unlocked, choice18Unlocked;

    private TextView centerLabel, countText;
    /**
     * Time of the last accepted tap, on the SystemClock.elapsedRealtime scale. It starts at 0, so
     * the first tap passes once that clock is past 1000, and every listener reads and updates this
     * one value.
     */
    private long lastClickTime = 0;
    /**
     * Unit 16 buttons; they are declared out of order, but each name's last digit still matches
     * the position its handler writes.
     */
    private RelativeLayout choice16Button3, choice16Button2,choice16Button1, choice16Button0;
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
    private RelativeLayout choice18Button0, choice18Button1, choice18Button2, choice18Button3;
    /**
     * Gate view for every unit 13 handler; all four unit 13 entries open or stay locked depending
     * on this view alone.
     */
    private ImageView choice13Unlocked2;
    private TextView countdownText;
    private TextView day3Label4,
            day12Label1,day13Label2,day13Label1,day14Label3,
            day15Label1;

    /**
     * Duration most recently read from prefs by any handler. Every accepted tap overwrites it
     * before using it, so it only ever reflects the latest tap's unit.
     */
    long savedDuration ;
    /**
     * Source of the per-gender, per-unit durations. It is read inside every handler at tap time,
     * so it must be assigned before the first accepted tap, or the getLong call throws a
     * NullPointerException.
     */
    SharedPreferences prefs;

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
                // The key is the gender followed by the unit, with no separator: a selectedGender
                // of "x" gives "x13", and a null gender gives "null13" through string
                // concatenation. A missing key yields 120_000.
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
                // Lock state comes from the view's visibility, not from prefs. When the view is
                // not VISIBLE, the duration just read is simply left unused.
                if (choice13Unlocked2.getVisibility() == View.VISIBLE) { // unlocked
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
                if (choice13Unlocked2.getVisibility() == View.VISIBLE) { // unlocked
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

        // Unit 13, position 2, also gated by choice13Unlocked2.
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
                if (choice13Unlocked2.getVisibility() == View.VISIBLE) { // unlocked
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
                if (choice13Unlocked2.getVisibility() == View.VISIBLE) { // unlocked
                    // As in the other unit 13 handlers, a stored 0 for this gender and unit sends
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
                // With a selectedGender of "x" the key becomes "x14", separate from unit 13's
                // entry, so each unit keeps its own duration.
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                // For a selectedGender of "x" the key is "x15"; changing selectedGender elsewhere
                // switches every handler to a different set of stored durations.
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                // The key becomes "x16" for a selectedGender of "x".
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                // The key becomes "x17" for a selectedGender of "x".
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                // For a selectedGender of "x" the key is "x18", the highest unit key any listener
                // here builds.
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
                savedDuration = prefs.getLong(ExerciseData.selectedGender+ExerciseData.selectedUnit, 120_000);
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
}
