/*
 * Wraps an AdSignalSource and caches its last result in a TimedRequest whose deadline follows from
 * ttlMillis. The ASYNC_CACHE flag picks the mode. With the flag off, a fresh entry is returned and
 * an expired one is reloaded synchronously. With the flag on, PERIODIC_REFRESH may schedule one
 * RefreshTask on the shared scheduler, and the first load happens under a lock. Later, an expired
 * entry is reloaded inline only while no refresh is active, and RETURN_STALE can hand back the old
 * value instead.
 */
package app.core;

import android.os.SystemClock;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CachedSupplier implements AdSignalSource {
    public final AtomicReference cached = new AtomicReference();
    public final TimeSource timeSource;
    public final AdSignalSource delegate;
    /**
     * Used both as each entry's lifetime and as the delay and period of the background refresh.
     */
    public final long ttlMillis;
    public final ManagedExecutorService executorService;
    public final EventReporter timing;
    /**
     * Set to TRUE once the periodic refresh has been scheduled. getAndSet lets only the first
     * caller that sees FALSE schedule it.
     */
    public final AtomicReference refreshing;

    public CachedSupplier(AdSignalSource signalSource, long j, TimeSource timeSource, ManagedExecutorService managedExecutorService, EventReporter eventReporter) {
        this.timeSource = timeSource;
        this.delegate = signalSource;
        this.ttlMillis = j;
        this.executorService = managedExecutorService;
        this.timing = eventReporter;
        this.refreshing = new AtomicReference(Boolean.FALSE);
    }

    @Override
    public final int getSourceId() {
        return this.delegate.getSourceId();
    }

    @Override
    public final SyncResult load() {
        FlagRegistry registry = FlagRegistry.INSTANCE;
        TimedRequest entry;
        if (!(Boolean) registry.values.get(ConfigKeys.ASYNC_CACHE)) {
            entry = (TimedRequest) this.cached.get();
            if (entry != null) {
                entry.callback.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The comparison is >=, so an entry whose deadline equals the current time is
                // still fresh: a deadline of 5000 at a time of 5000 returns the cached request.
                if (entry.deadlineMillis >= elapsedRealtime) {
                    return entry.request;
                }
            }
            entry = new TimedRequest(this.delegate.load(), this.ttlMillis, this.timeSource);
            this.cached.set(entry);
        } else {
            // The first run comes one ttl after scheduling; after that, each run starts one ttl
            // after the previous run ends.
            if ((Boolean) registry.values.get(ConfigKeys.PERIODIC_REFRESH) && !(Boolean) this.refreshing.getAndSet(Boolean.TRUE)) {
                ScheduledThreadPoolExecutor scheduler = Schedulers.SCHEDULED;
                RefreshTask refreshTask = new RefreshTask(this, 0);
                long ttl = this.ttlMillis;
                scheduler.scheduleWithFixedDelay(refreshTask, ttl, ttl, TimeUnit.MILLISECONDS);
            }
            // Only one caller performs the initial load. Concurrent callers block, then find the
            // entry set and leave the lock with it.
            synchronized (this) {
                entry = (TimedRequest) this.cached.get();
                if (entry == null) {
                    SyncResult result;
                    TimedRequest fresh = new TimedRequest(result = this.delegate.load(), this.ttlMillis, this.timeSource);
                    this.cached.set(fresh);
                    return result;
                }
            }
            // While refreshing is TRUE, expiry isn't checked here and the current entry is
            // returned whatever its age.
            if (!(Boolean) this.refreshing.get()) {
                entry.callback.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (entry.deadlineMillis < elapsedRealtime) {
                    // The new value is cached before returning. With RETURN_STALE on, this caller
                    // still receives the expired value; otherwise it gets the fresh one.
                    SyncResult stale = entry.request;
                    entry = new TimedRequest(this.delegate.load(), this.ttlMillis, this.timeSource);
                    this.cached.set(entry);
                    if ((Boolean) registry.values.get(ConfigKeys.RETURN_STALE)) {
                        if ((Boolean) registry.values.get(ConfigKeys.REPORT_STALE)) {
                            // When REPORT_STALE is also on, an event with action "scs" and the
                            // source id is reported.
                            ReportRequest event = this.timing.newRequest();
                            event.putIfNotEmpty("action", "scs");
                            event.putIfNotEmpty("sid", String.valueOf(this.delegate.getSourceId()));
                            event.scheduleUpdate();
                        }
                        return stale;
                    }
                }
            }
        }
        return entry.request;
    }
}
