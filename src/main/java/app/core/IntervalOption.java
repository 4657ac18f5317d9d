package app.core;

/** A time span in a settings spinner, in nanoseconds. */
public final class IntervalOption {
    public final long value;
    /** Same as {@link #value}. */
    public final long interval;

    public IntervalOption(long value) {
        this.value = value;
        this.interval = value;
    }

    @Override
    public String toString() {
        return DurationOption.format(this.value);
    }
}
