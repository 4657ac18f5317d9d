// Stand-in for a renamed interface of AndroidX DataStore: DataStore (data as a flow, updated by a transform).
package app.core;

public interface ValueStore {

    ValueFlow getData();

    /** Applies transform to the stored data; a suspending call may return a suspension marker. */
    Object update(Combiner transform, Resumption resumption);
}
