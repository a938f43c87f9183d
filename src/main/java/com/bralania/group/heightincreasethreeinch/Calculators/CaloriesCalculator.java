/*
 * Estimates daily calorie needs from height, weight, age and a stored gender, and shows the
 * results in a shared BMI-style layout. Radio listeners switch the visible height and weight
 * inputs and record the chosen units in heightUnit and weightUnit. The calculate click validates
 * only the active unit's fields, converts inches to cm or lbs to kg, and computes a BMR whose
 * formula depends on gender. It then multiplies the BMR by three activity factors. onResume
 * refreshes a native ad and reloads gender from the database before each calculation can run.
 */
package com.bralania.group.heightincreasethreeinch.Calculators;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.MainApplication;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Unit choice and raw field text live in instance fields, so the radio listeners and the click
 * handler share state; the click reads which texts are empty to decide which conversion to apply.
 */
public class CaloriesCalculator extends BaseActivity {
    private EditText ageEdit;
    private EditText cmEdit;
    private EditText feetEdit;
    private EditText inchesEdit;
    private EditText kgEdit;
    private EditText lbsEdit;
    private TextView titleView;
    private LinearLayout cmLayout;
    private LinearLayout inchesLayout;
    private LinearLayout kgLayout;
    private LinearLayout lbsLayout;
    private LinearLayout caloriesLayout;
    private TextView littleValue;
    private TextView lightValue;
    private TextView moderateValue;
    private RadioGroup heightRadio;
    private RadioGroup weightRadio;

    /**
     * Raw trimmed input captured on each calculate click; the unit listeners reset these to "" so
     * text from the previously selected unit cannot steer the conversion branch.
     */
    String ageText = "";
    String cmText = "";
    String feetText = "";
    String inchesText = "";
    String kgText = "";
    String lbsText = "";
    String gender = "";

    /**
     * Defaults match the cm and kg inputs shown when the screen opens; the listeners overwrite
     * them with "Cm"/"Inches" and "Kg"/"Lbs", which the click compares case-insensitively.
     */
    String heightUnit = "Cm";
    String weightUnit = "Kg";
    Button calculateButton;
    private LinearLayout nativeAdLayout;

    WorkoutDatabaseHelper dbHelper;

    /**
     * Held as a field only for the span of loadGender, which opens and closes it in one call.
     */
    Cursor cursor;
    int recordCount = 0;

    /**
     * Clears the container before showing an ad so views from an earlier resume do not stack, then
     * asks the application to preload the next ad; a null layout still triggers the preload and
     * logging.
     */
    private void loadNativeAd(LinearLayout layout) {
        MainApplication application = (MainApplication) getApplication();
        if (application != null) {
            if (layout != null) {
                // Clear previous ads from this layout
                layout.removeAllViews();

                // Show ad in the specific layout container
                application.showNativeAd(layout, this);
            }

            // Load new ad for next time
            application.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }
    }

    /**
     * Returns "feet_inches" with both parts floored. Example: 170 cm gives 66.93 inches, feet =
     * floor(66.93 / 12) = 5, inches = floor(66.93 - 60) = 6, so "5_6".
     */
    public static String cmToFeetInches(double cm) {
        int inches, feet = 0;
        if (String.valueOf(cm) != null && String.valueOf(cm).trim().length() != 0) {
            double inchesTemp = cm / 2.54;  //inches
            feet = (int) Math.floor(inchesTemp / 12);
            // Subtracting whole feet first keeps inches in 0..11 for non-negative input.
            inches = (int) Math.floor(inchesTemp - (feet * 12));
        } else {
            inches = 0;
        }
        return feet + "_" + inches;
    }

    /**
     * Example: "5" and "7" give 5 * 30.48 + 7 * 2.54 = 152.4 + 17.78 = 170.18 cm. A null or blank
     * part contributes 0.
     */
    public static double feetInchesToCm(String feet, String inches) {
        double inch = 0;
        double ft = 0;

        // If feet parses but inches does not, the parsed feet value is kept and inches stays 0,
        // because ft is assigned before the inches parse throws.
        try {
            if (feet != null) {
                if (feet.trim().length() == 0) {
                    ft = 0.0f;
                } else {
                    ft = Double.parseDouble(feet);
                }
            }
            if (inches != null && inches.trim().length() != 0) {
                inch = Double.parseDouble(inches);
            }
        } catch (NumberFormatException e) {
            // unparsable input counts as zero
        }
        return (ft * 30.48) + (inch * 2.54);
    }

    /**
     * Keeps the gender from the last row the cursor returns; with no rows, gender keeps its
     * previous value, initially "", which later yields a BMR of 0.
     */
    private void loadGender() {

        cursor = dbHelper.getPersonalData();
        recordCount = cursor.getCount();

        if (recordCount > 0) {
            while (cursor.moveToNext()) {
                gender = cursor.getString(cursor.getColumnIndex("gender"));
            }
        }
        cursor.close();
    }

    /**
     * The same "option" value goes to both Firebase Analytics and FlurryAgent under the event
     * name "calories_calculator". The FlurryAgent event is ended immediately after logging.
     */
    private void logEvent(String calculate) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", calculate);
        mFirebaseAnalytics.logEvent("calories_calculator", bundle);
        Map<String, String> event = new HashMap<>();
        event.put("option", calculate);
        FlurryAgent.logEvent("calories_calculator", event, true);
        FlurryAgent.endTimedEvent("calories_calculator");
    }

    /**
     * Layout views are looked up only after setContentView, and the listeners below depend on the
     * fields assigned here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the BMI calculator layout; the title is overwritten below, and only the calorie
        // result views are filled by this screen.
        setContentView(R.layout.activity_bmi_calculator);

        // Pans the window so the focused field stays visible above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
        initAdViews();

        // adManager and adContainer are inherited from BaseActivity; the click handler below uses
        // both.
        adManager = InterstitialAdManager.getInstance();

        dbHelper = new WorkoutDatabaseHelper(this);

        nativeAdLayout = findViewById(R.id.nativeadLayout);

        ageEdit = findViewById(R.id.ageedit);
        cmEdit = findViewById(R.id.cmedit);
        feetEdit = findViewById(R.id.ftedit);
        inchesEdit = findViewById(R.id.inchesedit);
        kgEdit = findViewById(R.id.kgedit);
        lbsEdit = findViewById(R.id.lbsedit);
        heightRadio = findViewById(R.id.heightradio);
        weightRadio = findViewById(R.id.weightradio);
        TextView bmivalue = findViewById(R.id.bmivalue);
        littleValue = findViewById(R.id.littlevalue);
        lightValue = findViewById(R.id.lightvalue);
        moderateValue = findViewById(R.id.moderatevalue);
        TextView bmrvalue = findViewById(R.id.bmrvalue);
        // Focuses the cm field because cm is the default height unit.
        cmEdit.requestFocus();
        titleView = findViewById(R.id.title);
        titleView.setText("Calories calculator");

        cmLayout = findViewById(R.id.cmlayout);
        inchesLayout = findViewById(R.id.incheslayout);
        lbsLayout = findViewById(R.id.lbslayout);
        kgLayout = findViewById(R.id.kglayout);
        LinearLayout bmrLayout = findViewById(R.id.bmrlayout);
        LinearLayout bmiLayout = findViewById(R.id.bmilayout);
        caloriesLayout = findViewById(R.id.calorieslayout);
        calculateButton = findViewById(R.id.calculate);

        // Each unit switch hides the keyboard, swaps the visible input layout and clears all
        // height texts. The button's text, not its id, decides the branch, so a label other than
        // "cm" or "inches" changes nothing.
        heightRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(heightRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                if (radioButton.getText().toString().equalsIgnoreCase("cm")) {
                    cmLayout.setVisibility(View.VISIBLE);
                    inchesLayout.setVisibility(View.GONE);
                    feetText = "";
                    inchesText = "";
                    cmText = "";
                    heightUnit = "Cm";
                } else if (radioButton.getText().toString().equalsIgnoreCase("inches")) {
                    cmLayout.setVisibility(View.GONE);
                    inchesLayout.setVisibility(View.VISIBLE);
                    cmText = "";
                    feetText = "";
                    inchesText = "";
                    heightUnit = "Inches";
                }
            }
        });

        // Mirrors the height listener for weight, keyed on the labels "kg" and "lbs".
        weightRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(weightRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                RadioButton radioButton = radioGroup.findViewById(checkedId);
                if (radioButton.getText().toString().equalsIgnoreCase("kg")) {
                    kgLayout.setVisibility(View.VISIBLE);
                    lbsLayout.setVisibility(View.GONE);
                    lbsText = "";
                    kgText = "";
                    weightUnit = "Kg";
                } else if (radioButton.getText().toString().equalsIgnoreCase("lbs")) {
                    kgLayout.setVisibility(View.GONE);
                    lbsLayout.setVisibility(View.VISIBLE);
                    kgText = "";
                    lbsText = "";
                    weightUnit = "Lbs";
                }
            }
        });

        // Checks run in order: height, weight, then age. The first failure sets an error on that
        // field and returns, so no ad is shown and no results change.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvent("calculate");
                if (heightUnit.equalsIgnoreCase("Cm")) {
                    cmText = cmEdit.getText().toString().trim();
                    if (cmText.equalsIgnoreCase("")) {
                        cmEdit.setError("Enter cm.");
                        return;
                    } else {
                        // Accepted height ranges are inclusive: 60 to 250 cm, or 2 to 7 ft with 0
                        // to 11 in.
                        int cm = Integer.parseInt(cmText);
                        if (cm < 60 || cm > 250) {
                            cmEdit.setError("Enter value between 60 to 250");
                            return;
                        }
                    }
                } else if (heightUnit.equalsIgnoreCase("Inches")) {
                    feetText = feetEdit.getText().toString().trim();
                    inchesText = inchesEdit.getText().toString().trim();
                    if (feetText.equalsIgnoreCase("")) {
                        feetEdit.setError("Enter ft.");
                        return;
                    } else {
                        int ftvalue = Integer.parseInt(feetText);
                        if (ftvalue < 2 || ftvalue > 7) {
                            feetEdit.setError("Enter value between 2 to 7");
                            return;
                        }
                    }
                    if (inchesText.equalsIgnoreCase("")) {
                        inchesEdit.setError("Enter inches.");
                        return;
                    } else {
                        int inchesvalue = Integer.parseInt(inchesText);
                        if (inchesvalue < 0 || inchesvalue > 11) {
                            inchesEdit.setError("Enter value between 0 to 11");
                            return;
                        }
                    }
                }
                // Accepted weight ranges are inclusive: 25 to 165 kg or 55 to 365 lbs.
                if (weightUnit.equalsIgnoreCase("Kg")) {
                    kgText = kgEdit.getText().toString().trim();
                    if (kgText.equalsIgnoreCase("")) {
                        kgEdit.setError("Enter kg.");
                        return;
                    } else {
                        int kg = Integer.parseInt(kgText);
                        if (kg < 25 || kg > 165) {
                            kgEdit.setError("Enter value between 25 to 165");
                            return;
                        }
                    }
                } else if (weightUnit.equalsIgnoreCase("Lbs")) {
                    lbsText = lbsEdit.getText().toString().trim();
                    if (lbsText.equalsIgnoreCase("")) {
                        lbsEdit.setError("Enter lbs.");
                        return;
                    } else {
                        int lbs = Integer.parseInt(lbsText);
                        if (lbs < 55 || lbs > 365) {
                            lbsEdit.setError("Enter value between 55 to 365");
                            return;
                        }
                    }
                }

                // Age is parsed before the blank check, and the value must fall within 6 to 40
                // inclusive.
                ageText = ageEdit.getText().toString().trim();
                int age = 0;
                if (!ageText.equalsIgnoreCase("")) {
                    age = Integer.parseInt(ageText);
                }
                if (ageText.equalsIgnoreCase("")) {
                    ageEdit.setError("Please enter your age.");
                    return;
                } else if (age < 6 || age > 40) {
                    ageEdit.setError("Please enter age between 6 to 40.");
                    return;
                }

                // Both branches call showInterstitial, so the ad is requested whenever an
                // interstitial object exists, ready or not.
                if (adManager.interstitial != null && adManager.interstitial.isReady())
                    adManager.showInterstitial(adContainer);
                else if (adManager.interstitial != null) {
                    adManager.showInterstitial(adContainer);
                }
                caloriesLayout.setVisibility(View.VISIBLE);
                String cm;
                // An empty cmText means inches mode. Switching units clears cmText, and cm-mode
                // validation guarantees a non-empty value.
                if (cmText.equalsIgnoreCase("")) {
                    // Locale.US forces a '.' decimal separator so Double.parseDouble can read the
                    // string in the BMR step; "##.##" keeps at most two decimals, e.g. 170.18.
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    cm = df.format(feetInchesToCm(feetText, inchesText));
                    String feet_inch = feetText + "_" + inchesText;
                } else {
                    cm = cmText;
                    String feet_inch = cmToFeetInches(Double.valueOf(cm));
                }
                String kg;
                // An empty kgText means lbs mode. The factor 0.45 converts, so 154 lbs gives 69.3
                // kg, formatted with US symbols for later parsing.
                if (kgText.equalsIgnoreCase("")) {
                    double kgValue = Double.valueOf(lbsText) * 0.45;
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    kg = df.format(kgValue);
                    String lbs = lbsText;
                } else {
                    double kgValue = Double.valueOf(kgText) * 2.20;
                    DecimalFormat df = new DecimalFormat("##.##");
                    df.format(kgValue);
                    kg = kgText;
                }

                // Stays 0.0 unless gender is "Male" or "Female", in which case all three results
                // show 0.00.
                double bmrValue = 0.0;

                // Male example: 70 kg, 170 cm, age 25 gives 66.47 + 962.5 + 850.51 - 168.875 =
                // 1710.605.
                if (gender.equalsIgnoreCase("Male")) {
                    double weightTerm = 66.47 + (13.75 * Double.parseDouble(kg));
                    double heightTerm = 5.003 * Double.parseDouble(cm);
                    double ageTerm = (6.755 * Integer.parseInt(ageText));
                    bmrValue = weightTerm + (heightTerm - ageTerm);
                } else if (gender.equalsIgnoreCase("Female")) {
                    double weightTerm = 655.10 + (9.563 * Double.parseDouble(kg));
                    double heightTerm = (1.850 * Double.parseDouble(cm));
                    double ageTerm = (4.676 * Integer.parseInt(ageText));

                    bmrValue = weightTerm + (heightTerm - ageTerm);
                }

                double little, light, moderate;

                // Activity multipliers scale the BMR. With 1710.605: 1.2 gives 2052.73, 1.375
                // gives 2352.08, and 1.55 gives 2651.44.
                little = 1.2 * bmrValue;
                light = 1.375 * bmrValue;
                moderate = 1.550 * bmrValue;

                // Hides the keyboard so the revealed calorie layout is not covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(calculateButton.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // Uses the default locale, so the decimal separator follows the device; values are
                // rounded to two places.
                littleValue.setText(String.format("%.2f", little));
                lightValue.setText(String.format("%.2f", light));
                moderateValue.setText(String.format("%.2f", moderate));
            }
        });

    }

    /**
     * Gender is reloaded on every resume, so a change to the stored personal data is used by the
     * next calculation without recreating the activity.
     */
    @Override
    protected void onResume() {
        loadNativeAd(nativeAdLayout);
        loadGender();
        super.onResume();
    }
}
