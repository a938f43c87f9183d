/*
 * Runs a screen that estimates basal metabolic rate from height, weight, age and a gender read
 * from the local workout database. Two radio groups switch height between centimetres and feet
 * plus inches, and weight between kilograms and pounds; each switch hides the other unit's inputs
 * and clears every stored entry for that measure. On each tap of the calculate button the entries
 * are validated, imperial values are converted to metric, and a gender-specific formula fills the
 * result view. Gender is reloaded in onResume, so the formula uses whatever the database held when
 * the screen last came to the front.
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

public class BmrCalculator extends BaseActivity {
    /**
     * Input and layout views found in onCreate; the unit listeners toggle the paired layouts so
     * only one unit's fields are visible at a time.
     */
    private EditText ftEdit;
    private EditText inchesEdit;
    private EditText cmEdit;
    private EditText lbsEdit;
    private EditText kgEdit;
    private RadioGroup heightRadio;
    private RadioGroup weightRadio;
    private LinearLayout inchesLayout;
    private LinearLayout cmLayout;
    private LinearLayout kgLayout;
    private LinearLayout lbsLayout;
    private TextView bmrValue;
    private LinearLayout bmrLayout;
    /**
     * Raw trimmed text from the last calculate tap; an empty string marks a unit that is not in
     * use, and the result step relies on that.
     */
    String cmInput = "";
    String ftInput = "";
    String inchesInput = "";
    String lbsInput = "";
    String kgInput = "";
    /**
     * Stays empty unless the database returns a row, in which case neither formula branch matches
     * and the result shows 0.00.
     */
    String gender = "";
    /**
     * Current unit choices, matched case-insensitively by the click handler to pick which fields
     * to read.
     */
    String weightUnit = "Kg";
    String heightUnit = "Cm";
    Button calculateButton;
    private TextView titleView;
    private String ageInput = "";
    private EditText ageEdit;
    WorkoutDatabaseHelper database;
    Cursor cursor;
    /**
     * Row count of the last personal-data query, kept between calls.
     */
    int count = 0;
    private LinearLayout nativeAdLayout;

    /**
     * Empties the given container and puts the application's current native ad into it, then asks
     * the application to load another ad and logs that request, so the next refresh has a fresh
     * one to show.
     */
    private void refreshNativeAd(LinearLayout parent) {
        MainApplication application = (MainApplication) getApplication();

        if (application != null && parent != null) {
            parent.removeAllViews();
            application.showNativeAd(parent, this);
        }

        if (application != null) {
            application.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }
    }

    /**
     * Splits a centimetre length into whole feet and whole remaining inches, both rounded down,
     * joined by an underscore; for example 170 cm is 66.93 inches, so feet is 5, inches is
     * floor(6.93) = 6, giving "5_6".
     */
    public static String cmToFeetInches(double cmNumber) {
        if (String.valueOf(cmNumber) == null
                || String.valueOf(cmNumber).trim().length() == 0) {
            return 0 + "_" + 0;
        }
        double cmPerInch = 2.54;
        double inchNumber = cmNumber / cmPerInch;
        int feet = (int) Math.floor(inchNumber / 12.0);
        int inches = (int) Math.floor(inchNumber - (feet * 12));
        return feet + "_" + inches;
    }

    /**
     * Converts feet and inches text to centimetres, treating null or blank text as zero; for
     * example "5" and "7" give 152.4 + 17.78 = 170.18.
     */
    public static double feetInchesToCm(String feetInput, String inchesInput) {
        double feet = 0;
        double inches = 0;
        try {
            if (feetInput == null || feetInput.trim().length() == 0) {
                feet = 0;
            } else {
                feet = Double.parseDouble(feetInput);
            }
            if (inchesInput == null || inchesInput.trim().length() == 0) {
                inches = 0;
            } else {
                inches = Double.parseDouble(inchesInput);
            }
        } catch (NumberFormatException nfe) {
            // Values that could not be parsed stay at zero.
        }
        // One foot is 30.48 cm and one inch is 2.54 cm.
        return (feet * 30.48) + (inches * 2.54);
    }

    /**
     * Reads every personal-data row and keeps the gender of the last one, leaving the previous
     * value in place when there are no rows.
     */
    private void loadGender() {
        cursor = database.getPersonalData();
        count = cursor.getCount();
        if (count > 0) {
            while (cursor.moveToNext()) {
                gender = cursor.getString(cursor
                        .getColumnIndex("gender"));
            }
        }
    }

    /**
     * The same "option" value goes to both Firebase Analytics and FlurryAgent under
     * "bmr_calculator".
     */
    private void logOptionEvent(String option) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", option);
        firebaseAnalytics.logEvent("bmr_calculator", bundle);
        Map<String, String> params = new HashMap<>();
        params.put("option", option);
        // Opened as a timed event and closed on the next line, so each call leaves no timed event
        // open.
        FlurryAgent.logEvent("bmr_calculator", params, true);
        FlurryAgent.endTimedEvent("bmr_calculator");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi_calculator);
        // Pan mode keeps the focused field visible above the keyboard without resizing the layout.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
        initAdViews();
        // The interstitial manager is a shared single instance, and the click handler reads its
        // interstitial each time.
        adManager = InterstitialAdManager.getInstance();
        database = new WorkoutDatabaseHelper(BmrCalculator.this);
        // Only some of the views in the shared layout are kept in fields; the rest are looked up
        // here and not used further.
        nativeAdLayout = (LinearLayout) findViewById(R.id.nativeadLayout);
        ageEdit = (EditText) findViewById(R.id.ageedit);
        cmEdit = (EditText) findViewById(R.id.cmedit);
        ftEdit = (EditText) findViewById(R.id.ftedit);
        inchesEdit = (EditText) findViewById(R.id.inchesedit);
        kgEdit = (EditText) findViewById(R.id.kgedit);
        lbsEdit = (EditText) findViewById(R.id.lbsedit);
        heightRadio = (RadioGroup) findViewById(R.id.heightradio);
        weightRadio = (RadioGroup) findViewById(R.id.weightradio);
        TextView bmiValue = (TextView) findViewById(R.id.bmivalue);
        TextView littleValue = (TextView) findViewById(R.id.littlevalue);
        TextView lightValue = (TextView) findViewById(R.id.lightvalue);
        TextView moderateValue = (TextView) findViewById(R.id.moderatevalue);
        bmrValue = (TextView) findViewById(R.id.bmrvalue);
        cmEdit.requestFocus();
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("BMR calculator");
        cmLayout = (LinearLayout) findViewById(R.id.cmlayout);
        inchesLayout = (LinearLayout) findViewById(R.id.incheslayout);
        lbsLayout = (LinearLayout) findViewById(R.id.lbslayout);
        kgLayout = (LinearLayout) findViewById(R.id.kglayout);
        LinearLayout bmiLayout = (LinearLayout) findViewById(R.id.bmilayout);
        bmrLayout = (LinearLayout) findViewById(R.id.bmrlayout);
        LinearLayout caloriesLayout = (LinearLayout) findViewById(R.id.calorieslayout);
        calculateButton = (Button) findViewById(R.id.calculate);
        heightRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
                // The keyboard is hidden before the layouts swap so it does not stay over the
                // newly shown fields.
                InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(heightRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton checkedRadioButton = (RadioButton) rGroup
                        .findViewById(checkedId);
                if (checkedRadioButton.getText().toString()
                        .equalsIgnoreCase("cm")) {
                    cmLayout.setVisibility(View.VISIBLE);
                    inchesLayout.setVisibility(View.GONE);
                    // All three height entries are cleared, not only the hidden ones, so the
                    // result step sees an empty cmInput exactly when the feet and inches path is
                    // in use.
                    ftInput = "";
                    inchesInput = "";
                    cmInput = "";
                    heightUnit = "Cm";
                } else if (checkedRadioButton.getText().toString()
                        .equalsIgnoreCase("inches")) {
                    cmLayout.setVisibility(View.GONE);
                    inchesLayout.setVisibility(View.VISIBLE);
                    cmInput ="";
                    ftInput = "";
                    inchesInput="";
                    heightUnit = "Inches";
                }
            }

        });
        weightRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
                InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(weightRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton checkedRadioButton = (RadioButton) rGroup
                        .findViewById(checkedId);
                if (checkedRadioButton.getText().toString()
                        .equalsIgnoreCase("kg")) {
                    kgLayout.setVisibility(View.VISIBLE);
                    lbsLayout.setVisibility(View.GONE);
                    // Clearing both weight entries lets the result step choose pounds by testing
                    // kgInput for emptiness.
                    lbsInput = "";
                    kgInput = "";
                    weightUnit = "Kg";
                } else if (checkedRadioButton.getText().toString()
                        .equalsIgnoreCase("lbs")) {
                    kgLayout.setVisibility(View.GONE);
                    lbsLayout.setVisibility(View.VISIBLE);
                    kgInput="";
                    lbsInput = "";
                    weightUnit = "Lbs";
                }
            }

        });
        calculateButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The event is logged on every tap, including taps that fail validation below.
                logOptionEvent("calculate");
                // Checks run in the order height, weight, age; the first failure sets an error on
                // its field and returns, so only one error is shown per tap and no result is
                // computed.
                if (heightUnit.equalsIgnoreCase("Cm")) {
                    cmInput = cmEdit.getText().toString().trim();
                    if (cmInput.equalsIgnoreCase("")) {
                        cmEdit.setError("Enter cm.");
                        return;
                    }
                    int cmValue = Integer.parseInt(cmInput);
                    if (cmValue < 60 || cmValue > 250) {
                        cmEdit.setError("Enter value between 60 to 250");
                        return;
                    }
                } else if (heightUnit.equalsIgnoreCase("Inches")) {
                    ftInput = ftEdit.getText().toString().trim();
                    inchesInput = inchesEdit.getText().toString().trim();
                    if (ftInput.equalsIgnoreCase("")) {
                        ftEdit.setError("Enter ft.");
                        return;
                    }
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
                    if (kgValue < 25 || kgValue > 165) {
                        kgEdit.setError("Enter value between 25 to 165");
                        return;
                    }
                } else if (weightUnit.equalsIgnoreCase("Lbs")) {
                    lbsInput = lbsEdit.getText().toString().trim();
                    if (lbsInput.equalsIgnoreCase("")) {
                        lbsEdit.setError("Enter lbs.");
                        return;
                    }
                    int lbsValue = Integer.parseInt(lbsInput);
                    if (lbsValue < 55 || lbsValue > 365) {
                        lbsEdit.setError("Enter value between 55 to 365");
                        return;
                    }
                }

                // ageValue stays 0 when the field is blank, but the blank case is reported first
                // and returns before that value is used.
                ageInput = ageEdit.getText().toString().trim();
                int ageValue = 0;
                if (!ageInput.equalsIgnoreCase("")) {
                    ageValue = Integer.parseInt(ageInput);
                }
                if (ageInput.equalsIgnoreCase("")) {
                    ageEdit.setError("Please enter your age.");
                    return;
                } else if (ageValue < 6 || ageValue > 40) {
                    ageEdit.setError("Please enter age between 6 to 40.");
                    return;
                }
                // An interstitial is shown whenever one exists, whether or not it reports ready;
                // with none, the result is shown without an ad.
                if (adManager.interstitial != null && adManager.interstitial.isReady()) {
                    adManager.showInterstitial(adContainer);
                } else if (null != adManager.interstitial) {
                    adManager.showInterstitial(adContainer);
                }
                bmrLayout.setVisibility(View.VISIBLE);
                String finalCm = "";
                String finalFt = "";
                String finalInch = "";
                String finalLbs = "";
                String finalKg = "";
                // Feet and inches are converted to centimetres with at most two decimals and US
                // symbols, so the decimal point is always a dot and parseDouble below can read it
                // in any locale.
                if (cmInput.equalsIgnoreCase("")) {
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    double cmValue = feetInchesToCm(ftInput, inchesInput);
                    finalCm = df.format(cmValue);
                    finalFt = ftInput;
                    finalInch = inchesInput;
                } else {
                    // Centimetre input passes through unchanged as the height used by the formula.
                    finalCm = cmInput;
                    cmToFeetInches((Double.valueOf(finalCm)));
                }
                // Pounds are converted with a factor of 0.45; for example 150 lbs gives 67.5 kg,
                // and the upper limit of 365 lbs gives 164.25 kg, just inside the kilogram range.
                if (kgInput.equalsIgnoreCase("")) {
                    double lbsValue = Double.valueOf(lbsInput) * .45;
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    finalKg = df.format(lbsValue);
                    finalLbs = lbsInput;
                } else {
                    double kgValue = Double.valueOf(kgInput) * 2.2;
                    DecimalFormat df = new DecimalFormat("##.##");
                    df.format(kgValue);
                    // Kilogram input passes through unchanged as the weight used by the formula.
                    finalKg = kgInput;
                }
                double bmr = 0;
                // The coefficients are those of the Harris–Benedict equation, with weight in
                // kilograms, height in centimetres and age in years; for a male of 70 kg, 170 cm
                // and 30 years this is 66.47 + 962.5 + 850.51 − 202.65 = 1676.83.
                if (gender.equalsIgnoreCase("Male")) {
                    bmr = 66.47 + (13.75 * Double.parseDouble(finalKg))
                            + (5.003 * Double.parseDouble(finalCm))
                            - (6.755 * Integer.parseInt(ageInput));
                } else if (gender.equalsIgnoreCase("Female")) {
                    bmr = 655.1 + (9.563 * Double.parseDouble(finalKg))
                            + (1.850 * Double.parseDouble(finalCm))
                            - (4.676 * Integer.parseInt(ageInput));
                }
                InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(calculateButton.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The result always has two decimal places, using the device locale's decimal
                // separator, for example "1676.83 kcal / day".
                bmrValue.setText(String.format("%.2f", bmr) + " kcal / day");
            }

        });

    }

    @Override
    protected void onResume() {
        // The ad is refreshed and gender reloaded on every return to this screen, so a gender
        // changed elsewhere takes effect on the next calculation.
        refreshNativeAd(nativeAdLayout);
        loadGender();
        super.onResume();
    }
}
