// Stand-in for a renamed class of Compose UI: androidx.compose.ui.platform.AndroidUiDispatcher.
package app.core;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Runs tasks on the main thread either right away on the handler or on the next frame. Frame
 * callbacks are collected in {@code callbacks} and run by a FrameCallbackDispatcher.
 */
public final class ChoreographerHost {
    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock = new Object();
    public final ArrayDeque toRunTrampolined = new ArrayDeque();
    public ArrayList<Choreographer.FrameCallback> callbacks = new ArrayList<>();
    public ArrayList<Choreographer.FrameCallback> pendingCallbacks = new ArrayList<>();
    public boolean scheduledTrampolineDispatch;
    public boolean frameScheduled;
    public final FrameCallbackDispatcher dispatchCallback;

    public ChoreographerHost(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.dispatchCallback = new FrameCallbackDispatcher(this);
    }

    /** Runs every queued task now (the queued handler post then finds nothing to do). */
    public static void cancelPending(ChoreographerHost host) {
        while (true) {
            Runnable task;
            synchronized (host.lock) {
                task = (Runnable) host.toRunTrampolined.pollFirst();
                if (task == null) {
                    host.scheduledTrampolineDispatch = false;
                    return;
                }
            }
            task.run();
        }
    }

    /** Queues a task for the main thread. */
    public void dispatch(Runnable task) {
        synchronized (lock) {
            toRunTrampolined.addLast(task);
            if (!scheduledTrampolineDispatch) {
                scheduledTrampolineDispatch = true;
                handler.post(dispatchCallback);
                if (!frameScheduled) {
                    frameScheduled = true;
                    choreographer.postFrameCallback(dispatchCallback);
                }
            }
        }
    }

    /** Runs the callback on the next frame. */
    public void postFrameCallback(Choreographer.FrameCallback callback) {
        synchronized (lock) {
            callbacks.add(callback);
            if (!frameScheduled) {
                frameScheduled = true;
                choreographer.postFrameCallback(dispatchCallback);
            }
        }
    }

    public void removeFrameCallback(Choreographer.FrameCallback callback) {
        synchronized (lock) {
            callbacks.remove(callback);
        }
    }
}
