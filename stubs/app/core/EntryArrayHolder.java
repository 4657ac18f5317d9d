// Stand-in for a renamed class of Guava: RegularImmutableMap (keys and values interleaved in one array).
package app.core;

/** Holds entryCount map entries as alternating keys and values. */
public final class EntryArrayHolder {
    public final Object[] alternatingKeysAndValues;
    public final int entryCount;

    public EntryArrayHolder(Object[] alternatingKeysAndValues, int entryCount) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.entryCount = entryCount;
    }
}
