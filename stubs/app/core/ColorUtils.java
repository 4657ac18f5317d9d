// Stand-in for a renamed R8-merged static helper of AndroidX core (ContextCompat: colors, permissions, main
// executor, receivers) and of CameraX (its main-thread handler).
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

public final class ColorUtils {
    private static volatile Handler mainHandler;

    private ColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    /** The color state list of the resource, or null if there is none. */
    public static ColorStateList resolve(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Executor mainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    /** A handler on the main looper, created once. */
    public static Handler getDefault() {
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (ColorUtils.class) {
                handler = mainHandler;
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    mainHandler = handler;
                }
            }
        }
        return handler;
    }

    /** Registers a receiver that is not exported, delivering on the handler's thread. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
        ContextCompat.registerReceiver(context, receiver, filter, null, handler, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
        registerReceiver(context, receiver, filter, handler);
    }
}
