// Stand-in for a renamed class of the ads SDK (play-services-ads): its clock (wall time and elapsed realtime).
package app.core;

import android.os.SystemClock;

/** The times the ads code measures with. */
public class TimeSource implements RequestCallback {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
