/*
 * Computes a body mass index from a height in centimetres or in feet and inches and a weight in
 * kilograms or pounds, and shows it with two decimals. The two radio groups pick the active units,
 * swap which input rows are visible and clear the stored inputs. The calculate button then checks
 * height, weight and age in that order, stopping at the first bad field. Only after every check
 * passes does it log an analytics event, show an interstitial, convert pounds to kilograms and
 * divide by the height in metres squared. Each resume reloads the native ad and re-reads the
 * stored personal data.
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

public class BmiCalculator extends BaseActivity {

    private EditText cmEdit, ftEdit, inchesEdit, kgEdit, lbsEdit,ageEdit;
    /**
     * Last validated text per field; an empty cmInput or kgInput is how the calculation tells that
     * feet/inches or pounds were used, so unit switches reset them.
     */
    String cmInput = "", ftInput = "", inchesInput = "", kgInput = "", lbsInput = "";
    /**
     * Compared case-insensitively against "Cm" and "Inches"; it starts as "Cm" to match the
     * centimetre row shown first.
     */
    String heightUnit = "Cm";
    String weightUnit = "Kg";
    private TextView bmiValue, titleView;
    private LinearLayout cmLayout, inchesLayout, kgLayout, lbsLayout, bmiLayout;
    private RadioGroup heightRadioGroup, weightRadioGroup;
    private LinearLayout nativeAdLayout;
    Button calculateButton;
    WorkoutDatabaseHelper database;
    Cursor cursor;
    int cursorCount = 0;
    private String ageInput = "";


    /**
     * Clears the layout and puts the application's current native ad into it, then asks the
     * application to load a fresh one for the next call and logs that request.
     */
    private void loadNativeAd(LinearLayout nativeAdLayout) {
        MainApplication mainApplication = (MainApplication) getApplication();
        if (mainApplication != null && nativeAdLayout != null) {
            //clear earlier nativeAd
            nativeAdLayout.removeAllViews();
            mainApplication.showNativeAd(nativeAdLayout, this);
        }
        // Request a new one
        if (mainApplication != null) {

            mainApplication.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the ad is refreshed and the personal data re-read
        // each time.
        loadNativeAd(nativeAdLayout);
        loadGenderFromCursor();
        super.onResume();
    }

    /**
     * Converts centimetres to a "feet_inches" string, rounding both parts down, e.g. 170 cm is
     * 66.93 in, which gives 5 ft and floor(6.93) = 6 in, so "5_6".
     */
    public static String cmToFeetInches(double cm) {
        int foot = 0;
        int inch = 0;

        if (String.valueOf(cm) == null || String.valueOf(cm).trim().length() == 0) {
        } else {
            double totalInches = cm / 2.54;
            foot = (int) Math.floor(totalInches / 12.0);
            inch = (int) Math.floor(totalInches - (foot * 12));
        }

        return foot + "_" + inch;
    }

    /**
     * Null or blank parts count as 0. If feet fails to parse, inches is never parsed and the
     * result is 0; if only inches fails, the feet value is kept.
     */
    public static double feetInchesToCm(String feet, String inches) {

        double valueFt = 0;
        double valueInches = 0;
        try {
            if (feet != null) {
                if (feet.trim().length() != 0) {
                    valueFt = Double.parseDouble(feet);
                }
            }
            if (inches != null) {
                if (inches.trim().length() != 0) {
                    valueInches = Double.parseDouble(inches);
                }
            }
        } catch (NumberFormatException e) {

        }
        // 30.48 cm per foot and 2.54 cm per inch, e.g. "5" and "6" give 152.4 + 15.24 = 167.64.
        return (valueFt * 30.48) + (valueInches * 2.54);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi_calculator);
        // The window pans to keep the focused field visible above the keyboard instead of resizing
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        initViews();
        initAdViews();
        // The interstitial manager is a shared instance, read again on each calculate click.
        adManager = InterstitialAdManager.getInstance();


        database = new WorkoutDatabaseHelper(this);
        nativeAdLayout = findViewById(R.id.nativeadLayout);
        cmEdit = findViewById(R.id.cmedit);
        ftEdit = findViewById(R.id.ftedit);
        inchesEdit = findViewById(R.id.inchesedit);
        kgEdit = findViewById(R.id.kgedit);
        lbsEdit = findViewById(R.id.lbsedit);
        ageEdit = findViewById(R.id.ageedit);
        // The centimetre field gets focus first because heightUnit starts as "Cm".
        cmEdit.requestFocus();

        heightRadioGroup = findViewById(R.id.heightradio);
        weightRadioGroup = findViewById(R.id.weightradio);
        bmiValue = findViewById(R.id.bmivalue);
        TextView littleValue = findViewById(R.id.littlevalue);
        TextView lightValue = findViewById(R.id.lightvalue);
        TextView moderateValue = findViewById(R.id.moderatevalue);
        TextView bmrValue = findViewById(R.id.bmrvalue);
        cmLayout = findViewById(R.id.cmlayout);
        inchesLayout = findViewById(R.id.incheslayout);
        lbsLayout = findViewById(R.id.lbslayout);
        kgLayout = findViewById(R.id.kglayout);
        bmiLayout = findViewById(R.id.bmilayout);
        LinearLayout bmrLayout = findViewById(R.id.bmrlayout);
        LinearLayout caloriesLayout = findViewById(R.id.calorieslayout);
        calculateButton = findViewById(R.id.calculate);

        titleView = findViewById(R.id.title);
        titleView.setText("BMI calculator");



        heightRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Hides the keyboard so the newly shown input rows are not covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(heightRadioGroup.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton radioButton = group.findViewById(checkedId);

                // The choice is made from the button's label text; a label other than "cm" or
                // "inches" changes nothing.
                if ((radioButton.getText().toString()).equalsIgnoreCase("cm")) {
                    cmLayout.setVisibility(View.VISIBLE);
                    inchesLayout.setVisibility(View.GONE);
                    ftInput = "";
                    inchesInput = "";
                    cmInput = "";
                    // All three height inputs are cleared, so a value from the other unit can
                    // never reach the calculation.
                    heightUnit = "Cm";
                } else if ((radioButton.getText().toString()).equalsIgnoreCase("inches")) {
                    cmLayout.setVisibility(View.GONE);
                    inchesLayout.setVisibility(View.VISIBLE);
                    ftInput = "";
                    inchesInput = "";
                    cmInput = "";
                    heightUnit = "Inches";
                }
            }
        });

        weightRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(weightRadioGroup.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton radioButton = group.findViewById(checkedId);

                // Same pattern as the height group, keyed on the labels "kg" and "lbs".
                if ((radioButton.getText().toString()).equalsIgnoreCase("kg")) {
                    kgLayout.setVisibility(View.VISIBLE);
                    lbsLayout.setVisibility(View.GONE);
                    lbsInput = "";
                    kgInput = "";
                    weightUnit = "Kg";
                } else if ((radioButton.getText().toString()).equalsIgnoreCase("lbs")) {
                    kgLayout.setVisibility(View.GONE);
                    lbsLayout.setVisibility(View.VISIBLE);
                    kgInput = "";
                    lbsInput = "";
                    weightUnit = "Lbs";
                }
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logCalculateEvent("calculate");
                // Each field must hold a whole number, since parseInt accepts no decimal point.
                if (heightUnit.equalsIgnoreCase("Cm")) {
                    cmInput = cmEdit.getText().toString().trim();
                    if (cmInput.equalsIgnoreCase("")) {
                        cmEdit.setError("Enter cm.");
                        return;
                    }

                    int heightValue = Integer.parseInt(cmInput);
                    // Centimetres must be 60 to 250 inclusive; an out-of-range value marks the
                    // field and ends the click.
                    if (heightValue < 60 || heightValue > 250) {
                        cmEdit.setError("Enter value between 60 to 250");
                        return;
                    }
                } else if (heightUnit.equalsIgnoreCase("Inches")) {
                    ftInput = ftEdit.getText().toString().trim();
                    inchesInput = inchesEdit.getText().toString().trim();
                    if (ftInput.equalsIgnoreCase("")) {
                        ftEdit.setError("Enter ft");
                        return;
                    }

                    // Feet must be 2 to 7 and inches 0 to 11, each checked only after the field is
                    // known to be non-empty.
                    int ftValue = Integer.parseInt(ftInput);
                    if (ftValue < 2 || ftValue > 7) {
                        ftEdit.setError("Enter value between 2 to 7");
                        return;
                    }

                    if (inchesInput.equalsIgnoreCase("")) {
                        inchesEdit.setError("Enter inches.");
                        return;
                    }
                    int inchValue = Integer.parseInt(inchesInput);
                    if (inchValue < 0 || inchValue > 11) {
                        inchesEdit.setError("Enter value between 0 to 11");
                        return;
                    }
                }

                if (weightUnit.equalsIgnoreCase("Kg")) {
                    kgInput = kgEdit.getText().toString().trim();
                    if (kgInput.equalsIgnoreCase("")) {
                        kgEdit.setError("Enter kg.");
                        return;
                    }
                    int kgValue = Integer.parseInt(kgInput);
                    // Kilograms must be 25 to 165; pounds below must be 55 to 365.
                    if (kgValue < 25 || kgValue > 165) {
                        kgEdit.setError("Enter value between 25 to 165");
                        return;
                    }
                } else if (weightUnit.equalsIgnoreCase("Lbs")) {
                    lbsInput = lbsEdit.getText().toString().trim();
                    int lbsValue = 0;
                    if (lbsInput.equalsIgnoreCase("")) {
                        lbsEdit.setError("Enter lbs.");
                        return;
                    } else {

                        lbsValue = Integer.parseInt(lbsInput);
                        if (lbsValue < 55 || lbsValue > 365) {
                            lbsEdit.setError("Enter value between 55 to 365");
                            return;
                        }
                    }
                }

                //Getting age
                ageInput = ageEdit.getText().toString().trim();
                // Age stays 0 when blank, but the blank case is rejected just below before ageInt
                // is used; accepted ages are 6 to 40.
                int ageInt = 0;
                if (!ageInput.equalsIgnoreCase("")) {
                    ageInt = Integer.parseInt(ageInput);
                }

                if (ageInput.equalsIgnoreCase("")) {
                    ageEdit.setError("Please enter your age.");
                    return;
                } else if (ageInt < 6 || ageInt > 40) {
                    ageEdit.setError("Please enter age between 6 to 40.");
                    return;
                }
                // Either branch shows the interstitial whenever one exists; isReady only decides
                // which branch runs.
                if (adManager.interstitial != null && adManager.interstitial.isReady()) {
                    adManager.showInterstitial(adContainer);
                } else {
                    if (adManager.interstitial != null) {
                        adManager.showInterstitial(adContainer);
                    }
                }

                // The result row is revealed before the value is written at the end of this
                // handler.
                bmiLayout.setVisibility(View.VISIBLE);
                String heightCalc = "";
                String weightCalc = "";
                // Pinned to Locale.US so the formatted pound weight uses a dot decimal that
                // Double.parseDouble can read back.
                DecimalFormat f = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                // An empty cmInput means the feet/inches path was taken, since that path never
                // sets cmInput.
                if (cmInput.equalsIgnoreCase("")) {
                    f.format(feetInchesToCm(ftInput, inchesInput));
                    heightCalc = ftInput + "_" + inchesInput;
                } else {
                    // For example 170 becomes "5_6"; the split below then always finds two parts.
                    heightCalc = cmToFeetInches(Double.valueOf(cmInput));
                }

                // Weight in lbs is converted to kg before computing the BMI
                if (kgInput.equalsIgnoreCase("")) {
                    // 0.45 kg per pound, then at most two decimals, e.g. 150 lbs gives 67.5,
                    // formatted as "67.5".
                    weightCalc = (f.format((Double.valueOf(lbsInput) * 0.45)));
                } else {
                    f.format(Double.valueOf(kgInput) * 2.2);
                    weightCalc = kgInput;
                }

                // Height always reaches this point as "feet_inches". A centimetre entry is used as
                // typed, not its rounded-down feet and inches (170 cm would become 167.64 cm).
                String values[] = heightCalc.split("_");
                String feet = values[0];
                String inches = values[1];

                // Either the typed kilogram text or the formatted pound conversion.
                double weight = Double.parseDouble(weightCalc);
                // In metres. For example, 5 ft 6 in gives 152.4 + 15.24 = 167.64 cm, divided by 100
                // is 1.6764.
                double heightInMetres = (cmInput.equalsIgnoreCase("") ? feetInchesToCm(feet, inches) : Double.parseDouble(cmInput)) / 100;
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                // Hides the keyboard so the result is visible.
                imm.hideSoftInputFromWindow(calculateButton.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // The formatting uses the device's default locale, e.g. 70 kg at 1.75 m gives 70 /
                // 3.0625 = 22.857…, shown as "22.86".
                bmiValue.setText(String.format("%.2f", (weight / (heightInMetres * heightInMetres))));

            }
        });
    }

    private void loadGenderFromCursor() {

        // Reads the gender column of each personal-data row, then closes the cursor so a new one
        // is not left open on every resume.
        cursor = database.getPersonalData();
        cursorCount = cursor.getCount();
        if (cursorCount > 0) {
            while (cursor.moveToNext()) {
                cursor.getString(cursor.getColumnIndex("gender"));
            }
        } else {
        }
        cursor.close();
    }

    /**
     * Sends the same "bmi_calculator" event with its "option" value to both Firebase Analytics and
     * FlurryAgent.
     */
    private void logCalculateEvent(String option) {
        // The event name and option value are built the same way for both services.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle eventBundle = new Bundle();
        eventBundle.putString("option", option);
        firebaseAnalytics.logEvent("bmi_calculator", eventBundle);

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("option", option);
        // Logged as a timed Flurry event and ended straight after, so it is recorded as a
        // completed event.
        FlurryAgent.logEvent("bmi_calculator", eventMap, true);
        FlurryAgent.endTimedEvent("bmi_calculator");
    }

}
