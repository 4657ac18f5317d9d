// Stand-in for a renamed class of the ads SDK (play-services-ads): the counters of a rate-limited queue.
package app.core;

/** Counters of dropped entries: f counts all drops, b.q the drops of the current interval. */
public final class UQ0 {
    /** Counters of the current interval. */
    public static final class Interval {
        public int q;
    }

    public int f;
    public final Interval b = new Interval();
}
