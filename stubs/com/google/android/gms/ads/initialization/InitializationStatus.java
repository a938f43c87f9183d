// Stand-in for Google Mobile Ads' InitializationStatus: no network; there are no mediation
// adapters, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
