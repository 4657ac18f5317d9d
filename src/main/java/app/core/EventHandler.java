package app.core;

/**
 * Subclasses must handle both structured events and plain string messages.
 */
public abstract class EventHandler {
    public EventHandler() {
    }

    public abstract void onEvent(MultiTypeHolder multiTypeHolder);

    public abstract void onMessage(String str);

    /** An event given by its code alone. */
    public abstract void onEvent(int event);

    /** A failure with its message; handled as {@link #onMessage}. */
    public void onFailure(String message) {
        onMessage(message);
    }
}
