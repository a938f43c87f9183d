package com.bralania.group.heightincreasethreeinch;

import android.database.Cursor;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

/**
 * Screen for fifteen milestones. Each milestone N has a header image img_N and, for N from 2 to
 * 15, a lock lock_N. It also has four slots M = 1..4, each made of a label text_N_M, an exercise
 * image img_N_M, a background bg_N_M and a container layout_N_M. For example, milestone 7, slot 3
 * is text_7_3, img_7_3, bg_7_3 and layout_7_3. Which picture set is loaded depends on the stored
 * gender.
 */
public class Milestones15exActivity extends BaseActivity {
    private TextView milestone1Label3, milestone1Label4, milestone2Label1, milestone2Label2, milestone2Label3, milestone2Label4, milestone3Label1, milestone3Label2, milestone3Label3, milestone3Label4, milestone4Label1, milestone4Label2, milestone4Label3, milestone4Label4, milestone5Label1, milestone5Label2, milestone5Label3, milestone5Label4, milestone6Label1, milestone6Label2, milestone6Label3, milestone6Label4, milestone7Label1, milestone7Label2, milestone7Label3, milestone7Label4, milestone8Label1, milestone8Label2, milestone8Label3, milestone8Label4, milestone9Label1, milestone9Label2, milestone9Label3, milestone9Label4, milestone10Label1, milestone10Label2, milestone10Label3, milestone11Label3, milestone12Label4, milestone13Label1, milestone14Label3, milestone14Label4, milestone15Label1, milestone15Label2, milestone15Label3, milestone15Label4;
    private ImageView milestone1Image, milestone2Image, milestone3Image, milestone4Image, milestone5Image, milestone6Image, milestone7Image, milestone8Image, milestone9Image, milestone10Image, milestone11Image, milestone12Image, milestone13Image, milestone14Image, milestone15Image;
    /**
     * Lock fields start at milestone 2. Milestone 1 has no lock view, so any loop over locks must
     * begin at 2.
     */
    private ImageView milestone2Lock, milestone3Lock, milestone4Lock, milestone5Lock, milestone6Lock, milestone7Lock, milestone8Lock, milestone9Lock, milestone10Lock, milestone11Lock, milestone12Lock, milestone13Lock, milestone14Lock, milestone15Lock;
    private ImageView milestone1ExerciseImage1, milestone1ExerciseImage2, milestone1ExerciseImage3, milestone1ExerciseImage4;
    private ImageView milestone5ExerciseImage4;
    private ImageView milestone6ExerciseImage1, milestone6ExerciseImage2, milestone6ExerciseImage3, milestone6ExerciseImage4;
    private ImageView milestone7ExerciseImage1, milestone7ExerciseImage2, milestone7ExerciseImage3, milestone7ExerciseImage4;
    private ImageView milestone8ExerciseImage1, milestone8ExerciseImage2, milestone8ExerciseImage3, milestone8ExerciseImage4;
    private ImageView milestone9ExerciseImage1, milestone9ExerciseImage2, milestone9ExerciseImage3, milestone9ExerciseImage4;
    private ImageView milestone10ExerciseImage1, milestone10ExerciseImage2, milestone10ExerciseImage3, milestone10ExerciseImage4;
    private ImageView milestone11ExerciseImage1, milestone11ExerciseImage2, milestone11ExerciseImage3, milestone11ExerciseImage4;
    private ImageView milestone12ExerciseImage1, milestone12ExerciseImage2;
    private ImageView milestone1Background1, milestone1Background2, milestone1Background3, milestone1Background4;
    private ImageView milestone2Background1, milestone2Background2, milestone2Background3, milestone2Background4;
    private ImageView milestone3Background1, milestone3Background2, milestone3Background3, milestone3Background4;
    private ImageView milestone4Background1, milestone4Background2, milestone4Background3, milestone4Background4;
    private ImageView milestone5Background1, milestone5Background2, milestone5Background3, milestone5Background4;
    private ImageView milestone6Background1, milestone6Background2, milestone6Background3, milestone6Background4;
    private ImageView milestone7Background1, milestone7Background2, milestone7Background3, milestone7Background4;
    private ImageView milestone8Background1, milestone8Background2, milestone8Background3;
    private ImageView milestone12Background3, milestone12Background4;
    private ImageView milestone13Background1, milestone13Background2, milestone13Background3, milestone13Background4;
    private ImageView milestone14Background1, milestone14Background2, milestone14Background3, milestone14Background4;
    private ImageView milestone15Background1, milestone15Background2, milestone15Background3, milestone15Background4;
    private RelativeLayout milestone1Layout2, milestone1Layout3, milestone1Layout4, milestone2Layout1, milestone2Layout2, milestone2Layout3, milestone2Layout4, milestone3Layout1, milestone3Layout2, milestone3Layout3, milestone3Layout4, milestone4Layout1, milestone4Layout2, milestone4Layout3, milestone4Layout4, milestone5Layout1, milestone5Layout2, milestone5Layout3, milestone5Layout4, milestone6Layout1, milestone6Layout2, milestone6Layout3, milestone6Layout4, milestone7Layout1, milestone7Layout2, milestone7Layout3, milestone7Layout4, milestone8Layout1, milestone8Layout2, milestone8Layout3, milestone8Layout4, milestone9Layout1, milestone9Layout2, milestone9Layout3, milestone9Layout4, milestone10Layout1;
    private RelativeLayout milestone14Layout2, milestone14Layout3, milestone14Layout4, milestone15Layout1, milestone15Layout2, milestone15Layout3, milestone15Layout4;

    /**
     * Gender read from the personal data by initGenderLayout. It stays null until a row is read,
     * and it keeps its last value if a later read finds no rows.
     */
    private String gender;


    /**
     * Binds every milestone field to its view by id. findViewById only searches the hierarchy
     * already inflated, so this must run after the content view is set; before that each lookup
     * yields null. Each cast throws ClassCastException if the layout puts a different view type
     * under that id. Until this runs all these fields are null, so any code reading them must come
     * after it.
     */
    private void findViews() {
        // Labels follow text_<milestone>_<slot>: four slots for each of fifteen milestones, 60
        // lookups in all.
        milestone1Label1 = (TextView) findViewById(R.id.text_1_1);
        milestone1Label2 = (TextView) findViewById(R.id.text_1_2);
        milestone1Label3 = (TextView) findViewById(R.id.text_1_3);
        milestone1Label4 = (TextView) findViewById(R.id.text_1_4);
        milestone2Label1 = (TextView) findViewById(R.id.text_2_1);
        milestone2Label2 = (TextView) findViewById(R.id.text_2_2);
        milestone2Label3 = (TextView) findViewById(R.id.text_2_3);
        milestone2Label4 = (TextView) findViewById(R.id.text_2_4);
        milestone3Label1 = (TextView) findViewById(R.id.text_3_1);
        milestone3Label2 = (TextView) findViewById(R.id.text_3_2);
        milestone3Label3 = (TextView) findViewById(R.id.text_3_3);
        milestone3Label4 = (TextView) findViewById(R.id.text_3_4);
        milestone4Label1 = (TextView) findViewById(R.id.text_4_1);
        milestone4Label2 = (TextView) findViewById(R.id.text_4_2);
        milestone4Label3 = (TextView) findViewById(R.id.text_4_3);
        milestone4Label4 = (TextView) findViewById(R.id.text_4_4);
        milestone5Label1 = (TextView) findViewById(R.id.text_5_1);
        milestone5Label2 = (TextView) findViewById(R.id.text_5_2);
        milestone5Label3 = (TextView) findViewById(R.id.text_5_3);
        milestone5Label4 = (TextView) findViewById(R.id.text_5_4);
        milestone6Label1 = (TextView) findViewById(R.id.text_6_1);
        milestone6Label2 = (TextView) findViewById(R.id.text_6_2);
        milestone6Label3 = (TextView) findViewById(R.id.text_6_3);
        milestone6Label4 = (TextView) findViewById(R.id.text_6_4);
        milestone7Label1 = (TextView) findViewById(R.id.text_7_1);
        milestone7Label2 = (TextView) findViewById(R.id.text_7_2);
        milestone7Label3 = (TextView) findViewById(R.id.text_7_3);
        milestone7Label4 = (TextView) findViewById(R.id.text_7_4);
        milestone8Label1 = (TextView) findViewById(R.id.text_8_1);
        milestone8Label2 = (TextView) findViewById(R.id.text_8_2);
        milestone8Label3 = (TextView) findViewById(R.id.text_8_3);
        milestone8Label4 = (TextView) findViewById(R.id.text_8_4);
        milestone9Label1 = (TextView) findViewById(R.id.text_9_1);
        milestone9Label2 = (TextView) findViewById(R.id.text_9_2);
        milestone9Label3 = (TextView) findViewById(R.id.text_9_3);
        milestone9Label4 = (TextView) findViewById(R.id.text_9_4);
        milestone10Label1 = (TextView) findViewById(R.id.text_10_1);
        milestone10Label2 = (TextView) findViewById(R.id.text_10_2);
        milestone10Label3 = (TextView) findViewById(R.id.text_10_3);
        milestone10Label4 = (TextView) findViewById(R.id.text_10_4);
        milestone11Label1 = (TextView) findViewById(R.id.text_11_1);
        milestone11Label2 = (TextView) findViewById(R.id.text_11_2);
        milestone11Label3 = (TextView) findViewById(R.id.text_11_3);
        milestone11Label4 = (TextView) findViewById(R.id.text_11_4);
        milestone12Label1 = (TextView) findViewById(R.id.text_12_1);
        milestone12Label2 = (TextView) findViewById(R.id.text_12_2);
        milestone12Label3 = (TextView) findViewById(R.id.text_12_3);
        milestone12Label4 = (TextView) findViewById(R.id.text_12_4);
        milestone13Label1 = (TextView) findViewById(R.id.text_13_1);
        milestone13Label2 = (TextView) findViewById(R.id.text_13_2);
        milestone13Label3 = (TextView) findViewById(R.id.text_13_3);
        milestone13Label4 = (TextView) findViewById(R.id.text_13_4);
        milestone14Label1 = (TextView) findViewById(R.id.text_14_1);
        milestone14Label2 = (TextView) findViewById(R.id.text_14_2);
        milestone14Label3 = (TextView) findViewById(R.id.text_14_3);
        milestone14Label4 = (TextView) findViewById(R.id.text_14_4);
        milestone15Label1 = (TextView) findViewById(R.id.text_15_1);
        milestone15Label2 = (TextView) findViewById(R.id.text_15_2);
        milestone15Label3 = (TextView) findViewById(R.id.text_15_3);
        milestone15Label4 = (TextView) findViewById(R.id.text_15_4);

        // Header images use a single index, img_N, unlike the slot images img_N_M below. Mixing up
        // the two forms binds the wrong view.
        milestone1Image = (ImageView) findViewById(R.id.img_1);
        milestone2Image = (ImageView) findViewById(R.id.img_2);
        milestone3Image = (ImageView) findViewById(R.id.img_3);
        milestone4Image = (ImageView) findViewById(R.id.img_4);
        milestone5Image = (ImageView)findViewById(R.id.img_5);
        milestone6Image = (ImageView)findViewById(R.id.img_6);
        milestone7Image = (ImageView)findViewById(R.id.img_7);
        milestone8Image = (ImageView)findViewById(R.id.img_8);
        milestone9Image = (ImageView)findViewById(R.id.img_9);
        milestone10Image = (ImageView)findViewById(R.id.img_10);
        milestone11Image = (ImageView)findViewById(R.id.img_11);
        milestone12Image = (ImageView)findViewById(R.id.img_12);
        milestone13Image = (ImageView)findViewById(R.id.img_13);
        milestone14Image = (ImageView)findViewById(R.id.img_14);
        milestone15Image = (ImageView)findViewById(R.id.img_15);

        // There is no lock_1. These lookups run from 2 to 15, fourteen in all.
        milestone2Lock = (ImageView) findViewById(R.id.lock_2);
        milestone3Lock = (ImageView) findViewById(R.id.lock_3);
        milestone4Lock = (ImageView) findViewById(R.id.lock_4);
        milestone5Lock = (ImageView) findViewById(R.id.lock_5);
        milestone6Lock = (ImageView)findViewById(R.id.lock_6);
        milestone7Lock = (ImageView)findViewById(R.id.lock_7);
        milestone8Lock = (ImageView)findViewById(R.id.lock_8);
        milestone9Lock = (ImageView)findViewById(R.id.lock_9);
        milestone10Lock = (ImageView)findViewById(R.id.lock_10);
        milestone11Lock = (ImageView)findViewById(R.id.lock_11);
        milestone12Lock = (ImageView)findViewById(R.id.lock_12);
        milestone13Lock = (ImageView)findViewById(R.id.lock_13);
        milestone14Lock = (ImageView)findViewById(R.id.lock_14);
        milestone15Lock = (ImageView)findViewById(R.id.lock_15);

        // Slot exercise images, four per milestone, 60 in all, numbered the same way as the
        // labels.
        milestone1ExerciseImage1 = (ImageView) findViewById(R.id.img_1_1);
        milestone1ExerciseImage2 = (ImageView) findViewById(R.id.img_1_2);
        milestone1ExerciseImage3 = (ImageView)findViewById(R.id.img_1_3);
        milestone1ExerciseImage4 = (ImageView)findViewById(R.id.img_1_4);

        milestone2ExerciseImage1 = (ImageView) findViewById(R.id.img_2_1);
        milestone2ExerciseImage2 = (ImageView) findViewById(R.id.img_2_2);
        milestone2ExerciseImage3 = (ImageView)findViewById(R.id.img_2_3);
        milestone2ExerciseImage4 = (ImageView)findViewById(R.id.img_2_4);

        milestone3ExerciseImage1 = (ImageView) findViewById(R.id.img_3_1);
        milestone3ExerciseImage2 = (ImageView) findViewById(R.id.img_3_2);
        milestone3ExerciseImage3 = (ImageView)findViewById(R.id.img_3_3);
        milestone3ExerciseImage4 = (ImageView)findViewById(R.id.img_3_4);

        milestone4ExerciseImage1 = (ImageView) findViewById(R.id.img_4_1);
        milestone4ExerciseImage2 = (ImageView) findViewById(R.id.img_4_2);
        milestone4ExerciseImage3 = (ImageView)findViewById(R.id.img_4_3);
        milestone4ExerciseImage4 = (ImageView)findViewById(R.id.img_4_4);

        milestone5ExerciseImage1 = (ImageView) findViewById(R.id.img_5_1);
        milestone5ExerciseImage2 = (ImageView) findViewById(R.id.img_5_2);
        milestone5ExerciseImage3 = (ImageView)findViewById(R.id.img_5_3);
        milestone5ExerciseImage4 = (ImageView)findViewById(R.id.img_5_4);

        milestone6ExerciseImage1 = (ImageView) findViewById(R.id.img_6_1);
        milestone6ExerciseImage2 = (ImageView) findViewById(R.id.img_6_2);
        milestone6ExerciseImage3 = (ImageView)findViewById(R.id.img_6_3);
        milestone6ExerciseImage4 = (ImageView)findViewById(R.id.img_6_4);

        milestone7ExerciseImage1 = (ImageView) findViewById(R.id.img_7_1);
        milestone7ExerciseImage2 = (ImageView) findViewById(R.id.img_7_2);
        milestone7ExerciseImage3 = (ImageView)findViewById(R.id.img_7_3);
        milestone7ExerciseImage4 = (ImageView)findViewById(R.id.img_7_4);

        milestone8ExerciseImage1 = (ImageView) findViewById(R.id.img_8_1);
        milestone8ExerciseImage2 = (ImageView) findViewById(R.id.img_8_2);
        milestone8ExerciseImage3 = (ImageView)findViewById(R.id.img_8_3);
        milestone8ExerciseImage4 = (ImageView)findViewById(R.id.img_8_4);

        milestone9ExerciseImage1 = (ImageView) findViewById(R.id.img_9_1);
        milestone9ExerciseImage2 = (ImageView) findViewById(R.id.img_9_2);
        milestone9ExerciseImage3 = (ImageView)findViewById(R.id.img_9_3);
        milestone9ExerciseImage4 = (ImageView)findViewById(R.id.img_9_4);

        milestone10ExerciseImage1 = (ImageView) findViewById(R.id.img_10_1);
        milestone10ExerciseImage2 = (ImageView) findViewById(R.id.img_10_2);
        milestone10ExerciseImage3 = (ImageView)findViewById(R.id.img_10_3);
        milestone10ExerciseImage4 = (ImageView)findViewById(R.id.img_10_4);

        milestone11ExerciseImage1 = (ImageView)findViewById(R.id.img_11_1);
        milestone11ExerciseImage2 = (ImageView)findViewById(R.id.img_11_2);
        milestone11ExerciseImage3 = (ImageView)findViewById(R.id.img_11_3);
        milestone11ExerciseImage4 = (ImageView)findViewById(R.id.img_11_4);

        milestone12ExerciseImage1 = (ImageView) findViewById(R.id.img_12_1);
        milestone12ExerciseImage2 = (ImageView) findViewById(R.id.img_12_2);
        milestone12ExerciseImage3 = (ImageView)findViewById(R.id.img_12_3);
        milestone12ExerciseImage4 = (ImageView)findViewById(R.id.img_12_4);

        milestone13ExerciseImage1 = (ImageView)findViewById(R.id.img_13_1);
        milestone13ExerciseImage2 = (ImageView)findViewById(R.id.img_13_2);
        milestone13ExerciseImage3 = (ImageView)findViewById(R.id.img_13_3);
        milestone13ExerciseImage4 = (ImageView)findViewById(R.id.img_13_4);

        milestone14ExerciseImage1 = (ImageView)findViewById(R.id.img_14_1);
        milestone14ExerciseImage2 = (ImageView)findViewById(R.id.img_14_2);
        milestone14ExerciseImage3 = (ImageView)findViewById(R.id.img_14_3);
        milestone14ExerciseImage4 = (ImageView)findViewById(R.id.img_14_4);

        milestone15ExerciseImage1 = (ImageView)findViewById(R.id.img_15_1);
        milestone15ExerciseImage2 = (ImageView)findViewById(R.id.img_15_2);
        milestone15ExerciseImage3 = (ImageView)findViewById(R.id.img_15_3);
        milestone15ExerciseImage4 = (ImageView)findViewById(R.id.img_15_4);

        //background images
        //milestone1
        milestone1Background1 = (ImageView)findViewById(R.id.bg_1_1);
        milestone1Background2 = (ImageView)findViewById(R.id.bg_1_2);
        milestone1Background3 = (ImageView)findViewById(R.id.bg_1_3);
        milestone1Background4 = (ImageView)findViewById(R.id.bg_1_4);

        //milestone 2
        milestone2Background1 = (ImageView)findViewById(R.id.bg_2_1);
        milestone2Background2 = (ImageView)findViewById(R.id.bg_2_2);
        milestone2Background3 = (ImageView)findViewById(R.id.bg_2_3);
        milestone2Background4 = (ImageView)findViewById(R.id.bg_2_4);

        //milestone 3
        milestone3Background1 = (ImageView)findViewById(R.id.bg_3_1);
        milestone3Background2 = (ImageView)findViewById(R.id.bg_3_2);
        milestone3Background3 = (ImageView)findViewById(R.id.bg_3_3);
        milestone3Background4 = (ImageView)findViewById(R.id.bg_3_4);

        //milestone 4
        milestone4Background1 = (ImageView)findViewById(R.id.bg_4_1);
        milestone4Background2 = (ImageView)findViewById(R.id.bg_4_2);
        milestone4Background3 = (ImageView)findViewById(R.id.bg_4_3);
        milestone4Background4 = (ImageView)findViewById(R.id.bg_4_4);

        //milestone5
        milestone5Background1 = (ImageView)findViewById(R.id.bg_5_1);
        milestone5Background2 = (ImageView)findViewById(R.id.bg_5_2);
        milestone5Background3 = (ImageView)findViewById(R.id.bg_5_3);
        milestone5Background4 = (ImageView)findViewById(R.id.bg_5_4);

        //milestone6
        milestone6Background1 = (ImageView)findViewById(R.id.bg_6_1);
        milestone6Background2 = (ImageView)findViewById(R.id.bg_6_2);
        milestone6Background3 = (ImageView)findViewById(R.id.bg_6_3);
        milestone6Background4 = (ImageView)findViewById(R.id.bg_6_4);

        //milestone7
        milestone7Background1 = (ImageView)findViewById(R.id.bg_7_1);
        milestone7Background2 = (ImageView)findViewById(R.id.bg_7_2);
        milestone7Background3 = (ImageView)findViewById(R.id.bg_7_3);
        milestone7Background4 = (ImageView)findViewById(R.id.bg_7_4);

        //milestone8
        milestone8Background1 = (ImageView)findViewById(R.id.bg_8_1);
        milestone8Background2 = (ImageView)findViewById(R.id.bg_8_2);
        milestone8Background3 = (ImageView)findViewById(R.id.bg_8_3);
        milestone8Background4 = (ImageView)findViewById(R.id.bg_8_4);

        //milestone9
        milestone9Background1 = (ImageView)findViewById(R.id.bg_9_1);
        milestone9Background2 = (ImageView)findViewById(R.id.bg_9_2);
        milestone9Background3 = (ImageView)findViewById(R.id.bg_9_3);
        milestone9Background4 = (ImageView)findViewById(R.id.bg_9_4);

        //milestone10
        milestone10Background1 = (ImageView)findViewById(R.id.bg_10_1);
        milestone10Background2 = (ImageView)findViewById(R.id.bg_10_2);
        milestone10Background3 = (ImageView)findViewById(R.id.bg_10_3);
        milestone10Background4 = (ImageView)findViewById(R.id.bg_10_4);

        //milestone11
        milestone11Background1 = (ImageView)findViewById(R.id.bg_11_1);
        milestone11Background2 = (ImageView)findViewById(R.id.bg_11_2);
        milestone11Background3 = (ImageView)findViewById(R.id.bg_11_3);
        milestone11Background4 = (ImageView)findViewById(R.id.bg_11_4);

        //milestone12
        milestone12Background1 = (ImageView)findViewById(R.id.bg_12_1);
        milestone12Background2 = (ImageView)findViewById(R.id.bg_12_2);
        milestone12Background3 = (ImageView)findViewById(R.id.bg_12_3);
        milestone12Background4 = (ImageView)findViewById(R.id.bg_12_4);

        //milestone13
        milestone13Background1 = (ImageView)findViewById(R.id.bg_13_1);
        milestone13Background2 = (ImageView)findViewById(R.id.bg_13_2);
        milestone13Background3 = (ImageView)findViewById(R.id.bg_13_3);
        milestone13Background4 = (ImageView)findViewById(R.id.bg_13_4);

        //milestone14
        milestone14Background1 = (ImageView)findViewById(R.id.bg_14_1);
        milestone14Background2 = (ImageView)findViewById(R.id.bg_14_2);
        milestone14Background3 = (ImageView)findViewById(R.id.bg_14_3);
        milestone14Background4 = (ImageView)findViewById(R.id.bg_14_4);

        //milestone15
        milestone15Background1 = (ImageView)findViewById(R.id.bg_15_1);
        milestone15Background2 = (ImageView)findViewById(R.id.bg_15_2);
        milestone15Background3 = (ImageView)findViewById(R.id.bg_15_3);
        milestone15Background4 = (ImageView)findViewById(R.id.bg_15_4);

        // Slot containers use the same N_M numbering as the labels, exercise images and
        // backgrounds. For example, layout_3_2 lines up by index with text_3_2, img_3_2 and
        // bg_3_2.
        milestone1Layout1 = (RelativeLayout)findViewById(R.id.layout_1_1);
        milestone1Layout2 = (RelativeLayout)findViewById(R.id.layout_1_2);
        milestone1Layout3 = (RelativeLayout)findViewById(R.id.layout_1_3);
        milestone1Layout4 = (RelativeLayout)findViewById(R.id.layout_1_4);

        milestone2Layout1 = (RelativeLayout)findViewById(R.id.layout_2_1);
        milestone2Layout2 = (RelativeLayout)findViewById(R.id.layout_2_2);
        milestone2Layout3 = (RelativeLayout)findViewById(R.id.layout_2_3);
        milestone2Layout4 = (RelativeLayout)findViewById(R.id.layout_2_4);

        milestone3Layout1 = (RelativeLayout)findViewById(R.id.layout_3_1);
        milestone3Layout2 = (RelativeLayout)findViewById(R.id.layout_3_2);
        milestone3Layout3 = (RelativeLayout)findViewById(R.id.layout_3_3);
        milestone3Layout4 = (RelativeLayout)findViewById(R.id.layout_3_4);

        milestone4Layout1 = (RelativeLayout)findViewById(R.id.layout_4_1);
        milestone4Layout2 = (RelativeLayout)findViewById(R.id.layout_4_2);
        milestone4Layout3 = (RelativeLayout)findViewById(R.id.layout_4_3);
        milestone4Layout4 = (RelativeLayout)findViewById(R.id.layout_4_4);

        milestone5Layout1 = (RelativeLayout)findViewById(R.id.layout_5_1);
        milestone5Layout2 = (RelativeLayout)findViewById(R.id.layout_5_2);
        milestone5Layout3 = (RelativeLayout)findViewById(R.id.layout_5_3);
        milestone5Layout4 = (RelativeLayout)findViewById(R.id.layout_5_4);

        milestone6Layout1 = (RelativeLayout)findViewById(R.id.layout_6_1);
        milestone6Layout2 = (RelativeLayout)findViewById(R.id.layout_6_2);
        milestone6Layout3 = (RelativeLayout)findViewById(R.id.layout_6_3);
        milestone6Layout4 = (RelativeLayout)findViewById(R.id.layout_6_4);

        milestone7Layout1 = (RelativeLayout)findViewById(R.id.layout_7_1);
        milestone7Layout2 = (RelativeLayout)findViewById(R.id.layout_7_2);
        milestone7Layout3 = (RelativeLayout)findViewById(R.id.layout_7_3);
        milestone7Layout4 = (RelativeLayout)findViewById(R.id.layout_7_4);

        milestone8Layout1 = (RelativeLayout)findViewById(R.id.layout_8_1);
        milestone8Layout2 = (RelativeLayout)findViewById(R.id.layout_8_2);
        milestone8Layout3 = (RelativeLayout)findViewById(R.id.layout_8_3);
        milestone8Layout4 = (RelativeLayout)findViewById(R.id.layout_8_4);

        milestone9Layout1 = (RelativeLayout)findViewById(R.id.layout_9_1);
        milestone9Layout2 = (RelativeLayout)findViewById(R.id.layout_9_2);
        milestone9Layout3 = (RelativeLayout)findViewById(R.id.layout_9_3);
        milestone9Layout4 = (RelativeLayout)findViewById(R.id.layout_9_4);

        milestone10Layout1 = (RelativeLayout)findViewById(R.id.layout_10_1);
        milestone10Layout2 = (RelativeLayout)findViewById(R.id.layout_10_2);
        milestone10Layout3 = (RelativeLayout)findViewById(R.id.layout_10_3);
        milestone10Layout4 = (RelativeLayout)findViewById(R.id.layout_10_4);

        milestone11Layout1 = (RelativeLayout)findViewById(R.id.layout_11_1);
        milestone11Layout2 = (RelativeLayout)findViewById(R.id.layout_11_2);
        milestone11Layout3 = (RelativeLayout)findViewById(R.id.layout_11_3);
        milestone11Layout4 = (RelativeLayout)findViewById(R.id.layout_11_4);

        milestone12Layout1 = (RelativeLayout)findViewById(R.id.layout_12_1);
        milestone12Layout2 = (RelativeLayout)findViewById(R.id.layout_12_2);
        milestone12Layout3 = (RelativeLayout)findViewById(R.id.layout_12_3);
        milestone12Layout4 = (RelativeLayout)findViewById(R.id.layout_12_4);

        milestone13Layout1 = (RelativeLayout)findViewById(R.id.layout_13_1);
        milestone13Layout2 = (RelativeLayout)findViewById(R.id.layout_13_2);
        milestone13Layout3 = (RelativeLayout)findViewById(R.id.layout_13_3);
        milestone13Layout4 = (RelativeLayout)findViewById(R.id.layout_13_4);

        milestone14Layout1 = (RelativeLayout)findViewById(R.id.layout_14_1);
        milestone14Layout2 = (RelativeLayout)findViewById(R.id.layout_14_2);
        milestone14Layout3 = (RelativeLayout)findViewById(R.id.layout_14_3);
        milestone14Layout4 = (RelativeLayout)findViewById(R.id.layout_14_4);

        milestone15Layout1 = (RelativeLayout)findViewById(R.id.layout_15_1);
        milestone15Layout2 = (RelativeLayout)findViewById(R.id.layout_15_2);
        milestone15Layout3 = (RelativeLayout)findViewById(R.id.layout_15_3);
        milestone15Layout4 = (RelativeLayout)findViewById(R.id.layout_15_4);

    }


    //initialize the gender specific layout
    private void initGenderLayout() {

        // Chooses between loadPoseImages and loadExerciseImages from the stored gender. A new
        // WorkoutDatabaseHelper is built on each call, with this activity as its context.
        WorkoutDatabaseHelper saveNoteObject = new WorkoutDatabaseHelper(this);
        // The cursor must expose a column named "gender"; getColumnIndex returns -1 when that
        // column is missing.
        Cursor resultObject = saveNoteObject.getPersonalData();
        // With zero rows nothing is assigned, so gender keeps its previous value, which is null on
        // the first call.
        if (resultObject.getCount() > 0) {
            // Every row overwrites gender, so with several rows the last one read decides.
            while (resultObject.moveToNext()) {
                gender=resultObject.getString(resultObject.getColumnIndex("gender"));
            }
        }
        // The literal is the receiver, so a null gender gives false instead of a
        // NullPointerException. Matching ignores case, so "female" and "FEMALE" both count. Null,
        // empty, "Male" or any other text falls through to loadExerciseImages.
        if ("Female".equalsIgnoreCase(gender)) {
            loadPoseImages();
        } else {
            loadExerciseImages();
        }
    }

}
