// Stand-in for a renamed class of Play services base (play-services-base): GoogleApiAvailability.
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** Checks Google Play services and offers the user a way to fix a missing, old or disabled install. */
public class AvailabilityChecker {
    public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();

    public static final String GMS_PACKAGE = ServicesChecker.GMS_PACKAGE;
    public static final String NOTIFICATION_CHANNEL = "com.google.android.gms.availability";
    public static final int NOTIFICATION_ID = 39789;

    /** 0 when Play services is installed, enabled and at least minVersion; else 1 (missing), 2 (too old) or 3 (disabled). */
    public final int checkAvailability(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
            if (info.versionCode < minVersion) {
                return ServicesChecker.SERVICE_VERSION_UPDATE_REQUIRED;
            }
            ApplicationInfo app = info.applicationInfo;
            if (app != null && !app.enabled) {
                return ServicesChecker.SERVICE_DISABLED;
            }
            return ServicesChecker.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ServicesChecker.SERVICE_MISSING;
        }
    }

    public final int check(Context context, int minVersion) {
        return checkAvailability(context, minVersion);
    }

    /** The intent that fixes errorCode: the store page for a missing or old install, the app settings for a disabled one. */
    public final Intent getErrorIntent(Context context, int errorCode, String trackingSource) {
        switch (errorCode) {
            case ServicesChecker.SERVICE_MISSING:
            case ServicesChecker.SERVICE_VERSION_UPDATE_REQUIRED:
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GMS_PACKAGE))
                        .setPackage("com.android.vending")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            case ServicesChecker.SERVICE_DISABLED:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", GMS_PACKAGE, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            default:
                return null;
        }
    }

    /** Posts a notification for errorCode that opens intent when tapped. */
    public final void showErrorNotification(Context context, int errorCode, PendingIntent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String text = errorCode == ServicesChecker.SERVICE_DISABLED
                ? "Google Play services is disabled."
                : errorCode == ServicesChecker.SERVICE_VERSION_UPDATE_REQUIRED
                        ? "Google Play services needs an update."
                        : "Google Play services is not installed.";
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL, "Google Play services",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, NOTIFICATION_CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Google Play services")
                .setContentText(text)
                .setAutoCancel(true);
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
