/*
 * Moves through the custom plan screens under Robolectric by taking each screen's next started
 * intent and building the target activity with it. CreateGoal opens a grid per section, and a grid
 * tap opens a detail screen whose time buttons adjust the exercise. The detail screen then opens
 * that section's list, which saves back to CreateGoal. TrackGoal lists stored plans, deletes one
 * on a long press and runs another through MyTrainingActivity to MyCompletionActivity. Because the
 * main looper is paused, the helpers advance its clock with idle so delays, debounces and timers
 * fire. setUp clears the static ExerciseData lists that would otherwise carry picks between tests.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralania.group.heightincreasethreeinch.Custom.*;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Builds a custom plan through CreateGoal and its pickers, then lists, runs and deletes plans in TrackGoal. */
@RunWith(RobolectricTestRunner.class)
public class CustomPlanTest {

    private WorkoutDatabaseHelper db;

    @Before
    public void setUp() {
        // The lists are static and survive from one test to the next in the same process.
        for (List<?> list : Arrays.asList(ExerciseData.warmupExercisesA, ExerciseData.warmupPicks,
                ExerciseData.roundsPicks, ExerciseData.stretchingPicks, ExerciseData.actionRoundPicks,
                ExerciseData.warmupPlan, ExerciseData.roundsPlan, ExerciseData.stretchingPlan,
                ExerciseData.actionRoundPlan)) {
            list.clear();
        }
        db = new WorkoutDatabaseHelper(RuntimeEnvironment.getApplication());
        // A Female profile; the drawables expected below are the _f ones.
        db.savePersonalData(0L, "user", "Female", "20", "150", "59", "50", "110", "160", "63", "cm", "kg");
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms, running tasks posted or falling due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** CreateGoal ignores taps within a second of the previous one, so each tap waits first. */
    private static void click(Activity activity, int id) {
        // 1100 ms clears the one-second window; the 10 ms after the click lets posted work run.
        idle(1100);
        activity.findViewById(id).performClick();
        idle(10);
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the intent off the started-activity queue, checks its target class and builds that
        // activity from the same intent so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Scrolls the row into view as a user would, and returns it. */
    private static View row(RecyclerView rv, int position) {
        // findViewByPosition returns null for rows not laid out, so the list scrolls and the
        // looper runs the layout first.
        rv.scrollToPosition(position);
        idle(100);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static void touch(RecyclerView rv, int position, int action) {
        View child = row(rv, position);
        long now = SystemClock.uptimeMillis();
        // Aims at the child's centre; the child's left and top are in the RecyclerView's own
        // coordinates, as dispatchTouchEvent expects.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, action, child.getLeft() + child.getWidth() / 2f,
                child.getTop() + child.getHeight() / 2f, 0));
    }

    private static void tap(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        touch(rv, position, MotionEvent.ACTION_DOWN);
        // Down then up with no time between reads as a tap; the delete test waits 1000 ms between
        // them to make a long press.
        touch(rv, position, MotionEvent.ACTION_UP);
    }

    /** Taps a grid item, changes its time by plus/minus taps, adds it and returns the list screen. */
    private static <T extends Activity> T pick(Activity grid, int position, int plus, int minus,
                                               Class<? extends Activity> detailClass, Class<T> listClass) {
        tap(grid, R.id.recycler_view_gif_list, position);
        Activity detail = next(grid, detailClass);
        // plus and minus are counts of taps on the time buttons; the resulting durations are
        // checked in the first test.
        for (int i = 0; i < plus; i++) detail.findViewById(R.id.add_time_exercise).performClick();
        for (int i = 0; i < minus; i++) detail.findViewById(R.id.minus_time_exercise).performClick();
        detail.findViewById(R.id.add_training_exercise).performClick();
        return next(detail, listClass);
    }

    private static void save(Activity list) {
        // Saving must finish the list screen.
        shadowOf(list).clickMenuItem(R.id.save_menu);
        assertTrue(list.isFinishing());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void planBuiltThroughTheScreensIsStoredAndListed() {
        CreateGoal goal = Robolectric.buildActivity(CreateGoal.class).setup().get();
        click(goal, R.id.addwarmup);
        Activity grid = next(goal, WarmupGifList.class);
        Activity list = pick(grid, 0, 0, 0, WarmupExercisesDetail.class, WarmupNewList.class);
        // add_new finishes the list so the same grid can be used for another pick.
        list.findViewById(R.id.add_new).performClick();
        assertTrue(list.isFinishing());
        // Second warmup, with three plus taps and one minus tap; its stored duration of 15 is
        // checked below.
        save(pick(grid, 1, 3, 1, WarmupExercisesDetail.class, WarmupNewList.class));
        click(goal, R.id.addrounds);
        save(pick(next(goal, RoundsGifList.class), 0, 3, 1, RoundsExercisesDetail.class, RoundsNewList.class));
        click(goal, R.id.addactionround);
        save(pick(next(goal, ActionGifList.class), 0, 1, 0, ActionExercisesDetail.class, ActionNewList.class));
        click(goal, R.id.addstretching);
        save(pick(next(goal, StretchingGifList.class), 0, 2, 1, StretchingExercisesDetail.class, StretchingNewList.class));

        click(goal, R.id.next);
        // The Next button asks for a plan name in a dialog; saving with a name stores the plan and
        // shows a toast.
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nameDialog.findViewById(R.id.write_name)).setText("Leg day");
        nameDialog.findViewById(R.id.save_name).performClick();
        assertEquals("Your plan is saved.", ShadowToast.getTextOfLatestToast());

        List<String> rows = new ArrayList<>();
        Cursor cursor = db.getWarmupWorkoutByName("Leg day");
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(cursor.getColumnIndex("w_type")) + "|" + cursor.getString(cursor.getColumnIndex("w_gif"))
                    + "|" + cursor.getString(cursor.getColumnIndex("w_duration")));
        }
        String round = "Right leg up with wall|" + R.drawable.b1_i1_a1_right_leg_up_with_wall_f + "|15";
        // Rows come back in section order: the two warmups, the single round pick stored three
        // times, then the action and the stretch.
        assertEquals(Arrays.asList(
                "Warmup bend and toe touch|" + R.drawable.warmup_bend_and_toe_touch_f + "|5",
                "Warmup challange side straddle hop|" + R.drawable.warmup_challange_side_straddle_hop_f + "|15",
                round, round, round,
                "Indoor walking normal|" + R.drawable.indoor_walking_normal_f + "|10",
                "Double knees to vhest|" + R.drawable.double_knees_to_chest_f + "|10"), rows);

        TrackGoal track = Robolectric.buildActivity(TrackGoal.class).setup().get();
        RecyclerView plans = track.findViewById(R.id.recycler_view);
        // Seven stored rows under one name make a single plan entry.
        assertEquals(1, plans.getAdapter().getItemCount());
        assertEquals("Leg day", text(row(plans, 0), R.id.dbExer_name));
    }

    @Test
    public void warmupsStopAtFourClearEmptiesAndAnEmptyNameIsRefused() {
        ActivityController<CreateGoal> controller = Robolectric.buildActivity(CreateGoal.class).setup();
        CreateGoal goal = controller.get();
        click(goal, R.id.addwarmup);
        Activity grid = next(goal, WarmupGifList.class);
        Activity list = null;
        // Each pass picks a different grid item and asks for another; after the fourth, the
        // request is refused with a toast and the list stays open.
        for (int i = 0; i < 4; i++) {
            list = pick(grid, i, 0, 0, WarmupExercisesDetail.class, WarmupNewList.class);
            list.findViewById(R.id.add_new).performClick();
        }
        assertFalse(list.isFinishing());
        assertEquals("Can't add more than 4 exercises", ShadowToast.getTextOfLatestToast());
        save(list);
        // Pausing and resuming makes CreateGoal redraw the warmup button as Added and disabled.
        controller.pause().resume();
        assertEquals("Added", text(goal.getWindow().getDecorView(), R.id.addwarmup));
        assertFalse(goal.findViewById(R.id.addwarmup).isEnabled());

        click(goal, R.id.next);
        // Saving with the name field left empty shows a message dialog and stores no rows.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.save_name).performClick();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enter name before saving.", text(message.getWindow().getDecorView(), R.id.coundowntitle));
        assertEquals(0, db.getWarmupWorkouts().getCount());

        click(goal, R.id.clear);
        // Confirming clear empties the warmup plan and sets the button back to Add.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.okbtn).performClick();
        assertEquals(0, ExerciseData.warmupPlan.size());
        assertEquals("Add", text(goal.getWindow().getDecorView(), R.id.addwarmup));
    }

    @Test
    public void trackGoalListsPlansOnceRunsOneToCompletionAndDeletesTheOther() {
        TrackGoal empty = Robolectric.buildActivity(TrackGoal.class).setup().get();
        // With no stored plans, the empty message shows and the add button leads to CreateGoal.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noexcercise).getVisibility());
        empty.findViewById(R.id.addbtn).performClick();
        next(empty, CreateGoal.class);

        // Three rows under two names list as two plans, in insertion order.
        db.saveWarmupWorkout("Morning", "Warmup bend and toe touch", String.valueOf(R.drawable.warmup_bend_and_toe_touch_f), "5");
        db.saveWarmupWorkout("Evening", "Plank", String.valueOf(R.drawable.b19_i19_a19_plank_f), "10");
        db.saveWarmupWorkout("Evening", "Skipping", String.valueOf(R.drawable.b0_i24_a24_skipping_f), "10");
        TrackGoal track = Robolectric.buildActivity(TrackGoal.class).setup().get();
        RecyclerView plans = track.findViewById(R.id.recycler_view);
        assertEquals(2, plans.getAdapter().getItemCount());
        assertEquals("Morning", text(row(plans, 0), R.id.dbExer_name));
        assertEquals("Evening", text(row(plans, 1), R.id.dbExer_name));

        // Holding for 1000 ms between down and up makes a long press, which asks to delete; yes
        // removes every Evening row and the list shrinks to one.
        touch(plans, 1, MotionEvent.ACTION_DOWN);
        idle(1000);
        touch(plans, 1, MotionEvent.ACTION_UP);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yesbtn).performClick();
        assertEquals(0, db.getWarmupWorkoutByName("Evening").getCount());
        assertEquals(1, plans.getAdapter().getItemCount());

        tap(track, R.id.recycler_view, 0);
        MyTrainingActivity run = next(track, MyTrainingActivity.class);
        assertEquals("Morning", text(run.getWindow().getDecorView(), R.id.challenge_text));
        // The done button starts the 5-second Morning exercise; after 6 s the screen has moved on
        // to Relax.
        run.findViewById(R.id.train_exdone).performClick();
        idle(6000);
        assertEquals("Relax", text(run.getWindow().getDecorView(), R.id.challenge_text));
        // Next from Relax ends the plan and opens the completion screen, with the plan's name in
        // its message.
        run.findViewById(R.id.train_next_ex).performClick();
        MyCompletionActivity done = next(run, MyCompletionActivity.class);
        assertEquals("You have finished \nMorning exercises.", text(done.getWindow().getDecorView(), R.id.milestone_text));
        done.findViewById(R.id.finishbtn).performClick();
        // Finish returns to TrackGoal.
        next(done, TrackGoal.class);
    }

    @Test
    public void oneExercisePlanWaitsForPlayAfterBackAndNoAndItsBarCountsEverySecond() {
        // A 75-second plank as the only exercise.
        ExerciseItem plank = new ExerciseItem();
        plank.setName("Plank");
        plank.setGif(R.drawable.b19_i19_a19_plank_f);
        plank.setDuration("75");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTrainingActivity.class);
        intent.putExtra("daysExcerciseList", new ArrayList<>(Arrays.asList(plank)));
        MyTrainingActivity run = Robolectric.buildActivity(MyTrainingActivity.class, intent).setup().get();

        // Back asks for confirmation; answering No must leave the screen running and not start the
        // exercise by itself.
        run.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.nobtn).performClick();
        idle(1000);
        assertFalse(run.isFinishing());

        run.findViewById(R.id.train_exdone).performClick();
        idle(10);
        // Right after start, the bar shows the full 75, one unit per second of the duration.
        assertEquals(75, ((ProgressBar) run.findViewById(R.id.progressBar)).getProgress());
        // At 74 s the exercise is still running; by 76 s the completion screen has been started.
        idle(74000);
        assertFalse(run.isFinishing());
        idle(2000);
        next(run, MyCompletionActivity.class);
    }
}
