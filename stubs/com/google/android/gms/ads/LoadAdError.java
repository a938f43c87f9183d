// Stand-in for Google Mobile Ads' LoadAdError: no network; the error an ad load reports (the
// stand-in loads never fail, so nothing creates one).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
