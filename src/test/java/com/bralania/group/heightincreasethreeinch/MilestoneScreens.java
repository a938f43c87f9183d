package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

    /** The 24-item list the map handed to MilestoneDetails. */
    @SuppressWarnings("unchecked")
    static ArrayList<ExerciseItem2> handedOn(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MilestoneDetails.class.getName(), next.getComponent().getClassName());
        return (ArrayList<ExerciseItem2>) next.getSerializableExtra("daysExcerciseList");
    }
}
