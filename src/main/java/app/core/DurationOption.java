package app.core;

import java.util.Locale;

/** A recording length in a settings spinner, in nanoseconds, shown as minutes or seconds. */
public final class DurationOption {
    public final long value;

    public DurationOption(long value) {
        this.value = value;
    }

    /** "5 min", "30 s" or "0.3 s" for a length in nanoseconds. */
    public static String format(long nanos) {
        double seconds = nanos / 1e9;
        if (seconds >= 60 && nanos % 60_000_000_000L == 0) {
            return String.format(Locale.getDefault(), "%d min", nanos / 60_000_000_000L);
        }
        if (nanos % 1_000_000_000L == 0) {
            return String.format(Locale.getDefault(), "%d s", nanos / 1_000_000_000L);
        }
        return String.format(Locale.getDefault(), "%.1f s", seconds);
    }

    @Override
    public String toString() {
        return format(this.value);
    }
}
