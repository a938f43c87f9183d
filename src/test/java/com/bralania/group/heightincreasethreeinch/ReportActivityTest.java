/*
 * Checks the report screen against records written straight into the database: each of the weight,
 * height and sleep line charts must hold three dated points plus a flat series at their mean, and
 * three text counters must show done against total for exercises, milestones and challenges.
 * open() builds the screen only after the records are saved, so everything it shows comes from the
 * database at startup. The tests cover a kg and cm profile, an inches profile with an empty weight
 * unit, and an empty database.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    private ReportActivity open() {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Runs any work the screen posted while loading, so the charts and counters are filled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String text(ReportActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Checks a chart's labels, its value series and its flat average series (x index = i). */
    private void assertChart(ReportActivity activity, int id, String title, String[] labels, float[] values) {
        // getXVals holds the day-month-year labels; dataset 0 is the value series and dataset 1
        // the average series.
        LineData data = ((LineChart) activity.findViewById(id)).getData();
        assertEquals(Arrays.asList(labels), data.getXVals());
        ILineDataSet series = data.getDataSets().get(0), avg = data.getDataSets().get(1);
        assertEquals(title, series.getLabel());
        // Only three values are read, so each chart under test must have exactly three records.
        // For weights 60, 62, 65 the mean is 187 / 3 ≈ 62.333, repeated at every x index.
        float mean = (values[0] + values[1] + values[2]) / 3f;
        for (int i = 0; i < 3; i++) {
            assertEquals(values[i], series.getEntryForIndex(i).getVal(), 0.001f);
            assertEquals(i, series.getEntryForIndex(i).getXIndex());
            assertEquals(mean, avg.getEntryForIndex(i).getVal(), 0.001f);
            assertEquals(i, avg.getEntryForIndex(i).getXIndex());
        }
    }

    @Test
    public void chartsShowStoredRecordsAndCountersMatchDatabase() {
        WorkoutDatabaseHelper db = new WorkoutDatabaseHelper(RuntimeEnvironment.getApplication());
        db.savePersonalData(0L, "user1", "Male", "20", "170", "5.6", "60", "132", "175", "5.9", "Cm", "Kg");
        // 60.4 kg is charted as 60 and 170.9 cm below as 170, so the charts drop the fraction
        // instead of rounding.
        db.saveWeightRecord("3", "5", "2024", "60.4", "133");
        db.saveWeightRecord("10", "5", "2024", "62", "137");
        db.saveWeightRecord("17", "5", "2024", "65", "143");
        db.saveHeightRecord("3", "5", "2024", "170.9", "67");
        db.saveHeightRecord("10", "5", "2024", "171", "67");
        db.saveHeightRecord("17", "5", "2024", "173", "68");
        // Sleep durations 8_0, 7_30 and 6 are charted as 8, 7 and 6: only the whole hours before
        // the underscore count.
        db.saveSleepRecord("4", "5", "2024", "22:00", "6:00", "8_0");
        db.saveSleepRecord("11", "5", "2024", "23:00", "6:30", "7_30");
        db.saveSleepRecord("18", "5", "2024", "0:00", "6:00", "6");
        db.saveSingleStatusData("15 Milestones challenge", "a", "1", "1", "complete", "1");
        db.saveSingleStatusData("18 Milestones challenge", "b", "1", "1", "complete", "1");
        db.saveSingleStatusData("21 Milestones challenge", "c", "1", "1", "incomplete", "1");
        // All 15 milestones of the 15-level challenge done, plus one of the 18-level challenge,
        // give the 16 milestones and the single finished challenge checked below.
        for (int m = 1; m <= 15; m++) {
            db.saveMilestoneStatus("15 Milestones challenge", String.valueOf(m), "complete");
        }
        db.saveMilestoneStatus("18 Milestones challenge", "1", "complete");

        ReportActivity activity = open();

        assertChart(activity, R.id.weightchart, "Weight in Kg",
                new String[]{"3-5-2024", "10-5-2024", "17-5-2024"}, new float[]{60, 62, 65});
        assertChart(activity, R.id.heightchart, "Height in Cm",
                new String[]{"3-5-2024", "10-5-2024", "17-5-2024"}, new float[]{170, 171, 173});
        assertChart(activity, R.id.sleepchart, "Sleep time in hrs",
                new String[]{"4-5-2024", "11-5-2024", "18-5-2024"}, new float[]{8, 7, 6});
        // Two of the three status rows are marked complete, giving 2; the 21-level row is
        // incomplete and not counted.
        assertEquals("2/1296", text(activity, R.id.excercises));
        // 54 is 15 + 18 + 21, the milestones of the three challenges together.
        assertEquals("16/54", text(activity, R.id.milestones));
        // Only the 15-level challenge has all of its milestones complete, so one of three
        // challenges counts as done.
        assertEquals("1/3", text(activity, R.id.challenges));
    }

    @Test
    public void inchesAreChartedInInchesAndAnUnsetWeightUnitInKg() {
        WorkoutDatabaseHelper db = new WorkoutDatabaseHelper(RuntimeEnvironment.getApplication());
        // The height unit is Inches and the stored inch strings below are empty, so the chart has
        // to derive inches from the centimetres.
        db.savePersonalData(0L, "user1", "Male", "20", "171", "5_7", "60", "132", "175", "5_9", "Inches", "");
        String[] days = {"3", "10", "17"}, cm = {"171", "174", "177"}, kg = {"60", "61", "62"};
        for (int i = 0; i < 3; i++) {
            // 171, 174 and 177 cm are about 67.3, 68.5 and 69.7 in, charted as 67, 68 and 69,
            // whole inches with the fraction cut off.
            db.saveHeightRecord(days[i], "5", "2024", cm[i], "");
            db.saveWeightRecord(days[i], "5", "2024", kg[i], "");
        }

        ReportActivity activity = open();

        String[] labels = {"3-5-2024", "10-5-2024", "17-5-2024"};
        assertChart(activity, R.id.heightchart, "Height in Inches", labels, new float[]{67, 68, 69});
        // An empty weight unit leaves the label as "Weight in " with nothing after it, yet the
        // values stay in kg.
        assertChart(activity, R.id.weightchart, "Weight in ", labels, new float[]{60, 61, 62});
    }

    @Test
    public void noRecordsGiveEmptyChartsAndZeroCounters() {
        ReportActivity activity = open();

        for (int id : new int[]{R.id.weightchart, R.id.heightchart, R.id.sleepchart}) {
            // The charts still carry a data object when nothing is stored; only their dataset
            // lists are empty.
            assertTrue(((LineChart) activity.findViewById(id)).getData().getDataSets().isEmpty());
        }
        // The totals stay 1296, 54 and 3 with an empty database, so they don't depend on stored
        // rows.
        assertEquals("0/1296", text(activity, R.id.excercises));
        assertEquals("0/54", text(activity, R.id.milestones));
        assertEquals("0/3", text(activity, R.id.challenges));
    }
}
