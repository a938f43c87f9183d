// Stand-in for Google Mobile Ads' VideoController: no network; the placeholder ad has no video,
// so there is nothing to control.
package com.google.android.gms.ads;

public final class VideoController {
}
