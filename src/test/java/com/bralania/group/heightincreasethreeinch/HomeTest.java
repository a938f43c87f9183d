/*
 * Robolectric tests of the home screen and the challenge details screen, run against a real
 * WorkoutDatabaseHelper database and the "mypref" preferences. setUp clears the "privacy" flag, so
 * no consent dialog appears unless a test sets it. Each test then seeds rows, starts MainActivity
 * and reads its counters, progress bars, dialogs or the next started activity. Navigation is
 * checked through the activity shadow's queue of started intents. idle advances the main looper's
 * fake clock so that delayed work and the tap guard run out.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralania.group.heightincreasethreeinch.Calculators.BmiCalculator;
import com.bralania.group.heightincreasethreeinch.Calculators.BmrCalculator;
import com.bralania.group.heightincreasethreeinch.Calculators.CaloriesCalculator;
import com.bralania.group.heightincreasethreeinch.Calculators.HeightToWeight;
import com.bralania.group.heightincreasethreeinch.Custom.CreateGoal;
import com.bralania.group.heightincreasethreeinch.Custom.TrackGoal;
import com.bralania.group.heightincreasethreeinch.Trackers.AddHeight;
import com.bralania.group.heightincreasethreeinch.Trackers.AddSleepTime;
import com.bralania.group.heightincreasethreeinch.Trackers.AddWeight;
import com.bralania.group.heightincreasethreeinch.Trackers.TrackHeight;
import com.bralania.group.heightincreasethreeinch.Trackers.TrackSleepTime;
import com.bralania.group.heightincreasethreeinch.Trackers.TrackWeight;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Home screen (MainActivity) and challenge details (DetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Holds the "privacy" flag. The consent tests show that true makes MainActivity show its
     * consent dialog on start, and that agreeing stores false.
     */
    private SharedPreferences prefs;
    private WorkoutDatabaseHelper db;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is in place before any activity in the test
        // reads it.
        prefs.edit().putBoolean("privacy", false).commit();
        db = new WorkoutDatabaseHelper(context);
        ExerciseData.finishActivity("mainActivity");
    }

    /**
     * idleFor runs every task already queued and every delayed task that falls due in the next 2 s
     * of the looper's fake clock.
     */
    private static void idle() {
        // also gets past the 1 s double-tap guard of the challenge cards
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private MainActivity startMain() {
        // setup drives the activity through create, start, post-create, resume and visible, so its
        // views already hold the counted values.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String next(Activity a) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call reports one start and must follow the click it checks. With nothing queued it
        // returns null and this helper throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Marks the first `exercises` exercises (24 per milestone) and `milestones` milestones complete. */
    private void complete(String level, int milestones, int exercises) {
        // Writes raw rows straight into the two status tables, all values as strings, in one
        // transaction. Exercise i maps to milestone i / 24 + 1 and exercise i % 24 + 1, so i = 23
        // gives milestone 1, exercise 24, and i = 24 gives milestone 2, exercise 1.
        SQLiteDatabase w = db.getWritableDatabase();
        w.beginTransaction();
        for (int i = 0; i < exercises; i++) {
            w.execSQL("insert into single_status_data (exercise_level, milestone_no, exercise_no, exercise_status) values (?,?,?,?)",
                    new Object[]{level, String.valueOf(i / 24 + 1), String.valueOf(i % 24 + 1), "complete"});
        }
        // Milestone rows are numbered from 1 and do not depend on the exercise count, so callers
        // pass both and keep them consistent.
        for (int m = 1; m <= milestones; m++) {
            w.execSQL("insert into milestone_status (exercise_level, milestone_no, exercise_status) values (?,?,?)",
                    new Object[]{level, String.valueOf(m), "complete"});
        }
        // Without setTransactionSuccessful, endTransaction rolls back and none of the rows
        // persist.
        w.setTransactionSuccessful();
        w.endTransaction();
    }

    @Test
    public void progressFollowsCompletedExercises() {
        // The controller is kept so that pause and resume can make the screen count again after
        // rows are added below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // 1296 is 54 milestones of 24 exercises: 360 + 432 + 504 for the 15, 18 and 21 milestone
        // challenges.
        assertEquals("0/1296", text(main, R.id.excercises));
        assertEquals("0%", text(main, R.id.progress_text1));

        complete("15 Milestones challenge", 1, 24);
        db.saveSingleStatusData("18 Milestones challenge", "x", "1", "1", "incomplete", "1");
        controller.pause().resume();

        assertEquals("24/1296", text(main, R.id.excercises));
        // One complete milestone out of 15 + 18 + 21, and no challenge counts as done yet.
        assertEquals("1/54", text(main, R.id.milestones));
        assertEquals("0/3", text(main, R.id.challenges));
        assertEquals("7%", text(main, R.id.progress_text1)); // 24 * 0.277 = 6.6
        // 24 of 360 is 6.67 %. The label shows 7 while the bar holds 6, so the label rounds and
        // the bar drops the fraction.
        assertEquals(6, ((ProgressBar) main.findViewById(R.id.pbar_15ex)).getProgress());
        assertEquals("0%", text(main, R.id.progress_text2)); // incomplete rows don't count
    }

    @Test
    public void finishedChallengesShowFullBars() {
        // Each call fills a whole challenge: 15, 18 and 21 milestones of 24 exercises give 360,
        // 432 and 504 rows.
        complete("15 Milestones challenge", 15, 360);
        complete("18 Milestones challenge", 18, 432);
        complete("21 Milestones challenge", 21, 504);
        MainActivity main = startMain();

        assertEquals("1296/1296", text(main, R.id.excercises));
        assertEquals("54/54", text(main, R.id.milestones));
        assertEquals("3/3", text(main, R.id.challenges));
        int[][] bars = {{R.id.progress_text1, R.id.pbar_15ex}, {R.id.progress_text2, R.id.pbar_18ex}, {R.id.progress_text3, R.id.pbar_21ex}};
        for (int[] bar : bars) {
            assertEquals("100%", text(main, bar[0]));
            assertEquals(100, ((ProgressBar) main.findViewById(bar[1])).getProgress());
        }
    }

    @Test
    public void everyCardOpensItsScreen() {
        // With a weight record and a warmup plan saved, the table below expects the weight and
        // goal cards to open their Track screens. The height and bedtime cards, which have no
        // records, open their Add screens.
        db.saveWeightRecord("1", "1", "2024", "60", "132");
        db.saveWarmupWorkout("Plan", "warmup", "warmup_img", "00:30");
        MainActivity main = startMain();
        Object[][] routes = {
                // cards: Track* when records exist, else Add*
                {R.id.weightlayout, TrackWeight.class}, {R.id.creategoallayout, TrackGoal.class},
                {R.id.heightlayout, AddHeight.class}, {R.id.bedtimelayout, AddSleepTime.class},
                {R.id.addweight, AddWeight.class}, {R.id.trackweight, TrackWeight.class},
                {R.id.addheight, AddHeight.class}, {R.id.trackheight, TrackHeight.class},
                {R.id.addbedtime, AddSleepTime.class}, {R.id.trackbedtime, TrackSleepTime.class},
                {R.id.addgoal, CreateGoal.class}, {R.id.trackgoal, TrackGoal.class},
                {R.id.bmicalculator, BmiCalculator.class}, {R.id.bmrcalculator, BmrCalculator.class},
                {R.id.caloriescalculator, CaloriesCalculator.class}, {R.id.heighttoweight, HeightToWeight.class},
                {R.id.nutritionlayout, NutritionActivity.class}, {R.id.reports, ReportActivity.class},
                {R.id.moreapps, MoreApps.class}, {R.id.settings, SettingsActivity.class}};
        // Each click is checked at once, so next reads exactly the intent that click started.
        for (Object[] route : routes) {
            main.findViewById((Integer) route[0]).performClick();
            assertEquals(((Class<?>) route[1]).getName(), next(main));
        }
    }

    @Test
    public void challengeCardsLeadThroughDetailsToTheirMilestones() {
        // A female profile, which the details screen reflects by showing details_img_f.
        db.savePersonalData(0, "user", "Female", "20", "160", "5_3", "50", "110", "165", "5_5", "cm", "kg");
        MainActivity main = startMain();
        Object[][] challenges = {
                {R.id.pbar_15ex_layout, "15 Milestones challenge", "360", Milestones15exActivity.class},
                {R.id.pbar_18ex_layout, "18 Milestones challenge", "432", Milestones18exActivity.class},
                {R.id.pbar_21ex_layout, "21 Milestones challenge", "504", Milestones21exActivity.class}};
        for (Object[] c : challenges) {
            main.findViewById((Integer) c[0]).performClick();
            // The intent is kept so that DetailsActivity can be built from it with the same
            // extras.
            Intent details = shadowOf(main).getNextStartedActivity();
            assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
            // The card click stores its challenge name in a static field of ExerciseData before
            // details opens.
            assertEquals(c[1], ExerciseData.selectedChallenge);
            // Tapped again without idling, so the second click lands inside the one-second guard.
            main.findViewById((Integer) c[0]).performClick();
            assertNull(shadowOf(main).getNextStartedActivity()); // a second tap within 1 s is ignored

            DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, details).setup().get();
            // The challenge's exercise count: 15, 18 or 21 milestones times 24.
            assertEquals(c[2], text(d, R.id.excercises_text));
            assertEquals(R.drawable.details_img_f,
                    shadowOf(((ImageView) d.findViewById(R.id.exercise_img)).getDrawable()).getCreatedFromResId());
            idle();
            d.findViewById(R.id.start_btn).performClick();
            assertEquals(((Class<?>) c[3]).getName(), next(d));
        }
    }

    @Test
    public void consentDialogAgreeStoresChoice() {
        // Setting the flag makes MainActivity show the consent dialog on start.
        prefs.edit().putBoolean("privacy", true).commit();
        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView agree = dialog.findViewById(R.id.agree);
        assertFalse(agree.isEnabled()); // only after the policy was read
        // Clicking the policy link is what enables the agree button.
        dialog.findViewById(R.id.privay_policy).performClick();
        assertTrue(agree.isEnabled());
        agree.performClick();
        assertFalse(dialog.isShowing());
        // The default of true means a false result proves that agree wrote false, not that the key
        // is missing.
        assertFalse(prefs.getBoolean("privacy", true));

        // Counts the dialogs shown so far, so the second start can prove it adds none.
        int shown = ShadowDialog.getShownDialogs().size();
        startMain();
        assertEquals(shown, ShadowDialog.getShownDialogs().size()); // not asked again
    }

    @Test
    public void consentDialogDontAgreeClosesTheApp() {
        prefs.edit().putBoolean("privacy", true).commit();
        MainActivity main = startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView dontAgree = dialog.findViewById(R.id.dont_agree);
        assertTrue(dontAgree.isEnabled());
        dontAgree.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        // The default is false here, so true proves that declining left the flag set.
        assertTrue(prefs.getBoolean("privacy", false));
    }

    @Test
    public void backShowsExitPopupNoStaysYesLeaves() {
        MainActivity main = startMain();
        // Called directly instead of sending a key event, and it opens the exit dialog.
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", ((TextView) exit.findViewById(R.id.coundowntitle)).getText().toString());
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.nativeadLayout)).getChildCount()); // the native ad
        exit.findViewById(R.id.nobtn).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // A second back press builds a fresh dialog, so the latest one is fetched again.
        main.onBackPressed();
        exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.findViewById(R.id.yesbtn).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }
}
