package app.core;

/**
 * Callbacks of a delayed {@link ActionTarget}: told when the pending run is cancelled; the action
 * checks {@link #cancelled} before it does its work.
 */
public abstract class ActionCallbacks {
    /** Set when the action was called off; a run that starts later does nothing. */
    public volatile boolean cancelled;

    /** The pending run was taken off the queue before it started. */
    public void onCancel() {
    }
}
