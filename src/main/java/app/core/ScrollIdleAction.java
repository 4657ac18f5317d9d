package app.core;

/** Run when a scrolling list comes to rest. */
public interface ScrollIdleAction {
    void onIdle();
}
