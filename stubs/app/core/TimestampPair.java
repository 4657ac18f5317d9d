// Stand-in for a renamed class of the ads SDK (play-services-ads): a pair of timestamps parsed from a device signal.
package app.core;

/** Two timestamps; -1 when unknown. */
public final class TimestampPair {
    public long first = -1L;
    public long second = -1L;
}
