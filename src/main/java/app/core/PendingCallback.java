package app.core;

/**
 * Work posted with a token on a handler and run when the delay is over (DispatchRunnable's
 * default tags, for example the periodic refresh of a remote device manager, tag 29).
 */
public interface PendingCallback {

    void invoke();
}
