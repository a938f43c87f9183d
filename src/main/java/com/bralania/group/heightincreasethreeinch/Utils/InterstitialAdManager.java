/*
 * Wraps one MoPub interstitial in an eagerly created singleton. initAndLoadAd must run first: it
 * initializes the MoPub SDK, creates the interstitial and starts the first load. The
 * interstitial's listener reports load, failure, show and click events through
 * BaseActivity.logInterstitialEvent. loadIfNotReady and showInterstitial do nothing while the
 * interstitial is still null. After each show the listener starts a new load, so the next show
 * finds an ad ready if that load succeeds.
 */
package com.bralania.group.heightincreasethreeinch.Utils;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class InterstitialAdManager {
    private static final InterstitialAdManager ourInstance = new InterstitialAdManager();
    /**
     * Null until initAndLoadAd runs; each call of that method builds a new instance and replaces
     * the old one.
     */
    public MoPubInterstitial interstitial;

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return ourInstance;
    }

    private SdkInitializationListener createInitListener() {
        return new SdkInitializationListener() {
            // Nothing runs when the SDK reports that initialization has finished.
            @Override
            public void onInitializationFinished() {
            }
        };
    }

    public void initAndLoadAd(Activity activity) {

        SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID");
        configBuilder.withLogLevel(MoPubLog.LogLevel.DEBUG);
        MoPub.initializeSdk(activity, configBuilder.build(), createInitListener());

        // init interstitial here..
        interstitial = new MoPubInterstitial(activity, "YOUR_MOPUB_AD_UNIT_ID");
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                BaseActivity.logInterstitialEvent("InterstitialLoaded", activity);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                BaseActivity.logInterstitialEvent("InterstitialFailed : " + errorCode, activity);

            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                BaseActivity.logInterstitialEvent("InterstitialShown", activity);
                // Reloads through the manager's field rather than the callback argument, so the
                // load targets whichever interstitial the manager currently holds.
                InterstitialAdManager.this.interstitial.load();

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                BaseActivity.logInterstitialEvent("InterstitialClicked", activity);

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {

            }
        });
        interstitial.load();
    }

    public void loadIfNotReady() {
        if (interstitial != null) {
            if (!interstitial.isReady()) {
                interstitial.load();
            }
        }
    }

    public void showInterstitial(final RelativeLayout layout) {
        if (interstitial != null && interstitial.isReady()) {

            layout.setVisibility(View.VISIBLE);

            // An empty click listener makes the overlay clickable, so taps during the delay are
            // consumed instead of reaching the views underneath.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one, such as the main thread. After 2000 ms the overlay hides and
            // the ad shows.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layout.setVisibility(View.GONE);
                    interstitial.show();
                }
            }, 2000);

        } else {
            // Not ready yet, so this starts a load that lets a later call show the ad.
            if (interstitial != null) {
                interstitial.load();
            }
        }
    }
}
