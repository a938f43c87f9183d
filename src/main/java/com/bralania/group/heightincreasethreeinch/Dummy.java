/*
 * Computes a body-fat percentage from waist, neck and height, plus hips for the female option,
 * with each measurement entered in centimetres or inches. A radio group for each measurement
 * switches which input row is shown, records the unit and clears the stored values, and the gender
 * group shows or hides the hips section. The calculate button logs an analytics event, reads and
 * checks each field in its chosen unit, converts inch entries to cm, applies a log10 formula for
 * the selected gender, and shows the result. The unit and value strings are shared state: the
 * listeners write them and the click handler reads them.
 */
package com.bralania.group.heightincreasethreeinch;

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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.flurry.android.FlurryAgent;

public class Dummy extends BaseActivity {

    /**
     * Each measurement has a cm field and an inches field, and only the field whose layout is
     * visible for the current unit is read on calculate.
     */
    private EditText waistCmEdit,waistInchesEdit,neckCmEdit,neckInchesEdit,hipsCmEdit,hipsInchesEdit,heightCmEdit,heightInchesEdit;
    private TextView titleText;
    Button calculateButton;
    private RadioGroup genderRadio, waistRadio, neckRadio, hipsRadio, heightRadio;
    /**
     * Set only by the gender listener to "Male" or "Female". It selects the formula and whether
     * hips are read.
     */
    private String gender="Male";
    /**
     * The *Unit strings are "Cm" or "Inches" and choose which field calculate reads. The paired
     * value strings hold the last text read, and at most one of each pair is non-empty, which is
     * how calculate tells which unit was entered.
     */
    String waistCm="",waistInches="",waistUnit="Cm", neckCm="",neckInches="",neckUnit="Cm", hipsCm="",
            hipsInches="",hipsUnit="Cm", heightCm="",heightInches="",heightUnit="Cm";

    private TextView bfValue;
    private LinearLayout bfLayout,waistCmLayout,waistInchesLayout,neckCmLayout,neckInchesLayout,
            hipsLayout, hipsCmLayout, hipsInchesLayout, heightCmLayout, heightInchesLayout;

    /**
     * Converts centimetres to whole inches by flooring cm / 2.54, so 86.36 cm gives 34.0 and
     * returns "34", and 90 cm gives 35.43 and returns "35". Any fraction of an inch is dropped.
     */
    public static String cmToInches(double cm) {
        String cmStr = "";
        int wholeInches = 0;
        cmStr = String.valueOf(cm);
        if(cmStr!=null && cmStr.trim().length()!=0){
            double inches = cm / 2.54;
            wholeInches = (int) Math.floor(inches);
        }

        return String.valueOf(wholeInches);
    }

    /**
     * Parses the inch text and multiplies by 2.54, so "34" gives 86.36. Null, blank or unparsable
     * text is treated as 0 inches and returns 0.0 instead of throwing.
     */
    public static double inchesToCm(String inches) {
        double inch = 0;
        if(inches!=null){
            try{
                if(inches.trim().length()!=0){
                    inch = Double.parseDouble(inches);
                }
            }catch (NumberFormatException e){ }
        }
        return inch*2.54;
    }

    /**
     * Base-10 logarithm built from natural logs, so log10(100) gives 2 up to rounding. Zero gives
     * negative infinity and a negative input gives NaN.
     */
    public static double log10(double x){
        return Math.log(x) / Math.log(10);
    }

    /**
     * Reports the same "option" value under the event name "bmi_calculator", first to Firebase
     * Analytics and then through FlurryAgent.
     */
    private void logCalculation(String type) {

        //Firebase Logging
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle mFirebaseBundle = new Bundle();
        mFirebaseBundle.putString("option", type);
        mFirebaseAnalytics.logEvent("bmi_calculator", mFirebaseBundle);

        Map<String, String> parameters = new HashMap<>();
        parameters.put("option", type);
        FlurryAgent.logEvent("bmi_calculator", parameters, true);
        // The event is logged as timed and then ended at once, so Flurry records a duration close
        // to zero for each calculation.
        FlurryAgent.endTimedEvent("bmi_calculator");

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);
        // Keeps the soft keyboard closed when the screen opens, even though the height field takes
        // focus below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        initViews();
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        waistCmEdit = (EditText)findViewById(R.id.waistcmedit);
        waistInchesEdit = (EditText)findViewById(R.id.waistinchesedit);
        neckCmEdit = (EditText)findViewById(R.id.neckcmedit);
        neckInchesEdit = (EditText)findViewById(R.id.neckinchesedit);
        hipsCmEdit = (EditText)findViewById(R.id.hipscmedit);
        hipsInchesEdit = (EditText)findViewById(R.id.hipsinchesedit);
        heightCmEdit = (EditText)findViewById(R.id.heightcmedit);
        heightInchesEdit = (EditText)findViewById(R.id.heightinchesedit);
        // Gives the height cm field the initial focus without opening the keyboard, because of the
        // soft input mode set above.
        heightCmEdit.requestFocus();

        genderRadio = (RadioGroup) findViewById(R.id.genderradio);
        waistRadio = (RadioGroup) findViewById(R.id.waistradio);
        neckRadio = (RadioGroup) findViewById(R.id.neckradio);
        hipsRadio = (RadioGroup) findViewById(R.id.hipsradio);
        heightRadio = (RadioGroup) findViewById(R.id.heightradio);

        bfValue = (TextView) findViewById(R.id.bfvalue);

        waistCmLayout = (LinearLayout) findViewById(R.id.waistcmlayout);
        waistInchesLayout = (LinearLayout) findViewById(R.id.waistincheslayout);

        neckCmLayout = (LinearLayout) findViewById(R.id.neckcmlayout);
        neckInchesLayout = (LinearLayout) findViewById(R.id.neckincheslayout);

        hipsCmLayout = (LinearLayout) findViewById(R.id.hipscmlayout);
        hipsInchesLayout = (LinearLayout) findViewById(R.id.hipsincheslayout);

        heightCmLayout = (LinearLayout) findViewById(R.id.heightcmlayout);
        heightInchesLayout = (LinearLayout) findViewById(R.id.heightincheslayout);

        bfLayout = (LinearLayout) findViewById(R.id.bflayout);
        hipsLayout = (LinearLayout) findViewById(R.id.hipslayout);

        calculateButton = (Button) findViewById(R.id.calculate);

        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("Belly Fat Calculator");

        // Each change hides any earlier result, because it may no longer match the inputs, and
        // closes the keyboard. It then looks up the checked button and matches its label.
        genderRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                bfLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(genderRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton rb = group.findViewById(checkedId);
                // The choice depends on the button's label text, ignoring case. A label that is
                // neither "Male" nor "Female" leaves gender and the hips section unchanged.
                if (rb.getText().toString().equalsIgnoreCase("Male")) {
                    gender = "Male";
                    hipsLayout.setVisibility(View.GONE);
                } else if (rb.getText().toString().equalsIgnoreCase("Female")) {
                    gender = "Female" ;
                    hipsLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Shows only the row for the chosen unit and records that unit for calculate.
        waistRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                bfLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(waistRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton rb = group.findViewById(checkedId);
                if (rb.getText().toString().equalsIgnoreCase("Cm")) {
                    waistCmLayout.setVisibility(View.VISIBLE);
                    waistInchesLayout.setVisibility(View.GONE);
                    // Both stored strings are cleared so a value read earlier in the other unit
                    // cannot make calculate take the wrong branch. For example, after a cm
                    // calculation waistCm still holds "86", and without clearing, switching to
                    // inches would keep using it.
                    waistInches = "";
                    waistCm = "";
                    waistUnit = "Cm";
                } else if (rb.getText().toString().equalsIgnoreCase("Inches")) {
                    waistCmLayout.setVisibility(View.GONE);
                    waistInchesLayout.setVisibility(View.VISIBLE);
                    waistCm = "";
                    waistInches = "";
                    waistUnit = "Inches";
                }
            }
        });

        // Works the same way as the waist listener, for the neck fields and neckUnit.
        neckRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                bfLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(neckRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton rb = group.findViewById(checkedId);
                if (rb.getText().toString().equalsIgnoreCase("Cm")) {
                    neckCmLayout.setVisibility(View.VISIBLE);
                    neckInchesLayout.setVisibility(View.GONE);
                    neckInches = "";
                    neckCm = "";
                    neckUnit = "Cm";
                } else if (rb.getText().toString().equalsIgnoreCase("Inches")) {
                    neckCmLayout.setVisibility(View.GONE);
                    neckInchesLayout.setVisibility(View.VISIBLE);
                    neckCm = "";
                    neckInches = "";
                    neckUnit = "Inches";
                }
            }
        });

        // Works the same way as the waist listener. The stored hips values are only read on
        // calculate when gender is "Female".
        hipsRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                bfLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(hipsRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton rb = group.findViewById(checkedId);
                if (rb.getText().toString().equalsIgnoreCase("Cm")) {
                    hipsCmLayout.setVisibility(View.VISIBLE);
                    hipsInchesLayout.setVisibility(View.GONE);
                    hipsInches = "";
                    hipsCm = "";
                    hipsUnit = "Cm";
                } else if (rb.getText().toString().equalsIgnoreCase("Inches")) {
                    hipsCmLayout.setVisibility(View.GONE);
                    hipsInchesLayout.setVisibility(View.VISIBLE);
                    hipsCm = "";
                    hipsInches = "";
                    hipsUnit = "Inches";
                }
            }
        });

        // Works the same way as the waist listener. Height feeds the log10 term of both formulas.
        heightRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                bfLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(heightRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton rb = group.findViewById(checkedId);
                if (rb.getText().toString().equalsIgnoreCase("Cm")) {
                    heightCmLayout.setVisibility(View.VISIBLE);
                    heightInchesLayout.setVisibility(View.GONE);
                    heightInches = "";
                    heightCm = "";
                    heightUnit = "Cm";
                } else if (rb.getText().toString().equalsIgnoreCase("Inches")) {
                    heightCmLayout.setVisibility(View.GONE);
                    heightInchesLayout.setVisibility(View.VISIBLE);
                    heightCm = "";
                    heightInches = "";
                    heightUnit = "Inches";
                }
            }
        });



        // Reads and checks waist, neck and height in that order, and stops at the first empty
        // field with an error on it. It then converts each value to cm, reads hips for the female
        // case, computes the percentage and shows it.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged on every click before any field is checked, so attempts that stop on an
                // empty field are still counted.
                logCalculation("calculate");
                if (waistUnit.equalsIgnoreCase("Cm")) {
                    waistCm = waistCmEdit.getText().toString().trim();
                    if(waistCm.equalsIgnoreCase("")){
                        waistCmEdit.setError("Enter cm.");
                        return;
                    }
                    // The parsed int is discarded. This call only requires the text to be a whole
                    // number, and other text, such as a decimal, throws NumberFormatException out
                    // of this listener.
                    Integer.parseInt(waistCm);
                } else if(waistUnit.equalsIgnoreCase("Inches")) {
                    waistInches = waistInchesEdit.getText().toString().trim();
                    if (waistInches.equalsIgnoreCase("")) {
                        waistInchesEdit.setError("Enter inches.");
                        return;
                    }
                    Integer.parseInt(waistInches);
                }


                if(neckUnit.equalsIgnoreCase("Cm")){
                    neckCm = neckCmEdit.getText().toString().trim();
                    if(neckCm.equalsIgnoreCase("")){
                        neckCmEdit.setError("Enter cm.");
                        return;
                    }
                    Integer.parseInt(neckCm);
                } else if(neckUnit.equalsIgnoreCase("Inches")){
                    neckInches = neckInchesEdit.getText().toString().trim();
                    if(neckInches.equalsIgnoreCase("")){
                        neckInchesEdit.setError("Enter inches.");
                        return;
                    }
                    Integer.parseInt(neckInches);
                }


                if(heightUnit.equalsIgnoreCase("Cm")){
                    heightCm = heightCmEdit.getText().toString().trim();
                    if(heightCm.equalsIgnoreCase("")){
                        heightCmEdit.setError("Enter cm.");
                        return;
                    }
                    Integer.parseInt(heightCm);
                } else if(heightUnit.equalsIgnoreCase("Inches")){
                    heightInches = heightInchesEdit.getText().toString().trim();
                    if(heightInches.equalsIgnoreCase("")){
                        heightInchesEdit.setError("Enter inches.");
                        return;
                    }
                    Integer.parseInt(heightInches);
                }

                // The result row is made visible before the hips check below, so it is already
                // shown when the female branch returns early.
                bfLayout.setVisibility(View.VISIBLE);

                double bfDouble = 0;
                String waistCmValue, waistInchesValue;
                // An empty cm string means the value was entered in inches, since the unit
                // listener and the reads above leave only one of the pair set. Inch text is
                // converted to cm, while cm text is used as typed.
                if(waistCm.equalsIgnoreCase("")){
                    // "##.##" keeps at most two decimals and prints every integer digit, and
                    // Locale.US forces a '.' separator so the Double.parseDouble below can read
                    // it. For example, 70 inches gives 177.8 and formats as "177.8".
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    waistCmValue = df.format(inchesToCm(waistInches));
                    waistInchesValue = waistInches;

                } else {
                    waistCmValue = waistCm;
                    // The cm text has already passed Integer.parseInt, so Double.valueOf succeeds
                    // here. The inch string built here and for the other measurements is not used
                    // in the formulas.
                    waistInchesValue = cmToInches(Double.valueOf(waistCmValue));
                }

                String neckCmValue, neckInchesValue;
                if(neckCm.equalsIgnoreCase("")){
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    neckCmValue = df.format(inchesToCm(neckInches));
                    neckInchesValue = neckInches;

                } else {
                    neckCmValue = neckCm;
                    neckInchesValue = cmToInches(Double.valueOf(neckCmValue));
                }

                String heightCmValue, heightInchesValue;
                if(heightCm.equalsIgnoreCase("")){
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    heightCmValue = df.format(inchesToCm(heightInches));
                    heightInchesValue = heightInches;

                } else {
                    heightCmValue = heightCm;
                    heightInchesValue = cmToInches(Double.valueOf(heightCmValue));
                }

                // The formula below works on the cm values, the unit its constants are for
                double waist = Double.parseDouble(waistCmValue);
                double neck = Double.parseDouble(neckCmValue);
                // Height is already in log10 form here, as both formulas below need it. For
                // example, 177.8 cm gives 2.2499.
                double height = log10(Double.parseDouble(heightCmValue));

                // Hips are read and checked only on this path, after waist, neck and height have
                // been parsed, with the same empty-field and whole-number rules.
                if(gender.equalsIgnoreCase("Female")){
                    if(hipsUnit.equalsIgnoreCase("Cm")){
                        hipsCm = hipsCmEdit.getText().toString().trim();
                        if(hipsCm.equalsIgnoreCase("")){
                            hipsCmEdit.setError("Enter cm.");
                            return;
                        }
                        Integer.parseInt(hipsCm);
                    } else if(hipsUnit.equalsIgnoreCase("Inches")){
                        hipsInches = hipsInchesEdit.getText().toString().trim();
                        if(hipsInches.equalsIgnoreCase("")){
                            hipsInchesEdit.setError("Enter inches.");
                            return;
                        }
                        Integer.parseInt(hipsInches);
                    }

                    String hipsCmValue, hipsInchesValue;
                    // Takes the same branch as the other measurements: an empty hipsCm means
                    // inches were entered, and they are converted to cm with two decimals.
                    if(hipsCm.equalsIgnoreCase("")){
                        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                        hipsCmValue = df.format(inchesToCm(hipsInches));
                        hipsInchesValue = hipsInches;

                    } else {
                        hipsCmValue = hipsCm;
                        hipsInchesValue = cmToInches(Double.valueOf(hipsCmValue));
                    }

                    double hips = Double.parseDouble(hipsCmValue);
                    // Worked example: waist 76, hips 97, neck 33 and height 165 cm give log10(140)
                    // = 2.14613 and log10(165) = 2.21748. That makes 1.29579 - 0.35004 * 2.14613 +
                    // 0.22100 * 2.21748 = 1.03462. If waist + hips is not larger than neck, the
                    // log is NaN or infinite.
                    bfDouble = 1.29579 - (0.35004 * log10(waist + hips - neck)) + (0.22100 * height);
                    // The same conversion as the male branch turns the density-style value into a
                    // percentage, so 495 / 1.03462 - 450 = 28.44% for the example above.
                    bfDouble = 495 / bfDouble - 450;
                } else if (gender.equalsIgnoreCase("Male")){
                    // Worked example: waist 86.36, neck 38.1, height 177.8 cm gives 1.03240 - 0.19077
                    // * 1.68359 + 0.15456 * 2.24993 = 1.05897. Then 495 / 1.05897 - 450 = 17.43%.
                    // If waist is not larger than neck, the result is NaN or infinite.
                    bfDouble = 1.03240 - (0.19077 * log10(waist - neck)) + (0.15456 * height);
                    bfDouble = 495 / bfDouble - 450;
                }

                // Rounds to two decimals using the device's default locale, so the separator shown
                // may be a comma. NaN or infinite results are printed as text followed by "%".
                bfValue.setText(String.format("%.2f",bfDouble)+"%");
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is closed only after a result is shown. The early returns leave it
                // open so the user can fill in the flagged field.
                imm.hideSoftInputFromWindow(calculateButton.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

    }
}
