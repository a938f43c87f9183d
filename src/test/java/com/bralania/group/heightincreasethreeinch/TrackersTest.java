/*
 * Exercises the height, weight and sleep Add* screens against a real WorkoutDatabaseHelper on
 * Robolectric's database. Each test types into fields, clicks add, and then checks the stored
 * rows, the unit written to the profile and what the Track* list shows row by row. setUp stores a
 * Cm/Kg profile first. To get two listed records, a test saves one and moveToYesterday re-dates
 * the whole table a day back before the second save. rows lays the list out at a fixed size so its
 * row views exist and can be read.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.bralania.group.heightincreasethreeinch.Trackers.AddHeight;
import com.bralania.group.heightincreasethreeinch.Trackers.AddSleepTime;
import com.bralania.group.heightincreasethreeinch.Trackers.AddWeight;
import com.bralania.group.heightincreasethreeinch.Trackers.TrackHeight;
import com.bralania.group.heightincreasethreeinch.Trackers.TrackSleepTime;
import com.bralania.group.heightincreasethreeinch.Trackers.TrackWeight;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Height, weight and sleep trackers: Add* stores today's record, Track* lists the records. */
@RunWith(RobolectricTestRunner.class)
public class TrackersTest {

    private WorkoutDatabaseHelper db;

    @Before
    public void setUp() {
        db = new WorkoutDatabaseHelper(RuntimeEnvironment.getApplication());
        // The profile starts in Cm and Kg; the first listed rows of the height and weight tests
        // must match its 160 cm and 55 kg style values, and the unit columns are later expected to
        // switch.
        db.savePersonalData(0L, "user1", "Male", "25", "160", "5_2", "55", "121", "170", "5_6", "Cm", "Kg");
    }

    @Test
    public void heightsInCmAndFeetInchesAreStoredAndListed() {
        AddHeight add = Robolectric.buildActivity(AddHeight.class).setup().get();
        type(add, R.id.cmedit, "160");
        click(add, R.id.add);
        assertEquals(TrackHeight.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        // The first record is moved a day back so that the next save for today forms a second row.
        String yesterday = moveToYesterday("tbl_height_record", "hs");

        add = Robolectric.buildActivity(AddHeight.class).setup().get();
        click(add, R.id.inchesradio);
        type(add, R.id.ftedit, "5");
        type(add, R.id.inchesedit, "4");
        click(add, R.id.add);

        // Choosing the inches radio and saving must rewrite the profile's height unit to "Inches".
        assertEquals("Inches", profile("heightunit"));
        // Rows are listed oldest first as date, cm and feet'inches; 5 ft 4 in is 64 in, and 64 ×
        // 2.54 gives the 162.56 expected.
        assertEquals(Arrays.asList(
                Arrays.asList(yesterday, "160", "5'2\""),
                Arrays.asList(today(), "162.56", "5'4\"")),
                rows(TrackHeight.class, R.id.date, R.id.value1, R.id.value2));
    }

    @Test
    public void weightsInKgAndLbsAreStoredAndListed() {
        AddWeight add = Robolectric.buildActivity(AddWeight.class).setup().get();
        type(add, R.id.kgedit, "55");
        click(add, R.id.add);
        String yesterday = moveToYesterday("tbl_weight_record", "tw");

        add = Robolectric.buildActivity(AddWeight.class).setup().get();
        click(add, R.id.lbsradio);
        type(add, R.id.lbsedit, "130");
        click(add, R.id.add);
        assertEquals(TrackWeight.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        // Choosing the lbs radio and saving must rewrite the profile's weight unit to "Lbs".
        assertEquals("Lbs", profile("weightunit"));
        assertEquals(Arrays.asList(
                Arrays.asList(yesterday, "55", "121"),
                Arrays.asList(today(), "58.5", "130")),
                rows(TrackWeight.class, R.id.date, R.id.value1, R.id.value2));
    }

    /** Converted weights are read back as numbers, so a decimal-comma locale keeps the point. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void weightsInACommaLocaleAreStoredWithADecimalPoint() {
        // Replays the whole kg/lbs scenario under a German locale, where formatting with the
        // default locale would write "58,5". The expected strings still use a point.
        weightsInKgAndLbsAreStoredAndListed();
    }

    @Test
    public void withoutAProfileTheShownKgUnitIsUsed() {
        // With every profile row deleted the screen has no stored unit, yet a value typed in the
        // kg field must still be saved.
        db.getWritableDatabase().execSQL("delete from personal_data");
        AddWeight add = Robolectric.buildActivity(AddWeight.class).setup().get();
        type(add, R.id.kgedit, "60");
        click(add, R.id.add);
        assertEquals(1, count("tbl_weight_record"));
    }

    @Test
    public void sleepDurationsAreStoredAndListed() {
        AddSleepTime add = Robolectric.buildActivity(AddSleepTime.class).setup().get();
        // 23:00 to 07:15 crosses midnight, so the duration must wrap into the next day: 8 h 15
        // min.
        setTime(add, R.id.sleeptimePicker, 23, 0);
        setTime(add, R.id.awaketimePicker, 7, 15);
        click(add, R.id.add);
        assertEquals(TrackSleepTime.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        String yesterday = moveToYesterday("tbl_sleep_record", "sl");

        // A second computation on the same screen: its minute difference is 0, so no minutes may
        // be carried over from the first one.
        setTime(add, R.id.sleeptimePicker, 22, 0);
        setTime(add, R.id.awaketimePicker, 6, 0);
        click(add, R.id.add);

        // Times are listed in 12-hour form with AM/PM, and durations with two-digit hours and
        // minutes. 22:00 to 06:00 is exactly 8 hours, shown as "08 hours 00 minutes".
        assertEquals(Arrays.asList(
                Arrays.asList(yesterday, "11:00 PM", "07:15 AM", "08 hours 15 minutes"),
                Arrays.asList(today(), "10:00 PM", "06:00 AM", "08 hours 00 minutes")),
                rows(TrackSleepTime.class, R.id.date, R.id.value1, R.id.value2, R.id.value3));
    }

    @Test
    public void listsShowEachRecordOnceAfterAResume() {
        // Three days are stored directly through the helper, with heights 151 to 153 and the same
        // sleep times.
        for (int day = 1; day <= 3; day++) {
            db.saveHeightRecord(String.valueOf(day), "1", "2024", String.valueOf(150 + day), "4_11");
            db.saveSleepRecord(String.valueOf(day), "1", "2024", "11:00 PM", "07:00 AM", "08_00");
        }
        for (Class<? extends Activity> track : Arrays.asList(TrackHeight.class, TrackSleepTime.class)) {
            // pause().resume() runs onResume a second time; expecting 3 rather than 6 items
            // requires a resume to replace, not append to, the listed records.
            Activity list = Robolectric.buildActivity(track).setup().pause().resume().get();
            assertEquals(3, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }
    }

    @Test
    public void wrongEntriesAreRefused() {
        // today() gives day-month-year, so splitting on "-" yields the helper's day, month and
        // year arguments.
        String[] date = today().split("-");
        // A 170 cm record for today makes the later 165 count as shorter than the previous height.
        db.saveHeightRecord(date[0], date[1], date[2], "170", "5_6");
        AddHeight height = Robolectric.buildActivity(AddHeight.class).setup().get();
        // Clicking add with the field empty must set the "Enter CMs." error on the field.
        click(height, R.id.add);
        assertEquals("Enter CMs.", error(height, R.id.cmedit));
        // 251 is one above the accepted 60 to 250 range.
        type(height, R.id.cmedit, "251");
        click(height, R.id.add);
        assertEquals("Enter value between 60 to 250", error(height, R.id.cmedit));
        type(height, R.id.cmedit, "165");
        click(height, R.id.add);
        assertEquals("Height can't be shorter than previous height.", ShadowToast.getTextOfLatestToast());
        // A refused entry must not open the list screen.
        assertNull(shadowOf(height).getNextStartedActivity());

        AddWeight weight = Robolectric.buildActivity(AddWeight.class).setup().get();
        click(weight, R.id.lbsradio);
        // 366 is one above the accepted 55 to 365 lbs range.
        type(weight, R.id.lbsedit, "366");
        click(weight, R.id.add);
        assertEquals("Enter value between 55 to 365", error(weight, R.id.lbsedit));
        assertNull(shadowOf(weight).getNextStartedActivity());

        // Only the height row seeded above remains, so none of the refused entries was stored.
        assertEquals(1, count("tbl_height_record"));
        assertEquals(0, count("tbl_weight_record"));
    }

    /**
     * Day, month and year are not zero-padded, and Calendar.MONTH is 0-based, so month index 2
     * with day 5 gives "5-3-" followed by the year.
     */
    private static String dayKey(Calendar c) {
        return c.get(Calendar.DATE) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
    }

    private static String today() {
        return dayKey(Calendar.getInstance());
    }

    /** Dates every stored row of the table one day back, as if it had been entered yesterday. */
    private String moveToYesterday(String table, String prefix) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so the first of a month moves to the
        // previous month's last day.
        c.add(Calendar.DATE, -1);
        // The table and column prefix are joined into the SQL while the three date parts are bound
        // as arguments. The update has no where clause, so every row in the table is re-dated.
        db.getWritableDatabase().execSQL("update " + table + " set " + prefix + "_day = ?, " + prefix + "_month = ?, "
                + prefix + "_year = ?", dayKey(c).split("-"));
        return dayKey(c);
    }

    private String profile(String column) {
        try (Cursor cursor = db.getPersonalData()) {
            // Reads the last profile row; an empty cursor would leave no row to read.
            cursor.moveToLast();
            // getColumnIndex gives -1 for a column the table lacks.
            return cursor.getString(cursor.getColumnIndex(column));
        }
    }

    private int count(String table) {
        try (Cursor cursor = db.getReadableDatabase().rawQuery("select * from " + table, null)) {
            return cursor.getCount();
        }
    }

    /** Opens the list screen, lays its list out and reads the given views of every row. */
    private static List<List<String>> rows(Class<? extends Activity> track, int... ids) {
        // Idling after setup lets anything the screen posted while loading its records run before
        // the list is read.
        Activity activity = Robolectric.buildActivity(track).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A RecyclerView creates row views only once measured and laid out; 1080 by 1920 pixels
        // leaves room for the few rows these tests store.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<List<String>> rows = new ArrayList<>();
        // Children are read in layout order, top to bottom, which is the order the assertions
        // expect.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            for (int id : ids) {
                row.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
            }
            rows.add(row);
        }
        return rows;
    }

    private static void setTime(Activity activity, int id, int hour, int minute) {
        TimePicker picker = activity.findViewById(id);
        // setHour takes the 24-hour value, so 23 means 11 PM whatever the picker displays.
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // performClick runs the click listener synchronously, so its effects are visible on
        // return.
        activity.findViewById(id).performClick();
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Gives null when no error is set, so assertions can compare it directly.
        return error == null ? null : error.toString();
    }
}
