package app.core;

import android.content.Context;

/** Checks for the cloud setup screen; each answers true when the permission is still missing. */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean checkCameraPermission(Context context) {
        return PermissionChecker.needsCameraPermission(context);
    }

    public static boolean checkRecordAudioPermission(Context context) {
        return PermissionChecker.needsRecordAudioPermission(context);
    }

    public static boolean checkLocationPermission(Context context) {
        return PermissionChecker.needsLocationPermission(context);
    }

    public static boolean checkNearbyPermission(Context context) {
        return PermissionChecker.needsNearbyPermission(context);
    }

    public static boolean checkNotificationPermission(Context context) {
        return PermissionChecker.needsNotificationPermission(context);
    }

    public static boolean checkStoragePermission(Context context) {
        return PermissionChecker.needsExternalStoragePermission(context);
    }

    public static boolean checkOverlayPermission(Context context) {
        return PermissionChecker.needsDrawOverAppsPermission(context);
    }
}
