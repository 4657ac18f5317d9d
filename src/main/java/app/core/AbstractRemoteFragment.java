package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import enstone.camg.app.R;

import java.util.Arrays;
import java.util.List;

import z.RemoteSettingsClickListener;

/**
 * Settings page of the remote main screen. Each row is handled by a
 * {@link RemoteSettingsClickListener}: the permissions the viewer uses (nearby devices,
 * notifications, storage, microphone) can be requested and explained, and the system screens for
 * the battery optimization exemption, the app details (hibernation when unused) and the app's
 * notification settings can be opened, and the phone can be logged out. Its status icons (media access, battery optimization
 * exemption) are refreshed every second by {@link StatusIconUpdater}s posted on
 * {@link #statusHandler} under {@link #statusToken}; the loops stop with the view.
 */
public class AbstractRemoteFragment extends BaseFragment {

    /** Whether the system can put the app to sleep when unused (app hibernation). */
    public static final class HibernationHelper {
        /** The unused-app restrictions screen exists from Android 11 (API 30) on. */
        public boolean isHibernationSupported() {
            return Build.VERSION.SDK_INT >= 30;
        }
    }

    /** Host view model that gives the context the permission checks run against. */
    public RemoteSyncHostViewModel syncHost;
    public Handler statusHandler;
    /** Tags the posted status refreshes, so they can be removed together. */
    public final Object statusToken = new Object();
    /** Opens a system screen (app details) for a result. */
    public androidx.activity.result.ActivityResultLauncher launcher;
    /** Asks for runtime permissions. */
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;
    public final HibernationHelper hibernationHelper = new HibernationHelper();

    public AbstractRemoteFragment() {
    }

    /**
     * Asks for the permissions of the page that are still missing (nearby devices, notifications,
     * storage, microphone). Nothing is asked when all are granted.
     */
    public static void dismiss(AbstractRemoteFragment fragment) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        List<Integer> groups = Arrays.asList(PermissionHelper.GROUP_NEARBY, PermissionHelper.GROUP_NOTIFICATION,
                PermissionHelper.GROUP_STORAGE, PermissionHelper.GROUP_RECORD_AUDIO);
        PermissionHelper.requestIfMissing(context, 1, groups, missing -> {
            List list = (List) missing;
            if (!list.isEmpty()) {
                fragment.permissionLauncher.launch((String[]) list.toArray(new String[0]));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.statusHandler = new Handler(Looper.getMainLooper());
        this.syncHost = new RemoteSyncHostViewModel(this.requireContext());
        // The status icons are redrawn when a permission answer or a system screen comes back.
        this.launcher = this.registerForActivityResult(new PermissionContract(1), result -> refreshStatus());
        this.permissionLauncher = this.registerForActivityResult(new PermissionContract(0), result -> refreshStatus());
        this.syncHost.onRefresh = this::refreshStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_settings_remote, container, false);
        click(v, R.id.remote_settings_fragment_nearbypermission_textview, 1);
        click(v, R.id.remote_settings_fragment_nearbypermission_imageview, 0);
        click(v, R.id.remote_settings_fragment_notificationpermission_textview, 3);
        click(v, R.id.remote_settings_fragment_notificationpermission_imageview, 2);
        click(v, R.id.remote_settings_fragment_externalstoragepermission_textview, 12);
        click(v, R.id.remote_settings_fragment_externalstoragepermission_imageview, 4);
        click(v, R.id.remote_settings_fragment_recordaudiopermission_textview, 14);
        click(v, R.id.remote_settings_fragment_recordaudiopermission_imageview, 15);
        click(v, R.id.remote_settings_fragment_battopt_textview, 5);
        click(v, R.id.remote_settings_fragment_battopt_warning_imageview, 6);
        click(v, R.id.remote_settings_fragment_battoptstatus_imageview, 7);
        click(v, R.id.remote_settings_fragment_apphibernatewhenunused_textview, 8);
        click(v, R.id.remote_settings_fragment_apphibernatewhenunused_warning_imageview, 9);
        click(v, R.id.remote_settings_fragment_apphibernatewhenunusedstatus_imageview, 10);
        click(v, R.id.remote_settings_fragment_notificationsettings_textview, 11);
        click(v, R.id.remote_settings_fragment_refresh_textview, 13);
        // Logging out is the main screen's (the same dialog on both main screens).
        v.findViewById(R.id.remote_settings_fragment_logout_textview)
                .setOnClickListener(view -> ((BaseActivity) requireActivity()).showLogoutDialog());
        return v;
    }

    private void click(View root, int id, int action) {
        root.findViewById(id).setOnClickListener(new RemoteSettingsClickListener(this, action));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshStatus();
    }

    /** The page's title, while this page is the one showing. */
    @Override
    public void onResume() {
        super.onResume();
        ActionBarHost host = requireActionBarHost();
        if (host.getCurrentFragmentId() == getFragmentId()) {
            host.setTitle(getString(R.string.remote_settings_fragment_title));
        }
    }

    /** Starts the status icon loops again, from now. */
    public final void refreshStatus() {
        View v = this.getView();
        if (v == null) {
            return;
        }
        this.statusHandler.removeCallbacksAndMessages(this.statusToken);
        new StatusIconUpdater(this, v.findViewById(R.id.remote_settings_fragment_externalstoragepermission_imageview), 0).run();
        new StatusIconUpdater(this, v.findViewById(R.id.remote_settings_fragment_battoptstatus_imageview), 1).run();
    }

    /** Tells the user that this Android version has no screen for what was asked. */
    public final void showFallback() {
        Context context = this.getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.device_settings_fragment_operation_not_supported_on_this_android_version_dialog_title)
                .setMessage(R.string.device_settings_fragment_operation_not_supported_on_this_android_version_dialog_text)
                .setNeutralButton(R.string.app_ok, null)
                .setIcon(R.drawable.ic_baseline_error_24_grey)
                .show();
    }

    /** Starts a system screen; throws when nothing can show it (the caller shows the fallback). */
    public final void startIntentSafely(Intent intent) {
        this.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        if (this.statusHandler != null) {
            this.statusHandler.removeCallbacksAndMessages(this.statusToken);
        }
        super.onDestroyView();
    }
}
