// Stand-in for a renamed class of the bundled Firebase Crashlytics (Settings): parsed remote settings.
package app.core;

import org.json.JSONObject;

/** The parsed settings, the time (ms) at which they expire, and the JSON they came from. */
public class SettingsModel {
    public final long expiresAt;
    public final int settingsVersion;
    public final int cacheDurationSeconds;
    public final JSONObject json;

    public SettingsModel(long expiresAt, int settingsVersion, int cacheDurationSeconds, JSONObject json) {
        this.expiresAt = expiresAt;
        this.settingsVersion = settingsVersion;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.json = json;
    }
}
