/*
 * Turns a click into one action on SetupCloudSettingsFragment, chosen by the action number given
 * at construction. The cases follow a few patterns: explanation dialogs that appear only when a
 * PermissionUtils, AppUtils or permissionChecker check returns true; direct jumps to the app
 * settings screen through openAppSettings; system settings screens opened by intent, most of which
 * fall back to showUnsupportedDialog when the SDK is too old or the launch throws; warning dialogs
 * with an inflated illustration; and two actions that post a fragment result or ask
 * permissionHelper for permissions. Every case reads the fragment at click time, so the listener
 * holds no state beyond the action and the fragment.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import enstone.camg.app.R;

// Shared click handler for the permission and device settings rows; the action selects the row.
public final class PermissionActionListener implements View.OnClickListener {
    /**
     * Each value from 0 to 23 has its own case, and any other value opens the app settings through
     * the default branch.
     */
    public final int action;
    /**
     * The fragment's attach state matters here: requireContext, used by many cases, throws
     * IllegalStateException when the fragment is detached.
     */
    public final SetupCloudSettingsFragment fragment;

    public PermissionActionListener(SetupCloudSettingsFragment setupCloudSettingsFragment, int i) {
        this.action = i;
        this.fragment = setupCloudSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SetupCloudSettingsFragment setupCloudSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                // The dialog appears only when checkRecordAudioPermission returns true, and that
                // check is given permissionHelper.context rather than the fragment's own context;
                // on false the click does nothing. The message comes from the begin_may_use text
                // followed by a newline, passed with the record-audio string id to
                // DialogUtils.appendString. Cases 2, 4, 6, 8 and 23 repeat this shape with their
                // own check and text.
                Context recordAudioContext = setupCloudSettingsFragment.requireContext();
                if (PermissionUtils.checkRecordAudioPermission((Context) setupCloudSettingsFragment.permissionHelper.context)) {
                    DialogUtils.createDialog(recordAudioContext, R.string.app_ask_for_permissions_popup_title, DialogUtils.appendString(recordAudioContext, R.string.app_ask_for_permissions_popup_text_record_audio_perm, DialogUtils.concat(recordAudioContext.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use), "\n")), R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 1:
                // Cases 1, 3, 5, 7, 19 and 22, as well as the default, go straight to
                // openAppSettings without any check.
                SetupCloudSettingsFragment.openAppSettings(setupCloudSettingsFragment);
                return;
            case 2:
                // Same check-then-dialog shape as case 0, using checkLocationPermission and the
                // location text.
                Context locationContext = setupCloudSettingsFragment.requireContext();
                if (PermissionUtils.checkLocationPermission((Context) setupCloudSettingsFragment.permissionHelper.context)) {
                    DialogUtils.createDialog(locationContext, R.string.app_ask_for_permissions_popup_title, DialogUtils.appendString(locationContext, R.string.app_ask_for_permissions_popup_text_location_perm_pre_s, DialogUtils.concat(locationContext.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use), "\n")), R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 3:
                SetupCloudSettingsFragment.openAppSettings(setupCloudSettingsFragment);
                return;
            case 4:
                // Same shape as case 0, using checkNearbyPermission and the nearby text.
                Context nearbyContext = setupCloudSettingsFragment.requireContext();
                if (PermissionUtils.checkNearbyPermission((Context) setupCloudSettingsFragment.permissionHelper.context)) {
                    DialogUtils.createDialog(nearbyContext, R.string.app_ask_for_permissions_popup_title, DialogUtils.appendString(nearbyContext, R.string.app_ask_for_permissions_popup_text_nearby_perm_post_s, DialogUtils.concat(nearbyContext.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use), "\n")), R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 5:
                SetupCloudSettingsFragment.openAppSettings(setupCloudSettingsFragment);
                return;
            case 6:
                // Same shape as case 0, using checkNotificationPermission and the notification
                // text.
                Context notificationContext = setupCloudSettingsFragment.requireContext();
                if (PermissionUtils.checkNotificationPermission((Context) setupCloudSettingsFragment.permissionHelper.context)) {
                    DialogUtils.createDialog(notificationContext, R.string.app_ask_for_permissions_popup_title, DialogUtils.appendString(notificationContext, R.string.app_ask_for_permissions_popup_text_notification_perm_post_t, DialogUtils.concat(notificationContext.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use), "\n")), R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 7:
                SetupCloudSettingsFragment.openAppSettings(setupCloudSettingsFragment);
                return;
            case 8:
                // Same shape as case 0, using checkStoragePermission and the external storage
                // text.
                Context storageContext = setupCloudSettingsFragment.requireContext();
                if (PermissionUtils.checkStoragePermission((Context) setupCloudSettingsFragment.permissionHelper.context)) {
                    DialogUtils.createDialog(storageContext, R.string.app_ask_for_permissions_popup_title, DialogUtils.appendString(storageContext, R.string.app_ask_for_permissions_popup_text_external_storage_perm_pre_q, DialogUtils.concat(storageContext.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use), "\n")), R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 9:
                // MANAGE_OVERLAY_PERMISSION exists from API 23, so older devices get no reaction
                // at all, not even the unsupported dialog. The package: URI limits the screen to
                // this app, and the intent goes through settingsL rather than startActivity.
                if (Build.VERSION.SDK_INT >= 23) {
                    Uri uri = Uri.parse("package:" + setupCloudSettingsFragment.requireContext().getPackageName());
                    setupCloudSettingsFragment.settingsL.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri));
                    return;
                }
                return;
            case 10:
                // This dialog is shown without any check, unlike case 11, which shows the same
                // overlay dialog only when checkOverlayPermission returns true. Both use the
                // begin_requires_access_to opening instead of begin_may_use.
                Context overlayInfoContext = setupCloudSettingsFragment.requireContext();
                DialogUtils.createDialog(overlayInfoContext, R.string.app_ask_for_permissions_popup_title, DialogUtils.appendString(overlayInfoContext, R.string.app_ask_for_permissions_popup_text_drawoverapps_post_r, DialogUtils.concat(overlayInfoContext.getString(R.string.app_ask_for_permissions_popup_text_begin_requires_access_to), "\n")), R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                return;
            case 11:
                Context overlayContext = setupCloudSettingsFragment.requireContext();
                if (PermissionUtils.checkOverlayPermission((Context) setupCloudSettingsFragment.permissionHelper.context)) {
                    DialogUtils.createDialog(overlayContext, R.string.app_ask_for_permissions_popup_title, DialogUtils.appendString(overlayContext, R.string.app_ask_for_permissions_popup_text_drawoverapps_post_r, DialogUtils.concat(overlayContext.getString(R.string.app_ask_for_permissions_popup_text_begin_requires_access_to), "\n")), R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 12:
                String batteryTag = SetupCloudSettingsFragment.TAG;
                // Below API 23 the unsupported dialog is shown directly. At API 23 and above, any
                // exception from startActivity, such as no activity resolving the action, leads to
                // the same dialog. setFlags replaces any flags already on the intent with
                // FLAG_ACTIVITY_NEW_TASK.
                if (Build.VERSION.SDK_INT >= 23) {
                    setupCloudSettingsFragment.getClass();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        setupCloudSettingsFragment.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        setupCloudSettingsFragment.showUnsupportedDialog();
                        return;
                    }
                } else {
                    setupCloudSettingsFragment.showUnsupportedDialog();
                    return;
                }
            case 13:
                // Cases 13 and 16 show a warning with an illustration and no check. The view is
                // inflated with a null parent and attachToRoot false because the AlertDialog
                // receives it through setView, and the neutral OK button has no listener.
                Context batteryWarningContext = setupCloudSettingsFragment.requireContext();
                View batteryWarningView = LayoutInflater.from(batteryWarningContext).inflate(R.layout.dialog_warning_batopt_img, (ViewGroup) null, false);
                new AlertDialog.Builder(batteryWarningContext).setTitle(R.string.device_settings_fragment_managebattopt_missing_warning_popup_title).setMessage(R.string.device_settings_fragment_managebattopt_missing_warning_popup_text).setNeutralButton(R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).setView(batteryWarningView).show();
                return;
            case 14:
                Context batteryContext = setupCloudSettingsFragment.requireContext();
                // The explanation dialog appears only when AppUtils.checkBatteryOptimization
                // returns true; otherwise the click has no effect.
                if (AppUtils.checkBatteryOptimization(setupCloudSettingsFragment.requireContext())) {
                    new AlertDialog.Builder(batteryContext).setTitle(R.string.device_settings_fragment_managebattopt_dialog_title).setMessage(R.string.device_settings_fragment_managebattopt_dialog_text).setNeutralButton(R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 15:
                String hibernationTag = SetupCloudSettingsFragment.TAG;
                // Uses getContext instead of requireContext, so a detached fragment or a null
                // package name ends the click quietly instead of throwing.
                Context appContext = setupCloudSettingsFragment.getContext();
                if (appContext != null) {
                    String packageName = appContext.getPackageName();
                    if (packageName != null) {
                        try {
                            // The outer try catches an UnsupportedOperationException from building
                            // the intent, and the inner one catches any exception from
                            // permissionL.launch. Both end in showUnsupportedDialog, so the user
                            // sees the same result whichever step fails.
                            Intent manageIntent = IntentFactory.createManageUnusedAppRestrictionsIntent(appContext, packageName);
                            manageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                setupCloudSettingsFragment.permissionL.launch(manageIntent);
                                return;
                            } catch (Exception e) {
                                setupCloudSettingsFragment.showUnsupportedDialog();
                                return;
                            }
                        } catch (UnsupportedOperationException e) {
                            setupCloudSettingsFragment.showUnsupportedDialog();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 16:
                Context hibernationWarningContext = setupCloudSettingsFragment.requireContext();
                View hibernationWarningView = LayoutInflater.from(hibernationWarningContext).inflate(R.layout.dialog_warning_apphibernation_img, (ViewGroup) null, false);
                new AlertDialog.Builder(hibernationWarningContext).setTitle(R.string.device_settings_fragment_linktoapphibernatewhenunsused_warning_popup_title).setMessage(R.string.device_settings_fragment_linktoapphibernatewhenunsused_warning_popup_text).setNeutralButton(R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).setView(hibernationWarningView).show();
                return;
            case 17:
                // The dialog appears only when permissionChecker.isOpen() returns true.
                if (setupCloudSettingsFragment.permissionChecker.isOpen()) {
                    new AlertDialog.Builder(setupCloudSettingsFragment.requireContext()).setTitle(R.string.device_settings_fragment_managehibernatewhenappunused_dialog_title).setMessage(R.string.device_settings_fragment_managehibernatewhenappunused_dialog_text).setNeutralButton(R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 18:
                String notificationTag = SetupCloudSettingsFragment.TAG;
                Context notificationSettingsContext = setupCloudSettingsFragment.getContext();
                if (notificationSettingsContext != null) {
                    // APP_NOTIFICATION_SETTINGS with the APP_PACKAGE extra is used from API 26 on.
                    // Older versions and launch failures both fall back to the unsupported dialog,
                    // while a detached fragment does nothing.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Intent notificationIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        notificationIntent.putExtra("android.provider.extra.APP_PACKAGE", notificationSettingsContext.getPackageName());
                        try {
                            setupCloudSettingsFragment.startActivity(notificationIntent);
                            return;
                        } catch (Exception e) {
                            setupCloudSettingsFragment.showUnsupportedDialog();
                            return;
                        }
                    } else {
                        setupCloudSettingsFragment.showUnsupportedDialog();
                        return;
                    }
                } else {
                    return;
                }
            case 19:
                SetupCloudSettingsFragment.openAppSettings(setupCloudSettingsFragment);
                return;
            case 20:
                // Posts an empty Bundle under SetupCloudSettingsFragment.TAG to the parent
                // fragment manager; only a listener registered there for that key receives it, and
                // the bundle carries no data.
                setupCloudSettingsFragment.getParentFragmentManager().setFragmentResult(SetupCloudSettingsFragment.TAG, new Bundle());
                return;
            case 21:
                // The returned context is discarded, but the call still throws if the fragment is
                // detached, which stops the permission request from being made.
                setupCloudSettingsFragment.requireContext();
                setupCloudSettingsFragment.permissionHelper.requestPermissions();
                return;
            case 22:
                SetupCloudSettingsFragment.openAppSettings(setupCloudSettingsFragment);
                return;
            case 23:
                // The camera counterpart of case 0: the dialog appears only when
                // checkCameraPermission returns true.
                Context cameraContext = setupCloudSettingsFragment.requireContext();
                if (PermissionUtils.checkCameraPermission((Context) setupCloudSettingsFragment.permissionHelper.context)) {
                    DialogUtils.createDialog(cameraContext, R.string.app_ask_for_permissions_popup_title, DialogUtils.appendString(cameraContext, R.string.app_ask_for_permissions_popup_text_camera_perm, DialogUtils.concat(cameraContext.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use), "\n")), R.string.app_ok, (DialogInterface.OnClickListener) null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            default:
                // Any action value outside 0 to 23 lands here.
                SetupCloudSettingsFragment.openAppSettings(setupCloudSettingsFragment);
                return;
        }
    }
}
