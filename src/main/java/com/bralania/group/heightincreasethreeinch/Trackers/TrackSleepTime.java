/*
 * Lists stored sleep records. Each resume reads every row through WorkoutDatabaseHelper and builds
 * a SleepEntry with a day-month-year date, the stored sleep and awake times, and a total written
 * as hours and minutes. It then filters the entries by date in removeDuplicates and hands the
 * result to a fresh SleepRecordAdapter. uniqueSleeps is the state shared by the loader and
 * removeDuplicates, which replaces the field rather than filling it. onCreate shows an
 * interstitial when one is held, sets up the list, and wires Add (which replaces this screen with
 * AddSleepTime) and Back (which closes it), logging each tap first.
 */
package com.bralania.group.heightincreasethreeinch.Trackers;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.MainApplication;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.adapter.SleepRecordAdapter;
import com.bralania.group.heightincreasethreeinch.model.SleepEntry;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.flurry.android.FlurryAgent;

public class TrackSleepTime extends BaseActivity {
    WorkoutDatabaseHelper dbHelper;
    Cursor cursor;
    ImageView backButton;
    String day =null, month = null, year = null, sleepTime = null, awakeTime = null, totalSleep = null;
    /**
     * Rows in cursor order; uniqueSleeps holds what the adapter shows after removeDuplicates.
     */
    ArrayList<SleepEntry> sleepList = new ArrayList<>();
    ArrayList<SleepEntry> uniqueSleeps = new ArrayList<>();
    RecyclerView recyclerView;
    SleepRecordAdapter adapter;
    private TextView addButton;
    private LinearLayout nativeAdLayout;

    /**
     * Clears the container and shows the application's native ad in it, then requests the next ad
     * and logs the request.
     */
    private void loadNativeAd(final LinearLayout nativeAdLayout) {
        MainApplication application = (MainApplication) getApplication();
        if(application != null && nativeAdLayout != null) {
            nativeAdLayout.removeAllViews();
            application.showNativeAd(nativeAdLayout, TrackSleepTime.this);
        }
        if(application != null) {
            application.loadNativeAd(TrackSleepTime.this);
            ExerciseData.logNativeAdOption(TrackSleepTime.this, "admob_native_request_main");
        }
    }

    private void loadSleepTimes()
    {
        sleepList.clear();
        cursor=dbHelper.getSleepRecords();

        // With no cursor or no rows the loop is skipped, and the list stays empty after the clear.
        if (( cursor != null)   && cursor.moveToFirst()) {
            do {

                SleepEntry sleepEntry = new SleepEntry();

                day = cursor.getString(cursor.getColumnIndex("sl_day")).trim();
                month = cursor.getString(cursor.getColumnIndex("sl_month")).trim();
                year = cursor.getString(cursor.getColumnIndex("sl_year")).trim();
                // Sleep and awake times are shown as stored, only trimmed.
                sleepTime = cursor.getString(cursor.getColumnIndex("sl_sleep")).trim();
                awakeTime = cursor.getString(cursor.getColumnIndex("sl_awake")).trim();
                totalSleep = cursor.getString(cursor.getColumnIndex("sl_total")).trim();

                // Total sleep is stored as hours and minutes joined by an underscore, so 7_30
                // shows as "7 hours 30 minutes". Every row needs the underscore, or sleepArray[1]
                // throws.
                String[] sleepArray = totalSleep.split("_");
                String hours = sleepArray[0];
                String minutes = sleepArray[1];

                // The day-month-year label is also the key that removeDuplicates compares.
                sleepEntry.setDate(day+"-"+month+"-"+year);
                sleepEntry.setSleepTime(sleepTime);
                sleepEntry.setAwakeTime(awakeTime);
                sleepEntry.setTotalTime(hours+" hours "+minutes+" minutes");

                // sleepList is cleared on each load, so a resume does not list the rows again;
                // the date-based dedupe below keeps only one entry per date.
                sleepList.add(sleepEntry);

            } while( cursor.moveToNext());
            cursor.close();
        }

        removeDuplicates(sleepList);

        nativeAdLayout = findViewById(R.id.nativeadLayout);
        // The native ad is shown only when there is at least one record to list.
        if(uniqueSleeps.size() != 0) {
            loadNativeAd(nativeAdLayout);
        }

        // A new adapter is built on each load because removeDuplicates points uniqueSleeps at a
        // new list.
        adapter = new SleepRecordAdapter(TrackSleepTime.this, uniqueSleeps);
        recyclerView.setAdapter(adapter);
    }

    //for log option event
    private void logOption(String optionName) {
        // The option is sent under the event name track_height to both Firebase Analytics and
        // FlurryAgent, and the Flurry timed event is ended at once.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle theBundle = new Bundle();
        theBundle.putString("option",optionName);
        mFirebaseAnalytics.logEvent("track_height", theBundle);

        Map<String,String > logs = new HashMap<String,String>();
        logs.put("option",optionName);
        FlurryAgent.logEvent("track_height",logs,true);
        FlurryAgent.endTimedEvent("track_height");
    }

    /**
     * The comparator returns 0 for dates equal ignoring case and 1 otherwise. Each new entry
     * therefore goes to the right of every node it meets, so iteration keeps the input order. An
     * entry is dropped when its date equals one met on that search path, keeping the earlier
     * entry. The result is stored in uniqueSleeps; the caller here ignores the return value.
     */
    public List<SleepEntry> removeDuplicates(List<SleepEntry> list)
    {

        Set<SleepEntry> set = new TreeSet<>(new Comparator<SleepEntry>() {

            @Override
            public int compare(SleepEntry o1, SleepEntry o2) {

                if(o1.getDate().equalsIgnoreCase(o2.getDate()))
                {
                    return 0;
                }
                return 1;
            }
        });
        set.addAll(list);

        uniqueSleeps = new ArrayList<>(set);
        return uniqueSleeps;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_sleep);

        initViews();
        initAdViews();

        adManager = InterstitialAdManager.getInstance();
        // Both branches call showInterstitial whenever the manager holds an interstitial, ready or
        // not; with none, nothing is shown.
        MoPubInterstitial interstitial = adManager.interstitial;
        if (interstitial != null && interstitial.isReady()) {
            adManager.showInterstitial(adContainer);
        } else {
            if(adManager.interstitial != null) {
                adManager.showInterstitial(adContainer);
            }
        }

        dbHelper = new WorkoutDatabaseHelper(this);
        backButton = findViewById(R.id.back);
        addButton = findViewById(R.id.add);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackSleepTime.this.logOption("add");
                Intent intent = new Intent(TrackSleepTime.this, AddSleepTime.class);
                // Finishing first lets AddSleepTime replace this list, so Back from there does not
                // return here.
                TrackSleepTime.this.finish();
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackSleepTime.this.logOption("back");
                TrackSleepTime.this.finish();
            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        // Tells RecyclerView that item changes never alter its own size, so it can skip relayout
        // for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void onResume() {
        // Loads before super.onResume on every resume, so records saved on another screen appear
        // when the user comes back.
        loadSleepTimes();
        super.onResume();
    }
}
