package app.core;

/** A time span in a settings spinner, in nanoseconds. */
public final class IntervalOption {
    public final long value;

    public IntervalOption(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return DurationOption.format(this.value);
    }
}
