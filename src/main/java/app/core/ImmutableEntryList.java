/*
 * Exposes an EntryArrayHolder's interleaved key/value array as a read-only, random-access list of
 * map entries without copying it. Each get builds a fresh immutable entry from the pair at slots
 * 2n and 2n+1.
 */
package app.core;

import java.util.Objects;

import java.util.AbstractMap;

public final class ImmutableEntryList
extends AbstractImmutableList {
    public final EntryArrayHolder source;

    public ImmutableEntryList(EntryArrayHolder holder) {
        super();
        this.source = holder;
    }

    @Override
    public final Object get(int n) {
        EntryArrayHolder holder = this.source;
        // Bounds are checked against entryCount rather than the array length, so trailing array
        // slots beyond the counted entries are never read.
        Preconditions3.checkElementIndex(n, holder.entryCount);
        // Keys and values are stored interleaved in one array
        int keyIndex = n + n;
        Object[] entries = holder.alternatingKeysAndValues;
        Object key = entries[keyIndex];
        Objects.requireNonNull(key);
        Object value = entries[keyIndex + 1];
        Objects.requireNonNull(value);
        // A null key or value throws NullPointerException here instead of producing an entry.
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final boolean isRandomAccess() {
        return true;
    }

    @Override
    public final int size() {
        return this.source.entryCount;
    }
}
