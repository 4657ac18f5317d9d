package app.core;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base for toggles holding an enabled flag, a list of cancel handles and an optional listener.
 * setEnabled stores the flag and then runs the listener, and cancelAll cancels every handle.
 */
public abstract class ToggleSource {
    /**
     * cancelAll iterates a snapshot of this list, so handles added or removed during cancellation
     * do not break the loop.
     */
    public final CopyOnWriteArrayList callbacks;
    public boolean enabled;
    public ComposeContent listener; // Interface for enabled state changes

    public ToggleSource(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public final void cancelAll() {
        Iterator iterator = this.callbacks.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ((CancelHandle) iterator.next()).cancel();
        }
    }

    public abstract void onStateChanged();

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;

        // The listener runs even when the value did not change, and it must be a StateCallback or
        // the cast throws.
        ComposeContent listener = this.listener;
        if (listener != null) {
            ((StateCallback) listener).run();
        }
    }
}
