// Stand-in for a renamed class of the ads SDK (play-services-ads): an entry of a rate-limited queue, stamped with the time it was added.
package app.core;

/** A queued entry; d is when it was added (System.currentTimeMillis). */
public class MQ0 {
    public final long d;

    public MQ0(long d) {
        this.d = d;
    }
}
