// Stand-in for Google Mobile Ads' MediaContent: no network; the placeholder ad's media is
// nothing more than a marker that MediaView shows as a plain grey area.
package com.google.android.gms.ads;

public interface MediaContent {
}
