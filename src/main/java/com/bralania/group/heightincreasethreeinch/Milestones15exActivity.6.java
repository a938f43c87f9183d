package com.bralania.group.heightincreasethreeinch;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;

/**
 * Screen showing progress across fifteen milestones. Each milestone is drawn as four image and
 * label pairs plus a badge. All state comes from counting matching rows in the workout database,
 * and updateMilestoneProgress is the only method here that changes these views.
 */
public class Milestones15exActivity extends BaseActivity {

    /**
     * Labels run from milestone 1 to 15 with four labels each, 60 in all. LabelK of a milestone is
     * always restyled together with ImageK of the same milestone, and always to the same state.
     */
    private TextView milestone1Label1;
    private TextView milestone1Label2;
    private TextView milestone1Label3;
    private TextView milestone1Label4;
    private TextView milestone2Label1;
    private TextView milestone2Label2;
    private TextView milestone2Label3;
    private TextView milestone2Label4;
    private TextView milestone3Label1;
    private TextView milestone3Label2;
    private TextView milestone3Label3;
    private TextView milestone3Label4;
    private TextView milestone4Label1;
    private TextView milestone4Label2;
    private TextView milestone4Label3;
    private TextView milestone4Label4;
    private TextView milestone5Label1;
    private TextView milestone5Label2;
    private TextView milestone5Label3;
    private TextView milestone5Label4;
    private TextView milestone6Label1;
    private TextView milestone6Label2;
    private TextView milestone6Label3;
    private TextView milestone6Label4;
    private TextView milestone7Label1;
    private TextView milestone7Label2;
    private TextView milestone7Label3;
    private TextView milestone7Label4;
    private TextView milestone8Label1;
    private TextView milestone8Label2;
    private TextView milestone8Label3;
    private TextView milestone8Label4;
    private TextView milestone9Label1;
    private TextView milestone9Label2;
    private TextView milestone9Label3;
    private TextView milestone9Label4;
    private TextView milestone10Label1;
    private TextView milestone10Label2;
    private TextView milestone10Label3;
    private TextView milestone10Label4;
    private TextView milestone11Label1;
    private TextView milestone11Label2;
    private TextView milestone11Label3;
    private TextView milestone11Label4;
    private TextView milestone12Label1;
    private TextView milestone12Label2;
    private TextView milestone12Label3;
    private TextView milestone12Label4;
    private TextView milestone13Label1;
    private TextView milestone13Label2;
    private TextView milestone13Label3;
    private TextView milestone13Label4;
    private TextView milestone14Label1;
    private TextView milestone14Label2;
    private TextView milestone14Label3;
    private TextView milestone14Label4;
    private TextView milestone15Label1;
    private TextView milestone15Label2;
    private TextView milestone15Label3;
    private TextView milestone15Label4;

    /**
     * Images pair one to one with the labels: 15 milestones times 4 images. Each image gets
     * incomplete_gif_bg or complete_gif_bg from updateMilestoneProgress and otherwise keeps
     * whatever it already had.
     */
    private ImageView milestone1Image1;
    private ImageView milestone1Image2;
    private ImageView milestone1Image3;
    private ImageView milestone1Image4;
    private ImageView milestone2Image1;
    private ImageView milestone2Image2;
    private ImageView milestone2Image3;
    private ImageView milestone2Image4;
    private ImageView milestone3Image1;
    private ImageView milestone3Image2;
    private ImageView milestone3Image3;
    private ImageView milestone3Image4;
    private ImageView milestone4Image1;
    private ImageView milestone4Image2;
    private ImageView milestone4Image3;
    private ImageView milestone4Image4;
    private ImageView milestone5Image1;
    private ImageView milestone5Image2;
    private ImageView milestone5Image3;
    private ImageView milestone5Image4;
    private ImageView milestone6Image1;
    private ImageView milestone6Image2;
    private ImageView milestone6Image3;
    private ImageView milestone6Image4;
    private ImageView milestone7Image1;
    private ImageView milestone7Image2;
    private ImageView milestone7Image3;
    private ImageView milestone7Image4;
    private ImageView milestone8Image1;
    private ImageView milestone8Image2;
    private ImageView milestone8Image3;
    private ImageView milestone8Image4;
    private ImageView milestone9Image1;
    private ImageView milestone9Image2;
    private ImageView milestone9Image3;
    private ImageView milestone9Image4;
    private ImageView milestone10Image1;
    private ImageView milestone10Image2;
    private ImageView milestone10Image3;
    private ImageView milestone10Image4;
    private ImageView milestone11Image1;
    private ImageView milestone11Image2;
    private ImageView milestone11Image3;
    private ImageView milestone11Image4;
    private ImageView milestone12Image1;
    private ImageView milestone12Image2;
    private ImageView milestone12Image3;
    private ImageView milestone12Image4;
    private ImageView milestone13Image1;
    private ImageView milestone13Image2;
    private ImageView milestone13Image3;
    private ImageView milestone13Image4;
    private ImageView milestone14Image1;
    private ImageView milestone14Image2;
    private ImageView milestone14Image3;
    private ImageView milestone14Image4;
    private ImageView milestone15Image1;
    private ImageView milestone15Image2;
    private ImageView milestone15Image3;
    private ImageView milestone15Image4;

    /**
     * There are only 14 hidden badges against 15 complete badges, so the fifteenth milestone has
     * no hidden badge of its own. Hidden badges are only ever set to GONE here, never back to
     * VISIBLE.
     */
    private ImageView hiddenBadge1;
    private ImageView hiddenBadge2;
    private ImageView hiddenBadge3;
    private ImageView hiddenBadge4;
    private ImageView hiddenBadge5;
    private ImageView hiddenBadge6;
    private ImageView hiddenBadge7;
    private ImageView hiddenBadge8;
    private ImageView hiddenBadge9;
    private ImageView hiddenBadge10;
    private ImageView hiddenBadge11;
    private ImageView hiddenBadge12;
    private ImageView hiddenBadge13;
    private ImageView hiddenBadge14;

    /**
     * Complete badges are only ever set to VISIBLE here, never hidden again. Once shown, a badge
     * stays shown on these views even if a later call counts fewer rows.
     */
    private ImageView completeBadge1;
    private ImageView completeBadge2;
    private ImageView completeBadge3;
    private ImageView completeBadge4;
    private ImageView completeBadge5;
    private ImageView completeBadge6;
    private ImageView completeBadge7;
    private ImageView completeBadge8;
    private ImageView completeBadge9;
    private ImageView completeBadge10;
    private ImageView completeBadge11;
    private ImageView completeBadge12;
    private ImageView completeBadge13;
    private ImageView completeBadge14;
    private ImageView completeBadge15;

    /**
     * Must be assigned before updateMilestoneProgress runs. That method calls it fifteen times
     * without a null check, so a null helper throws NullPointerException on the first query.
     */
    WorkoutDatabaseHelper databaseHelper;
    /**
     * Holds one cursor per milestone with the rows from the latest call. Each call replaces the
     * reference before reading the row count from it.
     */
    Cursor milestone1Cursor;
    Cursor milestone2Cursor;
    Cursor milestone3Cursor;
    Cursor milestone4Cursor;
    Cursor milestone5Cursor;
    Cursor milestone6Cursor;
    Cursor milestone7Cursor;
    Cursor milestone8Cursor;
    Cursor milestone9Cursor;
    Cursor milestone10Cursor;
    Cursor milestone11Cursor;
    Cursor milestone12Cursor;
    Cursor milestone13Cursor;
    Cursor milestone14Cursor;
    Cursor milestone15Cursor;

    /**
     * Row counts per milestone. updateMilestoneProgress overwrites all fifteen before any
     * comparison, so it never reads these zero start values. A value of exactly 24 marks a
     * milestone as finished.
     */
    int completedCount1 =0;
    int completedCount2 = 0;
    int completedCount3 = 0;
    int completedCount4=0;
    int completedCount5 = 0;
    int completedCount6 = 0;
    int completedCount7 = 0;
    int completedCount8=0;
    int completedCount9 = 0;
    int completedCount10 = 0;
    int completedCount11 = 0;
    int completedCount12=0;
    int completedCount13 = 0;
    int completedCount14 = 0;
    int completedCount15 = 0;

// Call this method to update milestones and UI based on completed count
    private void updateMilestoneProgress() {
        // All fifteen counts are read before any view is touched. Each query passes the selected
        // gender, the milestone number as a string, "complete" and "1". Only the number of rows
        // returned is used, not their contents. Every view field must already refer to a view,
        // because none of them is checked for null below.
        milestone1Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "1", "complete", "1");
        completedCount1 = milestone1Cursor.getCount();

        milestone2Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "2", "complete", "1");
        completedCount2 = milestone2Cursor.getCount();

        milestone3Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "3", "complete", "1");
        completedCount3 = milestone3Cursor.getCount();

        milestone4Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "4", "complete", "1");
        completedCount4 = milestone4Cursor.getCount();

        milestone5Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "5", "complete", "1");
        completedCount5 = milestone5Cursor.getCount();

        milestone6Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "6", "complete", "1");
        completedCount6 = milestone6Cursor.getCount();

        milestone7Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "7", "complete", "1");
        completedCount7 = milestone7Cursor.getCount();

        milestone8Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "8", "complete", "1");
        completedCount8 = milestone8Cursor.getCount();

        milestone9Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "9", "complete", "1");
        completedCount9 = milestone9Cursor.getCount();

        milestone10Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "10", "complete", "1");
        completedCount10 = milestone10Cursor.getCount();

        milestone11Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "11", "complete", "1");
        completedCount11 = milestone11Cursor.getCount();

        milestone12Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "12", "complete", "1");
        completedCount12 = milestone12Cursor.getCount();
        milestone13Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "13", "complete", "1");
        completedCount13 = milestone13Cursor.getCount();

        milestone14Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "14", "complete", "1");
        completedCount14 = milestone14Cursor.getCount();
        milestone15Cursor = databaseHelper.getSingleStatusByMilestoneAndCount(ExerciseData.selectedGender, "15", "complete", "1");
        completedCount15 = milestone15Cursor.getCount();


        // Each milestone's count leads to one of four outcomes. A count of 0 leaves its views
        // untouched. A count of 1 to 23 applies the incomplete style. Exactly 24 applies the
        // complete style and shows badges. A count of 25 or more fails both tests and again
        // changes nothing. For example, 7 rows for milestone 1 paint all four of its images and
        // labels with the incomplete backgrounds.
        if(completedCount1 >0 && completedCount1<24){

            // The image is swapped through setImageResource, while the label only gets a new
            // background. The label's text is left as it is.
            milestone1Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone1Label1.setBackgroundResource(R.drawable.incomplete_text_bg);
            milestone1Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone1Label2.setBackgroundResource(R.drawable.incomplete_text_bg);
            milestone1Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone1Label3.setBackgroundResource(R.drawable.incomplete_text_bg);
            milestone1Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone1Label4.setBackgroundResource(R.drawable.incomplete_text_bg);

        }
        // The incomplete style never touches badges. A partly done milestone 2 therefore leaves
        // completeBadge2 and hiddenBadge2 as the layout or an earlier call left them.
        if(completedCount2 >0 && completedCount2 <24){
            milestone2Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone2Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone2Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone2Label2.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone2Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone2Label3.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone2Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone2Label4.setBackgroundResource(R.drawable.incomplete_text_bg);

        }
        if(completedCount3 >0 && completedCount3 <24){
            milestone3Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone3Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone3Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone3Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone3Image3.setImageResource(R.drawable.incomplete_gif_bg);
            milestone3Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone3Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone3Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount4 >0 && completedCount4 <24){
            milestone4Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone4Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone4Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone4Label2.setBackgroundResource(R.drawable.incomplete_text_bg);
            milestone4Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone4Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone4Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone4Label4.setBackgroundResource(R.drawable.incomplete_text_bg);

        }
        if(completedCount5 >0 && completedCount5 <24){
            milestone5Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone5Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone5Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone5Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone5Image3.setImageResource(R.drawable.incomplete_gif_bg);
            milestone5Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone5Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone5Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount6 >0 && completedCount6 <24){
            milestone6Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone6Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone6Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone6Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone6Image3.setImageResource(R.drawable.incomplete_gif_bg);
            milestone6Label3.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone6Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone6Label4.setBackgroundResource(R.drawable.incomplete_text_bg);


        }
        if(completedCount7 >0 && completedCount7 <24){
            milestone7Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone7Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone7Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone7Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone7Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone7Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone7Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone7Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount8 >0 && completedCount8 <24){
            milestone8Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone8Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone8Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone8Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone8Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone8Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone8Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone8Label4.setBackgroundResource(R.drawable.incomplete_text_bg);


        }
        if(completedCount9 >0 && completedCount9 <24){

            milestone9Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone9Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone9Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone9Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone9Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone9Label3.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone9Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone9Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount10 >0 && completedCount10 <24){

            milestone10Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone10Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone10Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone10Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone10Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone10Label3.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone10Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone10Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount11 >0 && completedCount11 <24){

            milestone11Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone11Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone11Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone11Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone11Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone11Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone11Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone11Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount12 >0 && completedCount12 <24){

            milestone12Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone12Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone12Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone12Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone12Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone12Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone12Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone12Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount13 >0 && completedCount13 <24){

            milestone13Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone13Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone13Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone13Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone13Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone13Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone13Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone13Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        if(completedCount14 >0 && completedCount14 <24){

            milestone14Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone14Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone14Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone14Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone14Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone14Label3.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone14Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone14Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        // Each of the fifteen incomplete checks looks only at its own count. For example,
        // milestone 15 can show the incomplete style while milestone 3 has no rows at all.
        if(completedCount15 >0 && completedCount15 <24){

            milestone15Image1.setImageResource(R.drawable.incomplete_gif_bg);

            milestone15Label1.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone15Image2.setImageResource(R.drawable.incomplete_gif_bg);

            milestone15Label2.setBackgroundResource(R.drawable.incomplete_text_bg);

            milestone15Image3.setImageResource(R.drawable.incomplete_gif_bg);

            milestone15Label3.setBackgroundResource(R.drawable.incomplete_text_bg);


            milestone15Image4.setImageResource(R.drawable.incomplete_gif_bg);

            milestone15Label4.setBackgroundResource(R.drawable.incomplete_text_bg);
        }
        // The complete branches run after all incomplete branches. For any one milestone the two
        // tests exclude each other, since a count cannot be both below 24 and equal to 24.
        // Swapping the two groups would therefore not change the result.
        if (completedCount1 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            milestone1Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone1Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone1Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone1Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone1Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone1Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone1Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone1Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }

        // Finishing a milestone shows every badge up to its own number, not just its own badge. If
        // milestone 2 reaches 24, badges 1 and 2 appear and hidden badges 1 and 2 go away, even
        // when milestone 1 has 0 rows. Milestone 1's images and labels stay as they were, because
        // only milestone 2's eight views are restyled here.
        if (completedCount2 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);

            milestone2Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone2Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone2Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone2Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone2Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone2Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone2Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone2Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }

        // These blocks only add visibility and never undo it, so their order among themselves does
        // not matter. The highest finished milestone decides how many badges appear. With
        // milestones 3 and 5 both at 24, badges 1 to 5 are shown either way.
        if (completedCount3 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            milestone3Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone3Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone3Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone3Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone3Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone3Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone3Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone3Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        if (completedCount4 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            milestone4Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone4Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone4Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone4Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone4Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone4Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone4Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone4Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        if (completedCount5 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            milestone5Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone5Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone5Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone5Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone5Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone5Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone5Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone5Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        if (completedCount6 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            milestone6Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone6Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone6Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone6Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone6Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone6Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone6Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone6Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        if (completedCount7 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            milestone7Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone7Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone7Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone7Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone7Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone7Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone7Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone7Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        if (completedCount8 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            milestone8Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone8Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone8Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone8Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone8Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone8Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone8Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone8Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        if (completedCount9 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);

            milestone9Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone9Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone9Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone9Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone9Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone9Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone9Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone9Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // The pattern is the same for every milestone N at 24: completeBadge1 to completeBadgeN
        // become VISIBLE and hiddenBadge1 to hiddenBadgeN become GONE. That is 2N visibility
        // changes, here 20, followed by the eight views of milestone N.
        if (completedCount10 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);
            hiddenBadge10.setVisibility(View.GONE);

            milestone10Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone10Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone10Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone10Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone10Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone10Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone10Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone10Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        if (completedCount11 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            completeBadge11.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);
            hiddenBadge10.setVisibility(View.GONE);
            hiddenBadge11.setVisibility(View.GONE);
            milestone11Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone11Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone11Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone11Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone11Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone11Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone11Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone11Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        if (completedCount12== 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            completeBadge11.setVisibility(View.VISIBLE);
            completeBadge12.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);
            hiddenBadge10.setVisibility(View.GONE);
            hiddenBadge11.setVisibility(View.GONE);
            hiddenBadge12.setVisibility(View.GONE);
            milestone12Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone12Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone12Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone12Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone12Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone12Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone12Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone12Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        if (completedCount13 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            completeBadge11.setVisibility(View.VISIBLE);
            completeBadge12.setVisibility(View.VISIBLE);
            completeBadge13.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);
            hiddenBadge10.setVisibility(View.GONE);
            hiddenBadge11.setVisibility(View.GONE);
            hiddenBadge12.setVisibility(View.GONE);
            hiddenBadge13.setVisibility(View.GONE);
            milestone13Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone13Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone13Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone13Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone13Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone13Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone13Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone13Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        if (completedCount14 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            completeBadge11.setVisibility(View.VISIBLE);
            completeBadge12.setVisibility(View.VISIBLE);
            completeBadge13.setVisibility(View.VISIBLE);
            completeBadge14.setVisibility(View.VISIBLE);
            hiddenBadge1.setVisibility(View.GONE);
            hiddenBadge2.setVisibility(View.GONE);
            hiddenBadge3.setVisibility(View.GONE);
            hiddenBadge4.setVisibility(View.GONE);
            hiddenBadge5.setVisibility(View.GONE);
            hiddenBadge6.setVisibility(View.GONE);
            hiddenBadge7.setVisibility(View.GONE);
            hiddenBadge8.setVisibility(View.GONE);
            hiddenBadge9.setVisibility(View.GONE);
            hiddenBadge10.setVisibility(View.GONE);
            hiddenBadge11.setVisibility(View.GONE);
            hiddenBadge12.setVisibility(View.GONE);
            hiddenBadge13.setVisibility(View.GONE);
            hiddenBadge14.setVisibility(View.GONE);
            milestone14Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone14Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone14Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone14Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone14Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone14Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone14Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone14Label4.setBackgroundResource(R.drawable.complete_text_bg);

        }
        // Shows all fifteen complete badges. No hidden badge is changed in this branch.
        // hiddenBadge1 to hiddenBadge14 keep their current visibility unless a finished earlier
        // milestone in the same call, or a previous call, already set them to GONE.
        if (completedCount15 == 24) {
            completeBadge1.setVisibility(View.VISIBLE);
            completeBadge2.setVisibility(View.VISIBLE);
            completeBadge3.setVisibility(View.VISIBLE);
            completeBadge4.setVisibility(View.VISIBLE);
            completeBadge5.setVisibility(View.VISIBLE);
            completeBadge6.setVisibility(View.VISIBLE);
            completeBadge7.setVisibility(View.VISIBLE);
            completeBadge8.setVisibility(View.VISIBLE);
            completeBadge9.setVisibility(View.VISIBLE);
            completeBadge10.setVisibility(View.VISIBLE);
            completeBadge11.setVisibility(View.VISIBLE);
            completeBadge12.setVisibility(View.VISIBLE);
            completeBadge13.setVisibility(View.VISIBLE);
            completeBadge14.setVisibility(View.VISIBLE);
            completeBadge15.setVisibility(View.VISIBLE);
            milestone15Image1.setImageResource(R.drawable.complete_gif_bg); // Change to "complete" image
            milestone15Label1.setBackgroundResource(R.drawable.complete_text_bg);
            milestone15Image2.setImageResource(R.drawable.complete_gif_bg);
            milestone15Label2.setBackgroundResource(R.drawable.complete_text_bg);
            milestone15Image3.setImageResource(R.drawable.complete_gif_bg);
            milestone15Label3.setBackgroundResource(R.drawable.complete_text_bg);
            milestone15Image4.setImageResource(R.drawable.complete_gif_bg);
            milestone15Label4.setBackgroundResource(R.drawable.complete_text_bg);


        }
    }
}
