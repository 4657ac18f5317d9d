package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Starts a service through {@link ServiceStarterActivity}, which may start foreground services
 * while the app is in the background and shows a short popup (icon and text from the params).
 * Throws {@link StateException} when the app may not draw over other apps (needed from Android 10
 * to start the activity from the background).
 */
public final class ServiceLauncher {

    private ServiceLauncher() {
    }

    /**
     * The extras go on to the service; "*s" names the service class, "*cd" carries the popup
     * params and "*p" asks for the popup when params are given.
     */
    public static void start(Context context, Class<?> serviceClass, Bundle extras, ServiceStarterParams params) {
        // From Android 10 an app in the background may start an activity only while it may draw
        // over other apps; the callers report this StateException as that missing permission.
        if (Build.VERSION.SDK_INT >= 29 && !Settings.canDrawOverlays(context)) {
            throw new StateException();
        }
        Intent intent = new Intent(context, ServiceStarterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("*s", serviceClass.getName());
        if (params != null) {
            intent.putExtra("*cd", params);
        }
        intent.putExtra("*p", params != null);
        context.startActivity(intent);
    }
}
