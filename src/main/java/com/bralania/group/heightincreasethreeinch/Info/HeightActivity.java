/*
 * Second onboarding screen: it takes gender and age from GenderActivity, reads height in
 * centimetres or in feet and inches, and weight in kilograms or pounds. Each value is checked
 * against a fixed range, and all values are forwarded to ReminderActivity. The two radio groups
 * switch which input layout is visible, set heightUnit or weightUnit, and clear the stored strings
 * for that measure. The next button relies on that clearing: after validation, it checks whether
 * cmHeight and kgWeight are empty to tell which unit was entered, then computes the other unit
 * from it. Both units are always sent as strings, together with the chosen unit names.
 */
package com.bralania.group.heightincreasethreeinch.Info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.flurry.android.FlurryAgent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HeightActivity extends BaseActivity {

    Button nextButton;
    private RadioGroup heightUnitGroup,weightUnitGroup;
    private EditText cmEdit,feetEdit,inchesEdit,kgEdit,lbsEdit;
    private LinearLayout cmLayout,inchesLayout,lbsLayout,kgLayout;
    /**
     * These strings are shared between the radio listeners and the click handler. cmHeight, feet,
     * inches, kgWeight and lbsWeight hold raw input, while the next line's formattedCm,
     * feetInches, kgText and lbsText hold the values sent on. heightUnit and weightUnit start as
     * "Cm" and "Kg", so those units are validated until another radio button is checked.
     */
    String cmHeight="",feet = "",inches="",kgWeight="",lbsWeight="",gender="",age="";
    String formattedCm = "",feetInches = "",kgText="",lbsText="",heightUnit = "Cm",weightUnit = "Kg";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_height);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();

        Bundle bundle = getIntent().getExtras();
        // gender and age stay "" when the activity is started without extras.
        if (bundle != null) {
            gender = bundle.getString("gender");
            age = bundle.getString("age");
        }

        cmEdit = (EditText)findViewById(R.id.cmedit);
        feetEdit = (EditText)findViewById(R.id.ftedit);
        inchesEdit = (EditText)findViewById(R.id.inchesedit);
        kgEdit = (EditText)findViewById(R.id.kgedit);
        lbsEdit = (EditText)findViewById(R.id.lbsedit);

        heightUnitGroup = (RadioGroup)findViewById(R.id.heightradio);
        weightUnitGroup = (RadioGroup)findViewById(R.id.weightradio);

        cmLayout = (LinearLayout)findViewById(R.id.cmlayout);
        inchesLayout = (LinearLayout)findViewById(R.id.incheslayout);
        lbsLayout = (LinearLayout)findViewById(R.id.lbslayout);
        kgLayout = (LinearLayout)findViewById(R.id.kglayout);

        nextButton = (Button)findViewById(R.id.next);

        heightUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(heightUnitGroup.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                RadioButton radioButton = (RadioButton)group.findViewById(checkedId);

                // Matching is on the button text ignoring case, so the labels must read "cm" and
                // "inches" for the switch to happen.
                if(radioButton.getText().toString().equalsIgnoreCase("cm")){

                    cmLayout.setVisibility(View.VISIBLE);
                    inchesLayout.setVisibility(View.GONE);
                    feet = ""; inches="";cmHeight="";
                    heightUnit = "Cm";

                }else if(radioButton.getText().toString().equalsIgnoreCase("inches")){
                    cmLayout.setVisibility(View.GONE);
                    inchesLayout.setVisibility(View.VISIBLE);
                    // Clearing cmHeight here is what later routes the conversion through
                    // feetInchesToCm; otherwise a value left from an earlier cm entry would be
                    // read as the height.
                    cmHeight = "";feet = ""; inches="";
                    heightUnit = "Inches";
                }
            }
        });

        weightUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(weightUnitGroup.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                RadioButton radioButton = (RadioButton)group.findViewById(checkedId);

                if(radioButton.getText().toString().equalsIgnoreCase("kg")){
                    kgLayout.setVisibility(View.VISIBLE);
                    lbsLayout.setVisibility(View.GONE);
                    // Both weight strings are cleared on either choice, so the conversion below
                    // sees only the value read for the current unit.
                    lbsWeight = "";kgWeight = "";
                    weightUnit = "Kg";
                }else if(radioButton.getText().toString().equalsIgnoreCase("lbs")){
                    kgLayout.setVisibility(View.GONE);
                    lbsLayout.setVisibility(View.VISIBLE);
                    lbsWeight = "";kgWeight = "";
                    weightUnit = "Lbs";
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is logged on every tap, before validation, so failed attempts are counted
                // too.
                logScreenEvent("reminder_screen");

                // Only the values for the selected units are parsed; the others stay 0 and are not
                // used afterwards.
                int cmH = 0,ft = 0,inch = 0,kg = 0, lbs = 0;

                if(heightUnit.equalsIgnoreCase("Cm")){
                    cmHeight = cmEdit.getText().toString().trim();
                    if(cmHeight.equalsIgnoreCase("")){
                        cmEdit.setError("Enter cm.");
                        // Each failed check sets an error on its own field and returns, so at most
                        // one field shows an error per tap and nothing is sent.
                        return;
                    }else {
                        cmH = Integer.parseInt(cmHeight);
                    }
                    // All ranges are inclusive: cm 60 to 250, feet 2 to 7, inches 0 to 11, kg 25
                    // to 165, lbs 55 to 365.
                    if(!(cmH>=60&&cmH<=250)){
                        cmEdit.setError("Enter value between 60 to 250");
                        return;
                    }
                }else if(heightUnit.equalsIgnoreCase("Inches")){
                    feet = feetEdit.getText().toString().trim();
                    inches = inchesEdit.getText().toString().trim();
                    if(feet.equalsIgnoreCase("")){
                        feetEdit.setError("Enter ft.");
                        return;
                    }else {
                        ft = Integer.parseInt(feet);
                    }
                    if(!(ft>=2&&ft<=7)){
                        feetEdit.setError("Enter value between 2 to 7");
                        return;
                    }

                    // The inches field is required even for whole feet, so 6 ft has to be entered
                    // as 6 and 0.
                    if(inches.equalsIgnoreCase("")){
                        inchesEdit.setError("Enter inches.");
                        return;
                    }else {
                        inch = Integer.parseInt(inches);
                    }
                    if(!(inch>=0&&inch<=11)){
                        inchesEdit.setError("Enter value between 0 to 11");
                        return;
                    }
                }

                if(weightUnit.equalsIgnoreCase("Kg")){
                    kgWeight = kgEdit.getText().toString().trim();
                    if(kgWeight.equalsIgnoreCase("")){
                        kgEdit.setError("Enter kg.");
                        return;
                    }else {
                        kg = Integer.parseInt(kgWeight);
                    }
                    if(!(kg>=25&&kg<=165)){
                        kgEdit.setError("Enter value between 25 to 165");
                        return;
                    }
                }else if(weightUnit.equalsIgnoreCase("Lbs")){
                    lbsWeight = lbsEdit.getText().toString().trim();
                    if(lbsWeight.equalsIgnoreCase("")){
                        lbsEdit.setError("Enter lbs.");
                        return;
                    }else {
                        lbs = Integer.parseInt(lbsWeight);
                    }
                    if(!(lbs>=55&&lbs<=365)){
                        lbsEdit.setError("Enter value between 55 to 365");
                        return;
                    }
                }

                // For 5 ft 7 in: 5·30.48 + 7·2.54 = 170.18, giving "170.18" and "5_7". "##.##"
                // keeps at most two decimals and always uses a decimal point.
                if(cmHeight.equalsIgnoreCase("")){
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    formattedCm = df.format(feetInchesToCm(feet,inches));
                    feetInches = feet+"_"+inches;
                }else {
                    // The typed cm text is both sent unchanged and converted. For example, "170"
                    // gives 170 / 2.54 ≈ 66.93 inches and the string "5_6".
                    feetInches = cmToFeetInches(Double.valueOf(formattedCm = cmHeight));
                }

                // An empty kgWeight means the pounds branch ran: both weight strings were cleared
                // on the last unit switch, and only the selected one was read.
                if(kgWeight.equalsIgnoreCase("")){
                    Double lbsVal = Double.valueOf(lbsWeight);
                    // 0.45 and 2.2 are rounded conversion factors. For 150 lbs, 150 × 0.45 = 67.5
                    // gives "67.5"; for 70 kg, 70 × 2.2 gives "154", since "##.##" drops trailing
                    // zeros.
                    lbsVal = lbsVal*0.45;
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    kgText = df.format(lbsVal);
                    // The typed weight is forwarded as entered, not reformatted.
                    lbsText = lbsWeight;
                }else {
                    Double kgVal = Double.valueOf(kgWeight);
                    kgVal = kgVal*2.2;
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    lbsText = df.format(kgVal);
                    kgText = kgWeight;
                }

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(nextButton.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // Eight string extras are sent. Height and weight are present in both units, and
                // heightunit and weightunit tell the next screen which ones the user typed.
                Intent intent = new Intent(HeightActivity.this, ReminderActivity.class);
                intent.putExtra("gender", gender);
                intent.putExtra("age", age);
                intent.putExtra("kgweight", kgText);
                intent.putExtra("lbsweight", lbsText);
                intent.putExtra("cmheight", formattedCm);
                intent.putExtra("inchesheight", feetInches);
                intent.putExtra("heightunit", heightUnit);
                intent.putExtra("weightunit", weightUnit);
                startActivity(intent);

            }
        });

    }

    /**
     * Converts centimetres to a "feet_inches" string, flooring both parts. For example, 170 cm is
     * 66.93 inches; 66.93 / 12 = 5.58 gives 5 feet, and 66.93 − 60 = 6.93 gives 6 inches, so the
     * result is "5_6", the same underscore format as the typed feetInches value.
     */
    public static String cmToFeetInches(double cm){
        int inches = 0, feet = 0;
        if(String.valueOf(cm).trim().length() != 0) {
            double nfeet, ninches;
            double inch = (cm / 2.54);
            nfeet = inch / 12;
            feet = (int) Math.floor(nfeet);
            ninches = (inch - (feet * 12));
            inches = (int) Math.floor(ninches);
        }
        return feet+"_"+inches;
    }

    /**
     * Converts feet and inches strings to centimetres at 30.48 cm per foot and 2.54 cm per inch; a
     * null or blank string counts as 0. Feet are parsed first, so if the feet string fails to
     * parse, the inches string is never read and the result is 0. If only the inches string fails,
     * the parsed feet are kept.
     */
    public static double feetInchesToCm(String feetVal,String inchesVal){
        double feet = 0,inches = 0;
        try {
            if(feetVal!=null){
                if(feetVal.trim().length() != 0)
                    feet = Double.valueOf(feetVal);
            }
            if(inchesVal!=null){
                if(inchesVal.trim().length() != 0)
                    inches = Double.valueOf(inchesVal);
            }
        } catch (NumberFormatException nfe) {
            // values that could not be parsed count as 0
        }
        return (feet * 30.48) + (inches * 2.54);
    }

    /**
     * Logs "height_screen" to Firebase and FlurryAgent, with the given screen name as its option,
     * and closes the Flurry timed event at once.
     */
    private void logScreenEvent(String screen){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option",screen);
        mFirebaseAnalytics.logEvent("height_screen",bundle);
        Map<String,String> eventMap = new HashMap<String , String>();
        eventMap.put("option",screen);
        FlurryAgent.logEvent("height_screen",eventMap,true);
        FlurryAgent.endTimedEvent("height_screen");
    }
}
