/*
 * Initializer that does process-wide startup setup. initialize queues a PushActionTask on a
 * private single-thread executor. create performs one-time registration guarded by the shared
 * Sdk.state.initialized flag: a content observer, activity lifecycle callbacks, HDMI-audio and
 * screen on/off receivers, and static holders for UI mode, display metrics, window manager and
 * context. Once the flag is set, repeated create calls only return TRUE.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupInitializer
        implements Initializer {

    public final Context context;

    /**
     * Mode 1 stores the given context as is; any other mode stores its application context.
     */
    public StartupInitializer(final Context context, final int mode) {
        switch (mode) {
            case 1:
                this.context = context;
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    @Override
    public void initialize(final Callback4 callback) {
        // Core size 0, at most one thread, an unbounded queue and a 15 s keep-alive. Tasks
        // therefore run one at a time in submission order, and the worker exits after 15 s idle.
        final ThreadPoolExecutor executorService = new ThreadPoolExecutor(
                0,
                1,
                15L,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(),
                new NamedThreadFactory(
                        "EmojiCompatInitializer"
                )
        );
        executorService.allowCoreThreadTimeOut(true);

        // The task receives the executor itself together with this initializer and the callback.
        executorService.execute(
                new PushActionTask(
                        this,
                        callback,
                        executorService,
                        19
                )
        );
    }

    public Object create() {
        final InitState state = Sdk.state;
        final Boolean result;
        // A call after a completed setup returns at once without touching the context.
        if (state.initialized) {
            result = Boolean.TRUE;
        } else {
            final Context applicationContext = this.context.getApplicationContext();
            if (applicationContext == null) {
                throw new IllegalArgumentException("Application Context cannot be null");
            }
            // One-time registration of observers, lifecycle callbacks and receivers
            if (!state.initialized) {
                state.initialized = true;
                final ContextMonitor monitor = ContextMonitor.getInstance();
                // new Handler() binds to the calling thread's Looper, so create must run on a
                // thread that has one.
                final Handler handler = new Handler();
                monitor.observer = new ContextObserver(handler, applicationContext, monitor);
                final LifecycleTracker tracker = LifecycleTracker.INSTANCE;
                final boolean isApplication = applicationContext instanceof Application;
                // Lifecycle callbacks can only be registered through an Application, so a context
                // of any other type skips this step.
                if (isApplication) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(tracker);
                }
                UiModeHolder.uiModeManager = (UiModeManager) applicationContext.getSystemService(Context.UI_MODE_SERVICE);
                DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
                DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
                final IntentFilter hdmiFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                // The receiver's int argument distinguishes HDMI audio plug events (1) from screen
                // on/off events (0, registered below).
                applicationContext.registerReceiver(new DeviceStateReceiver(1), hdmiFilter);
                OmidContextHolder.instance.context = applicationContext.getApplicationContext();
                final ForegroundState foregroundState = ForegroundState.INSTANCE;
                // Foreground tracking is set up at most once, independently of the outer flag.
                if (!foregroundState.started) {
                    final ForegroundCallbacks callbacks = (ForegroundCallbacks) foregroundState.callbacks;
                    if (isApplication) {
                        ((Application) applicationContext).registerActivityLifecycleCallbacks(callbacks);
                    }
                    callbacks.listener = foregroundState;
                    callbacks.registered = true;
                    final ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(info);
                    // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. getMyMemoryState fills
                    // info for this process, so the initial state is foreground only if the
                    // process is foreground now.
                    callbacks.foreground = info.importance == 100;
                    foregroundState.foreground = callbacks.foreground;
                    foregroundState.started = true;
                }
                // Held weakly, so this holder does not keep the context alive.
                ContextReference.INSTANCE.reference = new WeakReference<>(applicationContext);
                final IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                screenFilter.addAction("android.intent.action.SCREEN_ON");
                applicationContext.registerReceiver(new DeviceStateReceiver(0), screenFilter);
            }
            // After the block above the flag is true, so create returns TRUE here too.
            result = state.initialized;
        }
        return result;
    }
}
