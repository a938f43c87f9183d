/*
 * Covers the settings side of the app: the settings screen showing the profile and reminder, the
 * reminder dialog saving to preferences and scheduling alarms, reset and erase-all wiping data and
 * restarting at the splash, privacy consent, the nutrition pager and the store and share links.
 * Each test builds its screens with Robolectric and then reads results from the shared
 * preferences, the database helper, the alarm manager shadow or the next started intent. setUp
 * marks consent and the first run as already handled, so screens open without the consent dialog
 * or onboarding getting in the way. weeklyAlarmDays is static so OnboardingTest can apply the same
 * weekly-alarm checks.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import com.bralania.group.heightincreasethreeinch.Info.GenderActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Settings, privacy settings, nutrition and more apps. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final String L15 = "15 Milestones challenge";
    private Context context;
    private SharedPreferences prefs;
    private WorkoutDatabaseHelper db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // privacy false and firsttime false are the states the other tests flip: privacy true
        // brings the consent dialog back on home, and firsttime true sends the splash to
        // onboarding.
        prefs.edit().putBoolean("privacy", false).putBoolean("firsttime", false).commit();
        db = new WorkoutDatabaseHelper(context);
        ExerciseData.finishActivity("mainActivity");
        ExerciseData.finishActivity("settingsActivity");
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Home, then its settings icon, as the user gets there. */
    private SettingsActivity settingsFrom(MainActivity main) {
        // Goes through the real settings icon so SettingsActivity is built from the intent home
        // actually sent.
        main.findViewById(R.id.settings).performClick();
        return start(SettingsActivity.class, next(main));
    }

    private AlertDialog click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns the most recent alert dialog, so the click must open one; otherwise an older
        // dialog or null comes back.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        // getNextScheduledAlarm also removes the alarm it returns, and gives null when none is
        // scheduled.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void showsProfileAndReminder() {
        db.savePersonalData(0, "user", "Male", "25", "170", "5_7", "65", "143", "178", "5_10", "cm", "kg");
        prefs.edit().putString("reminder", "Daily").putString("hours", "7").putString("mints", "5").commit();
        SettingsActivity s = start(SettingsActivity.class);
        View root = s.getWindow().getDecorView();
        assertEquals("Male", text(root, R.id.gendertext));
        // The stored 5_7 is shown as 5'7" next to the centimetres, and the weight pairs kg with
        // lbs the same way.
        assertEquals("5'7\" or 170 cm", text(root, R.id.heighttext));
        assertEquals("65 kg or 143 lbs", text(root, R.id.weighttext));
        assertEquals("5'10\" or 178 cm", text(root, R.id.targetheighttext));
        // Hours 7 and mints 5 are shown zero-padded in 12-hour form with am or pm.
        assertEquals("07:05 am", text(root, R.id.dailytimetext));
        assertEquals(View.VISIBLE, s.findViewById(R.id.dailylayout).getVisibility());
    }

    @Test
    public void reminderEditedToWeeklyIsStoredAndScheduled() {
        SettingsActivity s = start(SettingsActivity.class);
        AlertDialog popup = click(s, R.id.editreminder);
        popup.findViewById(R.id.rd_weekly).performClick();
        popup.findViewById(R.id.day2).performClick(); // Monday
        popup.findViewById(R.id.day4).performClick(); // Wednesday
        TimePicker picker = popup.findViewById(R.id.weeklytimepicker);
        picker.setHour(19);
        picker.setMinute(0);
        popup.findViewById(R.id.donebtn).performClick();

        assertFalse(popup.isShowing());
        assertEquals("Weekly", prefs.getString("reminder", ""));
        assertTrue(prefs.getBoolean("monday", false) && prefs.getBoolean("wednesday", false));
        assertFalse(prefs.getBoolean("tuesday", true));
        // Hours and minutes are stored unpadded, so 19:00 is kept as 19 and 0, while the screen
        // shows 07:00 pm.
        assertEquals("19:0", prefs.getString("hours", "") + ":" + prefs.getString("mints", ""));
        assertEquals("07:00 pm", text(s.getWindow().getDecorView(), R.id.weeklytimetext));
        assertEquals(Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY), weeklyAlarmDays(context, 19));
    }

    /** The weekdays of the scheduled alarms, each checked to repeat weekly from a time to come. */
    static List<Integer> weeklyAlarmDays(Context context, int hour) {
        // Every scheduled alarm must be weekly, lie in the future and fall at the given hour; a
        // single daily alarm among them fails the check.
        List<Integer> days = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
            days.add(at.get(Calendar.DAY_OF_WEEK));
        }
        // Sorted so that the result compares equal to a list in Calendar order, where MONDAY is 2
        // and WEDNESDAY is 4.
        Collections.sort(days);
        return days;
    }

    @Test
    public void weeklyNeedsADayAndDailyClearsTheDays() {
        prefs.edit().putString("reminder", "Weekly").putBoolean("monday", true)
                .putString("hours", "8").putString("mints", "30").commit();
        SettingsActivity s = start(SettingsActivity.class);
        AlertDialog popup = click(s, R.id.editreminder);
        // The popup opens with the saved Weekly setting, so Monday starts selected and this click
        // clears it.
        popup.findViewById(R.id.day2).performClick(); // unselect Monday: no day left
        popup.findViewById(R.id.donebtn).performClick();
        assertEquals("Please Select Days", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the popup open, the stored day untouched and no alarm scheduled.
        assertTrue(popup.isShowing());
        assertTrue(prefs.getBoolean("monday", false));
        assertNull(alarm());

        // Switching to daily in the same popup must save even though no day is selected, and must
        // clear the stored days.
        popup.findViewById(R.id.rd_daily).performClick();
        TimePicker picker = popup.findViewById(R.id.dailytimepicker);
        picker.setHour(6);
        picker.setMinute(15);
        popup.findViewById(R.id.donebtn).performClick();
        assertEquals("Daily", prefs.getString("reminder", ""));
        assertFalse(prefs.getBoolean("monday", true));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm().getIntervalMs());
        assertEquals("06:15 am", text(s.getWindow().getDecorView(), R.id.dailytimetext));
    }

    @Test
    public void weeklyChosenOverADailyReminderOutlastsTheMissingDayToast() {
        prefs.edit().putString("reminder", "Daily").putString("hours", "8").putString("mints", "30").commit();
        SettingsActivity s = start(SettingsActivity.class);
        AlertDialog popup = click(s, R.id.editreminder);
        popup.findViewById(R.id.rd_weekly).performClick();
        popup.findViewById(R.id.donebtn).performClick();
        // The toast must not close the popup, so a day can still be picked and saved in the same
        // dialog.
        assertEquals("Please Select Days", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.day2).performClick(); // Monday
        popup.findViewById(R.id.donebtn).performClick();
        assertEquals("Weekly", prefs.getString("reminder", ""));
        assertTrue(prefs.getBoolean("monday", false));
    }

    @Test
    public void resetWorkoutEmptiesProgressAndRestarts() {
        db.saveSingleStatusData(L15, "x", "1", "1", "complete", "1");
        db.saveMilestoneStatus(L15, "1", "complete");
        db.saveWeightRecord("1", "1", "2024", "60", "132");
        // an earlier home screen opened settings too and has closed since
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        settingsFrom(closed.get());
        closed.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity s = settingsFrom(main);

        AlertDialog popup = click(s, R.id.resetworkoutlayout);
        popup.findViewById(R.id.nobtn).performClick();
        // Choosing no must leave the status rows in place.
        assertEquals(1, db.getSingleStatusData().getCount()); // no keeps everything

        popup = click(s, R.id.resetworkoutlayout);
        assertEquals("Do you want to reset your workout progress?", text(popup.getWindow().getDecorView(), R.id.coundowntitle));
        popup.findViewById(R.id.yesbtn).performClick();
        // Yes clears workout status and milestones but keeps the weight records, then restarts at
        // the splash and closes both settings and the live home screen.
        assertEquals(0, db.getSingleStatusData().getCount());
        assertEquals(0, db.getMilestoneStatusByStatus(L15, "complete").getCount());
        assertEquals(1, db.getWeightRecords().getCount());
        assertEquals(SplashScreen.class.getName(), next(s).getComponent().getClassName());
        assertTrue(s.isFinishing() && main.isFinishing());
    }

    @Test
    public void eraseAllClearsEverythingAndOnboardingReturns() {
        db.savePersonalData(0, "user", "Male", "25", "170", "5_7", "65", "143", "178", "5_10", "cm", "kg");
        db.saveWeightRecord("1", "1", "2024", "60", "132");
        db.saveHeightRecord("1", "1", "2024", "170", "5_7");
        db.saveSleepRecord("1", "1", "2024", "22:00", "06:00", "8");
        db.saveWarmupWorkout("Plan", "warmup", "warmup_img", "00:30");
        db.saveSingleStatusData(L15, "x", "1", "1", "complete", "1");
        SettingsActivity s = start(SettingsActivity.class);

        click(s, R.id.erasealllayout).findViewById(R.id.yesbtn).performClick();
        // Every table read back here must be empty after the wipe, so one sum of zero covers them
        // all.
        assertEquals(0, db.getPersonalData().getCount() + db.getWeightRecords().getCount()
                + db.getHeightRecords().getCount() + db.getSleepRecords().getCount()
                + db.getWarmupWorkouts().getCount() + db.getSingleStatusData().getCount());
        // All three flags are set back to true, which is what sends the next launch into
        // onboarding and the consent dialog.
        assertTrue(prefs.getBoolean("firsttime", false) && prefs.getBoolean("privacy", false)
                && prefs.getBoolean("gifcheck", false));

        SplashScreen splash = start(SplashScreen.class, next(s));
        // Three seconds of looper time lets the splash make its move; with firsttime true it must
        // be the gender screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GenderActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void withdrawingConsentBringsTheConsentDialogBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity s = settingsFrom(main);
        s.findViewById(R.id.privacysettingslayout).performClick();
        PrivacySettingsActivity p = start(PrivacySettingsActivity.class, next(s));

        p.findViewById(R.id.rd_disagree).performClick();
        AlertDialog confirm = click(p, R.id.btn_confirm);
        confirm.findViewById(R.id.okbtn).performClick();
        assertTrue(prefs.getBoolean("privacy", false));
        // Disagreeing stores privacy true and closes the privacy screen, settings and home
        // together.
        assertTrue(p.isFinishing() && s.isFinishing() && main.isFinishing());

        Robolectric.buildActivity(MainActivity.class).setup();
        // A fresh home screen must show the consent dialog again, recognised by its agree view.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.agree) != null);
    }

    @Test
    public void keepingConsentOrCancellingChangesNothing() {
        PrivacySettingsActivity p = start(PrivacySettingsActivity.class);
        p.findViewById(R.id.rd_disagree).performClick();
        AlertDialog confirm = click(p, R.id.btn_confirm);
        confirm.findViewById(R.id.cancelbtn).performClick();
        assertFalse(confirm.isShowing());
        // Cancel only closes the confirmation; the privacy screen stays and nothing is stored.
        assertFalse(p.isFinishing());

        p.findViewById(R.id.rd_agree).performClick();
        p.findViewById(R.id.btn_confirm).performClick();
        assertTrue(p.isFinishing());
        // Confirming agreement finishes the screen without a dialog and leaves privacy false.
        assertFalse(prefs.getBoolean("privacy", true));
    }

    @Test
    public void nutritionPagesThroughNineScreensWithDots() {
        NutritionActivity n = start(NutritionActivity.class);
        ViewPager pager = n.findViewById(R.id.view_pager);
        LinearLayout dots = n.findViewById(R.id.layoutDots);
        // The first entry of the active-colour array marks the current page's dot.
        int active = n.getResources().getIntArray(R.array.array_shoultake_active)[0];
        assertEquals(9, pager.getAdapter().getCount());
        for (int page = 0; page < 9; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(9, dots.getChildCount());
            for (int i = 0; i < 9; i++) {
                // Exactly one of the nine dots, the one at the current page, must carry the active
                // colour.
                assertEquals(i == page, ((TextView) dots.getChildAt(i)).getCurrentTextColor() == active);
            }
        }
    }

    @Test
    public void moreAppsOpensStoreOrFallsBackToWeb() {
        MoreApps m = start(MoreApps.class);
        m.findViewById(R.id.app1).performClick();
        Intent store = next(m);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A store app is tried first through the market scheme.
        assertEquals("market://details?id=com.bralania.group.splitstrainingexercises", store.getDataString());

        // no store app: the web page opens instead
        String web = "https://play.google.com/store/apps/details?id=com.bralania.group.spaworkouts";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that no activity resolves throws; only the
        // web address has a resolver, so the store intent fails and the screen must fall back to
        // the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        m.findViewById(R.id.app2).performClick();
        assertEquals(web, next(m).getDataString());
    }

    @Test
    public void shareAndRateSendTheirIntents() {
        SettingsActivity s = start(SettingsActivity.class);
        s.findViewById(R.id.sharelayout).performClick();
        // Share goes out through a chooser that wraps the actual send intent.
        Intent chooser = next(s);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(context.getPackageName()));

        s.findViewById(R.id.rateuslayout).performClick();
        // Rating opens the store page for the app's own package.
        assertEquals("market://details?id=" + context.getPackageName(), next(s).getDataString());
    }
}
