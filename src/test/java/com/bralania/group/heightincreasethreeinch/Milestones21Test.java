/*
 * Robolectric tests of Milestones21exActivity, whose map is a container with one TextView row per
 * milestone, reading "Milestone n: done/24" or "Milestone n: locked". setUp saves a female profile
 * and seeds the round rows of milestones 1 and 2 with rounds stored last to first. It also adds
 * one row of the 18 challenge. Rows are tapped by milestone number, and pause followed by resume
 * makes the screen recount after status rows are written.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.bralania.group.heightincreasethreeinch.MilestoneScreens.handedOn;
import static com.bralania.group.heightincreasethreeinch.MilestoneScreens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The 21-milestone map: the 24 exercises of a milestone handed on, and the lock of the next one. */
@RunWith(RobolectricTestRunner.class)
public class Milestones21Test {

    private static final String L21 = "21 Milestones challenge";
    private WorkoutDatabaseHelper db;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        db = new WorkoutDatabaseHelper(context);
        ExerciseData.selectedChallenge = L21;
        // The female profile is what the first female warmup image checked below depends on.
        db.savePersonalData(0L, "u", "Female", "20", "150", "59", "50", "110", "160", "63", "cm", "kg");
        // the 12 round rows of milestones 1 and 2 (rounds stored out of order), as onboarding seeds them
        for (int m = 1; m <= 2; m++)
            for (int r = 3; r >= 1; r--)
                for (int e = 0; e < 4; e++)
                    db.saveGifData(L21, String.valueOf(m), String.valueOf(r * 4 + e), "00:50", "Round " + r, "b1_i1_a1_right_leg_up_with_wall_1_f");
        // A row of another challenge with the same milestone and exercise number. Every handed
        // item must still carry the 21 challenge level.
        db.saveGifData("18 Milestones challenge", "1", "4", "00:45", "Round 1", "b1_i1_a1_right_leg_up_with_wall_1_f");
    }

    private static TextView row(Activity activity, int milestone) {
        // Milestone numbers start at 1 and child indices at 0.
        return (TextView) ((ViewGroup) activity.findViewById(R.id.milestone_rows)).getChildAt(milestone - 1);
    }

    private static void tap(Activity activity, int milestone) {
        row(activity, milestone).performClick();
        // 1100 ms clears the one-second tap guard.
        idle(1100);
    }

    @Test
    public void milestoneOneOpensDetailsWithTheTwentyFourExercisesOfThe21Challenge() {
        Activity activity = Robolectric.buildActivity(Milestones21exActivity.class).setup().get();
        idle(1000);
        // One row per milestone.
        assertEquals(21, ((ViewGroup) activity.findViewById(R.id.milestone_rows)).getChildCount());
        tap(activity, 1);

        ArrayList<ExerciseItem2> list = handedOn(activity);
        assertEquals(24, list.size());
        String[] names = {"Warmup", "Round 1", "Round 2", "Round 3", "Action", "Stretching", "Relax"};
        int[] firsts = {0, 4, 8, 12, 16, 19, 23};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], list.get(firsts[i]).getExerciseName());
        // Round 3 still ends at index 15 although its rows were stored first, so the list does not
        // follow the order the rows were stored in.
        assertEquals("Round 3", list.get(15).getExerciseName());
        assertEquals("00:50", list.get(0).getExerciseTime());
        assertEquals((int) ExerciseData.warmupFemaleImages[0], list.get(0).getImage());
        assertEquals("22", list.get(22).getExerciseNo());
        for (ExerciseItem2 item : list) {
            assertEquals("1", item.getMilestoneNo());
            assertEquals(L21, item.getExerciseLevel());
        }
        // Opening a milestone also leaves the static fields of ExerciseData set: selectedUnit to
        // "1" and the challenge to this one.
        assertEquals("1", ExerciseData.selectedUnit);
        assertEquals(L21, ExerciseData.selectedChallenge);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void milestoneTwoIsLockedUntilMilestoneOneIsCompleteThenOpens() {
        ActivityController<Milestones21exActivity> controller = Robolectric.buildActivity(Milestones21exActivity.class).setup();
        Activity activity = controller.get();
        idle(1000);
        // 23 of 24 rows, one short of unlocking milestone 2.
        for (int e = 0; e < 23; e++) db.saveSingleStatusData(L21, "Round 1", "1", String.valueOf(e), "complete", "1");
        // Resuming recounts, so the rows show the new totals.
        controller.pause().resume();
        assertEquals("Milestone 1: 23/24", row(activity, 1).getText().toString());
        assertEquals("Milestone 2: locked", row(activity, 2).getText().toString());
        tap(activity, 2);

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        popup.findViewById(R.id.okbtn).performClick();
        assertFalse(popup.isShowing());

        // The 24th row, exercise 23, completes milestone 1 even though it carries a different
        // round name from the other 23.
        db.saveSingleStatusData(L21, "Relax", "1", "23", "complete", "1");
        controller.pause().resume();
        // Milestone 2 is now open with nothing done, and milestone 3 takes the lock.
        assertEquals("Milestone 2: 0/24", row(activity, 2).getText().toString());
        assertEquals("Milestone 3: locked", row(activity, 3).getText().toString());
        // With milestone 1 complete, the same tap now hands on milestone 2.
        tap(activity, 2);
        ArrayList<ExerciseItem2> list = handedOn(activity);
        assertEquals(24, list.size());
        assertEquals("2", list.get(4).getMilestoneNo());
    }
}
