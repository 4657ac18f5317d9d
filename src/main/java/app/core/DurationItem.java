package app.core;

/** A time span in a settings spinner, in nanoseconds. */
public final class DurationItem {
    public final long value;

    public DurationItem(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return DurationOption.format(this.value);
    }
}
