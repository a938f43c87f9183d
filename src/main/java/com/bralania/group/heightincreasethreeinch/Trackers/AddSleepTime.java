/*
 * Records one night's sleep from two time pickers, keeping at most one sleep record per calendar
 * day. On resume, loadSleepData rebuilds three parallel lists holding the dates of the stored
 * records. The add button reads both pickers and formats each time as a zero-padded 12-hour "hh:mm
 * AM" or "hh:mm PM" string. It passes the 24-hour values to computeSleepDuration, which leaves its
 * result in the sleepHours and sleepMinutes fields. The duration is stored as "HH_MM", updating
 * today's record when the lists contain today's date and inserting one otherwise, and then the
 * sleep tracker opens.
 */
package com.bralania.group.heightincreasethreeinch.Trackers;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AddSleepTime extends BaseActivity {

    /**
     * Both pickers show a 24-hour clock. The hours read back from them run from 0 to 23, which the
     * duration arithmetic depends on.
     */
    private TimePicker sleepPicker, awakePicker;
    Button addButton;
    Cursor sleepCursor;
    WorkoutDatabaseHelper database;
    private TextView trackButton;
    /**
     * Zero-padded 12-hour parts, rebuilt on each add click and joined into the stored sleep and
     * awake strings.
     */
    String sleepHourText = "",
            sleepMinuteText = "",
            awakeHourText = "",
            awakeMinuteText = "";

    /**
     * Parallel lists: index i of each holds the day, month and year of the i-th stored sleep
     * record, compared with today's date to choose between update and insert.
     */
    ArrayList<Integer> daysList = new ArrayList<>();
    ArrayList<Integer> monthsList = new ArrayList<>();
    ArrayList<Integer> yearsList = new ArrayList<>();

    /**
     * Raw date strings of the record being read. Locals with the same names shadow them inside
     * loadSleepData.
     */
    String day = null, month = null, year = null;
    int currentDay = 0, currentMonth = 0, currentYear = 0;

    /**
     * Results of computeSleepDuration, read by the add handler right after the call.
     */
    int sleepHours, sleepMinutes;

    /**
     * Clears the lists first, because this runs on every resume and would otherwise duplicate
     * entries. Each stored date part is parsed to an int, and a part that is not a number throws.
     */
    private void loadSleepData() {
        daysList.clear();
        monthsList.clear();
        yearsList.clear();
        sleepCursor = database.getSleepRecords();
        sleepCursor.getCount();
        if (sleepCursor != null) {
            if (sleepCursor.moveToFirst()) {
                do {

                    day = sleepCursor.getString(sleepCursor.getColumnIndex("sl_day")).trim();
                    month = sleepCursor.getString(sleepCursor.getColumnIndex("sl_month")).trim();
                    year = sleepCursor.getString(sleepCursor.getColumnIndex("sl_year")).trim();
                    int day = Integer.parseInt(this.day);
                    int month = Integer.parseInt(this.month);
                    int year = Integer.parseInt(this.year);
                    daysList.add(day);
                    monthsList.add(month);
                    yearsList.add(year);

                } while (sleepCursor.moveToNext());
            }
            sleepCursor.close();
        }
    }

    /**
     * Sends an "add_sleeptime" event with the given option to Firebase Analytics and to Flurry.
     * The Flurry timed event is ended immediately.
     */
    private void logEvent(String event) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString("option", event);

        mFirebaseAnalytics.logEvent("add_sleeptime", bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", event);
        FlurryAgent.logEvent("add_sleeptime", params, true);
        FlurryAgent.endTimedEvent("add_sleeptime");
    }

    // Hours and minutes slept between the sleep time and the awake time
    public void computeSleepDuration(int inHour, int outHour, int inMinute, int outMinute) {
        // Worked example: sleeping at 23:30 and waking at 07:15 gives -16 h and -15 min. The
        // borrow makes that -17 h, which becomes 24 - 17 = 7 h and 60 - 15 = 45 min.
        // Both outputs start from 0, so a branch that sets neither keeps no earlier computation's value.
        sleepHours = 0;
        sleepMinutes = 0;
        // Raw clock differences. A negative hour difference means the awake time is earlier on the
        // clock than the sleep time, so sleep crossed midnight.
        int hours = outHour - inHour;
        int minutes = outMinute - inMinute;
        int hourSign = Integer.signum(hours);
        int minuteSign = Integer.signum(minutes);

        // Borrow one hour when the awake minute is before the sleep minute
        if (minuteSign == -1) {
            hours = hours - 1;
            hourSign = Integer.signum(hours);
        }

        // Equal times give both signs 0 and count as 24 hours. If the borrow brings the hours to 0
        // while the minutes are negative, no branch applies and sleepHours stays 0. Example: 22:40
        // to 23:10 gives 1 h and -30 min, borrowed to 0 h, so the result is 0 h 30 min.
        if (hourSign == 0 && minuteSign == 0) {
            sleepHours = 24;
        } else if (hourSign == -1) {
            sleepHours = 24 - Math.abs(hours);
        } else if (hourSign == 1) {
            sleepHours = hours;
        }

        // A zero minute difference leaves sleepMinutes at 0. The result is always between 0 and 59
        // minutes.
        if (minuteSign == -1) {
            sleepMinutes = 60 - Math.abs(minutes);
        } else if (minuteSign == 1) {
            sleepMinutes = minutes;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_sleep);
        initViews();
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        database = new WorkoutDatabaseHelper(this);
        sleepPicker = findViewById(R.id.sleeptimePicker);
        sleepPicker.setIs24HourView(true);
        awakePicker = findViewById(R.id.awaketimePicker);
        awakePicker.setIs24HourView(true);
        addButton = findViewById(R.id.add);
        trackButton = findViewById(R.id.track);
        trackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("track");
                Intent i = new Intent(AddSleepTime.this, TrackSleepTime.class);
                startActivity(i);
            }
        });


        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Calendar calendar = Calendar.getInstance();
                currentYear = calendar.get(Calendar.YEAR);
                /* Calendar.MONTH indexing starts with 0.
                 * Hence to get current month we need to add 1 to it.
                 * */
                currentMonth = calendar.get(Calendar.MONTH) + 1;
                currentDay = calendar.get(Calendar.DATE);

                int sleepHour = 0, sleepMinute = 0, awakeHour = 0, awakeMinute = 0;
                String sleepAmPm = "PM", awakeAmPm = "PM";

                int sleepHourToCompute = 0, sleepMinuteToCompute = 0, awakeHourToCompute = 0, awakeMinuteToCompute = 0;

                // getHour and getMinute exist from API 23 on, and older devices use getCurrentHour
                // and getCurrentMinute. Each value is read twice: one copy is turned into 12-hour
                // text, and the other stays in 24-hour form for the duration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    sleepHour = sleepPicker.getHour();
                    sleepMinute = sleepPicker.getMinute();
                    awakeHour = awakePicker.getHour();
                    awakeMinute = awakePicker.getMinute();

                    sleepHourToCompute = sleepPicker.getHour();
                    sleepMinuteToCompute = sleepPicker.getMinute();
                    awakeHourToCompute = awakePicker.getHour();
                    awakeMinuteToCompute = awakePicker.getMinute();
                } else {
                    sleepHour = sleepPicker.getCurrentHour();
                    sleepMinute = sleepPicker.getCurrentMinute();
                    awakeHour = awakePicker.getCurrentHour();
                    awakeMinute = awakePicker.getCurrentMinute();

                    sleepHourToCompute = sleepPicker.getCurrentHour();
                    sleepMinuteToCompute = sleepPicker.getCurrentMinute();
                    awakeHourToCompute = awakePicker.getCurrentHour();
                    awakeMinuteToCompute = awakePicker.getCurrentMinute();
                }

                // Hours 12 to 23 are PM and 0 to 11 AM, on a 12-hour clock where hour 0 and noon
                // both read 12.
                if (sleepHour >= 12) {
                    sleepHour = sleepHour - 12;
                    sleepAmPm = "PM";
                } else {
                    sleepAmPm = "AM";
                }
                // Hour 0 and noon both read 12 after the shift. Example: 0:05 becomes 12:05 AM and
                // 12:30 becomes 12:30 PM.
                if (sleepHour == 0) sleepHour = 12;
                if (awakeHour >= 12) {
                    awakeHour = awakeHour - 12;
                    awakeAmPm = "PM";
                } else {
                    awakeAmPm = "AM";
                }
                if (awakeHour == 0) awakeHour = 12;

                // Each part is padded to two digits, so 7 becomes "07" and the stored strings look
                // like "07:05 AM".
                if (sleepHour < 10) {
                    sleepHourText = "0" + sleepHour;
                } else {
                    sleepHourText = "" + sleepHour;
                }
                if (sleepMinute < 10) {
                    sleepMinuteText = "0" + sleepMinute;
                } else {
                    sleepMinuteText = "" + sleepMinute;
                }
                if (awakeHour < 10) {
                    awakeHourText = "0" + awakeHour;
                } else {
                    awakeHourText = "" + awakeHour;
                }
                if (awakeMinute < 10) {
                    awakeMinuteText = "0" + awakeMinute;
                } else {
                    awakeMinuteText = "" + awakeMinute;
                }

                // Arguments are ordered as sleep hour, awake hour, sleep minute, awake minute,
                // matching the parameters of computeSleepDuration.
                computeSleepDuration(sleepHourToCompute, awakeHourToCompute, sleepMinuteToCompute, awakeMinuteToCompute);

                // Duration text is padded to two digits per part, so 7 h 45 min becomes "07_45"
                // and a full day becomes "24_00".
                String durationHoursText = sleepHours < 10 ? "0" + sleepHours : "" + sleepHours;
                String durationMinutesText = sleepMinutes < 10 ? "0" + sleepMinutes : "" + sleepMinutes;
                String durationTime = durationHoursText + "_" + durationMinutesText;
                if (sleepHours == 0 && sleepMinutes == 0) {
                    Toast.makeText(AddSleepTime.this, "Sleep and awake time can't be same.", Toast.LENGTH_SHORT).show();
                } else if (sleepHours < 0 || sleepMinutes < 0) {
                    Toast.makeText(AddSleepTime.this, "Wrong Values.", Toast.LENGTH_SHORT).show();
                } else {
                    // Today's record exists only if one stored entry matches day, month and year together
                    boolean hasTodayRecord = false;
                    // Today counts as recorded only when one stored entry matches the current day,
                    // month and year together.
                    for (int index = 0; index < daysList.size(); index++) {
                        if (daysList.get(index) == currentDay && monthsList.get(index) == currentMonth
                                && yearsList.get(index) == currentYear) {
                            hasTodayRecord = true;
                            break;
                        }
                    }
                    // Keeps at most one record per day: today's entry is overwritten if present,
                    // otherwise a new one is saved.
                    if (hasTodayRecord) {
                        database.updateSleepRecord(String.valueOf(currentDay), String.valueOf(currentMonth), String.valueOf(currentYear),
                                sleepHourText + ":" + sleepMinuteText + " " + sleepAmPm,
                                awakeHourText + ":" + awakeMinuteText + " " + awakeAmPm,
                                durationTime);
                    } else {
                        database.saveSleepRecord(String.valueOf(currentDay), String.valueOf(currentMonth), String.valueOf(currentYear),
                                sleepHourText + ":" + sleepMinuteText + " " + sleepAmPm,
                                awakeHourText + ":" + awakeMinuteText + " " + awakeAmPm,
                                durationTime);
                    }
                    logEvent("add");
                    Intent i = new Intent(AddSleepTime.this, TrackSleepTime.class);
                    // The form is finished before the tracker opens, so Back from the tracker does
                    // not return to it.
                    finish();
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The date lists are rebuilt each time the screen comes back, so the update-or-insert
        // check sees records saved in the meantime.
        loadSleepData();
        super.onResume();
    }
}
