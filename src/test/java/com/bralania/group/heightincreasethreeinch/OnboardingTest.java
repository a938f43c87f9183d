/*
 * Drives a first launch end to end under Robolectric: the splash, gender, height, reminder and
 * processing screens are each built from the intent the screen before it started, then the test
 * checks what landed in the database, the shared preferences and the alarm manager. follow() links
 * the screens, so each screen must have started its next activity before follow() is called on it.
 * The remaining tests send the reminder broadcast straight to its receiver and check the
 * notification, check weekly alarms through SettingsTest.weeklyAlarmDays, and confirm that an
 * out-of-range age keeps the user on the gender screen.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bralania.group.heightincreasethreeinch.Info.GenderActivity;
import com.bralania.group.heightincreasethreeinch.Info.HeightActivity;
import com.bralania.group.heightincreasethreeinch.Info.ProcessingActivity;
import com.bralania.group.heightincreasethreeinch.Info.ReminderActivity;
import com.bralania.group.heightincreasethreeinch.Utils.AlarmBroadcastReceiver;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The Robolectric application, used as the context for the database helper, the preferences
     * and the alarm and notification services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Builds the activity a screen started, as the system would. */
    private Activity follow(Activity from) {
        // getNextStartedActivity hands back the oldest started intent not yet read, so each call
        // moves one step along the chain of screens.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        try {
            // The intent's component names the target class, which is loaded by name; asSubclass
            // throws ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The started intent is passed in so the new screen sees the same intent and extras it
            // would get on a device; setup() runs it through create, start and resume.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs whatever the new screen posted to the main looper during setup before the
            // caller touches its views.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A component class that can't be loaded fails the test instead of surfacing as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns the first column of the first row, so the query must yield a single value such as
     * count(*); on an empty result moveToFirst is false and getInt throws.
     */
    private int count(WorkoutDatabaseHelper db, String sql, String... args) {
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void firstRunSavesProfileSeedsPlanSetsReminderAndOpensHome() throws Exception {
        // the plan is seeded on the task's own executor; run it in place so the test can read it
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advances the main looper's clock by 2 s so that any delayed start the splash posted runs
        // before follow() looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Activity gender = follow(splash);
        assertTrue(gender instanceof GenderActivity);
        gender.findViewById(R.id.femaleradio).performClick();
        type(gender, R.id.ageedit, "25");
        gender.findViewById(R.id.next).performClick();

        Activity height = follow(gender);
        assertTrue(height instanceof HeightActivity);
        type(height, R.id.cmedit, "160");
        type(height, R.id.kgedit, "55");
        height.findViewById(R.id.next).performClick();

        Activity reminder = follow(height);
        assertTrue(reminder instanceof ReminderActivity);
        // On the reminder screen the cmedit field takes the target height; the 5 typed here later
        // shows up as cmtargetheight.
        type(reminder, R.id.cmedit, "5");
        TimePicker picker = reminder.findViewById(R.id.dailytimepicker);
        picker.setHour(8);
        picker.setMinute(30);
        reminder.findViewById(R.id.next).performClick();
        assertTrue(reminder.isFinishing());

        Activity processing = follow(reminder);
        assertTrue(processing instanceof ProcessingActivity);
        View next = processing.findViewById(R.id.next);
        TextView percent = processing.findViewById(R.id.progresstext);
        // the progress runs on its own thread, ~100 ms a step; the main looper, busy meanwhile,
        // takes the posted steps only once the count is done, then each step as it comes
        Thread.sleep(12000);
        // The 30 s wall-clock cap keeps a stalled counter from hanging the test; it then fails on
        // the visibility check below instead.
        long end = System.currentTimeMillis() + 30000;
        while (!percent.getText().toString().equals("100%") && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, next.getVisibility());
        // the interstitial's 2 s cover, then the ad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The ad layer must be hidden before next is clicked, so the click reaches the button.
        assertEquals(View.GONE, processing.findViewById(R.id.rel_ad).getVisibility());
        next.performClick();
        Activity home = follow(processing);
        assertTrue(home instanceof MainActivity);

        WorkoutDatabaseHelper db = new WorkoutDatabaseHelper(app);
        try (Cursor c = db.getPersonalData()) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // Pairs of column name and expected value, read two at a time by the loop below. 160
            // cm is about 62.99 in, i.e. 5 ft 2.99 in, stored as 5_2 with the inch part cut to a
            // whole number; 55 kg is about 121.25 lbs, stored as 121; the 5 cm target is about
            // 1.97 in, stored as 0_1.
            String[] expected = {"username", "user1", "gender", "Female", "age", "25", "cmheight", "160",
                    "inchesheight", "5_2", "kgweight", "55", "lbsweight", "121", "cmtargetheight", "5",
                    "inchestargetheight", "0_1", "heightunit", "Cm", "weightunit", "Kg"};
            for (int i = 0; i < expected.length; i += 2) {
                assertEquals(expected[i], expected[i + 1], c.getString(c.getColumnIndex(expected[i])));
            }
        }
        // The inches height sits in the column named hs_inchesweight and repeats the profile's
        // 5_2.
        assertEquals(1, count(db, "select count(*) from tbl_height_record where hs_cmheight=? and hs_inchesweight=?", "160", "5_2"));
        assertEquals(1, count(db, "select count(*) from tbl_weight_record where tw_kgweight=? and tw_lbsweight=?", "55", "121"));
        // The escape clause makes '\_' a literal underscore, so only names ending in _f match;
        // without it '_' would match any character.
        String seeded = "select count(*) from gifs_data where exercise_level=? and gif_name like '%\\_f' escape '\\'";
        // 180 + 216 + 252 = 648, the full table count checked next, so after choosing Female every
        // seeded row carries the _f suffix.
        assertEquals(180, count(db, seeded, "15 Milestones challenge"));
        assertEquals(216, count(db, seeded, "18 Milestones challenge"));
        assertEquals(252, count(db, seeded, "21 Milestones challenge"));
        assertEquals(648, count(db, "select count(*) from gifs_data"));

        SharedPreferences prefs = app.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // The defaults passed are true, so these checks pass only if onboarding wrote false to
        // both keys.
        assertFalse(prefs.getBoolean("firsttime", true));
        assertFalse(prefs.getBoolean("gifcheck", true));
        assertEquals("Daily", prefs.getString("reminder", ""));
        assertEquals("8", prefs.getString("hours", ""));
        assertEquals("30", prefs.getString("mints", ""));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // peekNextScheduledAlarm reads the earliest alarm without removing it from the shadow's
        // list.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        // Calendar.getInstance uses the default time zone, so the trigger has to fall at 8:30
        // local time, the time set on the picker.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's PendingIntent must be aimed at the broadcast receiver that the next test
        // fires by hand.
        assertEquals(AlarmBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderAlarmPostsWorkoutNotificationThatOpensHome() throws Exception {
        // An explicit intent delivers straight to the receiver; idling the looper lets it run and
        // post its notification.
        app.sendBroadcast(new Intent(app, AlarmBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Height Increase", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("It's workout time.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        PendingIntent tap = notification.contentIntent;
        tap.send();
        // The PendingIntent starts its activity from the application context, so the started
        // intent is read from the application's shadow, not from an activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void weeklyReminderRingsOnEachChosenDay() {
        Activity reminder = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        reminder.findViewById(R.id.weeklyradio).performClick();
        // The click is expected to toggle the day on; SettingsTest also clicks day2 to unselect
        // it.
        reminder.findViewById(R.id.day2).performClick(); // Monday
        reminder.findViewById(R.id.day4).performClick(); // Wednesday
        TimePicker picker = reminder.findViewById(R.id.weeklytimepicker);
        picker.setHour(19);
        picker.setMinute(0);
        type(reminder, R.id.cmedit, "170");
        reminder.findViewById(R.id.next).performClick();
        assertTrue(reminder.isFinishing());
        // Fails if any scheduled alarm is not a weekly 19:00 one, so the daily alarm must not have
        // been set alongside.
        assertEquals(Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY), SettingsTest.weeklyAlarmDays(app, 19));
    }

    @Test
    public void outOfRangeAgeIsRefusedAndScreenStays() {
        GenderActivity gender = Robolectric.buildActivity(GenderActivity.class).setup().get();
        EditText age = gender.findViewById(R.id.ageedit);
        age.setText("41");
        gender.findViewById(R.id.next).performClick();
        // 41 is one past the allowed top of 40; the refusal shows as an error on the field itself.
        assertEquals("Please enter age between 6 to 40.", age.getError().toString());
        // No started intent and an activity still alive mean the flow did not move on.
        assertNull(shadowOf(gender).getNextStartedActivity());
        assertFalse(gender.isFinishing());
    }
}
