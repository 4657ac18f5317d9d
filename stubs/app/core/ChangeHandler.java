// Stand-in for R8-merged event handlers of Firebase (firebase-common/-messaging) subscribed to its event bus.
package app.core;

/**
 * An event handler whose role is picked by kind; kind 27 listens for the data-collection default
 * change. The stand-in records the last event it was given.
 */
public final class ChangeHandler {
    public final int kind;
    public Object lastEvent;

    public ChangeHandler(int kind) {
        this.kind = kind;
    }

    public void handle(Object event) {
        this.lastEvent = event;
    }
}
