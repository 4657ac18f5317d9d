// Stand-in for a renamed class of the ads SDK (play-services-ads AdSharedPreferenceManagerImpl). Not rebuilt.
package app.core;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

/**
 * In-memory copy of the ads SDK's "admob" preferences. The fields start at their defaults and are
 * filled from the preferences on a background thread under lock; onPreferencesLoaded then runs.
 */
public final class AdSharedPreferenceManagerImpl {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean loaded;
    public boolean useHttps;
    public boolean contentUrlOptedOut = true;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut = true;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public AppSettingsCache appSettings = new AppSettingsCache(0L, "");
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTs;
    public String inspectorInfo = "";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public String inspectorUiStorage = "{}";
    public String tcString = "-1";
    public int hasConsentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    /** Stores the ad inspector's persistent data ("inspector_info"); an unchanged value is not written again. */
    public void setInspectorData(String data) {
        synchronized (lock) {
            if (data.equals(inspectorInfo)) {
                return;
            }
            inspectorInfo = data;
            if (editor != null) {
                editor.putString("inspector_info", data);
                editor.apply();
            }
        }
    }

    /** Called under lock once every field has been read; marks the manager as loaded. */
    public void onPreferencesLoaded() {
        loaded = true;
        lock.notifyAll();
    }
}
