package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The runtime permissions the app works with, grouped the way the permission dialogs list them.
 * A group that the running Android release does not need is empty (nearby from Android 12,
 * location before Android 12, external storage before Android 10, notifications from Android 13),
 * and an empty group never counts as missing.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    // ---- the groups ----

    public static List<String> cameraPermissions() {
        return Collections.singletonList("android.permission.CAMERA");
    }

    public static List<String> audioPermissions() {
        return Collections.singletonList("android.permission.RECORD_AUDIO");
    }

    /** Bluetooth scan, advertise and connect, needed from Android 12 (S). */
    public static List<String> nearbyPermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            return Arrays.asList("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE",
                    "android.permission.BLUETOOTH_CONNECT");
        }
        return Collections.emptyList();
    }

    /** Coarse and fine location, which Bluetooth scanning needs before Android 12. */
    public static List<String> locationPermissions() {
        if (Build.VERSION.SDK_INT < 31) {
            return Arrays.asList("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        }
        return Collections.emptyList();
    }

    /** Shared storage access, needed before Android 10 (Q). */
    public static List<String> externalStoragePermissions() {
        if (Build.VERSION.SDK_INT < 29) {
            return Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        }
        return Collections.emptyList();
    }

    /** Posting notifications, a runtime permission from Android 13 (T). */
    public static List<String> notificationPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return Collections.singletonList("android.permission.POST_NOTIFICATIONS");
        }
        return Collections.emptyList();
    }

    public static List<String> getCameraPermissions() {
        return cameraPermissions();
    }

    public static List<String> getRecordAudioPermissions() {
        return audioPermissions();
    }

    public static List<String> getNearbyPermissions() {
        return nearbyPermissions();
    }

    public static List<String> missingNearbyPermissions() {
        return nearbyPermissions();
    }

    public static List<String> getLocationPermissions() {
        return locationPermissions();
    }

    public static List<String> getExternalStoragePermissions() {
        return externalStoragePermissions();
    }

    public static List<String> getNotificationPermissions() {
        return notificationPermissions();
    }

    /**
     * The groups the remote app asks for before its main screen: nearby, location and storage.
     * Notifications are asked separately (permission group 5 of PermissionHelper).
     */
    public static ArrayList<List<String>> getPermissionGroups() {
        ArrayList<List<String>> groups = new ArrayList<>();
        groups.add(nearbyPermissions());
        groups.add(locationPermissions());
        groups.add(externalStoragePermissions());
        return groups;
    }

    // ---- checks ----

    /** True when every permission of the group is granted (an empty group is granted). */
    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Whether the group is worth a request on this Android release: it holds a permission. */
    public static boolean shouldRequest(Activity activity, List<String> permissions) {
        return !permissions.isEmpty();
    }

    public static boolean needsCameraPermission(Context context) {
        return !isGranted(context, cameraPermissions());
    }

    public static boolean isCameraPermissionMissing(Context context) {
        return needsCameraPermission(context);
    }

    public static boolean needsRecordAudioPermission(Context context) {
        return !isGranted(context, audioPermissions());
    }

    public static boolean isAudioPermissionMissing(Context context) {
        return needsRecordAudioPermission(context);
    }

    public static boolean needsNearbyPermission(Context context) {
        return !isGranted(context, nearbyPermissions());
    }

    public static boolean needsLocationPermission(Context context) {
        return !isGranted(context, locationPermissions());
    }

    public static boolean needsExternalStoragePermission(Context context) {
        return !isGranted(context, externalStoragePermissions());
    }

    /** The remote sync needs shared storage access to save media. */
    public static boolean lacksMediaAccess(Context context) {
        return needsExternalStoragePermission(context);
    }

    public static boolean needsNotificationPermission(Context context) {
        return !isGranted(context, notificationPermissions());
    }

    /**
     * Drawing over other apps, which the device needs from Android 11 (R) to bring its screens
     * up from the background.
     */
    public static boolean needsDrawOverAppsPermission(Context context) {
        return Build.VERSION.SDK_INT >= 30 && !Settings.canDrawOverlays(context);
    }

    public static boolean lacksOverlayPermission(Context context) {
        return needsDrawOverAppsPermission(context);
    }
}
