/*
 * Runs a timed workout over the list of exercises passed in the starting intent, one exercise at a
 * time. onCreate loads the list, shows the first exercise's animation and duration, and wires the
 * buttons. The play button drives a string state machine (play, pause, resume) that starts, stops
 * and restarts a CountDownTimer, whose remaining time is kept in millisLeft. When a timer
 * finishes, the exercise's database row is marked complete and nextExercise advances currentIndex.
 * Every method shares currentIndex, which selects the exercise, the block of four thumbnails and
 * the highlighted slot. Past the last exercise the screen finishes and opens the completion
 * screen, and speech plus Firebase and Flurry events go with most steps.
 */
package com.bralania.group.heightincreasethreeinch;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.StorageUtils;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TrainingExActivity extends BaseActivity {
    private ProgressBar progressBar;
    private TextView challengeText;
    private TextView challengeType;
    /**
     * gif1 to gif4 show one block of four exercise thumbnails, and img1 to img4 are their
     * background frames. The frame at currentIndex modulo 4 gets the highlighted drawable.
     * exerciseAnimation shows the current exercise at full size.
     */
    private ImageView gif1, gif2, gif3, gif4, exerciseAnimation,img1,img2,img3,img4;
    private ImageView prevButton, playPauseButton, nextButton;
    ProgressBar loadingProgress;
    /**
     * One target is reused for every main animation load, so each new exercise's image replaces
     * the previous one in exerciseAnimation.
     */
    DrawableImageViewTarget gifTarget;
    private ArrayList<ExerciseItem2> exercises = new ArrayList<>();
    /**
     * Full length of the current exercise in milliseconds, parsed from its "mm:ss" duration; every
     * fresh start of the timer uses this value.
     */
    int exerciseMillis;
    /**
     * Action the play/pause button takes next: "play" starts the timer, "pause" stops it, "resume"
     * restarts it from millisLeft, and the empty string, set briefly by prev/next, makes the
     * button advance to the next exercise.
     */
    String playState = "";
    CountDownTimer countDownTimer;
    /**
     * currentIndex selects the exercise in exercises and, through its block of four and its value
     * modulo 4, the thumbnails and highlighted slot; statusCount holds the row count of the last
     * status query.
     */
    int currentIndex = 0, statusCount = 0;
    /**
     * Status and count read by loadExerciseStatus; empty strings mean no row exists for the
     * current exercise. Callers reset them to empty after use so a stale value cannot carry into a
     * later check.
     */
    String exerciseStatus = "", exerciseCount = "";
    /**
     * Milliseconds left on the running timer, updated on each tick and used by resumeTimer.
     */
    long millisLeft;
    boolean timerRunning;
    WorkoutDatabaseHelper dbHelper;
    Cursor cursor;

    TextToSpeech tts;
    /**
     * Name last spoken; loadUpcomingGifs announces an exercise only when its name differs from
     * this, ignoring case, so consecutive exercises with the same name are announced once.
     */
    String currentExerciseName = "Warmup";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        // Keeps the display awake while exercises are being timed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        loadingProgress = (ProgressBar) findViewById(R.id.progress);
        challengeText = (TextView) findViewById(R.id.challenge_text);
        challengeType = (TextView) findViewById(R.id.challenge_type);

        // The speech engine starts asynchronously; the UK language is set only when initialization
        // does not report an error.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });

        /**
         * Initialization of Gifs and buttons
         */
        gif1 = (ImageView) findViewById(R.id.gif1);
        gif2 = (ImageView) findViewById(R.id.gif2);
        gif3 = (ImageView) findViewById(R.id.gif3);
        gif4 = (ImageView) findViewById(R.id.gif4);

        img1 = (ImageView) findViewById(R.id.img_1);
        img2 = (ImageView) findViewById(R.id.img_2);
        img3 = (ImageView) findViewById(R.id.img_3);
        img4 = (ImageView) findViewById(R.id.img_4);

        exerciseAnimation = (ImageView) findViewById(R.id.exercise_animation);

        prevButton = (ImageView) findViewById(R.id.train_prev_ex);
        playPauseButton = (ImageView) findViewById(R.id.train_exdone);
        nextButton = (ImageView) findViewById(R.id.train_next_ex);

        dbHelper = new WorkoutDatabaseHelper(TrainingExActivity.this);

        initViews();
        initAdViews();

        adManager = InterstitialAdManager.getInstance();

        // Both branches call showInterstitial, so an ad is shown whenever the manager holds an
        // interstitial.
        if (adManager.interstitial != null && adManager.interstitial.isReady())
            adManager.showInterstitial(adContainer);
        else if (adManager.interstitial != null)
            adManager.showInterstitial(adContainer);

        // The caller supplies the list under "daysExcerciseList". Indices 0–3 are read right
        // after, so without a list of at least four exercises the screen closes with a toast.
        exercises = (ArrayList<ExerciseItem2>) getIntent().getSerializableExtra("daysExcerciseList");

        if (exercises != null && exercises.size() >= 4) {

            // Fills the four thumbnail slots with exercises 0 to 3; loadUpcomingGifs further down
            // loads the same block again with disk caching.
            com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(0).getImage()).into(gif1);
            com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(1).getImage()).into(gif2);
            com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(2).getImage()).into(gif3);
            com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(3).getImage()).into(gif4);

            challengeType.setText(exercises.get(currentIndex).getName());

            // selectedChallenge holds the challenge title that onBackPressed compares against.
            challengeText.setText(ExerciseData.selectedChallenge);

            gifTarget = new DrawableImageViewTarget(exerciseAnimation);

            // Only this first load of the main animation has a listener, and it hides the loading
            // spinner once the image is ready.
            RequestBuilder<Drawable> thumbnailRequest = com.bumptech.glide.Glide.with(this)
                    .load(exercises.get(currentIndex).getImage());

            thumbnailRequest.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    loadingProgress.setVisibility(View.GONE);

                    // Returning false lets Glide go on to put the resource into the target.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false leaves failure handling to Glide and the target; the loading
                    // spinner stays visible.
                    return false;
                }
            });

            thumbnailRequest.into(gifTarget);
            String duration = exercises.get(currentIndex).getDuration();
            challengeType.setText(exercises.get(currentIndex).getName());

            // Durations are "mm:ss"; for example "01:30" gives 90 seconds for the bar and 90000 ms
            // for the timer. A value without a colon throws ArrayIndexOutOfBoundsException at
            // split[1], and non-digit parts throw NumberFormatException.
            String[] split = duration.split(":");
            String minutes = split[0];
            String seconds = split[1];
            int totalSeconds = (Integer.parseInt(minutes) * 60) + (Integer.parseInt(seconds));

            // Max and progress are both set to the full length so the bar starts full and onTick
            // drains it.
            progressBar.setMax(totalSeconds);
            progressBar.setProgress(totalSeconds);

            exerciseMillis = (Integer.parseInt(minutes) * 60000) + (Integer.parseInt(seconds) * 1000);

            // The first press of the play button will start the timer with exerciseMillis.
            playState = "play";

            // Speaks the initial name; if exercise 0 has a different name, loadUpcomingGifs below
            // interrupts this with QUEUE_FLUSH and speaks that name instead.
            tts.speak(currentExerciseName, TextToSpeech.QUEUE_FLUSH, null);

            // Fills exerciseStatus and exerciseCount for exercise 0 before any button is pressed.
            loadExerciseStatus();
            loadUpcomingGifs();
            updateImageStates();
            setClickListeners();
        } else {
            Toast.makeText(this, "Exercises are not found. Please click again to load exercises.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Used when stepping backwards: at the last index of a block (3, 7, 11, 15 or 19) it refills
     * the slots with that whole block, so index 7 loads exercises 4 to 7. Other indices leave the
     * thumbnails unchanged, and nothing loads unless currentIndex is below the list size minus 3.
     */
    private void loadGifsBehind() {
        if (currentIndex < exercises.size() - 3) {
            if (currentIndex == 3 || currentIndex == 7 || currentIndex == 11 || currentIndex == 15 || currentIndex == 19) {

                com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(currentIndex - 3).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(gif1);

                com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(currentIndex - 2).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(gif2);

                com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(currentIndex - 1).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(gif3);

                com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(currentIndex).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(gif4);
            }
        }
    }

    /**
     * currentIndex value : 0 - 23
     * Whenever user clicks on Next/Previous buttons, current complete/incomplete value will be updated.
     */
    private void updateImageStates() {

        // Highlights the slot at currentIndex modulo 4 and resets the other three; for example
        // index 9 highlights img2. Indices outside 0 to 23 match no branch and leave the frames as
        // they were.
        if (currentIndex == 0 || currentIndex == 4 || currentIndex == 8 || currentIndex == 12 || currentIndex == 16 || currentIndex == 20) {

            img1.setImageResource(R.drawable.incomplete_gif_bg);
            img2.setImageResource(R.drawable.normal_gif_bg);
            img3.setImageResource(R.drawable.normal_gif_bg);
            img4.setImageResource(R.drawable.normal_gif_bg);

        } else if (currentIndex == 1 || currentIndex == 5 || currentIndex == 9 || currentIndex == 13 || currentIndex == 17 || currentIndex == 21) {

            img1.setImageResource(R.drawable.normal_gif_bg);
            img2.setImageResource(R.drawable.incomplete_gif_bg);
            img3.setImageResource(R.drawable.normal_gif_bg);
            img4.setImageResource(R.drawable.normal_gif_bg);

        } else if (currentIndex == 2 || currentIndex == 6 || currentIndex == 10 || currentIndex == 14 || currentIndex == 18 || currentIndex == 22) {

            img1.setImageResource(R.drawable.normal_gif_bg);
            img2.setImageResource(R.drawable.normal_gif_bg);
            img3.setImageResource(R.drawable.incomplete_gif_bg);
            img4.setImageResource(R.drawable.normal_gif_bg);

        } else if (currentIndex == 3 || currentIndex == 7 || currentIndex == 11 || currentIndex == 15 || currentIndex == 19 || currentIndex == 23) {

            img1.setImageResource(R.drawable.normal_gif_bg);
            img2.setImageResource(R.drawable.normal_gif_bg);
            img3.setImageResource(R.drawable.normal_gif_bg);
            img4.setImageResource(R.drawable.incomplete_gif_bg);
        }
    }

    /**
     * Called when moving forward. Announces the exercise if its name changed, then at the first
     * index of a block (0, 4, ..., 20) loads that index and the next three; index 4 loads
     * exercises 4 to 7. The size check keeps currentIndex + 3 inside the list, and when it fails
     * the slots keep the previous block.
     */
    private void loadUpcomingGifs() {

        if (!exercises.get(currentIndex).getName().equalsIgnoreCase(currentExerciseName)) {
            currentExerciseName = exercises.get(currentIndex).getName();

            tts.speak(currentExerciseName, TextToSpeech.QUEUE_FLUSH, null);
        }
        if (currentIndex < exercises.size() - 3) {
            if (currentIndex == 0 || currentIndex == 4 || currentIndex == 8 || currentIndex == 12 || currentIndex == 16 || currentIndex == 20) {

                // Each slot load skips Glide's memory cache but stores to and reads from the disk
                // cache.
                com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(currentIndex).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(gif1);

                com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(currentIndex + 1).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(gif2);

                com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(currentIndex + 2).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(gif3);

                com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(currentIndex + 3).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(gif4);

            }
        }
    }

    private void setClickListeners() {
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StorageUtils.log("previous TrainingExActivity");

                logEvent("previous");

                // Previous does nothing on the first exercise. Otherwise the running timer stops,
                // and playState is cleared before previousExercise sets it to "play".
                if (currentIndex != 0) {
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

                // "play" starts a fresh timer at full length, "pause" stops it while keeping
                // millisLeft, and "Resume" (matched ignoring case) restarts from millisLeft. Any
                // other value, such as the empty string, advances to the next exercise.
                if (playState.equalsIgnoreCase("play")) {

                    logEvent("play");

                    StorageUtils.log("play TrainingExActivity");

                    playState = "pause";
                    startTimer(exerciseMillis);
                    playPauseButton.setImageResource(R.drawable.ic_pause_blue_24dp);

                    // The status row is read before writing. With no row, one is created as
                    // "incomplete" with count "1"; an incomplete row with count 1 is written back
                    // with the same values. Rows in any other state, such as "complete", are left
                    // alone, so repeating an exercise does not reset it.
                    loadExerciseStatus();

                    if (exerciseStatus.equalsIgnoreCase("") && exerciseCount.equalsIgnoreCase("")) {

                        dbHelper.saveSingleStatusData(ExerciseData.selectedChallenge, exercises.get(currentIndex).getName(), exercises.get(currentIndex).getMilestoneNo(), String.valueOf(currentIndex), "incomplete", "1");

                    } else if (exerciseStatus.equalsIgnoreCase("incomplete") && exerciseCount.equalsIgnoreCase("1")) {
                        dbHelper.updateSingleStatusData(ExerciseData.selectedChallenge, exercises.get(currentIndex).getName(), exercises.get(currentIndex).getMilestoneNo(), String.valueOf(currentIndex), exerciseStatus, exerciseCount);

                    }

                    // Cleared so later checks cannot reuse these values without a fresh query.
                    exerciseStatus = "";
                    exerciseCount = "";

                    tts.speak("Start Exercise Now", TextToSpeech.QUEUE_FLUSH, null);
                } else if (playState.equalsIgnoreCase("pause")) {

                    logEvent("pause");

                    StorageUtils.log("pause TrainingExActivity");

                    playState = "resume";

                    cancelTimer();

                    playPauseButton.setImageResource(R.drawable.ic_play_arrow_blue_24dp);

                    tts.speak("Exercise Paused", TextToSpeech.QUEUE_FLUSH, null);
                } else if (playState.equalsIgnoreCase("Resume")) {

                    logEvent("resume");

                    StorageUtils.log("resume TrainingExActivity");

                    playState = "pause";
                    resumeTimer();

                    playPauseButton.setImageResource(R.drawable.ic_pause_blue_24dp);

                    tts.speak("Exercise Resumed", TextToSpeech.QUEUE_FLUSH, null);

                } else {
                    nextExercise();
                }

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logEvent("next");

                StorageUtils.log("next TrainingExActivity");
                // The running timer is stopped so its onFinish cannot advance the index a second
                // time.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                playState = "";
                nextExercise();
            }
        });

    }

    /**
     * Queries the status rows for the current exercise by challenge, milestone number and index,
     * passed as a string. With several rows the last one read wins; with none, both fields stay
     * empty.
     */
    private void loadExerciseStatus() {

        exerciseStatus = "";
        exerciseCount = "";

        cursor = dbHelper.getSingleStatusByExercise(ExerciseData.selectedChallenge, exercises.get(currentIndex).getMilestoneNo(), String.valueOf(currentIndex));

        statusCount = cursor.getCount();

        if (statusCount > 0) {
            while (cursor.moveToNext()) {
                exerciseStatus = cursor.getString(cursor.getColumnIndex("exercise_status"));
                exerciseCount = cursor.getString(cursor.getColumnIndex("exercise_count"));
            }
        }
    }

    /**
     * Sends the same "training_screen" event with an "option" value to Firebase Analytics and to
     * Flurry; the Flurry event is started as a timed event and ended at once.
     */
    private void logEvent(String option) {

        /**
         * Logging Custom events using Firebase Analytics
         */
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle params = new Bundle();

        params.putString("option", option);

        mFirebaseAnalytics.logEvent("training_screen", params);

        /**
         * Logging the same event with the second analytics library
         */

        Map<String, String> eventParams = new HashMap<String, String>();

        eventParams.put("option", option);

        FlurryAgent.logEvent("training_screen", eventParams, true);

        FlurryAgent.endTimedEvent("training_screen");
    }

    private void resumeTimer() {
        // Builds a new timer from millisLeft, the time saved at the last tick, so the exercise
        // continues near where it stopped rather than from its full length.
        startTimer(millisLeft);
    }

    public void previousExercise() {

        // Steps currentIndex back by one. loadGifsBehind refills the thumbnails only on a block's
        // last index, and the highlight and status follow the new index. The animation, name, bar
        // and length are then reset for that exercise without starting it.
        currentIndex = currentIndex - 1;

        StorageUtils.log("back_exercises " + this.getClass().getSimpleName());

        // At index 0 the index is held at 0 and only thumbnails, highlight and status are
        // refreshed; the animation, timer and playState are left as they were.
        if (currentIndex < 0) {
            Toast.makeText(this, "0", Toast.LENGTH_SHORT).show();
            currentIndex = 0;

            /**
             * Here 1st gif always stuck with current status and we never move before 1st exercise position.
             */

            loadGifsBehind();
            updateImageStates();
            loadExerciseStatus();

        } else {

            loadGifsBehind();
            updateImageStates();
            loadExerciseStatus();

            // Clears the shown animation before the previous exercise's image loads into the same
            // target.
            gifTarget.onLoadCleared(null);
            com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(currentIndex).getImage()).into(gifTarget);
            challengeType.setText(exercises.get(currentIndex).getName());

            String duration = exercises.get(currentIndex).getDuration();

            playPauseButton.setImageResource(R.drawable.ic_play_arrow_blue_24dp);

            String[] split = duration.split(":");
            String minutes = split[0];
            String seconds = split[1];
            int totalSeconds = (Integer.parseInt(minutes) * 60) + (Integer.parseInt(seconds));

            progressBar.setMax(totalSeconds);
            progressBar.setProgress(totalSeconds);

            exerciseMillis = (Integer.parseInt(minutes) * 60000) + (Integer.parseInt(seconds) * 1000);

            // Any running timer is stopped and the state reset, so play starts this exercise from
            // its full length.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            playState = "play";

        }
    }

    public void nextExercise() {
        // Pre-increments currentIndex. Inside the list it refreshes thumbnails, highlight, status,
        // animation, name, bar and length, then waits for play. Past the end it logs completion
        // and opens the completion screen; with 24 exercises, advancing from 23 gives 24 and ends
        // the workout.
        if (++currentIndex < exercises.size()) {

            loadUpcomingGifs();
            updateImageStates();
            loadExerciseStatus();

            com.bumptech.glide.Glide.with(getApplicationContext()).load(exercises.get(currentIndex).getImage()).into(gifTarget);
            challengeType.setText(exercises.get(currentIndex).getName());

            String duration = exercises.get(currentIndex).getDuration();
            String[] split = duration.split(":");
            String minutes = split[0];
            String seconds = split[1];
            int totalSeconds = (Integer.parseInt(minutes) * 60) + (Integer.parseInt(seconds));

            progressBar.setMax(totalSeconds);
            progressBar.setProgress(totalSeconds);

            exerciseMillis = (Integer.parseInt(minutes) * 60000) + (Integer.parseInt(seconds) * 1000);

            playPauseButton.setImageResource(R.drawable.ic_play_arrow_blue_24dp);

            playState = "play";

            nextButton.setEnabled(true);

            StorageUtils.log("Exercise Completed,Now try next Exercise " + this.getClass().getSimpleName());

        } else {

            logEvent("complete");

            StorageUtils.log("Milestone Completed " + this.getClass().getSimpleName());
            Intent i = new Intent(TrainingExActivity.this, CompletionExActivity.class);
            // finish only schedules this activity to close, so startActivity right after it still
            // opens the completion screen.
            finish();
            startActivity(i);
        }

    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void startTimer(long totalTimeCountInMilliseconds) {
        // Creates and starts a new timer that ticks each second. The reference is kept in
        // countDownTimer so cancelTimer, the buttons and the back press can stop it.
        countDownTimer = new CountDownTimer((totalTimeCountInMilliseconds), 1000) {
            @Override
            public void onFinish() {

                timerRunning = false;

                // The row written as incomplete when play was pressed is marked "complete" here if
                // it still reads incomplete with count 1.
                loadExerciseStatus();

                if (exerciseStatus.equalsIgnoreCase("incomplete") && exerciseCount.equalsIgnoreCase("1")) {
                    dbHelper.updateSingleStatusData(ExerciseData.selectedChallenge, exercises.get(currentIndex).getName(), exercises.get(currentIndex).getMilestoneNo(), String.valueOf(currentIndex), "complete", exerciseCount);
                }

                exerciseStatus = "";
                exerciseCount = "";

                if (currentIndex > (exercises.size() - 1)) {

                    logEvent("complete");

                    StorageUtils.log("Milestone Completed TrainingExActivity");
                    tts.speak("Milestone Completed", TextToSpeech.QUEUE_FLUSH, null);
                    Intent i = new Intent(TrainingExActivity.this, CompletionExActivity.class);
                    finish();
                    startActivity(i);
                } else {

                    // The finished exercise's duration resets the bar to full before nextExercise
                    // sets it for the following exercise.
                    String duration = exercises.get(currentIndex).getDuration();

                    String[] split = duration.split(":");
                    String minutes = split[0];
                    String seconds = split[1];
                    int totalSeconds = (Integer.parseInt(minutes) * 60) + (Integer.parseInt(seconds));

                    progressBar.setMax(totalSeconds);
                    progressBar.setProgress(totalSeconds);


                    // A duration starting with '0' (under ten minutes) takes the first branch,
                    // which also resets state, timer and icon. Both branches then call
                    // nextExercise, which sets "play" and the play icon itself, so the following
                    // exercise waits for a press.
                    char firstDigit = duration.charAt(0);
                    if (firstDigit == '0') {
                        playState = "play";
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        playPauseButton.setImageResource(R.drawable.ic_play_arrow_blue_24dp);
                        nextExercise();

                    } else {
                        nextExercise();
                    }

                    StorageUtils.log("Exercise Completed,Now try next Exercise TrainingExActivity");
                    // Spoken after nextExercise returns, so it also plays when nextExercise has
                    // just ended the workout.
                    tts.speak("Exercise Completed,Now try next Exercise", TextToSpeech.QUEUE_FLUSH, null);

                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Saved on every tick so a pause can resume from this point.
                millisLeft = millisUntilFinished;

                // The bar gets all seconds left; for example, 90500 ms gives 90.
                progressBar.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
                timerRunning = true;
                Log.i("Tick", "Tock");
            }
        }.start();
    }

    /**
     * A new dialog is built on each back press; the yes and no handlers dismiss it through this
     * field.
     */
    AlertDialog quitDialog;

    @Override
    public void onBackPressed() {

        // A running timer is paused and the state set to "resume", so after "No" the play button
        // continues from millisLeft. An exercise not yet started keeps "play".
        if (playState.equalsIgnoreCase("pause")) {
            playState = "resume";
        }

        // The timer stops and the play icon shows before the dialog appears, so no exercise runs
        // while the user decides.
        cancelTimer();

        playPauseButton.setImageResource(R.drawable.ic_play_arrow_blue_24dp);

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(TrainingExActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        LayoutInflater inflater = this.getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.quitapp_popup, null);
        dialogBuilder.setView(dialogView);

        TextView titleText = (TextView) dialogView.findViewById(R.id.coundowntitle);
        titleText.setText(R.string.quit_excercise);

        Button yesButton = (Button) dialogView.findViewById(R.id.yesbtn);
        Button noButton = (Button) dialogView.findViewById(R.id.nobtn);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StorageUtils.log("close_training TrainingExActivity");

                logEvent("close_training");

                // Returns to the milestone list that matches the challenge title; for any other
                // title the dialog only closes and the training screen stays open.
                if (ExerciseData.selectedChallenge.equalsIgnoreCase("15 Milestones challenge")) {
                    Intent i15 = new Intent(TrainingExActivity.this, Milestones15exActivity.class);
                    finish();
                    startActivity(i15);
                } else if (ExerciseData.selectedChallenge.equalsIgnoreCase("18 Milestones challenge")) {
                    Intent i18 = new Intent(TrainingExActivity.this, Milestones18exActivity.class);
                    finish();
                    startActivity(i18);
                } else if (ExerciseData.selectedChallenge.equalsIgnoreCase("21 Milestones challenge")) {
                    Intent i21 = new Intent(TrainingExActivity.this, Milestones21exActivity.class);
                    finish();
                    startActivity(i21);
                }
                quitDialog.dismiss();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer was already stopped when the dialog opened, and playState stays as
                // onBackPressed left it.
                cancelTimer();

                quitDialog.dismiss();
            }
        });

        quitDialog = dialogBuilder.create();

        quitDialog.show();
        // The dialog cannot be closed by back or an outside touch, so one of the two buttons must
        // be chosen.
        quitDialog.setCancelable(false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // When the screen leaves the foreground with a timer running, it pauses the same way as
        // the pause button but without speech; the user presses play to resume from millisLeft.
        if (playState.equalsIgnoreCase("pause")) {

            StorageUtils.log("pause " + this.getClass().getSimpleName());

            logEvent("pause");

            playState = "resume";

            cancelTimer();

            playPauseButton.setImageResource(R.drawable.ic_play_arrow_blue_24dp);

        }
    }
}
