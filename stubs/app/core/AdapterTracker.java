// Stand-in for a renamed class of the ads SDK (play-services-ads): the tracker of mediation adapter initialization
// (per-adapter latency and outcome, stats, and the result queue).
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Records how each adapter's initialization went. */
public class AdapterTracker {
    /** Counts outcomes per adapter. */
    public static final class Stats {
        public final Map<String, String> lastOutcome = new LinkedHashMap<>();

        public final synchronized void record(String adapter, String outcome) {
            this.lastOutcome.put(adapter, outcome);
        }

        public final void recordSuccess(String adapter) {
            record(adapter, "success");
        }

        public final void recordCompleted(String adapter) {
            record(adapter, "completed");
        }
    }

    /** One adapter's initialization: latency, description and whether it succeeded. */
    public static final class Entry {
        public final int latencyMillis;
        public final String description;
        public final boolean ready;

        Entry(int latencyMillis, String description, boolean ready) {
            this.latencyMillis = latencyMillis;
            this.description = description;
            this.ready = ready;
        }
    }

    public final Map<String, Entry> entries = new LinkedHashMap<>();
    public final Stats adapterStats = new Stats();
    public final Stats signalStats = new Stats();
    public final ResultQueue resultQueue = new ResultQueue();

    public final synchronized void track(String adapter, int latencyMillis, String description, boolean ready) {
        this.entries.put(adapter, new Entry(latencyMillis, description, ready));
    }
}
