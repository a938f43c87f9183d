/*
 * Robolectric tests of Milestones15exActivity against a real database and the "pref20ex"
 * preferences. Those preferences hold the milliseconds still to wait before a milestone opens,
 * keyed by the challenge name plus the milestone number. setUp seeds the round rows of milestones
 * 1 and 2, and tests add status rows for milestone 1 to unlock milestone 2. They then tap its
 * tiles and drive the popup that follows by skip, by back or by letting its countdown run out.
 * Each path ends with MilestoneDetails receiving 24 items.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.bralania.group.heightincreasethreeinch.MilestoneScreens.handedOn;
import static com.bralania.group.heightincreasethreeinch.MilestoneScreens.lockedTileShowsPopupThenFirstTileOpens;
import static com.bralania.group.heightincreasethreeinch.MilestoneScreens.idle;
import static com.bralania.group.heightincreasethreeinch.MilestoneScreens.resId;
import static com.bralania.group.heightincreasethreeinch.MilestoneScreens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The 15-milestone map: locks, countdown and incomplete popups, the 24 exercises handed on. */
@RunWith(RobolectricTestRunner.class)
public class Milestones15Test {

    private static final String L15 = "15 Milestones challenge";
    private WorkoutDatabaseHelper db;
    private SharedPreferences waits;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        db = new WorkoutDatabaseHelper(context);
        waits = context.getSharedPreferences("pref20ex", Context.MODE_PRIVATE);
        // ExerciseData keeps the challenge in a static field, so it is set again for every test.
        // Exercise numbers r * 4 + e run 4 to 7, 8 to 11 and 12 to 15 for rounds 1 to 3, which
        // matches the indices the handed list gives them.
        ExerciseData.selectedChallenge = L15;
        // the 12 round rows of milestones 1 and 2, as onboarding seeds them
        for (int m = 1; m <= 2; m++)
            for (int r = 1; r <= 3; r++)
                for (int e = 0; e < 4; e++)
                    db.saveGifData(L15, String.valueOf(m), String.valueOf(r * 4 + e), "00:30", "Round " + r, "b1_i1_a1_right_leg_up_with_wall_m");
    }

    private static Activity open() {
        Activity activity = Robolectric.buildActivity(Milestones15exActivity.class).setup().get();
        idle(1000); // past the one-second tap guard
        return activity;
    }

    private void completeMilestone1() {
        // 24 complete rows, numbered 0 to 23, fill milestone 1 and unlock milestone 2.
        for (int e = 0; e < 24; e++) db.saveSingleStatusData(L15, "Round 1", "1", String.valueOf(e), "complete", "1");
    }

    @Test
    public void milestoneOneOpensDetailsWithItsTwentyFourExercises() {
        // With a female profile, the warmup item takes the first female warmup image.
        db.savePersonalData(0L, "u", "Female", "20", "150", "59", "50", "110", "160", "63", "cm", "kg");
        Activity activity = open();
        // Any tile of row 1 opens milestone 1; this one is its third.
        tap(activity, R.id.layout_1_3);

        ArrayList<ExerciseItem2> list = handedOn(activity);
        assertEquals(24, list.size());
        // Order is checked at the section boundaries: warmup from 0, the seeded rounds at 4 to 15,
        // action from 16, stretching from 19 and relax at 23.
        assertEquals("Warmup", list.get(0).getExerciseName());
        assertEquals((int) ExerciseData.warmupFemaleImages[0], list.get(0).getImage());
        assertEquals("Round 1", list.get(4).getExerciseName());
        assertEquals("Round 3", list.get(15).getExerciseName());
        assertEquals("Action", list.get(16).getExerciseName());
        assertEquals("Stretching", list.get(19).getExerciseName());
        assertEquals("Relax", list.get(23).getExerciseName());
        for (ExerciseItem2 item : list) assertEquals("1", item.getMilestoneNo());
        // The map finishes itself once it hands the list on.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedMilestoneShowsIncompletePopupAndTheNextListIsStillTwentyFour() {
        lockedTileShowsPopupThenFirstTileOpens(open(), R.id.layout_2_1);
    }

    @Test
    public void completedMilestoneChangesItsTilesAndOpensTheNextThroughTheCountdown() {
        completeMilestone1();
        Activity activity = open();

        // With milestone 1 done, its badge shows and milestone 2 loses its lock. Row 1 tiles take
        // the complete backgrounds, while row 2 keeps the normal one.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lock_2).getVisibility());
        assertEquals(R.drawable.complete_gif_bg, resId(((ImageView) activity.findViewById(R.id.bg_1_4)).getDrawable()));
        assertEquals(R.drawable.complete_text_bg, resId(activity.findViewById(R.id.text_1_4).getBackground()));
        assertEquals(R.drawable.normal_gif_bg, resId(((ImageView) activity.findViewById(R.id.bg_2_1)).getDrawable()));

        tap(activity, R.id.layout_2_2);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // No wait is stored, so a fresh countdown starts, and after the tap's 1.1 s of idling it
        // reads 01:58.
        assertEquals("01:58", ((TextView) popup.findViewById(R.id.coundowntimer)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Skip opens details at once and stores a wait of 0 for milestone 2.
        popup.findViewById(R.id.skipbtn).performClick();
        ArrayList<ExerciseItem2> list = handedOn(activity);
        assertEquals(24, list.size());
        assertEquals("2", list.get(4).getMilestoneNo());
        // The default of -1 makes 0 a proof that the wait was written.
        assertEquals(0, waits.getLong(L15 + "2", -1));
        assertFalse(popup.isShowing());
    }

    @Test
    public void backKeepsTheRemainingWaitAndTheCountdownsEndOpensDetails() {
        completeMilestone1();
        // Stored as if 5000 ms of waiting remained.
        waits.edit().putLong(L15 + "2", 5000).commit();
        Activity activity = open();
        tap(activity, R.id.layout_2_4);
        ShadowDialog.getLatestDialog().findViewById(R.id.backbtn).performClick();
        long left = waits.getLong(L15 + "2", -1);
        // The 1.1 s idle after the tap ran the countdown down, so less than 5000 ms is saved. The
        // message shows the value on failure.
        assertTrue(String.valueOf(left), left > 0 && left < 5000);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity = open();
        tap(activity, R.id.layout_2_4);
        // Idling for the saved remainder lets the countdown reach its end, which opens details and
        // resets the wait to 0.
        idle(left);
        assertEquals(24, handedOn(activity).size());
        assertEquals(0, waits.getLong(L15 + "2", -1));

        activity = open();
        tap(activity, R.id.layout_2_1); // a stored wait of 0 opens at once
        assertEquals(24, handedOn(activity).size());
    }

    @Test
    public void progressCursorsAreClosedOnceCounted() {
        Milestones15exActivity activity = (Milestones15exActivity) open();
        // The cursor fields are reached directly, and both must already be closed once the screen
        // is set up.
        assertTrue(activity.milestone1Cursor.isClosed());
        assertTrue(activity.milestone15Cursor.isClosed());
    }
}
