/*
 * Manages the app's SQLite file "workout1.db" through SQLiteOpenHelper. onCreate builds eight
 * tables, and onUpgrade drops them and calls onCreate again, so a version bump erases all stored
 * rows. The other methods come in groups per table: save inserts one row from its arguments,
 * update rewrites the rows that match key columns, and get methods return a Cursor over matching
 * rows, which the caller owns and must close. The save methods close the database after inserting,
 * while the update, delete and query methods leave it open; the next getReadableDatabase or
 * getWritableDatabase call reopens a closed helper.
 */
package com.bralania.group.heightincreasethreeinch.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class WorkoutDatabaseHelper extends SQLiteOpenHelper {

    public WorkoutDatabaseHelper(Context context) {
        // Version 11: raising this number makes the next open call onUpgrade, which drops every
        // table. The null factory selects the default cursor.
        super(context, "workout1.db", null, 11);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite gives no type affinity to columns listed without a type, so values are stored
        // exactly as bound; the save methods for these tables bind strings.
        db.execSQL("create table if not exists gifs_data " +
                "(id integer primary key,exercise_level ,milestone_no ,exercise_no ,exercise_time ,exercise_name ,gif_name)");
        // The type name "long" matches none of SQLite's affinity keywords, so date gets NUMERIC
        // affinity; every other column here is TEXT.
        db.execSQL("create table if not exists personal_data " +
                "(id integer primary key," +
                "date long," +
                "username TEXT," +
                "gender TEXT," +
                "age TEXT," +
                "cmheight TEXT," +
                "inchesheight TEXT," +
                "kgweight TEXT," +
                "lbsweight TEXT," +
                "cmtargetheight TEXT," +
                "inchestargetheight TEXT," +
                "heightunit TEXT," +
                "weightunit TEXT)");
        // w_name is the lookup key for getWarmupWorkoutByName and deleteWarmupWorkout, but it has
        // no unique constraint, so both act on every row with that name.
        db.execSQL("create table if not exists warmup_workout " +
                "(id integer primary key, w_name TEXT, w_type TEXT, w_gif TEXT, w_duration TEXT)");

        // Each record stores its day, month and year as three separate TEXT columns, and the
        // update methods use exactly those three as the match key.
        db.execSQL("create table if not exists tbl_weight_record " +
                " (id integer primary key, tw_day TEXT, tw_month TEXT, tw_year TEXT, tw_kgweight TEXT ,tw_lbsweight TEXT)");
        db.execSQL("create table if not exists tbl_height_record " +
                " (id integer primary key, hs_day TEXT, hs_month TEXT, hs_year TEXT, hs_cmheight TEXT ,hs_inchesweight TEXT)");
        db.execSQL("create table if not exists tbl_sleep_record " +
                " (id integer primary key, sl_day TEXT, sl_month TEXT, sl_year TEXT, sl_sleep TEXT ,sl_awake TEXT ,sl_total TEXT)");


        // updateSingleStatusData matches rows by level, milestone and exercise number, and
        // updateMilestoneStatus matches by level and milestone. Neither column set has a unique
        // constraint here, so several rows can share the same values.
        db.execSQL("create table if not exists single_status_data " +
                "(id integer primary key,exercise_level ,exercise_name ,milestone_no ,exercise_no ,exercise_status ,exercise_count)");
        db.execSQL("create table if not exists milestone_status " +
                "(id integer primary key,exercise_level ,milestone_no ,exercise_status)");


    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Delegates to SQLiteOpenHelper's default, which throws, so opening a file whose stored
        // version is higher than 11 fails.
        super.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table and recreates it empty, so all saved profile, record and status rows
        // are lost on any version increase.
        if (newVersion > oldVersion) {

            db.execSQL("DROP TABLE IF EXISTS gifs_data");
            db.execSQL("DROP TABLE IF EXISTS personal_data");
            db.execSQL("DROP TABLE IF EXISTS warmup_workout");
            db.execSQL("DROP TABLE IF EXISTS rounds_workout");

            db.execSQL("DROP TABLE IF EXISTS tbl_weight_record");
            db.execSQL("DROP TABLE IF EXISTS tbl_height_record");
            db.execSQL("DROP TABLE IF EXISTS tbl_sleep_record");

            db.execSQL("DROP TABLE IF EXISTS single_status_data");
            db.execSQL("DROP TABLE IF EXISTS milestone_status");

            // Recreating after the drops leaves the same schema that a fresh install gets.
            onCreate(db);
        }
    }

    // for table gifs_data
    public void saveGifData(String level, String milestone_no, String exercise_no, String exercise_time, String exercise_name, String gif_name) {
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("exercise_level", level);
        cv.put("milestone_no", milestone_no);
        cv.put("exercise_no", exercise_no);
        cv.put("exercise_time", exercise_time);
        cv.put("exercise_name", exercise_name);
        cv.put("gif_name", gif_name);


        // insert returns -1 on failure and the new id otherwise. Only positive ids are logged, and
        // a failed insert is not reported to the caller.
        long rowId = sqLiteDatabase.insert("gifs_data", null, cv);
        sqLiteDatabase.close();
        if (rowId > 0) {
            Log.e("insert", String.valueOf(rowId));
        }
    }

    public Cursor getGifsData() {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns every row; the cursor stays tied to the open database until the caller closes
        // it.
        cursor = db.rawQuery("select * from " + "gifs_data", null);
        return cursor;
    }

    //    for table personal_data
    public void savePersonalData(long date, String username, String gender, String age, String cmHeight,
                                 String inchHeight, String kgWeight, String lbsWeight, String cmTargetHeight, String inchTargetHeight,
                                 String heightUnit, String weightUnit) {
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("date", date);
        cv.put("username", username);
        cv.put("gender", gender);
        cv.put("age", age);
        cv.put("cmheight", cmHeight);
        cv.put("inchesheight", inchHeight);
        cv.put("kgweight", kgWeight);
        cv.put("lbsweight", lbsWeight);
        cv.put("cmtargetheight", cmTargetHeight);
        cv.put("inchestargetheight", inchTargetHeight);
        cv.put("heightunit", heightUnit);
        cv.put("weightunit", weightUnit);


        long rowId = sqLiteDatabase.insert("personal_data", null, cv);
        sqLiteDatabase.close();
        if (rowId > 0) {
            Log.e("insert", String.valueOf(rowId));
        }
    }

    /**
     * Matches rows by username, so a new name cannot be saved this way: with "A" stored, passing
     * "B" updates zero rows. Every row that shares the given username is rewritten.
     */
    public void updatePersonalData(long date, String username, String gender, String age, String cmHeight,
                                   String inchHeight, String kgWeight, String lbsWeight, String cmTargetHeight, String inchTargetHeight,
                                   String heightUnit, String weightUnit) {
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("date", date);
        cv.put("username", username);
        cv.put("gender", gender);
        cv.put("age", age);
        cv.put("cmheight", cmHeight);
        cv.put("inchesheight", inchHeight);
        cv.put("kgweight", kgWeight);
        cv.put("lbsweight", lbsWeight);
        cv.put("cmtargetheight", cmTargetHeight);
        cv.put("inchestargetheight", inchTargetHeight);
        cv.put("heightunit", heightUnit);
        cv.put("weightunit", weightUnit);

        // String.valueOf turns a null username into the text "null", so a null argument matches
        // only rows holding that literal text.
        sqLiteDatabase.update("personal_data", cv, "username = ?",
                new String[]{String.valueOf(username)});
    }


    public Cursor getPersonalData() {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery("select * from " + "personal_data", null);
        return cursor;
    }

    // for table warmup_workout

    public boolean saveWarmupWorkout(String w_name, String w_type, String w_gif, String w_duration) {
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("w_name", w_name);
        cv.put("w_type", w_type);
        cv.put("w_gif", w_gif);
        cv.put("w_duration", w_duration);


        long rowId = sqLiteDatabase.insert("warmup_workout", null, cv);
        sqLiteDatabase.close();
        if (rowId > 0) {
            Log.e("insert", String.valueOf(rowId));
        }
        // Returns true even when the insert failed (rowId == -1).
        return true;
    }

    public Cursor getWarmupWorkoutByName(String w_name) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // The name is bound with ?, so it is compared as a value; a null w_name makes the bind
        // throw IllegalArgumentException.
        cursor = db.rawQuery("select * from warmup_workout where w_name=?", new String[]{w_name});
        return cursor;
    }

    public Cursor getWarmupWorkouts() {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery("select * from warmup_workout", null);
        return cursor;
    }

    public Integer deleteWarmupWorkout(String w_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows removed, boxed to Integer: 0 when no row has that name, and
        // more than 1 when several do.
        return db.delete("warmup_workout", "w_name = ? ", new String[]{w_name});
    }

    // for table weight_record

    public boolean saveWeightRecord(String tw_day, String tw_month, String tw_year, String tw_kgweight, String tw_lbsweight) {
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("tw_day", tw_day);
        cv.put("tw_month", tw_month);
        cv.put("tw_year", tw_year);
        cv.put("tw_kgweight", tw_kgweight);
        cv.put("tw_lbsweight", tw_lbsweight);


        // Inserts without checking the date, so saving the same day twice leaves two rows, and a
        // later updateWeightRecord for that day rewrites both.
        long rowId = sqLiteDatabase.insert("tbl_weight_record", null, cv);
        sqLiteDatabase.close();
        if (rowId > 0) {
            Log.e("insert", String.valueOf(rowId));
        }
        return true;
    }

    public Cursor getWeightRecords() {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery("select * from tbl_weight_record", null);
        return cursor;
    }

    /**
     * Compares day, month and year as text, so a row saved with month "05" is not matched by "5".
     * When no row matches, nothing is inserted and the call changes nothing.
     */
    public void updateWeightRecord(String tw_day, String tw_month, String tw_year, String tw_kgweight, String tw_lbsweight) {

        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("tw_day", tw_day);
        cv.put("tw_month", tw_month);
        cv.put("tw_year", tw_year);
        cv.put("tw_kgweight", tw_kgweight);
        cv.put("tw_lbsweight", tw_lbsweight);

        sqLiteDatabase.update("tbl_weight_record", cv, "tw_day = ? AND tw_month = ? AND tw_year = ?",
                new String[]{String.valueOf(tw_day), String.valueOf(tw_month), String.valueOf(tw_year)});
    }

    // for table height_record
    public boolean saveHeightRecord(String hs_day, String hs_month, String hs_year, String hs_cmheight, String hs_inchesweight) {
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("hs_day", hs_day);
        cv.put("hs_month", hs_month);
        cv.put("hs_year", hs_year);
        cv.put("hs_cmheight", hs_cmheight);
        cv.put("hs_inchesweight", hs_inchesweight);


        // Follows the same pattern as saveWeightRecord: it returns true whatever insert did and
        // allows several rows per date.
        long rowId = sqLiteDatabase.insert("tbl_height_record", null, cv);
        sqLiteDatabase.close();
        if (rowId > 0) {
            Log.e("insert", String.valueOf(rowId));
        }
        return true;
    }

    public void updateHeightRecord(String hs_day, String hs_month, String hs_year, String hs_cmheight, String hs_inchesweight) {

        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("hs_day", hs_day);
        cv.put("hs_month", hs_month);
        cv.put("hs_year", hs_year);
        cv.put("hs_cmheight", hs_cmheight);
        cv.put("hs_inchesweight", hs_inchesweight);

        sqLiteDatabase.update("tbl_height_record", cv, "hs_day = ? AND hs_month = ? AND hs_year = ?",
                new String[]{String.valueOf(hs_day), String.valueOf(hs_month), String.valueOf(hs_year)});
    }

    public Cursor getHeightRecords() {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery("select * from tbl_height_record", null);
        return cursor;
    }

    // for table sleep_record
    public boolean saveSleepRecord(String sl_day, String sl_month, String sl_year, String sl_sleep, String sl_awake, String sl_total) {
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("sl_day", sl_day);
        cv.put("sl_month", sl_month);
        cv.put("sl_year", sl_year);
        cv.put("sl_sleep", sl_sleep);
        cv.put("sl_awake", sl_awake);
        cv.put("sl_total", sl_total);


        // Sleep, awake and total are stored as separate strings from the caller; nothing here
        // derives the total from the other two.
        long rowId = sqLiteDatabase.insert("tbl_sleep_record", null, cv);
        sqLiteDatabase.close();
        if (rowId > 0) {
            Log.e("insert", String.valueOf(rowId));
        }
        return true;
    }

    public void updateSleepRecord(String sl_day, String sl_month, String sl_year, String sl_sleep, String sl_awake, String sl_total) {

        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("sl_day", sl_day);
        cv.put("sl_month", sl_month);
        cv.put("sl_year", sl_year);
        cv.put("sl_sleep", sl_sleep);
        cv.put("sl_awake", sl_awake);
        cv.put("sl_total", sl_total);

        // Matches on the three date columns only, so sleep, awake and total are replaced in every
        // row of that date.
        sqLiteDatabase.update("tbl_sleep_record", cv, "sl_day = ? AND sl_month = ? AND sl_year = ?",
                new String[]{String.valueOf(sl_day), String.valueOf(sl_month), String.valueOf(sl_year)});
    }

    public Cursor getSleepRecords() {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery("select * from tbl_sleep_record", null);
        return cursor;
    }

    // for table single_status_data
    public void saveSingleStatusData(String exercise_level, String exercise_name, String milestone_no, String exercise_no, String exercise_status, String exercise_count) {
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("exercise_level", exercise_level);
        cv.put("exercise_name", exercise_name);
        cv.put("milestone_no", milestone_no);
        cv.put("exercise_no", exercise_no);
        cv.put("exercise_status", exercise_status);
        cv.put("exercise_count", exercise_count);


        // There is no existence check, so a second save for the same level, milestone and exercise
        // number adds another row, which the query methods below then return as well.
        long rowId = sqLiteDatabase.insert("single_status_data", null, cv);
        sqLiteDatabase.close();
        if (rowId > 0) {
            Log.e("insert", String.valueOf(rowId));
        }
    }

    public Cursor getSingleStatusData() {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery("select * from " + "single_status_data", null);
        return cursor;
    }

    public Cursor getSingleStatusByDetails(String level, String milestone, String status, String name, String count) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // All five filters must match exactly as text, so a count of "1" does not match a stored
        // "01".
        cursor = db.rawQuery("select * from single_status_data where exercise_level = ? AND milestone_no = ? AND exercise_status = ? AND exercise_name = ? AND exercise_count = ?", new String[]{level, milestone, status, name, count});
        return cursor;
    }

    /**
     * Returns the rows for one exercise slot, identified by the same three columns that
     * updateSingleStatusData matches on.
     */
    public Cursor getSingleStatusByExercise(String level, String milestone, String exerciseNo) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery("select * from single_status_data where exercise_level = ? AND milestone_no = ? AND exercise_no = ?", new String[]{level, milestone, exerciseNo});
        return cursor;
    }

    public Cursor getSingleStatusByLevelAndStatus(String level, String status) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Filters only by level and status, so the result spans every milestone and exercise of
        // that level.
        cursor = db.rawQuery("select * from single_status_data where exercise_level = ? AND exercise_status = ?", new String[]{level, status});
        return cursor;
    }

    public Cursor getSingleStatusByMilestoneAndCount(String level, String milestone, String status, String count) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery("select * from single_status_data where exercise_level = ? AND milestone_no = ? AND exercise_status = ? AND exercise_count = ?", new String[]{level, milestone, status, count});
        return cursor;
    }

    public void updateSingleStatusData(String exercise_level, String exercise_name, String milestone_no, String exercise_no, String exercise_status, String exercise_count) {
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("exercise_level", exercise_level);
        cv.put("exercise_name", exercise_name);
        cv.put("milestone_no", milestone_no);
        cv.put("exercise_no", exercise_no);
        cv.put("exercise_status", exercise_status);
        cv.put("exercise_count", exercise_count);

        // The key columns are written back with the values they are matched on, so in effect only
        // name, status and count change in the matched rows.
        sqLiteDatabase.update("single_status_data", cv, "exercise_level = ? AND milestone_no = ? AND exercise_no = ?", new String[]{String.valueOf(exercise_level), String.valueOf(milestone_no), String.valueOf(exercise_no)});
    }

    // for table milestone_status
    public void saveMilestoneStatus(String exercise_level, String milestone_no, String exercise_status) {
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("exercise_level", exercise_level);
        cv.put("milestone_no", milestone_no);
        cv.put("exercise_status", exercise_status);

        long rowId = sqLiteDatabase.insert("milestone_status", null, cv);
        sqLiteDatabase.close();
        if (rowId > 0) {
            Log.e("insert", String.valueOf(rowId));
        }
    }

    public void updateMilestoneStatus(String exercise_level, String milestone_no, String exercise_status) {
        SQLiteDatabase sqLiteDatabase;
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("exercise_level", exercise_level);
        cv.put("milestone_no", milestone_no);
        cv.put("exercise_status", exercise_status);

        // Rewrites the status of every row for that level and milestone. A milestone with no saved
        // row stays absent, because update inserts nothing.
        sqLiteDatabase.update("milestone_status", cv, "exercise_level = ? AND milestone_no = ?", new String[]{String.valueOf(exercise_level), String.valueOf(milestone_no)});
    }

    public Cursor getMilestoneStatusByMilestone(String exercise_level, String milestone_no) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        cursor = db.rawQuery("select * from milestone_status where exercise_level = ? AND milestone_no = ? ", new String[]{exercise_level, milestone_no});
        return cursor;
    }

    public Cursor getMilestoneStatusByStatus(String exercise_level, String exercise_status) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        // Lists every milestone row of the level that currently holds the given status.
        cursor = db.rawQuery("select * from milestone_status where exercise_level = ? AND exercise_status = ? ", new String[]{exercise_level, exercise_status});
        return cursor;
    }

    public void clearTable(String tbl_name) {
        SQLiteDatabase sqliteDatabase = this.getReadableDatabase();
        // tbl_name is placed into the SQL text without binding, so it must name an existing table;
        // an unknown name makes execSQL throw SQLException. Every row is deleted, while the table
        // and its schema remain.
        String query = "delete from " + tbl_name;
        sqliteDatabase.execSQL(query);
    }

}
