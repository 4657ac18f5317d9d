package app.core;

import java.util.Locale;

/**
 * A smallest changed area that counts as motion, offered in a spinner, in parts per billion of the
 * frame (10,000,000 ppb = 1 %).
 */
public class AreaOption {
    public final long portion;
    /** Same as {@link #portion}. */
    public final long value;
    /** Same as {@link #portion}. */
    public final long ratio;

    public AreaOption(long ppb) {
        this.portion = ppb;
        this.value = ppb;
        this.ratio = ppb;
    }

    /** The area in percent, e.g. "0.1 %" for 1,000,000 ppb. */
    @Override
    public String toString() {
        double percent = this.portion / 10_000_000.0;
        return String.format(Locale.US, "%s %%", trim(percent));
    }

    static String trim(double v) {
        String s = String.format(Locale.US, "%.3f", v);
        while (s.contains(".") && (s.endsWith("0") || s.endsWith("."))) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
