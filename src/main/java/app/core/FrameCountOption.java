package app.core;

import java.util.Locale;

/** A number of changed frames needed to count as motion, offered in a spinner. */
public class FrameCountOption {
    public final int count;
    /** Same as {@link #count}. */
    public final int value;

    public FrameCountOption(int count) {
        this.count = count;
        this.value = count;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%d", this.count);
    }
}
