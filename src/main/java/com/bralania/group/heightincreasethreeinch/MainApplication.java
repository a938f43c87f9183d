/*
 * Starts the app's crash reporting, Flurry analytics, app-open ads, MoPub and Google Mobile Ads
 * when the process is created, then keeps one MoPub banner and one AdMob native ad that activities
 * place into their own layouts. The banner is only created once MoPub reports that its SDK
 * initialization has finished, so showBannerAd adds nothing before then. loadNativeAd requests a
 * native ad and keeps the result in nativeAd. showNativeAd either builds a view from that ad or,
 * when none is held and ExerciseData.isTimerActive is false, starts a request instead. Both ad
 * views are detached from any earlier parent before being added, so the same view can move from
 * screen to screen.
 */
package com.bralania.group.heightincreasethreeinch;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bralania.group.heightincreasethreeinch.Utils.AppOpenManager;
import com.bralania.group.heightincreasethreeinch.Utils.StorageUtils;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MainApplication extends MultiDexApplication {

    /**
     * Stays null until the MoPub initialization callback runs, and callers must treat null as "no
     * banner yet".
     */
    public MoPubView bannerView;
    /**
     * Replaced on every loadNativeAd call, so only the most recent request's loader is referenced.
     */
    AdLoader adLoader;


    /**
     * The last native ad that loaded. It is not cleared after it is shown, so later showNativeAd
     * calls rebuild a view from the same ad until a new load replaces it.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * The view most recently filled by populateNativeAdView.
     */
    UnifiedNativeAdView nativeAdView = null;
    /**
     * Set to true when a native load fails; no code in this class sets it back to false.
     */
    public boolean adLoadFailed;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before onCreate runs, so classes outside the main dex can
        // be resolved during SDK startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Turns on Crashlytics report collection at runtime for every launch.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // init Flurry
        FlurryAgent.Builder fConfig = new FlurryAgent.Builder();
        fConfig.withLogEnabled(true);
        fConfig.withCaptureUncaughtExceptions(true);
        // A 10 ms continue-session window means that almost any return from the background counts
        // as a new Flurry session.
        fConfig.withContinueSessionMillis(10L);
        fConfig.withLogEnabled(true);
        // Flurry starts only at build(), using the key from the flurry_id string resource, so
        // every option must be set before this call.
        fConfig.build(this, getResources().getString(R.string.flurry_id));

        // The instance is not kept in a field here.
        new AppOpenManager(this);

        // MoPub SDK initialization
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(this.getResources().getString(R.string.mopub_banner_bottom)).
                withLogLevel(MoPubLog.LogLevel.DEBUG)
                .withLegitimateInterestAllowed(false)
                .build();
        // The ad unit from mopub_banner_bottom configures the SDK, and the same unit is later
        // given to the banner built in the completion listener.
        MoPub.initializeSdk(this, sdkConfiguration, getSdkInitializationListener());

        // The completion callback is empty, and loadNativeAd does not wait for this initialization
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");


    }

    /**
     * Returns a new listener on each call. When MoPub finishes, the listener builds the banner on
     * the application context, so the banner is not tied to any single activity and can be moved
     * between screens. The load starts before the banner listener is attached. Every callback only
     * writes a "BannerAds" debug log, so a failed load still leaves a non-null bannerView that
     * showBannerAd will attach.
     */
    public SdkInitializationListener getSdkInitializationListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                // SDK initialization has finished.
                bannerView = new MoPubView(MainApplication.this);
                bannerView.setAdUnitId(getResources().getString(R.string.mopub_banner_bottom));

                bannerView.loadAd();
                bannerView.setBannerAdListener(new MoPubView.BannerAdListener() {

                    @Override
                    public void onBannerClicked(MoPubView banner) {
                        Log.d("BannerAds", "onBannerClicked");
                    }

                    @Override
                    public void onBannerCollapsed(MoPubView banner) {
                        Log.d("BannerAds", "onBannerCollapsed");
                    }

                    @Override
                    public void onBannerExpanded(MoPubView banner) {
                        Log.d("BannerAds", "onBannerExpanded");
                    }

                    @Override
                    public void onBannerFailed(
                            MoPubView banner, MoPubErrorCode errorCode) {
                        Log.d("BannerAds", "onBannerFailed");
                    }

                    @Override
                    public void onBannerLoaded(MoPubView banner) {
                        Log.d("BannerAds", "onBannerLoaded");
                    }
                });
            }
        };
    }



    /**
     * Builds a fresh AdLoader for the AdMob native unit, sets video options, a success callback
     * and a listener, then sends a default request. The activity is only used for analytics
     * logging and log text, because the loader is built on the application context.
     */
    public void loadNativeAd(Activity activity) {
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");

        // The OnUnifiedNativeAdLoadedListener is called when the native ad loads.

        builder.forUnifiedNativeAd((UnifiedNativeAd unifiedNativeAd) -> {
            // Runs when an ad arrives. Its logging comes before the old ad is destroyed and the
            // new one is stored.
            ExerciseData.logNativeAdOption(activity,"native_admob_successful");
            // destroy() is called only on the ad being replaced. On the first load there is nothing to
            // replace.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            nativeAd = unifiedNativeAd;
            StorageUtils.log("onUnifiedNativeAdLoaded__Native"+activity);


        });

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Native video ads will start with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());

        AdListener adListener = new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                ExerciseData.logNativeAdOption(activity,"native_admob_onAdClicked");

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                ExerciseData.logNativeAdOption(activity,"native_admob_onAdClosed");

            }
            // Sets adLoadFailed and logs the failure. nativeAd keeps whatever ad it held before,
            // or stays null.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(),
                                loadAdError.getCode(),
                                loadAdError.getMessage());
                adLoadFailed =true;
                ExerciseData.logNativeAdOption(activity,"native_admob_failed");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                StorageUtils.log("onAdImpression__Native"+activity);
                ExerciseData.logNativeAdOption(activity,"native_admob_onAdImpression");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                ExerciseData.logNativeAdOption(activity,"native_admob_onAdLeftApplication");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StorageUtils.log("onAdLoaded__Native"+activity);
                ExerciseData.logNativeAdOption(activity,"native_admob_onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                ExerciseData.logNativeAdOption(activity,"native_admob_onAdOpened");
            }
        };

        // The listener must be attached before build(), because the built loader cannot take new
        // callbacks.
        adLoader = builder.withAdListener(adListener).build();

        // The request is asynchronous. The ad becomes available to showNativeAd only after the
        // success callback stores it.
        adLoader.loadAd(new AdRequest.Builder().build());
        StorageUtils.log("adLoader_loadad__Native"+activity);

    }

    /**
     * If an ad is already held, inflates the ad_unified_admob layout with no parent and fills it.
     * Otherwise this call shows nothing, and a view appears only on a later call after the load
     * completes.
     */
    public void showNativeAd(LinearLayout frmLayout, Activity activity) {
        if (nativeAd != null) {
            UnifiedNativeAdView adView =
                    (UnifiedNativeAdView)
                            activity
                                    .getLayoutInflater()
                                    .inflate(R.layout.ad_unified_admob, null);
            populateNativeAdView(nativeAd, adView, frmLayout, activity);
        } else {
            // While ExerciseData.isTimerActive is true, no request is made and only the log below
            // is skipped along with it.
            if (!ExerciseData.isTimerActive) {
                loadNativeAd(activity);

                ExerciseData.logNativeAdOption(activity,"native_admob_request_else");
            }
        }
    }
    /**
     * Maps each asset view by id from the inflated layout, then fills it from the ad. Optional
     * assets that are null are hidden. For example, an ad with no price and no store leaves both
     * views INVISIBLE, which keeps their space in the layout. A missing icon uses GONE, so the
     * icon's space collapses.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, LinearLayout frmLayout, Activity activity) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline and media content are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media are set with no null check, because the comment above states that
        // every ad has them.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Kept in the field so that the parent check below and later code work on the same view.
        nativeAdView = adView;

        // Registers the filled view with the ad, which the SDK needs for impression and click
        // tracking. It comes after every asset view is set.
        adView.setNativeAd(nativeAd);

        // Ensure that the parent view doesn't already contain an ad view.

        if (nativeAdView.getParent() != null) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
        }

        Log.d("ADS", "Find");

        // Appended after any children frmLayout already has.
        frmLayout.addView(nativeAdView);
        ExerciseData.logNativeAdOption(activity,"native_admob_show");


            nativeAd.getVideoController();

    }
    /**
     * A view can have only one parent, and addView throws IllegalStateException otherwise. So the
     * banner is removed from the screen that showed it before it is added to frmLayout. It does
     * nothing while bannerView is still null.
     */
    public void showBannerAd(LinearLayout frmLayout) {
        if (bannerView != null) {
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            frmLayout.addView(bannerView);
        }
    }
}
