/*
 * Records the user's height for today, in centimetres or in feet and inches, keeping at most one
 * height record per calendar day. Each time the screen resumes, loadHeightData rereads the profile
 * row and every stored height record. It keeps the date of each record in three parallel lists,
 * keeps the last record's centimetre height as a lower bound, and sets the unit controls from the
 * profile's height unit. The add button checks the input for the active unit and builds both a
 * centimetre string and a "feet_inches" string. It refuses a value below the previous height, then
 * updates today's record if the lists already hold today's date or inserts a new one. It writes
 * the profile back with the current unit and opens the height tracker. A native ad is refreshed on
 * resume, and button presses are logged to two analytics services.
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
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.MainApplication;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import com.flurry.android.FlurryAgent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AddHeight extends BaseActivity {

    private RadioGroup unitGroup;

    Button addButton;
    private LinearLayout cmLayout, inchesLayout;
    RadioButton cmRadio, inchesRadio;
    private TextView trackButton;
    private EditText cmEdit, feetEdit, inchesEdit;
    private LinearLayout nativeAdLayout;
    /**
     * Raw text from the input fields of the active unit. A unit change clears all three. Later, an
     * empty cmValue is what selects the feet-and-inches conversion path when the entry is saved.
     */
    String cmValue = "", feetValue = "", inchesValue = "";

    /**
     * Copies of the profile row's columns, kept so they can be passed back unchanged to
     * updatePersonalData. heightUnit also chooses which input layout is shown and which fields are
     * checked, and the unit radio group overwrites it.
     */
    String gender = "", age = "", cmHeight = "", inchesHeight = "",
            kgWeight = "", lbsWeight = "", heightUnit = "", weightUnit = "",
            cmTargetHeight = "", inchesTargetHeight = "";

    /**
     * Date column of the profile row, passed back when the profile is updated.
     */
    long timestamp;

    WorkoutDatabaseHelper database;
    Cursor profileCursor, heightCursor;
    /**
     * Centimetre height of the last stored record with a non-empty height. A new entry below it is
     * refused. It stays 0.0 when no such record exists, so then any height is accepted.
     */
    double previousHeight = 0.0;
    int rowCount = 0;
    /**
     * Parallel lists: index i of each holds the day, month and year of the i-th stored height
     * record, compared with today's date to decide between update and insert.
     */
    ArrayList<Integer> daysList = new ArrayList<>();
    ArrayList<Integer> monthsList = new ArrayList<>();
    ArrayList<Integer> yearsList = new ArrayList<>();

    /**
     * The day, month and year fields hold the raw strings of the record being read. Inside
     * loadHeightData, locals with the same names shadow them, so the fields are reached there
     * through this.
     */
    String day = null, month = null, year = null, lastCmHeight = null;
    int currentDay = 0, currentMonth = 0, currentYear = 0;

    /**
     * Clears the container and has the application show a native ad in it, then requests the next
     * native ad and logs that request. The request and log steps run even when the layout is null.
     */
    private void refreshNativeAd(LinearLayout layout) {
        MainApplication app = (MainApplication) getApplication();
        if (app != null && layout != null) {
            layout.removeAllViews();
            app.showNativeAd(layout, this);
        }
        if (app != null) {
            app.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }
    }

    /**
     * Converts centimetres to whole feet and whole inches, each rounded down, joined as
     * "feet_inches". Example: 170 cm is 66.93 in, floor(66.93 / 12) = 5 feet and floor(66.93 - 60)
     * = 6 inches, giving "5_6".
     */
    public static String cmToFeetInches(double cm) {
        int feet = 0;
        int inches = 0;
        if (String.valueOf(cm) != null && !(String.valueOf(cm).trim().length() == 0)) {
            double doubleInches = cm / 2.54d;

            feet = (int) Math.floor(doubleInches / 12);
            inches = (int) Math.floor(doubleInches - (feet * 12));
        }
        return feet + "_" + inches;
    }

    /**
     * Converts feet and inches strings to centimetres at 30.48 cm per foot and 2.54 cm per inch. A
     * null or blank part counts as 0. If a part fails to parse, the method returns what was
     * converted up to that point, so a bad inches value still yields the feet alone. Example: "5"
     * and "6" give 152.4 + 15.24 = 167.64.
     */
    public static double feetInchesToCm(String foot, String inches) {
        double feet = 0.0, inch = 0.0;

        try {
            if (foot != null && !(foot.trim().length() == 0)) {
                feet = Double.parseDouble(foot);
            }
        } catch (NumberFormatException exception) {
            return (feet * 30.48) + (inch * 2.54);
        }
        try {
            if (inches != null && !(inches.trim().length() == 0)) {
                inch = Double.parseDouble(inches);
            }
        } catch (NumberFormatException exception) {
            return (feet * 30.48) + (inch * 2.54);
        }
        return (feet * 30.48) + (inch * 2.54);
    }

    /**
     * The lists are cleared first because this runs on every resume, and would otherwise collect
     * the same dates again.
     */
    private void loadHeightData() {
        daysList.clear();
        monthsList.clear();
        yearsList.clear();
        profileCursor = database.getPersonalData();
        // Every profile row is read, and each one overwrites the fields, so with several rows the
        // last row's values remain.
        rowCount = profileCursor.getCount();
        if (rowCount > 0) {
            while (profileCursor.moveToNext()) {
                timestamp = profileCursor.getLong(profileCursor.getColumnIndex("date"));
                gender = profileCursor.getString(profileCursor.getColumnIndex("gender"));
                age = profileCursor.getString(profileCursor.getColumnIndex("age"));
                cmHeight = profileCursor.getString(profileCursor.getColumnIndex("cmheight"));
                inchesHeight = profileCursor.getString(profileCursor.getColumnIndex("inchesheight"));
                kgWeight = profileCursor.getString(profileCursor.getColumnIndex("kgweight"));
                lbsWeight = profileCursor.getString(profileCursor.getColumnIndex("lbsweight"));
                profileCursor.getString(profileCursor.getColumnIndex("cmtargetheight"));
                profileCursor.getString(profileCursor.getColumnIndex("inchestargetheight"));
                heightUnit = profileCursor.getString(profileCursor.getColumnIndex("heightunit"));
                weightUnit = profileCursor.getString(profileCursor.getColumnIndex("weightunit"));

                cmTargetHeight = profileCursor.getString(profileCursor.getColumnIndex("cmtargetheight"));
                inchesTargetHeight = profileCursor.getString(profileCursor.getColumnIndex("inchestargetheight"));
            }
        }
        profileCursor.close();
        // Height records are visited in the order the query returns them. The last one visited
        // supplies lastCmHeight, so "previous height" means that last row's value.
        heightCursor = database.getHeightRecords();
        heightCursor.getCount();
        if (heightCursor != null) {
            if (heightCursor.moveToFirst()) {
                do {
                    day = heightCursor.getString(heightCursor.getColumnIndex("hs_day")).trim();
                    month = heightCursor.getString(heightCursor.getColumnIndex("hs_month")).trim();
                    year = heightCursor.getString(heightCursor.getColumnIndex("hs_year")).trim();
                    lastCmHeight = heightCursor.getString(heightCursor.getColumnIndex("hs_cmheight")).trim();
                    heightCursor.getString(heightCursor.getColumnIndex("hs_inchesweight")).trim();
                    // These locals shadow the string fields. Each stored date part is parsed to an
                    // int so it can be compared with the Calendar values. A stored part that is
                    // not a number throws here.
                    int day = Integer.parseInt(this.day);
                    int month = Integer.parseInt(this.month);
                    int year = Integer.parseInt(this.year);
                    daysList.add(day);
                    monthsList.add(month);
                    yearsList.add(year);

                    // Empty stored heights are skipped so parseDouble never receives "".
                    if (!lastCmHeight.equalsIgnoreCase(""))
                        previousHeight = Double.parseDouble(lastCmHeight);
                } while (heightCursor.moveToNext());

                if (!lastCmHeight.equalsIgnoreCase(""))
                    previousHeight = Double.parseDouble(lastCmHeight);
            }
            heightCursor.close();
        }
        // Syncs the visible layout and the radio buttons with the stored unit. Any other value,
        // including the empty default when no profile row exists, leaves the layouts and buttons
        // as they were.
        if (heightUnit.equalsIgnoreCase("Cm")) {
            cmLayout.setVisibility(View.VISIBLE);
            inchesLayout.setVisibility(View.GONE);
            feetValue = "";
            inchesValue = "";
            cmValue = "";
            cmRadio.setChecked(true);
            inchesRadio.setChecked(false);
        } else if (heightUnit.equalsIgnoreCase("Inches")) {
            cmLayout.setVisibility(View.GONE);
            inchesLayout.setVisibility(View.VISIBLE);
            cmValue = "";
            feetValue = "";
            inchesValue = "";
            cmRadio.setChecked(false);
            inchesRadio.setChecked(true);
        }
    }

    /**
     * Sends an "add_height" event with the given option to Firebase Analytics and to Flurry. The
     * Flurry event is started as a timed event and ended right away.
     */
    private void logEvent(String event) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", event);
        mFirebaseAnalytics.logEvent("add_height", bundle);

        Map<String, String> params = new HashMap<>();
        params.put("option", event);
        FlurryAgent.logEvent("add_height", params, true);

        FlurryAgent.endTimedEvent("add_height");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_height);
        // Pans the window instead of resizing it, so the soft keyboard does not shrink the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        nativeAdLayout = findViewById(R.id.nativeadLayout);
        database = new WorkoutDatabaseHelper(this);
        unitGroup = findViewById(R.id.groupradio);
        cmEdit = findViewById(R.id.cmedit);
        feetEdit = findViewById(R.id.ftedit);
        inchesEdit = findViewById(R.id.inchesedit);
        cmRadio = findViewById(R.id.cmradio);
        // Centimetres are the default until loadHeightData applies the stored unit in onResume.
        cmRadio.setChecked(true);
        inchesRadio = findViewById(R.id.inchesradio);
        inchesRadio.setChecked(false);
        cmLayout = findViewById(R.id.cmlayout);
        inchesLayout = findViewById(R.id.incheslayout);

        addButton = findViewById(R.id.add);
        trackButton = findViewById(R.id.track);
        trackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("track");
                Intent i = new Intent(AddHeight.this, TrackHeight.class);
                startActivity(i);
            }
        });
        // Hides the keyboard, then picks the layout from the checked button's text. It clears any
        // entered values and sets heightUnit, which decides both what the add handler validates
        // and what unit the profile is saved with.
        unitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(unitGroup.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                RadioButton radioButton = group.findViewById(checkedId);
                if (radioButton.getText().toString().equalsIgnoreCase("cm")) {
                    cmLayout.setVisibility(View.VISIBLE);
                    inchesLayout.setVisibility(View.GONE);
                    feetValue = "";
                    inchesValue = "";
                    cmValue = "";
                    heightUnit = "Cm";
                } else if (radioButton.getText().toString().equalsIgnoreCase("inches")) {
                    cmLayout.setVisibility(View.GONE);
                    inchesLayout.setVisibility(View.VISIBLE);
                    cmValue = "";
                    feetValue = "";
                    inchesValue = "";
                    heightUnit = "Inches";
                }
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Today's date in the same numeric form as the stored record dates, so the two can
                // be compared directly.
                Calendar calendar = Calendar.getInstance();
                currentYear = calendar.get(Calendar.YEAR);
                /* Calendar.MONTH indexing starts with 0.
                 * Hence to get current month we need to add 1 to it.
                 * */
                currentMonth = calendar.get(Calendar.MONTH) + 1;
                currentDay = calendar.get(Calendar.DATE);

                // Only the active unit's fields are checked. Any failure sets an error on that
                // field and returns without saving. Accepted ranges are 60 to 250 cm, 2 to 7 feet
                // and 0 to 11 inches.
                if (heightUnit.equalsIgnoreCase("Cm")) {
                    cmValue = cmEdit.getText().toString().trim();
                    if (cmValue.equalsIgnoreCase("")) {
                        cmEdit.setError("Enter CMs.");
                        return;
                    } else {
                        int intCMHeight = Integer.parseInt(cmValue);
                        if (intCMHeight < 60 || intCMHeight > 250) {
                            cmEdit.setError("Enter value between 60 to 250");
                            return;
                        }
                    }
                } else if (heightUnit.equalsIgnoreCase("Inches")) {
                    feetValue = feetEdit.getText().toString().trim();
                    inchesValue = inchesEdit.getText().toString().trim();
                    if (feetValue.equalsIgnoreCase("")) {
                        feetEdit.setError("Enter FTs.");
                        return;
                    } else {
                        int intFeetHeight = Integer.parseInt(feetValue);
                        if (intFeetHeight < 2 || intFeetHeight > 7) {
                            feetEdit.setError("Enter value between 2 to 7");
                            return;
                        }

                        if (inchesValue.equalsIgnoreCase("")) {
                            inchesEdit.setError("Enter INCHEs.");
                            return;
                        } else {
                            int intInchesHeight = Integer.parseInt(inchesValue);
                            if (intInchesHeight < 0 || intInchesHeight > 11) {
                                inchesEdit.setError("Enter value between 0 to 11");
                                return;
                            }
                        }
                    }
                }
                // Builds both forms of the height. An empty cmValue means feet-and-inches input:
                // the centimetre value is formatted to at most two decimals, so 5 ft 6 in becomes
                // "167.64". Otherwise the centimetre text is kept and the feet and inches are
                // derived from it.
                String finalCm = "", finalFeetInches = "";
                if (cmValue.equalsIgnoreCase("")) {
                    // Always use '.' as decimal separator so the value can be parsed back as a double
                    DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    finalCm = decimalFormat.format(feetInchesToCm(feetValue, inchesValue));
                    finalFeetInches = feetValue + "_" + inchesValue;
                } else {
                    finalCm = cmValue;
                    finalFeetInches = cmToFeetInches(Double.valueOf(cmValue));
                }

                // A height equal to the previous one is allowed; only a smaller one is refused.
                if (Double.parseDouble(finalCm) < previousHeight) {
                    Toast.makeText(AddHeight.this, "Height can't be shorter than previous height.", Toast.LENGTH_SHORT).show();
                } else {
                    // Today's record exists only if one stored entry matches day, month and year together
                    boolean hasTodayRecord = false;
                    for (int index = 0; index < daysList.size(); index++) {
                        if (daysList.get(index) == currentDay && monthsList.get(index) == currentMonth
                                && yearsList.get(index) == currentYear) {
                            hasTodayRecord = true;
                            break;
                        }
                    }
                    // Keeps at most one record per day: today's entry is overwritten if present,
                    // otherwise added.
                    if (hasTodayRecord) {
                        database.updateHeightRecord(String.valueOf(currentDay), String.valueOf(currentMonth), String.valueOf(currentYear), finalCm, finalFeetInches);
                    } else {
                        database.saveHeightRecord(String.valueOf(currentDay), String.valueOf(currentMonth), String.valueOf(currentYear), finalCm, finalFeetInches);
                    }
                    // Saves the profile again with the unit now selected, so the next visit opens
                    // in that unit.
                    database.updatePersonalData(timestamp, "user1", gender, age, cmHeight, inchesHeight, kgWeight, lbsWeight, cmTargetHeight, inchesTargetHeight, heightUnit, weightUnit);
                    logEvent("add");
                    Intent i = new Intent(AddHeight.this, TrackHeight.class);
                    // The form is finished before the tracker opens, so Back from the tracker does
                    // not return to it.
                    finish();
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded on each resume so the previous height and the date lists match what is
        // stored when the user comes back.
        refreshNativeAd(nativeAdLayout);
        loadHeightData();
    }
}
