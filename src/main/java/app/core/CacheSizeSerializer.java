/*
 * Writes a CacheStats object's current and maximum cache sizes to a SerializerOutput as two named
 * fields, in that order.
 */
package app.core;

import java.io.IOException;

public final class CacheSizeSerializer implements BiConsumerFunction {
    public static final CacheSizeSerializer INSTANCE = new CacheSizeSerializer();
    /**
     * Both field descriptors are built once at class load and differ only in name and the
     * CacheSizeGetter argument; write reuses them on every call.
     */
    public static final NamedField currentCacheSizeField = new NamedField("currentCacheSizeBytes", DialogUtils2.wrap(DialogUtils2.createMap(CacheKind.class, new CacheSizeGetter(1))));
    public static final NamedField maxCacheSizeField = new NamedField("maxCacheSizeBytes", DialogUtils2.wrap(DialogUtils2.createMap(CacheKind.class, new CacheSizeGetter(2))));

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        // Both arguments are cast unchecked, so any other types fail with ClassCastException.
        CacheStats stats = (CacheStats) obj;
        SerializerOutput out = (SerializerOutput) obj2;
        out.write(currentCacheSizeField, stats.currentCacheSizeBytes);
        out.write(maxCacheSizeField, stats.maxCacheSizeBytes);
    }
}
