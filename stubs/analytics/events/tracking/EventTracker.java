// Stand-in for the analytics agent's readable facade: no network; hands each call on to the
// agent b.c.a.b_2, which records it to the log. The app's analytics calls all use this class.
package analytics.events.tracking;

import java.util.Map;

import b.c.a.b_2;

public final class EventTracker {
    private EventTracker() {
    }

    public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
        b_2.j(eventId, parameters, timed);
    }

    public static void endTimedEvent(String eventId) {
        b_2.e(eventId);
    }
}
