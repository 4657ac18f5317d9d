package app.core;

import android.os.Handler;

import java.util.HashMap;

/**
 * Several small classes that the build merged into one.
 *
 * <ul>
 *   <li>a delayed action: {@link #action} runs on {@link #handler} after a delay, posted with
 *       {@link #token}; {@link ActionRunnable2} cancels it, runs it now, or both;</li>
 *   <li>a completion: {@link #perform()} runs the action once the awaited work is done;</li>
 *   <li>the video renderers of a camera (by key, guarded by {@link #lock});</li>
 *   <li>a camera status forwarder: {@link #owner}'s {@link #settings} is the camera service state
 *       the status goes to.</li>
 * </ul>
 */
public class ActionTarget {
    public final Object lock = new Object();
    public Handler handler;
    /** Token the pending run was posted with, or null when none is pending. */
    public Object token;
    public ActionCallbacks callbacks;
    /** The work of the delayed action. */
    public Runnable action;
    /** Renderers that each frame of the camera goes to, by key. */
    public final HashMap<Object, Object> renderers = new HashMap<>();
    /** Object whose {@link #settings} the camera status goes to. */
    public ActionTarget owner;
    public Object settings;

    public ActionTarget(Handler handler, Runnable action, ActionCallbacks callbacks) {
        this.handler = handler;
        this.action = action;
        this.callbacks = callbacks;
        this.owner = this;
    }

    public ActionTarget() {
        this.owner = this;
    }

    /** Runs the action now, unless it was called off. */
    public final void execute() {
        ActionCallbacks cb = this.callbacks;
        if (cb != null && cb.cancelled) {
            return;
        }
        Runnable work = this.action;
        if (work != null) {
            work.run();
        }
    }

    /** The awaited work is done: the action runs. */
    public final void perform() {
        execute();
    }
}
