// Stand-in for a renamed class of Firebase (the datatransport client metrics): StorageMetrics, the event cache's size and limit.
package app.core;

/** Current size and maximum size of the event cache, in bytes. */
public final class CacheStats {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public CacheStats(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
