package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import enstone.camg.app.R;

/**
 * Keeps one status icon of the device settings screen up to date: it shows the state now and
 * checks again every second while the screen's view exists: from onCreateView, which sets the
 * screen's token, to onDestroyView, which clears it (posted on the screen's handler under the
 * token). Kinds: 3 all permissions granted, 0 the nearby (Bluetooth) permissions, 1 the
 * warning of a missing "draw over apps" permission, 2 the battery optimization exemption.
 */
public class ImageRefreshTask implements Runnable {
    public static final long REFRESH_MS = 1000L;

    public final SetupCloudSettingsFragment fragment;
    public final ImageView imageView;
    public final int kind;

    public ImageRefreshTask(SetupCloudSettingsFragment fragment, ImageView imageView, int kind) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = this.fragment.getContext();
        if (context == null || this.fragment.token == null) {
            return;
        }
        refresh(context);
        repost(this.fragment, this);
    }

    /** Shows the state of the icon's kind now. */
    protected void refresh(Context context) {
        switch (this.kind) {
            case 0:
                showStatus(this.imageView, !nearbyMissing(context));
                break;
            case 1:
                showWarning(this.imageView, overlayMissing(context));
                break;
            case 2:
                showStatus(this.imageView, !batteryOptimized(context));
                break;
            default:
                showStatus(this.imageView, !anyMissing(context));
                break;
        }
    }

    /** Posts the task again on the screen's handler under the screen's token. */
    public static void repost(SetupCloudSettingsFragment fragment, Runnable task) {
        Handler handler = fragment.handler;
        if (handler != null) {
            handler.postAtTime(task, fragment.token, SystemClock.uptimeMillis() + REFRESH_MS);
        }
    }

    /** Green check when {@code ok}, red cross otherwise. */
    public static void showStatus(ImageView view, boolean ok) {
        view.setImageResource(ok ? R.drawable.ic_baseline_check_24_12_green : R.drawable.ic_baseline_clear_24_12_red);
    }

    /** A warning icon is shown only while there is something to warn about. */
    public static void showWarning(ImageView view, boolean warn) {
        view.setVisibility(warn ? View.VISIBLE : View.GONE);
    }

    public static boolean missing(Context context, String permission) {
        return context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean nearbyMissing(Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return false;
        }
        return missing(context, Manifest.permission.BLUETOOTH_SCAN)
                || missing(context, Manifest.permission.BLUETOOTH_ADVERTISE)
                || missing(context, Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static boolean locationMissing(Context context) {
        return Build.VERSION.SDK_INT < 31 && missing(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean storageMissing(Context context) {
        return Build.VERSION.SDK_INT < 29 && missing(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean notificationsMissing(Context context) {
        return Build.VERSION.SDK_INT >= 33 && missing(context, Manifest.permission.POST_NOTIFICATIONS);
    }

    public static boolean overlayMissing(Context context) {
        return Build.VERSION.SDK_INT >= 29 && !Settings.canDrawOverlays(context);
    }

    /** True while the system may delay the app to save battery. */
    public static boolean batteryOptimized(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && !pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** True while the system may hibernate the app or revoke its permissions when unused. */
    public static boolean hibernationEnabled(Context context) {
        return Build.VERSION.SDK_INT >= 30 && !context.getPackageManager().isAutoRevokeWhitelisted();
    }

    public static boolean anyMissing(Context context) {
        return missing(context, Manifest.permission.CAMERA)
                || missing(context, Manifest.permission.RECORD_AUDIO)
                || locationMissing(context) || nearbyMissing(context) || notificationsMissing(context)
                || storageMissing(context) || overlayMissing(context);
    }
}
