package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import java.time.Duration;
import java.util.ArrayList;

/** Steps the milestone-map tests share. */
final class MilestoneScreens {

    private MilestoneScreens() {
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a view, then waits past the one-second tap guard. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(1100);
    }

    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The 24-item list the map handed to MilestoneDetails. */
    @SuppressWarnings("unchecked")
    static ArrayList<ExerciseItem2> handedOn(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MilestoneDetails.class.getName(), next.getComponent().getClassName());
        return (ArrayList<ExerciseItem2>) next.getSerializableExtra("daysExcerciseList");
    }
}
