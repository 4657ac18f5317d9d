/*
 * Collects string keys for each missing permission or limiting system setting and hands the list
 * to a callback through a given executor. onCreate builds the TaggedHolder before the superclass
 * runs. startWork reads that holder's context and revoke checker and runs ten checks in a fixed
 * order. Each positive check appends one key, so an empty list means no check applied.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class PermissionCheckFragment extends AboutFragment {
    public TaggedHolder permissionHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        // Created before super.onCreate, so anything the superclass triggers during creation
        // already finds the helper.
        this.permissionHelper = new TaggedHolder(requireContext());
        super.onCreate(bundle);
    }

    @Override
    public final void startWork(Executor executor, ConsumerDispatcher2 callback) {
        TaggedHolder taggedHolder = this.permissionHelper;
        // Keys are added in check order, and the callback receives them in that order.
        ArrayList list = new ArrayList<>();
        Context context = (Context) taggedHolder.context;
        if (PermissionChecks.isCameraPermissionMissing(context)) {
            list.add("cameraPermission");
        }
        if (PermissionChecks.isRecordAudioPermissionMissing(context)) {
            list.add("recordAudioPermission");
        }
        if (PermissionChecks.isLocationPermissionMissing(context)) {
            list.add("locationPermission");
        }
        if (PermissionChecks.isNearbyPermissionMissing(context)) {
            list.add("nearbyPermission");
        }
        if (PermissionChecks.isNotificationsPermissionMissing(context)) {
            list.add("notificationsPermission");
        }
        if (PermissionChecks.isExternalStoragePermissionMissing(context)) {
            list.add("externalStoragePermission");
        }
        if (PermissionChecks.isDrawOverAppsPermissionMissing(context)) {
            list.add("drawOverAppsPermission");
        }
        if (BatteryOptimizations.isOptimizationEnabled(context)) {
            list.add("batteryOptimization");
        }
        // Background restriction is only reported by the system from API 28 on
        if (Build.VERSION.SDK_INT < 28 ? false
                : ((ActivityManager) context.getSystemService("activity")).isBackgroundRestricted()) {
            list.add("backgroundRestriction");
        }
        if (((AutoRevokeChecker) taggedHolder.revokeChecker).isAutoRevokeEnabled()) {
            list.add("permissionAutoRevokation");
        }
        // The result goes through the executor rather than straight to the callback, so the
        // callback runs on that executor's thread.
        executor.execute(new ListCallback2(callback, list, 0));
    }
}
