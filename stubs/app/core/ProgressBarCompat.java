// Stand-in for a renamed static helper of an API 26 outline (ProgressBar.setMin).
package app.core;

import android.widget.ProgressBar;

public final class ProgressBarCompat {

    private ProgressBarCompat() {
    }

    /** Sets the lower end of the range to 0 (API 26+). */
    public static void applyDefaults(ProgressBar progressBar) {
        progressBar.setMin(0);
    }
}
