// Stand-in for a renamed class of the ads SDK (play-services-ads): the shared clock of its signal cache.
package app.core;

/** The cache clock instance (wall-clock and elapsed-realtime time). */
public final class CacheClocks {

    public static final CacheClock instance = new CacheClock();

    private CacheClocks() {
    }
}
