// Stand-in for an unattributed listener of indexed events.
package app.core;

/** Receives an event and its index. */
public interface IndexedEventListener {
    void onEvent(EventItem event, int index);
}
