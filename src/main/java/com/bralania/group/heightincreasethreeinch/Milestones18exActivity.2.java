/*
 * Wires the twenty-four option tiles of a six-group milestone screen so that a tap records which
 * group and option was chosen, then either opens that option's details or starts a waiting period.
 * Every listener shares one debounce timestamp, writes the choice into the static
 * ExerciseData.selectedUnit and selectedPosition fields, and calls loadExerciseList before
 * deciding what to show. Group 1 always goes straight to openDetails. Groups 2 to 6 are gated:
 * group N proceeds only when the badge for day N-1 is visible. A per-gender, per-group duration
 * read from prefs then picks between openDetails for zero and startTimer plus showPopup for any
 * other value, and a hidden badge leads to showIncompletePopup instead.
 */
package com.bralania.group.heightincreasethreeinch;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;

public class Milestones18exActivity extends BaseActivity {

    private TextView timerText;
    private TextView titleText;
    private TextView subtitleText;
    private TextView headerText;
    private TextView progressText;
    private TextView statusText;
    private TextView descriptionText;
    private TextView hintText;
    private TextView counterText;

    // Badges shown once the previous group is completed; they unlock groups 2 to 6
    private ImageView day1Badge, day2Badge, day3Badge,
            day4Badge, day5Badge;

    private ImageView milestoneImage;

    /**
     * Time of the last accepted tap in SystemClock.elapsedRealtime milliseconds. All twenty-four
     * listeners share it, so a tap on any tile blocks taps on every other tile for one second.
     * Starting at 0 lets the first tap through, because elapsedRealtime counts from boot.
     */
    private long lastClickTime = 0;

    // Option layouts of the six milestone groups, four options each
    private RelativeLayout group1Option0Layout, group1Option1Layout, group1Option2Layout, group1Option3Layout;
    private RelativeLayout group2Option0Layout, group2Option1Layout, group2Option2Layout, group2Option3Layout;
    private RelativeLayout group3Option0Layout, group3Option1Layout, group3Option2Layout, group3Option3Layout;
    private RelativeLayout group4Option0Layout, group4Option1Layout, group4Option2Layout, group4Option3Layout;
    private RelativeLayout group5Option0Layout, group5Option1Layout, group5Option2Layout, group5Option3Layout;
    private RelativeLayout group6Option0Layout, group6Option1Layout, group6Option2Layout, group6Option3Layout;

    /**
     * Read by every group 2 to 6 listener, with a key built from ExerciseData.selectedGender and
     * the group digit. It is dereferenced without a null check, so it must be assigned before any
     * of those tiles is tapped.
     */
    SharedPreferences prefs;

    /**
     * Duration in milliseconds, last read from prefs by a group 2 to 6 listener. Every such tap
     * overwrites it and group 1 taps never touch it, so it can still hold a value from an earlier
     * group.
     */
    long savedDuration;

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
            // The key is the gender value with the unit digit appended, so it depends on
            // selectedUnit having been set two lines above. A missing key yields 2 * 60 * 1000 =
            // 120000 ms, two minutes, so a group with nothing stored takes the timer branch rather
            // than openDetails.
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
        // Position 1 of group 3. The prefs key is still gender plus "3", so all four tiles of a
        // group share one stored duration.
        group3Option1Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "3";
            ExerciseData.selectedPosition = 1;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
            if (day2Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        // Group 4 is gated by day3Badge and uses the same duration lookup under the gender plus
        // "4" key.
        group4Option0Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "4";
            ExerciseData.selectedPosition = 0;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
            if (day3Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
        // Group 5 reads the gender plus "5" key and is unlocked only by day4Badge.
        group5Option0Layout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ExerciseData.selectedUnit = "5";
            ExerciseData.selectedPosition = 0;
            loadExerciseList();
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
            // With day5Badge visible and a stored zero under gender plus "6", the details open.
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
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
            savedDuration = prefs.getLong(ExerciseData.selectedGender + ExerciseData.selectedUnit, 2 * 60 * 1000);;
            if (day5Badge.getVisibility() == View.VISIBLE) if (savedDuration == 0)
                openDetails();
            else {
                startTimer(savedDuration);
                showPopup();
            }
            else showIncompletePopup();
        });
    }

}
