// Stand-in for a renamed runnable of CameraX (camera-core): CameraX.initAndRetryRecursively.
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Kind 1: the initialization step of the camera framework, started at startTime: it lists the
 * phone's cameras ({@link FrameCamera}) and completes completer with no value.
 */
public final class Works implements Runnable {
    public final Object delegate;
    public final Context context;
    public final Executor executor;
    public final int kind;
    public final FutureCompleter completer;
    public final long startTime;

    public Works(Object delegate, Context context, Executor executor, int kind, FutureCompleter completer, long startTime) {
        this.delegate = delegate;
        this.context = context;
        this.executor = executor;
        this.kind = kind;
        this.completer = completer;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        ((CameraDelegate) this.delegate).cameraFactory = FrameCamera.cameras();
        this.completer.set(null);
    }
}
