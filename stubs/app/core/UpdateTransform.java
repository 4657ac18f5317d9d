// Stand-in for a renamed class of AndroidX DataStore: the update message (transform plus the caller's result slot).
package app.core;

/**
 * An update of the stored data: transform makes the new data from the current one; ack is where
 * the result goes (may be null).
 */
public final class UpdateTransform {
    public final Combiner transform;
    public final Object ack;

    public UpdateTransform(Combiner transform, Object ack) {
        this.transform = transform;
        this.ack = ack;
    }
}
