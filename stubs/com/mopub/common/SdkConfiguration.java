// Stand-in for MoPub's SdkConfiguration: no network; holds the ad unit and the log level.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

public class SdkConfiguration {
    final String adUnitId;
    final MoPubLog.LogLevel logLevel;

    private SdkConfiguration(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.logLevel = builder.logLevel;
    }

    public static class Builder {
        private final String adUnitId;
        private MoPubLog.LogLevel logLevel;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * The flag is ignored and nothing records it.
         */
        public Builder withLegitimateInterestAllowed(boolean allowed) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
