/*
 * Shows one exercise chosen on an earlier screen, taking its name and image from ExerciseData
 * statics, with a duration that changes in 5-second steps. The add button turns the exercise and
 * its current duration into an ExerciseItem and appends it to ExerciseData.actionRoundPicks. This
 * screen then closes and opens ActionNewList. The static activity field holds this instance, so
 * another screen can finish it.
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

public class ActionExercisesDetail extends BaseActivity implements View.OnClickListener
{
    /**
     * Set in every onCreate, so it points to the latest instance even after that instance has
     * finished.
     */
    public static Activity activity;
    String timerText;
    TextView nameView, timerView,addButton;
    ImageView animImage,minusImage,addImage;
    /**
     * Last duration shown, in seconds as text; this is the value the add button stores.
     */
    String lastTimer = "";
    int seconds=0;

    private void logAction(String optionName)
    {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option",optionName);
        mFirebaseAnalytics.logEvent("training_exercise_detail",bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", optionName);
        FlurryAgent.logEvent("training_exercise_detail", params, true);
        FlurryAgent.endTimedEvent("training_exercise_detail");
    }

    /**
     * Keeps only the seconds within the minute: 5000 ms gives "5", while 65000 ms gives 65 - 60 =
     * "5" as well.
     */
    public void setTimerFromMillis(long millis) {
        long seconds = millis / 1000;
        long minutes = millis / (1000*60);
        seconds = seconds - (minutes*60);
        timerText = String.valueOf(seconds);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.add_time_exercise:
                // Reads the current value from timerText, not from the view: "5" becomes 10, shown
                // as "10 sec".
                seconds = Integer.valueOf(timerText);
                seconds = seconds + 5;
                timerText = String.valueOf(seconds);
                timerView.setText(timerText+" sec");
                lastTimer = timerText;
                logAction("time_increase");
                break;

            case R.id.minus_time_exercise:
                seconds = Integer.valueOf(timerText);
                // 5 seconds is the floor: at 5 or below the value is unchanged and the view shows
                // "5 sec"; 15 becomes 10.
                if (seconds <= 5)
                {
                    timerText = String.valueOf(seconds);
                    timerView.setText("5 sec");
                }
                else {
                    seconds = seconds - 5;
                    timerText = String.valueOf(seconds);
                    timerView.setText(timerText + " sec");
                }
                logAction("time_decrease");
                lastTimer = timerText;
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warmup_exercise_details);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;

        nameView = findViewById(R.id.training_exercise_name);
        timerView = findViewById(R.id.train_exer_timer);
        // The default of 5 seconds applies only when the layout leaves the timer text blank.
        lastTimer = timerView.getText().toString();
        if (lastTimer.equalsIgnoreCase(""))
        {
            setTimerFromMillis(5000);
            timerView.setText(timerText +" sec");
            lastTimer = timerText;
        }
        animImage = findViewById(R.id.training_exercise_anim);

        minusImage = findViewById(R.id.minus_time_exercise);
        minusImage.setOnClickListener(this);
        addImage = findViewById(R.id.add_time_exercise);
        addImage.setOnClickListener(this);

        nameView.setText(ExerciseData.selectedExerciseName);

        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(animImage);
        // Loads the chosen image resource through a drawable target, so an animated resource is
        // shown as a drawable rather than as a still bitmap.
        Glide.with(getApplicationContext()).load(ExerciseData.selectedExerciseImage).into(imageViewTarget);
        addButton = findViewById(R.id.add_training_exercise);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logAction("add_custom_exer_"+ExerciseData.selectedExerciseName);

                ExerciseItem item = new ExerciseItem();
                item.setName(ExerciseData.selectedExerciseName);
                item.setImage(ExerciseData.selectedExerciseImage);
                // The stored time is the seconds text, without the " sec" suffix.
                item.setTime(lastTimer);
                ExerciseData.actionRoundPicks.add(item);
                Intent intent = new Intent(ActionExercisesDetail.this, ActionNewList.class);
                // This screen finishes before ActionNewList starts, so it is not left under the
                // list.
                finish();
                startActivity(intent);
            }
        });

        initViews();

    }
}
