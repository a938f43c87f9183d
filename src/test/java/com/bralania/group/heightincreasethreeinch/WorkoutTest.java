/*
 * Runs the milestone-1 workout of the 15 Milestones challenge end to end. setUp selects the
 * challenge and unit in ExerciseData's static fields, and milestoneOne builds the 24-item list the
 * screens receive under the "daysExcerciseList" extra. status reads each exercise's stored state
 * back through WorkoutDatabaseHelper. Time passes only through advance, which runs main-looper
 * tasks due within the given span, so whether a countdown finishes depends on the milliseconds
 * given. Tests cover play, pause and resume, quitting through the popup, the long walk's progress
 * bar, a missing or short list, and the completion screen's speech and delayed reveal.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /**
     * Used both as each item's level and as the challenge key when statuses and milestones are
     * queried.
     */
    private static final String CHALLENGE = "15 Milestones challenge";
    private WorkoutDatabaseHelper db;

    @Before
    public void setUp() {
        // These static fields are read by the screens, so they are set again before every test.
        ExerciseData.selectedChallenge = CHALLENGE;
        ExerciseData.selectedUnit = "1";
        db = new WorkoutDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** The 24 exercises of milestone 1 in the order and form Milestones15exActivity hands them on. */
    private static ArrayList<ExerciseItem2> milestoneOne() {
        // 4 warmup, 3 rounds of 4, 3 walking, 4 stretching and 1 relax item make 24, with
        // positions 0 to 23.
        ArrayList<ExerciseItem2> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) add(list, "Warmup", "00:30", ExerciseData.warmupExerciseNames[i], ExerciseData.warmupMaleImages[i]);
        // Every round item uses the same gif name and image.
        for (String round : new String[]{"Round 1", "Round 2", "Round 3"})
            for (int i = 0; i < 4; i++) add(list, round, "00:30", "b1_i1_a1_right_leg_up_with_wall_m", R.drawable.b1_i1_a1_right_leg_up_with_wall_m);
        // Walking items take their time from walkingIntervals; the second walk sits at position 17
        // and its time is "00:120".
        for (int i = 0; i < 3; i++) add(list, "Action", ExerciseData.walkingIntervals[i], ExerciseData.walkingExerciseNames[i], ExerciseData.walkingMaleImages[i]);
        for (int i = 0; i < 4; i++) add(list, "Stretching", "00:30", ExerciseData.stretchExerciseNames[i], ExerciseData.stretchMaleImages[i]);
        add(list, "Relax", "00:06", "relax", R.drawable.relax_m);
        return list;
    }

    private static void add(ArrayList<ExerciseItem2> list, String section, String time, String gif, int image) {
        ExerciseItem2 item = new ExerciseItem2();
        item.setImage(image);
        // The exercise number is the item's 0-based position, so status(i) refers to the i-th
        // item.
        item.setExerciseNo(String.valueOf(list.size()));
        item.setMilestoneNo("1");
        // The exercise name field holds the section label, such as "Round 1", while the exercise's
        // own name goes into the gif name.
        item.setExerciseName(section);
        item.setExerciseTime(time);
        item.setGifName(gif);
        item.setExerciseLevel(CHALLENGE);
        list.add(item);
    }

    private static Intent withList(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("daysExcerciseList", milestoneOne());
    }

    private static void advance(long millis) {
        // idleFor moves the looper clock forward and runs every task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String status(int index) {
        Cursor c = db.getSingleStatusByExercise(CHALLENGE, "1", String.valueOf(index));
        // Gives "" when no status row exists for that exercise.
        return c.moveToNext() ? c.getString(c.getColumnIndex("exercise_status")) : "";
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int drawableOf(Activity a, int id) {
        // getCreatedFromResId reports which drawable resource the image was loaded from.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void workoutOfMilestoneOneIsRecordedAndCompleted() {
        TrainingExActivity training = Robolectric.buildActivity(TrainingExActivity.class, withList(TrainingExActivity.class)).setup().get();
        ArrayList<ExerciseItem2> list = milestoneOne();

        // Play stores the exercise as started; a pause holds its countdown, resume finishes it.
        training.findViewById(R.id.train_exdone).performClick();
        // The first click on train_exdone already stores the exercise as "incomplete".
        assertEquals("incomplete", status(0));
        advance(10_000);
        training.findViewById(R.id.train_exdone).performClick();
        advance(60_000);
        assertEquals("incomplete", status(0));
        training.findViewById(R.id.train_exdone).performClick();
        // 10 s played before the pause plus 21 s after the resume is 31 s, past the 30 s exercise,
        // so it is complete; the 60 s paused did not count.
        advance(21_000);
        assertEquals("complete", status(0));

        // Each later exercise is started with one click on train_exdone and given its full time.
        for (int i = 1; i < 24; i++) {
            training.findViewById(R.id.train_exdone).performClick();
            String[] t = list.get(i).getDuration().split(":");
            // The time "mm:ss" becomes milliseconds plus one spare second: "00:30" gives 31 000
            // and "00:120" gives 121 000.
            advance((Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1])) * 1000L + 1000);
            assertEquals("exercise " + i, "complete", status(i));
        }

        // Once the 24th exercise ends, the screen must start CompletionExActivity and finish
        // itself.
        Intent next = shadowOf(training).getNextStartedActivity();
        assertEquals(CompletionExActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(training.isFinishing());

        // The started intent is passed on, so the completion screen sees the same list.
        CompletionExActivity completion = Robolectric.buildActivity(CompletionExActivity.class, next).setup().get();
        for (int id : new int[]{R.id.warmup_status, R.id.round1_status, R.id.round2_status, R.id.round3_status,
                R.id.action_status, R.id.stretching_status, R.id.relax_status}) {
            assertEquals("Complete", text(completion, id));
        }
        assertEquals("1st Milestone completed", text(completion, R.id.milestone_text));
        // The spoken text is read from the tts field through its shadow, which records the last
        // utterance.
        assertEquals("1st Milestone completed", shadowOf(completion.tts).getLastSpokenText());
        // Finishing every exercise must also store the milestone itself as complete.
        Cursor milestone = db.getMilestoneStatusByMilestone(CHALLENGE, "1");
        assertTrue(milestone.moveToNext());
        assertEquals("complete", milestone.getString(milestone.getColumnIndex("exercise_status")));

        completion.findViewById(R.id.finishbtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(completion).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void milestoneDetailsColoursStoredStatusesAndStartsTraining() {
        // A female profile makes the warmup picture use its _f drawable, while round images come
        // from the list's items.
        db.savePersonalData(0L, "user", "Female", "20", "160", "63", "50", "110", "165", "65", "cm", "kg");
        // By the checks below, exercise 0 colours bg_1_1 and exercise 4 colours bg_2_1. Exercise 1
        // has no milestone-1 row, so bg_1_2 stays normal despite milestone 2's row.
        db.saveSingleStatusData(CHALLENGE, "Warmup", "1", "0", "complete", "1");
        db.saveSingleStatusData(CHALLENGE, "Round 1", "1", "4", "incomplete", "1");
        // A row of another milestone must not colour milestone 1's slot.
        db.saveSingleStatusData(CHALLENGE, "Warmup", "2", "1", "complete", "1");

        MilestoneDetails details = Robolectric.buildActivity(MilestoneDetails.class, withList(MilestoneDetails.class)).setup().get();

        assertEquals(R.drawable.complete_gif_bg, drawableOf(details, R.id.bg_1_1));
        assertEquals(R.drawable.incomplete_gif_bg, drawableOf(details, R.id.bg_2_1));
        assertEquals(R.drawable.normal_gif_bg, drawableOf(details, R.id.bg_1_2));
        assertEquals(R.drawable.warmup_img_f, drawableOf(details, R.id.warmup_img));
        assertEquals(R.drawable.b1_i1_a1_right_leg_up_with_wall_m, drawableOf(details, R.id.round1_img1));

        // One second of looper time lets what the screen posts on opening run before next is
        // clicked.
        advance(1000);
        details.findViewById(R.id.next).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(TrainingExActivity.class.getName(), next.getComponent().getClassName());
        // The whole 24-item list must be handed on to the training screen.
        assertEquals(24, ((ArrayList<?>) next.getSerializableExtra("daysExcerciseList")).size());
    }

    @Test
    public void quittingThroughPopupReturnsToMilestoneScreenAndStopsTheExercise() {
        TrainingExActivity training = Robolectric.buildActivity(TrainingExActivity.class, withList(TrainingExActivity.class)).setup().get();
        training.findViewById(R.id.train_exdone).performClick();
        advance(5_000);

        // Back during an exercise opens the quit popup, whose title is checked next.
        training.onBackPressed();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(training.getString(R.string.quit_excercise), ((TextView) popup.findViewById(R.id.coundowntitle)).getText().toString());
        // Choosing yes must return to Milestones15exActivity and finish the training screen.
        popup.findViewById(R.id.yesbtn).performClick();

        assertEquals(Milestones15exActivity.class.getName(), shadowOf(training).getNextStartedActivity().getComponent().getClassName());
        assertTrue(training.isFinishing());
        // A full minute after quitting, the 30 s countdown must have been stopped; otherwise it
        // would have marked exercise 0 complete.
        advance(60_000);
        assertEquals("incomplete", status(0));
    }

    @Test
    public void backBeforePlayThenNoStillStartsTheWholeExercise() {
        TrainingExActivity training = Robolectric.buildActivity(TrainingExActivity.class, withList(TrainingExActivity.class)).setup().get();
        // Back before play and then no must leave the screen ready; the later play still runs the
        // full 30 s, so 31 s completes it.
        training.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.nobtn).performClick();

        training.findViewById(R.id.train_exdone).performClick();
        assertEquals("incomplete", status(0));
        advance(31_000);
        assertEquals("complete", status(0));
    }

    @Test
    public void progressBarCountsAllSecondsLeftOfATwoMinuteWalk() {
        TrainingExActivity training = Robolectric.buildActivity(TrainingExActivity.class, withList(TrainingExActivity.class)).setup().get();
        // 4 warmup and 12 round items fill positions 0 to 15, so 17 clicks on next land on
        // position 17, the second walk.
        for (int i = 0; i < 17; i++) training.findViewById(R.id.train_next_ex).performClick(); // to the "00:120" walk
        training.findViewById(R.id.train_exdone).performClick();
        advance(1_000);
        // 120 s less the one second elapsed gives 119, so the bar must count every second of the
        // two-minute walk.
        assertEquals(119, ((ProgressBar) training.findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void trainingWithoutItsListOrWithFewerThanFourExercisesFinishesWithAToast() {
        Intent without = new Intent(RuntimeEnvironment.getApplication(), TrainingExActivity.class);
        // A copy of the bare intent carrying only the first three items.
        Intent three = new Intent(without).putExtra("daysExcerciseList", new ArrayList<>(milestoneOne().subList(0, 3)));
        // Both a missing list and one of three items must make the screen finish at once with the
        // same toast.
        for (Intent intent : new Intent[]{without, three}) {
            TrainingExActivity training = Robolectric.buildActivity(TrainingExActivity.class, intent).setup().get();
            assertTrue(training.isFinishing());
            assertEquals("Exercises are not found. Please click again to load exercises.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void completionSpeaksOnceTheEngineIsReadyAndRevealsSectionsAfterABusyMainThread() throws InterruptedException {
        // Built without the list extra; with no statuses stored, the screen must speak and show
        // the milestone as incomplete.
        CompletionExActivity completion = Robolectric.buildActivity(CompletionExActivity.class).setup().get();
        // A real engine drops what is spoken before it reports ready.
        shadowOf(completion.tts).clearLastSpokenText();
        // The init callback is fired by hand with SUCCESS; the text must be spoken in response to
        // it.
        shadowOf(completion.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("1st Milestone incomplete", shadowOf(completion.tts).getLastSpokenText());

        // A real sleep: the reveal runs on its own thread and counts wall-clock time while the
        // main thread is blocked. advance(0) then runs what that thread posted.
        Thread.sleep(3_000); // the main thread is busy while the reveal thread counts on
        advance(0);
        assertEquals(View.VISIBLE, completion.findViewById(R.id.warmuplayout).getVisibility());
    }
}
