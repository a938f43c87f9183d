/*
 * Drives the app's ad code through ReportActivity. One test checks that after a second resume the
 * banner slot holds a MoPubView and the native slot holds exactly one filled UnifiedNativeAdView.
 * The other loads the InterstitialAdManager singleton, then opens a new screen. It requires that
 * the screen's rel_ad overlay is visible until the interstitial shows, that the show is logged to
 * FirebaseAnalytics, and that a next interstitial is ready afterwards.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The project's own ad code (MainApplication, BaseActivity, InterstitialAdManager) on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class StubsAdsTest {

    @Test
    public void screenShowsBannerAndNativeAdOnceLoaded() {
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class).setup();
        // Idling lets the native-ad load callbacks posted during setup run before the next resume.
        shadowOf(Looper.getMainLooper()).idle();
        // The first resume only requested the native ad; the next one shows it, and the banner.
        controller.pause().resume();
        ReportActivity activity = controller.get();

        ViewGroup banner = activity.findViewById(R.id.layad);
        assertTrue(banner.getChildAt(0) instanceof MoPubView);
        // The banner is recognised by its first child being a TextView reading "Ad".
        assertEquals("Ad", ((TextView) ((MoPubView) banner.getChildAt(0)).getChildAt(0)).getText().toString());
        ViewGroup nativeSlot = activity.findViewById(R.id.nativeadLayout);
        assertEquals(1, nativeSlot.getChildCount());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) nativeSlot.getChildAt(0);
        assertEquals("Placeholder ad", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        // The price view must be INVISIBLE rather than GONE, so it keeps its place in the ad
        // layout.
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_price).getVisibility());
    }

    @Test
    public void interstitialShowsAfterItsOverlayAndReloads() {
        // getInstance hands back the shared manager, so the interstitial loaded here is the one
        // the later screen shows.
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        manager.initAndLoadAd(Robolectric.buildActivity(ReportActivity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.interstitial.isReady());

        // Only create has run, so the overlay must already be visible straight after onCreate.
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class).create();
        View overlay = controller.get().findViewById(R.id.rel_ad);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        controller.start().resume().visible();
        // Two seconds of looper time let the posted show run, after which the overlay must be
        // GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("interstial_delegate=InterstitialShown")));
        // The shown callback requested the next interstitial.
        assertTrue(manager.interstitial.isReady());
    }
}
