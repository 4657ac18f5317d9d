// Stand-in for a renamed static helper of ExoPlayer (Util.msToUs).
package app.core;

/** Time unit conversion. */
public final class TimeUtil {

    /** C.TIME_UNSET. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private TimeUtil() {
    }

    /** Milliseconds to microseconds; TIME_UNSET and TIME_END_OF_SOURCE pass through unchanged. */
    public static long msToUs(long timeMs) {
        return (timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }
}
