package app.core;

import java.util.Locale;

/** A recording duration (before or after a motion) offered in a spinner, in nanoseconds. */
public class DurationOption2 {
    public final long duration;
    /** Same as {@link #duration}. */
    public final long value;

    public DurationOption2(long durationNs) {
        this.duration = durationNs;
        this.value = durationNs;
    }

    /** The duration in seconds, e.g. "0.5 s" for 500,000,000 ns. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%s s", AreaOption.trim(this.duration / 1_000_000_000.0));
    }
}
