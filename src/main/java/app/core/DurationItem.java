package app.core;

/** A time span in a settings spinner, in nanoseconds. */
public final class DurationItem {
    public final long value;
    /** Same as {@link #value}. */
    public final long duration;

    public DurationItem(long value) {
        this.value = value;
        this.duration = value;
    }

    @Override
    public String toString() {
        return DurationOption.format(this.value);
    }
}
