/*
 * Holds a start and end time in microseconds and a minimum level. The no-arg constructor sets both
 * times to Long.MIN_VALUE + 1 and the level to -Float.MAX_VALUE. The int constructor ignores its
 * argument and leaves all three fields at zero.
 */
package app.core;

public final class TimedValue {
    public long startTimeUs;
    public float minLevel;
    public long endTimeUs;

    public TimedValue() {
        startTimeUs = -9223372036854775807L;
        minLevel = -3.4028235E38f;
        endTimeUs = -9223372036854775807L;
    }

    public TimedValue(int i) {
    }
}
