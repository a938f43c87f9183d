package com.bralania.group.heightincreasethreeinch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;

import java.util.HashMap;
import java.util.Map;

public class MoreApps extends BaseActivity {
    private LinearLayout app1Layout, app2Layout, app3Layout;
    String splitsPackageName = "com.bralania.group.splitstrainingexercises";
    String spaPackageName = "com.bralania.group.spaworkouts";
    String femaleFitnessPackageName = "com.bralania.group.lwfwfemalefitness";

    /**
     * Sends the option under the "moreapps_screen" event to Firebase. The same key and value go as
     * a map through FlurryAgent under the same event name.
     */
    private void logMoreAppsOption(String optionName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", optionName);
        mFirebaseAnalytics.logEvent("moreapps_screen", bundle);
        Map<String, String> logEvt = new HashMap<>();
        logEvt.put("option", optionName);

        // Logged as a timed event and ended right away, so each Flurry entry has almost no
        // duration.
        FlurryAgent.logEvent("moreapps_screen", logEvt, true);
        FlurryAgent.endTimedEvent("moreapps_screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        initViews();
        initAdViews();
        // Takes the process-wide manager instance instead of creating one for this screen.
        adManager = InterstitialAdManager.getInstance();

        app1Layout = findViewById(R.id.app1);
        app2Layout = findViewById(R.id.app2);
        app3Layout = findViewById(R.id.app3);

        app1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics option names ("splits", "six_pack", "lose_weight") are fixed strings
                // that do not follow the package names. Reports group by these strings.
                logMoreAppsOption("splits");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + splitsPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    // if Google Play Store app is not found, redirects to Google Play website
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + splitsPackageName)));
                }
            }
        });

        app2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logMoreAppsOption("six_pack");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + spaPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    // if Google Play Store app is not found, redirects to Google Play website
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + spaPackageName)));
                }
            }
        });

        app3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logMoreAppsOption("lose_weight");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + femaleFitnessPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    // if Google Play Store app is not found, redirects to Google Play website
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + femaleFitnessPackageName)));
                }
            }
        });
    }
}
