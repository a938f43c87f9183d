// Stand-in for Google Mobile Ads' UnifiedNativeAd: no network; a placeholder ad with fixed
// text assets, a plain grey icon, no price and no store.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public String getHeadline() {
        return "Placeholder ad";
    }

    public String getBody() {
        return "Ads are stand-ins here: no network.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.GRAY);
            }
        };
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    /**
     * The rating is always 4.0, while the library's ad gives whatever the advertiser supplied, or
     * null when there is none.
     */
    public Double getStarRating() {
        return 4.0;
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public MediaContent getMediaContent() {
        return new MediaContent() {
        };
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    /**
     * Only logs; nothing is released.
     */
    public void destroy() {
        Log.d("UnifiedNativeAd", "destroy");
    }
}
