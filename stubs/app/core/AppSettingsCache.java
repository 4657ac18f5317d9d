// Stand-in for a renamed class of the ads SDK (play-services-ads): cached app settings (JSON and its update time).
package app.core;

/**
 * The app settings JSON the ads SDK last fetched and when (0 and "" when none).
 */
public final class AppSettingsCache {
    public final long lastUpdateMs;
    public final String json;

    public AppSettingsCache(long lastUpdateMs, String json) {
        this.lastUpdateMs = lastUpdateMs;
        this.json = json;
    }
}
