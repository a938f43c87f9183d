/*
 * Lets the user build a named custom workout from four sections: warm-up, rounds, action round and
 * stretching. Picks and plan entries live in static lists on ExerciseData, so they outlive this
 * activity. Each Add button opens that section's picker activity while the section's picks list is
 * under its cap. onResume refreshes the button labels, the gender picture and the native ad. Next
 * asks for a name, writes every plan entry to the database under that name, clears all the shared
 * lists and returns to MainActivity. Clear empties the same lists after the user confirms.
 */
package com.bralania.group.heightincreasethreeinch.Custom;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.MainActivity;
import com.bralania.group.heightincreasethreeinch.MainApplication;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;

import java.util.HashMap;
import java.util.Map;

public class CreateGoal extends BaseActivity {
    private TextView warmupAddText, roundsAddText, actionRoundAddText, stretchingAddText;
    private Button nextButton, clearButton;
    /**
     * Opened once in onCreate and used only by the save handler; updateGenderImage opens and
     * closes its own helper instead.
     */
    WorkoutDatabaseHelper goalDatabase;
    /**
     * Holds whichever dialog was shown most recently. showMessage, showClearConfirm and saveGoal
     * each overwrite it, and the OK handlers dismiss whatever it points to at click time.
     */
    AlertDialog dialog;
    /**
     * Text typed into the save dialog, written as the plan name on every row of one save.
     */
    String exerciseName = "";
    private LinearLayout nativeAdLayout, addLayout;
    ImageView relaxImage;
    /**
     * Kept across onResume calls, so if the personal-data query returns no rows, the value read
     * earlier (initially empty) is reused.
     */
    private String gender = "";

    ScrollView scrollView;
    // Time of the last accepted click, used to ignore repeated taps within one second
    private long lastClickTime = 0L;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_goal);
        relaxImage = findViewById(R.id.relax_img);
        addLayout = findViewById(R.id.addlayout);
        warmupAddText = findViewById(R.id.addwarmup);
        roundsAddText = findViewById(R.id.addrounds);
        actionRoundAddText = findViewById(R.id.addactionround);
        stretchingAddText = findViewById(R.id.addstretching);
        nextButton = findViewById(R.id.next);
        clearButton = findViewById(R.id.clear);
        scrollView = findViewById(R.id.scroll_view);
        // Focuses the scroll view and add layout, then scrolls so the top of the add layout is in
        // view.
        scrollView.requestFocus(View.FOCUS_UP);
        addLayout.requestFocus();
        scrollView.smoothScrollTo(0, addLayout.getTop());

        goalDatabase = new WorkoutDatabaseHelper(CreateGoal.this);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lastClickTime is shared by all five buttons, so a tap on any of them within 1000
                // ms of an accepted tap on another is dropped. Example: accepted at 5000 ms, a tap
                // at 5800 gives 800 and is ignored, while a tap at 6000 gives 1000 and is
                // accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Emptiness is judged on the four plan lists, not the picks lists that drive the
                // Add caps.
                if (ExerciseData.warmupPlan.size() == 0 && ExerciseData.roundsPlan.size() == 0 && ExerciseData.stretchingPlan.size() == 0 && ExerciseData.actionRoundPlan.size() == 0) {
                    showMessage("Please add exercises before clearing.");
                } else {
                    // Nothing is cleared here; the lists are emptied only when the dialog's OK is
                    // pressed.
                    showClearConfirm("Your exercises data cleared.");
                }
            }
        });

        warmupAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                logCreateGoalEvent("add_warmup");
                // Warm-up is capped at 4, counted on warmupPicks. With 3 picks the picker opens,
                // and with 4 a message is shown. updateAddButtons uses the same limit to disable
                // the button.
                if (ExerciseData.warmupPicks.size() < 4) {
                    // Every Add handler clears this same list before opening its picker, whatever
                    // the section.
                    ExerciseData.warmupExercisesA.clear();
                    Intent intent = new Intent(CreateGoal.this, WarmupGifList.class);
                    startActivity(intent);
                } else {
                    showMessage("Can't add more than 4 excercises");
                }

            }
        });
        roundsAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                logCreateGoalEvent("add_round");
                // This section is capped at 8, counted on roundsPicks. Keep it in step with
                // updateAddButtons.
                if (ExerciseData.roundsPicks.size() < 8) {
                    // As in the warm-up handler, the shared warmupExercisesA list is emptied
                    // before the rounds picker opens.
                    ExerciseData.warmupExercisesA.clear();
                    Intent intent = new Intent(CreateGoal.this, RoundsGifList.class);
                    startActivity(intent);

                } else {
                    showMessage("Can't add more than 8 excercises");
                }
            }
        });
        actionRoundAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                logCreateGoalEvent("add_actionround");
                // This section is capped at 3, counted on actionRoundPicks.
                if (ExerciseData.actionRoundPicks.size() < 3) {
                    ExerciseData.warmupExercisesA.clear();
                    Intent intent = new Intent(CreateGoal.this, ActionGifList.class);
                    startActivity(intent);

                } else {
                    showMessage("Can't add more than 3 excercises");
                }
            }
        });
        stretchingAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                logCreateGoalEvent("add_stretching");
                // This section is capped at 4, counted on stretchingPicks.
                if (ExerciseData.stretchingPicks.size() < 4) {
                    ExerciseData.warmupExercisesA.clear();
                    Intent intent = new Intent(CreateGoal.this, StretchingGifList.class);
                    startActivity(intent);
                } else {
                    showMessage("Can't add more than 4 excercises");
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Validation, naming and saving all happen inside saveGoal; this handler only
                // applies the debounce.
                saveGoal();
            }
        });

        initViews();
        initAdViews();
        // Looked up in onCreate so that the loadNativeAd call in onResume, which runs after
        // onCreate, receives it.
        nativeAdLayout = (LinearLayout) findViewById(R.id.nativeadLayout);


        // Initialize AdManager and show a full screen ad
        adManager = InterstitialAdManager.getInstance();

        // If the interstitial is already loaded, show it
        if (adManager.interstitial != null && adManager.interstitial.isReady()) {
            // Both branches make the same call, so showInterstitial runs whenever an interstitial
            // object exists, ready or not. Nothing is shown when it is null.
            adManager.showInterstitial(adContainer);
        }
        // Otherwise show it as long as an interstitial exists
        else if (adManager.interstitial != null) {
            adManager.showInterstitial(adContainer);
        }
    }

    /**
     * Shows whatever ad the application currently holds in the given layout, then asks for a fresh
     * one. The load request and its log event happen even when the layout is null.
     */
    private void loadNativeAd(LinearLayout nativeAdLayout) {
        MainApplication app = (MainApplication) getApplication();
        if (app != null && nativeAdLayout != null) {
            // Clear previous ad
            nativeAdLayout.removeAllViews();

            // Show the ad
            app.showNativeAd(nativeAdLayout, this);
        }

        // Load a new ad
        if (app != null) {
            app.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }

    }

    /**
     * Recomputes each label from its picks list with the caps used by the click handlers: 4, 8, 3
     * and 4. At the cap the view is disabled, so taps never reach the handler. Example: 8 round
     * picks give "Added", and after Clear, 0 picks give "Add" again. Only the "Add" branch sets
     * VISIBLE; the "Added" branch leaves visibility as it is.
     */
    private void updateAddButtons() {

        if (ExerciseData.warmupPicks.size() < 4) {
            warmupAddText.setVisibility(View.VISIBLE);
            warmupAddText.setText("Add");
            warmupAddText.setClickable(true);
            warmupAddText.setEnabled(true);
        } else {
            warmupAddText.setText("Added");
            warmupAddText.setClickable(false);
            warmupAddText.setEnabled(false);
        }

        if (ExerciseData.roundsPicks.size() < 8) {
            roundsAddText.setVisibility(View.VISIBLE);
            roundsAddText.setText("Add");
            roundsAddText.setClickable(true);
            roundsAddText.setEnabled(true);
        } else {
            roundsAddText.setText("Added");
            roundsAddText.setClickable(false);
            roundsAddText.setEnabled(false);
        }

        if (ExerciseData.actionRoundPicks.size() < 3) {
            actionRoundAddText.setVisibility(View.VISIBLE);
            actionRoundAddText.setText("Add");
            actionRoundAddText.setClickable(true);
            actionRoundAddText.setEnabled(true);
        } else {
            actionRoundAddText.setText("Added");
            actionRoundAddText.setClickable(false);
            actionRoundAddText.setEnabled(false);
        }

        if (ExerciseData.stretchingPicks.size() < 4) {
            stretchingAddText.setVisibility(View.VISIBLE);
            stretchingAddText.setText("Add");
            stretchingAddText.setClickable(true);
            stretchingAddText.setEnabled(true);
        } else {
            stretchingAddText.setText("Added");
            stretchingAddText.setClickable(false);
            stretchingAddText.setEnabled(false);
        }


    }

    /**
     * Runs after onCreate and again on return from each picker activity, so the labels reflect
     * picks made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadNativeAd(nativeAdLayout);
        updateGenderImage();

        updateAddButtons();
    }

    /**
     * The confirm dialog offers a single OK button and cannot be cancelled, so it closes only
     * through OK, which always clears all nine shared lists.
     */
    private void showClearConfirm(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CreateGoal.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        View view = getLayoutInflater().inflate(R.layout.singlebtn_popup, null);
        builder.setView(view);
        TextView msgText = view.findViewById(R.id.coundowntitle);
        Button okButton = view.findViewById(R.id.okbtn);
        msgText.setText(message);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logCreateGoalEvent("delete_ok");
                ExerciseData.warmupPicks.clear();
                ExerciseData.roundsPicks.clear();
                ExerciseData.actionRoundPicks.clear();
                ExerciseData.stretchingPicks.clear();
                ExerciseData.warmupPlan.clear();
                ExerciseData.roundsPlan.clear();
                ExerciseData.actionRoundPlan.clear();
                ExerciseData.stretchingPlan.clear();
                ExerciseData.warmupExercisesA.clear();
                // Refreshed right after clearing so every section shows "Add" while the dialog
                // closes.
                updateAddButtons();
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
        // Set after show; it still takes effect, and back presses or outside touches no longer
        // dismiss the dialog.
        dialog.setCancelable(false);

    }

    /**
     * Reads the stored personal data. If several rows come back, the loop leaves the last row's
     * gender. The cursor and helper are closed before the value is used. Values other than
     * "Female" or "Male" (case-insensitive) leave the current picture unchanged.
     */
    private void updateGenderImage() {
        Cursor personData;
        WorkoutDatabaseHelper workoutDatabaseHelper = new WorkoutDatabaseHelper(CreateGoal.this);
        personData = workoutDatabaseHelper.getPersonalData();
        if (personData.getCount() > 0) {
            while (personData.moveToNext()) {
                gender = personData.getString(personData.getColumnIndex("gender"));
            }
        }
        personData.close();
        workoutDatabaseHelper.close();
        if (gender.equalsIgnoreCase("Female")) {
            relaxImage.setImageResource(R.drawable.relax_img_f);
        } else if (gender.equalsIgnoreCase("Male")) {
            relaxImage.setImageResource(R.drawable.relax_img_m);
        }
    }

    private void saveGoal() {
        // Same emptiness test as Clear, on the plan lists only.
        if (ExerciseData.warmupPlan.size() == 0 && ExerciseData.roundsPlan.size() == 0 && ExerciseData.stretchingPlan.size() == 0 && ExerciseData.actionRoundPlan.size() == 0) {
            showMessage("Please add exercises before saving.");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(CreateGoal.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            View view = getLayoutInflater().inflate(R.layout.exercise_name_popup, null);
            builder.setView(view);
            // The name popup reuses the ad the application already holds. No new load is requested
            // here, unlike in loadNativeAd.
            LinearLayout nativeAd = view.findViewById(R.id.nativeadLayout);
            EditText writeName = view.findViewById(R.id.write_name);
            TextView saveName = view.findViewById(R.id.save_name);
            TextView cancelName = view.findViewById(R.id.cancel_name);

            // LOAD NATIVE AD
            MainApplication app = (MainApplication) getApplication();
            if (app != null && nativeAd != null) {
                app.showNativeAd(nativeAd, this);
            }

            // Keep a reference to this dialog, since showMessage replaces the shared dialog field
            final AlertDialog nameDialog = builder.create();

            saveName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logCreateGoalEvent("save_exercise");
                    exerciseName = writeName.getText().toString();
                    // Only an exactly empty name is rejected. A name of spaces passes because the
                    // text is not trimmed. The message dialog opens over the name dialog, which
                    // stays open because it is held in a local variable.
                    if (exerciseName.equalsIgnoreCase("")) {
                        showMessage("Please enter name before saving.");
                    } else {
                        // Only these four lists are written, in this order. Each row stores the
                        // plan name, the exercise name, the image id as text and the duration.
                        for (int i = 0; i < ExerciseData.warmupPlan.size(); i++) {
                            // All four sections go through the same saveWarmupWorkout call, so
                            // nothing in the call records which section a row came from; only
                            // write order differs.
                            goalDatabase.saveWarmupWorkout(exerciseName, ExerciseData.warmupPlan.get(i).getName(), String.valueOf(ExerciseData.warmupPlan.get(i).getImage()), ExerciseData.warmupPlan.get(i).getDuration());
                        }
                        for (int i = 0; i < ExerciseData.roundsPlan.size(); i++) {
                            goalDatabase.saveWarmupWorkout(exerciseName, ExerciseData.roundsPlan.get(i).getName(), String.valueOf(ExerciseData.roundsPlan.get(i).getImage()), ExerciseData.roundsPlan.get(i).getDuration());
                        }
                        for (int i = 0; i < ExerciseData.actionRoundPlan.size(); i++) {
                            goalDatabase.saveWarmupWorkout(exerciseName, ExerciseData.actionRoundPlan.get(i).getName(), String.valueOf(ExerciseData.actionRoundPlan.get(i).getImage()), ExerciseData.actionRoundPlan.get(i).getDuration());
                        }
                        for (int i = 0; i < ExerciseData.stretchingPlan.size(); i++) {
                            goalDatabase.saveWarmupWorkout(exerciseName, ExerciseData.stretchingPlan.get(i).getName(), String.valueOf(ExerciseData.stretchingPlan.get(i).getImage()), ExerciseData.stretchingPlan.get(i).getDuration());
                        }
                        // Every shared list is emptied after writing, so the next visit starts
                        // with no picks and no plan.
                        ExerciseData.warmupExercisesA.clear();
                        ExerciseData.warmupPlan.clear();
                        ExerciseData.roundsPlan.clear();
                        ExerciseData.stretchingPlan.clear();
                        ExerciseData.actionRoundPlan.clear();
                        ExerciseData.warmupPicks.clear();
                        ExerciseData.roundsPicks.clear();
                        ExerciseData.stretchingPicks.clear();
                        ExerciseData.actionRoundPicks.clear();
                        nameDialog.dismiss();
                        Toast.makeText(CreateGoal.this, "Your plan is saved.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(CreateGoal.this, MainActivity.class);
                        // finish() only marks this activity to close, so the following
                        // startActivity still runs. MainActivity opens and this screen leaves the
                        // back stack.
                        finish();
                        startActivity(intent);
                    }
                }
            });
            cancelName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nameDialog.dismiss();
                }
            });
            // Points the shared field at the name dialog; a later showMessage call replaces it
            // again.
            dialog = nameDialog;
            dialog.show();
            dialog.setCancelable(false);
        }
    }

    /**
     * Sends one "create_goal" event with the same "option" value to Firebase and to FlurryAgent.
     * The tracker event is started as timed and ended at once.
     */
    private void logCreateGoalEvent(String eventName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle onClickEvent = new Bundle();
        onClickEvent.putString("option", eventName);
        mFirebaseAnalytics.logEvent("create_goal", onClickEvent);
        Map<String, String> data = new HashMap<>();
        data.put("option", eventName);
        FlurryAgent.logEvent("create_goal", data, true);
        FlurryAgent.endTimedEvent("create_goal");
    }

    /**
     * Replaces the shared dialog field with the new popup. Its OK logs "ok_click" and dismisses
     * whatever the field holds at that moment, which is this popup unless another was shown after
     * it.
     */
    private void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CreateGoal.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        View view = getLayoutInflater().inflate(R.layout.singlebtn_popup, null);
        builder.setView(view);
        TextView msgText = view.findViewById(R.id.coundowntitle);
        Button okButton = view.findViewById(R.id.okbtn);
        msgText.setText(message);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logCreateGoalEvent("ok_click");
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
    }
}
