// Stand-in for a renamed class of the ads SDK (play-services-ads): an ad loader's session in the ads component graph.
package app.core;

import android.os.SystemClock;

import java.util.UUID;

/** One loader session: its id and when it started (elapsed realtime, milliseconds). */
public class AdSession {
    public final String id = UUID.randomUUID().toString();
    public final long startedAt = SystemClock.elapsedRealtime();
}
