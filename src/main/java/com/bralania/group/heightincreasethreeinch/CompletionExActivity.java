/*
 * Shows the result screen after a milestone workout for the milestone in ExerciseData.selectedUnit
 * of the challenge in ExerciseData.selectedChallenge. onCreate binds the views, starts the speech
 * engine and database helper, and shows an interstitial ad. It then calls updateViews, which
 * counts completed rows per section, recolors the finished sections, logs an analytics event and
 * sets the spoken status. Next, saveExerciseStatus stores the milestone as complete or incomplete,
 * using the completedCount that updateViews set, so the two must run in that order. Finally
 * startProgressAnimation reveals the sections one at a time and then the finish button, which
 * routes by challenge label and completion.
 */
package com.bralania.group.heightincreasethreeinch;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CompletionExActivity extends BaseActivity {

    // APIS
    Cursor statusCursor, completeCursor,
            warmupCursor, round1Cursor,
            round2Cursor, round3Cursor,
            actionCursor, stretchingCursor, relaxCursor;
    /**
     * The per-section targets checked in updateViews are 4, 4, 4, 4, 3, 4 and 1. They add up to
     * 24, the same number completedCount is compared against for the whole milestone.
     */
    int statusCount, warmupCount, round1Count, round2Count, round3Count,
            actionCount, stretchingCount, relaxCount;
    WorkoutDatabaseHelper dbHelper;
    TextToSpeech tts;
    // Layouts - status
    int completedCount = 0;
    /**
     * The containers that startProgressAnimation makes visible one by one. The *Layout fields
     * below are separate views that updateViews recolors when a section is finished.
     */
    private LinearLayout warmupSection, round1Section, round2Section, round3Section, actionSection, stretchingSection,
            relaxSection;
    private ScrollView scrollView;
    // MILESTONE STATUS
    private String exerciseStatus = "";
    // PROGRESS BAR
    private int progress = 0;// Initial progress is 0
    /**
     * The Handler is created when the activity is built on the main thread, so it is tied to that
     * thread's looper. Runnables posted from the animation thread therefore touch views on the UI
     * thread.
     */
    private Handler handler = new Handler();// So we can update the UI
    // Text View
    private TextView milestoneText, warmupStatus, round1Status, round2Status, round3Status,
            actionStatus, stretchingStatus, relaxStatus;
    private LinearLayout warmupLayout, round1Layout, round2Layout, round3Layout, actionLayout,
            stretchingLayout, relaxLayout;
    private Button finishButton;

    /**
     * A background thread drives a 0 to 100 counter and posts each step to the UI thread. The
     * sleep is what paces the reveal; only the posted runnables touch views.
     */
    private void startProgressAnimation() {
        // Create a new Thread to handle the progress animation
        new Thread(new Runnable() {
            public void run() {
                // The loop runs 100 times with a 100 ms sleep each, so it takes about 10 seconds
                // in all. For example, step 10 and the warmup section arrive after about 1 second,
                // and step 50 and the action section after about 5 seconds.
                while (progress < 100) {
                    progress += 1;// Increment the progress by 1
                    // Posted runs may come late, so each checks its own step, not the moving field.
                    final int step = progress;
                    handler.post(new Runnable() {
                        public void run() {
                            if (step == 10) {
                                warmupSection.setVisibility(View.VISIBLE);
                            }
                            if (step == 20) {
                                round1Section.setVisibility(View.VISIBLE);
                            }
                            if (step == 30) {
                                round2Section.setVisibility(View.VISIBLE);
                            }
                            if (step == 40) {
                                round3Section.setVisibility(View.VISIBLE);
                            }
                            if (step == 50) {
                                actionSection.setVisibility(View.VISIBLE);
                            }
                            if (step == 65) {
                                stretchingSection.setVisibility(View.VISIBLE);
                            }
                            if (step == 80) {
                                relaxSection.setVisibility(View.VISIBLE);
                            }
                            // Step 99 arrives about 9.9 seconds in. Scrolling to the bottom first
                            // brings the newly shown finish button into view. Step 100 is also
                            // posted but matches no branch.
                            if (step == 99) {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                                finishButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    try {
                        Thread.sleep(100); // Delay the animation by 100 milliseconds
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Writes the milestone status row for the current challenge and unit, based on completedCount.
     * The outcome depends on the stored status and the count. No row means a new row is saved. An
     * "incomplete" row is updated to the new status. A row already "complete" is never written
     * again, so a finished milestone does not drop back to incomplete.
     */
    private void saveExerciseStatus() {
        //Save as incomplete
        statusCursor = dbHelper.getMilestoneStatusByMilestone(ExerciseData.selectedChallenge, ExerciseData.selectedUnit);
        statusCount = statusCursor.getCount();
        if (statusCount > 0) {
            // When several rows match, the loop keeps the status of the last one. With no rows,
            // exerciseStatus stays "" and the save branch is taken.
            while (statusCursor.moveToNext()) {
                exerciseStatus = statusCursor.getString(statusCursor.getColumnIndex("exercise_status"));
            }
        }
        // Any count from 0 to 23 counts as incomplete and exactly 24 as complete. A count above 24
        // matches neither branch, so nothing is written.
        if (completedCount < 24) {
            if (exerciseStatus.equalsIgnoreCase("")) {
                dbHelper.saveMilestoneStatus(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "incomplete");
            } else if (exerciseStatus.equalsIgnoreCase("incomplete")) {
                dbHelper.updateMilestoneStatus(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "incomplete");
            }

        } else if (completedCount == 24) {
            // Save as complete
            if (exerciseStatus.equalsIgnoreCase("")) {
                dbHelper.saveMilestoneStatus(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "complete");
            } else if (exerciseStatus.equalsIgnoreCase("incomplete")) {
                dbHelper.updateMilestoneStatus(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "complete");
            }
        }
    }

    /**
     * Runs one query per section plus one for the whole milestone, all filtered by the selected
     * challenge and unit with status "complete". It then logs the result, marks the finished
     * sections, sets and speaks the milestone text, and labels the finish button.
     */
    private void updateViews() {
        // Check milestone status
        completeCursor = dbHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "complete", "1");
        // completedCount is set here and read later by saveExerciseStatus and the finish button
        // listener, so this query must run before both.
        completedCount = completeCursor.getCount();

        // Warmup
        warmupCursor = dbHelper.getSingleStatusByDetails(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "complete", "Warmup", "1");
        warmupCount = warmupCursor.getCount();
        // Round 1
        round1Cursor = dbHelper.getSingleStatusByDetails(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "complete", "Round 1", "1");
        round1Count = round1Cursor.getCount();
        // Round 2
        round2Cursor = dbHelper.getSingleStatusByDetails(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "complete", "Round 2", "1");
        round2Count = round2Cursor.getCount();
        // Round 3
        round3Cursor = dbHelper.getSingleStatusByDetails(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "complete", "Round 3", "1");
        round3Count = round3Cursor.getCount();
        // Action Round
        actionCursor = dbHelper.getSingleStatusByDetails(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "complete", "Action", "1");
        actionCount = actionCursor.getCount();
        // Stretching
        stretchingCursor = dbHelper.getSingleStatusByDetails(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "complete", "Stretching", "1");
        stretchingCount = stretchingCursor.getCount();
        // Relax
        relaxCursor = dbHelper.getSingleStatusByDetails(ExerciseData.selectedChallenge, ExerciseData.selectedUnit, "complete", "Relax", "1");
        relaxCount = relaxCursor.getCount();

        // The milestone number is part of the event name; for example, milestone "3" logs
        // "milestone_3_completed".
        if (completedCount < 24) {
            logCompletionEvent("milestone_" + ExerciseData.selectedUnit + "_incompleted");
        } else if (completedCount == 24) {
            logCompletionEvent("milestone_" + ExerciseData.selectedUnit + "_completed");
        }

        // Update Views

        // Warmup
        if (warmupCount == 4) {
            warmupLayout.setBackgroundResource(R.drawable.completion_bg);
            warmupStatus.setText("Complete");
            warmupStatus.setTextColor(getResources().getColor(R.color.colorInter));
        }
        // Round 1
        if (round1Count == 4) {
            round1Layout.setBackgroundResource(R.drawable.completion_bg);
            round1Status.setText("Complete");
            round1Status.setTextColor(getResources().getColor(R.color.colorInter));
        }
        // Round 2
        if (round2Count == 4) {
            round2Layout.setBackgroundResource(R.drawable.completion_bg);
            round2Status.setText("Complete");
            round2Status.setTextColor(getResources().getColor(R.color.colorInter));
        }
        // round 3
        if (round3Count == 4) {
            round3Layout.setBackgroundResource(R.drawable.completion_bg);
            round3Status.setText("Complete");
            round3Status.setTextColor(getResources().getColor(R.color.colorInter));
        }
        // Action
        if (actionCount == 3) {
            actionLayout.setBackgroundResource(R.drawable.completion_bg);
            actionStatus.setText("Complete");
            actionStatus.setTextColor(getResources().getColor(R.color.colorInter));
        }

        // Stretching
        if (stretchingCount == 4) {
            stretchingLayout.setBackgroundResource(R.drawable.completion_bg);
            stretchingStatus.setText("Complete");
            stretchingStatus.setTextColor(getResources().getColor(R.color.colorInter));
        }

        // Relax
        if (relaxCount == 1) {
            relaxLayout.setBackgroundResource(R.drawable.completion_bg);
            relaxStatus.setText("Complete");
            relaxStatus.setTextColor(getResources().getColor(R.color.colorInter));
        }

        //Status Report
        if (ExerciseData.selectedUnit.equalsIgnoreCase("1")) {
            if (completedCount < 24) {
                milestoneText.setText("1st Milestone incomplete");
                tts.speak("1st Milestone incomplete", TextToSpeech.QUEUE_FLUSH, null);
            } else if (completedCount == 24) {
                milestoneText.setText("1st Milestone completed");
                tts.speak("1st Milestone completed", TextToSpeech.QUEUE_FLUSH, null);
            }
        } else if (ExerciseData.selectedUnit.equalsIgnoreCase("2")) {
            if (completedCount < 24) {
                milestoneText.setText("2nd Milestone incomplete");
                tts.speak("2nd Milestone incomplete", TextToSpeech.QUEUE_FLUSH, null);
            } else if (completedCount == 24) {
                milestoneText.setText("2nd Milestone completed");
                tts.speak("2nd Milestone completed", TextToSpeech.QUEUE_FLUSH, null);
            }
        } else if (ExerciseData.selectedUnit.equalsIgnoreCase("3")) {
            if (completedCount < 24) {
                milestoneText.setText("3rd Milestone incomplete");
                tts.speak("3rd Milestone incomplete", TextToSpeech.QUEUE_FLUSH, null);
            } else if (completedCount == 24) {
                milestoneText.setText("3rd Milestone completed");
                tts.speak("3rd Milestone completed", TextToSpeech.QUEUE_FLUSH, null);
            }
        } else {
            // Every other unit gets "th" appended to the raw unit string. For example, "4" gives
            // "4th Milestone incomplete" and "15" gives "15th Milestone completed".
            if (completedCount < 24) {
                milestoneText.setText(ExerciseData.selectedUnit+"th Milestone incomplete");
                tts.speak(ExerciseData.selectedUnit+"th Milestone incomplete", TextToSpeech.QUEUE_FLUSH, null);
            } else if (completedCount == 24) {
                milestoneText.setText(ExerciseData.selectedUnit+"th Milestone completed");
                tts.speak(ExerciseData.selectedUnit+"th Milestone completed", TextToSpeech.QUEUE_FLUSH, null);
            }
        }


        // The label chosen here is also the option logged when the button is tapped.
        if (completedCount < 24) {
            finishButton.setText("Done");
        } else {
            finishButton.setText("Finish");
        }

    }

    /**
     * Sends the same event name and option to Firebase Analytics and to FlurryAgent. Keep the two in step.
     */
    private void logCompletionEvent(String option) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(CompletionExActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("option", option);
        mFirebaseAnalytics.logEvent("completion15ex_screen", bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", option);
        // The Flurry event is started as a timed event and ended on the next line, so it records
        // almost no duration.
        FlurryAgent.logEvent("completion15ex_screen", params, true);
        FlurryAgent.endTimedEvent("completion15ex_screen");
    }

    /**
     * The setup order matters: views first, then speech and the database helper, then ads, then
     * updateViews, saveExerciseStatus and the animation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_15excompletion);


        // Views are bound before the TextToSpeech engine is created because its onInit callback
        // reads milestoneText.
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        warmupSection = (LinearLayout) findViewById(R.id.warmuplayout);
        round1Section = (LinearLayout) findViewById(R.id.round1layout);
        round2Section = (LinearLayout) findViewById(R.id.round2layout);
        round3Section = (LinearLayout) findViewById(R.id.round3layout);
        actionSection = (LinearLayout) findViewById(R.id.actionlayout);
        stretchingSection = (LinearLayout) findViewById(R.id.stretchinglayout);
        relaxSection = (LinearLayout) findViewById(R.id.relaxlayout);

        milestoneText = (TextView) findViewById(R.id.milestone_text);
        warmupStatus = (TextView) findViewById(R.id.warmup_status);
        round1Status = (TextView) findViewById(R.id.round1_status);
        round2Status = (TextView) findViewById(R.id.round2_status);
        round3Status = (TextView) findViewById(R.id.round3_status);
        actionStatus = (TextView) findViewById(R.id.action_status);
        stretchingStatus = (TextView) findViewById(R.id.stretching_status);
        relaxStatus = (TextView) findViewById(R.id.relax_status);

        warmupLayout = (LinearLayout) findViewById(R.id.warmup_layout);
        round1Layout = (LinearLayout) findViewById(R.id.round1_layout);
        round2Layout = (LinearLayout) findViewById(R.id.round2_layout);
        round3Layout = (LinearLayout) findViewById(R.id.round3_layout);
        actionLayout = (LinearLayout) findViewById(R.id.action_layout);
        stretchingLayout = (LinearLayout) findViewById(R.id.stretching_layout);
        relaxLayout = (LinearLayout) findViewById(R.id.relax_layout);
        finishButton = (Button) findViewById(R.id.finishbtn);

        // The UK locale is set only when the engine did not report ERROR. Otherwise the engine
        // default applies. Speech asked for before onInit is lost, so the status set by
        // updateViews is spoken here once the engine is ready.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    tts.speak(milestoneText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        // The helper must exist before updateViews and saveExerciseStatus run their queries below.
        dbHelper = new WorkoutDatabaseHelper(CompletionExActivity.this);


        // Initialize Ads
        initViews();
        // initViews and initAdViews come from BaseActivity. The adManager and adContainer fields
        // used next are inherited as well.
        initAdViews();
        // Show interstitial ad
        adManager = InterstitialAdManager.getInstance();
        // Both branches call showInterstitial, so an ad is shown whenever an interstitial object
        // exists, whether or not it reports ready.
        if (adManager.interstitial != null && adManager.interstitial.isReady()) {
            adManager.showInterstitial(adContainer);
        } else if (adManager.interstitial != null) {
            adManager.showInterstitial(adContainer);
        }

        // Update Views
        updateViews();
        // Save state
        saveExerciseStatus();
        // The animation starts after updateViews, so the sections appear already recolored and the
        // finish button is already labeled.
        startProgressAnimation();

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Logs the button label, "Done" or "Finish", as the event option.
                logCompletionEvent(finishButton.getText().toString());

                // selectedChallenge holds the challenge label here. A label outside these three
                // leaves the tap with no effect.
                if (ExerciseData.selectedChallenge.equalsIgnoreCase("15 Milestones challenge")) {
                    // An incomplete milestone returns to that challenge's milestone list. An
                    // exactly complete one (24) goes to MainActivity instead. finish() removes
                    // this screen first, so Back does not return to it.
                    if (completedCount < 24) {
                        Intent intent = new Intent(CompletionExActivity.this, Milestones15exActivity.class);
                        finish();
                        startActivity(intent);
                    } else if (completedCount == 24) {
                        Intent intent = new Intent(CompletionExActivity.this, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the current task, so
                        // MainActivity becomes the only activity on the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        finish();
                        startActivity(intent);
                    }
                } else if (ExerciseData.selectedChallenge.equalsIgnoreCase("18 Milestones challenge")) {
                    if (completedCount < 24) {
                        Intent intent = new Intent(CompletionExActivity.this, Milestones18exActivity.class);
                        finish();
                        startActivity(intent);
                    } else if (completedCount == 24) {
                        Intent intent = new Intent(CompletionExActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        finish();
                        startActivity(intent);
                    }
                } else if (ExerciseData.selectedChallenge.equalsIgnoreCase("21 Milestones challenge")) {
                    if (completedCount < 24) {
                        Intent intent = new Intent(CompletionExActivity.this, Milestones21exActivity.class);
                        finish();
                        startActivity(intent);
                    } else if (completedCount == 24) {
                        Intent intent = new Intent(CompletionExActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        finish();
                        startActivity(intent);
                    }
                }
            }
        });

    }
}
