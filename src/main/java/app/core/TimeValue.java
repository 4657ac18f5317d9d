/*
 * Holds an immutable long and renders it through AppUtils.formatDuration in toString.
 */
package app.core;

public final class TimeValue {

    public final long value;

    public TimeValue(long value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return AppUtils.formatDuration(this.value);
    }
}
