/*
 * Loads an app-open ad and shows it whenever the app process comes to the foreground. It registers
 * for activity callbacks, to track the activity most recently started or resumed, and for process
 * lifecycle events. On process start it shows a held ad in that activity; if no ad is held or one
 * is already showing, it requests a new one. After an ad is dismissed or fails to show, the held
 * ad is dropped and loading starts again.
 */
package com.bralania.group.heightincreasethreeinch.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String LOG_TAG = "AppOpenManager";
    private AppOpenAd appAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Application application;
    /**
     * Static, so every instance shares it; it is set when an ad appears and cleared when the ad is
     * dismissed.
     */
    private static boolean isShowingAd = false;
    /**
     * The activity the ad is shown in; it is null after an activity is destroyed, until another
     * starts or resumes.
     */
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.application = myApplication;
        // This process lifecycle observer is what makes onStart run when the app comes to the
        // foreground.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Creates and returns ad request. */
    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Request an ad. */
    public void loadAd() {
        // Only one ad is held at a time, so no request is made while one is loaded.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /** Called when a ad is loaded. */
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        // Storing the ad is what makes isAdAvailable true; a failed load leaves
                        // the field null, so the next showAdIfAvailable call tries again.
                        appAd = ad;
                    }

                    /** Called when a ad request failed. */
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(LOG_TAG,"error in loading");
                    }
                };
        AdRequest request = createAdRequest();
        AppOpenAd.load(
                application,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                request,
                1,
                loadCallback);
    }

    /** Returns whether a loaded ad is available. */
    public boolean isAdAvailable() {
        return appAd != null;
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that failed to show is cleared too, so a fresh one is loaded.
                            appAd = null;
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            // currentActivity comes from the activity callbacks and is the activity most recently
            // started or resumed.
            appAd.show(currentActivity, fullScreenContentCallback);
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // Also reached while an ad is showing; loadAd then returns at once, because the
            // showing ad is still held until it is dismissed.
            loadAd();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity=null;
    }
    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity=activity;
    }
    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity=activity;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onActivityPaused(Activity activity) {}
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    /**
     * Runs on the process lifecycle ON_START event, which fires when the app's first activity
     * starts after all of them had stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }
}
