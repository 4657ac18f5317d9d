// Stand-in for a renamed utility class of the ads SDK (play-services-ads): main-thread handler, activity launch and manifest checks.
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/** Small helpers of the ads SDK. */
public class ParcelFieldCodec {
    /** Handler of the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final String APPLICATION_ID_KEY = "com.google.android.gms.ads.APPLICATION_ID";

    public ParcelFieldCodec() {
    }

    /**
     * The user agent the SDK's requests carry: the system's default WebView user agent followed
     * by the SDK version, e.g. "Mozilla/5.0 (...) (Mobile; afma-sdk-a-v1234)".
     */
    public String resolveId(Context context, String version) {
        String agent;
        try {
            agent = android.webkit.WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            agent = System.getProperty("http.agent", "");
        }
        return agent + " (Mobile; " + version + ")";
    }

    /** Starts an activity, adding FLAG_ACTIVITY_NEW_TASK when the context is not an activity. */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing can show the content; the request is dropped.
        }
    }

    /** Opens a web address in the browser. */
    public static void launchUri(Context context, Uri uri) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /** True when the manifest does not declare the ads application id. */
    public static boolean requiresAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null || meta.getString(APPLICATION_ID_KEY) == null;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /** The value as an int (the SDK passes some sizes through this to widen narrower types). */
    public static int toInt(int value) {
        return value;
    }
}
