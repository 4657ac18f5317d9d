// Stand-in for a renamed class of the ads SDK (play-services-ads): writes a timing mark into a request's extras.
package app.core;

import android.os.Bundle;

/** Records timing marks of an ad request. */
public final class TimingLogger {

    private TimingLogger() {
    }

    /** Stores the current wall-clock time in milliseconds under the key. The clock argument is the SDK's default clock. */
    public static void logTimestamp(Object clock, Bundle extras, String key) {
        extras.putLong(key, System.currentTimeMillis());
    }
}
