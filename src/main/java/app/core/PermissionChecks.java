package app.core;

import android.content.Context;

/** Which runtime permissions and special accesses the app still lacks (see {@link PermissionChecker}). */
public final class PermissionChecks {

    private PermissionChecks() {
    }

    public static boolean isCameraPermissionMissing(Context context) {
        return PermissionChecker.isCameraPermissionMissing(context);
    }

    public static boolean isRecordAudioPermissionMissing(Context context) {
        return PermissionChecker.needsRecordAudioPermission(context);
    }

    public static boolean isLocationPermissionMissing(Context context) {
        return PermissionChecker.needsLocationPermission(context);
    }

    public static boolean isNearbyPermissionMissing(Context context) {
        return PermissionChecker.needsNearbyPermission(context);
    }

    public static boolean isNotificationsPermissionMissing(Context context) {
        return PermissionChecker.needsNotificationPermission(context);
    }

    public static boolean isExternalStoragePermissionMissing(Context context) {
        return PermissionChecker.needsExternalStoragePermission(context);
    }

    public static boolean isDrawOverAppsPermissionMissing(Context context) {
        return PermissionChecker.needsDrawOverAppsPermission(context);
    }
}
