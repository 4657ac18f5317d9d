// Stand-in for a renamed class of the bundled AndroidX DataStore: the store a data store delegates to.
package app.core;

/** Exposes the stored data as a flow and applies update transforms to it. */
public abstract class StoreDelegate {
    public ValueFlow data;

    /** Applies transform to the current data and returns the new data (or a suspension marker). */
    public abstract Object updateData(UpdateTransform transform, Resumption resumption);
}
