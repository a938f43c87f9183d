// Stand-in for Google Mobile Ads' NativeAd (for its Image type): no network; an image asset of a
// native ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
