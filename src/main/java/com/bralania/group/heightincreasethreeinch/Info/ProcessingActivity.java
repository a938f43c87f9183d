/*
 * Shows a timed progress screen while a background task stores the user's profile and builds the
 * exercise schedule in the database, then reveals a button that leads to the main screen. onCreate
 * copies the profile values from the launching intent's extras and counts the existing profile and
 * height rows. It then starts DataLoadTask, whose doInBackground calls saveUserRecords and, while
 * the "gifcheck" preference is still true, one of the two schedule builders chosen by gender. In
 * parallel a plain thread counts from 1 to 100 every 100 milliseconds and posts each step to the
 * main thread, where step 99 may show an interstitial and makes the next button visible. The task
 * and the counter share only the activity's fields, and the button's timing depends on the counter
 * alone.
 */
package com.bralania.group.heightincreasethreeinch.Info;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.MainActivity;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen shown between entering the profile and the main screen. Its fields are written on the
 * main thread in onCreate and read by DataLoadTask on a worker thread, so each one must be set
 * before the task is started.
 */
public class ProcessingActivity extends BaseActivity {

    /**
     * Created in onCreate and used there for the row counts, then by DataLoadTask for every insert
     * and update.
     */
    WorkoutDatabaseHelper dbHelper;
    Button nextButton;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Name of the SharedPreferences file that holds the "firsttime" and "gifcheck" flags; onCreate
     * opens it in private mode.
     */
    private String prefsName = "mypref";
    SharedPreferences prefs;
    /**
     * Set by saveUserRecords to the current time in milliseconds and passed as the first value of
     * the profile row, whether that row is inserted or updated.
     */
    long startTime = 0;

    /**
     * Used only to count rows in onCreate and closed right after counting, so neither keeps an
     * open result set afterwards.
     */
    Cursor userCursor,heightCursor;
    /**
     * Row counts taken before any save: zero selects an insert in saveUserRecords and any other
     * value selects an update.
     */
    int userRowCount = 0, heightRecordCount = 0;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the activity. That is the main thread, which is why the posted runnables may change views.
     */
    private Handler progressHandler = new Handler();
    /**
     * Advanced only by the counter thread started in onCreate, from 0 up to 100.
     */
    private int progress = 0;

    /**
     * These default to empty strings, so saveUserRecords still has values to write when the
     * activity starts without extras. If a bundle is present but lacks a key, getString replaces
     * the default with null.
     */
    String gender = "", age = "", cmHeight = "", inchesHeight = "", kgWeight = "", lbsWeight = "";
    /**
     * Target height in both unit systems and the chosen display units, copied from the same extras
     * as the fields above.
     */
    String targetCm = "", targetFtInches = "", heightUnit = "", weightUnit = "";


    //stores the user's profile and today's weight and height records into db
    private void saveUserRecords() {
        // Stores "firsttime" as false in the same preferences file before any row is written.
        // apply() queues the write and does not wait for the disk.
        prefs.edit().putBoolean("firsttime", false).apply();
        // A single Calendar instance supplies both the stored timestamp and the date parts, so
        // both describe the same moment.
        Calendar calendar = Calendar.getInstance();
        startTime = calendar.getTimeInMillis();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the usual 1 to 12 numbering. For March,
        // get returns 2 and month becomes 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        // The profile is stored under the name "user1". It is inserted when the count taken in
        // onCreate was zero; otherwise the same arguments go to updatePersonalData.
        if (userRowCount == 0) {
            dbHelper.savePersonalData(startTime, "user1", gender, age, cmHeight, inchesHeight, kgWeight, lbsWeight, targetCm, targetFtInches, heightUnit, weightUnit);
        }
        else {
            dbHelper.updatePersonalData(startTime, "user1", gender, age, cmHeight, inchesHeight, kgWeight, lbsWeight, targetCm, targetFtInches, heightUnit, weightUnit);
        }

        // The height row count decides for both records, so weight is inserted or updated together
        // with height. Day, month and year are passed as unpadded strings: day 5 of month 3
        // becomes "5" and "3".
        if (heightRecordCount == 0) {
            dbHelper.saveWeightRecord(String.valueOf(day),String.valueOf(month),String.valueOf(year),kgWeight,lbsWeight);
            dbHelper.saveHeightRecord(String.valueOf(day),String.valueOf(month),String.valueOf(year),cmHeight,inchesHeight);
        }else {
            dbHelper.updateWeightRecord(String.valueOf(day),String.valueOf(month),String.valueOf(year),kgWeight,lbsWeight);
            dbHelper.updateHeightRecord(String.valueOf(day),String.valueOf(month),String.valueOf(year),cmHeight,inchesHeight);
        }

    }

    /**
     * Logs the chosen option under the event name "reminder_screen" with Firebase Analytics. It
     * then passes the same name and option to FlurryAgent.
     */
    private void logReminderEvent(String option) {
        // getInstance returns the app's shared Firebase Analytics object, so calling it on every
        // click creates no new tracker.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The option travels as a string parameter named "option". The Flurry call below uses the
        // same key, so both services record matching data.
        bundle.putString("option", option);
        mFirebaseAnalytics.logEvent("reminder_screen", bundle);

        Map<String, String> params = new HashMap<String, String>();
        params.put("option", option);
        // The true argument starts a timed event, and endTimedEvent on the next line closes it at
        // once, so Flurry records it with almost no duration.
        FlurryAgent.logEvent("reminder_screen", params, true);
        FlurryAgent.endTimedEvent("reminder_screen");
    }


    //saves the female exercise schedule of all challenges into db
    private void buildFemaleSchedule() {

        //marks the schedule as built so it is saved only once
        prefs.edit().putBoolean("gifcheck", false).apply();

        // Working variables reused on every pass of the loop below. name keeps the full exercise
        // string, which every stored row receives as its last argument.
        String[] nameParts;
        String name = "";
        String b = "";
        String i = "";
        String aPart = "";
        // Each entry has the form b<n>_i<n>_a<n>_words. The three leading codes carry the number
        // stored for the 15, 18 and 21 milestone challenges, and a code of 0 keeps the entry out
        // of that challenge. The loop reads the 32 entries in order, and an entry's position
        // decides its days, so reordering the list moves exercises between days.
        String[] exerciseNames = {"b1_i1_a1_right_leg_up_with_wall_f", "b2_i2_a2_left_leg_up_with_wall_f", "b3_i3_a3_dog_pose_plank_f", "b4_i4_a4_lying_toe_touch_f",
                "b5_i5_a5_alternative_hand_and_leg_up_f", "b6_i6_a6_backward_camel_stretch_f", "b7_i7_a7_alternating_legs_up_f", "b8_i8_a8_left_arm_plank_f",
                "b9_i9_a9_knee_bend_right_stretch_f", "b10_i10_a10_knee_bend_left_stretch_f", "b11_i11_a11_seated_toe_touch_f", "b12_i12_a12_wide_legs_jumping_f",
                "b13_i13_a13_standing_side_stretch_f", "b14_i14_a14_front_bend_f", "b15_i15_a15_bum_bridge_f", "b16_i16_a16_right_arm_plank_f", "b17_i17_a17_super_hero_f",
                "b18_i18_a18_snake_pose_f", "b19_i19_a19_plank_f", "b20_i20_a20_standing_knee_to_elbow_f", "b0_i21_a21_push_wall_left_stretch_f",
                "b0_i22_a22_push_wall_right_stretch_f", "b0_i23_a23_hanging_f", "b0_i24_a24_skipping_f",
                "b0_i0_a25_standing_side_stretch_f", "b0_i0_a26_backward_camel_stretch_f", "b0_i0_a27_stand_on_toes_f", "b0_i0_a28_both_legs_raise_up_f",
                "b0_i0_a0_bend_and_toe_touch_f", "b0_i0_a0_challange_legs_over_head_f", "b0_i0_a0_challange_press_belly_and_kick_f", "b0_i0_a0_challange_side_straddle_hop_f"};
        String bValue = "";


        // These hold the single characters of the current name's three codes. The inner loop fills
        // them and they are reset at the end of each pass.
        String[] batchList = new String[]{};
        String[] intensityList = new String[]{};
        String[] a1List = new String[]{};

        // si runs from 4 to 35 so that si - 4 walks the 32 names. The day ranges below test si in
        // groups of four starting at 4, so each day of a challenge receives four consecutive
        // names.
        for (int si = 4; si < 36; si++) {

            name = exerciseNames[si - 4];
            // "b12_i12_a12_wide_legs_jumping_f" splits into seven parts, the first three being
            // "b12", "i12" and "a12". Every name needs at least three parts, or the reads of
            // indexes 0 to 2 below would fail.
            nameParts = name.split("_");
            // concatenating parts
            String gifName = "";
            // Walks every part of the name. The code reads only the three leading parts, so the
            // number of words that follow does not matter.
            for (int l = 0; l < nameParts.length; l++) {

                if (l != 0 && l != 1 && l != 2) {
                    gifName += nameParts[l] + " ";
                }

                // The three codes are read from the same fixed positions on every inner pass.
                // After the loop they therefore hold parts 0, 1 and 2 of the current name.
                b = nameParts[0].trim();
                i = nameParts[1].trim();
                aPart = nameParts[2].trim();

                // split("") cuts a code into single characters, so "b12" becomes "b", "1", "2",
                // possibly preceded by an empty string depending on the runtime. The filters below
                // skip empty pieces either way.
                batchList = b.split("");
                intensityList = i.split("");
                a1List = aPart.split("");


            }

            // Rebuilds the number by dropping the leading letter: "b", "1", "2" gives "12". "b0"
            // gives "0", which the checks below treat as absent from the 15 milestone challenge.
            bValue = "";
            for (int e = 0; e < batchList.length; e++) {

                // The empty-string test runs first, so an empty leading piece is dropped before
                // the letter check.
                if (!batchList[e].equalsIgnoreCase("")) {
                    if (!batchList[e].equalsIgnoreCase("b")) {
                        bValue += batchList[e];
                    }
                }
            }


            // The same filtering applies to the i code, removing "i" so that "i21" yields "21".
            // The result feeds the 18 milestone challenge.
            String iValue = "";
            for (int e = 0; e < intensityList.length; e++) {

                if (!intensityList[e].equalsIgnoreCase("")) {
                    if (!intensityList[e].equalsIgnoreCase("i")) {
                        iValue += intensityList[e];
                    }

                }
            }

            // The same filtering applies to the a code: "a28" yields "28", while "a0" yields "0"
            // and keeps the name out of the 21 milestone challenge.
            String a1Value = "";
            for (int e = 0; e < a1List.length; e++) {

                if (!a1List[e].equalsIgnoreCase("")) {
                    if (!a1List[e].equalsIgnoreCase("a")) {

                        a1Value += a1List[e];
                    }
                }

            }

            // The last four entries have all three codes at "0" and skip every save. Any one
            // nonzero code is enough to enter, and each block below then checks its own code
            // again.
            if (!bValue.equalsIgnoreCase("0") || !iValue.equalsIgnoreCase("0") || !a1Value.equalsIgnoreCase("0")) {

                //Batch attached data saved here
                if (!bValue.equalsIgnoreCase("0")) {
                    // This block places the exercise on days 1 to 5 of the 15 milestone challenge,
                    // where day = (si - 4) / 4 + 1. For si 13 that is 9 / 4 + 1 = 3. Only si 4 to
                    // 23 match, which covers the 20 names with a nonzero b code.
                    if (si < 8) {
                        // Each matching day gets three rows, one per round, all with the same
                        // number and the fixed time "00:30". The number from the b code is passed
                        // unchanged as a string.
                        dbHelper.saveGifData("15 Milestones challenge", "1", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "1", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "1", bValue, "00:30", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        // si 8 to 11 are names 4 to 7, starting with
                        // "b5_i5_a5_alternative_hand_and_leg_up_f", and they are placed on day 2.
                        dbHelper.saveGifData("15 Milestones challenge", "2", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "2", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "2", bValue, "00:30", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        // si 12 to 15, the names coded b9 to b12, go on day 3.
                        dbHelper.saveGifData("15 Milestones challenge", "3", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "3", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "3", bValue, "00:30", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        // si 16 to 19, the names coded b13 to b16, go on day 4.
                        dbHelper.saveGifData("15 Milestones challenge", "4", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "4", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "4", bValue, "00:30", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        // si 20 to 23, the names coded b17 to b20, go on day 5. The next four
                        // names have b0 and would match nothing in this block anyway.
                        dbHelper.saveGifData("15 Milestones challenge", "5", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "5", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "5", bValue, "00:30", "Round 3", name);
                    }
                }


                //Batch attached data saved here
                if (!bValue.equalsIgnoreCase("0")) {
                    // The second batch block repeats the mapping five days later, on days 6 to 10,
                    // so the name at si 13 also lands on day 8.
                    if (si < 8) {
                        dbHelper.saveGifData("15 Milestones challenge", "6", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "6", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "6", bValue, "00:30", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("15 Milestones challenge", "7", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "7", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "7", bValue, "00:30", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("15 Milestones challenge", "8", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "8", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "8", bValue, "00:30", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("15 Milestones challenge", "9", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "9", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "9", bValue, "00:30", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("15 Milestones challenge", "10", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "10", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "10", bValue, "00:30", "Round 3", name);
                    }
                }


                //Batch attached data saved here
                if (!bValue.equalsIgnoreCase("0")) {
                    // The third batch block adds ten to the first block's day, giving days 11 to
                    // 15. Across the three blocks each batch exercise is written nine times; for
                    // example si 4 goes on days 1, 6 and 11, three rounds each, so 20 names give
                    // 180 rows.
                    if (si < 8) {
                        dbHelper.saveGifData("15 Milestones challenge", "11", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "11", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "11", bValue, "00:30", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("15 Milestones challenge", "12", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "12", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "12", bValue, "00:30", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("15 Milestones challenge", "13", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "13", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "13", bValue, "00:30", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("15 Milestones challenge", "14", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "14", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "14", bValue, "00:30", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("15 Milestones challenge", "15", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "15", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "15", bValue, "00:30", "Round 3", name);
                    }
                }


                //Intensity attached data saved here
                if (!iValue.equalsIgnoreCase("0")) {
                    // Intensity rows go to the 18 milestone challenge with the time "00:45". This
                    // block covers days 1 to 6, and its extra range si 24 to 27 reaches the four
                    // names whose b code is 0 but whose i code is not.
                    if (si < 8) {
                        dbHelper.saveGifData("18 Milestones challenge", "1", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "1", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "1", iValue, "00:45", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("18 Milestones challenge", "2", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "2", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "2", iValue, "00:45", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("18 Milestones challenge", "3", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "3", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "3", iValue, "00:45", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("18 Milestones challenge", "4", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "4", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "4", iValue, "00:45", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("18 Milestones challenge", "5", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "5", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "5", iValue, "00:45", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        // si 24 to 27 are the names coded i21 to i24. Because their b code is 0,
                        // they appear only in the 18 and 21 milestone challenges.
                        dbHelper.saveGifData("18 Milestones challenge", "6", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "6", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "6", iValue, "00:45", "Round 3", name);
                    }
                }


                //Intensity attached data saved here
                if (!iValue.equalsIgnoreCase("0")) {
                    // The second intensity block covers days 7 to 12, six days after the first.
                    // The name at si 20 lands on day 5 above and on day 11 here.
                    if (si < 8) {
                        dbHelper.saveGifData("18 Milestones challenge", "7", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "7", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "7", iValue, "00:45", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("18 Milestones challenge", "8", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "8", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "8", iValue, "00:45", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("18 Milestones challenge", "9", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "9", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "9", iValue, "00:45", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("18 Milestones challenge", "10", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "10", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "10", iValue, "00:45", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("18 Milestones challenge", "11", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "11", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "11", iValue, "00:45", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        dbHelper.saveGifData("18 Milestones challenge", "12", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "12", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "12", iValue, "00:45", "Round 3", name);
                    }
                }


                //Intensity attached data saved here
                if (!iValue.equalsIgnoreCase("0")) {
                    // The third intensity block covers days 13 to 18. Together the three blocks
                    // write 9 rows for each of the 24 names with a nonzero i code, 216 rows in
                    // all.
                    if (si < 8) {
                        dbHelper.saveGifData("18 Milestones challenge", "13", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "13", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "13", iValue, "00:45", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("18 Milestones challenge", "14", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "14", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "14", iValue, "00:45", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("18 Milestones challenge", "15", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "15", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "15", iValue, "00:45", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("18 Milestones challenge", "16", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "16", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "16", iValue, "00:45", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("18 Milestones challenge", "17", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "17", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "17", iValue, "00:45", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        dbHelper.saveGifData("18 Milestones challenge", "18", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "18", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "18", iValue, "00:45", "Round 3", name);
                    }
                }


                //a1 attached data saved here
                if (!a1Value.equalsIgnoreCase("0")) {
                    // The 21 milestone challenge uses the a code and the time "00:50". Its ranges
                    // extend to si 31, so the names coded a25 to a28, whose b and i codes are 0,
                    // still get days here. This first block covers days 1 to 7.
                    if (si < 8) {
                        dbHelper.saveGifData("21 Milestones challenge", "1", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "1", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "1", a1Value, "00:50", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("21 Milestones challenge", "2", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "2", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "2", a1Value, "00:50", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("21 Milestones challenge", "3", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "3", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "3", a1Value, "00:50", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("21 Milestones challenge", "4", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "4", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "4", a1Value, "00:50", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("21 Milestones challenge", "5", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "5", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "5", a1Value, "00:50", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        dbHelper.saveGifData("21 Milestones challenge", "6", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "6", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "6", a1Value, "00:50", "Round 3", name);
                    } else if (si > 27 && si < 32) {
                        dbHelper.saveGifData("21 Milestones challenge", "7", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "7", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "7", a1Value, "00:50", "Round 3", name);
                    }
                }


                //a1 attached data saved here
                if (!a1Value.equalsIgnoreCase("0")) {
                    // The second a block covers days 8 to 14, seven days after the first. The name
                    // at si 29 lands on day 7 above and on day 14 here.
                    if (si < 8) {
                        dbHelper.saveGifData("21 Milestones challenge", "8", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "8", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "8", a1Value, "00:50", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("21 Milestones challenge", "9", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "9", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "9", a1Value, "00:50", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("21 Milestones challenge", "10", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "10", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "10", a1Value, "00:50", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("21 Milestones challenge", "11", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "11", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "11", a1Value, "00:50", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("21 Milestones challenge", "12", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "12", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "12", a1Value, "00:50", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        dbHelper.saveGifData("21 Milestones challenge", "13", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "13", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "13", a1Value, "00:50", "Round 3", name);
                    } else if (si > 27 && si < 32) {
                        dbHelper.saveGifData("21 Milestones challenge", "14", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "14", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "14", a1Value, "00:50", "Round 3", name);
                    }
                }


                //a1 attached data saved here
                if (!a1Value.equalsIgnoreCase("0")) {
                    // The third a block covers days 15 to 21. 28 names with a nonzero a code times
                    // 9 rows give 252 rows, so a full run writes 180 + 216 + 252 = 648 rows.
                    if (si < 8) {
                        dbHelper.saveGifData("21 Milestones challenge", "15", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "15", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "15", a1Value, "00:50", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("21 Milestones challenge", "16", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "16", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "16", a1Value, "00:50", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("21 Milestones challenge", "17", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "17", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "17", a1Value, "00:50", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("21 Milestones challenge", "18", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "18", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "18", a1Value, "00:50", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("21 Milestones challenge", "19", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "19", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "19", a1Value, "00:50", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        dbHelper.saveGifData("21 Milestones challenge", "20", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "20", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "20", a1Value, "00:50", "Round 3", name);
                    } else if (si > 27 && si < 32) {
                        dbHelper.saveGifData("21 Milestones challenge", "21", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "21", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "21", a1Value, "00:50", "Round 3", name);
                    }
                }


            }

            // Clears the character arrays before the next name, so no pieces of this name can
            // carry over into it.
            batchList = new String[]{};
            intensityList = new String[]{};
            a1List = new String[]{};

        }//outer loop
    }


    //saves the male exercise schedule of all challenges into db
    private void buildMaleSchedule() {

        //marks the schedule as built so it is saved only once
        prefs.edit().putBoolean("gifcheck", false).apply();


        // Same working variables as the female builder; the two methods differ only in the names
        // they store.
        String[] nameParts;
        String name = "";
        String b = "";
        String i = "";
        String aPart = "";
        // Holds the same 32 codes in the same order as the female list, with each name ending in
        // "_m" instead of "_f". Both genders therefore get identical day and round layouts.
        String[] exerciseNames = {"b1_i1_a1_right_leg_up_with_wall_m", "b2_i2_a2_left_leg_up_with_wall_m", "b3_i3_a3_dog_pose_plank_m", "b4_i4_a4_lying_toe_touch_m",
                "b5_i5_a5_alternative_hand_and_leg_up_m", "b6_i6_a6_backward_camel_stretch_m", "b7_i7_a7_alternating_legs_up_m", "b8_i8_a8_left_arm_plank_m",
                "b9_i9_a9_knee_bend_right_stretch_m", "b10_i10_a10_knee_bend_left_stretch_m", "b11_i11_a11_seated_toe_touch_m", "b12_i12_a12_wide_legs_jumping_m",
                "b13_i13_a13_standing_side_stretch_m", "b14_i14_a14_front_bend_m", "b15_i15_a15_bum_bridge_m", "b16_i16_a16_right_arm_plank_m", "b17_i17_a17_super_hero_m",
                "b18_i18_a18_snake_pose_m", "b19_i19_a19_plank_m", "b20_i20_a20_standing_knee_to_elbow_m", "b0_i21_a21_push_wall_left_stretch_m",
                "b0_i22_a22_push_wall_right_stretch_m", "b0_i23_a23_hanging_m", "b0_i24_a24_skipping_m",
                "b0_i0_a25_standing_side_stretch_m", "b0_i0_a26_backward_camel_stretch_m", "b0_i0_a27_stand_on_toes_m", "b0_i0_a28_both_legs_raise_up_m",
                "b0_i0_a0_bend_and_toe_touch_m", "b0_i0_a0_challange_legs_over_head_m", "b0_i0_a0_challange_press_belly_and_kick_m", "b0_i0_a0_challange_side_straddle_hop_m"};
        String bValue = "";


        // Character arrays for the current name's codes, rebuilt for each name.
        String[] batchList = new String[]{};
        String[] intensityList = new String[]{};
        String[] a1List = new String[]{};

        // The loop index is offset by 4 from the array index: si 4 reads
        // "b1_i1_a1_right_leg_up_with_wall_m" and si 35 reads the last challenge entry.
        for (int si = 4; si < 36; si++) {

            name = exerciseNames[si - 4];
            // Underscores separate the codes from the words, so
            // "b0_i21_a21_push_wall_left_stretch_m" splits into b0, i21, a21 and five more parts.
            nameParts = name.split("_");
            // concatenating parts
            String gifName = "";
            for (int l = 0; l < nameParts.length; l++) {

                if (l != 0 && l != 1 && l != 2) {
                    gifName += nameParts[l] + " ";
                }

                // Parts 0 to 2 are re-read on every inner pass, so after the loop they hold the
                // codes of the current name.
                b = nameParts[0].trim();
                i = nameParts[1].trim();
                aPart = nameParts[2].trim();

                // Single-character split of each code; for example "i21" becomes "i", "2", "1",
                // possibly after an empty piece that the filters skip.
                batchList = b.split("");
                intensityList = i.split("");
                a1List = aPart.split("");


            }

            // Letters are dropped and digits kept. "b0" yields "0", so that name skips every 15
            // milestone block.
            bValue = "";
            for (int e = 0; e < batchList.length; e++) {

                if (!batchList[e].equalsIgnoreCase("")) {
                    if (!batchList[e].equalsIgnoreCase("b")) {
                        bValue += batchList[e];
                    }
                }
            }


            // "i21" yields "21", the number stored with each 18 milestone row for this name.
            String iValue = "";
            for (int e = 0; e < intensityList.length; e++) {

                if (!intensityList[e].equalsIgnoreCase("")) {
                    if (!intensityList[e].equalsIgnoreCase("i")) {
                        iValue += intensityList[e];
                    }

                }
            }

            // "a21" yields "21", the number stored with the 21 milestone rows.
            String a1Value = "";
            for (int e = 0; e < a1List.length; e++) {

                if (!a1List[e].equalsIgnoreCase("")) {
                    if (!a1List[e].equalsIgnoreCase("a")) {

                        a1Value += a1List[e];
                    }
                }

            }

            // True unless all three numbers are "0". For "b0_i21_a21..." it passes on the i and a
            // codes even though b is "0".
            if (!bValue.equalsIgnoreCase("0") || !iValue.equalsIgnoreCase("0") || !a1Value.equalsIgnoreCase("0")) {

                //Batch attached data saved here
                if (!bValue.equalsIgnoreCase("0")) {
                    // Male batch rows follow the female layout: si 4 to 7 on day 1, si 8 to 11 on
                    // day 2, and so on up to day 5. si 24 to 35 match no range here.
                    if (si < 8) {
                        dbHelper.saveGifData("15 Milestones challenge", "1", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "1", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "1", bValue, "00:30", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("15 Milestones challenge", "2", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "2", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "2", bValue, "00:30", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("15 Milestones challenge", "3", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "3", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "3", bValue, "00:30", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("15 Milestones challenge", "4", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "4", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "4", bValue, "00:30", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("15 Milestones challenge", "5", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "5", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "5", bValue, "00:30", "Round 3", name);
                    }
                }


                //Batch attached data saved here
                if (!bValue.equalsIgnoreCase("0")) {
                    // Days 6 to 10: the same groups of four names, shifted by five days.
                    if (si < 8) {
                        dbHelper.saveGifData("15 Milestones challenge", "6", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "6", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "6", bValue, "00:30", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("15 Milestones challenge", "7", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "7", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "7", bValue, "00:30", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("15 Milestones challenge", "8", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "8", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "8", bValue, "00:30", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("15 Milestones challenge", "9", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "9", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "9", bValue, "00:30", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("15 Milestones challenge", "10", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "10", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "10", bValue, "00:30", "Round 3", name);
                    }
                }


                //Batch attached data saved here
                if (!bValue.equalsIgnoreCase("0")) {
                    // Days 11 to 15, giving each batch exercise its third appearance.
                    if (si < 8) {
                        dbHelper.saveGifData("15 Milestones challenge", "11", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "11", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "11", bValue, "00:30", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("15 Milestones challenge", "12", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "12", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "12", bValue, "00:30", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("15 Milestones challenge", "13", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "13", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "13", bValue, "00:30", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("15 Milestones challenge", "14", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "14", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "14", bValue, "00:30", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("15 Milestones challenge", "15", bValue, "00:30", "Round 1", name);
                        dbHelper.saveGifData("15 Milestones challenge", "15", bValue, "00:30", "Round 2", name);
                        dbHelper.saveGifData("15 Milestones challenge", "15", bValue, "00:30", "Round 3", name);
                    }
                }


                //Intensity attached data saved here
                if (!iValue.equalsIgnoreCase("0")) {
                    // 18 milestone rows for days 1 to 6, checked on the i code. The name at si 10
                    // falls in the 8 to 11 range and lands on day 2.
                    if (si < 8) {
                        dbHelper.saveGifData("18 Milestones challenge", "1", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "1", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "1", iValue, "00:45", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("18 Milestones challenge", "2", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "2", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "2", iValue, "00:45", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("18 Milestones challenge", "3", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "3", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "3", iValue, "00:45", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("18 Milestones challenge", "4", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "4", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "4", iValue, "00:45", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("18 Milestones challenge", "5", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "5", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "5", iValue, "00:45", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        dbHelper.saveGifData("18 Milestones challenge", "6", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "6", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "6", iValue, "00:45", "Round 3", name);
                    }
                }


                //Intensity attached data saved here
                if (!iValue.equalsIgnoreCase("0")) {
                    // Days 7 to 12 for the same groups, so the name at si 10 also appears on day
                    // 8.
                    if (si < 8) {
                        dbHelper.saveGifData("18 Milestones challenge", "7", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "7", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "7", iValue, "00:45", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("18 Milestones challenge", "8", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "8", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "8", iValue, "00:45", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("18 Milestones challenge", "9", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "9", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "9", iValue, "00:45", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("18 Milestones challenge", "10", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "10", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "10", iValue, "00:45", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("18 Milestones challenge", "11", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "11", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "11", iValue, "00:45", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        dbHelper.saveGifData("18 Milestones challenge", "12", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "12", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "12", iValue, "00:45", "Round 3", name);
                    }
                }


                //Intensity attached data saved here
                if (!iValue.equalsIgnoreCase("0")) {
                    // Days 13 to 18. The name at si 10 appears a third time, on day 14, giving 3
                    // days × 3 rounds = 9 rows.
                    if (si < 8) {
                        dbHelper.saveGifData("18 Milestones challenge", "13", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "13", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "13", iValue, "00:45", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("18 Milestones challenge", "14", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "14", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "14", iValue, "00:45", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("18 Milestones challenge", "15", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "15", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "15", iValue, "00:45", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("18 Milestones challenge", "16", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "16", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "16", iValue, "00:45", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("18 Milestones challenge", "17", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "17", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "17", iValue, "00:45", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        dbHelper.saveGifData("18 Milestones challenge", "18", iValue, "00:45", "Round 1", name);
                        dbHelper.saveGifData("18 Milestones challenge", "18", iValue, "00:45", "Round 2", name);
                        dbHelper.saveGifData("18 Milestones challenge", "18", iValue, "00:45", "Round 3", name);
                    }
                }


                //a1 attached data saved here
                if (!a1Value.equalsIgnoreCase("0")) {
                    // 21 milestone rows for days 1 to 7, checked on the a code. Only this
                    // challenge has a seventh group of four names, si 28 to 31.
                    if (si < 8) {
                        dbHelper.saveGifData("21 Milestones challenge", "1", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "1", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "1", a1Value, "00:50", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("21 Milestones challenge", "2", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "2", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "2", a1Value, "00:50", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("21 Milestones challenge", "3", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "3", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "3", a1Value, "00:50", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("21 Milestones challenge", "4", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "4", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "4", a1Value, "00:50", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("21 Milestones challenge", "5", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "5", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "5", a1Value, "00:50", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        dbHelper.saveGifData("21 Milestones challenge", "6", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "6", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "6", a1Value, "00:50", "Round 3", name);
                    } else if (si > 27 && si < 32) {
                        dbHelper.saveGifData("21 Milestones challenge", "7", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "7", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "7", a1Value, "00:50", "Round 3", name);
                    }
                }


                //a1 attached data saved here
                if (!a1Value.equalsIgnoreCase("0")) {
                    // Days 8 to 14, seven days after the first block.
                    if (si < 8) {
                        dbHelper.saveGifData("21 Milestones challenge", "8", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "8", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "8", a1Value, "00:50", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("21 Milestones challenge", "9", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "9", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "9", a1Value, "00:50", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("21 Milestones challenge", "10", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "10", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "10", a1Value, "00:50", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("21 Milestones challenge", "11", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "11", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "11", a1Value, "00:50", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("21 Milestones challenge", "12", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "12", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "12", a1Value, "00:50", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        dbHelper.saveGifData("21 Milestones challenge", "13", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "13", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "13", a1Value, "00:50", "Round 3", name);
                    } else if (si > 27 && si < 32) {
                        dbHelper.saveGifData("21 Milestones challenge", "14", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "14", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "14", a1Value, "00:50", "Round 3", name);
                    }
                }


                //a1 attached data saved here
                if (!a1Value.equalsIgnoreCase("0")) {
                    // Days 15 to 21. Over the three challenges this builder gives every day four
                    // names, which makes 12 rows per day.
                    if (si < 8) {
                        dbHelper.saveGifData("21 Milestones challenge", "15", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "15", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "15", a1Value, "00:50", "Round 3", name);
                    } else if (si > 7 && si < 12) {
                        dbHelper.saveGifData("21 Milestones challenge", "16", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "16", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "16", a1Value, "00:50", "Round 3", name);
                    } else if (si > 11 && si < 16) {
                        dbHelper.saveGifData("21 Milestones challenge", "17", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "17", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "17", a1Value, "00:50", "Round 3", name);
                    } else if (si > 15 && si < 20) {
                        dbHelper.saveGifData("21 Milestones challenge", "18", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "18", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "18", a1Value, "00:50", "Round 3", name);
                    } else if (si > 19 && si < 24) {
                        dbHelper.saveGifData("21 Milestones challenge", "19", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "19", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "19", a1Value, "00:50", "Round 3", name);
                    } else if (si > 23 && si < 28) {
                        dbHelper.saveGifData("21 Milestones challenge", "20", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "20", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "20", a1Value, "00:50", "Round 3", name);
                    } else if (si > 27 && si < 32) {
                        dbHelper.saveGifData("21 Milestones challenge", "21", a1Value, "00:50", "Round 1", name);
                        dbHelper.saveGifData("21 Milestones challenge", "21", a1Value, "00:50", "Round 2", name);
                        dbHelper.saveGifData("21 Milestones challenge", "21", a1Value, "00:50", "Round 3", name);
                    }
                }


            }

            // Reset before the next name.
            batchList = new String[]{};
            intensityList = new String[]{};
            a1List = new String[]{};

        }//outer loop
    }

    /**
     * Order matters here. The extras, row counts, dbHelper and prefs must all be assigned before
     * DataLoadTask starts, because the task reads them on its worker thread. adManager must be set
     * before the counter thread can reach step 99.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processing);
        initViews();

        Bundle bundle = getIntent().getExtras();

        // The counts are read once here, and each cursor is closed immediately because only
        // getCount is needed.
        dbHelper = new WorkoutDatabaseHelper(this);
        userCursor = dbHelper.getPersonalData();
        userRowCount = userCursor.getCount();
        userCursor.close();
        heightCursor = dbHelper.getHeightRecords();
        heightRecordCount = heightCursor.getCount();
        heightCursor.close();

        // Without extras the empty defaults remain. With extras every profile field is
        // overwritten, and any missing key leaves null.
        if (bundle != null) {
            gender = bundle.getString("gender");
            age = bundle.getString("age");
            kgWeight = bundle.getString("kgweight");
            lbsWeight = bundle.getString("lbsweight");
            cmHeight = bundle.getString("cmheight");
            inchesHeight = bundle.getString("inchesheight");
            heightUnit = bundle.getString("heightunit");
            weightUnit = bundle.getString("weightunit");
            targetCm = bundle.getString("targetcm");
            targetFtInches = bundle.getString("targetftinches");
        }

        // The button is made visible only at step 99 of the counter; its click handler is attached
        // at the end of onCreate.
        nextButton = (Button) findViewById(R.id.next);

        // Each posted step updates the bar and the label together.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressText = (TextView) findViewById(R.id.progresstext);

        // Secondary progress at 100 fills the whole track behind the primary progress, which
        // starts at 0 and is driven by the counter.
        Drawable drawable = this.getResources().getDrawable(R.drawable.progress_drawable);
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(100);
        // A max of 100 matches the counter's last step, so each step moves the bar by one percent.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(drawable);

        // Must be assigned before the task starts, because saveUserRecords and doInBackground both
        // use prefs.
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        initAdViews();

        adManager = InterstitialAdManager.getInstance();
        // Starts the database work. Nothing waits for it, so the screen stays responsive while
        // hundreds of rows are written.
        DataLoadTask dataLoadTask = new DataLoadTask();
        dataLoadTask.execute();

        // Counter thread: each step takes about 100 milliseconds, so step 99 is posted roughly 9.8
        // seconds after the start and step 100 about 0.1 seconds later. It never checks
        // DataLoadTask, so the button's timing stays the same however long the saves take.
        new Thread(new Runnable() {
            public void run() {
                while (progress < 100) {
                    progress += 1;
                    // Copied into a final local so that each posted runnable keeps its own value
                    // while progress keeps changing on this thread.
                    final int step = progress;
                    // Update the progress bar and display the
                    //current value in text view
                    progressHandler.post(new Runnable() {
                        public void run() {
                            // The runnable shows the step that posted it, so a run delayed past
                            // later steps still reaches 99.
                            progressBar.setProgress(step);
                            // The label shows the step with a percent sign, for example "42%".
                            progressText.setText(step + "%");
                            // Step 99, not 100, triggers the ad and the button, so the bar still
                            // advances one more step after they appear.
                            if (step == 99) {

                                // Both branches call showInterstitial whenever interstitial is
                                // non-null, whatever isReady returns. When it is null, nothing is
                                // shown.
                                if(adManager.interstitial != null && adManager.interstitial.isReady()){
                                    adManager.showInterstitial(adContainer);
                                }else {
                                    if(adManager.interstitial != null)
                                        adManager.showInterstitial(adContainer);
                                }

                                // The only place the button is shown, so it appears once per run
                                // of the counter.
                                nextButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // An interrupt is printed and the loop carries on, so interrupting this thread
                    // does not stop the counter.
                    try {
                        // Sleep for 100 milliseconds.
                        // Just to display the progress slowly
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recorded under the "reminder_screen" event with the option "main_screen" before
                // leaving.
                logReminderEvent("main_screen");
                Intent intent = new Intent(ProcessingActivity.this, MainActivity.class);
                // finish closes this screen so that Back from the main screen does not return to
                // it. Calling startActivity after finish still launches MainActivity, because
                // finish only schedules the close.
                finish();
                startActivity(intent);
            }
        });
    }

    /**
     * Background task that holds the database work. It takes no input, publishes no progress and
     * returns a fixed string, so its three main-thread callbacks only call their super methods.
     */
    class DataLoadTask extends AsyncTask<Void, Integer, String> {

        /**
         * Runs on a worker thread. The profile and today's records are always saved, while the
         * schedule is built only while "gifcheck" is still true; true is also the default when the
         * key has never been written.
         */
        @Override
        protected String doInBackground(Void... params) {

            saveUserRecords();
            // Each builder clears this flag before writing, so later visits to this screen skip
            // the schedule and only refresh the profile and today's records.
            if (prefs.getBoolean("gifcheck", true)) {
                // Only "Female", in any letter case, selects the female list; any other non-null
                // gender takes the male list.
                if (gender.equalsIgnoreCase("Female")) {
                    buildFemaleSchedule();
                } else {
                    buildMaleSchedule();
                }
            }

            // This result is passed to onPostExecute, which does nothing beyond calling super.
            return "PostExecute";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Nothing is prepared before the background work; the separate counter thread drives the
         * progress display instead.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
