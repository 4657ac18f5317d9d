// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): a paid-lifecycle id record
// (id and creation time, or empty) and, in another kind, a plain timestamp holder.
package app.core;

public class PaidRecord extends Result {
    /** The timestamp of the timer kind. */
    public long timestamp;

    /** An empty record (kind 8) or a timer (kind 7). */
    public PaidRecord(int kind) {
        super(kind);
    }

    public PaidRecord(String id, long creationTime) {
        super(id, creationTime);
    }
}
