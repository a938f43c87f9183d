/*
 * Runs the app's home screen, which shows progress across three milestone challenges and routes
 * each tile and button to a tracker, calculator, goal, report or settings screen, logging each
 * choice through logScreenEvent to Firebase and Flurry. On first launch, onCreate opens a privacy
 * dialog whose agree view unlocks only after both scrolledToBottom and privacyLinkClicked are
 * true. Agreeing stores a flag in the shared preferences so the dialog is not shown again. Each
 * onResume reloads exercise rows from WorkoutDatabaseHelper, recomputes the challenge counters and
 * progress bars, and rebinds the tracker tiles so each opens an add screen or a track screen
 * depending on whether records exist. The back key opens a non-cancellable exit dialog with a
 * native ad, and ExerciseData.isTimerActive is held true while that dialog is open.
 */
package com.bralania.group.heightincreasethreeinch;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Calculators.BmiCalculator;
import com.bralania.group.heightincreasethreeinch.Calculators.BmrCalculator;
import com.bralania.group.heightincreasethreeinch.Calculators.CaloriesCalculator;
import com.bralania.group.heightincreasethreeinch.Calculators.HeightToWeight;
import com.bralania.group.heightincreasethreeinch.Custom.CreateGoal;
import com.bralania.group.heightincreasethreeinch.Custom.TrackGoal;
import com.bralania.group.heightincreasethreeinch.Trackers.AddHeight;
import com.bralania.group.heightincreasethreeinch.Trackers.AddSleepTime;
import com.bralania.group.heightincreasethreeinch.Trackers.AddWeight;
import com.bralania.group.heightincreasethreeinch.Trackers.TrackHeight;
import com.bralania.group.heightincreasethreeinch.Trackers.TrackSleepTime;
import com.bralania.group.heightincreasethreeinch.Trackers.TrackWeight;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity {

    TextView agreeText;
    TextView dontAgreeText;
    ScrollView scrollView;
    TextView privacyPolicyText;

    View privacyView;
    SharedPreferences prefs;
    /**
     * Name of the SharedPreferences file whose "privacy" boolean decides in onCreate whether the
     * privacy dialog is shown.
     */
    private String prefsName = "mypref";

    private ImageView settingsIcon;
    private LinearLayout createGoalLayout;
    private LinearLayout nutritionLayout;
    private LinearLayout bedtimeLayout;
    private LinearLayout heightLayout;
    private LinearLayout weightLayout;

    private LinearLayout heightToWeightLayout;
    private LinearLayout bmiLayout;
    private LinearLayout bmrLayout;
    private LinearLayout caloriesLayout;

    private Button addWeightButton;
    private Button trackWeightButton;
    private Button addHeightButton;
    private Button trackHeightButton;
    private Button addBedtimeButton;
    private Button trackBedtimeButton;

    private Button addGoalButton;
    private Button trackGoalButton;

    TextView reportsText;
    TextView moreAppsText;

    TextView milestonesText;
    TextView exercisesText;
    TextView challengesText;



    private RelativeLayout progress15Layout;
    private RelativeLayout progress18Layout;
    private RelativeLayout progress21Layout;

    private ProgressBar progressBar15;
    private ProgressBar progressBar18;
    private ProgressBar progressBar21;


    TextView progressText1;
    TextView progressText2;
    TextView progressText3;


  private LinearLayout nativeAdLayout;
   /**
    * Cursors from WorkoutDatabaseHelper. The exercise and milestone ones are refilled on every
    * onResume and used only for their row counts, which land in the matching int fields below.
    */
   Cursor exerciseCursor, exercises15Cursor, exercises18Cursor, exercises21Cursor, milestones15Cursor, milestones18Cursor, milestones21Cursor;

   int exerciseCount, exercises15Count, exercises18Count, exercises21Count, milestones15Count, milestones18Count, milestones21Count;
    WorkoutDatabaseHelper database;
    private ArrayList<ExerciseItem2> exerciseList = new ArrayList<>();
    /**
     * Hold the column values of the last row read by loadExercises; each row's values are also
     * copied into its own ExerciseItem2.
     */
    String exerciseNo = "";
    String milestoneNo = "";
    String exerciseLevel = "";
    String exerciseTime = "";
    String exerciseName = "";
    String gifName = "";
    AlertDialog exitDialog;
    public void updateAgreeButton() {
        // The agree view is enabled and made fully opaque only after both the end of the text
        // was reached and the policy link was clicked. This code never disables it again.
        if (scrolledToBottom && privacyLinkClicked) {
            agreeText.setEnabled(true);
            agreeText.setAlpha(1.0f);
        }
    }

    /**
     * True until the policy text has been scrolled to its end once. While it is true, scrolling
     * away from the end clears scrolledToBottom again; after that, scrolledToBottom stays true.
     */
    boolean scrollPending = true;
    /**
     * Set by the scroll listener when the end of the policy text is visible, or by the link click
     * when the text fits without scrolling. Together with privacyLinkClicked it gates
     * updateAgreeButton.
     */
    boolean scrolledToBottom = false;
    boolean privacyLinkClicked = false;

    /**
     * Reports whether the ScrollView's first child plus the vertical padding is taller than the
     * ScrollView itself, which means the user must scroll to see all of it. Returns false when
     * there is no child.
     */
    private boolean isChildOverflowing(ScrollView scrollView) {
        View child = scrollView.getChildAt(0);
        if (child != null) {
            int childHeight = child.getHeight();
            return scrollView.getHeight() < childHeight + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
        }
        return false;
    }
    /**
     * Builds the privacy dialog from activity_privacy_policy with cancelable set to false, so only
     * the agree and don't-agree views can close it. Every listener is wired before show().
     */
    public void showPrivacyDialog() {

        privacyView  = MainActivity.this.getLayoutInflater().inflate(R.layout.activity_privacy_policy, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        builder.setView(privacyView);
        builder.setCancelable(false);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();

        privacyPolicyText = (TextView) privacyView.findViewById(R.id.privay_policy);
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    logScreenEvent("privacy_btn");
                    // The check runs at click time, when the views have been laid out. If the text
                    // fits without overflowing there is nothing to scroll, so opening the link
                    // also satisfies the scroll requirement.
                    if (!isChildOverflowing(scrollView)) {
                        scrolledToBottom = true;
                    }
                    privacyLinkClicked = true;
                    updateAgreeButton();
                    Uri uri = Uri.parse("https://policy-site.example/privacy.html");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The browser intent is started only when some activity can handle it.
                    // Otherwise the flags above are still set, and the agree view can unlock
                    // without a page opening.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        dontAgreeText = (TextView) privacyView.findViewById(R.id.dont_agree);
        dontAgreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the dialog and finishes this activity. Because the "privacy"
                // preference is left unchanged, the dialog appears again on the next launch.
                logScreenEvent("dntagree_btn");
                dialog.dismiss();
                finish();
            }
        });

        agreeText = (TextView) privacyView.findViewById(R.id.agree);
        agreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenEvent("agree_btn");
                // Writing false under "privacy" makes onCreate skip showPrivacyDialog from then
                // on. apply() writes asynchronously.
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("privacy", false).apply();
                dialog.dismiss();
            }
        });


        scrollView = (ScrollView) privacyView.findViewById(R.id.scroll_view);


        if(!isScrollNeeded(scrollView)){
            scrolledToBottom = false;
        }
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView != null) {
                    int scrollY = scrollView.getScrollY(); // Vertical scroll position
                    int contentHeight = scrollView.getChildAt(0).getBottom(); // Bottom of the content inside ScrollView
                    int scrollViewHeight = scrollView.getHeight(); // Height of the visible ScrollView

                    // The end is reached when the bottom of the content is no lower than the
                    // visible height plus the scroll offset. For example, with content bottom 1200
                    // and view height 800, a scrollY of 400 gives 1200 <= 1200, which counts as
                    // the end, while 399 does not.
                    if (contentHeight <= (scrollViewHeight + scrollY)) {
                        // End of the scroll
                        scrollPending = false;
                        scrolledToBottom = true;
                        updateAgreeButton();
                    } else  {
                        // Not at the end of the scroll

                        if(scrollPending) scrolledToBottom = false;

                    }
                }
            }
        });

        dialog.show();
    }


    /**
     * Measures the inner "linear" layout rather than the ScrollView's child, but compares heights
     * the same way isChildOverflowing does.
     */
    private boolean isScrollNeeded(ScrollView scrollView) {
        LinearLayout linear = privacyView.findViewById(R.id.linear);
        int contentHeight = linear.getHeight(); // Total height of the content inside ScrollView
        int scrollViewHeight = scrollView.getHeight(); // Height of the visible ScrollView

        // Check if the scroll view is needed
        return scrollViewHeight < (contentHeight + scrollView.getPaddingTop() + scrollView.getPaddingBottom());
    }

    /**
     * Replaces the default back behaviour: the activity is not finished here, only when the user
     * presses yes in the exit dialog.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        View dialogView = getLayoutInflater().inflate(R.layout.exit_popup, null);
        builder.setView(dialogView);


        // Held true while the exit dialog is open; each of its two buttons sets it back to false
        // before the dialog closes.
        ExerciseData.isTimerActive = true;
        final LinearLayout nativeAdLayout = (LinearLayout) dialogView.findViewById(R.id.nativeadLayout);

        TextView coundowntitle = (TextView) dialogView.findViewById(R.id.coundowntitle);
        coundowntitle.setText(R.string.quit_app);

        Button yesbtn = (Button) dialogView.findViewById(R.id.yesbtn);
        Button nobtn = (Button) dialogView.findViewById(R.id.nobtn);


        yesbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                logScreenEvent("close_app");
                ExerciseData.isTimerActive = false;

                ExerciseData.finishActivity("completion_screen");
                finish();

                // finish() only schedules the activity's end, so the dialog is still showing at
                // this point and is closed explicitly.
                exitDialog.dismiss();

            }
        });

        nobtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Choosing to stay asks the application to load another native ad and logs that
                // request, then closes the dialog.
                MainApplication application = (MainApplication) getApplication();
                if (application != null) {
                    application.loadNativeAd(MainActivity.this);
                    ExerciseData.logNativeAdOption(MainActivity.this, "admob_native_request_main");

                }
                ExerciseData.isTimerActive = false;

                exitDialog.dismiss();
            }
        });

        // Any native ad the application already holds is placed in the dialog's ad container,
        // after the container's old views are removed.
        MainApplication application = (MainApplication) getApplication();
        if (application != null) {
            if (nativeAdLayout != null) {
                nativeAdLayout.removeAllViews();
                application.showNativeAd(nativeAdLayout, this);
            }
        }

        exitDialog = builder.create();
        exitDialog.show();
        // Applied after show(), this still keeps back presses and outside touches from closing the
        // dialog, leaving the yes and no buttons as the only ways out.
        exitDialog.setCancelable(false);

    }

    /**
     * Every option is sent under the same "main_screen" event, both to Firebase and to
     * FlurryAgent, whose timed event is ended at once.
     */
    private void logScreenEvent(String option) {
        // Log to Firebase
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", option);
        mFirebaseAnalytics.logEvent("main_screen", bundle);

        // Log to the event tracker
        Map<String, String> properties = new HashMap<>();
        properties.put("option", option);
        FlurryAgent.logEvent("main_screen",properties,true);
        FlurryAgent.endTimedEvent("main_screen");
    }

    @Override
    protected void onStop() {

        super.onStop();

    }
    /**
     * onResume runs on the UI thread, and runOnUiThread runs its action at once when called from
     * that thread. So the exercise load, progress update and tracker rebinding finish before the
     * ad is loaded. Running them on every resume lets records added on other screens show up when
     * the user returns.
     */
    @Override
    protected void onResume() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadExercises();
                updateProgress();
                setupTrackerClicks();
            }
        });
        loadNativeAd(nativeAdLayout);
        super.onResume();

    }

    private long lastClickTime = 0; // Initialize lastClickTime
    int weightCount = 0;
    int heightCount = 0;
    int sleepCount = 0;
    int goalCount = 0;

    Cursor weightCursor, heightCursor, goalCursor, sleepCursor;
    /**
     * Counts are taken now and read by the click listeners later, so each tile routes by the
     * record counts from the most recent resume.
     */
    private void setupTrackerClicks() {
        database.getReadableDatabase();
        weightCursor = database.getWeightRecords();
      weightCount = weightCursor.getCount();
      heightCursor = database.getHeightRecords();
      heightCount = heightCursor.getCount();
      sleepCursor = database.getSleepRecords();
      sleepCount = sleepCursor.getCount();
      sleepCursor = database.getSleepRecords();
      sleepCount = sleepCursor.getCount();
      goalCursor = database.getWarmupWorkouts();
      goalCount = goalCursor.getCount();
  // For each tile, a non-zero count opens the tracking screen and zero opens the matching add or
  // create screen. For example, with goalCount 0 a tap logs "add_goal" and opens CreateGoal. This
  // tile does not clear ExerciseData.warmupPlan, unlike the addGoal and trackGoal buttons.
  createGoalLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
if(goalCount != 0){
  logScreenEvent("track_goal");
  Intent intent = new Intent(MainActivity.this, TrackGoal.class);
  startActivity(intent);
}
              else {
  logScreenEvent("add_goal");

  Intent intent = new Intent(MainActivity.this, CreateGoal.class);
  startActivity(intent);
}
          }
      });

        bedtimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sleepCount != 0){
                    logScreenEvent("track_bedtime");
                    Intent intent = new Intent(MainActivity.this, TrackSleepTime.class);
                    startActivity(intent);
                }
                else {
                    logScreenEvent("add_bedtime");

                    Intent intent = new Intent(MainActivity.this, AddSleepTime.class);
                    startActivity(intent);
                }
            }
        });

        heightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(heightCount != 0){
                    logScreenEvent("track_height");
                    Intent intent = new Intent(MainActivity.this, TrackHeight.class);
                    startActivity(intent);
                }
                else {
                    logScreenEvent("add_height");

                    Intent intent = new Intent(MainActivity.this, AddHeight.class);
                    startActivity(intent);
                }
            }
        });

        weightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(weightCount != 0){
                  logScreenEvent("track_weight");
                    Intent intent = new Intent(MainActivity.this, TrackWeight.class);
                    startActivity(intent);
                }
                else {
                    logScreenEvent("add_weight");

                    Intent intent = new Intent(MainActivity.this, AddWeight.class);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Turns every row of getGifsData into an ExerciseItem2 appended to exerciseList. The list is
     * not cleared here, so each resume appends the rows again.
     */
    private void loadExercises() {
        exerciseCursor = database.getGifsData();
        exerciseCount = exerciseCursor.getCount();
        if (exerciseCount > 0) {
            while (exerciseCursor.moveToNext()) {
                exerciseLevel = exerciseCursor.getString(exerciseCursor.getColumnIndex("exercise_level"));
                milestoneNo = exerciseCursor.getString(exerciseCursor.getColumnIndex("milestone_no"));
                exerciseNo = exerciseCursor.getString(exerciseCursor.getColumnIndex("exercise_no"));
                exerciseTime = exerciseCursor.getString(exerciseCursor.getColumnIndex("exercise_time"));
                exerciseName = exerciseCursor.getString(exerciseCursor.getColumnIndex("exercise_name"));

                gifName = exerciseCursor.getString(exerciseCursor.getColumnIndex("gif_name"));
                // Looks up the drawable by the name stored in gif_name. getIdentifier returns 0
                // when no drawable has that name, and that 0 is stored as the gif resource.
                int resourceId = getResources().getIdentifier(gifName,"drawable", getPackageName());
                ExerciseItem2 exItem = new ExerciseItem2();
                exItem.setGifResource(resourceId);
                exItem.setExerciseNo(exerciseNo);
                exItem.setMilestoneNo(milestoneNo);
                exItem.setExerciseName(exerciseName);
                exItem.setExerciseTime(exerciseTime);
                exItem.setExerciseLevel(exerciseLevel);
                exerciseList.add(exItem);

            }
        }
        new ArrayList<>();

    }


    /**
     * Counts completed exercises and milestones per challenge level from the database, then fills
     * the totals, the challenge counter and the three percentage bars. A bar whose level has no
     * completed exercises is left untouched.
     */
    private void updateProgress() {


        exercises15Cursor = database.getSingleStatusByLevelAndStatus("15 Milestones challenge", "complete");
        exercises15Count = exercises15Cursor.getCount();

        exercises18Cursor = database.getSingleStatusByLevelAndStatus("18 Milestones challenge", "complete");
        exercises18Count = exercises18Cursor.getCount();

        exercises21Cursor = database.getSingleStatusByLevelAndStatus("21 Milestones challenge", "complete");
        exercises21Count = exercises21Cursor.getCount();

        milestones15Cursor = database.getMilestoneStatusByStatus("15 Milestones challenge", "complete");
        milestones15Count = milestones15Cursor.getCount();

        milestones18Cursor = database.getMilestoneStatusByStatus("18 Milestones challenge", "complete");
        milestones18Count = milestones18Cursor.getCount();

        milestones21Cursor = database.getMilestoneStatusByStatus("21 Milestones challenge", "complete");
        milestones21Count = milestones21Cursor.getCount();

       // Each total sums the three levels; the exercise total is shown against 1296 and the
       // milestone total against 54 just below.
       int allExercises = exercises15Count + exercises18Count + exercises21Count;
       int allMilestones = milestones15Count + milestones18Count + milestones21Count;

 // 1296 is 360 + 432 + 504, the per-level exercise counts that force 100% below, and 54 is 15 + 18
 // + 21 milestones.
 exercisesText.setText(allExercises +"/1296");
milestonesText.setText(allMilestones +"/54");

// Later checks overwrite earlier ones, so the highest level whose milestones are all complete
// decides the text. For example, with 21 of 21 done but 15 of 15 not done, the text is still
// "3/3". If no level is complete, the text keeps its layout value.
if(milestones15Count == 15){
    challengesText.setText( "1/3");
}
        if(milestones18Count == 18){
            challengesText.setText( "2/3");
        }
        if(milestones21Count == 21){
            challengesText.setText( "3/3");
        }

        if(exercises15Count != 0) {
  // Each completed exercise adds 0.277 percent. For example, 100 completed gives 27.7, shown as
  // "28%" on the bar set to 27. Since 360 × 0.277 = 99.72, the full count is set to exactly 100
  // explicitly.
  double progress = (exercises15Count * 0.277);
  // The value is forced to 100 when all 360 exercises of the challenge are complete.
  if (exercises15Count == 360) {
   progress = 100;
  }
  if (progress != 100) {
   // The "##" pattern has no fraction digits, so the value is rounded to a whole number using
   // DecimalFormat's default half-even rounding. The bar below instead truncates with an int cast.
   DecimalFormat df = new DecimalFormat("##");
   String rounded = df.format(progress);
   progressText1.setText(rounded + "%");
  } else {
   progressText1.setText((int) progress + "%");
  }
  progressBar15.setProgress((int) progress);


        }
        if(exercises18Count != 0) {
            // Each completed exercise adds 0.231 percent, and 432 × 0.231 = 99.792 is raised to
            // 100. For example, 100 done gives 23.1, shown as "23%".
            double progress = (exercises18Count * 0.231);

            if(exercises18Count == 432){
                progress = 100;
            }
            if(progress != 100){
                DecimalFormat df = new DecimalFormat("##");
                String rounded = df.format(progress);
                progressText2.setText(rounded + "%");

            } else{
                progressText2.setText((int) progress + "%");

            }



            progressBar18.setProgress((int) progress);
        }
        if(exercises21Count != 0) {
            // Each completed exercise adds 0.198 percent, and 504 × 0.198 = 99.792 is raised to
            // 100. For example, 250 done gives 49.5, which half-even formats as "50%", while the
            // bar is set to 49.
            double progress = (exercises21Count * 0.198);
            if(exercises21Count == 504){
                progress = 100;
            }
            if(progress != 100){
                DecimalFormat df = new DecimalFormat("##");
                String rounded = df.format(progress);
                progressText3.setText(rounded + "%");

            } else{
                progressText3.setText((int) progress + "%");

            }

            progressBar21.setProgress((int) progress);
        }

    }


  /**
   * Shows whatever native ad the application currently holds in the given container, then always
   * asks the application to load another one and logs that request. Both steps are skipped when
   * getApplication() returns null, and the display step is also skipped for a null container.
   */
  private void loadNativeAd(LinearLayout nativeAdLayout) {
      MainApplication application = (MainApplication) getApplication();
      if (application != null) {
          if (nativeAdLayout != null) {
              nativeAdLayout.removeAllViews();
              application.showNativeAd(nativeAdLayout, MainActivity.this);
          }
      }
      if (application != null) {
          application.loadNativeAd(MainActivity.this);
          ExerciseData.logNativeAdOption(MainActivity.this, "admob_native_request_main");
      }
  }

    /**
     * Binds views and listeners and creates the database helper that onResume relies on. onCreate
     * always runs before the first onResume, so the database and the tracker layouts are set by
     * the time setupTrackerClicks uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        initAdViews();
        adManager = InterstitialAdManager.getInstance();

         database = new WorkoutDatabaseHelper(this);

        createGoalLayout = (LinearLayout) findViewById(R.id.creategoallayout);
        nutritionLayout = (LinearLayout) findViewById(R.id.nutritionlayout);
        bedtimeLayout = (LinearLayout) findViewById(R.id.bedtimelayout);
        heightLayout = (LinearLayout) findViewById(R.id.heightlayout);
        weightLayout = (LinearLayout) findViewById(R.id.weightlayout);

      heightToWeightLayout = (LinearLayout) findViewById(R.id.heighttoweight);
      bmiLayout = (LinearLayout) findViewById(R.id.bmicalculator);
      bmrLayout = (LinearLayout) findViewById(R.id.bmrcalculator);
      caloriesLayout = (LinearLayout) findViewById(R.id.caloriescalculator);

        addBedtimeButton = (Button) findViewById(R.id.addbedtime);
        trackBedtimeButton = (Button) findViewById(R.id.trackbedtime);
        addHeightButton = (Button) findViewById(R.id.addheight);
        trackHeightButton = (Button) findViewById(R.id.trackheight);
        addWeightButton = (Button) findViewById(R.id.addweight);
        trackWeightButton = (Button) findViewById(R.id.trackweight);
        addGoalButton = (Button) findViewById(R.id.addgoal);

        challengesText =  (TextView) findViewById(R.id.challenges);
        milestonesText =  (TextView) findViewById(R.id.milestones);
        exercisesText =  (TextView) findViewById(R.id.excercises);
        trackGoalButton = (Button) findViewById(R.id.trackgoal);

        moreAppsText = (TextView) findViewById(R.id.moreapps);
        reportsText = (TextView) findViewById(R.id.reports);
        settingsIcon = (ImageView) findViewById(R.id.settings);

        progress15Layout =  (RelativeLayout) findViewById(R.id.pbar_15ex_layout);
        progress18Layout =  (RelativeLayout) findViewById(R.id.pbar_18ex_layout);
        progress21Layout =  (RelativeLayout) findViewById(R.id.pbar_21ex_layout);
        progressBar15 =  (ProgressBar) findViewById(R.id.pbar_15ex);
        progressBar18 =  (ProgressBar) findViewById(R.id.pbar_18ex);
        progressBar21 =  (ProgressBar) findViewById(R.id.pbar_21ex);
        progressText1 =  (TextView) findViewById(R.id.progress_text1);
        progressText2 =  (TextView) findViewById(R.id.progress_text2);
        progressText3 =  (TextView) findViewById(R.id.progress_text3);

        nativeAdLayout = (LinearLayout) findViewById(R.id.nativeadLayout);


        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        // A missing key defaults to true, so the privacy dialog shows on first launch and on every
        // launch until agree stores false.
        boolean privacy = prefs.getBoolean("privacy", true);
        if(privacy) {
            showPrivacyDialog();
        }


        moreAppsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenEvent("moreapps");
                Intent intent = new Intent(MainActivity.this, MoreApps.class);
                startActivity(intent);
            }
        });

        settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenEvent("settings");

                // Registers this activity with ExerciseData under "mainActivity" before the
                // settings screen opens.
                ExerciseData.registerActivity("mainActivity", MainActivity.this);
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent);
            }
        });

        addGoalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenEvent("add_goal");

                // The shared warm-up plan is emptied before both goal screens, so they start
                // without entries left from an earlier visit.
                ExerciseData.warmupPlan.clear();
                Intent intent = new Intent(MainActivity.this, CreateGoal.class);
                startActivity(intent);
            }
        });

        trackGoalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenEvent("track_goal");

                ExerciseData.warmupPlan.clear();
                Intent intent = new Intent(MainActivity.this, TrackGoal.class);
                startActivity(intent);
            }
        });

        addWeightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenEvent("add_weight");

                Intent intent = new Intent(MainActivity.this, AddWeight.class);
                startActivity(intent);
            }
        });
        trackWeightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logScreenEvent("track_weight");

                Intent intent = new Intent(MainActivity.this, TrackWeight.class);
                startActivity(intent);
            }
        });

  addHeightButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          logScreenEvent("add_height");

          Intent intent = new Intent(MainActivity.this, AddHeight.class);
          startActivity(intent);
      }
  });

  trackHeightButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          logScreenEvent("track_height");

          Intent intent = new Intent(MainActivity.this, TrackHeight.class);
          startActivity(intent);
      }
  });

  addBedtimeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          logScreenEvent("add_bedtime");

          Intent intent = new Intent(MainActivity.this, AddSleepTime.class);
          startActivity(intent);
      }
  });

  trackBedtimeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          logScreenEvent("track_bedtime");

          Intent intent = new Intent(MainActivity.this, TrackSleepTime.class);
          startActivity(intent);
      }
  });

  heightToWeightLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          logScreenEvent("height_to_weight");

          Intent intent = new Intent(MainActivity.this, HeightToWeight.class);
          startActivity(intent);
      }
  });

  bmiLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          logScreenEvent("bmi_calculator");

          Intent intent = new Intent(MainActivity.this, BmiCalculator.class);
          startActivity(intent);
      }
  });

      bmrLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              logScreenEvent("bmr_calculator");

              Intent intent = new Intent(MainActivity.this, BmrCalculator.class);
              startActivity(intent);
          }
      });

      caloriesLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              logScreenEvent("calories_calculator");

              Intent intent = new Intent(MainActivity.this, CaloriesCalculator.class);
              startActivity(intent);
          }
      });

        nutritionLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              logScreenEvent("nutrition");

              Intent intent = new Intent(MainActivity.this, NutritionActivity.class);
              startActivity(intent);
          }
      });

        reportsText.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              logScreenEvent("reports");

              Intent intent = new Intent(MainActivity.this, ReportActivity.class);
              startActivity(intent);
          }
      });

progress15Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lastClickTime is shared by all three challenge tiles, so a tap on any tile
                // ignores taps on every tile for the next 1000 ms. elapsedRealtime is used because
                // it is not affected by changes to the wall clock.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return; // Ignore multiple clicks
                }
                lastClickTime = SystemClock.elapsedRealtime(); // Update lastClickTime
                    logScreenEvent("15_milestones_challenge");

                    // The chosen level is passed to DetailsActivity through the static
                    // ExerciseData.selectedChallenge field rather than an intent extra, using the
                    // same level string that updateProgress queries.
                    ExerciseData.selectedChallenge = "15 Milestones challenge";
                    Intent intent = new Intent(MainActivity.this, DetailsActivity.class);
                    startActivity(intent);

            }
        });

progress18Layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
              return; // Ignore multiple clicks
          }
          lastClickTime = SystemClock.elapsedRealtime(); // Update lastClickTime
              logScreenEvent("18_milestones_challenge");

              // Uses the same debounce and static hand-off as the 15-milestone tile, with the
              // 18-milestone level string.
              ExerciseData.selectedChallenge = "18 Milestones challenge";
              Intent intent = new Intent(MainActivity.this, DetailsActivity.class);
              startActivity(intent);

      }
});


progress21Layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
              return; // Ignore multiple clicks
          }
          lastClickTime = SystemClock.elapsedRealtime(); // Update lastClickTime
              logScreenEvent("21_milestones_challenge");

              // Uses the same debounce and static hand-off as the 15-milestone tile, with the
              // 21-milestone level string.
              ExerciseData.selectedChallenge = "21 Milestones challenge";
              Intent intent = new Intent(MainActivity.this, DetailsActivity.class);
              startActivity(intent);

      }
});

    }

}
