// Stand-in for a renamed holder of Play services base: the extra PendingIntent flag its notifications use
// (FLAG_IMMUTABLE from API 23).
package app.core;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags {
    public static final int extraFlags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;

    private PendingIntentFlags() {
    }
}
