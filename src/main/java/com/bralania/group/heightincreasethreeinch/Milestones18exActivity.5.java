/*
 * Binds every cell view of an 18-row milestone grid to a field, then picks which image set to load
 * from the stored gender. Each row R has four text cells text_R_C, four images img_R_C, four
 * backgrounds bg_R_C and four container layouts layout_R_C, for C from 1 to 4. Each row also has
 * one s_img_R image and, from row 2 on, one lock_R image. bindViews looks up all of these by id.
 * routeByGender reads the gender column of the personal data and calls loadImages for "Female" or
 * loadImages2 for anything else. findViewById searches the activity's current content view, so
 * binding must run after the layout is set and before any code reads these fields.
 */
package com.bralania.group.heightincreasethreeinch;

import android.database.Cursor;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

/**
 * The activity keeps one field per grid view, so later code can change any cell directly by its
 * field. Field names follow several schemes, and bindViews holds the only mapping from field to
 * id. When changing a cell, look up its id there rather than trusting the number in the field
 * name.
 */
public class Milestones18exActivity extends BaseActivity {
    /**
     * Text cells of the first rows; dayRLabelC is bound to text_R_C, so day2Label3 holds text_2_3.
     */
    private TextView day1Label3;
    private TextView day1Label4;

    private TextView day2Label1;
    private TextView day2Label2;
    private TextView day2Label3;
    private TextView day2Label4;

    private TextView day3Label1;
    private TextView day3Label2;
    private TextView day3Label3;
    private TextView day3Label4;

    private TextView day4Label1;
    private TextView day4Label2;
    /**
     * In row 4 the third and fourth text cells do not follow the dayRLabelC scheme: centerLabel
     * holds text_4_3 and countText holds text_4_4.
     */
    private TextView centerLabel;
    private TextView countText;

    private TextView day5Label1;
    private TextView day5Label2;
    private TextView day5Label3;
    private TextView day5Label4;

    private TextView day6Label1;
    private TextView day6Label2;
    private TextView day6Label3;
    private TextView day6Label4;

    private TextView day7Label1;
    private TextView day7Label2;
    private TextView day7Label3;
    private TextView day7Label4;

    private TextView day8Label1;
    private TextView day8Label2;
    private TextView day8Label3;
    private TextView day8Label4;

    /**
     * day9Label1 holds text_9_1; the other text cells of rows 9 to 13 are assigned in bindViews
     * under the same dayRLabelC scheme.
     */
    private TextView day9Label1;

    private TextView day12Label3;

    private TextView day13Label4;

    /**
     * Row 14 mixes schemes: countLabel holds text_14_1, day14Label3 holds text_14_3 and
     * countdownText holds text_14_4.
     */
    private TextView countLabel;
    private TextView day14Label3;
    private TextView countdownText;

    private TextView day15Label1;
    private TextView day15Label2;
    private TextView day15Label3;
    private TextView day15Label4;

    private TextView day16Label1;
    private TextView day16Label2;
    private TextView day16Label3;
    private TextView day16Label4;

    private TextView day17Label1;
    private TextView day17Label2;
    private TextView day17Label3;
    private TextView day17Label4;

    private TextView day18Label1;
    private TextView day18Label2;
    private TextView day18Label3;
    private TextView day18Label4;



    /**
     * One badge image per row, bound to s_img_R. The dayNBadge fields match their row, so
     * day5Badge holds s_img_5. The choiceNUnlocked fields are shifted by one: choice14Unlocked
     * holds s_img_13 and choice18Unlocked holds s_img_17. day18Badge holds s_img_18.
     */
    private ImageView day1Badge;
    private ImageView day2Badge;
    private ImageView day3Badge;
    private ImageView day4Badge;
    private ImageView day5Badge;
    private ImageView day6Badge;
    private ImageView choice14Unlocked;
    private ImageView choice15Unlocked;
    private ImageView choice16Unlocked;
    private ImageView choice17Unlocked;
    private ImageView choice18Unlocked;
    private ImageView day18Badge;

    /**
     * Lock images are numbered from lock_2, so each dayNPlaceholder holds lock_(N+1). For example,
     * day15Placeholder holds lock_16 and day17Placeholder holds lock_18. No lock view is bound for
     * row 1.
     */
    private ImageView day15Placeholder;
    private ImageView day16Placeholder;
    private ImageView day17Placeholder;

    /**
     * Exercise images; imageRowRColC holds img_R_C, so imageRow3Col2 is img_3_2.
     */
    private ImageView imageRow1Col1;
    private ImageView imageRow1Col2;
    private ImageView imageRow1Col3;
    private ImageView imageRow1Col4;

    private ImageView imageRow2Col1;
    private ImageView imageRow2Col2;
    private ImageView imageRow2Col3;
    private ImageView imageRow2Col4;

    private ImageView imageRow3Col1;
    private ImageView imageRow3Col2;
    private ImageView imageRow3Col3;
    private ImageView imageRow3Col4;

    private ImageView imageRow4Col1;
    private ImageView imageRow4Col2;
    private ImageView imageRow4Col3;
    private ImageView imageRow4Col4;

    private ImageView imageRow5Col1;
    private ImageView imageRow5Col2;
    private ImageView imageRow5Col3;
    private ImageView imageRow5Col4;

    private ImageView imageRow6Col1;
    private ImageView imageRow6Col2;

    /**
     * In row 10, column 1 is bound to pose13AltImage, and only columns 2 to 4 keep the
     * imageRowRColC name.
     */
    private ImageView imageRow10Col2;
    private ImageView imageRow10Col3;
    private ImageView imageRow10Col4;

    private ImageView imageRow11Col1;
    private ImageView imageRow11Col2;
    private ImageView imageRow11Col3;
    private ImageView imageRow11Col4;

    private ImageView imageRow12Col1;
    private ImageView imageRow12Col2;
    private ImageView imageRow12Col3;
    private ImageView imageRow12Col4;

    /**
     * From row 13 on, the img cells are named per exercise instead of by position. Rows 13 to 18
     * fill four at a time in column order, so demoRightLegUpWall holds img_13_1 and
     * demoLyingToeTouch holds img_13_4.
     */
    private ImageView demoRightLegUpWall;
    private ImageView demoLeftLegUpWall;
    private ImageView demoDogPosePlank;
    private ImageView demoLyingToeTouch;

    private ImageView demoAlternativeHandLegUp;
    private ImageView demoBackwardCamelStretch;
    private ImageView demoAlternatingLegsUp;
    private ImageView demoLeftArmPlank;

    private ImageView demoKneeBendRightStretch;
    private ImageView demoKneeBendLeftStretch;
    private ImageView demoSeatedToeTouch;
    private ImageView demoWideLegsJumping;

    /**
     * demoStandingSideStretch holds img_16_1, the first cell of row 16; the rest of rows 16 to 18
     * are assigned in bindViews.
     */
    private ImageView demoStandingSideStretch;

    /**
     * Background images behind each cell; backgroundRowRColC holds bg_R_C.
     */
    private ImageView backgroundRow1Col1;
    private ImageView backgroundRow1Col2;
    private ImageView backgroundRow1Col3;
    private ImageView backgroundRow1Col4;

    private ImageView backgroundRow2Col1;
    private ImageView backgroundRow2Col2;
    private ImageView backgroundRow2Col3;
    private ImageView backgroundRow2Col4;

    private ImageView backgroundRow3Col1;
    private ImageView backgroundRow3Col2;
    private ImageView backgroundRow3Col3;
    private ImageView backgroundRow3Col4;

    /**
     * Row 4 switches naming after its first column. bg_4_2 through bg_9_2 go to dayRImageC fields,
     * so day6Image3 holds bg_6_3.
     */
    private ImageView backgroundRow4Col1;

    /**
     * The backgroundRowRColC naming resumes at bg_9_3 and runs through bg_17_1.
     */
    private ImageView backgroundRow9Col3;
    private ImageView backgroundRow9Col4;

    private ImageView backgroundRow10Col1;
    private ImageView backgroundRow10Col2;
    private ImageView backgroundRow10Col3;
    private ImageView backgroundRow10Col4;

    private ImageView backgroundRow11Col1;
    private ImageView backgroundRow11Col2;
    private ImageView backgroundRow11Col3;
    private ImageView backgroundRow11Col4;


    private ImageView backgroundRow12Col1;
    private ImageView backgroundRow12Col2;
    private ImageView backgroundRow12Col3;
    private ImageView backgroundRow12Col4;

    private ImageView backgroundRow13Col1;
    private ImageView backgroundRow13Col2;
    private ImageView backgroundRow13Col3;
    private ImageView backgroundRow13Col4;

    private ImageView backgroundRow14Col1;
    private ImageView backgroundRow14Col2;
    private ImageView backgroundRow14Col3;
    private ImageView backgroundRow14Col4;

    private ImageView backgroundRow15Col1;
    private ImageView backgroundRow15Col2;
    private ImageView backgroundRow15Col3;
    private ImageView backgroundRow15Col4;

    private ImageView backgroundRow16Col1;
    private ImageView backgroundRow16Col2;
    private ImageView backgroundRow16Col3;
    private ImageView backgroundRow16Col4;

    private ImageView backgroundRow17Col1;


    /**
     * Container layouts for cells. groupGOptionOLayout counts options from zero, so option O is
     * column O+1. For example, group4Option2Layout holds layout_4_3.
     */
    private RelativeLayout group3Option3Layout;

    private RelativeLayout group4Option0Layout;
    private RelativeLayout group4Option1Layout;
    private RelativeLayout group4Option2Layout;
    private RelativeLayout group4Option3Layout;

    private RelativeLayout group5Option0Layout;
    private RelativeLayout group5Option1Layout;
    private RelativeLayout group5Option2Layout;
    private RelativeLayout group5Option3Layout;
    private RelativeLayout group6Option0Layout;


    private RelativeLayout group6Option1Layout;
    private RelativeLayout group6Option2Layout;
    private RelativeLayout group6Option3Layout;

    /**
     * Rows 7 to 10 use one-based positional names: layoutRow8Col3 holds layout_8_3.
     */
    private RelativeLayout layoutRow7Col1;
    private RelativeLayout layoutRow7Col2;
    private RelativeLayout layoutRow7Col3;
    private RelativeLayout layoutRow7Col4;

    private RelativeLayout layoutRow8Col1;
    private RelativeLayout layoutRow8Col2;
    private RelativeLayout layoutRow8Col3;
    private RelativeLayout layoutRow8Col4;

    private RelativeLayout layoutRow9Col1;
    private RelativeLayout layoutRow9Col2;
    private RelativeLayout layoutRow9Col3;
    private RelativeLayout layoutRow9Col4;

    private RelativeLayout layoutRow10Col1;
    private RelativeLayout layoutRow10Col2;
    private RelativeLayout layoutRow10Col3;
    private RelativeLayout layoutRow10Col4;

    private RelativeLayout layoutRow11Col1;

    /**
     * The choiceNButtonO layouts also count from zero: choice17Button0 holds layout_17_1 and
     * choice18Button3 holds layout_18_4.
     */
    private RelativeLayout choice16Button3;

    private RelativeLayout choice17Button0;
    private RelativeLayout choice17Button1;
    private RelativeLayout choice17Button2;
    private RelativeLayout choice17Button3;

    private RelativeLayout choice18Button0;
    private RelativeLayout choice18Button1;
    private RelativeLayout choice18Button2;
    private RelativeLayout choice18Button3;

    /**
     * Filled by routeByGender from the personal data. It keeps the value from the last row read
     * and is compared case-insensitively with "Female".
     */
    private String gender;

    /**
     * Looks up every grid view by id and stores it in its field, one assignment per view, in row
     * order within each kind of view. Each assignment is independent, so the order carries no
     * meaning beyond grouping. Any id absent from the current layout leaves its field null.
     */
    private void bindViews() {
        // Text cells text_R_C for rows 1 to 18, four columns each, 72 lookups in total.
        day1Label1 = findViewById(R.id.text_1_1);
        day1Label2 = findViewById(R.id.text_1_2);
        day1Label3 = findViewById(R.id.text_1_3);
        day1Label4 = findViewById(R.id.text_1_4);
        day2Label1 = findViewById(R.id.text_2_1);
        day2Label2 = findViewById(R.id.text_2_2);
        day2Label3 = findViewById(R.id.text_2_3);
        day2Label4 = findViewById(R.id.text_2_4);
        day3Label1 = findViewById(R.id.text_3_1);
        day3Label2 = findViewById(R.id.text_3_2);
        day3Label3 = findViewById(R.id.text_3_3);
        day3Label4 = findViewById(R.id.text_3_4);
        day4Label1 = findViewById(R.id.text_4_1);
        day4Label2 = findViewById(R.id.text_4_2);
        // Row 4's last two text cells go to centerLabel and countText instead of day4Label3 and
        // day4Label4.
        centerLabel = findViewById(R.id.text_4_3);
        countText = findViewById(R.id.text_4_4);
        day5Label1 = findViewById(R.id.text_5_1);
        day5Label2 = findViewById(R.id.text_5_2);
        day5Label3 = findViewById(R.id.text_5_3);
        day5Label4 = findViewById(R.id.text_5_4);
        day6Label1 = findViewById(R.id.text_6_1);
        day6Label2 = findViewById(R.id.text_6_2);
        day6Label3 = findViewById(R.id.text_6_3);
        day6Label4 = findViewById(R.id.text_6_4);
        day7Label1 = findViewById(R.id.text_7_1);
        day7Label2 = findViewById(R.id.text_7_2);
        day7Label3 = findViewById(R.id.text_7_3);
        day7Label4 = findViewById(R.id.text_7_4);
        day8Label1 = findViewById(R.id.text_8_1);
        day8Label2 = findViewById(R.id.text_8_2);
        day8Label3 = findViewById(R.id.text_8_3);
        day8Label4 = findViewById(R.id.text_8_4);
        day9Label1 = findViewById(R.id.text_9_1);
        day9Label2 = findViewById(R.id.text_9_2);
        day9Label3 = findViewById(R.id.text_9_3);
        day9Label4 = findViewById(R.id.text_9_4);
        day10Label1 = findViewById(R.id.text_10_1);
        day10Label2 = findViewById(R.id.text_10_2);
        day10Label3 = findViewById(R.id.text_10_3);
        day10Label4 = findViewById(R.id.text_10_4);
        day11Label1 = findViewById(R.id.text_11_1);
        day11Label2 = findViewById(R.id.text_11_2);
        day11Label3 = findViewById(R.id.text_11_3);
        // The fourth text cell of row 11 goes to bestTimeText.
        bestTimeText = findViewById(R.id.text_11_4);
        day12Label1 = findViewById(R.id.text_12_1);
        day12Label2 = findViewById(R.id.text_12_2);
        day12Label3 = findViewById(R.id.text_12_3);
        day12Label4 = findViewById(R.id.text_12_4);
        day13Label1 = findViewById(R.id.text_13_1);
        day13Label2 = findViewById(R.id.text_13_2);
        day13Label3 = findViewById(R.id.text_13_3);
        day13Label4 = findViewById(R.id.text_13_4);
        // Row 14's first and last text cells go to countLabel and countdownText.
        countLabel = findViewById(R.id.text_14_1);
        day14Label2 = findViewById(R.id.text_14_2);
        day14Label3 = findViewById(R.id.text_14_3);
        countdownText = findViewById(R.id.text_14_4);
        day15Label1 = findViewById(R.id.text_15_1);
        day15Label2 = findViewById(R.id.text_15_2);
        day15Label3 = findViewById(R.id.text_15_3);
        day15Label4 = findViewById(R.id.text_15_4);
        day16Label1 = findViewById(R.id.text_16_1);
        day16Label2 = findViewById(R.id.text_16_2);
        day16Label3 = findViewById(R.id.text_16_3);
        day16Label4 = findViewById(R.id.text_16_4);
        day17Label1 = findViewById(R.id.text_17_1);
        day17Label2 = findViewById(R.id.text_17_2);
        day17Label3 = findViewById(R.id.text_17_3);
        day17Label4 = findViewById(R.id.text_17_4);
        day18Label1 = findViewById(R.id.text_18_1);
        day18Label2 = findViewById(R.id.text_18_2);
        day18Label3 = findViewById(R.id.text_18_3);
        day18Label4 = findViewById(R.id.text_18_4);
        // s_img_1 to s_img_18, one per row. The day numbers match for 1 to 10 and for 18, but the
        // choice fields in between are shifted by the entries below.
        day1Badge = findViewById(R.id.s_img_1);
        day2Badge = findViewById(R.id.s_img_2);
        day3Badge = findViewById(R.id.s_img_3);
        day4Badge = findViewById(R.id.s_img_4);
        day5Badge = findViewById(R.id.s_img_5);
        day6Badge = findViewById(R.id.s_img_6);
        day7Badge = findViewById(R.id.s_img_7);
        day8Badge = findViewById(R.id.s_img_8);
        day9Badge = findViewById(R.id.s_img_9);
        day10Badge = findViewById(R.id.s_img_10);
        // Rows 11 and 12 both map to choice13 fields, the second one named with a trailing 2. As a
        // result, choiceNUnlocked for N from 14 to 18 holds s_img_(N-1).
        choice13Unlocked = findViewById(R.id.s_img_11);
        choice13Unlocked2 = findViewById(R.id.s_img_12);
        choice14Unlocked = findViewById(R.id.s_img_13);
        choice15Unlocked = findViewById(R.id.s_img_14);
        choice16Unlocked = findViewById(R.id.s_img_15);
        choice17Unlocked = findViewById(R.id.s_img_16);
        choice18Unlocked = findViewById(R.id.s_img_17);
        day18Badge = findViewById(R.id.s_img_18);
        // Locks start at lock_2, so the placeholder number is always one less than the id number.
        // For example, day9Placeholder holds lock_10.
        day1Placeholder = findViewById(R.id.lock_2);
        day2Placeholder = findViewById(R.id.lock_3);
        day3Placeholder = findViewById(R.id.lock_4);
        day4Placeholder = findViewById(R.id.lock_5);
        day5Placeholder = findViewById(R.id.lock_6);
        day6Placeholder = findViewById(R.id.lock_7);
        day7Placeholder = findViewById(R.id.lock_8);
        day8Placeholder = findViewById(R.id.lock_9);
        day9Placeholder = findViewById(R.id.lock_10);
        day10Placeholder = findViewById(R.id.lock_11);
        day11Placeholder = findViewById(R.id.lock_12);
        day12Placeholder = findViewById(R.id.lock_13);
        day13Placeholder = findViewById(R.id.lock_14);
        day14Placeholder = findViewById(R.id.lock_15);
        day15Placeholder = findViewById(R.id.lock_16);
        day16Placeholder = findViewById(R.id.lock_17);
        day17Placeholder = findViewById(R.id.lock_18);
        // img_R_C cells for rows 1 to 5 use positional names.
        imageRow1Col1 = findViewById(R.id.img_1_1);
        imageRow1Col2 = findViewById(R.id.img_1_2);
        imageRow1Col3 = findViewById(R.id.img_1_3);
        imageRow1Col4 = findViewById(R.id.img_1_4);


        imageRow2Col1 = findViewById(R.id.img_2_1);
        imageRow2Col2 = findViewById(R.id.img_2_2);
        imageRow2Col3 = findViewById(R.id.img_2_3);
        imageRow2Col4 = findViewById(R.id.img_2_4);


        imageRow3Col1 = findViewById(R.id.img_3_1);
        imageRow3Col2 = findViewById(R.id.img_3_2);
        imageRow3Col3 = findViewById(R.id.img_3_3);
        imageRow3Col4 = findViewById(R.id.img_3_4);


        imageRow4Col1 = findViewById(R.id.img_4_1);
        imageRow4Col2 = findViewById(R.id.img_4_2);
        imageRow4Col3 = findViewById(R.id.img_4_3);
        imageRow4Col4 = findViewById(R.id.img_4_4);


        imageRow5Col1 = findViewById(R.id.img_5_1);
        imageRow5Col2 = findViewById(R.id.img_5_2);
        imageRow5Col3 = findViewById(R.id.img_5_3);
        imageRow5Col4 = findViewById(R.id.img_5_4);


        imageRow6Col1 = findViewById(R.id.img_6_1);
        imageRow6Col2 = findViewById(R.id.img_6_2);
        // In row 6 the last two cells use a running count across the grid: pose number = (R-1)*4 +
        // C. So img_6_3 gives (6-1)*4+3 = 23, which is pose23Image.
        pose23Image = findViewById(R.id.img_6_3);
        pose24Image = findViewById(R.id.img_6_4);


        // Rows 7 to 10 restart the count for the Alt images: pose number = (R-7)*4 + C. So img_8_2
        // gives (8-7)*4+2 = 6, which is pose6AltImage, and img_10_1 gives 13, which is
        // pose13AltImage.
        pose1AltImage = findViewById(R.id.img_7_1);
        pose2AltImage = findViewById(R.id.img_7_2);
        pose3AltImage = findViewById(R.id.img_7_3);
        pose4AltImage = findViewById(R.id.img_7_4);

        pose5AltImage = findViewById(R.id.img_8_1);
        pose6AltImage = findViewById(R.id.img_8_2);
        pose7AltImage = findViewById(R.id.img_8_3);
        pose8AltImage = findViewById(R.id.img_8_4);

        pose9AltImage = findViewById(R.id.img_9_1);
        pose10AltImage = findViewById(R.id.img_9_2);
        pose11AltImage = findViewById(R.id.img_9_3);
        pose12AltImage = findViewById(R.id.img_9_4);

        pose13AltImage = findViewById(R.id.img_10_1);
        // The rest of row 10, and rows 11 and 12, go back to positional names.
        imageRow10Col2 = findViewById(R.id.img_10_2);
        imageRow10Col3 = findViewById(R.id.img_10_3);
        imageRow10Col4 = findViewById(R.id.img_10_4);


        imageRow11Col1 = findViewById(R.id.img_11_1);
        imageRow11Col2 = findViewById(R.id.img_11_2);
        imageRow11Col3 = findViewById(R.id.img_11_3);
        imageRow11Col4 = findViewById(R.id.img_11_4);


        imageRow12Col1 = findViewById(R.id.img_12_1);
        imageRow12Col2 = findViewById(R.id.img_12_2);
        imageRow12Col3 = findViewById(R.id.img_12_3);
        imageRow12Col4 = findViewById(R.id.img_12_4);


        // Rows 13 to 18 bind img cells to per-exercise fields in column order, four per row,
        // ending with demoSkipping at img_18_4.
        demoRightLegUpWall = findViewById(R.id.img_13_1);
        demoLeftLegUpWall = findViewById(R.id.img_13_2);
        demoDogPosePlank = findViewById(R.id.img_13_3);
        demoLyingToeTouch = findViewById(R.id.img_13_4);


        demoAlternativeHandLegUp = findViewById(R.id.img_14_1);
        demoBackwardCamelStretch = findViewById(R.id.img_14_2);
        demoAlternatingLegsUp = findViewById(R.id.img_14_3);
        demoLeftArmPlank = findViewById(R.id.img_14_4);


        demoKneeBendRightStretch = findViewById(R.id.img_15_1);
        demoKneeBendLeftStretch = findViewById(R.id.img_15_2);
        demoSeatedToeTouch = findViewById(R.id.img_15_3);
        demoWideLegsJumping = findViewById(R.id.img_15_4);


        demoStandingSideStretch = findViewById(R.id.img_16_1);
        demoFrontBend = findViewById(R.id.img_16_2);
        demoBumBridge = findViewById(R.id.img_16_3);
        demoRightArmPlank = findViewById(R.id.img_16_4);


        demoSuperHero = findViewById(R.id.img_17_1);
        demoSnakePose = findViewById(R.id.img_17_2);
        demoPlank = findViewById(R.id.img_17_3);
        demoStandingKneeToElbow = findViewById(R.id.img_17_4);


        demoPushWallLeftStretch = findViewById(R.id.img_18_1);
        demoPushWallRightStretch = findViewById(R.id.img_18_2);
        demoHanging = findViewById(R.id.img_18_3);
        demoSkipping = findViewById(R.id.img_18_4);

        // bg_R_C cells for rows 1 to 3 and bg_4_1 use positional names.
        backgroundRow1Col1 = findViewById(R.id.bg_1_1);
        backgroundRow1Col2 = findViewById(R.id.bg_1_2);
        backgroundRow1Col3 = findViewById(R.id.bg_1_3);
        backgroundRow1Col4 = findViewById(R.id.bg_1_4);


        backgroundRow2Col1 = findViewById(R.id.bg_2_1);
        backgroundRow2Col2 = findViewById(R.id.bg_2_2);
        backgroundRow2Col3 = findViewById(R.id.bg_2_3);
        backgroundRow2Col4 = findViewById(R.id.bg_2_4);


        backgroundRow3Col1 = findViewById(R.id.bg_3_1);
        backgroundRow3Col2 = findViewById(R.id.bg_3_2);
        backgroundRow3Col3 = findViewById(R.id.bg_3_3);
        backgroundRow3Col4 = findViewById(R.id.bg_3_4);


        backgroundRow4Col1 = findViewById(R.id.bg_4_1);
        // From bg_4_2 to bg_9_2 the fields are named dayRImageC, matching row and column:
        // day5Image1 holds bg_5_1.
        day4Image2 = findViewById(R.id.bg_4_2);
        day4Image3 = findViewById(R.id.bg_4_3);
        day4Image4 = findViewById(R.id.bg_4_4);


        day5Image1 = findViewById(R.id.bg_5_1);
        day5Image2 = findViewById(R.id.bg_5_2);
        day5Image3 = findViewById(R.id.bg_5_3);
        day5Image4 = findViewById(R.id.bg_5_4);


        day6Image1 = findViewById(R.id.bg_6_1);
        day6Image2 = findViewById(R.id.bg_6_2);
        day6Image3 = findViewById(R.id.bg_6_3);
        day6Image4 = findViewById(R.id.bg_6_4);


        day7Image1 = findViewById(R.id.bg_7_1);
        day7Image2 = findViewById(R.id.bg_7_2);
        day7Image3 = findViewById(R.id.bg_7_3);
        day7Image4 = findViewById(R.id.bg_7_4);


        day8Image1 = findViewById(R.id.bg_8_1);
        day8Image2 = findViewById(R.id.bg_8_2);
        day8Image3 = findViewById(R.id.bg_8_3);
        day8Image4 = findViewById(R.id.bg_8_4);


        day9Image1 = findViewById(R.id.bg_9_1);
        day9Image2 = findViewById(R.id.bg_9_2);
        // Positional names resume at bg_9_3 and cover rows 10 to 16 and bg_17_1.
        backgroundRow9Col3 = findViewById(R.id.bg_9_3);
        backgroundRow9Col4 = findViewById(R.id.bg_9_4);


        backgroundRow10Col1 = findViewById(R.id.bg_10_1);
        backgroundRow10Col2 = findViewById(R.id.bg_10_2);
        backgroundRow10Col3 = findViewById(R.id.bg_10_3);
        backgroundRow10Col4 = findViewById(R.id.bg_10_4);


        backgroundRow11Col1 = findViewById(R.id.bg_11_1);
        backgroundRow11Col2 = findViewById(R.id.bg_11_2);
        backgroundRow11Col3 = findViewById(R.id.bg_11_3);
        backgroundRow11Col4 = findViewById(R.id.bg_11_4);


        backgroundRow12Col1 = findViewById(R.id.bg_12_1);
        backgroundRow12Col2 = findViewById(R.id.bg_12_2);
        backgroundRow12Col3 = findViewById(R.id.bg_12_3);
        backgroundRow12Col4 = findViewById(R.id.bg_12_4);


        backgroundRow13Col1 = findViewById(R.id.bg_13_1);
        backgroundRow13Col2 = findViewById(R.id.bg_13_2);
        backgroundRow13Col3 = findViewById(R.id.bg_13_3);
        backgroundRow13Col4 = findViewById(R.id.bg_13_4);


        backgroundRow14Col1 = findViewById(R.id.bg_14_1);
        backgroundRow14Col2 = findViewById(R.id.bg_14_2);
        backgroundRow14Col3 = findViewById(R.id.bg_14_3);
        backgroundRow14Col4 = findViewById(R.id.bg_14_4);


        backgroundRow15Col1 = findViewById(R.id.bg_15_1);
        backgroundRow15Col2 = findViewById(R.id.bg_15_2);
        backgroundRow15Col3 = findViewById(R.id.bg_15_3);
        backgroundRow15Col4 = findViewById(R.id.bg_15_4);

        backgroundRow16Col1 = findViewById(R.id.bg_16_1);
        backgroundRow16Col2 = findViewById(R.id.bg_16_2);
        backgroundRow16Col3 = findViewById(R.id.bg_16_3);
        backgroundRow16Col4 = findViewById(R.id.bg_16_4);


        backgroundRow17Col1 = findViewById(R.id.bg_17_1);
        // The remaining backgrounds, bg_17_2 through bg_18_4, go to dayRImageC fields again.
        day17Image2 = findViewById(R.id.bg_17_2);
        day17Image3 = findViewById(R.id.bg_17_3);
        day17Image4 = findViewById(R.id.bg_17_4);


        day18Image1 = findViewById(R.id.bg_18_1);
        day18Image2 = findViewById(R.id.bg_18_2);
        day18Image3 = findViewById(R.id.bg_18_3);
        day18Image4 = findViewById(R.id.bg_18_4);

        // In rows 1 to 6, layout_R_C goes to groupROption(C-1)Layout, so columns 1 to 4 become
        // options 0 to 3.
        group1Option0Layout = findViewById(R.id.layout_1_1);
        group1Option1Layout = findViewById(R.id.layout_1_2);
        group1Option2Layout = findViewById(R.id.layout_1_3);
        group1Option3Layout = findViewById(R.id.layout_1_4);

        group2Option0Layout = findViewById(R.id.layout_2_1);
        group2Option1Layout = findViewById(R.id.layout_2_2);
        group2Option2Layout = findViewById(R.id.layout_2_3);
        group2Option3Layout = findViewById(R.id.layout_2_4);

        group3Option0Layout = findViewById(R.id.layout_3_1);
        group3Option1Layout = findViewById(R.id.layout_3_2);
        group3Option2Layout = findViewById(R.id.layout_3_3);
        group3Option3Layout = findViewById(R.id.layout_3_4);

        group4Option0Layout = findViewById(R.id.layout_4_1);
        group4Option1Layout = findViewById(R.id.layout_4_2);
        group4Option2Layout = findViewById(R.id.layout_4_3);
        group4Option3Layout = findViewById(R.id.layout_4_4);

        group5Option0Layout = findViewById(R.id.layout_5_1);
        group5Option1Layout = findViewById(R.id.layout_5_2);
        group5Option2Layout = findViewById(R.id.layout_5_3);
        group5Option3Layout = findViewById(R.id.layout_5_4);

        group6Option0Layout = findViewById(R.id.layout_6_1);
        group6Option1Layout = findViewById(R.id.layout_6_2);
        group6Option2Layout = findViewById(R.id.layout_6_3);
        group6Option3Layout = findViewById(R.id.layout_6_4);

        // Rows 7 to 10 and layout_11_1 use one-based positional names.
        layoutRow7Col1 = findViewById(R.id.layout_7_1);
        layoutRow7Col2 = findViewById(R.id.layout_7_2);
        layoutRow7Col3 = findViewById(R.id.layout_7_3);
        layoutRow7Col4 = findViewById(R.id.layout_7_4);

        layoutRow8Col1 = findViewById(R.id.layout_8_1);
        layoutRow8Col2 = findViewById(R.id.layout_8_2);
        layoutRow8Col3 = findViewById(R.id.layout_8_3);
        layoutRow8Col4 = findViewById(R.id.layout_8_4);

        layoutRow9Col1 = findViewById(R.id.layout_9_1);
        layoutRow9Col2 = findViewById(R.id.layout_9_2);
        layoutRow9Col3 = findViewById(R.id.layout_9_3);
        layoutRow9Col4 = findViewById(R.id.layout_9_4);


        layoutRow10Col1 = findViewById(R.id.layout_10_1);
        layoutRow10Col2 = findViewById(R.id.layout_10_2);
        layoutRow10Col3 = findViewById(R.id.layout_10_3);
        layoutRow10Col4 = findViewById(R.id.layout_10_4);


        layoutRow11Col1 = findViewById(R.id.layout_11_1);
        // The rest of row 11 and all of row 12 use stageRSlotS with a zero-based slot. So
        // layout_11_2 is stage11Slot1Layout and layout_12_1 is stage12Slot0Layout.
        stage11Slot1Layout = findViewById(R.id.layout_11_2);
        stage11Slot2Layout = findViewById(R.id.layout_11_3);
        stage11Slot3Layout = findViewById(R.id.layout_11_4);

        stage12Slot0Layout = findViewById(R.id.layout_12_1);
        stage12Slot1Layout = findViewById(R.id.layout_12_2);
        stage12Slot2Layout = findViewById(R.id.layout_12_3);
        stage12Slot3Layout = findViewById(R.id.layout_12_4);

        // Rows 13 to 18 use choiceRButtonS, also zero-based: layout_R_C goes to
        // choiceRButton(C-1).
        choice13Button0 = findViewById(R.id.layout_13_1);
        choice13Button1 = findViewById(R.id.layout_13_2);
        choice13Button2 = findViewById(R.id.layout_13_3);
        choice13Button3 = findViewById(R.id.layout_13_4);

        choice14Button0 = findViewById(R.id.layout_14_1);
        choice14Button1 = findViewById(R.id.layout_14_2);
        choice14Button2 = findViewById(R.id.layout_14_3);
        choice14Button3 = findViewById(R.id.layout_14_4);

        choice15Button0 = findViewById(R.id.layout_15_1);
        choice15Button1 = findViewById(R.id.layout_15_2);
        choice15Button2 = findViewById(R.id.layout_15_3);
        choice15Button3 = findViewById(R.id.layout_15_4);

        choice16Button0 = findViewById(R.id.layout_16_1);
        choice16Button1 = findViewById(R.id.layout_16_2);
        choice16Button2 = findViewById(R.id.layout_16_3);
        choice16Button3 = findViewById(R.id.layout_16_4);

        choice17Button0 = findViewById(R.id.layout_17_1);
        choice17Button1 = findViewById(R.id.layout_17_2);
        choice17Button2 = findViewById(R.id.layout_17_3);
        choice17Button3 = findViewById(R.id.layout_17_4);

        choice18Button0 = findViewById(R.id.layout_18_1);
        choice18Button1 = findViewById(R.id.layout_18_2);
        choice18Button2 = findViewById(R.id.layout_18_3);
        choice18Button3 = findViewById(R.id.layout_18_4);

    }

    // Reads the stored gender and loads the matching set of images.
    private void routeByGender() {
        // getPersonalData returns a Cursor over the stored personal data; only its gender column
        // is read here.
        Cursor c = new WorkoutDatabaseHelper(this).getPersonalData();
        // moveToNext returns false on an empty cursor, so the loop alone already skips an empty
        // result; this check adds nothing beyond that.
        if (c.getCount() > 0) {
            // Every row overwrites gender, so with several rows the last row's value is the one
            // used.
            while (c.moveToNext()) {
                gender = c.getString(c.getColumnIndex("gender"));
            }
        }
        // The match ignores case, so "female" and "FEMALE" both call loadImages. Any other text,
        // such as "Male", calls loadImages2.
        if (gender.equalsIgnoreCase("Female"))
            loadImages();
        else
            loadImages2();
    }

}
