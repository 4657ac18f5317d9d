// Stand-in for a renamed singleton of the ads SDK (play-services-ads): the SDK's runtime services, of which the
// callers read the clock.
package app.core;

public final class AdRuntime {

    /** The SDK clock: wall time and elapsed time. */
    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        public long elapsedRealtime() {
            return android.os.SystemClock.elapsedRealtime();
        }
    }

    public static final AdRuntime instance = new AdRuntime();

    public final Clock clock = new Clock();

    private AdRuntime() {
    }
}
