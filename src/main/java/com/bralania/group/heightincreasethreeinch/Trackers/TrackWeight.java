/*
 * Shows the user's stored weight records in a vertical list and opens the screen for adding one.
 * onCreate sets up the views, ads, database helper and button handlers. Each onResume then reads
 * every weight row through the helper, builds entries, filters them by date and hands the result
 * to a fresh adapter. A native ad is placed only when at least one record remains, and button taps
 * are logged to two analytics services.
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

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.MainApplication;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.bralania.group.heightincreasethreeinch.Utils.WorkoutDatabaseHelper;
import com.bralania.group.heightincreasethreeinch.adapter.WeightRecordAdapter;
import com.bralania.group.heightincreasethreeinch.model.WeightEntry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TrackWeight extends BaseActivity {

    ImageView backButton;
    private TextView addButton;
    RecyclerView recyclerView;
    WeightRecordAdapter adapter;
    Cursor cursor;
    /**
     * Scratch values for the current cursor row, overwritten on each pass of the loop in
     * loadWeights.
     */
    String day = null;
    String month = null;
    String year = null;
    String kgWeight = null;
    String lbsWeight = null;
    ArrayList<WeightEntry> weights = new ArrayList<>();
    WorkoutDatabaseHelper dbHelper;
    /**
     * Replaced, not filled, by removeDuplicates; the adapter is built from this list.
     */
    ArrayList<WeightEntry> uniqueWeights = new ArrayList<>();

    private LinearLayout nativeAdLayout;
    /**
     * Clears the given layout and fills it from the application's stored native ad, then asks the
     * application to load the next one and logs that request.
     */
    private void showNativeAd(LinearLayout nativeAdLayout) {
        MainApplication mainApplication = (MainApplication)getApplication();
        if(mainApplication != null && nativeAdLayout != null) {
            nativeAdLayout.removeAllViews();
            mainApplication.showNativeAd(nativeAdLayout,this);
        }
        if (mainApplication != null) {
            mainApplication.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }
    }
    private void loadWeights() {
        // Cleared first so that repeated onResume calls don't append the same rows again.
        weights.clear();
        cursor = dbHelper.getWeightRecords();
        // With no cursor or no rows the loop is skipped and the list stays empty, so no native ad
        // is shown and the adapter gets an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                WeightEntry newWeight = new WeightEntry();
                // Each of the five columns must hold a non-null value, since trim is called on
                // what getString returns.
                day = cursor.getString(cursor.getColumnIndex("tw_day")).trim();
                month = cursor.getString(cursor.getColumnIndex("tw_month")).trim();
                year = cursor.getString(cursor.getColumnIndex("tw_year")).trim();
                kgWeight = cursor.getString(cursor.getColumnIndex("tw_kgweight")).trim();
                lbsWeight = cursor.getString(cursor.getColumnIndex("tw_lbsweight")).trim();
                // The date is built as day, month and year joined by hyphens; removeDuplicates
                // compares entries on this string.
                newWeight.setDate(day + "-" + month + "-" + year);
                newWeight.setKgWeight(kgWeight);
                newWeight.setLbsWeight(lbsWeight);
                weights.add(newWeight);
            } while (cursor.moveToNext());
            cursor.close();
        }
        // The result is also kept in uniqueWeights, which is the list the adapter below uses.
        removeDuplicates(weights);
        nativeAdLayout = findViewById(R.id.nativeadLayout);
        if(uniqueWeights.size() != 0)
            showNativeAd(nativeAdLayout);
        // A new adapter is made on every call, so the list matches the database as it was just
        // read.
        adapter = new WeightRecordAdapter(TrackWeight.this, uniqueWeights);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends a track_weight event with the tapped option to Firebase and to Flurry; the Flurry
     * timed event ends right after it starts.
     */
    private void logTrackEvent(String opt) {
        // Obtain the FirebaseAnalytics instance
        FirebaseAnalytics mFirebaseAnalytics= FirebaseAnalytics.getInstance(this);
        // Set the Bundle with event type and any parameters
        Bundle bundle = new Bundle();
        bundle.putString("option", opt);                                         // tracking item
        mFirebaseAnalytics.logEvent("track_weight",bundle);

        Map<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("option", opt);

        FlurryAgent.logEvent("track_weight",eventAttributes,true);
        FlurryAgent.endTimedEvent("track_weight");
    }

    /**
     * Because compare returns only 0 or 1, each new entry goes after the entries it is checked
     * against, so insertion order is kept. An entry is left out when its date equals, ignoring
     * case, the date of an entry it is compared with during insertion.
     */
    public List<WeightEntry> removeDuplicates(List<WeightEntry> list) {
        Set<WeightEntry> set = new TreeSet<>(new Comparator<WeightEntry>() {
            @Override
            public int compare(WeightEntry o1, WeightEntry o2) {
                if (o1.getDate().equalsIgnoreCase(o2.getDate())) {
                    return 0;
                }
                return 1;
            }
        });
        set.addAll(list);
        uniqueWeights = new ArrayList<>(set);
        return uniqueWeights;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_weight);
        // Both must run after setContentView, because they look up views in this layout.
        initViews();
        initAdViews();
        adManager = InterstitialAdManager.getInstance();
        // The interstitial is shown whenever the manager holds one, ready or not; when none is
        // held, nothing is shown here.
        if (adManager.interstitial != null && adManager.interstitial.isReady()) {
            adManager.showInterstitial(adContainer);
        } else if (adManager.interstitial != null) {
            adManager.showInterstitial(adContainer);
        }
        weights = new ArrayList<>();
        dbHelper = new WorkoutDatabaseHelper(this);
        backButton = findViewById(R.id.back);
        addButton = findViewById(R.id.add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logTrackEvent("add");
                Intent add = new Intent(TrackWeight.this, AddWeight.class);
                // This screen closes and the add screen opens in its place.
                finish();
                startActivity(add);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logTrackEvent("back");
                finish();
            }
        });
        // Set here because loadWeights, which onResume runs after onCreate, puts the adapter on
        // this view.
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen and re-reads the records from the database.
        loadWeights();
        super.onResume();
    }
}
