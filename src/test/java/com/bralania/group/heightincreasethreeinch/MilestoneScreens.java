/*
 * Static helpers shared by the milestone map tests. They advance the main looper, tap past the
 * one-second guard, read the resource a drawable came from, check the locked-tile flow and read
 * the list handed to MilestoneDetails. The private constructor keeps the class from being
 * instantiated.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** Steps the milestone-map tests share. */
final class MilestoneScreens {

    private MilestoneScreens() {
    }

    static void idle(long ms) {
        // Runs queued tasks and those that fall due within ms of the looper's fake clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a view, then waits past the one-second tap guard. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // 1100 ms clears the 1 s guard with a margin and also lets delayed work started by the
        // click run.
        idle(1100);
    }

    static int resId(Drawable drawable) {
        // Robolectric records which resource a drawable was created from, so tests can compare it
        // with R.drawable constants.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** A locked tile shows the incomplete popup and opens nothing; after OK, tile 1 still hands on 24. */
    static void lockedTileShowsPopupThenFirstTileOpens(Activity activity, int lockedTile) {
        // Precondition: milestone 2 is still locked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lock_2).getVisibility());
        tap(activity, lockedTile);

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        popup.findViewById(R.id.okbtn).performClick();
        assertFalse(popup.isShowing());

        // Row 1 is never locked, so this tap shows the map still opens details after the popup is
        // dismissed.
        tap(activity, R.id.layout_1_1);
        assertEquals(24, handedOn(activity).size());
    }

    /** The 24-item list the map handed to MilestoneDetails. */
    @SuppressWarnings("unchecked")
    static ArrayList<ExerciseItem2> handedOn(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MilestoneDetails.class.getName(), next.getComponent().getClassName());
        // The extra is read as a Serializable, hence the unchecked cast to the list type.
        return (ArrayList<ExerciseItem2>) next.getSerializableExtra("daysExcerciseList");
    }
}
