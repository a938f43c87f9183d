/*
 * Holds app-wide workout state and catalogue data in static fields, plus three static helpers. The
 * warmup, walking and stretch catalogues are parallel arrays: entry i of a names array lines up
 * with entry i of its duration and female/male image arrays. The warmup and stretch arrays each
 * hold four entries, and the walking arrays hold three. registerActivity and finishActivity share
 * a private tag-to-activity map, so an activity must be registered under a tag before
 * finishActivity can close it. logNativeAdOption sends one event to two analytics services.
 */
package com.bralania.group.heightincreasethreeinch.Utils;

import android.app.Activity;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExerciseData extends BaseActivity {

    /**
     * Static and mutable, so one value is shared across the whole process; these three start as
     * empty strings rather than null.
     */
    public static String selectedChallenge = "";
    public static String selectedUnit = "";
    public static String selectedExerciseName = "";

    /**
     * These start at 0 and false until assigned, and being static they keep their values across
     * screens while the process lives.
     */
    public static int selectedExerciseImage = 0;
    public static int selectedPosition = 0;
    public static boolean isTimerActive = false;

    /**
     * These lists are created empty when the class loads. Every reader and writer sees the same
     * list object, so a change made on one screen is visible on all others.
     */
    public static ArrayList<ExerciseItem> warmupExercisesA = new ArrayList<>();
    public static ArrayList<ExerciseItem> warmupPicks = new ArrayList<>();

    public static ArrayList<ExerciseItem> roundsPicks = new ArrayList<>();
    public static ArrayList<ExerciseItem> stretchingPicks = new ArrayList<>();

    public static ArrayList<ExerciseItem> actionRoundPicks = new ArrayList<>();
    public static ArrayList<ExerciseItem> warmupPlan = new ArrayList<>();

    public static ArrayList<ExerciseItem> roundsPlan = new ArrayList<>();
    public static ArrayList<ExerciseItem> stretchingPlan = new ArrayList<>();

    public static ArrayList<ExerciseItem> actionRoundPlan = new ArrayList<>();

    /**
     * These are the warmup exercise keys. Index i here matches index i in the duration arrays
     * below and in warmupFemaleImages and warmupMaleImages.
     */
    public static String[] warmupExerciseNames = new String[]{"warmup_bend_and_toe_touch", "warmup_challange_side_straddle_hop", "warmup_left_leg_lateral_raise", "warmup_right_leg_lateral_raise"};

    /**
     * Durations are "mm:ss" strings, one per warmup entry: 30, 45 or 50 seconds for every entry of
     * the short, medium and long sets.
     */
    public static String[] shortDurations = new String[]{"00:30", "00:30", "00:30", "00:30"};
    public static String[] warmupMediumDurations = new String[]{"00:45", "00:45", "00:45", "00:45"};
    public static String[] longDurations = new String[]{"00:50", "00:50", "00:50", "00:50"};

    public static Integer[] warmupFemaleImages = new Integer[]{
            R.drawable.warmup_bend_and_toe_touch_f,
            R.drawable.warmup_challange_side_straddle_hop_f,
            R.drawable.warmup_left_leg_lateral_raise_f,
            R.drawable.warmup_right_leg_lateral_raise_f};

    public static Integer[] warmupMaleImages = new Integer[]{
            R.drawable.warmup_bend_and_toe_touch_m,
            R.drawable.warmup_challange_side_straddle_hop_m,
            R.drawable.warmup_left_leg_lateral_raise_m,
            R.drawable.warmup_right_leg_lateral_raise_m};


    //    <<!===========walking exercise data===========>>

    public static String[] walkingExerciseNames = new String[]{
            "indoor_walking_normal", "indoor_walking_fast",
            "indoor_walking_normal"
    };

    /**
     * Walking intervals keep the whole length in the seconds field, so that part can exceed 59:
     * "00:120" stands for 120 seconds.
     */
    public static String[] walkingIntervals = new String[]{
            "00:60", "00:120",
            "00:60"
    };

    public static String[] walkingFastIntervals = new String[]{
            "00:60", "00:180",
            "00:60"
    };

    public static String[] walkingRecoveryIntervals = new String[]{
            "00:60", "00:180",
            "00:60"
    };

    /**
     * These drawable ids run parallel to walkingExerciseNames. The first and third entries reuse
     * the same normal-walking drawable.
     */
    public static Integer[] walkingFemaleImages = new Integer[]{
            R.drawable.indoor_walking_normal_f,
            R.drawable.indoor_walking_fast_f,
            R.drawable.indoor_walking_normal_f
    };

    public static Integer[] walkingMaleImages = new Integer[]{
            R.drawable.indoor_walking_normal_m,
            R.drawable.indoor_walking_fast_m,
            R.drawable.indoor_walking_normal_m
    };

    //    ============== for stretches gifs =================
    public static String[] stretchExerciseNames = new String[]{"double_knees_to_chest", "elbowa_back", "lying_butterfly_stretch", "up_down_nods"};

    /**
     * These line up index by index with stretchExerciseNames. In the long set every stretch is 60
     * seconds, written as "00:60".
     */
    public static String[] stretchShortDurations = new String[]{"00:30", "00:30", "00:30", "00:30"};
    public static String[] stretchMediumDurations = new String[]{"00:45", "00:45", "00:45", "00:45"};
    public static String[] stretchLongDurations = new String[]{"00:60", "00:60", "00:60", "00:60"};

    public static Integer[] stretchFemaleImages = new Integer[]{
            R.drawable.double_knees_to_chest_f,
            R.drawable.elbowa_back_f,
            R.drawable.lying_butterfly_stretch_f,
            R.drawable.up_down_nods_f
    };

    public static Integer[] stretchMaleImages = new Integer[]{
            R.drawable.double_knees_to_chest_m,
            R.drawable.elbowa_back_m,
            R.drawable.lying_butterfly_stretch_m,
            R.drawable.up_down_nods_m
    };

    /**
     * Unlike the strings above, this field starts as null until something assigns it.
     */
    public static String selectedTag;

    /**
     * registerActivity creates this map lazily, so it stays null until the first registration;
     * finishActivity checks for that before use.
     */
    private static HashMap<String, Activity> activityMap;

    /**
     * Records the chosen option under the event name "native_ad" in both Firebase Analytics and
     * FlurryAgent.
     */
    public static void logNativeAdOption(Activity activity, String select_options) {
        // Builds a single "option" parameter and logs it to Firebase first, then to Flurry.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle params = new Bundle();
        params.putString("option", select_options);

        mFirebaseAnalytics.logEvent("native_ad", params);

        Map<String, String> optionmap = new HashMap<>();
        optionmap.put("option", select_options);
        // Logged as a timed event (third argument true) and ended on the next line, so the
        // recorded duration spans only these two calls.
        FlurryAgent.logEvent("native_ad", optionmap, true);
        FlurryAgent.endTimedEvent("native_ad");
    }

    /**
     * The first activity registered under a tag wins. Later registrations with that tag are
     * ignored until the entry is removed or its activity destroyed, and a null activity is ignored.
     */
    public static void registerActivity(String tag, Activity activity) {
        if (activityMap == null) {
            activityMap = new HashMap<>();
        }
        if (activity != null) {
            // Replaces an entry only when the tag is new or its stored activity is already
            // destroyed. For example, registering B under "x" while A is still alive keeps A.
            if (!activityMap.containsKey(tag) || activityMap.get(tag).isDestroyed()) {
                activityMap.put(tag, activity);
            }
        }
    }

    /**
     * The entry is removed only when the activity is finished here. An already-destroyed activity
     * stays mapped until another one registers under its tag.
     */
    public static void finishActivity(String tag) {
        if (activityMap != null && activityMap.size() > 0) {
            Activity registeredActivity = activityMap.get(tag);
            // Destroyed activities are skipped, so calling this twice for one tag finishes the
            // activity once: the first call finishes and removes it, and the second finds no
            // entry.
            if (registeredActivity != null && !registeredActivity.isDestroyed()) {
                registeredActivity.finish();
                activityMap.remove(tag);
            }
        }
    }
}
