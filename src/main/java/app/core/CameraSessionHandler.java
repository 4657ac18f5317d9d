package app.core;

import android.content.Context;
import android.os.Looper;
import android.view.OrientationEventListener;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Physical orientation of the phone for the camera screens, from the orientation sensor: the
 * angle is rounded to 0, 90, 180 or 270 degrees and kept in {@link #rotation} (guarded by
 * {@link #lock}). A change is handed to the listener and the callback (Consumers of the new
 * rotation, or Runnables) on their executors. {@link #start()} and {@link #stop()} turn the sensor
 * on and off; they run on {@link #executor}, the screen's looper.
 */
public class CameraSessionHandler {
    public final Object lock = new Object();
    public final TaskExecutor executor;
    public final OrientationEventListener sensor;
    /** Rotation in degrees (0, 90, 180, 270). */
    public int rotation;

    private Object listener;
    private Executor listenerExecutor;
    private Object callback;
    private Executor callbackExecutor;

    public CameraSessionHandler(Context context, Looper looper) {
        this.executor = new TaskExecutor(looper, false);
        this.sensor = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                update(((degrees + 45) / 90 % 4) * 90);
            }
        };
    }

    private void update(int quantized) {
        Object l;
        Executor le;
        Object c;
        Executor ce;
        synchronized (this.lock) {
            if (quantized == this.rotation) {
                return;
            }
            this.rotation = quantized;
            l = this.listener;
            le = this.listenerExecutor;
            c = this.callback;
            ce = this.callbackExecutor;
        }
        notify(l, le, quantized);
        notify(c, ce, quantized);
    }

    private static void notify(Object target, Executor executor, int rotation) {
        if (target == null || executor == null) {
            return;
        }
        if (target instanceof Consumer) {
            Integer value = rotation;
            executor.execute(() -> ((Consumer) target).accept(value));
        } else if (target instanceof Runnable) {
            executor.execute((Runnable) target);
        }
    }

    /** Sets (or with null clears) the listener of rotation changes. */
    public void addListener(Object listener, Executor executor) {
        synchronized (this.lock) {
            this.listener = listener;
            this.listenerExecutor = executor;
        }
    }

    /** Sets (or with null clears) the callback of rotation changes. */
    public void setCallback(Object callback, Executor executor) {
        synchronized (this.lock) {
            this.callback = callback;
            this.callbackExecutor = executor;
        }
    }

    /** Turns the orientation sensor on, when the phone has one. */
    public void start() {
        if (this.sensor.canDetectOrientation()) {
            this.sensor.enable();
        }
    }

    public void stop() {
        this.sensor.disable();
    }
}
