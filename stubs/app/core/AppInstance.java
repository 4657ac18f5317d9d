// Stand-in for a renamed class of Firebase (firebase-common): FirebaseApp (the app's context, name and options key).
package app.core;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** A Firebase app: its context and name; a deleted app may no longer be used. */
public class AppInstance {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    public final Context context;
    public final String name;
    public final String applicationId;
    private volatile boolean deleted;

    public AppInstance(Context context, String name, String applicationId) {
        this.context = context;
        this.name = name;
        this.applicationId = applicationId;
    }

    /** Throws when the app has been deleted. */
    public final void checkAlive() {
        if (this.deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public final void delete() {
        this.deleted = true;
    }

    /**
     * Whether Firebase data collection is on by default: the manifest meta-data
     * firebase_data_collection_default_enabled, true when it is not set.
     */
    public final boolean isEnabledByDefault() {
        try {
            android.content.pm.ApplicationInfo info = this.context.getPackageManager()
                    .getApplicationInfo(this.context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null && info.metaData.containsKey("firebase_data_collection_default_enabled")) {
                return info.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
        }
        return true;
    }

    /** The key persisted data of this app is stored under: the encoded name and application id. */
    public final String getKey() {
        String encodedName = Base64.encodeToString(this.name.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        String encodedId = Base64.encodeToString(String.valueOf(this.applicationId).getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
        return encodedName + "+" + encodedId;
    }
}
