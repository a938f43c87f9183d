/*
 * Lists a fixed set of 28 exercises as a three-column grid of animated images, choosing the female
 * or male image set by the gender stored in the workout database. onCreate attaches a tap listener
 * and creates the empty list. setupAdapter then reads the gender, fills the list and binds it
 * through TrainingGifAdapter. A tap copies the chosen name and image into shared static fields of
 * ExerciseData and opens RoundsExercisesDetail. The running instance is kept in a static field so
 * RoundsNewList can close this screen after a save.
 */
package com.bralania.group.heightincreasethreeinch.Custom;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.MainApplication;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.RecyclerTouchListener;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.adapter.TrainingGifAdapter;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RoundsGifList extends BaseActivity {

    /**
     * Starts empty, so when the database has no rows neither gender branch matches and
     * equalsIgnoreCase is still called on a real string.
     */
    private String gender = "";
    /**
     * Backing list handed to the adapter. It is filled once in setupAdapter and read by position
     * on each tap, so a grid position is also an index into this list.
     */
    ArrayList<ExerciseItem> exerciseList;
    RecyclerView recyclerView;
    TrainingGifAdapter adapter;
    /**
     * Static handle to the running instance. RoundsNewList calls finish() on it after a save, so
     * it has to be set in onCreate before that screen is reached.
     */
    public static Activity activity;
    private LinearLayout nativeAdLayout;
    /**
     * Kept in step with exerciseNames: entry i is the picture for exerciseNames[i]. All three
     * arrays hold 28 entries. A new exercise must go into each array at the same position, or the
     * populate loops will pair the wrong images or run past the end of a shorter array.
     */
    public static Integer[] femaleImages={

            R.drawable.b1_i1_a1_right_leg_up_with_wall_f,
            R.drawable.b2_i2_a2_left_leg_up_with_wall_f,
            R.drawable.b3_i3_a3_dog_pose_plank_f,
            R.drawable.b4_i4_a4_lying_toe_touch_f,
            R.drawable.b5_i5_a5_alternative_hand_and_leg_up_f,
            R.drawable.b6_i6_a6_backward_camel_stretch_f,


            R.drawable.b7_i7_a7_alternating_legs_up_f,
            R.drawable.b8_i8_a8_left_arm_plank_f,
            R.drawable.b9_i9_a9_knee_bend_right_stretch_f,
            R.drawable.b10_i10_a10_knee_bend_left_stretch_f,

            R.drawable.b11_i11_a11_seated_toe_touch_f,
            R.drawable.b12_i12_a12_wide_legs_jumping_f,
            R.drawable.b13_i13_a13_standing_side_stretch_f,
            R.drawable.b14_i14_a14_front_bend_f,


            R.drawable.b15_i15_a15_bum_bridge_f,
            R.drawable.b16_i16_a16_right_arm_plank_f,
            R.drawable.b17_i17_a17_super_hero_f,
            R.drawable.b18_i18_a18_snake_pose_f,

            R.drawable.b19_i19_a19_plank_f,
            R.drawable.b20_i20_a20_standing_knee_to_elbow_f,
            R.drawable.b0_i21_a21_push_wall_left_stretch_f,
            R.drawable.b0_i22_a22_push_wall_right_stretch_f,



            R.drawable.b0_i23_a23_hanging_f,
            R.drawable.b0_i24_a24_skipping_f,
              R.drawable.b0_i0_a25_standing_side_stretch_f,
            R.drawable.b0_i0_a26_backward_camel_stretch_f,
            R.drawable.b0_i0_a27_stand_on_toes_f,
            R.drawable.b0_i0_a28_both_legs_raise_up_f




    };

    /**
     * Male counterpart of femaleImages in the same order, so one index gives the same exercise for
     * either gender.
     */
    public static Integer[] maleImages={
            R.drawable.b1_i1_a1_right_leg_up_with_wall_m,
            R.drawable.b2_i2_a2_left_leg_up_with_wall_m,
            R.drawable.b3_i3_a3_dog_pose_plank_m,
            R.drawable.b4_i4_a4_lying_toe_touch_m,
            R.drawable.b5_i5_a5_alternative_hand_and_leg_up_m,
            R.drawable.b6_i6_a6_backward_camel_stretch_m,


            R.drawable.b7_i7_a7_alternating_legs_up_m,
            R.drawable.b8_i8_a8_left_arm_plank_m,
            R.drawable.b9_i9_a9_knee_bend_right_stretch_m,
            R.drawable.b10_i10_a10_knee_bend_left_stretch_m,

            R.drawable.b11_i11_a11_seated_toe_touch_m,
            R.drawable.b12_i12_a12_wide_legs_jumping_m,
            R.drawable.b13_i13_a13_standing_side_stretch_m,
            R.drawable.b14_i14_a14_front_bend_m,


            R.drawable.b15_i15_a15_bum_bridge_m,
            R.drawable.b16_i16_a16_right_arm_plank_m,
            R.drawable.b17_i17_a17_super_hero_m,
            R.drawable.b18_i18_a18_snake_pose_m,

            R.drawable.b19_i19_a19_plank_m,
            R.drawable.b20_i20_a20_standing_knee_to_elbow_m,
            R.drawable.b0_i21_a21_push_wall_left_stretch_m,
            R.drawable.b0_i22_a22_push_wall_right_stretch_m,



            R.drawable.b0_i23_a23_hanging_m,
            R.drawable.b0_i24_a24_skipping_m,
            R.drawable.b0_i0_a25_standing_side_stretch_m,
            R.drawable.b0_i0_a26_backward_camel_stretch_m,
            R.drawable.b0_i0_a27_stand_on_toes_m,
            R.drawable.b0_i0_a28_both_legs_raise_up_m



    };

    /**
     * Each name becomes an item label and later ExerciseData.selectedExerciseName. Two names occur
     * twice with different images, so a name alone does not identify an entry.
     */
    public static String[] exerciseNames={
            "Right leg up with wall",
            "Left leg up with wall",
            "Dog pose plank",
            "Lying toe touch",
            "Alternative hand and leg up",
            "Backward camel stretch",

            "Alternating legs up",
            "Left srm plank",
            "Knee bend right stretch",
            "Knee bend left stretch",
            "Seated toe touch",
            "Wide legs jumping",
            "Standing side stretch",
            "Front bend",


            "Bum bridge",
            "Right arm plank",
            "Super hero",
            "Snake pose",
            "plank",
            "Standing knee to elbow",
            "Push wall left wtretch",
            "Push wall right stretch",
            "Hanging",
            "Skipping",
              "Standing side stretch",
            "Backward camel stretch",
            "Stand on toes",
            "Both legs raise up"


    };
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rounds_gif_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set before any other screen can be opened from here, because RoundsNewList finishes this
        // screen through this field.
        activity=this;


        nativeAdLayout = findViewById(R.id.nativeadLayout);
        // Only attempted when both the application object and the layout are present; see
        // showNativeAd.
        showNativeAd(nativeAdLayout);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_gif_list);
        // The grid's own size does not depend on its contents, which lets RecyclerView skip
        // measuring itself again when items change.
        recyclerView.setHasFixedSize(true);
        // Three columns, so the 28 items fill nine full rows plus a tenth row holding one item.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(RoundsGifList.this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The listener reads exerciseList only when a tap arrives, so it can be attached before
        // the list is created further down.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(),recyclerView, new RecyclerTouchListener.RecyclerItemListener() {
            @Override
            public void onItemClick(View view, int position) {

                logEvent("exercise_item_click");

                // The detail screen reads the selection from these static fields, not from intent
                // extras.
                ExerciseData.selectedExerciseName=exerciseList.get(position).getName();
                // This is the drawable resource id taken from femaleImages or maleImages.
                ExerciseData.selectedExerciseImage=exerciseList.get(position).getImage();

                Intent intent= new Intent(RoundsGifList.this, RoundsExercisesDetail.class);
                RoundsGifList.this.startActivity(intent);



            }

            // Long presses are received but do nothing.
            @Override
            public void onItemLongClick(View view, int position) {

            }

        }));
        // Has to run before setupAdapter, which adds items to this list and hands it to the
        // adapter.
        this.exerciseList = new ArrayList<>();


        setupAdapter();
        initViews();



    }


    /**
     * Passes the ad layout to MainApplication, and skips it when either the application or the
     * layout is null.
     */
    private void showNativeAd(LinearLayout adLayout) {
        MainApplication application = (MainApplication) getApplication();
        if (application != null && adLayout != null) {
            application.showNativeAd(adLayout, this);
        }
    }

    /**
     * Reads the gender from the personal-data cursor, builds the list for that gender, then binds
     * the adapter to the grid.
     */
    private void setupAdapter() {


        WorkoutDatabaseHelper db = new WorkoutDatabaseHelper(RoundsGifList.this);
        Cursor cursor = db.getPersonalData();
        if(cursor.getCount() > 0){
            // Every row is visited and each one overwrites gender, so when there are several rows
            // the last one decides.
            while (cursor.moveToNext()){
                gender = cursor.getString(cursor.getColumnIndex("gender"));
            }
        }
        // Closed on both paths, including when the cursor had no rows.
        cursor.close();
        db.close();

        // Case is ignored, so "female" and "FEMALE" both match. Any other value, including the
        // empty default, leaves the list empty and the grid shows nothing.
        if (gender.equalsIgnoreCase("Female")){
            populateFemaleList();
        }

        else if (gender.equalsIgnoreCase("Male")) {
            populateMaleList();
        }


        // The adapter receives the list after it has been filled, so no change notification is
        // needed.
        adapter = new TrainingGifAdapter(this, this.exerciseList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Every tap is reported under the event "gif_exercise_list", with the action name in "option".
     * It is sent once to Firebase and once through FlurryAgent.
     */
    private void logEvent(String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // For logging to firebase
        Bundle bundle = new Bundle();
        bundle.putString("option", eventName);
        firebaseAnalytics.logEvent("gif_exercise_list", bundle);

        // Same event, reported with its options as a map
        Map<String, String> map = new HashMap<String, String>();
        map.put("option", eventName);
        FlurryAgent.logEvent("gif_exercise_list", map, true);
        // The Flurry event is started as timed and ended at once, so each tap yields a finished
        // event of almost no length.
        FlurryAgent.endTimedEvent("gif_exercise_list");
    }

    /**
     * Pairs each name with the female image at the same index, giving 28 items. The list is never
     * cleared, so a second call would append another 28.
     */
    public void populateFemaleList(){

        for(int i = 0; i < exerciseNames.length; i++){
            ExerciseItem item = new ExerciseItem();
            item.setName(exerciseNames[i]);
            item.setImage(femaleImages[i]);
            exerciseList.add(item);
        }

    }

    /**
     * Same as populateFemaleList, but takes images from maleImages.
     */
    public void populateMaleList(){

        for(int i = 0; i < exerciseNames.length; i++){
            ExerciseItem item = new ExerciseItem();
            item.setName(exerciseNames[i]);
            item.setImage(maleImages[i]);
            exerciseList.add(item);
        }

    }


}
