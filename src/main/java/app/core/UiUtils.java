package app.core;

import android.content.Context;

import java.util.Locale;

/** Small display helpers of the remote screens. */
public final class UiUtils {

    private UiUtils() {
    }

    /** Density-independent pixels to whole pixels for the context's screen. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A byte count in the largest unit (steps of 1024) that keeps it at 1 or more, e.g.
     * "512 B" or "3.4 GB". units lists the unit names from bytes up; a negative size prints "-".
     */
    public static String formatSize(long bytes, String[] units) {
        if (bytes < 0) {
            return "-";
        }
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return bytes + " " + units[0];
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, units[unit]);
    }
}
