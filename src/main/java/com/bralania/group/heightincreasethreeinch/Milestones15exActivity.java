package com.bralania.group.heightincreasethreeinch;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;

import java.util.ArrayList;

public class Milestones15exActivity extends BaseActivity {

    private String preferencesName;
    private boolean isChecked;
    private String gender;
    private long lastClickTime;

    androidx.appcompat.app.b_2 dialog;

    /**
     * Fifteen milestones with four labels each gives 60 text views.
     */
    private TextView milestone1Label1, milestone1Label2, milestone1Label3, milestone1Label4,
            milestone2Label1, milestone2Label2, milestone2Label3, milestone2Label4,
            milestone3Label1, milestone3Label2, milestone3Label3, milestone3Label4,
            milestone4Label1, milestone4Label2, milestone4Label3, milestone4Label4,
            milestone5Label1, milestone5Label2, milestone5Label3, milestone5Label4,
            milestone6Label1, milestone6Label2, milestone6Label3, milestone6Label4,
            milestone7Label1, milestone7Label2, milestone7Label3, milestone7Label4,
            milestone8Label1, milestone8Label2, milestone8Label3, milestone8Label4,
            milestone9Label1, milestone9Label2, milestone9Label3, milestone9Label4,
            milestone10Label1, milestone10Label2, milestone10Label3, milestone10Label4,
            milestone11Label1, milestone11Label2, milestone11Label3, milestone11Label4,
            milestone12Label1, milestone12Label2, milestone12Label3, milestone12Label4,
            milestone13Label1, milestone13Label2, milestone13Label3, milestone13Label4,
            milestone14Label1, milestone14Label2, milestone14Label3, milestone14Label4,
            milestone15Label1, milestone15Label2, milestone15Label3, milestone15Label4;

    private ImageView milestoneImage1, milestoneImage2, milestoneImage3, milestoneImage4, milestoneImage5,
            milestoneImage6, milestoneImage7, milestoneImage8, milestoneImage9, milestoneImage10,
            milestoneImage11, milestoneImage12, milestoneImage13, milestoneImage14, milestoneImage15,
            milestoneImage16, milestoneImage17, milestoneImage18, milestoneImage19, milestoneImage20,
            milestoneImage21, milestoneImage22, milestoneImage23, milestoneImage24, milestoneImage25,
            milestoneImage26, milestoneImage27, milestoneImage28, milestoneImage29, milestoneImage30,
            milestoneImage31, milestoneImage32, milestoneImage33, milestoneImage34, milestoneImage35,
            milestoneImage36, milestoneImage37, milestoneImage38, milestoneImage39, milestoneImage40,
            milestoneImage41, milestoneImage42, milestoneImage43, milestoneImage44, milestoneImage45,
            milestoneImage46, milestoneImage47, milestoneImage48, milestoneImage49, milestoneImage50,
            milestoneImage51, milestoneImage52, milestoneImage53, milestoneImage54, milestoneImage55,
            milestoneImage56, milestoneImage57, milestoneImage58, milestoneImage59, milestoneImage60,
            milestoneImage61, milestoneImage62, milestoneImage63, milestoneImage64, milestoneImage65,
            milestoneImage66, milestoneImage67, milestoneImage68, milestoneImage69, milestoneImage70,
            milestoneImage71, milestoneImage72, milestoneImage73, milestoneImage74, milestoneImage75,
            milestoneImage76, milestoneImage77, milestoneImage78, milestoneImage79, milestoneImage80,
            milestoneImage81, milestoneImage82, milestoneImage83, milestoneImage84, milestoneImage85,
            milestoneImage86, milestoneImage87, milestoneImage88, milestoneImage89, milestoneImage90,
            milestoneImage91, milestoneImage92, milestoneImage93, milestoneImage94, milestoneImage95,
            milestoneImage96, milestoneImage97, milestoneImage98, milestoneImage99, milestoneImage100,
            milestoneImage101, milestoneImage102, milestoneImage103, milestoneImage104, milestoneImage105,
            milestoneImage106, milestoneImage107, milestoneImage108, milestoneImage109, milestoneImage110,
            milestoneImage111, milestoneImage112, milestoneImage113, milestoneImage114, milestoneImage115,
            milestoneImage116, milestoneImage117, milestoneImage118, milestoneImage119, milestoneImage120,
            milestoneImage121, milestoneImage122, milestoneImage123, milestoneImage124, milestoneImage125,
            milestoneImage126, milestoneImage127, milestoneImage128, milestoneImage129, milestoneImage130,
            milestoneImage131, milestoneImage132, milestoneImage133, milestoneImage134, milestoneImage135,
            milestoneImage136, milestoneImage137, milestoneImage138, milestoneImage139, milestoneImage140,
            milestoneImage141, milestoneImage142, milestoneImage143, milestoneImage144, milestoneImage145,
            milestoneImage146, milestoneImage147, milestoneImage148, milestoneImage149;

    /**
     * Four cells per milestone, suffixed a to d, gives 60 layouts across the fifteen milestones.
     */
    private RelativeLayout levelCell1a, levelCell1b, levelCell1c, levelCell1d,
            levelCell2a, levelCell2b, levelCell2c, levelCell2d,
            levelCell3a, levelCell3b, levelCell3c, levelCell3d,
            levelCell4a, levelCell4b, levelCell4c, levelCell4d,
            levelCell5a, levelCell5b, levelCell5c, levelCell5d,
            levelCell6a, levelCell6b, levelCell6c, levelCell6d,
            levelCell7a, levelCell7b, levelCell7c, levelCell7d,
            levelCell8a, levelCell8b, levelCell8c, levelCell8d,
            levelCell9a, levelCell9b, levelCell9c, levelCell9d,
            levelCell10a, levelCell10b, levelCell10c, levelCell10d,
            levelCell11a, levelCell11b, levelCell11c, levelCell11d,
            levelCell12a, levelCell12b, levelCell12c, levelCell12d,
            levelCell13a, levelCell13b, levelCell13c, levelCell13d,
            levelCell14a, levelCell14b, levelCell14c, levelCell14d,
            levelCell15a, levelCell15b, levelCell15c, levelCell15d;

    String exerciseNo, milestoneNo, exerciseLevel, exerciseTime, exerciseName, gifName;
    /**
     * Both lists are created with the field, so they are empty rather than null before any rows
     * are added.
     */
    private ArrayList<ExerciseItem2> exerciseList = new ArrayList<>();
    private ArrayList<ExerciseItem2> secondExerciseList = new ArrayList<>();

    Cursor levelCursor1, levelCursor2, levelCursor3, levelCursor4, levelCursor5, levelCursor6,
            levelCursor7, levelCursor8, levelCursor9, levelCursor10, levelCursor11, levelCursor12,
            levelCursor13, levelCursor14, levelCursor15, levelCursor16;

    WorkoutDatabaseHelper databaseHelper;
    SharedPreferences sharedPreferences;

    /**
     * Every counter here starts at zero when a new instance of the screen is created.
     */
    int completedCount = 0;
    TextView countdownText;
    int completedCount1 = 0;
    int completedCount2 = 0;
    int completedCount3 = 0;
    int completedCount4 = 0;
    int completedCount5 = 0;
    int completedCount6 = 0;
    int completedCount7 = 0;
    int completedCount8 = 0;
    int completedCount9 = 0;
    int completedCount10 = 0;
    int completedCount11 = 0;
    int completedCount12 = 0;
    int completedCount13 = 0;
    int completedCount14 = 0;
    int completedCount15 = 0;

    long totalTime;

    private LinearLayout nativeAdLayout;
    CountDownTimer countDownTimer;
    /**
     * This field is left to the Java default of zero rather than set in the constructor.
     */
    long lastPressTimes;

    /**
     * String fields start as empty strings, not null, so they can be compared or joined before
     * real values are loaded.
     */
    public Milestones15exActivity() {
        new ArrayList<>();
        exerciseNo = "";
        milestoneNo = "";
        exerciseLevel = "";
        exerciseTime = "";
        exerciseName = "";
        gifName = "";
        // Total time starts at zero for each new instance of this screen.
        totalTime = 0L;
        preferencesName = "pref20ex";
        isChecked = false;
        gender = "";
        // Zero means no click has been recorded yet for this instance.
        lastClickTime = 0L;
    }

    // Shows the native ad in the given layout and requests the next one.
    private void loadNativeAd(LinearLayout adContainer) {
        // This cast assumes the app's application class is MainApplication; any other class makes
        // it throw ClassCastException.
        MainApplication app = (MainApplication) getApplication();
        // The show step needs both the application and a container, but the load request below
        // only needs the application, so a null container still asks for the next ad.
        if (app != null && adContainer != null) {
            // Clearing first keeps the container to just the newly shown ad instead of stacking it
            // on the views of an earlier call.
            adContainer.removeAllViews();
            app.showNativeAd(adContainer, this);
        }
        if (app != null) {
            app.loadNativeAd(this);
            // The request is logged only when a load was actually asked for, so a null application
            // leaves no log entry.
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }
    }

}
