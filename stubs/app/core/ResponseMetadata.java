// Stand-in for an unattributed metadata object attached to a result (its creation time).
package app.core;

/** Metadata of a result: when it was created. */
public final class ResponseMetadata {
    public final long createdAtMillis = System.currentTimeMillis();
}
