/*
 * Reads a key from a KeyedStore's values map after null-checking both arguments, and returns null
 * when the key is absent.
 */
package app.core;

public abstract class MapUtilsKt {
    public static final Object getValue(KeyedStore store, StoreKey key) {
        Preconditions5.checkNotNull(store, "<this>");
        Preconditions5.checkNotNull(key, "key");
        Object value = store.values.get(key);
        return value == null ? null : value;
    }
}
