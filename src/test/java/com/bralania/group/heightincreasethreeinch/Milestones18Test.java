/*
 * Robolectric tests of Milestones18exActivity with a real database and the "pref24ex" wait
 * preferences, keyed by challenge name plus milestone number. setUp seeds the round rows of
 * milestones 1, 2 and 15. complete writes status rows for any single milestone, so milestones can
 * be finished out of order. Tests check the handed list, the locked popup and the countdown ending
 * on its own. They also check how one completed milestone changes its own tiles and unlocks only
 * the next one.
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

/** The 18-milestone map: the 24 exercises handed on, locks, the countdown and completed rows. */
@RunWith(RobolectricTestRunner.class)
public class Milestones18Test {

    private static final String L18 = "18 Milestones challenge";
    private WorkoutDatabaseHelper db;
    private SharedPreferences waits;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        db = new WorkoutDatabaseHelper(context);
        // Milliseconds left before a milestone opens, stored under L18 plus the milestone number.
        waits = context.getSharedPreferences("pref24ex", Context.MODE_PRIVATE);
        ExerciseData.selectedChallenge = L18;
        // the 12 round rows of milestones 1, 2 and 15, as onboarding seeds them
        for (int m : new int[]{1, 2, 15})
            for (int r = 1; r <= 3; r++)
                for (int e = 0; e < 4; e++)
                    db.saveGifData(L18, String.valueOf(m), String.valueOf(r * 4 + e), "00:45", "Round " + r, "b1_i1_a1_right_leg_up_with_wall_1_m");
    }

    private static Activity open() {
        Activity activity = Robolectric.buildActivity(Milestones18exActivity.class).setup().get();
        idle(1000); // past the one-second tap guard
        return activity;
    }

    /**
     * Marks exercises 0 to exercises - 1 of one milestone complete; a count of 24 fills the
     * milestone.
     */
    private void complete(int milestone, int exercises) {
        for (int e = 0; e < exercises; e++)
            db.saveSingleStatusData(L18, "Round 1", String.valueOf(milestone), String.valueOf(e), "complete", "1");
    }

    @Test
    public void rowOneOpensDetailsWithItsTwentyFourExercisesEvenWithoutAProfile() {
        // No profile is saved, and the warmup item takes the male image.
        Activity activity = open();
        tap(activity, R.id.layout_1_2);

        ArrayList<ExerciseItem2> list = handedOn(activity);
        assertEquals(24, list.size());
        String[] names = {"Warmup", "Round 1", "Round 2", "Round 3", "Action", "Stretching", "Relax"};
        // The start index of each section in the 24-item list.
        int[] firsts = {0, 4, 8, 12, 16, 19, 23};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], list.get(firsts[i]).getExerciseName());
        assertEquals("00:45", list.get(0).getExerciseTime());
        assertEquals((int) ExerciseData.warmupMaleImages[0], list.get(0).getImage());
        for (ExerciseItem2 item : list) assertEquals("1", item.getMilestoneNo());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedRowShowsIncompletePopupAndTheNextListIsStillTwentyFour() {
        lockedTileShowsPopupThenFirstTileOpens(open(), R.id.layout_2_3);
    }

    @Test
    public void storedWaitShowsTheCountdownWhoseEndClosesThePopupAndOpensDetails() {
        complete(1, 24);
        // 3000 ms left for milestone 2, which the 24 rows of milestone 1 unlock.
        waits.edit().putLong(L18 + "2", 3000).commit();
        Activity activity = open();
        tap(activity, R.id.layout_2_1);

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // 3000 minus the 1100 ms of tap idling leaves 1900 ms, shown as 00:01.
        assertEquals("00:01", ((TextView) popup.findViewById(R.id.coundowntimer)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 2000 ms outlasts the 1900 ms left, so the countdown's end runs: the popup closes,
        // details opens and the wait is set to 0.
        idle(2000);
        assertFalse(popup.isShowing());
        ArrayList<ExerciseItem2> list = handedOn(activity);
        assertEquals(24, list.size());
        assertEquals("2", list.get(4).getMilestoneNo());
        assertEquals(0, waits.getLong(L18 + "2", -1));
    }

    @Test
    public void completedRowChangesItsTilesAndBadgeAndUnlocksTheNext() {
        // Milestone 4 gets 5 of 24 rows and milestone 14 all 24, while 1 to 13 stay untouched.
        complete(4, 5);
        complete(14, 24);
        // A zero wait lets milestone 15 open without a countdown.
        waits.edit().putLong(L18 + "15", 0).commit();
        Activity activity = open();

        // Only the milestone before decides a lock: 14 being complete unlocks 15 though 1 to 13
        // are not, while 16 stays locked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.s_img_14).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.s_img_15).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lock_15).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lock_16).getVisibility());
        // Row 14 takes the complete backgrounds, and row 4, only partly done, the incomplete text
        // background.
        for (int c = 1; c <= 4; c++) {
            assertEquals(R.drawable.complete_gif_bg, resId(((ImageView) activity.findViewById(id("bg_14_" + c))).getDrawable()));
            assertEquals(R.drawable.complete_text_bg, resId(activity.findViewById(id("text_14_" + c)).getBackground()));
            assertEquals(R.drawable.incomplete_text_bg, resId(activity.findViewById(id("text_4_" + c)).getBackground()));
        }
        // The newly unlocked row keeps the normal tile background.
        assertEquals(R.drawable.normal_gif_bg, resId(((ImageView) activity.findViewById(R.id.bg_15_1)).getDrawable()));

        // Row 16 is locked, so the popup shows, and OK closes it before the next tap.
        tap(activity, R.id.layout_16_1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.okbtn).performClick();
        // Any tile of row 15 hands on milestone 15.
        tap(activity, R.id.layout_15_4);
        ArrayList<ExerciseItem2> list = handedOn(activity);
        assertEquals(24, list.size());
        assertEquals("15", list.get(4).getMilestoneNo());
    }

    @Test
    public void progressCursorsAreClosedOnceCounted() {
        Milestones18exActivity activity = (Milestones18exActivity) open();
        // The fields are reached directly, and both must be closed after the screen is set up.
        assertTrue(activity.day1Cursor.isClosed());
        assertTrue(activity.day18Cursor.isClosed());
    }

    private static int id(String name) {
        Context context = RuntimeEnvironment.getApplication();
        // Looks the id up by name; getIdentifier returns 0 for an unknown name.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
