// Stand-in for MoPub's MoPubLog: no network; only the log level the SDK configuration takes.
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        DEBUG
    }
}
