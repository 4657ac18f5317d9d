/*
 * Shows a settings screen of permission and system-setting rows, each with a link text and status
 * icons, and handles taps on them. onCreate must run first: it creates the Handler, the permission
 * checker and helper, and registers the two activity-result launchers. onCreateView then inflates
 * the layout, creates a fresh token, runs an icon task for each status image at once, and shows or
 * hides rows by SDK level. onDestroyView removes handler work tied to that token. openAppSettings
 * and showUnsupportedDialog open the system app details page or report that an operation cannot
 * run.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.Locale;

public class SetupCloudSettingsFragment extends BaseFragment {
    /**
     * Log tag made from the class's simple name plus a fixed suffix, computed once at class load.
     */
    public static final String TAG;
    public Handler handler;
    public TaggedWrapper permissionChecker;
    public TaggedHolder permissionHelper;
    public androidx.activity.result.ActivityResultLauncher permissionL;
    public androidx.activity.result.ActivityResultLauncher settingsL;
    /**
     * Handler token created per view; onDestroyView clears handler callbacks and messages tagged
     * with it, then sets it to null.
     */
    public Object token;

    static {
        String simpleName = SetupCloudSettingsFragment.class.getSimpleName();
        Locale locale = Locale.ENGLISH;
        TAG = DialogUtils.concat("", simpleName, "-setupcloud");
    }

    /**
     * Does nothing when the fragment has no context or the package name is null; otherwise it
     * builds a package: URI for the app details settings screen.
     */
    public static void openAppSettings(SetupCloudSettingsFragment fragment) {
        Context context = fragment.getContext();
        if (context != null) {
            String packageName = context.getPackageName();
            if (packageName != null) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + packageName));
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception from startActivity, such as no activity handling the intent, shows
                // the unsupported-operation dialog instead of crashing.
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    fragment.showUnsupportedDialog();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireContext throws IllegalStateException if the fragment is not attached, so
        // everything below can rely on a context.
        Context context = this.requireContext();
        // The Handler is bound to the calling thread's looper; requireNonNull fails with
        // NullPointerException on a thread without one.
        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        this.handler = new Handler(looper);
        this.permissionChecker = new TaggedWrapper(context, 27);
        PermissionContract contract = new PermissionContract(1);
        // Launchers are registered here in onCreate because AndroidX only accepts
        // registerForActivityResult before the fragment is started. Both use
        // PermissionContract(1), each with a different SettingsResultCallback variant.
        this.permissionL = (androidx.activity.result.ActivityResultLauncher) this.registerForActivityResult(contract, new SettingsResultCallback(0));
        this.permissionHelper = new TaggedHolder(context);
        PermissionContract contract2 = new PermissionContract(1);
        this.settingsL = (androidx.activity.result.ActivityResultLauncher) this.registerForActivityResult(contract2, new SettingsResultCallback(1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.requireContext();
        // A new token is made each time the view is created, so the removal in onDestroyView
        // targets only work tied to the view being destroyed.
        Object obj = new Object();
        this.token = obj;
        View v = inflater.inflate(R.layout.fragment_settings_device, container, false);
        ((TextView) v.findViewById(R.id.device_settings_linktopermission_textview)).setOnClickListener(new PermissionActionListener(this, 19));
        ImageView imageView = (ImageView) v.findViewById(R.id.device_settings_permissionstatus_imageview);
        // Each task's run() is called directly, so the icon gets its first state synchronously
        // while the view is being built.
        new ImageRefreshTask(this, imageView, 3).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 21));
        ((TextView) v.findViewById(R.id.device_settings_camerapermission_textview)).setOnClickListener(new PermissionActionListener(this, 22));
        imageView = (ImageView) v.findViewById(R.id.device_settings_camerapermission_imageview);
        new StatusIconTask(this, imageView, 4).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 23));
        ((TextView) v.findViewById(R.id.device_settings_recordaudiopermission_textview)).setOnClickListener(new PermissionActionListener(this, 24));
        imageView = (ImageView) v.findViewById(R.id.device_settings_recordaudiopermission_imageview);
        new StatusIconTask(this, imageView, 0).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 0));
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.device_settings_locationpermission_layout);
        // Rows are shown (0, View.VISIBLE) or removed (8, View.GONE) by API level. On API 30, for
        // example, the location row shows, the nearby and notification rows are gone, the storage
        // row is gone since 30 is not below 29, and the draw-overlay row shows.
        int sdk = Build.VERSION.SDK_INT;
        boolean locationVisible = sdk < 31;
        layout.setVisibility(locationVisible ? 0 : 8);
        ((TextView) v.findViewById(R.id.device_settings_locationpermission_textview)).setOnClickListener(new PermissionActionListener(this, 1));
        imageView = (ImageView) v.findViewById(R.id.device_settings_locationpermission_imageview);
        new PermissionIconTask(this, imageView, 0).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 2));
        layout = (LinearLayout) v.findViewById(R.id.device_settings_nearbypermission_layout);
        layout.setVisibility(sdk >= 31 ? 0 : 8);
        ((TextView) v.findViewById(R.id.device_settings_nearbypermission_textview)).setOnClickListener(new PermissionActionListener(this, 3));
        imageView = (ImageView) v.findViewById(R.id.device_settings_fragment_nearbypermission_imageview);
        new ImageRefreshTask(this, imageView, 0).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 4));
        layout = (LinearLayout) v.findViewById(R.id.device_settings_fragment_notificationpermission_layout);
        layout.setVisibility(sdk >= 33 ? 0 : 8);
        ((TextView) v.findViewById(R.id.device_settings_fragment_notificationpermission_textview)).setOnClickListener(new PermissionActionListener(this, 5));
        imageView = (ImageView) v.findViewById(R.id.device_settings_fragment_notificationpermission_imageview);
        new StatusIconTask(this, imageView, 1).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 6));
        layout = (LinearLayout) v.findViewById(R.id.device_settings_fragment_externalstoragepermission_layout);
        layout.setVisibility(sdk < 29 ? 0 : 8);
        ((TextView) v.findViewById(R.id.device_settings_fragment_externalstoragepermission_textview)).setOnClickListener(new PermissionActionListener(this, 7));
        imageView = (ImageView) v.findViewById(R.id.device_settings_fragment_externalstoragepermission_imageview);
        new PermissionIconTask(this, imageView, 1).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 8));
        View separator = v.findViewById(R.id.device_settings_fragment_drawoverlaypermission_topseparator_view);
        // The separator and the draw-overlay row follow the same rule, written two ways: visible
        // from API 29, gone below it.
        separator.setVisibility(sdk >= 29 ? 0 : 8);
        layout = (LinearLayout) v.findViewById(R.id.device_settings_fragment_drawoverlaypermission_layout);
        layout.setVisibility(sdk < 29 ? 8 : 0);
        ((TextView) v.findViewById(R.id.device_settings_fragment_drawoverlaypermission_textview)).setOnClickListener(new PermissionActionListener(this, 9));
        imageView = (ImageView) v.findViewById(R.id.device_settings_fragment_drawoverlaypermission_warning_imageview);
        new ImageRefreshTask(this, imageView, 1).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 10));
        imageView = (ImageView) v.findViewById(R.id.device_settings_fragment_drawoverlaypermission_imageview);
        new StatusIconTask(this, imageView, 2).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 11));
        ((TextView) v.findViewById(R.id.device_settings_fragment_linktobattopt_textview)).setOnClickListener(new PermissionActionListener(this, 12));
        imageView = (ImageView) v.findViewById(R.id.device_settings_fragment_linktobattopt_warning_imageview);
        new PermissionIconTask(this, imageView, 2).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 13));
        imageView = (ImageView) v.findViewById(R.id.device_settings_fragment_battoptstatus_imageview);
        new ImageRefreshTask(this, imageView, 2).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 14));
        ((TextView) v.findViewById(R.id.device_settings_fragment_linktoapphibernatewhenunsused_textview)).setOnClickListener(new PermissionActionListener(this, 15));
        imageView = (ImageView) v.findViewById(R.id.device_settings_fragment_linktoapphibernatewhenunsused_warning_imageview);
        new StatusIconTask(this, imageView, 3).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 16));
        imageView = (ImageView) v.findViewById(R.id.device_settings_fragment_apphibernatewhenunusedstatus_imageview);
        new PermissionIconTask(this, imageView, 3).run();
        imageView.setOnClickListener(new PermissionActionListener(this, 17));
        ((TextView) v.findViewById(R.id.device_settings_fragment_managenotificationchannels_textview)).setOnClickListener(new PermissionActionListener(this, 18));
        ((TextView) v.findViewById(R.id.device_settings_fragment_setup_cloud_account_textview)).setOnClickListener(new PermissionActionListener(this, 20));
        return v;
    }

    @Override
    public final void onDestroyView() {
        // Removes callbacks and messages posted with this token before the view goes away; nulling
        // the token afterwards leaves no stale token behind.
        this.handler.removeCallbacksAndMessages(this.token);
        this.token = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // requireActivity is cast to ActionBarHost, so a host activity of another type fails with
        // ClassCastException.
        ActionBarHost host = (ActionBarHost) this.requireActivity();
        // The title is changed only when the host's active manager is this fragment's parent
        // manager; otherwise the host's title is left alone.
        if (host.getActiveManager() == this.getParentManager()) {
            host.setTitle(this.getString(R.string.device_settings_fragment_title));
        }
    }

    public final void showUnsupportedDialog() {
        // getContext may return null once the fragment is detached, and then no dialog is shown.
        Context context = this.getContext();
        if (context != null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.device_settings_fragment_operation_not_supported_on_this_android_version_dialog_title)
                    .setMessage(R.string.device_settings_fragment_operation_not_supported_on_this_android_version_dialog_text)
                    .setNeutralButton(R.string.app_ok, null)
                    .setIcon(R.drawable.ic_baseline_error_24_grey);
            dialog.show();
        }
    }
}
