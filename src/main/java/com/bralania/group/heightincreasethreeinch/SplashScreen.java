/*
 * Shows a splash screen that logs the device screen size, starts loading an interstitial and a
 * native ad, and after two seconds opens either the main screen or the gender screen. The
 * "firsttime" preference, read in onCreate, picks the target, and every path also logs which
 * screen was chosen.
 */
package com.bralania.group.heightincreasethreeinch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Info.GenderActivity;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;

import java.util.HashMap;
import java.util.Map;

public class SplashScreen extends BaseActivity {
    /**
     * Name of the private SharedPreferences file that holds the "firsttime" flag.
     */
    private String prefsName  = "mypref";
    SharedPreferences preferences;
    boolean firstTime = false;
    /**
     * Created while the activity is constructed on the main thread, so its posted runnable runs on
     * that thread.
     */
    Handler handler = new Handler();


    /**
     * Sends one "option" value under the event name "splash_screen" to Firebase Analytics and also
     * to FlurryAgent. Example option: "device_size_1080*1920".
     */
    private void logScreenEvent(String screen_status){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("option", screen_status);
        firebaseAnalytics.logEvent("splash_screen", params);

        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("option", screen_status);
        FlurryAgent.logEvent("splash_screen", eventParams, true);
        FlurryAgent.endTimedEvent("splash_screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = getSharedPreferences(prefsName, MODE_PRIVATE);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Width comes first in the logged option, for example "device_size_1080*1920" for a 1080
        // by 1920 display.
        logScreenEvent("device_size_" + width + "*" + height);

        // Defaults to true, so when the key has never been written the gender screen is opened.
        firstTime = preferences.getBoolean("firsttime", true);
        adManager = InterstitialAdManager.getInstance();
        adManager.initAndLoadAd(SplashScreen.this);
        // Runs once, on the main thread, 2000 ms after onCreate, unless the screen is left first
        // (onDestroy removes it). finish() before startActivity keeps the splash screen out of the
        // back stack.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (firstTime == false) {
                    ExerciseData.finishActivity("mainActivity");
                    logScreenEvent("main_screen");
                    Intent it = new Intent(SplashScreen.this, MainActivity.class);
                    finish();
                    startActivity(it);
                } else {
                    logScreenEvent("gender_screen");
                    Intent it = new Intent(SplashScreen.this, GenderActivity.class);
                    finish();
                    startActivity(it);
                }
            }
        }, 2000);
        // The native ad request is made here so an ad can be ready for later screens; a null
        // application skips both the request and its log.
        MainApplication application = (MainApplication)getApplication();
        if(application != null) {
            application.loadNativeAd(this);
            ExerciseData.logNativeAdOption(this, "admob_native_request_main");
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
