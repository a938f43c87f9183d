/*
 * Builds a progress report screen. On each resume it reads the chosen weight and height units,
 * loads weight, height and sleep records from WorkoutDatabaseHelper into parallel per-record
 * lists, and draws each series on its own MPAndroidChart LineChart beside a flat line at the
 * series mean. It also counts completed exercise and milestone rows for three challenge levels,
 * writes the totals into three text views, and refreshes a native ad slot. onCreate only binds
 * views and may show an interstitial; all data work runs in onResume, where loadUnits must come
 * first because it sets the unit strings and legend titles that the weight and height loaders
 * read.
 */
package com.bralania.group.heightincreasethreeinch;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import java.util.ArrayList;

public class ReportActivity extends BaseActivity {

    WorkoutDatabaseHelper dbHelper;

    private LineChart weightChart;

    private LineChart heightChart;
    private TextView challengesText;
    private TextView milestonesText;
    private TextView exercisesText;
    private LinearLayout nativeAdLayout;

    /**
     * Clears the ad container and asks the application to show a native ad in it, then requests
     * the next native ad and logs that request. A null layout skips only the show step, so a new
     * ad is still requested.
     */
    private void loadNativeAd(LinearLayout nativeAdLayout)
    {
        MainApplication application = (MainApplication)getApplication();
        if(application!= null && nativeAdLayout != null) {
            nativeAdLayout.removeAllViews();
            application.showNativeAd(nativeAdLayout, ReportActivity.this);
        }

        if(application != null) {
            application.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }
    }

    private LineChart sleepChart;

    /**
     * Each group of four lists runs in parallel: index i in the day, month, year and value lists
     * all come from the same database row. The loaders clear and refill all four together so that
     * the label list and the entry list have the same length.
     */
    ArrayList<Integer> weightDays = new ArrayList<>();
    ArrayList<Integer> weightMonths = new ArrayList<>();
    ArrayList<Integer> weightYears = new ArrayList<>();
    ArrayList<Integer> weightValues = new ArrayList<>();

    ArrayList<Integer> heightDays = new ArrayList<>();
    ArrayList<Integer> heightMonths = new ArrayList<>();
    ArrayList<Integer> heightYears = new ArrayList<>();
    ArrayList<Integer> heightValues = new ArrayList<>();

    ArrayList<Integer> sleepDays = new ArrayList<>();
    ArrayList<Integer> sleepMonths = new ArrayList<>();
    ArrayList<Integer> sleepYears = new ArrayList<>();
    ArrayList<Integer> sleepHours = new ArrayList<>();

    /**
     * Returns the arithmetic mean as a double, or 0 for an empty list because the Integer sum 0 is
     * widened on return. Example: [60, 61, 63] gives 184 / 3 = 61.33.
     */
    private double average(ArrayList<Integer> inputList) {
        Integer sum = 0;
        if (!inputList.isEmpty()) {
            for (Integer mark : inputList) {
                sum += mark;
            }
            return sum.doubleValue() / inputList.size();
        }
        return sum;
    }

    /**
     * Scratch strings that the loaders overwrite on every row, so after a load they hold the
     * values of the last row read.
     */
    String weightDay = null, weightMonth = null, weightYear = null, weightValue = null;
    Cursor weightCursor,weightUnitCursor;

    String heightDay = null, heightMonth = null, heightYear = null, heightCm = null;
    Cursor heightCursor,heightUnitCursor;

    String sleepDay = null, sleepTotal = null;
    Cursor sleepCursor;
    /**
     * Empty until loadUnits finds a personal-data row. An empty height unit matches neither "Cm"
     * nor "Inches", so heights stay in centimetres, and an empty weight unit selects the kg
     * column.
     */
    String weightUnit = "", heightUnit ="";

    Cursor exercise15Cursor,exercise18Cursor,exercise21Cursor;
    int exercise15Count  = 0, exercise18Count = 0, exercise21Count = 0;
    Cursor milestone15Cursor,milestone18Cursor,milestone21Cursor;
    int milestone15Count  = 0, milestone18Count = 0, milestone21Count = 0;
    int heightUnitCount = 0, weightUnitCount = 0;

    /**
     * Turns weightValues into two data sets: the measured values, and a second set that repeats
     * the mean at every x index so it draws as a horizontal reference line. The x index is the
     * list position, which lines up with the label at the same position in weightLabels.
     */
    private ArrayList<ILineDataSet> buildWeightDataSets() {

        ArrayList<Entry> vals1 = new ArrayList<Entry>();
        ArrayList<Entry> vals2 = new ArrayList<Entry>();

        for (int i = 0; i < weightValues.size(); i++) {
            // In this chart API an Entry takes the y value first and the x index second.
            Entry c1e1 = new Entry(weightValues.get(i), i);
            // Every point in vals2 gets the same y value, the mean of the whole list, which
            // average recomputes on each pass.
            Entry c1e2 = new Entry((float) average(weightValues), i);
            vals2.add(c1e2);
            vals1.add(c1e1);

        }
        // weightChartTitle is set by loadUnits, so this legend label reads like "Weight in Kg"
        // only if loadUnits has already run.
        LineDataSet lineDataSet1 = new LineDataSet(vals1, weightChartTitle);
        lineDataSet1.setFillAlpha(65);
        lineDataSet1.setFillColor(Color.rgb(240, 128, 128));
        lineDataSet1.setColor(Color.rgb(240, 128, 128));
        lineDataSet1.setCircleColor(Color.rgb(240, 128, 128));
        lineDataSet1.setLineWidth(2.0f);
        lineDataSet1.setCircleRadius(5.0f);

        lineDataSet1.setValueTextSize(10.0f);

        weightChart.getXAxis().setTextSize(10f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(lineDataSet1);

        LineDataSet lineDataSet2;

        lineDataSet2 = new LineDataSet(vals2, "Average weight");


        lineDataSet2.setFillAlpha(65);
        lineDataSet2.setColor(Color.rgb(47, 79, 79));
        lineDataSet2.setCircleColor(Color.rgb(47, 79, 79));

        lineDataSet2.setLineWidth(2.0f);
        lineDataSet2.setCircleRadius(5.0f);
        lineDataSet2.setValueTextSize(10.0f);
        // The mean line shows no circles and no value labels, so only the line itself is drawn;
        // cubic smoothing has no visible effect on a flat line.
        lineDataSet2.setDrawCircleHole(false);
        lineDataSet2.setDrawCubic(true);
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setDrawCircles(false);

        dataSets.add(lineDataSet2);

        return dataSets;
    }

    /**
     * Same construction as buildWeightDataSets, applied to heightValues with heightChartTitle as
     * the legend label of the measured series.
     */
    private ArrayList<ILineDataSet> buildHeightDataSets() {

        ArrayList<Entry> vals1 = new ArrayList<Entry>();
        ArrayList<Entry> vals2 = new ArrayList<Entry>();

        for (int i = 0; i < heightValues.size(); i++) {
            Entry c2e1 = new Entry(heightValues.get(i), i);
            Entry c2e2 = new Entry((float) average(heightValues), i);
            vals1.add(c2e1);
            vals2.add(c2e2);

        }
        LineDataSet lineDataSet1 = new LineDataSet(vals1, heightChartTitle);
        lineDataSet1.setFillAlpha(65);
        lineDataSet1.setFillColor(Color.rgb(240, 128, 128));
        lineDataSet1.setColor(Color.rgb(240, 128, 128));
        lineDataSet1.setCircleColor(Color.rgb(240, 128, 128));
        lineDataSet1.setLineWidth(2.0f);
        lineDataSet1.setCircleRadius(5.0f);

        lineDataSet1.setValueTextSize(10.0f);

        heightChart.getXAxis().setTextSize(10f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(lineDataSet1);

        LineDataSet lineDataSet2;

        lineDataSet2 = new LineDataSet(vals2, "Average height");


        lineDataSet2.setFillAlpha(65);
        lineDataSet2.setColor(Color.rgb(47, 79, 79));
        lineDataSet2.setCircleColor(Color.rgb(47, 79, 79));

        lineDataSet2.setLineWidth(2.0f);
        lineDataSet2.setCircleRadius(5.0f);
        lineDataSet2.setValueTextSize(10.0f);
        lineDataSet2.setDrawCircleHole(false);
        lineDataSet2.setDrawCubic(true);
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setDrawCircles(false);

        dataSets.add(lineDataSet2);

        return dataSets;
    }

    /**
     * Same construction as the weight and height builders, applied to sleepHours with a fixed
     * legend label.
     */
    private ArrayList<ILineDataSet> buildSleepDataSets() {

        ArrayList<Entry> vals1 = new ArrayList<Entry>();
        ArrayList<Entry> vals2 = new ArrayList<Entry>();

        for (int i = 0; i < sleepHours.size(); i++) {
            Entry c3e1 = new Entry(sleepHours.get(i), i);
            Entry c3e2 = new Entry((float) average(sleepHours), i);
            vals1.add(c3e1);
            vals2.add(c3e2);

        }
        LineDataSet lineDataSet1 = new LineDataSet(vals1, "Sleep time in hrs");
        lineDataSet1.setFillAlpha(65);
        lineDataSet1.setFillColor(Color.rgb(240, 128, 128));
        lineDataSet1.setColor(Color.rgb(240, 128, 128));
        lineDataSet1.setCircleColor(Color.rgb(240, 128, 128));
        lineDataSet1.setLineWidth(2.0f);
        lineDataSet1.setCircleRadius(5.0f);

        lineDataSet1.setValueTextSize(10.0f);

        sleepChart.getXAxis().setTextSize(10f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(lineDataSet1);

        LineDataSet lineDataSet2;

        lineDataSet2 = new LineDataSet(vals2, "Average sleep hours");


        lineDataSet2.setFillAlpha(65);
        lineDataSet2.setColor(Color.rgb(47, 79, 79));
        lineDataSet2.setCircleColor(Color.rgb(47, 79, 79));

        lineDataSet2.setLineWidth(2.0f);
        lineDataSet2.setCircleRadius(5.0f);
        lineDataSet2.setValueTextSize(10.0f);
        lineDataSet2.setDrawCircleHole(false);
        lineDataSet2.setDrawCubic(true);
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setDrawCircles(false);

        dataSets.add(lineDataSet2);

        return dataSets;
    }

    /**
     * Builds one x-axis label per record as day-month-year, with no zero padding, so day 5 of
     * month 3 starts "5-3-". The list is indexed like weightValues, which the LineData constructor
     * relies on to pair label i with x index i.
     */
    private ArrayList<String> weightLabels() {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < weightDays.size(); i++) {

            labels.add(String.valueOf(weightDays.get(i)) + "-" + String.valueOf(weightMonths.get(i)) + "-" + String.valueOf(weightYears.get(i)));

        }
        return labels;
    }

    /**
     * Legend label of the measured weight series; assigned in loadUnits.
     */
    String weightChartTitle ;

    private ArrayList<String> heightLabels() {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < heightDays.size(); i++) {

            labels.add(String.valueOf(heightDays.get(i)) + "-" + String.valueOf(heightMonths.get(i)) + "-" + String.valueOf(heightYears.get(i)));

        }
        return labels;
    }

    String heightChartTitle ;

    private ArrayList<String> sleepLabels() {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < sleepDays.size(); i++) {

            labels.add(String.valueOf(sleepDays.get(i)) + "-" + String.valueOf(sleepMonths.get(i)) + "-" + String.valueOf(sleepYears.get(i)));

        }
        return labels;
    }

    /**
     * Counts completed rows per challenge level, where each cursor's row count is the number
     * completed, and shows the totals. Exercise totals are shown out of 1296, and milestone totals
     * out of 54, which is 15 + 18 + 21.
     */
    private void updateChallengeCounts() {

        exercise15Cursor = dbHelper.getSingleStatusByLevelAndStatus("15 Milestones challenge", "complete");
        exercise15Count = exercise15Cursor.getCount();

        exercise18Cursor = dbHelper.getSingleStatusByLevelAndStatus("18 Milestones challenge", "complete");
        exercise18Count = exercise18Cursor.getCount();

        exercise21Cursor = dbHelper.getSingleStatusByLevelAndStatus("21 Milestones challenge", "complete");
        exercise21Count = exercise21Cursor.getCount();

        milestone15Cursor = dbHelper.getMilestoneStatusByStatus("15 Milestones challenge", "complete");
        milestone15Count = milestone15Cursor.getCount();

        milestone18Cursor = dbHelper.getMilestoneStatusByStatus("18 Milestones challenge", "complete");
        milestone18Count = milestone18Cursor.getCount();

        milestone21Cursor = dbHelper.getMilestoneStatusByStatus("21 Milestones challenge", "complete");
        milestone21Count = milestone21Cursor.getCount();

        int exercisesCompleted = exercise15Count + exercise18Count + exercise21Count;
        int milestonesCompleted = milestone15Count + milestone18Count + milestone21Count;

        exercisesText.setText(exercisesCompleted + "/" + "1296");
        milestonesText.setText(milestonesCompleted + "/" + "54");

        // The checks run in rising order and each one overwrites the text, so the highest fully
        // completed level wins. Example: 15 and 21 complete but 18 not gives "3/3". If none is
        // complete, the text is left as it was.
        if (milestone15Count == 15) {
            challengesText.setText("1" + "/" + "3");
        }
        if (milestone18Count == 18) {
            challengesText.setText("2" + "/" + "3");
        }
        if (milestone21Count == 21) {
            challengesText.setText("3" + "/" + "3");
        }
    }

    /**
     * Reloads height records into the four height lists and redraws heightChart. Stored values are
     * in centimetres and are converted when the unit is inches.
     */
    private void loadHeightData() {

        heightDays.clear();
        heightMonths.clear();
        heightYears.clear();
        heightValues.clear();
        // Replaced by a one-element array for each row read, so a non-zero length afterwards means
        // at least one row was loaded.
        String[] heightItems = {};

        dbHelper.getReadableDatabase();
        heightCursor = dbHelper.getHeightRecords();
        if (heightCursor != null) {

            // looping through all rows and adding to list
            if (heightCursor.moveToFirst()) {
                do {
                    heightDay = heightCursor.getString(heightCursor.getColumnIndex("hs_day")).trim();
                    heightMonth = heightCursor.getString(heightCursor.getColumnIndex("hs_month")).trim();
                    heightYear = heightCursor.getString(heightCursor.getColumnIndex("hs_year")).trim();
                    heightCm = heightCursor.getString(heightCursor.getColumnIndex("hs_cmheight")).trim();
                    // Integer.parseInt and Double.parseDouble throw NumberFormatException on
                    // non-numeric text, which would stop the load.
                    double height = Double.parseDouble(heightCm);

                    // Only "Inches" converts; "Cm" and any other value keep the stored
                    // centimetres.
                    if(heightUnit.equalsIgnoreCase("Cm")){

                    }else if(heightUnit.equalsIgnoreCase("Inches")){
                        // Example: 152.4 / 2.54 = 60.0.
                        height = height / 2.54;
                    }

                    int heightDayInt = Integer.parseInt(heightDay);
                    int heightMonthInt = Integer.parseInt(heightMonth);
                    int heightYearInt = Integer.parseInt(heightYear);

                    heightDays.add(heightDayInt);
                    heightMonths.add(heightMonthInt);
                    heightYears.add(heightYearInt);
                    // The cast truncates toward zero, so 67.7 inches is charted as 67 and the mean
                    // is computed from the truncated values.
                    heightValues.add((int) height);
                    heightItems = new String[]{heightDay};
                } while (heightCursor.moveToNext());
                // closing cursor
                heightCursor.close();
            }
        }

        // Called after the read loop, so the database is closed before the chart is built from the
        // in-memory lists.
        dbHelper.close();


        // The filled branch builds labelled data and the mean line. The empty branch sets an empty
        // LineData, so the chart keeps its styling but shows no series.
        if (heightItems.length != 0) {
            LineData data = new LineData(heightLabels(), buildHeightDataSets());
            data.setValueTextColor(Color.rgb(240, 128, 128));
            data.setDrawValues(false);

            heightChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            // Only the right axis is pinned to start at 0; the left axis keeps its automatic
            // range.
            heightChart.getAxisRight().setAxisMinValue(0f);

            heightChart.setData(data);
            heightChart.setDescription("Height graph");
            heightChart.setDescriptionColor(Color.rgb(240, 128, 128));
            heightChart.animateXY(2000, 2000);
            heightChart.invalidate();

            heightChart.getXAxis().setTextColor(Color.rgb(240, 128, 128));
            heightChart.getAxisRight().setTextColor(Color.rgb(240, 128, 128));
            heightChart.getAxisLeft().setTextColor(Color.rgb(240, 128, 128));
            heightChart.getLegend().setTextColor(Color.rgb(240, 128, 128));
        } else {
            LineData data = new LineData();
            data.setDrawValues(false);

            heightChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            heightChart.getAxisRight().setAxisMinValue(0f);
            heightChart.getXAxis().setTextColor(Color.rgb(240, 128, 128));
            heightChart.getAxisRight().setTextColor(Color.rgb(240, 128, 128));
            heightChart.getAxisLeft().setTextColor(Color.rgb(240, 128, 128));
            heightChart.getLegend().setTextColor(Color.rgb(240, 128, 128));

            heightChart.setData(data);
            heightChart.setDescription("Height graph");
            heightChart.setDescriptionColor(Color.rgb(240, 128, 128));
            heightChart.animateXY(2000, 2000);
            heightChart.invalidate();
        }
    }

    /**
     * Reloads sleep records into the four sleep lists and redraws sleepChart. Only the whole-hour
     * part of each stored total is charted.
     */
    private void loadSleepData() {

        sleepDays.clear();
        sleepMonths.clear();
        sleepYears.clear();
        sleepHours.clear();
        String[] sleepItems = {};

        dbHelper.getReadableDatabase();
        sleepCursor = dbHelper.getSleepRecords();
        if (sleepCursor != null) {

            // looping through all rows and adding to list
            if (sleepCursor.moveToFirst()) {
                do {
                    sleepDay = sleepCursor.getString(sleepCursor.getColumnIndex("sl_day")).trim();
                    String sleepMonth = sleepCursor.getString(sleepCursor.getColumnIndex("sl_month")).trim();
                    String sleepYear = sleepCursor.getString(sleepCursor.getColumnIndex("sl_year")).trim();
                    sleepTotal = sleepCursor.getString(sleepCursor.getColumnIndex("sl_total")).trim();

                    // The total is split on underscores and only the first part is parsed as
                    // hours, so "7_30" is charted as 7. A first part that is not an integer makes
                    // Integer.parseInt throw.
                    String[] total_hours_splited = sleepTotal.split("_");

                    String item2 = total_hours_splited[0];

                    int sleepDayInt = Integer.parseInt(sleepDay);
                    int sleepMonthInt = Integer.parseInt(sleepMonth);
                    int sleepYearInt = Integer.parseInt(sleepYear);

                    int sleep = Integer.parseInt(item2);

                    sleepDays.add(sleepDayInt);
                    sleepMonths.add(sleepMonthInt);
                    sleepYears.add(sleepYearInt);
                    sleepHours.add(sleep);
                    sleepItems = new String[]{sleepDay};
                } while (sleepCursor.moveToNext());
                // closing cursor
                sleepCursor.close();
            }
        }

        dbHelper.close();


        // Same filled and empty handling as the height chart.
        if (sleepItems.length != 0) {
            LineData data_sleep = new LineData(sleepLabels(), buildSleepDataSets());
            data_sleep.setValueTextColor(Color.rgb(240, 128, 128));
            data_sleep.setDrawValues(false);

            sleepChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            sleepChart.getAxisRight().setAxisMinValue(0f);

            sleepChart.setData(data_sleep);
            sleepChart.setDescription("Sleep time graph");
            sleepChart.setDescriptionColor(Color.rgb(240, 128, 128));
            sleepChart.animateXY(2000, 2000);
            sleepChart.invalidate();

            sleepChart.getXAxis().setTextColor(Color.rgb(240, 128, 128));
            sleepChart.getAxisRight().setTextColor(Color.rgb(240, 128, 128));
            sleepChart.getAxisLeft().setTextColor(Color.rgb(240, 128, 128));
            sleepChart.getLegend().setTextColor(Color.rgb(240, 128, 128));
        } else {
            LineData data = new LineData();
            data.setDrawValues(false);

            sleepChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            sleepChart.getAxisRight().setAxisMinValue(0f);
            sleepChart.getXAxis().setTextColor(Color.rgb(240, 128, 128));
            sleepChart.getAxisRight().setTextColor(Color.rgb(240, 128, 128));
            sleepChart.getAxisLeft().setTextColor(Color.rgb(240, 128, 128));
            sleepChart.getLegend().setTextColor(Color.rgb(240, 128, 128));

            sleepChart.setData(data);
            sleepChart.setDescription("Sleep time graph");
            sleepChart.setDescriptionColor(Color.rgb(240, 128, 128));
            sleepChart.animateXY(2000, 2000);
            sleepChart.invalidate();
        }
    }

    /**
     * Reads the personal-data rows twice, once per unit, and keeps the value from the last row in
     * each cursor. With no rows, the units keep their earlier value, initially "", so the titles
     * become "Weight in " and "Height in ".
     */
    private void loadUnits() {
        weightUnitCursor = dbHelper.getPersonalData();
        weightUnitCount = weightUnitCursor.getCount();
        if (weightUnitCount > 0) {
            while(weightUnitCursor.moveToNext()) {
                String units = weightUnitCursor.getString(weightUnitCursor.getColumnIndex("weightunit"));
                weightUnit = units;

            }
        }
        heightUnitCursor = dbHelper.getPersonalData();
        heightUnitCount = heightUnitCursor.getCount();
        if (heightUnitCount > 0) {
            while(heightUnitCursor.moveToNext()) {
                String units = heightUnitCursor.getString(heightUnitCursor.getColumnIndex("heightunit"));
                heightUnit = units;

            }
        }

        // The titles are rebuilt on every call so a unit changed elsewhere shows in the legends
        // after the next resume.
        weightChartTitle = "Weight in " + weightUnit;
        heightChartTitle = "Height in " + heightUnit;

    }

    /**
     * Reloads weight records into the four weight lists and redraws weightChart, reading the lbs
     * column when the unit is "Lbs" and the kg column otherwise.
     */
    private void loadWeightData() {

        weightDays.clear();
        weightMonths.clear();
        weightYears.clear();
        weightValues.clear();
        String[] weightItems = {};

        dbHelper.getReadableDatabase();
        weightCursor = dbHelper.getWeightRecords();
        if (weightCursor != null) {

            // looping through all rows and adding to list
            if (weightCursor.moveToFirst()) {
                do {
                    weightDay = weightCursor.getString(weightCursor.getColumnIndex("tw_day")).trim();
                    weightMonth = weightCursor.getString(weightCursor.getColumnIndex("tw_month")).trim();
                    weightYear = weightCursor.getString(weightCursor.getColumnIndex("tw_year")).trim();

                    // Any unit other than "Lbs", including an unset one, shows the kg value.
                    if (!weightUnit.equalsIgnoreCase("Lbs")) {
                        weightValue = weightCursor.getString(weightCursor.getColumnIndex("tw_kgweight")).trim();

                    } else if (weightUnit.equalsIgnoreCase("Lbs")) {
                        weightValue = weightCursor.getString(weightCursor.getColumnIndex("tw_lbsweight")).trim();

                    }

                    // Parsed as a double and truncated to an int when stored below, so 72.8 is
                    // charted as 72.
                    double weight = Double.parseDouble(weightValue);

                    int weightDayInt = Integer.parseInt(weightDay);
                    int weightMonthInt = Integer.parseInt(weightMonth);
                    int weightYearInt = Integer.parseInt(weightYear);

                    weightDays.add(weightDayInt);
                    weightMonths.add(weightMonthInt);
                    weightYears.add(weightYearInt);
                    weightValues.add((int) weight);
                    weightItems = new String[]{weightDay};
                } while (weightCursor.moveToNext());
                // closing cursor
                weightCursor.close();
            }
        }

        dbHelper.close();


        // Same filled and empty handling as the height chart.
        if (weightItems.length != 0) {
            LineData data = new LineData(weightLabels(), buildWeightDataSets());
            data.setDrawValues(false);
            data.setValueTextColor(Color.rgb(240, 128, 128));
            weightChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            weightChart.getAxisRight().setAxisMinValue(0f);

            weightChart.setData(data);
            weightChart.setDescription("Weight graph");
            weightChart.setDescriptionColor(Color.rgb(240, 128, 128));
            weightChart.animateXY(2000, 2000);
            weightChart.invalidate();

            weightChart.getXAxis().setTextColor(Color.rgb(240, 128, 128));
            weightChart.getAxisRight().setTextColor(Color.rgb(240, 128, 128));
            weightChart.getAxisLeft().setTextColor(Color.rgb(240, 128, 128));
            weightChart.getLegend().setTextColor(Color.rgb(240, 128, 128));
        } else {
            LineData data = new LineData();
            data.setDrawValues(false);
            weightChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            weightChart.getAxisRight().setAxisMinValue(0f);
            weightChart.getXAxis().setTextColor(Color.rgb(240, 128, 128));
            weightChart.getAxisRight().setTextColor(Color.rgb(240, 128, 128));
            weightChart.getAxisLeft().setTextColor(Color.rgb(240, 128, 128));
            weightChart.getLegend().setTextColor(Color.rgb(240, 128, 128));

            weightChart.setData(data);
            weightChart.setDescription("Weight graph");
            weightChart.setDescriptionColor(Color.rgb(240, 128, 128));
            weightChart.animateXY(2000, 2000);
            weightChart.invalidate();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // One helper per activity; each loader opens it through its queries and closes it when
        // done.
        dbHelper = new WorkoutDatabaseHelper(this);

        initViews();
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        nativeAdLayout = (LinearLayout)findViewById(R.id.nativeadLayout);
        // Both branches call showInterstitial whenever an interstitial object exists, so readiness
        // does not change what runs here.
        if (adManager.interstitial != null && adManager.interstitial.isReady()) {
            adManager.showInterstitial(adContainer);
        } else {
            if (adManager.interstitial != null) {
                adManager.showInterstitial(adContainer);
            }

        }

        // The text views and charts are bound here so they exist before onResume fills them.
        challengesText = (TextView) findViewById(R.id.challenges);
        milestonesText = (TextView) findViewById(R.id.milestones);
        exercisesText = (TextView) findViewById(R.id.excercises);

        heightChart = (LineChart) findViewById(R.id.heightchart);

        sleepChart = (LineChart) findViewById(R.id.sleepchart);
        weightChart = (LineChart) findViewById(R.id.weightchart);

    }

    /**
     * Reloads everything on each resume, so the charts and counts reflect records added on other
     * screens. The loaders clear their lists first, so repeated resumes do not duplicate points.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadNativeAd(nativeAdLayout);
        loadUnits();
        loadWeightData();
        loadHeightData();
        loadSleepData();
        updateChallengeCounts();

    }
}
