/*
 * Base activity that drives in-app updates through an AppUpdateManager taken from a process-wide
 * component, and switches the window between immersive fullscreen and normal mode.
 * requestUpdateInfo posts a query to the update service and attaches an UpdateInfoCallback to the
 * resulting task. handleUpdateInfo then reads and clears updateInfo, picks a flow from the
 * availability and the version code, and startUpdateFlow launches it under request code 777. Every
 * outcome reaches subclasses as an onUpdateResult code: 0 downloaded or an unexpected result, 1
 * canceled, 2 OK, 3 flow not startable, 4 manual update, 5 no update. awaitingUpdateResult blocks
 * a second flow and survives recreation through the saved instance state.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public abstract class AppUpdateActivity extends ActivityBase2 {
    /**
     * Holds the last value given to setFullscreen; onCreate resets it to false.
     */
    public boolean immersive;
    public AppUpdateManager updateManager;
    public AppUpdateInfo updateInfo;
    public InstallStateListener installStateListener;
    /**
     * True from a successful flow launch until its result arrives in onActivityResult; while it is
     * true, handleUpdateInfo does nothing.
     */
    public boolean awaitingUpdateResult;

    /**
     * From SDK 35 on, attaches ContentInsetsPadding as the insets listener of the content view; on
     * older versions nothing is attached.
     */
    public final void setupWindowInsets() {
        if (Build.VERSION.SDK_INT >= 35)
            ViewCompat.setOnApplyWindowInsetsListener(getContentView(), new ContentInsetsPadding(this));
    }

    public void onUpdateResult(int result) {
    }

    public void onUpdateDownloaded() {
    }

    public abstract View getContentView();

    /**
     * Handles the update information fetched by {@link #requestUpdateInfo(Consumer, Executor)}
     * with the debug switches in {@code flags}: ready = report each step, active = always take a
     * flexible update, loaded = force an immediate update, visible = offer manual updates only.
     */
    public final void applyFlags(ToggleFlags flags) {
        UpdatePolicy policy = new UpdatePolicy();
        policy.verbose = flags.ready;
        policy.alwaysFlexible = flags.active;
        policy.forceImmediate = flags.loaded;
        policy.manualOnly = flags.visible;
        handleUpdateInfo(policy);
    }

    /**
     * Reads and then clears updateInfo, so updateInfo must be set before each call; a null value
     * fails at the installStatus read. Status 11 is reported as downloaded, availability 3 resumes
     * an immediate flow, availability 2 chooses a flow by version code, and any other availability
     * gives result 5.
     */
    public final void handleUpdateInfo(UpdatePolicy policy) {
        // A flow is already showing or its result is pending, so the cached info is left in place.
        if (awaitingUpdateResult) {
            return;
        }
        AppUpdateInfo info = this.updateInfo;
        this.updateInfo = null;
        if (info.installStatus == 11) {
            onUpdateDownloaded();
            onUpdateResult(0);
        } else {
            boolean verbose = policy.verbose;
            int availability = info.updateAvailability;
            if (availability == 3) {
                if (verbose) {
                    DebugToast.show(this, "Update resume");
                }
                startUpdateFlow(info, 1);
            } else if (availability == 2) {
                // version codes are encoded as major * 10000 + minor * 100 + patch
                int versionCode = info.availableVersionCode;
                int minor = versionCode / 100 % 100;
                // Worked examples: 130000 has major part 13, not 12, so it is immediate; 120305
                // has minor 3, so it is flexible; 120004 has minor 0, so it is flexible only when
                // alwaysFlexible is set and is otherwise manual. forceImmediate overrides all of
                // these.
                boolean immediate = 12 != versionCode / 10000 || policy.forceImmediate;
                boolean flexible = !immediate && (minor != 0 || policy.alwaysFlexible);
                boolean manualOnly = policy.manualOnly;
                if (immediate) {
                    if (verbose) {
                        DebugToast.show(this, "Update found, immediate");
                    }
                    // Result 3 is reported when the info offers no intent for an immediate flow.
                    if (info.getPendingIntent(AppUpdateOptions.forType(1)) != null) {
                        startUpdateFlow(info, 1);
                    } else {
                        onUpdateResult(3);
                    }
                } else if (flexible && !manualOnly) {
                    if (verbose) {
                        DebugToast.show(this, "Update found, flexible");
                    }
                    if (info.getPendingIntent(AppUpdateOptions.forType(0)) != null) {
                        startUpdateFlow(info, 0);
                    } else {
                        onUpdateResult(3);
                    }
                } else {
                    if (verbose) {
                        DebugToast.show(this, "Update found, manual");
                    }
                    onUpdateResult(4);
                }
            } else {
                if (verbose) {
                    DebugToast.show(this, "No update found");
                }
                onUpdateResult(5);
            }
        }
    }

    /**
     * Launches the flow of the given type (1 immediate, 0 flexible, going by the debug toasts) at
     * most once per info object, guarded by flowStarted. Null info, a missing intent or an already
     * started flow all give result 3.
     */
    public final void startUpdateFlow(AppUpdateInfo info, int type) {
        try {
            AppUpdateOptions options = AppUpdateOptions.forType(type);
            if (info == null || info.getPendingIntent(options) == null || info.flowStarted) {
                onUpdateResult(3);
            } else {
                info.flowStarted = true;
                startIntentSenderForResult(info.getPendingIntent(options).getIntentSender(), 777, null, 0, 0, 0, null);
                // Set only after the launch returns without throwing, so a SendIntentException
                // leaves the activity free to try again.
                awaitingUpdateResult = true;
            }
        } catch (IntentSender.SendIntentException e) {
            CameraLogger.log("update", e);
            onUpdateResult(3);
        }
    }

    /**
     * Applies or removes immersive mode in three layers: the background of the content view's
     * parent on SDK 35 and later, the window flags, and the decor view's system UI flags.
     */
    public void setFullscreen(boolean value) {
        this.immersive = value;
        if (Build.VERSION.SDK_INT >= 35) {
            ViewParent parent = getContentView().getParent();
            if (parent instanceof View vg) {
                if (value) vg.setBackgroundColor(Color.BLACK);
                else vg.setBackgroundColor(ColorUtils.getColor(this, R.color.colorPrimaryDark));
            }
        }
        Window window = getWindow();
        if (value) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        View decorView = window.getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Adding with OR and removing with AND NOT changes only these six bits and keeps any other
        // system UI flags the decor view already has.
        if (value) uiOptions |= flags;
        else uiOptions &= ~flags;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Asks the update service to finish installing a downloaded update. Without a service binding
     * it logs error -9, when error logging is enabled for the PlayCore tag, and builds a failed
     * task instead of posting a request.
     */
    public final void completeUpdate() {
        AppUpdateManager manager = this.updateManager;
        String packageName = manager.context.getPackageName();
        UpdateServiceClient client = manager.serviceClient;
        ServiceBinding binding = client.binding;
        if (binding == null) {
            Object[] args = {-9};
            PlayCoreLogger logger = UpdateServiceClient.logger;
            if (Log.isLoggable("PlayCore", 6)) {
                PlayCoreLogger.logError(logger.tag, "onError(%d)", args);
            }
            TaskUtil.forException(new UpdateException(-9));
        } else {
            Object[] args = {packageName};
            UpdateServiceClient.logger.info("completeUpdate(%s)", args);
            TaskSource source = new TaskSource();
            RemoteTask remoteTask = new RemoteTask(client, source, source, packageName, 1);
            RemoteTask postedTask = new RemoteTask(binding, source, source, remoteTask, 2);
            // The request runs on the binding's handler, so this method returns before the service
            // is called.
            binding.getHandler().post(postedTask);
        }
    }

    /**
     * Takes the same service path as completeUpdate, but keeps the task from either branch, so the
     * callback is attached whether the request was posted or failed at once.
     */
    public final void requestUpdateInfo(Consumer consumer, Executor executor) {
        AppUpdateManager manager = this.updateManager;
        String packageName = manager.context.getPackageName();
        UpdateServiceClient client = manager.serviceClient;
        ServiceBinding binding = client.binding;
        UpdateTask task;
        if (binding == null) {
            Object[] args = {-9};
            PlayCoreLogger logger = UpdateServiceClient.logger;
            if (Log.isLoggable("PlayCore", 6)) {
                PlayCoreLogger.logError(logger.tag, "onError(%d)", args);
            }
            task = TaskUtil.forException(new UpdateException(-9));
        } else {
            Object[] args = {packageName};
            UpdateServiceClient.logger.info("requestUpdateInfo(%s)", args);
            TaskSource source = new TaskSource();
            RemoteTask remoteTask = new RemoteTask(client, source, packageName, source);
            RemoteTask postedTask = new RemoteTask(binding, source, source, remoteTask, 2);
            binding.getHandler().post(postedTask);
            task = source.task;
        }
        task.addOnCompleteListener(new UpdateInfoCallback(this, executor, consumer));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.immersive = false;

        // Throws if onCreate runs on a thread without a Looper; activity callbacks run on the main
        // thread, which has one.
        Looper mainLooper = Objects.requireNonNull(Looper.myLooper());
        new Handler(mainLooper);

        UpdateComponent component;
        // Locking the holder class means the first activity builds the shared component exactly
        // once; later activities, recreated ones included, reuse it.
        synchronized (ComponentHolder.class) {
            if (ComponentHolder.instance == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself when no application context is available.
                Context context = applicationContext == null ? this : applicationContext;
                ContextModule module = new ContextModule();
                module.context = context;
                ComponentHolder.instance = new UpdateComponent(module);
            }
            component = ComponentHolder.instance;
        }
        this.updateManager = (AppUpdateManager) component.updateManagerProvider.get();
        // Restores the flag written by onSaveInstanceState, so a recreated activity still ignores
        // new update info until the pending result arrives.
        this.awaitingUpdateResult = (savedInstanceState != null && savedInstanceState.getBoolean("mIsAwaitingForUpdateResponse"));
        this.registerInstallListener();
    }

    public final void registerInstallListener() {
        this.installStateListener = new InstallStateListener(this);
        AppUpdateManager manager = this.updateManager;
        // Registration here and removal in onDestroy both lock the manager, so they cannot
        // interleave with other listener changes made under the same lock.
        synchronized (manager) {
            manager.listenerRegistry.register(this.installStateListener);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 777) {
            // 0 and -1 are the platform's canceled and OK codes, mapped to 1 and 2; any other
            // result code maps to 0.
            if (resultCode == 0) onUpdateResult(1);
            else if (resultCode != -1) onUpdateResult(0);
            else onUpdateResult(2);
            // Cleared only after onUpdateResult runs, so a handleUpdateInfo call made from inside
            // that callback still returns early.
            this.awaitingUpdateResult = false;
        }
    }

    @Override
    public void onDestroy() {
        AppUpdateManager manager = this.updateManager;
        InstallStateListener listener = this.installStateListener;
        synchronized (manager) {
            manager.listenerRegistry.unregister(listener);
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mIsAwaitingForUpdateResponse", this.awaitingUpdateResult);
    }
}
