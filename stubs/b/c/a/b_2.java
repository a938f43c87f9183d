// Stand-in for the analytics agent the code calls as b.c.a.b_2 (a Flurry-style agent): no
// network; the session builder c_2 starts a session, i() tells whether one is started, j(...)
// logs an event and e(...) ends a timed event, each recorded to the log (android.util.Log, tag
// "AnalyticsAgent"). The readable facade analytics.events.tracking.EventTracker hands on to it.
package b.c.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class b_2 {
    private static final String TAG = "AnalyticsAgent";
    private static boolean sessionStarted;

    private b_2() {
    }

    /** Whether a session has been started (by c_2.a). */
    public static boolean i() {
        return sessionStarted;
    }

    /** Logs an event with its parameters; timed events stay open until e() ends them. */
    public static void j(String eventId, Map<String, String> parameters, boolean timed) {
        Log.i(TAG, "logEvent " + eventId + " " + parameters + (timed ? " (timed)" : ""));
    }

    /** Ends a timed event. */
    public static void e(String eventId) {
        Log.i(TAG, "endTimedEvent " + eventId);
    }

    /** Session builder: d = log enabled, b = capture uncaught exceptions, c = continue-session millis, a = start. */
    public static class c_2 {
        private boolean logEnabled;
        private boolean captureUncaughtExceptions;
        private long continueSessionMillis;

        public c_2 d(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public c_2 b(boolean captureUncaughtExceptions) {
            this.captureUncaughtExceptions = captureUncaughtExceptions;
            return this;
        }

        public c_2 c(long continueSessionMillis) {
            this.continueSessionMillis = continueSessionMillis;
            return this;
        }

        public void a(Context context, String apiKey) {
            sessionStarted = true;
            Log.i(TAG, "session started for " + apiKey + " (log " + logEnabled + ", crashes "
                    + captureUncaughtExceptions + ", continue " + continueSessionMillis + " ms)");
        }
    }
}
