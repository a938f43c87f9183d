/*
 * Shows the chosen exercise's name and its image, loaded with Glide, and lets the user change its
 * duration in steps of 5 seconds, never going below 5. The duration is kept as text in two places:
 * secondsText, the value being edited, and timeValue, the value that is saved. On add, the new
 * item goes to the shared warm-up picks and the screen is replaced by WarmupNewList. The screen
 * stores itself in the static activity field when it is created.
 */
package com.bralania.group.heightincreasethreeinch.Custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a duration for the exercise held in ExerciseData.selectedExerciseName and
 * selectedExerciseImage, then appends it to warmupPicks.
 */
public class WarmupExercisesDetail extends BaseActivity implements View.OnClickListener {

    String secondsText;
    TextView nameText, timerText, addExerciseButton;
    ImageView animView,minusButton,plusButton;
    /**
     * Set to this screen in onCreate; it stays static and shared across screens.
     */
    public static Activity activity;
    int seconds = 0;
    String timeValue = "";

    private void logEvent(String action) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", action);
        mFirebaseAnalytics.logEvent("training_exercise_detail", bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", action);
        FlurryAgent.logEvent("training_exercise_detail", params, true);
        FlurryAgent.endTimedEvent("training_exercise_detail");
    }

    // Keeps only the seconds part below a full minute
    public void setTimeFromMillis(long millis) {
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;

        // Removes whole minutes first: 65000 ms becomes 5000, which gives 5 seconds, and 5000
        // gives 5.
        millis = millis % minutesInMilli;

        long elapsedSeconds = millis / secondsInMilli;

        secondsText = String.valueOf(elapsedSeconds);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_time_exercise) {
            // Parses the current text and adds 5 with no upper limit: taps go 5, 10, 15 and so on.
            seconds = Integer.valueOf(secondsText);
            seconds += 5;
            secondsText = String.valueOf(seconds);
            timerText.setText(secondsText + " sec");
            timeValue = secondsText;
            logEvent("time_increase");
        } else if (id == R.id.minus_time_exercise) {
            seconds = Integer.valueOf(secondsText);
            // The floor is 5: at 10 a tap gives 5, and at 5 the value stays 5 and the label shows
            // "5 sec".
            if (seconds > 5) {
                seconds -= 5;
                secondsText = String.valueOf(seconds);
                timerText.setText(secondsText + " sec");
            } else {
                secondsText = String.valueOf(seconds);
                timerText.setText("5 sec");
            }
            logEvent("time_decrease");
            timeValue = secondsText;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warmup_exercise_details);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;
        nameText = findViewById(R.id.training_exercise_name);
        timerText = findViewById(R.id.train_exer_timer);
        timeValue = timerText.getText().toString();
        // An empty label starts the duration at 5 seconds through setTimeFromMillis(5000); then
        // secondsText and timeValue both hold "5".
        if (timeValue.equalsIgnoreCase("")) {
            setTimeFromMillis(5000);
            timerText.setText(secondsText + " sec");
            timeValue = secondsText;
        }
        animView = findViewById(R.id.training_exercise_anim);
        minusButton = findViewById(R.id.minus_time_exercise);
        minusButton.setOnClickListener(this);
        plusButton = findViewById(R.id.add_time_exercise);
        plusButton.setOnClickListener(this);

        nameText.setText(ExerciseData.selectedExerciseName);
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(animView);
        // selectedExerciseImage holds the drawable id chosen in the gif list.
        Glide.with(getApplicationContext())
                .load(ExerciseData.selectedExerciseImage)
                .into(imageViewTarget);

        addExerciseButton = findViewById(R.id.add_training_exercise);
        addExerciseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("add_custom_exer_" + ExerciseData.selectedExerciseName);
                ExerciseItem data = new ExerciseItem();
                data.setName(ExerciseData.selectedExerciseName);
                data.setGif(ExerciseData.selectedExerciseImage);
                // The duration is saved as text, such as "15"; this item gets no type.
                data.setDuration(timeValue);
                ExerciseData.warmupPicks.add(data);
                Intent intent = new Intent(WarmupExercisesDetail.this, WarmupNewList.class);
                // Finishing first removes this screen from the back stack before WarmupNewList
                // opens.
                WarmupExercisesDetail.this.finish();
                startActivity(intent);
            }
        });
        initViews();
    }
}
