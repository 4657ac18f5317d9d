/*
 * Runs the device home screen, which on first visit walks the user through a chain of permission
 * dialogs and afterwards shows a warning listing whatever is still missing. onViewCreated reads
 * the "device_permissions_asked" preference; if it is unset, it opens either the draw-over-apps
 * dialog or showMissingPermissionsDialog. That chain falls through to showBatteryOptimDialog, then
 * showAppUnusedDialog, then markPermissionsAsked whenever a step has nothing to ask. Once the flag
 * is set, updateWarningView rebuilds the warning and scheduleRecheck queues a handler task five
 * seconds ahead. Every handler task carries callbackToken, so clearing that token cancels them
 * together.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeDeviceFragment extends BaseFragment {

    public static final String SUBACTIVITY_ACTION;

    public static final String GO_TO_SETTINGS_ACTION;

    public static final String EXIT_ACTION;

    /** Log tag of this screen. */
    public static final String TAG = "HomeDeviceFragment";

    static {
        // Each action string is made by DialogUtils.concat from the simple class name plus a
        // suffix; the sub-activity action gets an empty suffix.
        String simpleName = HomeDeviceFragment.class.getSimpleName();
        Locale locale = Locale.ENGLISH;
        GO_TO_SETTINGS_ACTION = DialogUtils.concat("", simpleName, "-gotosettings");
        SUBACTIVITY_ACTION = DialogUtils.concat("", simpleName, "");
        EXIT_ACTION = DialogUtils.concat("", simpleName, "-exit");
    }

    /**
     * Bound to the creating thread's looper in onCreate; the delayed tasks run on it.
     */
    public Handler handler;

    /**
     * Tag for every task posted to handler, recreated with each view, so
     * removeCallbacksAndMessages(callbackToken) cancels only tasks posted under the current token.
     */
    public Object callbackToken;

    /**
     * Saved under "mSubActivityIsOpen" and restored in onCreate; while true, onViewCreated opens
     * no first-run dialog.
     */
    public boolean subActivityOpen = false;

    /**
     * Its first element is read as the Context for the warning checks, and its second as the
     * SetOfferCallback whose isOpen() drives the app-unused item.
     */
    public SettingsRepository permissionChecker;
    /**
     * Each result launcher is registered in onCreate with its own PermissionContract and a
     * callback object holding this fragment.
     */
    public androidx.activity.result.ActivityResultLauncher overlayPermissionLauncher;
    /**
     * Written in markPermissionsAsked, where putBoolean on its target is followed by dispatch().
     */
    public SetOfferCallback permissionStateManager;
    public androidx.activity.result.ActivityResultLauncher permissionsLauncher;
    /**
     * Refreshed before each read of "device_permissions_asked", which goes through its first
     * element as an ObjectWrapper.
     */
    public SettingsRepository prefsHelper;
    public androidx.activity.result.ActivityResultLauncher batteryLauncher;
    public ApiInfo permissionHelper;

    public androidx.activity.result.ActivityResultLauncher settingsLauncher;

    public HomeDeviceFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        // Looper.myLooper() is null on a thread without a looper, so requireNonNull throws there
        // instead of building a Handler with no looper.
        handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
        // False on first creation, when there is no saved bundle.
        subActivityOpen = savedInstanceState != null && savedInstanceState.getBoolean("mSubActivityIsOpen");
        permissionChecker = new SettingsRepository(context);
        permissionHelper = new ApiInfo(context);
        // permissionChecker wraps the Context directly, while prefsHelper wraps the ApiInfo built
        // from it, the same ApiInfo the state manager below receives.
        prefsHelper = new SettingsRepository(permissionHelper);
        ApiInfo permissionHelper = this.permissionHelper;
        SetOfferCallback stateManager = new SetOfferCallback(permissionHelper);
        permissionStateManager = stateManager;
        // AndroidX requires registerForActivityResult to be called before the fragment is started,
        // so all four launchers are registered here; only the overlay one uses contract mode 0,
        // the other three use mode 1.
        PermissionContract overlayContract = new PermissionContract(0);
        NearbyNotifierState overlayCallback = new NearbyNotifierState(7, this);
        overlayPermissionLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(overlayContract, overlayCallback);
        PermissionContract permissionsContract = new PermissionContract(1);
        FieldWriter permissionsCallback = new FieldWriter(6, this);
        permissionsLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(permissionsContract, permissionsCallback);
        PermissionContract batteryContract = new PermissionContract(1);
        AcknowledgeCallback batteryCallback = new AcknowledgeCallback(6, this);
        batteryLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(batteryContract, batteryCallback);
        PermissionContract settingsContract = new PermissionContract(1);
        MultiRoleAdapter settingsCallback = new MultiRoleAdapter(6, this);
        settingsLauncher = registerForActivityResult(settingsContract, settingsCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false because the container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_home_device, container, false);

        FloatingActionButton screensaverButton = view.findViewById(R.id.home_device_fragment_screensaver_fabutton);
        // One listener class serves all three views, told apart by the index 0, 1 or 2 passed with
        // this fragment.
        screensaverButton.setOnClickListener(new HomeDeviceClickListener(this, 0));

        TextView warningView = (TextView) view.findViewById(R.id.home_device_fragment_warning_textview);
        warningView.setOnClickListener(new HomeDeviceClickListener(this, 1));

        FloatingActionButton helpButton = view.findViewById(R.id.home_device_fragment_help_button);
        helpButton.setOnClickListener(new HomeDeviceClickListener(this, 2));

        // A fresh token per view keeps tasks posted for an earlier view separate from this one's.
        Object token = new Object();
        callbackToken = token;
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Drops every task posted under this view's token before the view is torn down, so no
        // pending recheck outlives it.
        handler.removeCallbacksAndMessages(callbackToken);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActionBarHost activity = (ActionBarHost) requireActivity();
        // Only the fragment the host currently shows sets the title, so a fragment kept in the
        // background cannot overwrite it.
        if(activity.getCurrentFragmentId() == getFragmentId()) {
            activity.setTitle(getString(R.string.device_home_fragment_title));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Keeps subActivityOpen across recreation, so the restored fragment does not reopen the
        // first-run dialogs.
        outState.putBoolean("mSubActivityIsOpen", subActivityOpen);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Drawn first; the warning stays hidden until the asked flag is set.
        updateWarningView();
        prefsHelper.refresh();
        boolean hasPermissionBeenAsked = ((ObjectWrapper) prefsHelper.first).getBoolean("device_permissions_asked", false);
        if(!hasPermissionBeenAsked) {
            if(!subActivityOpen) {
                Context context = requireContext();
                // The draw-over-apps request gets a dialog of its own; when it is not needed, the
                // chain goes straight to the runtime permission dialog.
                if(PermissionChecker.needsDrawOverAppsPermission(context)) {
                    int title = R.string.app_ask_for_permissions_popup_title;
                    String message = context.getString(R.string.app_ask_for_permissions_popup_text_begin_requires_access_to);
                    message = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_drawoverapps_post_r,
                            DialogUtils.builderOf(message, "\n"));
                    int buttonText = R.string.app_ok;
                    DialogUtils.createInfoDialog(context, title, message, buttonText, null)
                            .setOnDismissListener(new HomeDeviceDismissListener(0, this))
                            .setIcon(R.drawable.ic_baseline_info_24_grey)
                            .show();
                } else {
                    showMissingPermissionsDialog();
                }
            }
        } else {
            // Clearing here leaves only the task scheduleRecheck posts, and scheduleRecheck clears
            // again before posting.
            handler.removeCallbacksAndMessages(callbackToken);
            scheduleRecheck();
        }
    }

    /**
     * Checks six runtime permission groups in a fixed order, adding a line to the text and that
     * group's names to the list for each one still needed. For example, with only camera and
     * notifications missing, the text gets those two lines and the list holds both groups'
     * permissions, which the dismiss listener receives. An empty list means there is nothing to
     * ask, so the chain moves on to the battery step.
     */
    public final void showMissingPermissionsDialog() {
        Context context = requireContext();
        List<String> permissions = new ArrayList<String>();
        String dialogText = context.getString(R.string.app_ask_for_permissions_popup_text_begin_may_use);
        if(PermissionChecker.needsCameraPermission(context)) {
            dialogText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_camera_perm,
                    DialogUtils.builderOf(dialogText, "\n"));
            permissions.addAll(PermissionChecker.getCameraPermissions());
        }
        if(PermissionChecker.needsRecordAudioPermission(context)) {
            dialogText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_record_audio_perm,
                    DialogUtils.builderOf(dialogText, "\n"));
            permissions.addAll(PermissionChecker.getRecordAudioPermissions());
        }
        if(PermissionChecker.needsNearbyPermission(context)) {
            dialogText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_nearby_perm_post_s,
                    DialogUtils.builderOf(dialogText, "\n"));
            permissions.addAll(PermissionChecker.getNearbyPermissions());
        }
        if(PermissionChecker.needsLocationPermission(context)) {
            dialogText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_location_perm_pre_s,
                    DialogUtils.builderOf(dialogText, "\n"));
            permissions.addAll(PermissionChecker.getLocationPermissions());
        }
        if(PermissionChecker.needsExternalStoragePermission(context)) {
            dialogText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_external_storage_perm_pre_q,
                    DialogUtils.builderOf(dialogText, "\n"));
            permissions.addAll(PermissionChecker.getExternalStoragePermissions());
        }
        if(PermissionChecker.needsNotificationPermission(context)) {
            dialogText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_notification_perm_post_t,
                    DialogUtils.builderOf(dialogText, "\n"));
            permissions.addAll(PermissionChecker.getNotificationPermissions());
        }
        if(!permissions.isEmpty()) {
            int title = R.string.app_ask_for_permissions_popup_title;
            int buttonText = R.string.app_ok;
            DialogUtils.createInfoDialog(context, title, dialogText, buttonText, null)
                    .setOnDismissListener(new PermissionDismissListener(this, 1, permissions))
                    .setIcon(R.drawable.ic_baseline_info_24_grey)
                    .show();
        } else {
            showBatteryOptimDialog();
        }
    }

    /**
     * Ends the first-run chain by storing "device_permissions_asked" as true, so later
     * onViewCreated calls skip the dialogs and show the warning instead. It then posts a
     * HomeDeviceRunnable with index 1 under callbackToken.
     */
    public final void markPermissionsAsked() {
        SetOfferCallback permissionStateManager = this.permissionStateManager;
        ((TaggedHolder4) permissionStateManager.target).putBoolean("device_permissions_asked", true);
        permissionStateManager.dispatch();
        // postAtTime expects an uptimeMillis time, so the five-second delay is added to
        // SystemClock.uptimeMillis(), not to wall-clock time.
        long timeDelta = SystemClock.uptimeMillis() + 5000L;
        handler.postAtTime(new HomeDeviceRunnable(this, 1), callbackToken, timeDelta);
    }

    /**
     * Last dialog step: it asks about the app-unused exception when isOpen() on
     * permissionChecker's second element is true, otherwise marks the questions as asked without
     * showing a dialog. The package name is handed to the dismiss listener.
     */
    public final void showAppUnusedDialog() {
        Context context = requireContext();
        String packageName = context.getPackageName();
        String dialogText = context.getString(R.string.app_ask_for_permissions_popup_text_begin_requires_access_to);
        SetOfferCallback unusedAppState = (SetOfferCallback) permissionChecker.second;
        boolean hasUnusedPermission = unusedAppState.isOpen();
        if(hasUnusedPermission) {
            dialogText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_app_unused_exception,
                    DialogUtils.builderOf(dialogText, "\n"));
            int title = R.string.app_ask_for_permissions_popup_title;
            int buttonText = R.string.app_ok;
            DialogUtils.createInfoDialog(context, title, dialogText, buttonText, null)
                    .setOnDismissListener(new AppUnusedDismissListener(this, context, packageName))
                    .setIcon(R.drawable.ic_baseline_info_24_grey)
                    .show();
        } else {
            markPermissionsAsked();
        }
    }

    /**
     * Asks for the battery optimisation exception when AppUtils reports it is needed, handing the
     * package name to the dismiss listener; otherwise it moves straight on to showAppUnusedDialog.
     */
    public final void showBatteryOptimDialog() {
        Context context = requireContext();
        String packageName = context.getPackageName();
        String dialogText = context.getString(R.string.app_ask_for_permissions_popup_text_begin_requires_access_to);
        boolean canUnrestrict = AppUtils.needsBatteryOptimizationException(context);
        if(canUnrestrict) {
            dialogText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_battery_optim_exception,
                    DialogUtils.builderOf(dialogText, "\n"));
            int title = R.string.app_ask_for_permissions_popup_title;
            int buttonText = R.string.app_ok;
            DialogUtils.createInfoDialog(context, title, dialogText, buttonText, null)
                    .setOnDismissListener(new PermissionDismissListener(this, 0, packageName))
                    .setIcon(R.drawable.ic_baseline_info_24_grey)
                    .show();
        } else {
            showAppUnusedDialog();
        }
    }

    /**
     * Redraws the warning now, cancels every task under the current token, including one left by
     * markPermissionsAsked, and posts a HomeDeviceRunnable with index 0 for five seconds later,
     * leaving that as the only pending task under the token.
     */
    public final void scheduleRecheck() {
        updateWarningView();
        handler.removeCallbacksAndMessages(callbackToken);
        Object token = callbackToken;
        long uptime = SystemClock.uptimeMillis() + 5000L;
        handler.postAtTime(new HomeDeviceRunnable(this, 0), token, uptime);
    }

    /**
     * Returns without change when getView() is null. If the asked flag is unset, the warning
     * layout is hidden; otherwise eight checks each append a line for something missing, and the
     * layout shows only if at least one matched.
     */
    public final void updateWarningView() {
        View view = getView();
        if(view != null) {
            TextView warningView = (TextView) view.findViewById(R.id.home_device_fragment_warning_textview);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.home_device_fragment_warning_linearlayout);
            Context context = requireContext();
            prefsHelper.refresh();
            boolean hasPermissionBeenAsked = ((ObjectWrapper) prefsHelper.first).getBoolean("device_permissions_asked", false);
            if(hasPermissionBeenAsked) {
                String warningText = context.getString(R.string.app_ask_for_permissions_popup_text_begin_is_missing);
                boolean areMissingPermissions = false;
                Context checkerContext = (Context) permissionChecker.first;
                boolean drawOverAppsPermission = PermissionChecker.needsDrawOverAppsPermission(checkerContext);
                if(drawOverAppsPermission) {
                    areMissingPermissions = true;
                    warningText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_drawoverapps_post_r,
                            DialogUtils.builderOf(warningText, "\n"));
                }
                checkerContext = (Context) permissionChecker.first;
                if(PermissionChecker.needsCameraPermission(checkerContext)) {
                    areMissingPermissions = true;
                    warningText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_camera_perm,
                            DialogUtils.builderOf(warningText, "\n"));
                }
                checkerContext = (Context) permissionChecker.first;
                if(PermissionChecker.needsRecordAudioPermission(checkerContext)) {
                    areMissingPermissions = true;
                    warningText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_record_audio_perm,
                            DialogUtils.builderOf(warningText, "\n"));
                }
                checkerContext = (Context) permissionChecker.first;
                if(PermissionChecker.needsNearbyPermission(checkerContext)) {
                    areMissingPermissions = true;
                    warningText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_nearby_perm_post_s,
                            DialogUtils.builderOf(warningText, "\n"));
                }
                checkerContext = (Context) permissionChecker.first;
                if(PermissionChecker.needsLocationPermission(checkerContext)) {
                    areMissingPermissions = true;
                    warningText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_location_perm_pre_s,
                            DialogUtils.builderOf(warningText, "\n"));
                }
                checkerContext = (Context) permissionChecker.first;
                if(PermissionChecker.needsExternalStoragePermission(checkerContext)) {
                    areMissingPermissions = true;
                    warningText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_external_storage_perm_pre_q,
                            DialogUtils.builderOf(warningText, "\n"));
                }
                checkerContext = (Context) permissionChecker.first;
                if(PermissionChecker.needsNotificationPermission(checkerContext)) {
                    areMissingPermissions = true;
                    warningText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_notification_perm_post_t,
                            DialogUtils.builderOf(warningText, "\n"));
                }
                // Unlike the first-run runtime permission dialog, the warning also lists the
                // battery and app-unused items alongside the permissions.
                checkerContext = (Context) permissionChecker.first;
                if(AppUtils.needsBatteryOptimizationException(checkerContext)) {
                    areMissingPermissions = true;
                    warningText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_battery_optim_exception,
                            DialogUtils.builderOf(warningText, "\n"));
                }
                boolean unusedAppIsAlive = ((SetOfferCallback) permissionChecker.second).isOpen();
                if(unusedAppIsAlive) {
                    areMissingPermissions = true;
                    warningText = DialogUtils.appendString(context, R.string.app_ask_for_permissions_popup_text_app_unused_exception,
                            DialogUtils.builderOf(warningText, "\n"));
                }
                // The text is set even when nothing is missing, but the layout is then hidden. For
                // example, with only the camera missing, the text holds the begin line, the camera
                // line and the click-here line, each joined after a "\n" piece, and the layout is
                // visible.
                warningView.setText(DialogUtils.builderOf(warningText, "\n")
                        .append(context.getString(R.string.device_home_fragment_click_here_to_correct_this)).toString());
                if(areMissingPermissions) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

}
