package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starts the app's foreground services and builds the intents that open a page of the main
 * screen.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /**
     * Starts the service the intent names. From Android 8 it is started as a foreground service,
     * which AppContext satisfies by calling startForeground in onCreate.
     */
    public static void launch(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** An intent that opens the main screen at the given page ("motionSensor", "events", ...). */
    public static Intent createOpenPageIntent(Context context, String page) {
        return arm.createOpenPageIntent(context, page);
    }
}
