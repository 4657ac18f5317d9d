// Stand-in for a renamed class of Firebase (FirebaseOptions): the app's Firebase identifiers, read from the string resources the Google services plugin generates.
package app.core;

import android.content.Context;
import android.content.res.Resources;

/** Identifiers of the Firebase project of the app. */
public final class AppOptions {
    public final String applicationId;
    public final String apiKey;
    public final String projectId;
    public final String gcmSenderId;
    public final String storageBucket;

    public AppOptions(String applicationId, String apiKey, String projectId, String gcmSenderId, String storageBucket) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.projectId = projectId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
    }

    private static String read(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : res.getString(id);
    }

    /** The options from the resources, or null when the app has no application id. */
    public static AppOptions load(Context context) {
        String applicationId = read(context, "google_app_id");
        if (applicationId == null || applicationId.isEmpty()) {
            return null;
        }
        return new AppOptions(applicationId, read(context, "google_api_key"), read(context, "project_id"),
                read(context, "gcm_defaultSenderId"), read(context, "google_storage_bucket"));
    }
}
