package app.core;

import android.app.AlertDialog;
import android.content.Context;

import enstone.camg.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Asks for permission groups from a screen. A request explains first: a dialog lists what the
 * app may use the missing permissions for, and when it is dismissed the missing permissions go to
 * the callback, which launches the system request.
 *
 * Permission groups: 1 camera, 2 record audio, 3 nearby devices (with location before
 * Android 12), 4 location, 5 notifications, 6 shared storage.
 */
public final class PermissionHelper {
    public static final int GROUP_CAMERA = 1;
    public static final int GROUP_RECORD_AUDIO = 2;
    public static final int GROUP_NEARBY = 3;
    public static final int GROUP_LOCATION = 4;
    public static final int GROUP_NOTIFICATION = 5;
    public static final int GROUP_STORAGE = 6;

    private PermissionHelper() {
    }

    /** The permissions of a group on the running Android release. */
    public static List<String> permissionsOf(int group) {
        switch (group) {
            case GROUP_CAMERA:
                return PermissionChecker.cameraPermissions();
            case GROUP_RECORD_AUDIO:
                return PermissionChecker.audioPermissions();
            case GROUP_NEARBY: {
                List<String> list = new ArrayList<>(PermissionChecker.nearbyPermissions());
                list.addAll(PermissionChecker.locationPermissions());
                return list;
            }
            case GROUP_LOCATION:
                return PermissionChecker.locationPermissions();
            case GROUP_NOTIFICATION:
                return PermissionChecker.notificationPermissions();
            case GROUP_STORAGE:
                return PermissionChecker.externalStoragePermissions();
            default:
                throw new IllegalArgumentException("unknown permission group " + group);
        }
    }

    /** The line that explains a group in the dialog. */
    private static int explanationOf(int group) {
        switch (group) {
            case GROUP_CAMERA:
                return R.string.app_ask_for_permissions_popup_text_camera_perm;
            case GROUP_RECORD_AUDIO:
                return R.string.app_ask_for_permissions_popup_text_record_audio_perm;
            case GROUP_NEARBY:
                return PermissionChecker.nearbyPermissions().isEmpty()
                        ? R.string.app_ask_for_permissions_popup_text_location_perm_pre_s
                        : R.string.app_ask_for_permissions_popup_text_nearby_perm_post_s;
            case GROUP_LOCATION:
                return R.string.app_ask_for_permissions_popup_text_location_perm_pre_s;
            case GROUP_NOTIFICATION:
                return R.string.app_ask_for_permissions_popup_text_notification_perm_post_t;
            default:
                return R.string.app_ask_for_permissions_popup_text_external_storage_perm_pre_q;
        }
    }

    /**
     * Requests the groups that are not granted yet. Returns false when nothing is missing, so the
     * caller goes on at once; returns true when the explanation dialog is shown and the callback
     * takes over with the missing permissions.
     *
     * @param mode who asks: 1 a screen of the app, 2 the remote start-up step
     */
    public static boolean requestPermissions(Context context, int mode, List<Integer> groups, Consumer callback) {
        final ArrayList<String> missing = new ArrayList<>();
        StringBuilder message = new StringBuilder(context.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use));
        for (Integer group : groups) {
            List<String> permissions = permissionsOf(group);
            if (PermissionChecker.isGranted(context, permissions)) {
                continue;
            }
            for (String permission : permissions) {
                if (!missing.contains(permission)) {
                    missing.add(permission);
                }
            }
            message.append("\n").append(context.getString(explanationOf(group)));
        }
        if (missing.isEmpty()) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_baseline_info_24_grey)
                .setTitle(R.string.app_ask_for_permissions_popup_title)
                .setMessage(message.toString())
                .setPositiveButton(R.string.app_ok, null)
                .setOnDismissListener(dialog -> callback.accept(missing))
                .show();
        return true;
    }

    public static boolean request(Context context, int mode, List<Integer> groups, Consumer callback) {
        return requestPermissions(context, mode, groups, callback);
    }

    public static boolean requestIfMissing(Context context, int mode, List<Integer> groups, Consumer callback) {
        return requestPermissions(context, mode, groups, callback);
    }

    public static boolean requestIfNeeded(Context context, int mode, List<Integer> groups, Consumer callback) {
        return requestPermissions(context, mode, groups, callback);
    }

    public static boolean checkPermissions(Context context, int mode, List<Integer> groups, Consumer callback) {
        return requestPermissions(context, mode, groups, callback);
    }

    // ---- checks used by the remote settings ----

    public static boolean needsNearbyPermission(Context context) {
        return PermissionChecker.needsNearbyPermission(context);
    }

    public static boolean needsNotificationPermission(Context context) {
        return PermissionChecker.needsNotificationPermission(context);
    }

    public static boolean needsStoragePermission(Context context) {
        return PermissionChecker.needsExternalStoragePermission(context);
    }

    public static boolean needsAudioPermission(Context context) {
        return PermissionChecker.needsRecordAudioPermission(context);
    }
}
