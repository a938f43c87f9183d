/*
 * Base screen for the app's activities, holding the ad views and ad setup they share. onCreate
 * starts the MoPub SDK and, if no session is active, a Flurry session. Subclasses then call
 * initViews and initAdViews after setting their layout, and may set adManager. On each resume the
 * banner is shown in the layout found by initViews and the interstitial manager is asked to load;
 * on destroy, any interstitial or banner held is destroyed.
 */
package com.bralania.group.heightincreasethreeinch.Utils;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.MainApplication;
import com.bralania.group.heightincreasethreeinch.R;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends AppCompatActivity implements ComponentCallbacks2 {

    public MoPubInterstitial interstitial;
    public MoPubView bannerView;
    public InterstitialAdManager adManager;
    /**
     * Both stay null until initViews runs, and showBanner does nothing while either is null.
     */
    MainApplication app;
    public RelativeLayout adContainer;
    LinearLayout adLayout;

    /**
     * Logs the interstitial request type to Firebase and to Flurry under one event name; the
     * Flurry timed event ends right after it starts.
     */
    public static void logInterstitialEvent(String request_type, Context context) {
        // Obtain the FirebaseAnalytics instance
        FirebaseAnalytics mFirebaseAnalytics= FirebaseAnalytics.getInstance(context);
        // Set the Bundle with event type and any parameters
        Bundle bundle = new Bundle();
        bundle.putString("interstial_delegate", request_type);                                        // tracking item
        mFirebaseAnalytics.logEvent("interstial_ads",bundle);

        Map<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("interstial_delegate", request_type);

        FlurryAgent.logEvent("interstial_ads",eventAttributes,true);
        FlurryAgent.endTimedEvent("interstial_ads");
    }

    public SdkInitializationListener createSdkListener() {
        // The listener does nothing on completion, so no step waits for the SDK to finish
        // starting.
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
            }
        };
    }


    public void initAdViews() {
        adContainer = findViewById(R.id.rel_ad);
        // A visible container is hidden; one that is invisible or gone is left as it is.
        if (adContainer.getVisibility() == View.VISIBLE) {
            adContainer.setVisibility(View.GONE);
        }
        logInterstitialEvent("InterstitialRequest", this);

    }
    public void initViews() {
        adLayout  = (LinearLayout) findViewById(R.id.layad);
        app = ((MainApplication) this.getApplication());
    }

    public void showBanner() {
        if (app != null && adLayout != null) {
            app.showBannerAd(adLayout);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets up the MoPub SDK with the ID from the mopub_interstitial string resource, debug
        // logging, and legitimate interest disallowed.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getResources().getString(R.string.mopub_interstitial))
                .withLogLevel(MoPubLog.LogLevel.DEBUG)
                .withLegitimateInterestAllowed(false)
                .build();
        MoPub.initializeSdk(this, sdkConfiguration, createSdkListener());

        // Only an activity created with no active Flurry session builds the agent; later ones
        // reuse the active session.
        if (!FlurryAgent.isSessionActive()) {
            FlurryAgent.Builder agentConfiguration = new FlurryAgent.Builder();
            agentConfiguration.withLogEnabled(true);
            agentConfiguration.withCaptureUncaughtExceptions(true);
            // Sets how long the app may stay in the background before a return counts as a new
            // Flurry session, here 10 milliseconds.
            agentConfiguration.withContinueSessionMillis(10L);
            agentConfiguration.withLogEnabled(true);
            agentConfiguration.build(this, getResources().getString(R.string.flurry_id));
        }
    }

    @Override
    protected void onDestroy() {
        if (interstitial != null) {

            interstitial.destroy();
        }

        if (bannerView != null) {

            bannerView.destroy();
        }

        super.onDestroy();
    }

     @Override
    protected void onPause() {

        super.onPause();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is shown again after the user returns to the screen;
        // adManager stays null unless a subclass sets it.
        showBanner();
        if(adManager!=null){
            adManager.loadIfNotReady();
        }

    }
 @Override
    public void onTrimMemory(final int level) {
        Log.v("Memory", "onTrimMemory(" + level + ")");
        // Determine which lifecycle or system event was raised.
        switch (level) {

            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Log.v("Memory","TRIM_MEMORY_RUNNING_MODERATE");
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                Log.v("Memory","TRIM_MEMORY_RUNNING_LOW");
                // Only the low-memory level asks for garbage collection; all other levels are only
                // logged.
                Runtime.getRuntime().gc();
                System.gc();
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Log.v("Memory","TRIM_MEMORY_RUNNING_CRITICA");
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                Log.v("Memory","TRIM_MEMORY_UI_HIDDEN");
                break;
            case TRIM_MEMORY_COMPLETE:
                Log.v("Memory","TRIM_MEMORY_COMPLETE");
                break;
            case TRIM_MEMORY_MODERATE:
                Log.v("Memory","TRIM_MEMORY_MODERATE");
                break;
            case TRIM_MEMORY_BACKGROUND:
                Log.v("Memory","TRIM_MEMORY_BACKGROUND");
                break;
            default:
                Log.v("Memory","default");
                break;
        }
    }
}
