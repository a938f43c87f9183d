/*
 * Builds one stretching pick from the exercise chosen on the grid screen. The name and image come
 * from static fields of ExerciseData. The time starts at 5 seconds, and the plus and minus buttons
 * keep secondsText, the label and lastTime in step. The add button saves name, image and lastTime
 * as a new item, then replaces this screen with StretchingNewList.
 */
package com.bralania.group.heightincreasethreeinch.Custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the exercise picked in StretchingGifList. The time changes in 5-second steps with a floor
 * of 5, and the exercise is appended to ExerciseData.stretchingPicks.
 */
public class StretchingExercisesDetail extends BaseActivity implements View.OnClickListener {

    TextView timerText, nameText;
    ImageView animView, minusButton, plusButton;
    TextView addExerciseButton;
    /**
     * secondsText holds the current count as digits only. lastTime mirrors it and becomes the
     * item's time, so an item holds for example "10" rather than "10 sec".
     */
    String secondsText, lastTime="";
    int seconds = 0;

    /**
     * Static handle to the running instance, set in onCreate.
     */
    public static Activity activity;


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warmup_exercise_details);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;

        nameText = findViewById(R.id.training_exercise_name);
        timerText = findViewById(R.id.train_exer_timer);

        // The layout's initial text decides where the count starts: only an empty label leads to
        // the 5-second default below.
        lastTime = timerText.getText().toString();

        if (lastTime.equalsIgnoreCase("")){
            // 5000 ms gives 5 seconds and 0 minutes, so secondsText becomes "5".
            formatTime(5000);
            timerText.setText(secondsText + " sec");
            lastTime = secondsText;
        }



        animView = findViewById(R.id.training_exercise_anim);

        minusButton = findViewById(R.id.minus_time_exercise);
        minusButton.setOnClickListener(this);

        plusButton = findViewById(R.id.add_time_exercise);
        plusButton.setOnClickListener(this);


        nameText.setText(ExerciseData.selectedExerciseName);


        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(animView);
        // selectedExerciseImage carries the drawable id stored by the grid screen.
        Glide.with(getApplicationContext()).load(ExerciseData.selectedExerciseImage).into(imageViewTarget);



        addExerciseButton = findViewById(R.id.add_training_exercise);
        addExerciseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The exercise name is part of the event name, so each exercise is counted
                // separately.
                logEvent("add_custom_exer_" + ExerciseData.selectedExerciseName);

                ExerciseItem item = new ExerciseItem();
                item.setName(ExerciseData.selectedExerciseName);
                item.setImage(ExerciseData.selectedExerciseImage);
                item.setTime(lastTime);

                ExerciseData.stretchingPicks.add(item);

                Intent intent = new Intent(StretchingExercisesDetail.this, StretchingNewList.class);
                // finish() only schedules the close, so startActivity on the next line still
                // launches the list screen.
                StretchingExercisesDetail.this.finish();
                StretchingExercisesDetail.this.startActivity(intent);
            }


        });


        initViews();

    }




    /**
     * Converts milliseconds to the seconds part of a minute and stores it in secondsText, dropping
     * whole minutes. For example, 65000 gives 65 s, which is 1 min, leaving "5".
     */
    public void formatTime(long timeInMilli){

        long second = timeInMilli / 1000;
        long minutes = second / 60;
        second = second - (60 * minutes);
        secondsText = String.valueOf(second);
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();

        if (viewId == R.id.add_time_exercise){

            // Parses the value last shown, so secondsText has to hold only digits whenever a
            // button is pressed.
            seconds = Integer.valueOf(secondsText);
            // Starting from 5, one tap gives "10 sec" and a second tap gives "15 sec".
            seconds = seconds + 5;
            secondsText = String.valueOf(seconds);
            timerText.setText(secondsText + " sec");

            lastTime = secondsText;

            logEvent("time_increase");
        } else
        if (viewId == R.id.minus_time_exercise){
            seconds = Integer.valueOf(secondsText);
            // At 5 or below the value is kept and the label shows "5 sec". From 10, one tap gives
            // 5.
            if (seconds <= 5) {
                secondsText = String.valueOf(seconds);
                timerText.setText("5 sec");
            } else {
                seconds = seconds - 5;
                secondsText = String.valueOf(seconds);
                timerText.setText(secondsText + " sec");
            }

            logEvent("time_decrease");
            lastTime = secondsText;

        }
    }

    /**
     * Reported under "training_exercise_detail", to Firebase and through FlurryAgent, with the
     * action in "option".
     */
    private void logEvent(String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // For logging to firebase
        Bundle bundle = new Bundle();
        bundle.putString("option", eventName);
        firebaseAnalytics.logEvent("training_exercise_detail", bundle);

        // Same event, reported with its options as a map
        Map<String, String> map = new HashMap<String, String>();
        map.put("option", eventName);
        FlurryAgent.logEvent("training_exercise_detail", map, true);
        FlurryAgent.endTimedEvent("training_exercise_detail");
    }
}
