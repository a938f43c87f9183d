/*
 * Runs a workout screen that steps through exercises taken from the launching Intent, showing each
 * one's animation, name and a countdown bar. exerciseIndex is the shared cursor: previousExercise
 * and nextExercise move it, reload the main animation, the three neighbour previews and the bar,
 * and set playState back to "play". The play/pause button drives a state machine over playState
 * that starts, cancels and restarts a CountDownTimer, with the time left kept in remainingMs
 * between pause and resume. A finished countdown moves to the next exercise, and stepping past the
 * last one opens MyCompletionActivity.
 */
package com.bralania.group.heightincreasethreeinch.Custom;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MyTrainingActivity extends BaseActivity {
    /**
     * Replaced in onCreate by the list from the launching Intent; every index read assumes it is
     * non-empty, which onCreate checks before any button is wired.
     */
    private ArrayList<ExerciseItem> exercises = new ArrayList<>();
    TextToSpeech textToSpeech;
    private ProgressBar progressBar;
    private TextView challengeText;
    private ImageView exerciseAnimation;
    ProgressBar loadingBar;
    DrawableImageViewTarget imageTarget;
    /**
     * "play" means the current exercise is loaded but its countdown has not started, "pause" means
     * the countdown is running, "resume" means it is paused; the empty initial value makes the
     * button advance to the next exercise.
     */
    String playState = "";
    /**
     * Full length of the current exercise in milliseconds, set from its duration in seconds
     * whenever an exercise is loaded; used for a fresh start, while resume uses remainingMs.
     */
    int exerciseDurationMs;
    private ImageView previousButton;
    private ImageView playPauseButton;
    private ImageView nextButton;
    private ImageView previousGif;
    private ImageView currentGif;
    private ImageView nextGif;

    private ImageView previousOverlay;
    private ImageView currentOverlay;
    private ImageView nextOverlay;
    /**
     * Cursor into exercises; nextExercise can move it to exercises.size(), which marks the workout
     * as finished.
     */
    int exerciseIndex = 0;

    // Shows the previews of the previous, current and next exercise around the current index.
    private void showNeighbourGifs() {
        // Once the cursor has passed the end, nothing is shown; this happens just before the
        // completion screen opens.
        if (exerciseIndex < exercises.size()) {


            // First exercise: there is no previous preview, so with 5 exercises at index 0 only
            // gifs 0 and 1 load.
            if (exerciseIndex == 0) {
                previousGif.setVisibility(View.GONE);
                previousOverlay.setVisibility(View.GONE);

                currentGif.setVisibility(View.VISIBLE);
                currentOverlay.setVisibility(View.VISIBLE);
                nextGif.setVisibility(View.VISIBLE);
                nextOverlay.setVisibility(View.VISIBLE);

                // Previews skip the memory cache but keep full disk caching, so a revisited gif is
                // read back from Glide's disk cache.
                Glide.with(getApplicationContext()).load(exercises.get(exerciseIndex).getGif())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(currentGif);
                if (exercises.size() > 1) {
                    Glide.with(getApplicationContext()).load(exercises.get(exerciseIndex + 1).getGif())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(nextGif);
                } else {
                    // A single exercise is also the last one.
                    nextGif.setVisibility(View.GONE);
                    nextOverlay.setVisibility(View.GONE);
                }


            } else if (exerciseIndex == (exercises.size() - 1)) {
                previousGif.setVisibility(View.VISIBLE);
                previousOverlay.setVisibility(View.VISIBLE);

                currentGif.setVisibility(View.VISIBLE);
                currentOverlay.setVisibility(View.VISIBLE);
                nextGif.setVisibility(View.GONE);
                nextOverlay.setVisibility(View.GONE);

                Glide.with(getApplicationContext()).load(exercises.get(exerciseIndex - 1).getGif())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(previousGif);
                Glide.with(getApplicationContext()).load(exercises.get(exerciseIndex).getGif())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(currentGif);

            } else {

                // Middle exercise, e.g. index 2 of 5: the previews for 1, 2 and 3 are loaded.
                previousGif.setVisibility(View.VISIBLE);
                previousOverlay.setVisibility(View.VISIBLE);

                currentGif.setVisibility(View.VISIBLE);
                currentOverlay.setVisibility(View.VISIBLE);
                nextGif.setVisibility(View.VISIBLE);
                nextOverlay.setVisibility(View.VISIBLE);

                Glide.with(getApplicationContext()).load(exercises.get(exerciseIndex - 1).getGif())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(previousGif);
                Glide.with(getApplicationContext()).load(exercises.get(exerciseIndex).getGif())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(currentGif);
                Glide.with(getApplicationContext()).load(exercises.get(exerciseIndex + 1).getGif())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(nextGif);
            }
        }
    }

    /**
     * Called from onCreate only after the list has been checked, since every handler indexes into
     * it.
     */
    private void setButtonListeners() {
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("previous");
                // On the first exercise the tap is only logged. Otherwise the running countdown is
                // cancelled before stepping back, so its onFinish cannot later advance from the
                // new position.
                if (exerciseIndex != 0) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    playState = "";
                    previousExercise();
                }

            }
        });
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play starts a full countdown, pause cancels it while keeping remainingMs, and
                // resume restarts from remainingMs; the icon shows the action the next tap takes.
                if (playState.equalsIgnoreCase("play")) {
                    logEvent("play");
                    textToSpeech.speak("Start Exercise Now", TextToSpeech.QUEUE_FLUSH, null);
                    playState = "pause";
                    startTimer(exerciseDurationMs);
                    playPauseButton.setImageResource(R.drawable.ic_pause_blue_24dp);
                } else if (playState.equalsIgnoreCase("pause")) {
                    logEvent("pause");
                    textToSpeech.speak("Exercise Paused", TextToSpeech.QUEUE_FLUSH, null);
                    playState = "resume";
                    pauseTimer();
                    playPauseButton.setImageResource(R.drawable.ic_play_arrow_blue_24dp);
                } else if (playState.equalsIgnoreCase("Resume")) {
                    logEvent("resume");
                    textToSpeech.speak("Exercise Resumed", TextToSpeech.QUEUE_FLUSH, null);
                    playState = "pause";
                    resumeTimer();
                    playPauseButton.setImageResource(R.drawable.ic_pause_blue_24dp);

                } else {
                    // Any other state, such as the initial empty string, advances to the next
                    // exercise.
                    nextExercise();
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("next");
                // Cancelling first stops the old countdown from reaching onFinish and moving on a
                // second time.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                playState = "";
                nextExercise();
            }
        });

    }

    /**
     * Records each button action under the "mytraining_screen" event with the action as "option",
     * once through Firebase Analytics and once through FlurryAgent.
     */
    private void logEvent(String event) {

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("option", event);

        mFirebaseAnalytics.logEvent("mytraining_screen", firebaseBundle);

        Map<String, String> analyticsBundle = new HashMap<>();
        analyticsBundle.put("option", event);

        FlurryAgent.logEvent("mytraining_screen", analyticsBundle, true);
        FlurryAgent.endTimedEvent("mytraining_screen");

    }

    /**
     * Starts a new countdown from the value recorded at the last tick, so any time since that tick
     * runs again; with 42300 ms recorded, the new timer runs 42.3 s.
     */
    private void resumeTimer() {
        startTimer(remainingMs);
    }

    /**
     * Moves the cursor back one and reloads the screen for that exercise; at index 0 the cursor is
     * clamped back and nothing else changes.
     */
    public void previousExercise() {

        exerciseIndex--;
        if (exerciseIndex < 0) {
            exerciseIndex = 0;
        } else {
            showNeighbourGifs();
            // Clears the main animation view before the new gif is loaded into the same target.
            imageTarget.onLoadCleared(null);

            Glide.with(MyTrainingActivity.this.getApplicationContext()).load(exercises.get(exerciseIndex).getGif()).into(imageTarget);
            challengeText.setText(exercises.get(exerciseIndex).getName().toString());

            // Durations are whole seconds stored as text: "30" gives a bar with max 30 filled to
            // 30 and a 30000 ms countdown. A non-numeric value makes parseInt throw.
            int durationSeconds = Integer.parseInt(exercises.get(exerciseIndex).getDuration());
            progressBar.setMax(durationSeconds);
            progressBar.setProgress(durationSeconds);
            exerciseDurationMs = 1000 * durationSeconds;
            // Stops any countdown, so the exercise now shown waits in state "play".
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            playState = "play";
        }
    }

    /**
     * Advances the cursor and loads that exercise ready to start, or, once the cursor passes the
     * last one, opens the completion screen.
     */
    public void nextExercise() {

        exerciseIndex++;
        if (exerciseIndex < exercises.size()) {
            showNeighbourGifs();

            Glide.with(MyTrainingActivity.this.getApplicationContext()).load(exercises.get(exerciseIndex).getGif()).into(imageTarget);
            challengeText.setText(exercises.get(exerciseIndex).getName().toString());

            int durationSeconds = Integer.parseInt(exercises.get(exerciseIndex).getDuration());
            progressBar.setMax(durationSeconds);
            progressBar.setProgress(durationSeconds);
            exerciseDurationMs = 1000 * durationSeconds;
            // The icon goes back to play because the new exercise waits for a tap before its
            // countdown starts.
            playPauseButton.setImageResource(R.drawable.ic_play_arrow_blue_24dp);
            playState = "play";
            nextButton.setEnabled(true);

        } else {
            // Past the end, e.g. index 5 of 5, the completion screen gets the training name from
            // the first exercise, and this screen is finished so Back does not return to it.
            logEvent("complete20ex");
            Intent goToCompletionPage = new Intent(MyTrainingActivity.this, MyCompletionActivity.class);
            goToCompletionPage.putExtra("training_name", exercises.get(0).getTrainingName());
            finish();
            startActivity(goToCompletionPage);

        }
    }

    /**
     * Kept as a field so the No button's listener, created before the dialog exists, can dismiss
     * it.
     */
    AlertDialog quitDialog;

    /**
     * Cancels without clearing remainingMs, which keeps the value that resumeTimer restarts from.
     */
    public void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Set true on every tick and false when a countdown finishes; a cancelled countdown leaves it
     * as it was.
     */
    boolean isTicking;
    CountDownTimer countDownTimer;
    /**
     * Milliseconds left at the most recent tick of the current countdown; zero until the first
     * tick.
     */
    long remainingMs;

    /**
     * Starts a countdown of durationMs that ticks every 1000 ms and stores it in countDownTimer,
     * the reference every cancel in this class goes through.
     */
    public void startTimer(long durationMs) {

        countDownTimer = new CountDownTimer(durationMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMs = millisUntilFinished;
                // The bar shows all the whole seconds left, so with 75000 ms left it shows 75.
                progressBar.setProgress((int) (millisUntilFinished / 1000));
                isTicking = true;
                Log.i("Tick", "Tock");
            }

            @Override
            public void onFinish() {
                isTicking = false;
                // Taken only if the cursor has already moved past the end of the list; it then
                // ends the workout the way nextExercise does, with a spoken milestone message.
                if (exerciseIndex > exercises.size() - 1) {
                    textToSpeech.speak("Milestone Completed", TextToSpeech.QUEUE_FLUSH, null);
                    logEvent("complete20ex");
                    Intent goToCompletionPage = new Intent(MyTrainingActivity.this, MyCompletionActivity.class);
                    goToCompletionPage.putExtra("training_name", exercises.get(0).getTrainingName());
                    finish();
                    startActivity(goToCompletionPage);

                } else {
                    // Refills the bar for the finished exercise. nextExercise then loads the
                    // following one or, after the last, opens the completion screen.
                    textToSpeech.speak("Exercise Completed,Now try next Exercise", TextToSpeech.QUEUE_FLUSH, null);
                    int durationSeconds = Integer.parseInt(exercises.get(exerciseIndex).getDuration());
                    progressBar.setMax(durationSeconds);
                    progressBar.setProgress(durationSeconds);
                    nextExercise();
                }

            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Back pauses a running countdown and marks the state "resume", so choosing "No" continues
        // the same countdown; a countdown not yet started or paused is left as it is.
        // super.onBackPressed is not called, so the screen is left only through "Yes".
        final boolean wasRunning = playState.equalsIgnoreCase("pause");
        if (wasRunning) {
            playState = "resume";
        }
        pauseTimer();

        // The icon shows play while the dialog is open, because the countdown is stopped either
        // way.
        playPauseButton.setImageResource(R.drawable.ic_play_arrow_blue_24dp);
        AlertDialog.Builder builder = new AlertDialog.Builder(MyTrainingActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        View quitDialogLayout = getLayoutInflater().inflate(R.layout.quitapp_popup, null);
        builder.setView(quitDialogLayout);


        ((TextView) quitDialogLayout.findViewById(R.id.coundowntitle)).setText(R.string.quit_excercise);
        Button yesBtn = (Button) quitDialogLayout.findViewById(R.id.yesbtn);
        Button noBtn = (Button) quitDialogLayout.findViewById(R.id.nobtn);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("close_app");

                // Yes opens TrackGoal and finishes this screen; the countdown stays cancelled.
                Intent goToTrackGoal = new Intent(MyTrainingActivity.this, TrackGoal.class);
                finish();
                startActivity(goToTrackGoal);

            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A countdown is restarted from remainingMs only if it was running before Back was
                // pressed.
                if (wasRunning) {
                    playState = "pause";
                    resumeTimer();
                    playPauseButton.setImageResource(R.drawable.ic_pause_blue_24dp);
                }
                quitDialog.dismiss();
            }
        });
        quitDialog = builder.create();
        quitDialog.show();
        // The dialog cannot be cancelled, so it closes only through Yes or No and playState stays
        // in step with the buttons.
        quitDialog.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytraining);
        // Keeps the screen on while exercises are being timed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        challengeText = (TextView) findViewById(R.id.challenge_text);
        // UK English is set only after the engine reports an initialisation status other than
        // ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }

            }


        });
        exerciseAnimation = (ImageView) findViewById(R.id.exercise_animation);
        loadingBar = (ProgressBar) findViewById(R.id.progress);
        previousButton = (ImageView) findViewById(R.id.train_prev_ex);
        playPauseButton = (ImageView) findViewById(R.id.train_exdone);
        nextButton = (ImageView) findViewById(R.id.train_next_ex);
        previousGif = (ImageView) findViewById(R.id.gif1);
        currentGif = (ImageView) findViewById(R.id.gif2);
        nextGif = (ImageView) findViewById(R.id.gif3);

        previousOverlay = (ImageView) findViewById(R.id.img_1);
        currentOverlay = (ImageView) findViewById(R.id.img_2);
        nextOverlay = (ImageView) findViewById(R.id.img_3);

        initViews();

        initAdViews();

        adManager = InterstitialAdManager.getInstance();

        // Both branches call showInterstitial, so an interstitial is shown whenever one exists,
        // ready or not.
        if (adManager.interstitial != null && adManager.interstitial.isReady())
            adManager.showInterstitial(adContainer);
        else if (adManager.interstitial != null) {
            adManager.showInterstitial(adContainer);
        }

        // The list arrives as a Serializable extra; if it is missing or empty, a message is shown
        // and the screen closes.
        exercises = (ArrayList<ExerciseItem>) getIntent().getSerializableExtra("daysExcerciseList");

        if (this.exercises != null && exercises.size() >= 1) {
            challengeText.setText(exercises.get(0).getName().toString());

            imageTarget = new DrawableImageViewTarget(exerciseAnimation);

            RequestBuilder<Drawable> imageRequestBuilder = Glide.with(MyTrainingActivity.this).load(exercises.get(0).getGif());

            // Hides the loading spinner when the first gif is ready. Returning false in both
            // callbacks lets Glide still apply the image or failure to the target, and on failure
            // the spinner stays visible.
            imageRequestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loadingBar.setVisibility(View.GONE);
                    return false;
                }
            });

            imageRequestBuilder.into(imageTarget);


            // The first exercise is prepared in state "play", so its countdown waits for the first
            // tap.
            int durationSeconds = Integer.parseInt(exercises.get(0).getDuration());
            progressBar.setMax(durationSeconds);
            progressBar.setProgress(durationSeconds);
            exerciseDurationMs = 1000 * durationSeconds;
            playState = "play";
            setButtonListeners();

            showNeighbourGifs();

        } else {
            Toast.makeText(MyTrainingActivity.this, "Exercises are not found. Please click again to load exercises.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the text-to-speech engine created in onCreate.
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
