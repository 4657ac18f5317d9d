package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Collects usage counters in a batch; flush adds the batch to the totals kept so far, starts a new
 * batch and then runs the given task on the executor.
 */
public final class StatsLogger {
    /** The current batch (a StatsBatch). */
    public Object batch = new StatsBatch();
    /** Count of each counter over all flushed batches. */
    public final HashMap<String, Integer> totals = new HashMap<>();

    /** Counts, in the current batch, a failed start of the service a push message asked for. */
    public synchronized void logFailure() {
        ((StatsBatch) this.batch).increment("service_start_failed_count");
    }

    public void flush(Runnable done, Executor executor) {
        StatsBatch flushed;
        synchronized (this) {
            flushed = (StatsBatch) batch;
            batch = new StatsBatch();
            for (Map.Entry<String, Counter> entry : flushed.counters.entrySet()) {
                Integer old = totals.get(entry.getKey());
                totals.put(entry.getKey(), (old == null ? 0 : old) + 1);
            }
        }
        if (done != null) {
            executor.execute(done);
        }
    }
}
