// Stand-in for a renamed class of ExoPlayer's analytics (AnalyticsListener event codes) whose static field the
// callers read so that the class is initialised first.
package app.core;

public final class EventCodes {
    /** Not a compile-time constant, so reading it initialises the class. */
    public static int CODE = 1013;

    private EventCodes() {
    }
}
