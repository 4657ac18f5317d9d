/*
 * Pairs a request with a non-null callback and an absolute deadline on the elapsed-realtime clock,
 * computed as the current time plus the timeout.
 */
package app.core;

import android.os.SystemClock;

import java.util.Objects;

public final class TimedRequest {
    public final SyncResult request;
    public final long deadlineMillis;
    public final RequestCallback callback;

    public TimedRequest(SyncResult result, long timeoutMillis, RequestCallback callback) {
        this.request = result;
        this.callback = Objects.requireNonNull(callback);
        this.deadlineMillis = SystemClock.elapsedRealtime() + timeoutMillis;
    }
}
