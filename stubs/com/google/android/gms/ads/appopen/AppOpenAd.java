// Stand-in for Google Mobile Ads' AppOpenAd: no network; load delivers a placeholder ad on the
// main looper, and show reports the ad shown, then dismissed on the main looper.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {

    private AppOpenAd() {
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    /**
     * The ad unit, request and orientation are ignored. The load always succeeds, so
     * onAppOpenAdFailedToLoad is never called.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        Log.d("AppOpenAd", "load (stand-in, placeholder ad)");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAppOpenAdLoaded(new AppOpenAd());
            }
        });
    }

    /**
     * Unlike the library, nothing is drawn over the activity, and dismissal is reported on the
     * next main-looper pass without the user closing anything.
     */
    public void show(Activity activity, final FullScreenContentCallback callback) {
        Log.d("AppOpenAd", "show (stand-in) over " + activity);
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
