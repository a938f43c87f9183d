/*
 * Takes a height in centimetres or in feet and inches, checks it against fixed ranges, and shows
 * the weight that gives a BMI of 22, in kilograms and pounds. The radio group chooses which input
 * layout is visible and sets the unit that the calculate button reads. On each switch it also
 * resets the stored input texts. The calculate handler reads the inputs for the current unit and
 * returns with a field error on the first bad value. Otherwise it may show an interstitial ad,
 * turns feet and inches into centimetres, and writes the result. Each onResume shows and reloads
 * the native ad, then queries the saved personal data.
 */
package com.bralania.group.heightincreasethreeinch.Calculators;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class HeightToWeight extends BaseActivity
{
    private TextView resultView,titleView;
    Button calculateButton;
    private LinearLayout cmLayout,inchesLayout,weightLayout,nativeAdLayout;
    /**
     * The three texts hold the input last read by the calculate button, and unit chooses which
     * inputs it reads; unit starts as "Cm".
     */
    String cmText="",ftText="",inchesText="",unit = "Cm";
    WorkoutDatabaseHelper dbHelper;
    private EditText cmEdit,ftEdit,inchesEdit;
    private RadioGroup heightRadio;
    /**
     * Row count of the personal-data cursor from the last readSavedWeights call.
     */
    int count = 0;
    Cursor cursor;

    /**
     * Empties the container before showing, so repeated onResume calls leave only one ad in it. It
     * then asks the application to load another native ad and logs that request; the load step
     * runs even when the layout is null.
     */
    private void loadNativeAd(LinearLayout nativeAdLayout)
    {

        MainApplication application = (MainApplication) getApplication();
        if (application != null && nativeAdLayout != null) {

            // Clear any existing ads
            nativeAdLayout.removeAllViews();

            // Show native ad
            application.showNativeAd(nativeAdLayout, this);
        }

        if (application != null)
        {
            application.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this,"admob_native_request_main");
        }
    }

    /**
     * Floors both parts, so fractions drop: 180 cm is 70.87 in, giving 5 ft and floor(70.87 - 60)
     * = 10 in, returned as "5_10".
     */
    public static String cmToFeetInches(double cm)
    {
        int feet = 0,inches = 0;
        if (String.valueOf(cm) != null && String.valueOf(cm).trim().length() != 0){
            feet = (int) Math.floor((cm / 2.54) / 12);
            inches = (int) Math.floor((cm / 2.54) - feet * 12);
        }
        return feet+"_"+inches;
    }

    /**
     * A null or blank part counts as 0, so ("5", "10") gives 5*30.48 + 10*2.54 = 177.8 and ("5",
     * "") gives 152.4.
     */
    public static double feetInchesToCm(String feet, String inches)
    {
        double ft = 0, inch = 0;
        try{
            if (feet != null && feet.trim().length() != 0){
                ft = Double.parseDouble(feet);
            }
            if (inches != null && inches.trim().length() != 0){
                inch = Double.parseDouble(inches);
            }
        }catch (NumberFormatException e){
            // A part that fails to parse stays 0, and a part parsed before it is kept: ("5", "x")
            // still returns 152.4.
            return ft * 30.48D + inch * 2.54D;
        }

        return ft * 30.48D + inch * 2.54D;
    }

    private void readSavedWeights()
    {
        // Walks every row of the personal data and reads the kg and lbs columns into locals; only
        // count and cursor are kept in fields.
        cursor = dbHelper.getPersonalData();
        count = cursor.getCount();
        if (count > 0)
        {
            String kg = "", lbs = "";
            while (cursor.moveToNext())
            {
                kg = cursor.getString(cursor.getColumnIndex("kgweight"));
                lbs = cursor.getString(cursor.getColumnIndex("lbsweight"));
            }
        }
    }

    /**
     * Logs the option under "heighttoweight_calculator" both to Firebase Analytics and through
     * FlurryAgent.
     */
    private void logOption(String optionName)
    {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option",optionName);
        mFirebaseAnalytics.logEvent("heighttoweight_calculator",bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", optionName);
        FlurryAgent.logEvent("heighttoweight_calculator", params, true);
        FlurryAgent.endTimedEvent("heighttoweight_calculator");
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_height_to_weight);
        // Pans the window to keep the focused field visible above the keyboard instead of resizing
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
        initAdViews();
        //---initialize AdsManager
        adManager = InterstitialAdManager.getInstance();


        dbHelper = new WorkoutDatabaseHelper(this);
        nativeAdLayout = findViewById(R.id.nativeadLayout);

        cmEdit = findViewById(R.id.cmedit);
        // The cm field gets the first focus because the unit starts as "Cm".
        cmEdit.requestFocus();
        ftEdit = findViewById(R.id.ftedit);
        inchesEdit = findViewById(R.id.inchesedit);

        heightRadio = findViewById(R.id.heightradio);

        cmLayout = findViewById(R.id.cmlayout);
        inchesLayout = findViewById(R.id.incheslayout);
        weightLayout = findViewById(R.id.weightlayout);

        calculateButton = findViewById(R.id.calculate);
        resultView = findViewById(R.id.result);
        titleView = findViewById(R.id.title);
        titleView.setText("Height to weight calculator");

        heightRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Hides the keyboard on every switch, before the layouts change.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(heightRadio.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                // Matches the button label case-insensitively; a label other than "cm" or "inches"
                // changes nothing.
                if (radioButton.getText().toString().equalsIgnoreCase("cm"))
                {
                    cmLayout.setVisibility(View.VISIBLE);
                    inchesLayout.setVisibility(View.GONE);
                    weightLayout.setVisibility(View.GONE);

                    // Clearing cmText here is what sends the next calculation down the
                    // feet-and-inches path, because that path is chosen by cmText being empty.
                    ftText = "";
                    inchesText = "";
                    cmText = "";
                    unit = "Cm";
                }
                else if (radioButton.getText().toString().equalsIgnoreCase("inches"))
                {
                    cmLayout.setVisibility(View.GONE);
                    inchesLayout.setVisibility(View.VISIBLE);
                    weightLayout.setVisibility(View.GONE);

                    cmText = "";
                    ftText = "";
                    inchesText = "";
                    unit = "Inches";
                }
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            // String.format below uses the device locale, so the result may show a comma as its
            // decimal separator.
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v)
            {
                // Logged on every tap, including taps that then fail validation.
                logOption("calculate");
                if (unit.equalsIgnoreCase("Cm"))
                {
                    cmText = cmEdit.getText().toString().trim();
                    if (cmText.equalsIgnoreCase(""))
                    {
                        cmEdit.setError("Enter cm.");
                        return;
                    }
                    else
                    {
                        // Whole centimetres only; 60 and 250 are both accepted.
                        int heightValue = Integer.parseInt(cmText);
                        if (heightValue < 60 || heightValue > 250)
                        {
                            cmEdit.setError("Enter value between 60 to 250");
                            return;
                        }
                    }
                }
                else if (unit.equalsIgnoreCase("Inches"))
                {
                    ftText = ftEdit.getText().toString().trim();
                    inchesText = inchesEdit.getText().toString().trim();

                    if (ftText.equalsIgnoreCase(""))
                    {
                        ftEdit.setError("Enter ft.");
                        return;
                    }
                    else
                    {
                        // Feet must be 2 to 7 inclusive, and inches 0 to 11 below, so the largest
                        // height is 7 ft 11 in.
                        int feetvalue = Integer.parseInt(ftText);
                        if (feetvalue < 2 || feetvalue > 7)
                        {
                            ftEdit.setError("Enter value between 2 to 7");
                            return;
                        }
                    }
                    if (inchesText.equalsIgnoreCase(""))
                    {
                        inchesEdit.setError("Enter inches.");
                        return;
                    }
                    else
                    {
                        int inchesvalue = Integer.parseInt(inchesText);
                        if (inchesvalue < 0 || inchesvalue > 11)
                        {
                            inchesEdit.setError("Enter value between 0 to 11");
                            return;
                        }
                    }
                }

                // show interstitial ad
                if(adManager.interstitial != null && adManager.interstitial.isReady()){
                    // Reached only after validation passes; the interstitial is shown into
                    // adContainer whenever adManager holds one, whether or not it reports ready.
                    adManager.showInterstitial(adContainer);
                }else {
                    if (adManager.interstitial != null)
                    {
                        adManager.showInterstitial(adContainer);
                    }
                }

                // Reveals the result area each time the calculation passes validation.
                weightLayout.setVisibility(View.VISIBLE);

                String heightCm;
                // cmText is empty here only in inches mode, because the cm branch returned early
                // on an empty value.
                if (cmText.equalsIgnoreCase(""))
                {
                    // US symbols keep a dot as the decimal mark, so parseDouble below can read the
                    // text. "##.##" keeps up to two decimals: 177.8 stays "177.8".
                    DecimalFormat pattern = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    heightCm = pattern.format((HeightToWeight.feetInchesToCm(ftText,inchesText)));
                    String feetInches = ftText+"_"+inchesText;
                    int feet = Integer.parseInt(ftText);
                    int inches = Integer.parseInt(inchesText);
                }
                else
                {
                    heightCm = cmText;
                    double cmValue = Double.valueOf(heightCm);
                    cmToFeetInches(cmValue);
                }
                // Example: 170 cm gives 1.7 m, then 1.7*1.7*22 = 63.58 kg and 63.58*2.205 = 140.19
                // lbs. From feet and inches, 177.8 cm gives 69.55 kg and 153.35 lbs.
                double heightInMetres = Double.parseDouble(heightCm)/100;
                // weight at a BMI of 22
                double weightKg = heightInMetres*heightInMetres*22;
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(calculateButton.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                resultView.setText(String.format("%.2f", weightKg)+" kg\n"+String.format("%.2f", weightKg *2.205)+" lbs");
            }
        });
    }

    @Override
    protected void onResume()
    {
        // The ad is shown and reloaded and the data queried before super.onResume runs.
        loadNativeAd(nativeAdLayout);
        readSavedWeights();
        super.onResume();
    }
}
