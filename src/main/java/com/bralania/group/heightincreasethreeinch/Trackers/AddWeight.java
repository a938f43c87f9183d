/*
 * Records today's body weight. The user types a whole number in kilograms or pounds; it is
 * range-checked, converted to the other unit, and written through WorkoutDatabaseHelper as a new
 * weight row or as an update of today's row. Each onResume reloads the dates of stored weight
 * records into three parallel lists and reads the profile row, whose saved weight unit selects
 * which input is shown. The radio group switches the unit and clears both pending values, and the
 * add handler relies on that to tell which unit was entered. After saving, the chosen unit is
 * written back to the profile and this screen is replaced by TrackWeight.
 */
package com.bralania.group.heightincreasethreeinch.Trackers;

import android.content.Context;
import android.content.Intent;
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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.MainApplication;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.flurry.android.FlurryAgent;

public class AddWeight extends BaseActivity {

    private RadioGroup weightRadioGroup;
    private LinearLayout kgLayout, lbsLayout;
    private EditText kgEdit, lbsEdit;
    private TextView trackButton;
    private LinearLayout nativeAdLayout;
    RadioButton kgRadio, lbsRadio;
    Button addButton;
    WorkoutDatabaseHelper dbHelper;
    Cursor weightCursor, profileCursor;
    /**
     * Hold the validated text for the active unit. The add handler treats an empty kgValue as
     * meaning pounds were entered, so both are reset to "" whenever the unit changes or the
     * profile is reread.
     */
    String kgValue = "", lbsValue = "";

    /**
     * Copy of the profile row read in loadWeights. Every field is passed back to
     * updatePersonalData as read, except weightUnit, which follows the radio selection.
     */
    String gender = "", age = "", cmHeight = "", inchesHeight = "", kgWeight = "", lbsWeight = "", heightUnit = "", weightUnit = "", cmTargetHeight = "", inchesTargetHeight = "";
    int profileCount = 0;
    /**
     * Read from the profile's date column and handed back as the first argument of
     * updatePersonalData.
     */
    long recordDate;

    /**
     * Parallel lists: index i of dayList, monthList and yearList together give the date of one
     * stored weight record. The add handler searches them for today.
     */
    ArrayList<Integer> dayList = new ArrayList<Integer>();
    ArrayList<Integer> monthList = new ArrayList<Integer>();
    ArrayList<Integer> yearList = new ArrayList<Integer>();

    String day = null, month = null, year = null;
    /**
     * Today's date, refilled on each Add tap; currentMonth is 1-based.
     */
    int currentDay = 0, currentMonth = 0, currentYear = 0;

    /**
     * Clears the container and shows the application's native ad in it when the layout is
     * non-null. It then asks the application to load the next ad and logs the request.
     */
    private void loadNativeAd(final LinearLayout nativeAdLayout) {
        MainApplication application = (MainApplication) getApplication();
        if(application != null && nativeAdLayout != null) {
            nativeAdLayout.removeAllViews();
            application.showNativeAd(nativeAdLayout, AddWeight.this);
        }
        if(application != null) {
            application.loadNativeAd(AddWeight.this);
            ExerciseData.logNativeAdOption(AddWeight.this, "admob_native_request_main");
        }
    }


    private void loadWeights()
    {
        // Cleared first because onResume calls this on every return, and dates from earlier loads
        // would otherwise pile up.
        dayList.clear();
        monthList.clear();
        yearList.clear();

        weightCursor = dbHelper.getWeightRecords();

        if ((weightCursor != null) && weightCursor.moveToFirst()){
            do {
                // Only the three date columns are kept. Each must hold integer text after
                // trimming, or parseInt below throws NumberFormatException.
                day = weightCursor.getString(weightCursor.getColumnIndex("tw_day")).trim();
                month = weightCursor.getString(weightCursor.getColumnIndex("tw_month")).trim();
                year = weightCursor.getString(weightCursor.getColumnIndex("tw_year")).trim();
                weightCursor.getString(weightCursor.getColumnIndex("tw_kgweight")).trim();
                weightCursor.getString(weightCursor.getColumnIndex("tw_lbsweight")).trim();

                int d = Integer.parseInt(day), m = Integer.parseInt(month), y = Integer.parseInt(year);

                dayList.add(d);
                monthList.add(m);
                yearList.add(y);


            } while(weightCursor.moveToNext());

            weightCursor.close();
        }

        // The cursor starts before the first row, so moveToNext visits every row. If several rows
        // exist, the fields end with the last row's values.
        profileCursor = dbHelper.getPersonalData();
        profileCount = profileCursor.getCount();
        if(profileCount > 0){
            while (profileCursor.moveToNext()){
                recordDate = profileCursor.getLong(profileCursor.getColumnIndex("date"));
                gender = profileCursor.getString(profileCursor.getColumnIndex("gender"));
                age = profileCursor.getString(profileCursor.getColumnIndex("age"));
                cmHeight = profileCursor.getString(profileCursor.getColumnIndex("cmheight"));
                inchesHeight = profileCursor.getString(profileCursor.getColumnIndex("inchesheight"));
                kgWeight = profileCursor.getString(profileCursor.getColumnIndex("kgweight"));
                lbsWeight = profileCursor.getString(profileCursor.getColumnIndex("lbsweight"));
                cmTargetHeight = profileCursor.getString(profileCursor.getColumnIndex("cmtargetheight"));
                inchesTargetHeight = profileCursor.getString(profileCursor.getColumnIndex("inchestargetheight"));
                heightUnit = profileCursor.getString(profileCursor.getColumnIndex("heightunit"));
                weightUnit = profileCursor.getString(profileCursor.getColumnIndex("weightunit"));
                cmTargetHeight =profileCursor.getString(profileCursor.getColumnIndex("cmtargetheight"));
                inchesTargetHeight = profileCursor.getString(profileCursor.getColumnIndex("inchestargetheight"));
            }
        }

        // Shows the input for the saved unit and clears pending values. With no profile row,
        // weightUnit keeps its current value ("Kg" from onCreate, or the last radio choice). Any
        // other stored text leaves the view as it is.
        if(weightUnit.equalsIgnoreCase("Kg")){
            kgLayout.setVisibility(View.VISIBLE);
            lbsLayout.setVisibility(View.GONE);
            kgValue = "";
            lbsValue = "";
            kgRadio.setChecked(true);
            lbsRadio.setChecked(false);
        }else if(weightUnit.equalsIgnoreCase("Lbs")){
            kgLayout.setVisibility(View.GONE);
            lbsLayout.setVisibility(View.VISIBLE);
            kgValue = "";
            lbsValue = "";
            kgRadio.setChecked(false);
            lbsRadio.setChecked(true);
        }
    }


    /**
     * Logs the same "add_weight" event with the chosen option to Firebase Analytics and to
     * FlurryAgent. The timed event is ended right after it is logged.
     */
    private void logOption(String optionName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle theBundle = new Bundle();
        theBundle.putString("option",optionName);
        mFirebaseAnalytics.logEvent("add_weight", theBundle);

        Map<String,String > logs = new HashMap<>();
        logs.put("option",optionName);
        FlurryAgent.logEvent("add_weight",logs,true);
        FlurryAgent.endTimedEvent("add_weight");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_weight);
        // ADJUST_PAN pans the window to keep the focused weight field above the soft keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        initViews();
        initAdViews();

        adManager = InterstitialAdManager.getInstance();

        nativeAdLayout = findViewById(R.id.nativeadLayout);

        dbHelper = new WorkoutDatabaseHelper(this);

        weightRadioGroup = findViewById(R.id.weightradio);
        kgEdit = findViewById(R.id.kgedit);
        lbsEdit = findViewById(R.id.lbsedit);
        kgRadio = findViewById(R.id.kgradio);
        // Kilograms is the default until onResume reads the profile's saved unit.
        kgRadio.setChecked(true);
        weightUnit = "Kg";
        lbsRadio = findViewById(R.id.lbsradio);
        lbsRadio.setChecked(false);
        lbsLayout = findViewById(R.id.lbslayout);
        kgLayout = findViewById(R.id.kglayout);
        addButton = findViewById(R.id.add);
        trackButton = findViewById(R.id.track);

        // Opens TrackWeight without finishing, so Back returns here and onResume reloads the dates
        // and profile.
        trackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWeight.this.logOption("track");

                Intent intent = new Intent(AddWeight.this, TrackWeight.class);
                startActivity(intent);
            }
        });

        weightRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hides the keyboard on each unit change; HIDE_NOT_ALWAYS leaves it open if it was
                // forced open.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(weightRadioGroup.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // This will get the radiobutton that has changed in its check state
                RadioButton radioButton = group.findViewById(checkedId);

                // The unit is chosen by the button's shown text, compared ignoring case, so the
                // labels must read kg and lbs. Clearing both values keeps a number typed for the
                // old unit out of the conversion step.
                if (radioButton.getText().toString().equalsIgnoreCase("kg")) {
                    kgLayout.setVisibility(View.VISIBLE);
                    lbsLayout.setVisibility(View.GONE);
                    kgValue = "";
                    lbsValue = "";
                    weightUnit = "Kg";

                }else if(radioButton.getText().toString().equalsIgnoreCase("lbs")){
                    kgLayout.setVisibility(View.GONE);
                    lbsLayout.setVisibility(View.VISIBLE);
                    kgValue = "";
                    lbsValue = "";
                    weightUnit = "Lbs";
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar calendar = Calendar.getInstance();
                currentYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so adding 1 gives months 1 to 12, the same form
                // loadWeights parses.
                currentMonth = calendar.get(Calendar.MONTH) + 1;
                currentDay = calendar.get(Calendar.DAY_OF_MONTH);

                String kgString, lbsString;

                // Only the field for the active unit is validated. An empty field, or a value
                // outside the inclusive range, sets an error on that field and returns without
                // saving.
                if(weightUnit.equalsIgnoreCase("Kg")){
                    kgValue = kgEdit.getText().toString().trim();
                    if(kgValue.equalsIgnoreCase("")) {
                        kgEdit.setError("Enter KGs.");
                        return;
                    }else {
                        // parseInt accepts whole numbers only, so text such as 70.5 throws here
                        // instead of reaching the range check.
                        int kg = Integer.parseInt(kgValue);
                        if(kg < 25 || kg > 165) {
                            kgEdit.setError("Enter value between 25 to 165");
                            return;
                        }
                    }

                }else if(weightUnit.equalsIgnoreCase("Lbs")){
                    lbsValue = lbsEdit.getText().toString().trim();
                    if(lbsValue.equalsIgnoreCase("")) {
                        lbsEdit.setError("Enter LBs.");
                        return;
                    }else {
                        int lbs = Integer.parseInt(lbsValue);
                        if(lbs < 55 || lbs > 365) {
                            lbsEdit.setError("Enter value between 55 to 365");
                            return;
                        }
                    }
                }

                // kgValue is empty only when pounds were entered, because validation filled just
                // one of the two cleared values. Pounds are multiplied by 0.45 and kilograms by
                // 2.2. The ##.## pattern keeps at most two decimals and drops trailing zeros, and
                // US symbols keep the decimal point a dot in any locale. For example, 150 lbs
                // gives "67.5" and 57 lbs gives "25.65".
                if(kgValue.equalsIgnoreCase("")){
                    double kg = Double.valueOf(lbsValue) * 0.45;
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    kgString = df.format(kg);
                    lbsString = lbsValue;
                }else {
                    double lbs = Double.valueOf(kgValue) * 2.2;
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    lbsString = df.format(lbs);
                    kgString = kgValue;
                }

                // Today has a record only if a single entry matches day, month and year together
                boolean hasTodayRecord = false;
                for (int i = 0; i < dayList.size(); i++) {
                    if (dayList.get(i) == currentDay && monthList.get(i) == currentMonth && yearList.get(i) == currentYear) {
                        hasTodayRecord = true;
                        break;
                    }
                }

                // Updating when today already has a row avoids a second record for the same date.
                // The date lists reflect the database as of the last onResume.
                if(hasTodayRecord){
                    dbHelper.updateWeightRecord(String.valueOf(currentDay), String.valueOf(currentMonth), String.valueOf(currentYear), kgString, lbsString);
                }else {
                    dbHelper.saveWeightRecord(String.valueOf(currentDay), String.valueOf(currentMonth), String.valueOf(currentYear), kgString, lbsString);
                }

                // Writes the profile back with its own values plus the unit just used, so
                // loadWeights opens the next visit in that unit.
                dbHelper.updatePersonalData(recordDate, "user1", gender, age, cmHeight, inchesHeight, kgWeight, lbsWeight, cmTargetHeight, inchesTargetHeight, heightUnit, weightUnit);

                AddWeight.this.logOption("add");

                Intent intent = new Intent(AddWeight.this, TrackWeight.class);
                // Finishing before starting TrackWeight takes this form off the back stack, so
                // Back from the tracker does not return to it.
                AddWeight.this.finish();
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        // Runs on every return to the screen. The ad is refreshed, and the date lists and profile
        // are reread before a save can use them.
        loadNativeAd(nativeAdLayout);
        loadWeights();
        super.onResume();
    }
}
