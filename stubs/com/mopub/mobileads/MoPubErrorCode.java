// Stand-in for MoPub's MoPubErrorCode: no network; the stand-in ads never fail, so no code is
// ever reported.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
