/*
 * Shows progress through an eighteen-day exercise plan by asking the database helper, for each
 * day, how many entries are marked complete for the currently selected gender, then restyling that
 * day's four image and label tiles to match. refreshProgress first runs all eighteen queries and
 * stores each cursor and its row count in fields, then makes two passes over the days: a partial
 * pass for days with some but not all entries, and a completion pass that styles finished days and
 * reveals badges. It reads activityHelper, ExerciseData.selectedGender and every view field, so
 * all of them must be assigned before it is called. Views only ever move toward the incomplete or
 * complete look, shown badges and hidden placeholders; nothing here moves them back.
 */
package com.bralania.group.heightincreasethreeinch;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

/**
 * Screen state lives in one named field per day and per tile rather than in arrays, so every rule
 * applied to one day is written out separately for each of the eighteen days; changing how a day
 * is shown means repeating that change in each matching block of refreshProgress.
 */
public class Milestones18exActivity extends BaseActivity {

    /**
     * Day 1's four tiles: each ImageView gets its picture through setImageResource, and the
     * TextView with the same index gets only a background through setBackgroundResource, so the
     * label's text is never altered by this class.
     */
    private ImageView day1Image1, day1Image2, day1Image3, day1Image4;
    private TextView day1Label1, day1Label2, day1Label3, day1Label4;

    /**
     * Days 2 to 18 repeat the same layout; the trailing index pairs dayNImageK with dayNLabelK,
     * and refreshProgress always restyles such a pair together with the same kind of drawable.
     */
    private ImageView day2Image1, day2Image2, day2Image3, day2Image4;
    private TextView day2Label1, day2Label2, day2Label3, day2Label4;

    private ImageView day3Image1, day3Image2, day3Image3, day3Image4;
    private TextView day3Label1, day3Label2, day3Label3, day3Label4;

    private ImageView day4Image1, day4Image2, day4Image3, day4Image4;
    private TextView day4Label1, day4Label2, day4Label3, day4Label4;

    private ImageView day5Image1, day5Image2, day5Image3, day5Image4;
    private TextView day5Label1, day5Label2, day5Label3, day5Label4;

    private ImageView day6Image1, day6Image2, day6Image3, day6Image4;
    private TextView day6Label1, day6Label2, day6Label3, day6Label4;

    private ImageView day7Image1, day7Image2, day7Image3, day7Image4;
    private TextView day7Label1, day7Label2, day7Label3, day7Label4;

    private ImageView day8Image1, day8Image2, day8Image3, day8Image4;
    private TextView day8Label1, day8Label2, day8Label3, day8Label4;

    private ImageView day9Image1, day9Image2, day9Image3, day9Image4;
    private TextView day9Label1, day9Label2, day9Label3, day9Label4;

    private ImageView day10Image1, day10Image2, day10Image3, day10Image4;
    private TextView day10Label1, day10Label2, day10Label3, day10Label4;

    private ImageView day11Image1, day11Image2, day11Image3, day11Image4;
    private TextView day11Label1, day11Label2, day11Label3, day11Label4;

    private ImageView day12Image1, day12Image2, day12Image3, day12Image4;
    private TextView day12Label1, day12Label2, day12Label3, day12Label4;

    private ImageView day13Image1, day13Image2, day13Image3, day13Image4;
    private TextView day13Label1, day13Label2, day13Label3, day13Label4;

    private ImageView day14Image1, day14Image2, day14Image3, day14Image4;
    private TextView day14Label1, day14Label2, day14Label3, day14Label4;

    private ImageView day15Image1, day15Image2, day15Image3, day15Image4;
    private TextView day15Label1, day15Label2, day15Label3, day15Label4;

    private ImageView day16Image1, day16Image2, day16Image3, day16Image4;
    private TextView day16Label1, day16Label2, day16Label3, day16Label4;

    private ImageView day17Image1, day17Image2, day17Image3, day17Image4;
    private TextView day17Label1, day17Label2, day17Label3, day17Label4;

    /**
     * Day 18 has tiles, a badge and a query like every other day, but the placeholder list below
     * stops at day 17, which is why its completion block hides one placeholder fewer than the
     * badges it shows.
     */
    private ImageView day18Image1, day18Image2, day18Image3, day18Image4;
    private TextView day18Label1, day18Label2, day18Label3, day18Label4;

    /**
     * One badge per day, eighteen in all. refreshProgress only ever sets these to VISIBLE, and
     * finishing day N shows badges 1 through N together, so a badge can be shown for a day whose
     * own count is still below 24.
     */
    private ImageView day1Badge, day2Badge, day3Badge, day4Badge,
            day5Badge, day6Badge, day7Badge, day8Badge, day9Badge,
            day10Badge, day11Badge, day12Badge, day13Badge, day14Badge,
            day15Badge, day16Badge, day17Badge, day18Badge;
    /**
     * Seventeen placeholders, for days 1 to 17. Each is set GONE in the same block that shows the
     * matching badge, so on every path through refreshProgress a hidden placeholder always comes
     * with a visible badge for that day.
     */
    private ImageView day1Placeholder, day2Placeholder, day3Placeholder,
            day4Placeholder, day5Placeholder, day6Placeholder,
            day7Placeholder, day8Placeholder, day9Placeholder,
            day10Placeholder, day11Placeholder, day12Placeholder,
            day13Placeholder, day14Placeholder, day15Placeholder,
            day16Placeholder, day17Placeholder;

    /**
     * Row counts copied from the day cursors: 0 means the query returned nothing, 1 to 23 selects
     * the incomplete style, and exactly 24 selects the complete style. They start at 0 and keep
     * the values from the most recent refreshProgress call until the next one.
     */
    int day1Count = 0;
    int day2Count = 0;
    int day3Count = 0;
    int day4Count = 0;
    int day5Count = 0;
    int day6Count = 0;
    int day7Count = 0;
    int day8Count = 0;
    int day9Count = 0;
    int day10Count = 0;
    int day11Count = 0;

    /**
     * Each cursor stays referenced after refreshProgress returns; every call replaces all eighteen
     * references with fresh results, and the only thing read from any of them in this class is
     * getCount.
     */
    Cursor day1Cursor;
    Cursor day2Cursor;
    Cursor day3Cursor;
    Cursor day4Cursor;
    Cursor day5Cursor;
    Cursor day6Cursor;
    Cursor day7Cursor;
    Cursor day8Cursor;
    Cursor day9Cursor;
    Cursor day10Cursor;
    Cursor day11Cursor;
    Cursor day12Cursor;
    Cursor day13Cursor;
    Cursor day14Cursor;
    Cursor day15Cursor;
    Cursor day16Cursor;
    Cursor day17Cursor;
    Cursor day18Cursor;

    /**
     * Source of all progress data. refreshProgress calls it eighteen times before touching a view,
     * so if it is still null the first query throws NullPointerException and no tile is restyled.
     */
    WorkoutDatabaseHelper activityHelper;

    // A day counts as finished once 24 entries are marked complete.
    private void refreshProgress() {
        // Query phase: each day is looked up with the shared ExerciseData.selectedGender, the day
        // number as a decimal string, the status "complete" and the fixed fourth argument "1";
        // only how many rows come back is used. All queries finish before any view changes, so
        // both passes below work on counts from this call alone.
        day1Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"1","complete","1");
        // getCount reports how many rows the result holds; the cursor is never moved or read, so
        // the columns it carries make no difference, only the number of matching rows.
        day1Count =day1Cursor.getCount();

        // Day 2 differs from day 1 only in the day literal "2"; the day is passed as text, not as
        // an int, so renumbering days means editing these string literals.
        day2Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"2","complete","1");
        day2Count =day2Cursor.getCount();

        day3Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"3","complete","1");
        day3Count =day3Cursor.getCount();

        day4Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"4","complete","1");
        day4Count =day4Cursor.getCount();

        day5Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"5","complete","1");
        day5Count =day5Cursor.getCount();

        day6Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"6","complete","1");
        day6Count =day6Cursor.getCount();

        day7Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"7","complete","1");
        day7Count =day7Cursor.getCount();

        day8Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"8","complete","1");
        day8Count =day8Cursor.getCount();

        day9Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"9","complete","1");
        day9Count =day9Cursor.getCount();

        // Day 10 is the first two-digit literal; like the rest it is passed exactly as written, so
        // "10" is sent and never a padded form such as "010".
        day10Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"10","complete","1");
        day10Count =day10Cursor.getCount();

        day11Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"11","complete","1");
        day11Count =day11Cursor.getCount();

        day12Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"12","complete","1");
        day12Count =day12Cursor.getCount();

        day13Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"13","complete","1");
        day13Count =day13Cursor.getCount();

        day14Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"14","complete","1");
        day14Count =day14Cursor.getCount();

        day15Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"15","complete","1");
        day15Count =day15Cursor.getCount();

        day16Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"16","complete","1");
        day16Count =day16Cursor.getCount();

        day17Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"17","complete","1");
        day17Count =day17Cursor.getCount();

        // Last query; from here every count field holds this call's value, and the same gender was
        // used for all eighteen, so switching ExerciseData.selectedGender only affects the display
        // after the next call.
        day18Cursor = activityHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender,"18","complete","1");
        day18Count =day18Cursor.getCount();

        // Partial pass: a day with between 1 and 23 complete rows gets the incomplete drawables on
        // all four tiles. Example: day1Count 7 enters here; 0 skips the block, so the tiles keep
        // whatever they already show; 24 skips it too and is handled by the completion pass
        // further down.
        if(day1Count>0&&day1Count<24){
            // The picture changes through setImageResource while the paired label only gets a new
            // background, so both halves of tile 1 turn incomplete together.
            day1Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day1Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day1Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day1Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day1Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day1Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day1Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day1Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        // Each day is judged only on its own count, so day 2 with 5 rows is marked incomplete even
        // when day 1 has 0; nothing in the partial pass enforces that days are done in order.
        if(day2Count>0&&day2Count<24){
            day2Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day2Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day2Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day2Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day2Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day2Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day2Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day2Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 3 follows the same bounds; both ends are strict, so 1 is the lowest and 23 the
        // highest count that triggers the incomplete drawables.
        if(day3Count>0&&day3Count<24){
            day3Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day3Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day3Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day3Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day3Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day3Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day3Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day3Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        // Day 4: with day4Count 23 the tiles go incomplete here and the later day 4 completion
        // block is skipped, because 23 is not equal to 24.
        if(day4Count>0&&day4Count<24){
            day4Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day4Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day4Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day4Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day4Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day4Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day4Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day4Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // As for every day, a count above 24, for example 25, fails this test and also the later
        // equality test, so day 5's tiles receive no call at all in that case.
        if(day5Count>0&&day5Count<24){

            day5Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day5Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day5Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day5Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day5Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day5Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day5Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day5Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 6 is restyled as a unit: all four images and all four labels receive the same
        // incomplete resources, so no tile of a partial day is left in a different style by this
        // block.
        if(day6Count>0&&day6Count<24){

            day6Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day6Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day6Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day6Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day6Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day6Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day6Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day6Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 7 with 12 rows lands here; the incomplete look says nothing about how many entries
        // are left, since the count itself is not shown.
        if(day7Count>0&&day7Count<24){

            day7Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day7Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day7Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day7Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day7Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day7Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day7Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day7Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        if(day8Count>0&&day8Count<24){

            day8Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day8Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day8Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day8Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day8Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day8Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day8Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day8Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        if(day9Count>0&&day9Count<24){

            day9Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day9Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day9Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day9Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day9Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day9Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day9Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day9Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 10 uses the same 0 and 24 limits as single-digit days; only the query literal
        // differs.
        if(day10Count>0&&day10Count<24){

            day10Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day10Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day10Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day10Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day10Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day10Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day10Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day10Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        if(day11Count>0&&day11Count<24){

            day11Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day11Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day11Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day11Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day11Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day11Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day11Image4.setImageResource( R.drawable.incomplete_gif_bg);
            day11Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 12: the partial check reads day12Count as filled in by the query phase of this same
        // call.
        if(day12Count>0&&day12Count<24){

            day12Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day12Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day12Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day12Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day12Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day12Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day12Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day12Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(day13Count>0&&day13Count<24){

            day13Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day13Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day13Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day13Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day13Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day13Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day13Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day13Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(day14Count>0&&day14Count<24){

            day14Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day14Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day14Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day14Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day14Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day14Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day14Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day14Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        // Day 15 follows the same pattern; a partial day never shows or hides any badge or
        // placeholder.
        if(day15Count>0&&day15Count<24){

            day15Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day15Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day15Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day15Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day15Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day15Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day15Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day15Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        if(day16Count>0&&day16Count<24){

            day16Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day16Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day16Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day16Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day16Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day16Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day16Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day16Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Day 17 incomplete styling; its placeholder, like every placeholder, is left alone by the
        // partial pass.
        if(day17Count>0&&day17Count<24){

            day17Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day17Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day17Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day17Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day17Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day17Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day17Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day17Label4.setBackgroundResource(R.drawable.incomplete_text_bg);

        }
        // Last partial block. When it ends, every day with 1 to 23 rows is incomplete on all four
        // tiles, and no badge or placeholder has changed yet.
        if(day18Count>0&&day18Count<24){

            day18Image1.setImageResource(R.drawable.incomplete_gif_bg);
            day18Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            day18Image2.setImageResource(R.drawable.incomplete_gif_bg);
            day18Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            day18Image3.setImageResource(R.drawable.incomplete_gif_bg);
            day18Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            day18Image4.setImageResource(R.drawable.incomplete_gif_bg);
            day18Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }

        // Completion pass, run after every partial block: a day with exactly 24 rows gets the
        // complete drawables, its badge shown and its placeholder hidden. Since the partial test
        // excludes 24, no day receives both styles in one call, so the order of the two passes
        // does not change any tile.
        if (day1Count == 24) {
            // The badge and placeholder sit in the same slot: showing one and removing the other
            // keeps the two from being visible together for day 1.
            day1Badge.setVisibility(View.VISIBLE);
            day1Placeholder.setVisibility(View.GONE);

            // Complete drawables replace whatever tile 1 had, including an incomplete look left
            // from an earlier call.
            day1Image1.setImageResource(R.drawable.complete_gif_bg);
            day1Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day1Image2.setImageResource(R.drawable.complete_gif_bg);
            day1Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day1Image3.setImageResource(R.drawable.complete_gif_bg);
            day1Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day1Image4.setImageResource(R.drawable.complete_gif_bg);
            day1Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Finishing day 2 also shows day 1's badge and hides day 1's placeholder whatever
        // day1Count is, but only day 2's own tiles turn complete. Example: day1Count 10 and
        // day2Count 24 leaves day 1's tiles incomplete while its badge is visible.
        if (day2Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);

            day2Image1.setImageResource(R.drawable.complete_gif_bg);
            day2Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day2Image2.setImageResource(R.drawable.complete_gif_bg);
            day2Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day2Image3.setImageResource(R.drawable.complete_gif_bg);
            day2Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day2Image4.setImageResource(R.drawable.complete_gif_bg);
            day2Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Later blocks repeat the earlier badge and placeholder calls; setting VISIBLE or GONE a
        // second time changes nothing, so the outcome is that badges 1 to N are shown where N is
        // the highest day with exactly 24 rows.
        if (day3Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);


            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);


            day3Image1.setImageResource(R.drawable.complete_gif_bg);
            day3Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day3Image2.setImageResource(R.drawable.complete_gif_bg);
            day3Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day3Image3.setImageResource(R.drawable.complete_gif_bg);
            day3Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day3Image4.setImageResource(R.drawable.complete_gif_bg);
            day3Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 4 complete shows badges 1 to 4 and hides placeholders 1 to 4; badges for days after
        // 4 are left as they were, since this block never touches them.
        if (day4Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);

            day4Image1.setImageResource(R.drawable.complete_gif_bg);
            day4Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day4Image2.setImageResource(R.drawable.complete_gif_bg);
            day4Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day4Image3.setImageResource(R.drawable.complete_gif_bg);
            day4Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day4Image4.setImageResource(R.drawable.complete_gif_bg);
            day4Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Example with day5Count 24 and day4Count 0: badges 1 to 5 appear, placeholders 1 to 5
        // disappear, day 5's tiles turn complete, and day 4's tiles get no call at all because its
        // count matched neither pass.
        if (day5Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);

            day5Image1.setImageResource(R.drawable.complete_gif_bg);
            day5Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day5Image2.setImageResource(R.drawable.complete_gif_bg);
            day5Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day5Image3.setImageResource(R.drawable.complete_gif_bg);
            day5Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day5Image4.setImageResource(R.drawable.complete_gif_bg);
            day5Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 6 adds its own badge and placeholder to the same cascade; if day 9 is also complete,
        // its block below repeats all of these calls.
        if (day6Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);

            day6Image1.setImageResource(R.drawable.complete_gif_bg);
            day6Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day6Image2.setImageResource(R.drawable.complete_gif_bg);
            day6Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day6Image3.setImageResource(R.drawable.complete_gif_bg);
            day6Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day6Image4.setImageResource(R.drawable.complete_gif_bg);
            day6Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        if (day7Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);

            day7Image1.setImageResource(R.drawable.complete_gif_bg);
            day7Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day7Image2.setImageResource(R.drawable.complete_gif_bg);
            day7Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day7Image3.setImageResource(R.drawable.complete_gif_bg);
            day7Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day7Image4.setImageResource(R.drawable.complete_gif_bg);
            day7Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 8 finished: the eight badge calls run before the eight placeholder calls, and
        // because each targets a different view, reordering them would not change the result.
        if (day8Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);

            day8Image1.setImageResource(R.drawable.complete_gif_bg);
            day8Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day8Image2.setImageResource(R.drawable.complete_gif_bg);
            day8Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day8Image3.setImageResource(R.drawable.complete_gif_bg);
            day8Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day8Image4.setImageResource(R.drawable.complete_gif_bg);
            day8Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        if (day9Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);

            day9Image1.setImageResource(R.drawable.complete_gif_bg);
            day9Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day9Image2.setImageResource(R.drawable.complete_gif_bg);
            day9Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day9Image3.setImageResource(R.drawable.complete_gif_bg);
            day9Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day9Image4.setImageResource(R.drawable.complete_gif_bg);
            day9Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 10 finished: every badge and placeholder for days 1 to 10 ends in the done state
        // even if several earlier days returned 0 rows.
        if (day10Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);

            day10Image1.setImageResource(R.drawable.complete_gif_bg);
            day10Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day10Image2.setImageResource(R.drawable.complete_gif_bg);
            day10Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day10Image3.setImageResource(R.drawable.complete_gif_bg);
            day10Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day10Image4.setImageResource(R.drawable.complete_gif_bg);
            day10Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 11 finished: same cascade with eleven badges and eleven placeholders; badges 12 to
        // 18 are only reachable through their own or later blocks.
        if (day11Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);

            day11Image1.setImageResource(R.drawable.complete_gif_bg);
            day11Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day11Image2.setImageResource(R.drawable.complete_gif_bg);
            day11Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day11Image3.setImageResource(R.drawable.complete_gif_bg);
            day11Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day11Image4.setImageResource( R.drawable.complete_gif_bg);
            day11Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        // Day 12 finished shows badges 1 to 12; the placeholder calls that follow run with no
        // blank line before the tile styling, but the steps are the same as in other days.
        if (day12Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            // Day 12's tiles switch only after its badge and placeholder have changed, though
            // since each call targets a separate view the order has no visible effect.
            day12Image1.setImageResource(R.drawable.complete_gif_bg);
            day12Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day12Image2.setImageResource(R.drawable.complete_gif_bg);
            day12Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day12Image3.setImageResource(R.drawable.complete_gif_bg);
            day12Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day12Image4.setImageResource(R.drawable.complete_gif_bg);
            day12Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }
        if (day13Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);

            day13Image1.setImageResource(R.drawable.complete_gif_bg);
            day13Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day13Image2.setImageResource(R.drawable.complete_gif_bg);
            day13Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day13Image3.setImageResource(R.drawable.complete_gif_bg);
            day13Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day13Image4.setImageResource(R.drawable.complete_gif_bg);
            day13Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Day 14 finished: fourteen badges shown, fourteen placeholders hidden, then the four day
        // 14 tiles styled complete.
        if (day14Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);
            day14Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);
            day14Placeholder.setVisibility(View.GONE);

            day14Image1.setImageResource(R.drawable.complete_gif_bg);
            day14Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day14Image2.setImageResource(R.drawable.complete_gif_bg);
            day14Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day14Image3.setImageResource(R.drawable.complete_gif_bg);
            day14Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day14Image4.setImageResource(R.drawable.complete_gif_bg);
            day14Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Day 15 finished; as in every completion block, no badge is ever hidden, so a day whose
        // count later falls below 24 keeps a visible badge after another call.
        if (day15Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);
            day14Badge.setVisibility(View.VISIBLE);
            day15Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);
            day14Placeholder.setVisibility(View.GONE);
            day15Placeholder.setVisibility(View.GONE);

            day15Image1.setImageResource(R.drawable.complete_gif_bg);
            day15Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day15Image2.setImageResource(R.drawable.complete_gif_bg);
            day15Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day15Image3.setImageResource(R.drawable.complete_gif_bg);
            day15Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day15Image4.setImageResource(R.drawable.complete_gif_bg);
            day15Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Day 16 finished, extending the cascade to sixteen badges and sixteen placeholders.
        if (day16Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);
            day14Badge.setVisibility(View.VISIBLE);
            day15Badge.setVisibility(View.VISIBLE);
            day16Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);
            day14Placeholder.setVisibility(View.GONE);
            day15Placeholder.setVisibility(View.GONE);
            day16Placeholder.setVisibility(View.GONE);

            day16Image1.setImageResource(R.drawable.complete_gif_bg);
            day16Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day16Image2.setImageResource(R.drawable.complete_gif_bg);
            day16Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day16Image3.setImageResource(R.drawable.complete_gif_bg);
            day16Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day16Image4.setImageResource(R.drawable.complete_gif_bg);
            day16Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }

        // Day 17 is the last day with its own placeholder; finishing it hides all seventeen
        // placeholders, leaving day 18's badge as the only badge this block does not show.
        if (day17Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);
            day14Badge.setVisibility(View.VISIBLE);
            day15Badge.setVisibility(View.VISIBLE);
            day16Badge.setVisibility(View.VISIBLE);
            day17Badge.setVisibility(View.VISIBLE);

            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);
            day14Placeholder.setVisibility(View.GONE);
            day15Placeholder.setVisibility(View.GONE);
            day16Placeholder.setVisibility(View.GONE);
            day17Placeholder.setVisibility(View.GONE);

            day17Image1.setImageResource(R.drawable.complete_gif_bg);
            day17Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day17Image2.setImageResource(R.drawable.complete_gif_bg);
            day17Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day17Image3.setImageResource(R.drawable.complete_gif_bg);
            day17Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day17Image4.setImageResource(R.drawable.complete_gif_bg);
            day17Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }

        // Day 18 finished shows all eighteen badges, the only case in which every badge is made
        // visible by a single block.
        if (day18Count == 24) {
            day1Badge.setVisibility(View.VISIBLE);
            day2Badge.setVisibility(View.VISIBLE);
            day3Badge.setVisibility(View.VISIBLE);
            day4Badge.setVisibility(View.VISIBLE);
            day5Badge.setVisibility(View.VISIBLE);
            day6Badge.setVisibility(View.VISIBLE);
            day7Badge.setVisibility(View.VISIBLE);
            day8Badge.setVisibility(View.VISIBLE);
            day9Badge.setVisibility(View.VISIBLE);
            day10Badge.setVisibility(View.VISIBLE);
            day11Badge.setVisibility(View.VISIBLE);
            day12Badge.setVisibility(View.VISIBLE);
            day13Badge.setVisibility(View.VISIBLE);
            day14Badge.setVisibility(View.VISIBLE);
            day15Badge.setVisibility(View.VISIBLE);
            day16Badge.setVisibility(View.VISIBLE);
            day17Badge.setVisibility(View.VISIBLE);
            day18Badge.setVisibility(View.VISIBLE);

            // Hides placeholders 1 to 17 only, since the placeholder fields end at day 17; day
            // 18's badge is shown without any placeholder being removed for it.
            day1Placeholder.setVisibility(View.GONE);
            day2Placeholder.setVisibility(View.GONE);
            day3Placeholder.setVisibility(View.GONE);
            day4Placeholder.setVisibility(View.GONE);
            day5Placeholder.setVisibility(View.GONE);
            day6Placeholder.setVisibility(View.GONE);
            day7Placeholder.setVisibility(View.GONE);
            day8Placeholder.setVisibility(View.GONE);
            day9Placeholder.setVisibility(View.GONE);
            day10Placeholder.setVisibility(View.GONE);
            day11Placeholder.setVisibility(View.GONE);
            day12Placeholder.setVisibility(View.GONE);
            day13Placeholder.setVisibility(View.GONE);
            day14Placeholder.setVisibility(View.GONE);
            day15Placeholder.setVisibility(View.GONE);
            day16Placeholder.setVisibility(View.GONE);
            day17Placeholder.setVisibility(View.GONE);

            // Day 18's tiles are the last views set; nothing afterwards resets any view, so on a
            // later call with lower counts these complete styles, shown badges and hidden
            // placeholders stay as they are.
            day18Image1.setImageResource(R.drawable.complete_gif_bg);
            day18Label1.setBackgroundResource(R.drawable.complete_text_bg);

            day18Image2.setImageResource(R.drawable.complete_gif_bg);
            day18Label2.setBackgroundResource(R.drawable.complete_text_bg);

            day18Image3.setImageResource(R.drawable.complete_gif_bg);
            day18Label3.setBackgroundResource(R.drawable.complete_text_bg);

            day18Image4.setImageResource(R.drawable.complete_gif_bg);
            day18Label4.setBackgroundResource(R.drawable.complete_text_bg);
        }


    }
}
