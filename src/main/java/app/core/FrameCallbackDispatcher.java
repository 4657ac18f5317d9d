/*
 * Runs the callbacks a ChoreographerHost has queued for the next frame, and doubles as a Runnable
 * that withdraws the frame request when nothing is queued. Both entry points first call
 * cancelPending, then work under host.lock on the host's shared frameScheduled flag and callback
 * lists.
 */
package app.core;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback, Runnable {
    public final ChoreographerHost host;

    public FrameCallbackDispatcher(ChoreographerHost host) {
        this.host = host;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        ArrayList<Choreographer.FrameCallback> callbacksToRun;
        // Removes this object's Runnable form from the handler, so the run path cannot fire after
        // this frame.
        this.host.handler.removeCallbacks(this);
        ChoreographerHost.cancelPending(this.host);
        ChoreographerHost choreographerHost = this.host;
        synchronized (choreographerHost.lock) {
            if (!choreographerHost.frameScheduled) {
                // If run already withdrew the request, the flag is false and this frame does
                // nothing.
                return;
            }
            choreographerHost.frameScheduled = false;
            // Swap the lists so callbacks posted while running land in the other one
            callbacksToRun = choreographerHost.callbacks;
            choreographerHost.callbacks = choreographerHost.pendingCallbacks;
            choreographerHost.pendingCallbacks = callbacksToRun;
        }
        // Callbacks run outside the lock so they can queue new ones into host.callbacks; the size
        // is read once, so only the swapped-out entries run.
        int i = 0;
        int size = callbacksToRun.size();
        while (i < size) {
            int i2 = i + 1;
            callbacksToRun.get(i).doFrame(frameTimeNanos);
            i = i2;
        }
        // Cleared so the list serves as the empty pending list on the next swap.
        callbacksToRun.clear();
    }

    @Override
    public final void run() {
        ChoreographerHost.cancelPending(this.host);
        ChoreographerHost choreographerHost = this.host;
        synchronized (choreographerHost.lock) {
            // The frame request is withdrawn only when nothing is queued; otherwise the scheduled
            // doFrame still runs.
            if (choreographerHost.callbacks.isEmpty()) {
                choreographerHost.choreographer.removeFrameCallback(this);
                choreographerHost.frameScheduled = false;
            }
        }
    }
}
