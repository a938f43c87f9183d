/*
 * Lists stored height records. Each resume reads every row through WorkoutDatabaseHelper and turns
 * it into a HeightEntry with a day-month-year date and a feet-and-inches label. It then filters
 * the entries by date in removeDuplicates and hands the result to a fresh HeightRecordAdapter.
 * uniqueHeights is state shared by the loader and removeDuplicates, which replaces the field
 * rather than filling it. onCreate shows an interstitial when one is held, sets up the list, and
 * wires Add (which replaces this screen with AddHeight) and Back (which closes it), logging each
 * tap first.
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
import com.bralania.group.heightincreasethreeinch.adapter.HeightRecordAdapter;
import com.bralania.group.heightincreasethreeinch.model.HeightEntry;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.flurry.android.FlurryAgent;

public class TrackHeight extends BaseActivity {
    WorkoutDatabaseHelper dbHelper;
    Cursor cursor;
    ImageView backButton;
    String day =null, month = null, year = null, cmHeight = null, inchesHeight = null;
    /**
     * Rows in cursor order; uniqueHeights holds what the adapter shows after removeDuplicates.
     */
    ArrayList<HeightEntry> heightList = new ArrayList<HeightEntry>();
    ArrayList<HeightEntry> uniqueHeights = new ArrayList<HeightEntry>();
    RecyclerView recyclerView;
    HeightRecordAdapter adapter;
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
            application.showNativeAd(nativeAdLayout, TrackHeight.this);
        }
        if(application != null) {
            application.loadNativeAd(TrackHeight.this);
            ExerciseData.logNativeAdOption(TrackHeight.this, "admob_native_request_main");
        }
    }

    private void loadHeights()
    {
        heightList.clear();
        cursor=dbHelper.getHeightRecords();
        // With no cursor or no rows the loop is skipped, and the list stays empty after the clear.
        if (( cursor != null)   && cursor.moveToFirst()) {
            do {

                HeightEntry heightEntry = new HeightEntry();

                day = cursor.getString(cursor.getColumnIndex("hs_day")).trim();
                month = cursor.getString(cursor.getColumnIndex("hs_month")).trim();
                year = cursor.getString(cursor.getColumnIndex("hs_year")).trim();
                cmHeight = cursor.getString(cursor.getColumnIndex("hs_cmheight")).trim();
                inchesHeight = cursor.getString(cursor.getColumnIndex("hs_inchesweight")).trim();


                // Imperial height is stored as feet and inches joined by an underscore, so 5_7
                // shows as 5'7". An empty value shows as 0'0", and a non-empty one needs the
                // underscore or inchArray[1] throws.
                String feet = "0", inches = "0";
                if(!inchesHeight.equalsIgnoreCase("")) {
                    String[] inchArray = inchesHeight.split("_");
                    feet = inchArray[0];
                    inches = inchArray[1];
                }

                // The day-month-year label is also the key that removeDuplicates compares.
                heightEntry.setDate(day+"-"+month+"-"+year);
                heightEntry.setCmHeight(cmHeight);
                heightEntry.setInchesHeight(feet+"'"+inches+"\"");

                // heightList is cleared on each load, so a resume does not list the rows again;
                // the date-based dedupe below keeps only one entry per date.
                heightList.add(heightEntry);

            } while( cursor.moveToNext());
            cursor.close();
        }

        removeDuplicates(heightList);


        nativeAdLayout = findViewById(R.id.nativeadLayout);
        // The native ad is shown only when there is at least one record to list.
        if(uniqueHeights.size() != 0) {
            loadNativeAd(nativeAdLayout);
        }

        // A new adapter is built on each load because removeDuplicates points uniqueHeights at a
        // new list.
        adapter = new HeightRecordAdapter(TrackHeight.this, uniqueHeights);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Logs the tapped option under the track_height event to Firebase Analytics and FlurryAgent,
     * ending the Flurry timed event at once.
     */
    private void logOption(String optionName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle theBundle = new Bundle();
        theBundle.putString("option",optionName);
        mFirebaseAnalytics.logEvent("track_height", theBundle);

        Map<String,String > logs = new HashMap<>();
        logs.put("option",optionName);
        FlurryAgent.logEvent("track_height",logs,true);
        FlurryAgent.endTimedEvent("track_height");
    }

    /**
     * The comparator returns 0 for dates equal ignoring case and 1 otherwise. Each new entry
     * therefore goes to the right of every node it meets, so iteration keeps the input order. An
     * entry is dropped when its date equals one met on that search path, keeping the earlier
     * entry. The result is stored in uniqueHeights; the caller here ignores the return value.
     */
    public List<HeightEntry> removeDuplicates(List<HeightEntry> list)
    {

        Set<HeightEntry> set = new TreeSet<>(new Comparator<HeightEntry>() {

            @Override
            public int compare(HeightEntry o1, HeightEntry o2) {

                if(o1.getDate().equalsIgnoreCase(o2.getDate()))
                {
                    return 0;
                }
                return 1;
            }
        });
        set.addAll(list);

        uniqueHeights = new ArrayList<>(set);
        return uniqueHeights;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_height);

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
                TrackHeight.this.logOption("add");

                Intent intent = new Intent(TrackHeight.this, AddHeight.class);
                // Finishing first lets AddHeight replace this list, so Back from there does not
                // return here.
                TrackHeight.this.finish();
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHeight.this.logOption("back");

                TrackHeight.this.finish();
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
        loadHeights();
        super.onResume();
    }
}
