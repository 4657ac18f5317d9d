package app.core;

/**
 * An action posted to run later (DispatchRunnable tag 4 runs it).
 */
public interface DelayedAction {

    void perform();
}
