// Stand-in for MoPub's SdkInitializationListener: no network; called once MoPub.initializeSdk has
// finished.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
