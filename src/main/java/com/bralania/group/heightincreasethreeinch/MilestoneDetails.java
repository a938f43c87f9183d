/*
 * Shows one milestone day's workout as a grid of exercise slots in seven sections (Warmup, Round 1
 * to 3, Action, Stretching, Relax) and marks each slot as complete or incomplete. onCreate binds
 * every view and takes the day's exercise list from the intent extra "daysExcerciseList". Each
 * onResume then reloads the native ad, fills the round images from that list, picks male or female
 * artwork from the stored gender, and colours slot backgrounds from the status table, filtered by
 * the static ExerciseData.selectedChallenge and selectedUnit. The three drawing steps touch
 * separate sets of views, so their order does not change the result. The Next button passes the
 * same list on to TrainingExActivity and closes this screen.
 */
package com.bralania.group.heightincreasethreeinch;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem2;
import com.bralania.group.heightincreasethreeinch.model.ExerciseItem3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MilestoneDetails extends BaseActivity {

    /**
     * Created in onCreate and used by setGenderImages and setExerciseStatusImages, so it is always
     * set before the first onResume.
     */
    WorkoutDatabaseHelper database;
    /**
     * Cursors from the latest personal-data and status queries; each onResume replaces them with
     * new query results.
     */
    Cursor genderCursor,exerciseCursor;
    private ImageView warmupIcon, round1Icon, round2Icon, round3Icon, actionIcon,stretchingIcon,relaxIcon;
    private ImageView warmupBg1, warmupBg2, warmupBg3, warmupBg4,round2Bg4,round2Bg2, round2Bg3,round2Bg1,round3Bg1,round3Bg2,round3Bg3,round3Bg4;
    private ImageView stretchingBg1,stretchingBg2,stretchingBg3,stretchingBg4,relaxBg1,actionBg1,actionBg2,actionBg3,round1Bg1, round1Bg2, round1Bg3, round1Bg4;
    private ImageView round1Image1,round1Image2,round1Image3,round1Image4,round2Image1,round2Image2,round2Image3,round2Image4,round3Image1,round3Image2,round3Image3,round3Image4;
    private ImageView warmupImage1,warmupImage2,warmupImage3,warmupImage4,actionImage1,actionImage2,actionImage3;
    private ImageView stretchingImage1, stretchingImage2,stretchingImage3,stretchingImage4,relaxImage1;
    private Button nextButton;
    private LinearLayout nativeAdLayout;
    /**
     * Image names per round, built by setRoundImages; every call appends to these lists and no
     * method here clears them, but only positions 0 to 3 are ever read.
     */
    private ArrayList<ExerciseItem2> round1List = new ArrayList<>();
    private ArrayList<ExerciseItem2> round2List = new ArrayList<>();
    private ArrayList<ExerciseItem2> round3List = new ArrayList<>();
    /**
     * Status rows kept for the selected challenge; each resume appends another set, and because
     * newer rows come after older ones, the newest status for a slot is the one drawn last.
     */
    private ArrayList<ExerciseItem3> exerciseItems = new ArrayList<>();
    /**
     * Row counts of the last gender and status queries; they only gate the read loops.
     */
    int genderCount = 0,exerciseCount=0;
    /**
     * Holders for the status row currently being read; after the loop they keep the values of the
     * last row, whether or not it matched the challenge.
     */
    String exerciseNo="", milestoneNo="",exerciseLevel="", exerciseStatus="",exerciseName="";
    /**
     * Time of the last accepted Next tap in SystemClock.elapsedRealtime milliseconds; the starting
     * value of 0 lets the first tap through.
     */
    private long mLastClickTime = 0;
    /**
     * Replaced in onCreate by the intent extra; if that extra is missing, the field becomes null
     * and setRoundImages fails on size().
     */
    private ArrayList<ExerciseItem2> dayExerciseList = new ArrayList<>();

     /**
      * Fills the given layout with a native ad and then asks the application to fetch the next
      * one.
      */
     private void loadAd(LinearLayout adView) {
        // Load Native Ad
        MainApplication application = (MainApplication) getApplication();
        // The layout is cleared first so repeated resumes do not stack ad views inside it.
        if (application != null && adView != null) {
            adView.removeAllViews();
            application.showNativeAd(adView, MilestoneDetails.this);
        }
        // The fetch and its log entry run even when adView is null, as long as the application
        // cast succeeded.
        if (application != null) {
            application.loadNativeAd(MilestoneDetails.this);
            ExerciseData.logNativeAdOption(this,"admob_native_request_main");
        }

    }

    /**
     * Sets the section icons and the fixed warmup, action, stretching and relax images to the male
     * or female drawables stored in the personal data.
     */
    private void setGenderImages() {
        genderCursor = database.getPersonalData();
        genderCount = genderCursor.getCount();
        String genderName = "";
        if (genderCount > 0) {

            // Every row is read and each one overwrites genderName, so the last row decides.
            while (genderCursor.moveToNext()) {
                genderName = genderCursor.getString(genderCursor.getColumnIndex("gender"));
            }
        }

        // genderName starts as "", so an empty cursor or a value other than Male or Female (in any
        // letter case) leaves every image as the layout defines it.
        if (genderName.equalsIgnoreCase("Male")) {
            warmupIcon.setImageResource(R.drawable.warmup_img_m);
            round1Icon.setImageResource(R.drawable.round1_img_m);
            round2Icon.setImageResource(R.drawable.round2_img_m);
            round3Icon.setImageResource(R.drawable.round3_img_m);
            actionIcon.setImageResource(R.drawable.action_img_m);
            stretchingIcon.setImageResource(R.drawable.stretching_img_m);
            relaxIcon.setImageResource(R.drawable.relax_img_m);
            warmupImage1.setImageResource(R.drawable.warmup_bend_and_toe_touch_1_m);
            warmupImage2.setImageResource(R.drawable.warmup_challange_side_straddle_hop_1_m);
            warmupImage3.setImageResource(R.drawable.warmup_left_leg_lateral_raise_1_m);
            warmupImage4.setImageResource(R.drawable.warmup_right_leg_lateral_raise_1_m);
            actionImage1.setImageResource(R.drawable.indoor_walking_normal_1_m);
            actionImage2.setImageResource(R.drawable.indoor_walking_fast_1_m);
            actionImage3.setImageResource(R.drawable.indoor_walking_normal_1_m);
            stretchingImage1.setImageResource(R.drawable.double_knees_to_chest_1_m);
            stretchingImage2.setImageResource(R.drawable.elbowa_back_1_m);
            stretchingImage3.setImageResource(R.drawable.lying_butterfly_stretch_1_m);
            stretchingImage4.setImageResource(R.drawable.up_down_nods_1_m);
            relaxImage1.setImageResource(R.drawable.relax_1_m);
        } else if (genderName.equalsIgnoreCase("Female")) {
            warmupIcon.setImageResource(R.drawable.warmup_img_f);
            round1Icon.setImageResource(R.drawable.round1_img_f);
            round2Icon.setImageResource(R.drawable.round2_img_f);
            round3Icon.setImageResource(R.drawable.round3_img_f);
            actionIcon.setImageResource(R.drawable.action_img_f);
            stretchingIcon.setImageResource(R.drawable.stretching_img_f);
            relaxIcon.setImageResource(R.drawable.relax_img_f);
            warmupImage1.setImageResource(R.drawable.warmup_bend_and_toe_touch_1_f);
            warmupImage2.setImageResource(R.drawable.warmup_challange_side_straddle_hop_1_f);
            warmupImage3.setImageResource(R.drawable.warmup_left_leg_lateral_raise_1_f);
            warmupImage4.setImageResource(R.drawable.warmup_right_leg_lateral_raise_1_f);
            actionImage1.setImageResource(R.drawable.indoor_walking_normal_1_f);
            actionImage2.setImageResource(R.drawable.indoor_walking_fast_1_f);
            actionImage3.setImageResource(R.drawable.indoor_walking_normal_1_f);
            stretchingImage1.setImageResource(R.drawable.double_knees_to_chest_1_f);
            stretchingImage2.setImageResource(R.drawable.elbowa_back_1_f);
            stretchingImage3.setImageResource(R.drawable.lying_butterfly_stretch_1_f);
            stretchingImage4.setImageResource(R.drawable.up_down_nods_1_f);
            relaxImage1.setImageResource(R.drawable.relax_1_f);
        }
    }

    /**
     * Sorts the day's exercises into the three round lists and shows the first four images of each
     * round in that round's four image views.
     */
    private void setRoundImages() {
        // Split the day's exercises into the three rounds
        for (int i = 0; i < dayExerciseList.size(); i++) {

            // Only the image name is copied into a new item; sections other than the three rounds,
            // such as Warmup or Action, are skipped here.
            if (dayExerciseList.get(i).getSection().equalsIgnoreCase("Round 1")) {
                ExerciseItem2 item2 = new ExerciseItem2();
                item2.setImageName(dayExerciseList.get(i).getImageName());
                round1List.add(item2);
            } else if (dayExerciseList.get(i).getSection().equalsIgnoreCase("Round 2")) {
                ExerciseItem2 item2 = new ExerciseItem2();
                item2.setImageName(dayExerciseList.get(i).getImageName());
                round2List.add(item2);
            } else if (dayExerciseList.get(i).getSection().equalsIgnoreCase("Round 3")) {
                ExerciseItem2 item2 = new ExerciseItem2();
                item2.setImageName(dayExerciseList.get(i).getImageName());
                round3List.add(item2);
            }
        }


        // A non-empty round list must hold at least four entries, because indices 1 to 3 are read
        // without checks; with only three entries, get(3) throws IndexOutOfBoundsException and the
        // resume fails.
        if (round1List.size() != 0) {

            // getIdentifier looks up a drawable by its name in this package at runtime and returns
            // 0 when no drawable has that name.
            int roundImg1 = getResources().getIdentifier(round1List.get(0).getImageName(), "drawable", getPackageName());
            int roundImg2 = getResources().getIdentifier(round1List.get(1).getImageName(), "drawable", getPackageName());
            int roundImg3 = getResources().getIdentifier(round1List.get(2).getImageName(), "drawable", getPackageName());
            int roundImg4 = getResources().getIdentifier(round1List.get(3).getImageName(), "drawable", getPackageName());

            round1Image1.setImageResource(roundImg1);
            round1Image2.setImageResource(roundImg2);
            round1Image3.setImageResource(roundImg3);
            round1Image4.setImageResource(roundImg4);
        }


        // Same four-slot rule as Round 1; for example, a list of 12 exercises split 4/4/4 fills
        // all twelve round images.
        if (round2List.size() != 0) {
            int roundImg5 = getResources().getIdentifier(round2List.get(0).getImageName(), "drawable", getPackageName());
            int roundImg6 = getResources().getIdentifier(round2List.get(1).getImageName(), "drawable", getPackageName());
            int roundImg7 = getResources().getIdentifier(round2List.get(2).getImageName(), "drawable", getPackageName());
            int roundImg8 = getResources().getIdentifier(round2List.get(3).getImageName(), "drawable", getPackageName());

            round2Image1.setImageResource(roundImg5);
            round2Image2.setImageResource(roundImg6);
            round2Image3.setImageResource(roundImg7);
            round2Image4.setImageResource(roundImg8);
        }


        if (round3List.size() != 0) {
            int roundImg9 = getResources().getIdentifier(round3List.get(0).getImageName(), "drawable", getPackageName());
            int roundImg10 = getResources().getIdentifier(round3List.get(1).getImageName(), "drawable", getPackageName());
            int roundImg11 = getResources().getIdentifier(round3List.get(2).getImageName(), "drawable", getPackageName());
            int roundImg12 = getResources().getIdentifier(round3List.get(3).getImageName(), "drawable", getPackageName());

            round3Image1.setImageResource(roundImg9);
            round3Image2.setImageResource(roundImg10);
            round3Image3.setImageResource(roundImg11);
            round3Image4.setImageResource(roundImg12);
        }
    }

    /**
     * Reads every status row, keeps those for the selected challenge, and for rows of the selected
     * milestone sets one slot background to the complete or incomplete drawable.
     */
    private void setExerciseStatusImages() {

        // Exercise Status Data
        exerciseCursor = database.getSingleStatusData();

        // moveToNext already returns false on an empty cursor, so this count check only skips the
        // loop earlier.
        exerciseCount = exerciseCursor.getCount();
        if (exerciseCount > 0) {

            while (exerciseCursor.moveToNext()) {
                // Column indexes are looked up again for each row; the values go into the shared
                // fields before the level test filters them.
                exerciseLevel = exerciseCursor.getString(exerciseCursor.getColumnIndex("exercise_level"));
                exerciseName = exerciseCursor.getString(exerciseCursor.getColumnIndex("exercise_name"));
                milestoneNo = exerciseCursor.getString(exerciseCursor.getColumnIndex("milestone_no"));
                exerciseNo = exerciseCursor.getString(exerciseCursor.getColumnIndex("exercise_no"));
                exerciseStatus = exerciseCursor.getString(exerciseCursor.getColumnIndex("exercise_status"));


                // Only rows whose exercise_level equals ExerciseData.selectedChallenge are kept, case
                // ignored.
                if (exerciseLevel.equalsIgnoreCase(ExerciseData.selectedChallenge)) {
                    ExerciseItem3 items = new ExerciseItem3();
                    items.setExerciseLevel(exerciseLevel);
                    items.setExerciseName(exerciseName);
                    items.setMilestoneNo(milestoneNo);
                    items.setExerciseNo(exerciseNo);
                    items.setExerciseStatus(exerciseStatus);
                    exerciseItems.add(items);
                }

            }
        }

        // Rows are handled in list order, so when two rows target the same slot the later one's
        // status is the one left on screen.
        for (int i = 0; i < exerciseItems.size(); i++) {

            // A kept row changes a slot only if its milestone number equals ExerciseData.selectedUnit,
            // and then only when its section and exercise number both match one slot.
            if (exerciseItems.get(i).getMilestoneNo().equalsIgnoreCase(ExerciseData.selectedUnit)) {
                // Slot numbers run through all sections in one sequence: Warmup 0 to 3, Round 1 4
                // to 7, Round 2 8 to 11, Round 3 12 to 15, Action 16 to 18, Stretching 19 to 22,
                // Relax 23.
                if (exerciseItems.get(i).getSection().equalsIgnoreCase("Warmup")) {
                    if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("0")) {
                        // A status that is neither "incomplete" nor "complete" leaves the slot's
                        // background unchanged; the two words are tested separately, so
                        // "incomplete" never matches the "complete" branch.
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            warmupBg1.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            warmupBg1.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("1")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            warmupBg2.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            warmupBg2.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("2")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            warmupBg3.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            warmupBg3.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("3")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            warmupBg4.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            warmupBg4.setImageResource(R.drawable.complete_gif_bg);
                        }
                    }

                } else if (exerciseItems.get(i).getSection().equalsIgnoreCase("Round 1")) {
                    if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("4")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round1Bg1.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round1Bg1.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("5")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round1Bg2.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round1Bg2.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("6")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round1Bg3.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round1Bg3.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("7")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round1Bg4.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round1Bg4.setImageResource(R.drawable.complete_gif_bg);
                        }
                    }

                } else if (exerciseItems.get(i).getSection().equalsIgnoreCase("Round 2")) {
                    if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("8")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round2Bg1.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round2Bg1.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("9")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round2Bg2.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round2Bg2.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("10")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round2Bg3.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round2Bg3.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("11")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round2Bg4.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round2Bg4.setImageResource(R.drawable.complete_gif_bg);
                        }
                    }
                } else if (exerciseItems.get(i).getSection().equalsIgnoreCase("Round 3")) {
                    if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("12")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round3Bg1.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round3Bg1.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("13")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round3Bg2.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round3Bg2.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("14")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round3Bg3.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round3Bg3.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("15")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            round3Bg4.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            round3Bg4.setImageResource(R.drawable.complete_gif_bg);
                        }
                    }
                } else if (exerciseItems.get(i).getSection().equalsIgnoreCase("Action")) {
                    if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("16")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            actionBg1.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            actionBg1.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("17")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            actionBg2.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            actionBg2.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("18")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            actionBg3.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            actionBg3.setImageResource(R.drawable.complete_gif_bg);
                        }
                    }
                }else if (exerciseItems.get(i).getSection().equalsIgnoreCase("Stretching")) {
                    if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("19")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            stretchingBg1.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            stretchingBg1.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("20")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            stretchingBg2.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            stretchingBg2.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("21")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            stretchingBg3.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            stretchingBg3.setImageResource(R.drawable.complete_gif_bg);
                        }
                    } else if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("22")) {
                        if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                            stretchingBg4.setImageResource(R.drawable.incomplete_gif_bg);
                        } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                            stretchingBg4.setImageResource(R.drawable.complete_gif_bg);
                        }
                    }
                }else if (exerciseItems.get(i).getSection().equalsIgnoreCase("Relax")) {
                     if (exerciseItems.get(i).getExerciseNo().equalsIgnoreCase("23")) {
                         if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("incomplete")) {
                             relaxBg1.setImageResource(R.drawable.incomplete_gif_bg);
                         } else if (exerciseItems.get(i).getExerciseStatus().equalsIgnoreCase("complete")) {
                             relaxBg1.setImageResource(R.drawable.complete_gif_bg);
                         }
                     }
                }
            }

        }
    }

    /**
     * Sends the same option under the event name "milestone_detail_screen" to both Firebase
     * Analytics and FlurryAgent.
     */
    private void logScreenEvent(String strEvent){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("option", strEvent);
        firebaseAnalytics.logEvent("milestone_detail_screen", params);

        // Flurry gets the same option key and value as Firebase, in a plain string map instead of
        // a Bundle.
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("option", strEvent);
        // The event is logged as timed and ended right away, so its recorded duration covers only
        // this call.
        FlurryAgent.logEvent("milestone_detail_screen", articleParams, true);
        FlurryAgent.endTimedEvent("milestone_detail_screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or each lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milestone_details);

        // One helper per activity instance, shared by both drawing methods that query the
        // database.
        database = new WorkoutDatabaseHelper(this);
        // Unchecked cast: the extra must be an ArrayList of ExerciseItem2 stored under this exact
        // key spelling, and the same key is reused when the list is passed on to the next screen.
        dayExerciseList = (ArrayList<ExerciseItem2>) getIntent().getSerializableExtra("daysExcerciseList");


        // Fixed-exercise image views for warmup, action, stretching and relax; setGenderImages
        // sets their drawables.
        warmupImage1 = (ImageView) findViewById(R.id.warmup_img1);
        warmupImage2 = (ImageView) findViewById(R.id.warmup_img2);
        warmupImage3 = (ImageView) findViewById(R.id.warmup_img3);
        warmupImage4 = (ImageView) findViewById(R.id.warmup_img4);

        actionImage1 = (ImageView) findViewById(R.id.action_img1);
        actionImage2 = (ImageView) findViewById(R.id.action_img2);
        actionImage3 = (ImageView) findViewById(R.id.action_img3);

        stretchingImage1 = (ImageView) findViewById(R.id.stretching_img1);
        stretchingImage2 = (ImageView) findViewById(R.id.stretching_img2);
        stretchingImage3 = (ImageView) findViewById(R.id.stretching_img3);
        stretchingImage4 = (ImageView) findViewById(R.id.stretching_img4);

        relaxImage1 = (ImageView) findViewById(R.id.relax_img1);

        // Background ids follow bg_<section>_<slot>, with sections 1 to 7 in the order Warmup,
        // Round 1, Round 2, Round 3, Action, Stretching, Relax; these are the views
        // setExerciseStatusImages recolours.
        warmupBg1 = (ImageView) findViewById(R.id.bg_1_1);
        warmupBg2 = (ImageView) findViewById(R.id.bg_1_2);
        warmupBg3 = (ImageView) findViewById(R.id.bg_1_3);
        warmupBg4 = (ImageView) findViewById(R.id.bg_1_4);

        round1Bg1 = (ImageView) findViewById(R.id.bg_2_1);
        round1Bg2 = (ImageView) findViewById(R.id.bg_2_2);
        round1Bg3 = (ImageView) findViewById(R.id.bg_2_3);
        round1Bg4 = (ImageView) findViewById(R.id.bg_2_4);

        round2Bg1 = (ImageView) findViewById(R.id.bg_3_1);
        round2Bg2 = (ImageView) findViewById(R.id.bg_3_2);
        round2Bg3 = (ImageView) findViewById(R.id.bg_3_3);
        round2Bg4 = (ImageView) findViewById(R.id.bg_3_4);

        round3Bg1 = (ImageView) findViewById(R.id.bg_4_1);
        round3Bg2 = (ImageView) findViewById(R.id.bg_4_2);
        round3Bg3 = (ImageView) findViewById(R.id.bg_4_3);
        round3Bg4 = (ImageView) findViewById(R.id.bg_4_4);

        actionBg1 = (ImageView) findViewById(R.id.bg_5_1);
        actionBg2 = (ImageView) findViewById(R.id.bg_5_2);
        actionBg3 = (ImageView) findViewById(R.id.bg_5_3);

        stretchingBg1 = (ImageView) findViewById(R.id.bg_6_1);
        stretchingBg2 = (ImageView) findViewById(R.id.bg_6_2);
        stretchingBg3 = (ImageView) findViewById(R.id.bg_6_3);
        stretchingBg4 = (ImageView) findViewById(R.id.bg_6_4);

        relaxBg1 = (ImageView) findViewById(R.id.bg_7_1);

        // Section header icons, also switched by gender.
        warmupIcon = (ImageView) findViewById(R.id.warmup_img);
        round1Icon = (ImageView) findViewById(R.id.round1_img);
        round2Icon = (ImageView) findViewById(R.id.round2_img);
        round3Icon = (ImageView) findViewById(R.id.round3_img);
        actionIcon = (ImageView) findViewById(R.id.action_img);
        stretchingIcon = (ImageView) findViewById(R.id.stretching_img);
        relaxIcon = (ImageView) findViewById(R.id.relax_img);


        // Round image views, filled by name from the intent list in setRoundImages.
        round1Image1 = (ImageView) findViewById(R.id.round1_img1);
        round1Image2 = (ImageView) findViewById(R.id.round1_img2);
        round1Image3 = (ImageView) findViewById(R.id.round1_img3);
        round1Image4 = (ImageView) findViewById(R.id.round1_img4);

        round2Image1 = (ImageView) findViewById(R.id.round2_img1);
        round2Image2 = (ImageView) findViewById(R.id.round2_img2);
        round2Image3 = (ImageView) findViewById(R.id.round2_img3);
        round2Image4 = (ImageView) findViewById(R.id.round2_img4);

        round3Image1 = (ImageView) findViewById(R.id.round3_img1);
        round3Image2 = (ImageView) findViewById(R.id.round3_img2);
        round3Image3 = (ImageView) findViewById(R.id.round3_img3);
        round3Image4 = (ImageView) findViewById(R.id.round3_img4);


        nextButton = (Button) findViewById(R.id.next);

        nativeAdLayout = (LinearLayout) findViewById(R.id.nativeadLayout);

        // Called after every view lookup above and before the click listener is attached.
        initViews();

        // The listener captures this activity, so it reads mLastClickTime and dayExerciseList as
        // they are when the tap happens.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                // Only accepted taps move this mark, so a quick run of taps cannot keep pushing
                // the window forward.
                mLastClickTime = SystemClock.elapsedRealtime();

                logScreenEvent("15extraining");
                // Resets the static selectedTag held in ExerciseData before the training screen
                // starts.
                ExerciseData.selectedTag = "NONE";
                Intent nextIntent = new Intent(MilestoneDetails.this, TrainingExActivity.class);
                nextIntent.putExtra("daysExcerciseList", dayExerciseList );
                // Finishing first removes this screen from the back stack; startActivity still
                // works because the activity's context remains usable until it is destroyed.
                finish();
                startActivity(nextIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        // A new ad is shown and requested on every resume, not only on the first one.
        loadAd(nativeAdLayout);
        // Runs on every resume, so each return to this screen rereads the database and redraws the
        // icons and slot backgrounds.
        setRoundImages();
        setGenderImages();
        setExerciseStatusImages();
        // The base class runs after the redraw; Android only requires that it is called at some
        // point during onResume.
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the base class's stop handling.
        super.onStop();
    }
}
