/*
 * Shows the summary screen for the challenge named in ExerciseData.selectedChallenge, with fixed
 * figures for each of the three known labels. It also picks a male or female picture from the
 * stored personal data. The gender lookup runs in onResume, so the picture is refreshed each time
 * the screen returns. The start button opens the matching milestone list, ignores repeat taps
 * within one second, and logs to Firebase Analytics and FlurryAgent.
 */
package com.bralania.group.heightincreasethreeinch;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import java.util.HashMap;
import java.util.Map;

public class DetailsActivity extends BaseActivity {

    // Layouts
    private TextView levelText, durationText, challengeText, milestoneText, exercisesText;
    private RelativeLayout startButton;
    private ImageView exerciseImage;
    WorkoutDatabaseHelper dbHelper;
    Cursor genderCursor;
    int genderCount =0;
    /**
     * Holds the time of the last tap that was accepted; all three challenge branches read and
     * update it. It starts at 0, so the first tap passes once more than a second has passed since
     * boot.
     */
    private long lastClickTime = 0;


    /**
     * Reads the gender from the personal-data rows, keeping the value of the last row, and closes
     * the cursor before choosing the image.
     */
    private void showGenderImage() {
        genderCursor = dbHelper.getPersonalData();
        genderCount = genderCursor.getCount();
        String gender = "";
        if (genderCount > 0) {
            while (genderCursor.moveToNext()) {
                gender = genderCursor.getString(genderCursor.getColumnIndex("gender"));
            }
        }
        genderCursor.close();
        // No rows, or any value other than Male or Female, leaves the image set in the layout.
        if (gender.equalsIgnoreCase("Male")){
            exerciseImage.setImageResource(R.drawable.details_img_m);
        } else if (gender.equalsIgnoreCase("Female")){
            exerciseImage.setImageResource(R.drawable.details_img_f);
        }
    }


    /**
     * Same event goes to Firebase Analytics and to FlurryAgent under "detail_screen".
     */
    private void logScreenEvent(String option) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(DetailsActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("option", option);
        mFirebaseAnalytics.logEvent("detail_screen", bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", option);
        // The event is started as timed and ended on the next line, so the Flurry entry carries
        // almost no duration.
        FlurryAgent.logEvent("detail_screen", params, true);
        FlurryAgent.endTimedEvent("detail_screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        durationText = (TextView) findViewById(R.id.duration_text);
        challengeText = (TextView) findViewById(R.id.challenge_text);
        milestoneText = (TextView) findViewById(R.id.milestone_text);
        exercisesText = (TextView) findViewById(R.id.excercises_text);
        levelText = (TextView) findViewById(R.id.level_text);
        startButton = (RelativeLayout) findViewById(R.id.start_btn);
        exerciseImage = (ImageView)findViewById(R.id.exercise_img);

        // Initialize Ads
        initAdViews();
        // Ads
        adManager = InterstitialAdManager.getInstance();
        dbHelper = new WorkoutDatabaseHelper(this);
        initViews();
        // Both branches call showInterstitial, so an existing interstitial is shown whether or not
        // it reports ready.
        if (adManager.interstitial != null && adManager.interstitial.isReady()) {
            adManager.showInterstitial(adContainer);
        } else if (adManager.interstitial != null) {
            adManager.showInterstitial(adContainer);
        }



        // The exercise totals equal milestones times 24, for example 15 × 24 = 360 and 21 × 24 =
        // 504. An unknown label leaves every text as set in the layout.
        if (ExerciseData.selectedChallenge.equalsIgnoreCase("15 Milestones challenge")) {
            levelText.setText("15");
            durationText.setText("225 minutes");
            challengeText.setText("5 days a week");
            milestoneText.setText("15");
            exercisesText.setText("360");
        } else if (ExerciseData.selectedChallenge.equalsIgnoreCase("18 Milestones challenge")) {
            levelText.setText("18");
            durationText.setText("288 minutes");
            challengeText.setText("6 days a week");
            milestoneText.setText("18");
            exercisesText.setText("432");
        } else if (ExerciseData.selectedChallenge.equalsIgnoreCase("21 Milestones challenge")) {
            levelText.setText("21");
            durationText.setText("336 minutes");
            challengeText.setText("7 days a week");
            milestoneText.setText("21");
            exercisesText.setText("504");
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The event is logged before the debounce check, so taps that are ignored are
                // still logged.
                logScreenEvent("take_a_challenge");
                if (ExerciseData.selectedChallenge.equalsIgnoreCase("15 Milestones challenge")) {

                    // elapsedRealtime counts from boot and does not jump when the wall clock
                    // changes. For example, an accepted tap at 5000 ms followed by one at 5600 ms
                    // gives 600 < 1000, so the second tap is ignored.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();

                    Intent intent = new Intent(DetailsActivity.this, Milestones15exActivity.class);
                    startActivity(intent);


                } else if (ExerciseData.selectedChallenge.equalsIgnoreCase("18 Milestones challenge")) {

                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();

                    Intent intent = new Intent(DetailsActivity.this, Milestones18exActivity.class);
                    startActivity(intent);
                } else if (ExerciseData.selectedChallenge.equalsIgnoreCase("21 Milestones challenge")) {

                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();

                    Intent intent = new Intent(DetailsActivity.this, Milestones21exActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Reloading the image on each resume picks up a gender changed on another screen.
     */
    @Override
    protected void onResume() {
        showGenderImage();
        super.onResume();
    }
}
