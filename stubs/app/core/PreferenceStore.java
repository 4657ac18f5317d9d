// Stand-in for a renamed class of AndroidX DataStore: the DataStore<Preferences> that preferencesDataStore makes.
package app.core;

/**
 * A preferences data store kept in memory for the life of the process (nothing is written to a
 * file). Updates run one at a time: the transform gets the current preferences and its result
 * becomes the new data. A transform that suspends is not awaited: the suspension marker is
 * returned and the data stays as it was.
 */
public final class PreferenceStore implements ValueStore, ValueFlow {
    private MutableStore current = new MutableStore();

    /** The store is also the stream of its data; the callers here only hand it on. */
    @Override
    public ValueFlow getData() {
        return this;
    }

    @Override
    public synchronized Object update(Combiner transform, Resumption resumption) {
        Object updated = transform.invoke(current, resumption);
        if (updated == SuspendMarker.COROUTINE_SUSPENDED) {
            return updated;
        }
        current = (MutableStore) updated;
        return updated;
    }
}
