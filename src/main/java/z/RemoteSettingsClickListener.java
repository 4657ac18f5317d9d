/*
 * Handles clicks on a remote settings fragment, where action chooses one of seventeen branches.
 * The branches show dialogs explaining needed permissions, show warning dialogs with illustrative
 * layouts, open system settings screens, refresh the sync host or dismiss the fragment. A
 * permission dialog appears only when the matching PermissionHelper check says the permission is
 * still needed. Settings intents fall back to fragment.showFallback() on older Android versions or
 * when starting them throws. Actions 1, 3, 12, 14 and any unlisted value only dismiss the
 * fragment.
 */
package z;

import app.core.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import enstone.camg.app.R;

public final class RemoteSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final AbstractRemoteFragment fragment;

    public RemoteSettingsClickListener(AbstractRemoteFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // View.OnClickListener
    public final void onClick(View view) {
        boolean isIgnoringBatteryOptimizations;
        boolean needsStoragePermission;
        boolean needsNearbyPermission;
        boolean needsNotificationPermission;
        boolean needsAudioPermission;
        AbstractRemoteFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                Context context = fragment.getContext();
                // The check uses the sync host's context, while the dialog is built with the
                // fragment's context. If the permission is not needed, the click does nothing.
                needsNearbyPermission = PermissionHelper.needsNearbyPermission((Context) fragment.syncHost.context);
                if (needsNearbyPermission) {
                    // The message combines the nearby-specific text with the shared opening
                    // string, which is passed through DialogHelper.joinLines with a newline.
                    DialogHelper.createDialog(context, R.string.app_ask_for_permissions_popup_title, DialogHelper.formatPermissionMessage(context, R.string.app_ask_for_permissions_popup_text_nearby_perm_post_s, DialogHelper.joinLines(context.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use), "\n")), R.string.app_ok, null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 1:
                AbstractRemoteFragment.dismiss(fragment);
                return;
            case 2:
                Context context2 = fragment.getContext();
                // Same pattern as action 0, but for the notification permission and its own
                // message text.
                needsNotificationPermission = PermissionHelper.needsNotificationPermission((Context) fragment.syncHost.context);
                if (needsNotificationPermission) {
                    DialogHelper.createDialog(context2, R.string.app_ask_for_permissions_popup_title, DialogHelper.formatPermissionMessage(context2, R.string.app_ask_for_permissions_popup_text_notification_perm_post_t, DialogHelper.joinLines(context2.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use), "\n")), R.string.app_ok, null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 3:
                AbstractRemoteFragment.dismiss(fragment);
                return;
            case 4:
                Context context3 = fragment.getContext();
                // Same pattern, but for storage access, with the message text meant for older
                // Android versions.
                needsStoragePermission = PermissionHelper.needsStoragePermission((Context) fragment.syncHost.context);
                if (needsStoragePermission) {
                    DialogHelper.createDialog(context3, R.string.app_ask_for_permissions_popup_title, DialogHelper.formatPermissionMessage(context3, R.string.app_ask_for_permissions_popup_text_external_storage_perm_pre_q, DialogHelper.joinLines(context3.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use), "\n")), R.string.app_ok, null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 5:
                // The battery-optimization settings action appeared in API 23, so older devices
                // get the fallback instead.
                if (Build.VERSION.SDK_INT < 23) {
                    fragment.showFallback();
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                // NEW_TASK lets the settings activity start outside the caller's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception while starting the activity falls through to the fallback below.
                try {
                    fragment.startIntentSafely(intent);
                    return;
                } catch (Exception unused) {
                }
                fragment.showFallback();
                return;
            case 6:
                Context context4 = fragment.getContext();
                // The warning includes an illustrative layout that is inflated without a parent,
                // because the dialog supplies its own container.
                new AlertDialog.Builder(context4).setTitle(R.string.remote_settings_fragment_managebattopt_missing_warning_popup_title).setMessage(R.string.remote_settings_fragment_managebattopt_missing_warning_popup_text).setNeutralButton(R.string.app_ok, null).setIcon(R.drawable.ic_baseline_error_24_grey).setView(LayoutInflater.from(context4).inflate(R.layout.dialog_warning_batopt_img, null, false)).show();
                return;
            case 7:
                Context context5 = fragment.getContext();
                // The dialog appears only when the app already has the exemption, that is, when
                // lacksBatteryOptimizationExemption returns false.
                isIgnoringBatteryOptimizations = !AppUtils.lacksBatteryOptimizationExemption(fragment.getContext());
                if (isIgnoringBatteryOptimizations) {
                    new AlertDialog.Builder(context5).setTitle(R.string.remote_settings_fragment_managebattopt_dialog_title).setMessage(R.string.remote_settings_fragment_managebattopt_dialog_text).setNeutralButton(R.string.app_ok, null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            case 8:
                Context activity = fragment.getActivity();
                // An attached activity is needed for its package name, so a detached fragment
                // makes the click a no-op.
                if (activity == null) {
                    return;
                }
                String packageName = activity.getPackageName();
                if (packageName == null) {
                    return;
                }
                // Two failures both end in the fallback: UnsupportedOperationException while
                // building the details intent, and any exception while launching it through the
                // fragment's launcher.
                try {
                    Intent createDetailsIntent = IntentFactory.createDetailsIntent(activity, packageName);
                    createDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        fragment.launcher.launch(createDetailsIntent);
                        return;
                    } catch (Exception unused2) {
                        fragment.showFallback();
                        return;
                    }
                } catch (UnsupportedOperationException unused3) {
                    fragment.showFallback();
                    return;
                }
            case 9:
                Context context6 = fragment.getContext();
                // Shows a hibernation warning with its own illustrative layout, built the same way
                // as action 6.
                new AlertDialog.Builder(context6).setTitle(R.string.remote_settings_fragment_linktoapphibernatewhenunsused_warning_popup_title).setMessage(R.string.remote_settings_fragment_linktoapphibernatewhenunsused_warning_popup_text).setNeutralButton(R.string.app_ok, null).setIcon(R.drawable.ic_baseline_error_24_grey).setView(LayoutInflater.from(context6).inflate(R.layout.dialog_warning_apphibernation_img, null, false)).show();
                return;
            case 10:
                Context context7 = fragment.getContext();
                // The hibernation dialog appears only where hibernationHelper reports support.
                // Otherwise the click does nothing.
                if (!fragment.hibernationHelper.isHibernationSupported()) {
                    return;
                }
                new AlertDialog.Builder(context7).setTitle(R.string.remote_settings_fragment_managehibernatewhenappunused_dialog_title).setMessage(R.string.remote_settings_fragment_managehibernatewhenappunused_dialog_text).setNeutralButton(R.string.app_ok, null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                return;
            case 11:
                Context activity2 = fragment.getActivity();
                if (activity2 == null) {
                    return;
                }
                int i = Build.VERSION.SDK_INT;
                // The app notification settings action with a package extra appeared in API 26, so
                // older devices get the fallback.
                if (i < 26) {
                    fragment.showFallback();
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package extra tells the settings screen which app's notification settings to
                // open.
                intent2.putExtra("android.provider.extra.APP_PACKAGE", activity2.getPackageName());
                try {
                    fragment.startIntentSafely(intent2);
                    return;
                } catch (Exception unused4) {
                    fragment.showFallback();
                    return;
                }
            case 12:
                AbstractRemoteFragment.dismiss(fragment);
                return;
            case 13:
                fragment.getContext();
                // Asks the sync host to refresh. No dialog or navigation follows.
                fragment.syncHost.refresh();
                return;
            case 14:
                AbstractRemoteFragment.dismiss(fragment);
                return;
            case 15:
                Context context8 = fragment.getContext();
                // Same permission-dialog pattern, but for audio recording.
                needsAudioPermission = PermissionHelper.needsAudioPermission((Context) fragment.syncHost.context);
                if (needsAudioPermission) {
                    DialogHelper.createDialog(context8, R.string.app_ask_for_permissions_popup_title, DialogHelper.formatPermissionMessage(context8, R.string.app_ask_for_permissions_popup_text_record_audio_perm, DialogHelper.joinLines(context8.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use), "\n")), R.string.app_ok, null).setIcon(R.drawable.ic_baseline_error_24_grey).show();
                    return;
                }
                return;
            default:
                AbstractRemoteFragment.dismiss(fragment);
                return;
        }
    }
}
