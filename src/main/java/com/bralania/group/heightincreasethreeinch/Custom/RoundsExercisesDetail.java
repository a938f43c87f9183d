/*
 * Shows one exercise read from ExerciseData's static fields, with its animation and a duration
 * counter that the minus and plus buttons change in 5-second steps. secondsText holds the current
 * count as text and is parsed again on each tap, and timerValue mirrors it as the duration to
 * save. The add button builds an ExerciseItem from these values, then finishes this screen and
 * opens RoundsNewList.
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
 * Lets the user set a duration for the selected exercise in 5-second steps, then appends it to
 * ExerciseData.roundsPicks.
 */
public class RoundsExercisesDetail extends BaseActivity implements View.OnClickListener {
    TextView timerText, exerciseName, addExerciseButton;
    /**
     * Duration to save, as text of whole seconds; it follows secondsText after each tap.
     */
    String timerValue = "";
    /**
     * Current count as text, set by setTimerSeconds in onCreate and by each button tap.
     */
    String secondsText;
    int seconds = 0;
    ImageView exerciseAnim, minusButton, addTimeButton;
    /**
     * Holds the most recently created instance in a static field that other classes can reach.
     */
    public static Activity currentActivity;


    /**
     * Logs each action under "training_exercise_detail" with the action as "option", to Firebase
     * Analytics and as a Flurry timed event that is ended at once.
     */
    private void logEvent(String event) {

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("option", event);

        mFirebaseAnalytics.logEvent("training_exercise_detail", firebaseBundle);

        Map<String, String> analyticsBundle = new HashMap<>();
        analyticsBundle.put("option", event);

        FlurryAgent.logEvent("training_exercise_detail", analyticsBundle, true);
        FlurryAgent.endTimedEvent("training_exercise_detail");

    }

    /**
     * Keeps only the seconds within the current minute, because the local seconds hides the field:
     * 5000 ms gives "5", and 75000 ms gives minutes 1 and "15".
     */
    public void setTimerSeconds(long millisUntilFinished) {
        long minutes = millisUntilFinished / (60 * 1000);
        long seconds = millisUntilFinished / 1000 - minutes * 60;
        secondsText = String.valueOf(seconds);


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.minus_time_exercise: {
                seconds = Integer.valueOf(secondsText);
                // Lower bound: at 5 or less the count stays and "5 sec" is shown, so 10 goes to 5
                // and 5 stays 5.
                if (seconds <= 5) {
                    secondsText = String.valueOf(seconds);
                    timerText.setText("5 sec");
                } else {
                    seconds = seconds - 5;
                    secondsText = String.valueOf(seconds);
                    timerText.setText(secondsText + " sec");
                }

                logEvent("time_decrease");
                timerValue = secondsText;

            }
            break;
            case R.id.add_time_exercise: {
                seconds = Integer.valueOf(secondsText);
                // No upper bound: 5 becomes 10, 10 becomes 15, and so on.
                seconds = seconds + 5;
                secondsText = String.valueOf(seconds);
                timerText.setText(secondsText + " sec");
                timerValue = secondsText;
                logEvent("time_increase");

            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warmup_exercise_details);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        currentActivity = this;

        exerciseName = findViewById(R.id.training_exercise_name);
        timerText = findViewById(R.id.train_exer_timer);
        timerValue = timerText.getText().toString();
        // When the layout's timer text starts empty, the counter is seeded at 5 seconds.
        if (timerValue.equalsIgnoreCase("")) {
            setTimerSeconds(5000);
            timerText.setText(secondsText + " sec");
            timerValue = secondsText;
        }

        exerciseAnim = findViewById(R.id.training_exercise_anim);
        minusButton = findViewById(R.id.minus_time_exercise);
        minusButton.setOnClickListener(this);
        addTimeButton = findViewById(R.id.add_time_exercise);
        addTimeButton.setOnClickListener(this);
        exerciseName.setText(ExerciseData.selectedExerciseName);
        DrawableImageViewTarget imageTarget = new DrawableImageViewTarget(exerciseAnim);
        Glide.with(getApplicationContext()).load(ExerciseData.selectedExerciseImage).into(imageTarget);
        addExerciseButton = (TextView) findViewById(R.id.add_training_exercise);
        addExerciseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("add_custom_exer_" + ExerciseData.selectedExerciseName);
                ExerciseItem item = new ExerciseItem();
                item.setName(ExerciseData.selectedExerciseName);
                item.setImage(ExerciseData.selectedExerciseImage);
                // The duration is stored as text of whole seconds such as "15", the form
                // MyTrainingActivity reads with Integer.parseInt.
                item.setDuration(timerValue);
                ExerciseData.roundsPicks.add(item);
                Intent goToRounds = new Intent(RoundsExercisesDetail.this, RoundsNewList.class);
                // This screen finishes before RoundsNewList opens, so Back does not return to it.
                finish();
                startActivity(goToRounds);

            }
        });
        initViews();

    }
}
