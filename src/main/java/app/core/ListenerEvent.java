package app.core;

/**
 * An event to hand to listeners: {@link #invoke} calls the matching method of one listener.
 * Queued events are delivered to a snapshot of the listeners taken when they were queued.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
