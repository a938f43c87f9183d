/*
 * Collects a reminder schedule and a target height gain, then moves on to ProcessingActivity.
 * onCreate copies the profile extras from the starting intent into fields, binds the views and
 * attaches the listeners. The reminder radio group switches between the daily and weekly panels,
 * the height radio group switches between the cm and inches inputs, and the seven day views toggle
 * weekday flags. The next button validates the target and derives it both as a cm string and as a
 * "feet_inches" string. It then saves the reminder settings to the private "mypref" preferences,
 * schedules alarms aimed at AlarmBroadcastReceiver, and starts ProcessingActivity in a fresh task
 * with the profile and both targets.
 */
package com.bralania.group.heightincreasethreeinch.Info;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.AlarmBroadcastReceiver;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReminderActivity extends BaseActivity {


    /**
     * Only the picker that matches reminderType is read when next is pressed.
     */
    TimePicker dailyTimePicker, weeklyTimePicker;
    /**
     * Both are created in onCreate, and the one editor is reused for every save in the next button
     * handler.
     */
    SharedPreferences prefs;
    private LinearLayout dailyLayout, weeklyLayout, cmLayout, inchesLayout;
    SharedPreferences.Editor prefsEditor;
    private RadioGroup reminderRadio, heightRadio;
    /**
     * Holds "Daily" or "Weekly". The reminder radio listener sets it, and it decides which picker,
     * which preference keys and which scheduler the next button uses.
     */
    String reminderType = "Daily";
    RadioButton cmRadio, inchesRadio;
    private EditText cmEdit, inchesEdit;
    Button nextButton;

    /**
     * Typed target for the chosen unit, reset to empty whenever the unit changes. An empty cmValue
     * makes the next button convert from feet and inches instead of taking cm directly. feetValue
     * is only ever assigned the empty string in this class, so feet count as 0 in that conversion.
     */
    String cmValue = "";
    String feetValue = "";
    String inchesValue = "";

    /**
     * Profile values read from the starting intent and passed through unchanged to
     * ProcessingActivity.
     */
    String gender = "";
    String age = "";
    String cmHeight = "";
    String inchesHeight = "";
    String kgWeight = "";
    String lbsWeight = "";

    /**
     * Defaults that the "heightunit" and "weightunit" extras replace. heightUnit also follows the
     * height radio group and selects which input the next button validates.
     */
    String heightUnit = "Cm";
    String weightUnit = "Kg";

    /**
     * One flag per weekday, toggled by the day views. A weekly save needs at least one true flag,
     * and scheduleWeeklyAlarm schedules one alarm per true flag.
     */
    private boolean mondaySelected = false;
    private boolean tuesdaySelected = false;
    private boolean wednesdaySelected = false;
    private boolean thursdaySelected = false;
    private boolean fridaySelected = false;
    private boolean saturdaySelected = false;
    private boolean sundaySelected = false;
    /**
     * dayOneView is Sunday, dayTwoView Monday, and so on through daySevenView as Saturday.
     */
    private TextView dayOneView, dayTwoView, dayThreeView, dayFourView, dayFiveView, daySixView, daySevenView;
    private String prefsFileName = "mypref";
    /**
     * Divides cm by 2.54 for total inches and floors total inches ÷ 12 for whole feet, then floors
     * the inch remainder, joining them as "feet_inches". For 10 cm: 3.937 in gives 0 feet and 3
     * inches, so "0_3". For 170 cm: 66.93 in gives 5 feet, and 66.93 − 60 = 6.93 floors to 6, so
     * "5_6".
     */
    public static String cmToFeetInchesText(double cm) {
        String textVal = "";
        int feet = 0;
        int inches = 0;

        textVal = String.valueOf(cm);

        if (textVal == null || textVal.trim().length() == 0) {

        } else {

            double inchesTotal = cm / 2.54;
            double feetD = inchesTotal / 12;
            feet = (int) Math.floor(feetD);
            inches = (int) Math.floor(inchesTotal - (feet * 12));

        }
        return feet + "_" + inches;


    }

    /**
     * Returns feet × 30.48 plus inches × 2.54, where null or blank text counts as 0. For "5" and
     * "7" that is 152.4 + 17.78 = 170.18.
     */
    public static double feetInchesToCm(String feetTxt, String inchesTxt) {
        double feetVal = 0;
        try {
            if (feetTxt == null) {
                feetVal = 0;
            } else if (feetTxt.trim().length() == 0) {
                feetVal = 0;
            } else {
                feetVal = Double.parseDouble(feetTxt);
            }
        } catch (NumberFormatException ne) {
            // If the feet text fails to parse, feetVal is still 0 here, so the result is 0 and the
            // inches text is never read.
            return feetVal * 30.48;
        }
         double inchesVal = 0;
        try {
            if (inchesTxt == null) {
                inchesVal = 0;
            } else if (inchesTxt.trim().length() == 0) {
                inchesVal = 0;
            } else {
                inchesVal = Double.parseDouble(inchesTxt);

            }
        } catch (NumberFormatException ne) {

        }


        // An inches text that fails to parse leaves inchesVal at 0, so only the feet contribute.
        return (feetVal * 30.48) + (inchesVal * 2.54);
    }
    /**
     * Each day view toggles its weekday flag, showing red_circle when selected and blue_circle
     * when not. The next button and scheduleWeeklyAlarm read these flags. The views must already
     * be bound, which onCreate does before calling this.
     */
    private void setDayClickListeners() {

        dayOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sundaySelected == false) {
                    sundaySelected = true;
                    dayOneView.setBackgroundResource(R.drawable.red_circle);
                } else if (sundaySelected == true) {
                    sundaySelected = false;
                    dayOneView.setBackgroundResource(R.drawable.blue_circle);
                }


            }
        });
        dayTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mondaySelected == false) {
                    mondaySelected = true;
                    dayTwoView.setBackgroundResource(R.drawable.red_circle);
                } else if (mondaySelected == true) {
                    mondaySelected = false;
                    dayTwoView.setBackgroundResource(R.drawable.blue_circle);
                }
            }
        });
        dayThreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tuesdaySelected == false) {
                    tuesdaySelected = true;
                    dayThreeView.setBackgroundResource(R.drawable.red_circle);
                } else if (tuesdaySelected == true) {
                    tuesdaySelected = false;
                    dayThreeView.setBackgroundResource(R.drawable.blue_circle);
                }
            }
        });
        dayFourView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (wednesdaySelected == false) {
                    wednesdaySelected = true;
                    dayFourView.setBackgroundResource(R.drawable.red_circle);
                } else if (wednesdaySelected == true) {
                    wednesdaySelected = false;
                    dayFourView.setBackgroundResource(R.drawable.blue_circle);
                }
            }
        });
        dayFiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (thursdaySelected == false) {
                    thursdaySelected = true;
                    dayFiveView.setBackgroundResource(R.drawable.red_circle);
                } else if (thursdaySelected == true) {
                    thursdaySelected = false;
                    dayFiveView.setBackgroundResource(R.drawable.blue_circle);
                }
            }
        });
        daySixView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fridaySelected == false) {
                    fridaySelected = true;
                    daySixView.setBackgroundResource(R.drawable.red_circle);
                } else if (fridaySelected == true) {
                    fridaySelected = false;
                    daySixView.setBackgroundResource(R.drawable.blue_circle);
                }
            }
        });
        daySevenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (saturdaySelected == false) {
                    saturdaySelected = true;
                    daySevenView.setBackgroundResource(R.drawable.red_circle);
                } else if (saturdaySelected == true) {
                    saturdaySelected = false;
                    daySevenView.setBackgroundResource(R.drawable.blue_circle);
                }
            }
        });


    }

    /**
     * Sends the same "reminder_screen" event, with the selection under key "option", to both
     * Firebase Analytics and FlurryAgent.
     */
    private void logScreenEvent(String selection) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("option", selection);
        analytics.logEvent("reminder_screen", params);
        Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("option", selection);
        // Passing true starts a timed event, and the next line ends it right away, so the event is
        // recorded with almost no duration.
        FlurryAgent.logEvent("reminder_screen", eventParams, true);
        FlurryAgent.endTimedEvent("reminder_screen");
    }
    /**
     * Builds today's date at hour:min with seconds zeroed and moves it a day ahead if that time
     * has passed. It then registers an RTC_WAKEUP alarm that repeats every INTERVAL_DAY. The hour
     * is 0–23, as HOUR_OF_DAY expects.
     */
    private void scheduleDailyAlarm(Context context, int hour, int min) {
        Intent alarmIntent = new Intent(context, AlarmBroadcastReceiver.class);
        // Request code 0 with the receiver intent is the weekly scheduler's PendingIntent too, and
        // each weekly day has its own under the day number. AlarmManager keeps one alarm per
        // PendingIntent, so scheduling either type replaces whatever was set before.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Clears the weekday alarms first, so switching from weekly to daily leaves only this
        // daily alarm.
        AlarmBroadcastReceiver.cancelWeekdayAlarms(context, alarmMgr);

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, 0);
        // Example: at 21:00, a choice of 07:30 gives a time earlier than now, so the next line
        // adds 86,400,000 ms and the first ring is tomorrow at 07:30.
        long alarmStartTime = cal.getTimeInMillis();
        // A time already past today starts tomorrow instead of ringing at once.
        if (alarmStartTime < System.currentTimeMillis()) alarmStartTime += AlarmManager.INTERVAL_DAY;

        // Repeat this alarm every day
        for (int i = Calendar.SUNDAY; i < Calendar.SATURDAY + 1; i++) {
            // Every pass registers the same PendingIntent with the same start and interval, so
            // each call replaces the previous one and one daily alarm remains. The day-of-week set
            // on cal does not affect alarmStartTime, which was read before the loop.
            cal.set(Calendar.DAY_OF_WEEK, i);
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,
                    alarmStartTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    /**
     * Cancels the daily alarm, which uses the same request-0 PendingIntent, and any earlier
     * weekday alarms. It then passes each selected day to AlarmBroadcastReceiver.scheduleWeekday
     * as a Calendar day constant. It reads the day flags, so those must hold the user's choice
     * before it is called.
     */
    private void scheduleWeeklyAlarm(Context context, int hour, int min) {

        Intent alarmIntent = new Intent(context, AlarmBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The daily reminder is replaced, and each selected day gets an alarm of its own.
        alarmMgr.cancel(pendingIntent);
        AlarmBroadcastReceiver.cancelWeekdayAlarms(context, alarmMgr);

        // One Calendar with today's date at the chosen time, seconds zeroed, is passed for every
        // selected day. Unlike the daily path, no past-time adjustment is made here.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, 0);

        if (mondaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmMgr, cal, Calendar.MONDAY);
        }
        if (tuesdaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmMgr, cal, Calendar.TUESDAY);
        }
        if (wednesdaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmMgr, cal, Calendar.WEDNESDAY);
        }
        if (thursdaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmMgr, cal, Calendar.THURSDAY);
        }
        if (fridaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmMgr, cal, Calendar.FRIDAY);
        }
        if (saturdaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmMgr, cal, Calendar.SATURDAY);
        }
        if (sundaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmMgr, cal, Calendar.SUNDAY);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before any findViewById below, or the lookups find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        // ADJUST_PAN moves the window so a focused text field stays visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        initViews();
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        // When a bundle is present, each of these eight keys overwrites its field, and a missing
        // key yields null rather than the default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gender = bundle.getString("gender");
            age = bundle.getString("age");
            kgWeight = bundle.getString("kgweight");
            lbsWeight = bundle.getString("lbsweight");
            cmHeight = bundle.getString("cmheight");
            inchesHeight = bundle.getString("inchesheight");
            heightUnit = bundle.getString("heightunit");
            weightUnit = bundle.getString("weightunit");

        }

        // Private preferences file "mypref", shared with whatever reads the saved reminder keys.
        prefs = getSharedPreferences(
                prefsFileName, this.MODE_PRIVATE);
        prefsEditor = prefs.edit();


        dailyTimePicker = (TimePicker) findViewById(R.id.dailytimepicker);
        // The 24-hour view matches the 0–23 values that getCurrentHour returns and that
        // HOUR_OF_DAY expects.
        dailyTimePicker.setIs24HourView(true);
        weeklyTimePicker = (TimePicker) findViewById(R.id.weeklytimepicker);
        weeklyTimePicker.setIs24HourView(true);

        cmEdit = (EditText) findViewById(R.id.cmedit);
        inchesEdit = (EditText) findViewById(R.id.inchesedit);

        reminderRadio = (RadioGroup) findViewById(R.id.reminderradio);
        heightRadio = (RadioGroup) findViewById(R.id.heightradio);

        cmRadio = (RadioButton) findViewById(R.id.cmradio);
        // These setChecked calls, and those in the unit block below, run before the height
        // listener is attached. So they do not clear values or change heightUnit through it.
        cmRadio.setChecked(true);
        inchesRadio = (RadioButton) findViewById(R.id.inchesradio);
        inchesRadio.setChecked(false);


        // day1 to day7 map to Sunday through Saturday, matching the flags toggled in
        // setDayClickListeners.
        dayOneView = (TextView) findViewById(R.id.day1);
        dayTwoView = (TextView) findViewById(R.id.day2);
        dayThreeView = (TextView) findViewById(R.id.day3);
        dayFourView = (TextView) findViewById(R.id.day4);
        dayFiveView = (TextView) findViewById(R.id.day5);
        daySixView = (TextView) findViewById(R.id.day6);
        daySevenView = (TextView) findViewById(R.id.day7);

        dailyLayout = (LinearLayout) findViewById(R.id.dailylayout);
        weeklyLayout = (LinearLayout) findViewById(R.id.weeklylayout);
        cmLayout = (LinearLayout) findViewById(R.id.cmlayout);
        inchesLayout = (LinearLayout) findViewById(R.id.incheslayout);
        nextButton = (Button) findViewById(R.id.next);

        // Shows the input panel and checks the radio button for the incoming unit, with values
        // cleared. If heightUnit matches neither word, the layout's own visibility stays and the
        // cm radio remains checked.
        if (heightUnit.equalsIgnoreCase("Cm")) {
            cmLayout.setVisibility(View.VISIBLE);
            inchesLayout.setVisibility(View.GONE);
            cmValue = "";
            feetValue = "";
            inchesValue = "";
            cmRadio.setChecked(true);
            inchesRadio.setChecked(false);

        } else if (heightUnit.equalsIgnoreCase("Inches")) {
            cmLayout.setVisibility(View.GONE);
            inchesLayout.setVisibility(View.VISIBLE);
            cmValue = "";
            cmRadio.setChecked(false);
            inchesRadio.setChecked(true);
            feetValue = "";
            inchesValue = "";


        }

        // Hides the keyboard, then compares the checked button's label case-insensitively with
        // "daily" or "weekly". The layout labels must read those words, or neither branch runs and
        // reminderType keeps its old value.
        reminderRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(reminderRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (radioButton.getText().toString().equalsIgnoreCase("daily")) {
                    dailyLayout.setVisibility(View.VISIBLE);
                    weeklyLayout.setVisibility(View.GONE);
                    reminderType = "Daily";
                } else if (radioButton.getText().toString().equalsIgnoreCase("weekly")) {
                    dailyLayout.setVisibility(View.GONE);
                    weeklyLayout.setVisibility(View.VISIBLE);
                    reminderType = "Weekly";
                }
            }
        });
        // Switching unit clears every entered value and sets heightUnit. That decides which field
        // the next button validates and, because cmValue stays empty for inches, which conversion
        // path builds the target.
        heightRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(heightRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (radioButton.getText().toString().equalsIgnoreCase("cm")) {
                    cmLayout.setVisibility(View.VISIBLE);
                    inchesLayout.setVisibility(View.GONE);
                    cmValue = "";
                    feetValue = "";
                    inchesValue = "";
                    heightUnit = "Cm";
                } else if (radioButton.getText().toString().equalsIgnoreCase("inches")) {
                    cmLayout.setVisibility(View.GONE);
                    inchesLayout.setVisibility(View.VISIBLE);
                    cmValue = "";
                    feetValue = "";
                    inchesValue = "";
                    heightUnit = "Inches";
                }
            }
        });
        // Called only after the day views are bound above.
        setDayClickListeners();

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged on every press, before validation, so rejected input is
                // logged too.
                logScreenEvent("processing_screen");
                // Cm must be 1–30 and inches 1–12. An empty field or an out-of-range number shows
                // an error on that field and stops here, so "45" cm is rejected.
                if (heightUnit.equalsIgnoreCase("Cm")) {
                    cmValue = cmEdit.getText().toString().trim();
                    if (cmValue.equalsIgnoreCase("")) {
                        cmEdit.setError("Enter cm.");
                        return;
                    } else {
                        int cmValueInt = Integer.parseInt(cmValue);
                        if (cmValueInt < 1 || cmValueInt > 30) {
                            cmEdit.setError("Enter value between 1 to 30");
                            return;
                        }

                    }
                } else if (heightUnit.equalsIgnoreCase("Inches")) {
                    // cmValue is left empty in this branch, so the target below is converted from
                    // feet and inches.
                    inchesValue = inchesEdit.getText().toString().trim();
                    if (inchesValue.equalsIgnoreCase("")) {
                        inchesEdit.setError("Enter inches.");
                        return;
                    } else {
                        int inchesValueInt = Integer.parseInt(inchesValue);
                        if (inchesValueInt < 1 || inchesValueInt > 12) {
                            inchesEdit.setError("Enter value between 1 to 12");
                            return;
                        }

                    }
                }
                String targetCm = "";
                String targetFtInches = "";
                // Example: inches "3" with empty feet gives 0 × 30.48 + 3 × 2.54 = 7.62, so
                // targetCm is "7.62" and targetFtInches is "_3". For cm "10", targetCm is "10" and
                // targetFtInches is "0_3".
                if (cmValue.equalsIgnoreCase("")) {
                    // "##.##" keeps at most two decimals, drops trailing zeros (30.48 stays, 15.0
                    // becomes "15"), and always uses a decimal point.
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    targetCm = df.format(feetInchesToCm(feetValue, inchesValue));
                    targetFtInches = feetValue + "_" + inchesValue;

                } else {
                    targetCm = cmValue;
                    targetFtInches = cmToFeetInchesText(Double.valueOf(targetCm));
                }

                // Saves the type and time as strings under "reminder", "hours" and "mints". apply
                // writes in the background, and the alarm is then scheduled from the same hour and
                // minutes.
                if (reminderType.equalsIgnoreCase("Daily")) {
                    int hour = dailyTimePicker.getCurrentHour();
                    int minutes = dailyTimePicker.getCurrentMinute();
                    //saving preferences
                    prefsEditor.putString("reminder", "Daily");
                    prefsEditor.putString("hours", String.valueOf(hour));
                    prefsEditor.putString("mints", String.valueOf(minutes));
                    prefsEditor.apply();
                    //scheduling reminders here
                    scheduleDailyAlarm(ReminderActivity.this, hour, minutes);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(nextButton.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent intent = new Intent(ReminderActivity.this, ProcessingActivity.class);
                    intent.putExtra("gender", gender);
                    intent.putExtra("age", age);
                    intent.putExtra("kgweight", kgWeight);
                    intent.putExtra("lbsweight", lbsWeight);
                    intent.putExtra("cmheight", cmHeight);
                    intent.putExtra("inchesheight", inchesHeight);
                    intent.putExtra("heightunit", heightUnit);
                    intent.putExtra("weightunit", weightUnit);
                    intent.putExtra("targetcm", targetCm);
                    intent.putExtra("targetftinches", targetFtInches);
                    // NEW_TASK with CLEAR_TASK makes ProcessingActivity the root of a fresh task,
                    // so Back cannot return to this screen. finish() removes this activity as
                    // well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    finish();
                    startActivity(intent);

                } else if (reminderType.equalsIgnoreCase("Weekly")) {
                    // Weekly needs at least one day. With none selected, a toast is shown and
                    // nothing is saved or scheduled, so the screen stays open.
                    if (!mondaySelected && !tuesdaySelected && !wednesdaySelected && !thursdaySelected && !fridaySelected && !saturdaySelected && !sundaySelected) {
                        Toast.makeText(ReminderActivity.this, "Please Select Days", Toast.LENGTH_SHORT).show();
                    } else {
                        int hour = weeklyTimePicker.getCurrentHour();
                        int minutes = weeklyTimePicker.getCurrentMinute();
                        //saving preferences
                        prefsEditor.putString("reminder", "Weekly");
                        // Each day flag is stored under its lowercase day name, alongside the same
                        // "hours" and "mints" keys the daily path uses.
                        prefsEditor.putBoolean("monday", mondaySelected);
                        prefsEditor.putBoolean("tuesday", tuesdaySelected);
                        prefsEditor.putBoolean("wednesday", wednesdaySelected);
                        prefsEditor.putBoolean("thursday", thursdaySelected);
                        prefsEditor.putBoolean("friday", fridaySelected);
                        prefsEditor.putBoolean("saturday", saturdaySelected);
                        prefsEditor.putBoolean("sunday", sundaySelected);
                        prefsEditor.putString("hours", String.valueOf(hour));
                        prefsEditor.putString("mints", String.valueOf(minutes));
                        prefsEditor.apply();
                        //scheduling reminders here
                        scheduleWeeklyAlarm(ReminderActivity.this, hour, minutes);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(nextButton.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        Intent intent = new Intent(ReminderActivity.this, ProcessingActivity.class);
                        intent.putExtra("gender", gender);
                        intent.putExtra("age", age);
                        intent.putExtra("kgweight", kgWeight);
                        intent.putExtra("lbsweight", lbsWeight);
                        intent.putExtra("cmheight", cmHeight);
                        intent.putExtra("inchesheight", inchesHeight);
                        intent.putExtra("heightunit", heightUnit);
                        intent.putExtra("weightunit", weightUnit);
                        intent.putExtra("targetcm", targetCm);
                        intent.putExtra("targetftinches", targetFtInches);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        finish();
                        startActivity(intent);
                    }
                }


            }
        });
    }



}
