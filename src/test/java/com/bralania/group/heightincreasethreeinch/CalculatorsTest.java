/*
 * Drives each calculator screen under Robolectric as a user would: fill types into EditTexts,
 * click presses buttons, and text or error reads the results back. Expected values are computed in
 * the test from the formula and formatted with the same %.2f pattern, so rounding and the locale's
 * decimal mark match the screen. setUp saves a personal data row before every test, because the
 * BMR and calories expectations depend on the stored gender.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralania.group.heightincreasethreeinch.Calculators.BmiCalculator;
import com.bralania.group.heightincreasethreeinch.Calculators.BmrCalculator;
import com.bralania.group.heightincreasethreeinch.Calculators.CaloriesCalculator;
import com.bralania.group.heightincreasethreeinch.Calculators.HeightToWeight;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** BMI, BMR, calories, ideal weight for height and body fat, each against its formula. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    private WorkoutDatabaseHelper db;

    @Before
    public void setUp() {
        db = new WorkoutDatabaseHelper(RuntimeEnvironment.getApplication());
        // Starts every test with a Male profile; tests that need Female update this row.
        db.savePersonalData(0L, "user1", "Male", "30", "170", "5_6", "65", "143", "175", "5_8", "Cm", "Kg");
    }

    @Test
    public void bmiIsKgOverMetresSquared() {
        Activity bmi = Robolectric.buildActivity(BmiCalculator.class).setup().get();
        fill(bmi, R.id.cmedit, "170", R.id.kgedit, "65", R.id.ageedit, "30");
        click(bmi, R.id.calculate);
        assertEquals(View.VISIBLE, bmi.findViewById(R.id.bmilayout).getVisibility());
        // For 170 cm and 65 kg: 65 / 2.89 = 22.49.
        assertEquals(String.format("%.2f", 65 / (1.70 * 1.70)), text(bmi, R.id.bmivalue));
    }

    @Test
    public void bmrUsesTheStoredGenderAndConvertedUnits() {
        db.updatePersonalData(0L, "user1", "Female", "30", "170", "5_6", "65", "143", "175", "5_8", "Cm", "Kg");
        Activity bmr = Robolectric.buildActivity(BmrCalculator.class).setup().get();
        // The radios switch height to feet and inches and weight to pounds, so the screen must
        // convert before calculating.
        click(bmr, R.id.inchesradio);
        click(bmr, R.id.lbsradio);
        fill(bmr, R.id.ftedit, "5", R.id.inchesedit, "7", R.id.lbsedit, "143", R.id.ageedit, "30");
        click(bmr, R.id.calculate);
        // 143 lbs gives 64.35 kg and 5 ft 7 in gives 170.18 cm, so the expected line is 1445.03
        // kcal / day with the female constants.
        double kg = 143 * 0.45, cm = 5 * 30.48 + 7 * 2.54;
        assertEquals(String.format("%.2f", 655.1 + 9.563 * kg + 1.850 * cm - 4.676 * 30) + " kcal / day",
                text(bmr, R.id.bmrvalue));
    }

    @Test
    public void caloriesAreBmrTimesActivityFactors() {
        Activity calories = Robolectric.buildActivity(CaloriesCalculator.class).setup().get();
        fill(calories, R.id.cmedit, "170", R.id.kgedit, "65", R.id.ageedit, "30");
        click(calories, R.id.calculate);
        // Male constants, from the profile saved in setUp: 66.47 + 893.75 + 850.51 - 202.65 =
        // 1608.08, so the first factor gives 1929.70.
        double bmr = 66.47 + 13.75 * 65 + 5.003 * 170 - 6.755 * 30;
        assertEquals(String.format("%.2f", 1.2 * bmr), text(calories, R.id.littlevalue));
        assertEquals(String.format("%.2f", 1.375 * bmr), text(calories, R.id.lightvalue));
        assertEquals(String.format("%.2f", 1.55 * bmr), text(calories, R.id.moderatevalue));
    }

    @Test
    public void idealWeightIsBmi22AtTheHeight() {
        Activity calc = Robolectric.buildActivity(HeightToWeight.class).setup().get();
        click(calc, R.id.inchesradio);
        fill(calc, R.id.ftedit, "5", R.id.inchesedit, "7");
        click(calc, R.id.calculate);
        // 5 ft 7 in is 1.7018 m; 1.7018 squared times 22 is 63.71 kg, and times 2.205 that gives
        // 140.49 lbs.
        double kg = 1.7018 * 1.7018 * 22;
        assertEquals(String.format("%.2f", kg) + " kg\n" + String.format("%.2f", kg * 2.205) + " lbs",
                text(calc, R.id.result));
    }

    @Test
    public void bodyFatFollowsTheNavyFormula() {
        Activity dummy = Robolectric.buildActivity(Dummy.class,
                new Intent(RuntimeEnvironment.getApplication(), Dummy.class)).setup().get();
        click(dummy, R.id.femaleradio);
        click(dummy, R.id.hipsinchesradio);
        fill(dummy, R.id.heightcmedit, "165", R.id.waistcmedit, "71", R.id.neckcmedit, "33", R.id.hipsinchesedit, "38");
        click(dummy, R.id.calculate);
        // Hips entered in inches become 96.52 cm, so the waist plus hips minus neck term is 134.52
        // cm.
        double density = 1.29579 - 0.35004 * Math.log10(71 + 38 * 2.54 - 33) + 0.22100 * Math.log10(165);
        assertEquals(String.format("%.2f", 495 / density - 450) + "%", text(dummy, R.id.bfvalue));
    }

    /** Converted values are parsed back, which a locale with a decimal comma must not break. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void commaDecimalLocaleStillParsesConvertedUnits() {
        // Reruns both earlier tests so their assertions also hold with a decimal comma.
        bmrUsesTheStoredGenderAndConvertedUnits(); // stores the gender as Female
        bodyFatFollowsTheNavyFormula();

        Activity bmi = Robolectric.buildActivity(BmiCalculator.class).setup().get();
        click(bmi, R.id.lbsradio);
        fill(bmi, R.id.cmedit, "170", R.id.lbsedit, "143", R.id.ageedit, "30");
        click(bmi, R.id.calculate);
        // The 143 lbs is converted to 64.35 kg before the BMI of about 22.27 is computed.
        assertEquals(String.format("%.2f", 64.35 / (1.70 * 1.70)), text(bmi, R.id.bmivalue));

        Activity calories = Robolectric.buildActivity(CaloriesCalculator.class).setup().get();
        click(calories, R.id.inchesradio);
        fill(calories, R.id.ftedit, "5", R.id.inchesedit, "7", R.id.kgedit, "65", R.id.ageedit, "30");
        click(calories, R.id.calculate);
        // Female constants apply because the rerun above stored Female; 5 ft 7 in becomes 170.18
        // cm.
        assertEquals(String.format("%.2f", 1.2 * (655.1 + 9.563 * 65 + 1.850 * 170.18 - 4.676 * 30)),
                text(calories, R.id.littlevalue));
    }

    @Test
    public void emptyFieldsAreRefused() {
        Activity bmi = Robolectric.buildActivity(BmiCalculator.class).setup().get();
        fill(bmi, R.id.cmedit, "170", R.id.kgedit, "65");
        click(bmi, R.id.calculate);
        // A missing age sets an error on the age field and keeps the result layout hidden.
        assertEquals("Please enter your age.", error(bmi, R.id.ageedit));
        assertEquals(View.GONE, bmi.findViewById(R.id.bmilayout).getVisibility());

        Activity calc = Robolectric.buildActivity(HeightToWeight.class).setup().get();
        click(calc, R.id.calculate);
        assertEquals("Enter cm.", error(calc, R.id.cmedit));
        assertEquals(View.GONE, calc.findViewById(R.id.weightlayout).getVisibility());

        Activity dummy = Robolectric.buildActivity(Dummy.class).setup().get();
        click(dummy, R.id.femaleradio);
        fill(dummy, R.id.heightcmedit, "165", R.id.waistcmedit, "71", R.id.neckcmedit, "33");
        click(dummy, R.id.calculate);
        // Without the inches radio clicked, the missing hips value is reported on the cm field and
        // no result is written.
        assertEquals("Enter cm.", error(dummy, R.id.hipscmedit));
        assertEquals("", text(dummy, R.id.bfvalue));
    }

    /** Types into fields given as id, text, id, text... */
    private static void fill(Activity activity, Object... idsAndTexts) {
        // Steps over id and text pairs, so an odd number of arguments throws.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Returns null when the field has no error set.
        return error == null ? null : error.toString();
    }
}
