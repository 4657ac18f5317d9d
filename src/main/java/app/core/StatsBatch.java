package app.core;

import java.util.HashMap;

/** Counters of one batch of usage statistics, by name ({@link Counter} values). */
public final class StatsBatch {
    public final HashMap<String, Counter> counters = new HashMap<>();

    /** Adds one to the named counter, creating it at zero first. */
    public void increment(String name) {
        Counter counter = this.counters.get(name);
        if (counter == null) {
            counter = new Counter();
            this.counters.put(name, counter);
        }
        counter.increment();
    }
}
