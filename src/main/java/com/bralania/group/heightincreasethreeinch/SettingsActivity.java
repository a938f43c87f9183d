/*
 * Runs the settings screen. It shows the stored profile and reminder, lets the user edit and
 * schedule the reminder, clears workout data or all data, and opens the share, rating and privacy
 * pages. Each time the screen comes back, onResume rebuilds the profile summary from the personal
 * data table and the reminder summary from the "mypref" preferences. The reminder dialog edits the
 * shared reminderType and day-flag fields in place. Done writes them with the picked time to
 * preferences and then calls the daily or weekly scheduler, while Cancel reloads the fields from
 * preferences to drop unsaved choices. Both schedulers first cancel the request-code-0 alarm and
 * the weekday alarms, so a new reminder replaces the one set before. The clear actions empty
 * database tables, end the main screen and restart at the splash screen.
 */
package com.bralania.group.heightincreasethreeinch;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.AlarmBroadcastReceiver;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Uses the inherited members adManager, adContainer, initAdViews and initViews. The fields below
 * are written by the view-loading methods and read by the click handlers that onCreate sets up.
 */
public class SettingsActivity extends BaseActivity {
    /**
     * Holder for the native ad. onCreate looks it up after initAdViews and initViews, and
     * refreshNativeAd clears and refills it on every resume.
     */
    private LinearLayout nativeAdLayout;
    /**
     * Row count of the last personal data query. When it is zero the read loop is skipped and the
     * profile strings keep their values, which are "" on first load and show as empty text and
     * 0'0".
     */
    int rowCount = 0;
    /**
     * Shared by the reminder, reset and erase dialogs. Each creation replaces it, and since each
     * dialog is modal and closes only through its buttons, the listeners dismiss the one that is
     * open.
     */
    AlertDialog dialog;
    /**
     * Holds the last personal data query; updateProfileSummary replaces it on each resume.
     */
    Cursor cursor;
    WorkoutDatabaseHelper dbHelper;
    /**
     * One editor is taken from prefs in onCreate and reused by every Done click, and each save
     * ends with apply().
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    LinearLayout dailyLayout, weeklyLayout, resetWorkoutLayout, eraseAllLayout, shareLayout, rateUsLayout,privacySettingsLayout;
    private TextView genderText, ageText, heightText, weightText, targetHeightText, editReminder, dailyTimeText, weeklyTimeText, mondayCircle, tuesdayCircle, wednesdayCircle, thursdayCircle, fridayCircle, saturdayCircle, sundayCircle;
    /**
     * These start as "" so the view-loading methods can compare with "" before any data exists.
     * hours and mints hold 24-hour values as plain decimal strings, such as "7" and "5" for 07:05.
     */
    String gender = "", age = "", cmHeight = "", inchesHeight = "", kgWeight = "", lbsWeight = "", cmTargetHeight = "", inchesTargetHeight = "", reminderType = "", hours = "", mints = "";
    /**
     * Preferences file that holds the reminder keys and the flags the erase-all action resets.
     */
    private String prefsName = "mypref";

    /**
     * Day flags for the weekly reminder. updateReminderView loads them from prefs, the dialog's
     * day circles toggle them live, Done writes them back and scheduleWeeklyAlarm reads them. They
     * can differ from the saved values only while the dialog is open.
     */
    private boolean mondaySelected = false,
            tuesdaySelected = false,
            wednesdaySelected = false,
            thursdaySelected = false,
            fridaySelected = false,
            saturdaySelected = false,
            sundaySelected = false;

    /**
     * Empties the layout and asks the application to show its native ad there, then requests
     * another ad and logs the request under an analytics tag. A null layout skips the show step
     * but still sends the request.
     */
    private void refreshNativeAd(LinearLayout nativeAdLayout) {
        MainApplication application = (MainApplication) getApplication();
        if (application != null && nativeAdLayout != null) {
            // Clear existing ads before attempting to show a new one
            nativeAdLayout.removeAllViews();
            // Show the native ad in the layout
            application.showNativeAd(nativeAdLayout, this);
        }

        // Request a new native ad
        if (application != null) {
            application.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }
    }

    /**
     * Reads every personal data row, keeps the values of the last one and fills the five profile
     * text views. Imperial heights are split on "_" into feet and inches, and an empty height
     * string is shown as 0'0".
     */
    private void updateProfileSummary() {
        cursor = dbHelper.getPersonalData();
        rowCount = cursor.getCount();
        if (rowCount > 0) {
            // Each row overwrites the fields, so with several rows the last row read wins. Row
            // order comes from getPersonalData.
            while (cursor.moveToNext()) {
                cursor.getLong(cursor.getColumnIndex("date"));
                gender = cursor.getString(cursor.getColumnIndex("gender"));
                age = cursor.getString(cursor.getColumnIndex("age"));
                cmHeight = cursor.getString(cursor.getColumnIndex("cmheight"));
                inchesHeight = cursor.getString(cursor.getColumnIndex("inchesheight"));
                kgWeight = cursor.getString(cursor.getColumnIndex("kgweight"));
                lbsWeight = cursor.getString(cursor.getColumnIndex("lbsweight"));
                cmTargetHeight = cursor.getString(cursor.getColumnIndex("cmtargetheight"));
                inchesTargetHeight = cursor.getString(cursor.getColumnIndex("inchestargetheight"));

            }
        }
        // Heights are stored as "feet_inches"
        String heightFeet, heightInches, targetFeet, targetInches;
        // Example: "5_7" splits into "5" and "7". With cmHeight "170" the text reads 5'7" or 170
        // cm.
        if (!inchesHeight.equalsIgnoreCase("")) {
            String height[] = inchesHeight.split("_");
            heightFeet = height[0];
            heightInches = height[1];
        } else {
            heightInches = "0";
            heightFeet = "0";
        }



        if (!inchesTargetHeight.equalsIgnoreCase("")) {
            String height[] = inchesTargetHeight.split("_");
            targetFeet = height[0];
            targetInches = height[1];
        } else {
            targetInches = "0";
            targetFeet = "0";
        }

        // A stored value such as "_6" splits into "" and "6". These checks turn the empty part
        // into "0", so the text reads 0'6".
        if (targetFeet.equalsIgnoreCase("")) {
            targetFeet = "0";
        }

        if (targetInches.equalsIgnoreCase("")) {
            targetInches = "0";
        }

        genderText.setText(gender);
        ageText.setText(age);
        heightText.setText(heightFeet + "'" + heightInches + "\" or " + cmHeight + " cm");
        // Both stored weight units are shown side by side, such as "70 kg or 154 lbs"; neither is
        // converted here.
        weightText.setText(kgWeight + " kg" + " or " + lbsWeight + " lbs");
        targetHeightText.setText(targetFeet + "'" + targetInches + "\"" + " or " + cmTargetHeight + " cm");

    }

    /**
     * Rebuilds the reminder summary from prefs and resets reminderType, hours, mints and the seven
     * day flags to their saved values. This is how Cancel and Done discard or confirm the dialog's
     * edits. An empty or unknown type leaves both layouts' visibility unchanged.
     */
    private void updateReminderView() {

        // Missing keys read as "", and missing day flags read as false.
        reminderType = prefs.getString("reminder", "");
        hours = prefs.getString("hours", "");
        mints = prefs.getString("mints", "");

        mondaySelected = prefs.getBoolean("monday",false);
        tuesdaySelected = prefs.getBoolean("tuesday",false);
        wednesdaySelected = prefs.getBoolean("wednesday",false);
        thursdaySelected = prefs.getBoolean("thursday",false);
        fridaySelected = prefs.getBoolean("friday",false);
        saturdaySelected = prefs.getBoolean("saturday",false);
        sundaySelected = prefs.getBoolean("sunday",false);

        if (reminderType.equalsIgnoreCase("Daily")) {


            // Saved hours are 0 to 23 from the 24-hour picker and are converted here to 12-hour
            // text. 13:30 becomes 01:30 pm and 12:00 stays 12:00 pm, while 00:05 shows as 00:05 am
            // because hour 0 is not changed to 12. The parse relies on the numeric strings that
            // the Done handler writes with the type.
            int hours24Daily = Integer.parseInt(hours);
            int minutesDaily = Integer.parseInt(mints);
            String am_pm_Daily;
            if (hours24Daily >= 12) {
                if (hours24Daily > 12) {
                    hours24Daily = hours24Daily - 12;
                }
                am_pm_Daily = "pm";
            } else {
                am_pm_Daily = "am";
            }

            String dailyhour,dailymint;
            // Pads the hour and the minute to two digits, so 7 and 5 become "07" and "05".
            if (hours24Daily < 10) {
                dailyhour  ="0"+hours24Daily;
            } else {
                dailyhour  = ""+hours24Daily;
            }

            if (minutesDaily < 10) {
                dailymint  ="0"+minutesDaily;
            } else {
                dailymint  = ""+minutesDaily;
            }

            // Example: stored "21" and "5" give 21 - 12 = 9, so the text reads "09:05 pm".
            dailyTimeText.setText(dailyhour + ":" + dailymint + " " + am_pm_Daily);
            dailyLayout.setVisibility(View.VISIBLE);
            weeklyLayout.setVisibility(View.GONE);

        } else if (reminderType.equalsIgnoreCase("Weekly")) {

            // Uses the same 12-hour conversion and padding as the daily branch. For example,
            // stored "18" and "0" show as 06:00 pm.
            int hours24Weekly = Integer.parseInt(hours);
            int minutesWeekly = Integer.parseInt(mints);
            String am_pm_Weekly;
            if (hours24Weekly >= 12) {
                if (hours24Weekly > 12) {
                    hours24Weekly = hours24Weekly - 12;
                }
                am_pm_Weekly = "pm";
            } else {
                am_pm_Weekly = "am";
            }
            String weeklyhour,weeklymint;
            if (hours24Weekly < 10) {
                weeklyhour  = "0"+hours24Weekly;
            } else {
                weeklyhour  = ""+hours24Weekly;
            }

            if (minutesWeekly < 10) {
                weeklymint  = "0"+ minutesWeekly;
            } else {
                weeklymint  = ""+minutesWeekly;
            }

            weeklyTimeText.setText(weeklyhour + ":" + weeklymint + " " + am_pm_Weekly);

            // Selected days get the red circle and the others the blue one, the same colours the
            // dialog's toggles use.
            if (mondaySelected) {
                mondayCircle.setBackgroundResource(R.drawable.red_circle);
            } else {
                mondayCircle.setBackgroundResource(R.drawable.blue_circle);
            }

            if (tuesdaySelected) {
                tuesdayCircle.setBackgroundResource(R.drawable.red_circle);
            } else {
                tuesdayCircle.setBackgroundResource(R.drawable.blue_circle);
            }

            if (wednesdaySelected) {
                wednesdayCircle.setBackgroundResource(R.drawable.red_circle);
            } else {
                wednesdayCircle.setBackgroundResource(R.drawable.blue_circle);
            }

            if (thursdaySelected) {
                thursdayCircle.setBackgroundResource(R.drawable.red_circle);
            } else {
                thursdayCircle.setBackgroundResource(R.drawable.blue_circle);
            }

            if (fridaySelected) {
                fridayCircle.setBackgroundResource(R.drawable.red_circle);
            } else {
                fridayCircle.setBackgroundResource(R.drawable.blue_circle);
            }

            if (saturdaySelected) {
                saturdayCircle.setBackgroundResource(R.drawable.red_circle);
            } else {
                saturdayCircle.setBackgroundResource(R.drawable.blue_circle);
            }

            if (sundaySelected) {
                sundayCircle.setBackgroundResource(R.drawable.red_circle);
            } else {
                sundayCircle.setBackgroundResource(R.drawable.blue_circle);
            }

            // Only the summary row for the saved type is visible.
            dailyLayout.setVisibility(View.GONE);
            weeklyLayout.setVisibility(View.VISIBLE);


        }

    }

    /**
     * The same option is sent to Firebase under "settings_screen" and to FlurryAgent as a timed
     * event with the option parameter, which is ended at once.
     */
    private void logSettingsEvent(String option) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", option);
        firebaseAnalytics.logEvent("settings_screen", bundle);
        Map<String, String> params = new HashMap<>();
        params.put("option", option);
        FlurryAgent.logEvent("settings_screen", params, true);
        FlurryAgent.endTimedEvent("settings_screen");
    }

    /**
     * Sets a repeating alarm at hour:minute that fires AlarmBroadcastReceiver, after clearing any
     * earlier daily or weekly reminder. hour is 0 to 23, as the 24-hour picker returns it.
     */
    private void scheduleDailyAlarm(Context context, int hour, int minute) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        // The daily reminder uses request code 0 and each weekly day its own day number. The
        // cancels below therefore remove whichever reminder was set before, and the two modes
        // replace each other.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(pendingIntent);
        AlarmBroadcastReceiver.cancelWeekdayAlarms(context, alarmManager);

        // Starts from now and keeps today's date, changing only the time of day with seconds set
        // to zero.
        Calendar calender = Calendar.getInstance();
        calender.set(Calendar.HOUR_OF_DAY, hour);
        calender.set(Calendar.MINUTE, minute);
        calender.set(Calendar.SECOND, 0);

        // Example: saving 08:30 at 21:00 gives a time about 12.5 hours in the past, so one day is
        // added and the first alarm rings tomorrow at 08:30.
        long intendedTime = calender.getTimeInMillis();
        // A time already past today starts tomorrow instead of ringing at once.
        if (intendedTime < System.currentTimeMillis()) intendedTime += AlarmManager.INTERVAL_DAY;

        // The alarm wakes the device (RTC_WAKEUP) at intendedTime and repeats every INTERVAL_DAY
        // after that.
        for (int k = Calendar.SUNDAY; k < Calendar.SATURDAY + 1; k++) {
            calender.set(Calendar.DAY_OF_WEEK, k);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        }


    }

    /**
     * Clears earlier reminders, then passes each day whose flag is set to
     * AlarmBroadcastReceiver.scheduleWeekday at hour:minute. It reads the day fields, so the
     * caller must have set them before calling.
     */
    private void scheduleWeeklyAlarm(Context context, int hour, int minute) {

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        // This is the daily scheduler's PendingIntent, so setting a weekly reminder cancels any
        // daily one, and the days of an earlier weekly reminder.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
        AlarmBroadcastReceiver.cancelWeekdayAlarms(context, alarmManager);

        // Sets the time of day for all selected days. The same Calendar instance goes to each
        // scheduleWeekday call, together with that day's Calendar constant.
        Calendar calender = Calendar.getInstance();
        calender.set(Calendar.HOUR_OF_DAY, hour);
        calender.set(Calendar.MINUTE, minute);
        calender.set(Calendar.SECOND, 0);

        if (mondaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmManager, calender, Calendar.MONDAY);
        }

        if (tuesdaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmManager, calender, Calendar.TUESDAY);
        }

        if (wednesdaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmManager, calender, Calendar.WEDNESDAY);
        }

        if (thursdaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmManager, calender, Calendar.THURSDAY);
        }

        if (fridaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmManager, calender, Calendar.FRIDAY);
        }

        if (saturdaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmManager, calender, Calendar.SATURDAY);
        }

        if (sundaySelected) {
            AlarmBroadcastReceiver.scheduleWeekday(context, alarmManager, calender, Calendar.SUNDAY);
        }

    }


    /**
     * Binds the views, opens preferences and the database helper, shows an interstitial if the
     * manager holds one, and wires the click handlers. The summaries are not filled here; onResume
     * fills them, and it runs after onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The helper and the single prefs editor are created before any listener can fire, because
        // every handler below uses them.
        dbHelper = new WorkoutDatabaseHelper(this);
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        prefsEditor = prefs.edit();

        weeklyTimeText = (TextView) findViewById(R.id.weeklytimetext);
        dailyTimeText = (TextView) findViewById(R.id.dailytimetext);
        // day1 to day7 run from Sunday to Saturday. The popup layout reuses these ids, and the
        // dialog looks them up within popupView.
        sundayCircle = (TextView) findViewById(R.id.day1);
        mondayCircle = (TextView) findViewById(R.id.day2);
        tuesdayCircle = (TextView) findViewById(R.id.day3);
        wednesdayCircle = (TextView) findViewById(R.id.day4);
        thursdayCircle = (TextView) findViewById(R.id.day5);
        fridayCircle = (TextView) findViewById(R.id.day6);
        saturdayCircle = (TextView) findViewById(R.id.day7);
        dailyLayout = (LinearLayout) findViewById(R.id.dailylayout);
        weeklyLayout = (LinearLayout) findViewById(R.id.weeklylayout);
        editReminder = (TextView) findViewById(R.id.editreminder);
        LinearLayout reminderLayout = (LinearLayout) findViewById(R.id.reminderlayout);
        resetWorkoutLayout = (LinearLayout) findViewById(R.id.resetworkoutlayout);
        eraseAllLayout = (LinearLayout) findViewById(R.id.erasealllayout);

        genderText = (TextView) findViewById(R.id.gendertext);
        ageText = (TextView) findViewById(R.id.agetext);
        heightText = (TextView) findViewById(R.id.heighttext);
        weightText = (TextView) findViewById(R.id.weighttext);
        targetHeightText = (TextView) findViewById(R.id.targetheighttext);

        shareLayout = (LinearLayout) findViewById(R.id.sharelayout);
        rateUsLayout = (LinearLayout) findViewById(R.id.rateuslayout);
        privacySettingsLayout=(LinearLayout)findViewById(R.id.privacysettingslayout);

        // Initialize ad views first
        initAdViews();
        initViews();
        
        // Then initialize native ad layout
        nativeAdLayout = findViewById(R.id.nativeadLayout);

        // Initialize and show interstitial ad
        adManager = InterstitialAdManager.getInstance();
        // showInterstitial is called whenever the manager holds an interstitial, ready or not.
        // With none, nothing is shown.
        if (adManager.interstitial != null && adManager.interstitial.isReady()) {
            adManager.showInterstitial(adContainer);
        } else if (adManager.interstitial != null) {
            adManager.showInterstitial(adContainer);
        }


        // Opens the reminder dialog. Its controls edit reminderType and the day flags in place;
        // Done saves and schedules, and Cancel restores the saved values.
        editReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logSettingsEvent("edit_reminder");
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                LayoutInflater inflater = getLayoutInflater();
                // Passing null as the parent inflates the popup without attaching it, and the
                // builder then uses it as the dialog's view.
                View popupView = inflater.inflate(R.layout.reminder_popup, null);
                builder.setView(popupView);

                final RadioGroup reminderRG = (RadioGroup) popupView.findViewById(R.id.reminderradio);
                final RadioButton dailyRB = (RadioButton) popupView.findViewById(R.id.rd_daily);
                final RadioButton weeklyRB = (RadioButton) popupView.findViewById(R.id.rd_weekly);
                final TimePicker dailyTP = (TimePicker) popupView.findViewById(R.id.dailytimepicker);
                final TimePicker weeklyTP = (TimePicker) popupView.findViewById(R.id.weeklytimepicker);
                // In 24-hour mode getCurrentHour returns 0 to 23, the range that
                // updateReminderView converts to am and pm.
                dailyTP.setIs24HourView(true);
                weeklyTP.setIs24HourView(true);


                final Button doneBtn = (Button) popupView.findViewById(R.id.donebtn);
                final Button cancelBtn = (Button) popupView.findViewById(R.id.cancelbtn);
                // These locals shadow the activity's day circle fields, so a toggle in the dialog
                // repaints only the popup's circle. The summary is repainted by
                // updateReminderView.
                final TextView sundayCircle = (TextView) popupView.findViewById(R.id.day1);
                final TextView mondayCircle = (TextView) popupView.findViewById(R.id.day2);
                final TextView tuesdayCircle = (TextView) popupView.findViewById(R.id.day3);
                final TextView wednesdayCircle = (TextView) popupView.findViewById(R.id.day4);
                final TextView thursdayCircle = (TextView) popupView.findViewById(R.id.day5);
                final TextView fridayCircle = (TextView) popupView.findViewById(R.id.day6);
                final TextView saturdayCircle = (TextView) popupView.findViewById(R.id.day7);
                final LinearLayout dailyLayout = (LinearLayout) popupView.findViewById(R.id.dailylayout);
                final LinearLayout weeklyLayout = (LinearLayout) popupView.findViewById(R.id.weeklylayout);

                // Paints the popup's circles from the current flags, which match the saved ones
                // after the last updateReminderView.
                if (mondaySelected) {
                    mondayCircle.setBackgroundResource(R.drawable.red_circle);
                } else {
                    mondayCircle.setBackgroundResource(R.drawable.blue_circle);
                }

                if (tuesdaySelected) {
                    tuesdayCircle.setBackgroundResource(R.drawable.red_circle);
                } else {
                    tuesdayCircle.setBackgroundResource(R.drawable.blue_circle);
                }

                if (wednesdaySelected) {
                    wednesdayCircle.setBackgroundResource(R.drawable.red_circle);
                } else {
                    wednesdayCircle.setBackgroundResource(R.drawable.blue_circle);
                }

                if (thursdaySelected) {
                    thursdayCircle.setBackgroundResource(R.drawable.red_circle);
                } else {
                    thursdayCircle.setBackgroundResource(R.drawable.blue_circle);
                }

                if (fridaySelected) {
                    fridayCircle.setBackgroundResource(R.drawable.red_circle);
                } else {
                    fridayCircle.setBackgroundResource(R.drawable.blue_circle);
                }

                if (saturdaySelected) {
                    saturdayCircle.setBackgroundResource(R.drawable.red_circle);
                } else {
                    saturdayCircle.setBackgroundResource(R.drawable.blue_circle);
                }

                if (sundaySelected) {
                    sundayCircle.setBackgroundResource(R.drawable.red_circle);
                } else {
                    sundayCircle.setBackgroundResource(R.drawable.blue_circle);
                }

                // Preselects the saved type. The buttons are checked before the change listener is
                // attached, so this does not trigger that listener. With no saved type neither
                // button is checked, and Done then saves nothing and leaves the dialog open until
                // a type is picked.
                if (reminderType.equalsIgnoreCase("Daily")) {
                    dailyLayout.setVisibility(View.VISIBLE);
                    weeklyLayout.setVisibility(View.GONE);
                    reminderType = "Daily";
                    dailyRB.setChecked(true);
                    weeklyRB.setChecked(false);
                } else if (reminderType.equalsIgnoreCase("Weekly")) {
                    dailyLayout.setVisibility(View.GONE);
                    weeklyLayout.setVisibility(View.VISIBLE);
                    reminderType = "Weekly";
                    dailyRB.setChecked(false);
                    weeklyRB.setChecked(true);
                }


                // Picks the type by the checked button's text, compared case-insensitively with
                // "Daily" and "Weekly", so the layout labels must read that way. Any other text
                // leaves reminderType unchanged.
                reminderRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
                        // Switching the type only swaps which picker section is visible. Both
                        // pickers keep their times, and Done reads the picker of the chosen type.
                        if (radioButton.getText().toString().equalsIgnoreCase("Daily")) {
                            dailyLayout.setVisibility(View.VISIBLE);
                            weeklyLayout.setVisibility(View.GONE);
                            reminderType = "Daily";
                        } else if (radioButton.getText().toString().equalsIgnoreCase("Weekly")) {
                            dailyLayout.setVisibility(View.GONE);
                            weeklyLayout.setVisibility(View.VISIBLE);
                            reminderType = "Weekly";
                        }

                    }
                });


                // Each day circle flips its flag and its colour. A blue Sunday turns red with
                // sundaySelected set to true, and a second tap turns it back. The flag changes at
                // once, before Done.
                sundayCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!sundaySelected) {
                            sundaySelected = true;
                            sundayCircle.setBackgroundResource(R.drawable.red_circle);
                        } else if (sundaySelected) {
                            sundaySelected = false;
                            sundayCircle.setBackgroundResource(R.drawable.blue_circle);
                        }

                    }
                });

                mondayCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mondaySelected) {
                            mondaySelected = true;
                            mondayCircle.setBackgroundResource(R.drawable.red_circle);
                        } else if (mondaySelected) {
                            mondaySelected = false;
                            mondayCircle.setBackgroundResource(R.drawable.blue_circle);
                        }
                    }
                });

                tuesdayCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!tuesdaySelected) {
                            tuesdaySelected = true;
                            tuesdayCircle.setBackgroundResource(R.drawable.red_circle);
                        } else if (tuesdaySelected) {
                            tuesdaySelected = false;
                            tuesdayCircle.setBackgroundResource(R.drawable.blue_circle);
                        }

                    }
                });

                wednesdayCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!wednesdaySelected) {
                            wednesdaySelected = true;
                            wednesdayCircle.setBackgroundResource(R.drawable.red_circle);
                        } else if (wednesdaySelected) {
                            wednesdaySelected = false;
                            wednesdayCircle.setBackgroundResource(R.drawable.blue_circle);
                        }
                    }
                });

                thursdayCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!thursdaySelected) {
                            thursdaySelected = true;
                            thursdayCircle.setBackgroundResource(R.drawable.red_circle);
                        } else if (thursdaySelected) {
                            thursdaySelected = false;
                            thursdayCircle.setBackgroundResource(R.drawable.blue_circle);
                        }
                    }
                });

                fridayCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!fridaySelected) {
                            fridaySelected = true;
                            fridayCircle.setBackgroundResource(R.drawable.red_circle);
                        } else if (fridaySelected) {
                            fridaySelected = false;
                            fridayCircle.setBackgroundResource(R.drawable.blue_circle);
                        }
                    }
                });

                saturdayCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!saturdaySelected) {
                            saturdaySelected = true;
                            saturdayCircle.setBackgroundResource(R.drawable.red_circle);
                        } else if (saturdaySelected) {
                            saturdaySelected = false;
                            saturdayCircle.setBackgroundResource(R.drawable.blue_circle);
                        }
                    }
                });

                cancelBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Reloading from prefs undoes this dialog's changes to reminderType and
                        // the day flags, and repaints the summary, before the dialog closes.
                        updateReminderView();
                        dialog.dismiss();
                    }
                });


                // Saves the chosen type with the matching picker's time, schedules the alarm and
                // closes the dialog.
                doneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (reminderType.equalsIgnoreCase("Daily")) {
                            int hours = dailyTP.getCurrentHour();
                            int mints = dailyTP.getCurrentMinute();
                            prefsEditor.putString("reminder", "Daily");
                            // Daily mode keeps no day selection, so all seven flags are saved as
                            // false.
                            prefsEditor.putBoolean("monday", false);
                            prefsEditor.putBoolean("tuesday", false);
                            prefsEditor.putBoolean("wednesday", false);
                            prefsEditor.putBoolean("thursday", false);
                            prefsEditor.putBoolean("friday", false);
                            prefsEditor.putBoolean("saturday", false);
                            prefsEditor.putBoolean("sunday", false);
                            // Hours and minutes are saved as plain decimal strings, so 9:05 is
                            // stored as "9" and "5". updateReminderView parses them back with
                            // Integer.parseInt.
                            prefsEditor.putString("hours", String.valueOf(hours));
                            prefsEditor.putString("mints", String.valueOf(mints));

                            // apply() writes to disk in the background, but the in-memory prefs
                            // already hold the new values, so the updateReminderView call after
                            // this branch reads them.
                            prefsEditor.apply();
                            scheduleDailyAlarm(SettingsActivity.this, hours, mints);
                            dialog.dismiss();

                        } else if (reminderType.equalsIgnoreCase("Weekly")) {

                            // A weekly reminder needs at least one selected day before anything is
                            // saved or scheduled.
                            if (mondaySelected || tuesdaySelected || wednesdaySelected || thursdaySelected || fridaySelected || saturdaySelected || sundaySelected) {
                                int hours = weeklyTP.getCurrentHour();
                                int mints = weeklyTP.getCurrentMinute();
                                prefsEditor.putString("reminder", "Weekly");
                                prefsEditor.putBoolean("monday", mondaySelected);
                                prefsEditor.putBoolean("tuesday", tuesdaySelected);
                                prefsEditor.putBoolean("wednesday", wednesdaySelected);
                                prefsEditor.putBoolean("thursday", thursdaySelected);
                                prefsEditor.putBoolean("friday", fridaySelected);
                                prefsEditor.putBoolean("saturday", saturdaySelected);
                                prefsEditor.putBoolean("sunday", sundaySelected);
                                prefsEditor.putString("hours", String.valueOf(hours));
                                prefsEditor.putString("mints", String.valueOf(mints));

                                prefsEditor.apply();
                                scheduleWeeklyAlarm(SettingsActivity.this, hours, mints);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(SettingsActivity.this, "Please Select Days", Toast.LENGTH_SHORT).show();
                                // Nothing was saved, so the choices made in the open dialog stay.
                                return;
                            }
                        }
                        // This reloads all reminder fields from prefs after either save. Field
                        // values no longer match the saved state, such as toggled days after a
                        // Daily save, are replaced by what was written.
                        updateReminderView();
                    }
                });
                // The dialog is created and stored only after every listener is attached. The
                // listeners read the dialog field when clicked, so they dismiss this dialog.
                dialog = builder.create();
                dialog.show();
                // Once this is set, back presses and outside taps no longer close the dialog; only
                // its buttons do.
                dialog.setCancelable(false);
            }
        });


        // Asks for confirmation, then empties the two workout progress tables, leaving the other
        // tables, and restarts at the splash screen.
        resetWorkoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                LayoutInflater inflater = getLayoutInflater();
                View popupView = inflater.inflate(R.layout.quitapp_popup, null);
                builder.setView(popupView);
                final TextView title = popupView.findViewById(R.id.coundowntitle);
                title.setText(R.string.clear_workout);
                final Button yesbtn = popupView.findViewById(R.id.yesbtn);
                final Button nobtn = popupView.findViewById(R.id.nobtn);
                yesbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logSettingsEvent("clear_workout");
                        if (adManager.interstitial != null && adManager.interstitial.isReady()) {
                            adManager.showInterstitial(adContainer);
                        } else if (adManager.interstitial != null) {
                            adManager.showInterstitial(adContainer);
                        }
                        dbHelper.clearTable("single_status_data");
                        dbHelper.clearTable("milestone_status");
                        Toast.makeText(SettingsActivity.this, "Workout data cleared.", Toast.LENGTH_SHORT).show();
                        // ExerciseData.finishActivity is asked to end the screen registered as
                        // "mainActivity", and finish() ends this one, before the splash screen
                        // starts.
                        Intent intent = new Intent(SettingsActivity.this, SplashScreen.class);
                        ExerciseData.finishActivity("mainActivity");
                        finish();
                        startActivity(intent);
                        dialog.dismiss();

                    }
                });
                nobtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog = builder.create();
                dialog.show();
                dialog.setCancelable(false);


            }
        });

        // Asks for confirmation, then empties every table listed below, resets the setup flags in
        // prefs and restarts at the splash screen.
        eraseAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                LayoutInflater inflater = getLayoutInflater();
                View popupView = inflater.inflate(R.layout.quitapp_popup, null);
                builder.setView(popupView);
                final TextView title = popupView.findViewById(R.id.coundowntitle);
                title.setText(R.string.clear_all);
                final Button yesbtn = popupView.findViewById(R.id.yesbtn);
                final Button nobtn = popupView.findViewById(R.id.nobtn);
                yesbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logSettingsEvent("clear_all");
                        dbHelper.clearTable("personal_data");
                        dbHelper.clearTable("gifs_data");
                        dbHelper.clearTable("warmup_workout");
                        dbHelper.clearTable("tbl_weight_record");
                        dbHelper.clearTable("tbl_height_record");
                        dbHelper.clearTable("tbl_sleep_record");
                        dbHelper.clearTable("single_status_data");
                        dbHelper.clearTable("milestone_status");
                        // Each flag is written with its own editor and apply(). The reminder keys
                        // that updateReminderView reads are left as they are.
                        prefs.edit().putBoolean("daily", false).apply();
                        prefs.edit().putBoolean("weekly", false).apply();
                        prefs.edit().putBoolean("gifcheck", true).apply();
                        prefs.edit().putBoolean("privacy", true).apply();
                        prefs.edit().putBoolean("firsttime", true).apply();
                        ExerciseData.finishActivity("mainActivity");

                        Intent intent = new Intent(SettingsActivity.this, SplashScreen.class);
                        finish();
                        startActivity(intent);
                        dialog.dismiss();

                    }
                });
                nobtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog = builder.create();
                dialog.show();
                dialog.setCancelable(false);
            }
        });

        // Sends a plain-text share of the store link built from this app's package name, through a
        // chooser so the user picks the target app.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logSettingsEvent("share_click");
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Try this awesome app ");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logSettingsEvent("rateus_click");
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as its own task in recents.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // When no app handles the market scheme, the ActivityNotFoundException is caught
                // and the same page opens through the web URL instead.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        // Logs the click, registers this activity with ExerciseData under "settingsActivity", and
        // then opens PrivacySettingsActivity.
        privacySettingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logSettingsEvent("privacysettings_click");
                ExerciseData.registerActivity("settingsActivity", SettingsActivity.this);
                Intent privacySettings = new Intent(SettingsActivity.this, PrivacySettingsActivity.class);
                startActivity(privacySettings);
            }
        });
    }

    /**
     * Runs on first display and on each return to the screen, so the ad and both summaries reflect
     * changes made on other screens.
     */
    @Override
    protected void onResume() {
        // Ensure native ad is refreshed whenever this Activity resumes
        refreshNativeAd(nativeAdLayout);

        // The reminder load also restores the type and day flags that the reminder dialog reads
        // when it opens.
        updateProfileSummary();
        updateReminderView();

        super.onResume();
    }
}
