/*
 * Bound service that builds an AppSettings instance on the creating thread's looper and returns a
 * new RegistryBinder for each bind. onCreate wires the settings' tracker, worker executor,
 * handler, locks, request queue and connectivity callback, then queues two tasks on that worker
 * executor: NetworkCallbackTask kind 1, then TaskRunnable2 with a ConsumerDispatcher2 and the
 * service executor. onDestroy queues NetworkCallbackTask kind 0 on the same executor before
 * calling super.onDestroy().
 */
package app.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Objects;

import java.util.LinkedList;

/**
 * Bound service backed by an {@link AppSettings} instance.
 */
public class RegistryService extends Service {
    public AppSettings registry;
    public TaskExecutor executor;

    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind gets a fresh binder instance.
        return new RegistryBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        executor = DialogUtils.createExecutor();

        final Looper looper = Looper.myLooper();
        // Fails fast if onCreate runs on a thread without a looper, since the handler and worker
        // executor are built on it.
        Objects.requireNonNull(looper);
        final AppSettings settings = new AppSettings();
        // server and tracker share one TaggedHolder2 tagged "rsrv".
        settings.server = settings.tracker = new TaggedHolder2(this, looper, "rsrv");
        settings.workerExecutor = LooperUtils.executorFor(looper);
        settings.handler = new Handler(looper);
        settings.stateLock = new Object();
        settings.requestLock = new Object();
        settings.pendingRequests = new LinkedList<>();
        settings.connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        settings.networkCallback = new ConnectivityCallback(1, settings);
        registry = settings;

        final NetworkCallbackTask t = new NetworkCallbackTask(registry, 1);
        ((TaskExecutor) registry.workerExecutor).execute(t);

        final ConsumerDispatcher2 l = new ConsumerDispatcher2(14, this);
        final TaskExecutor r = executor;

        ((TaskExecutor) registry.workerExecutor).execute(new TaskRunnable2(registry, r, l,
                20));
    }

    @Override
    public final void onDestroy() {
        ((TaskExecutor) registry.workerExecutor).execute(new NetworkCallbackTask(registry, 0));
        super.onDestroy();
    }
}
