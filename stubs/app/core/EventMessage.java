// Stand-in for an R8-merged event object posted to an EventQueue; kind tells the event.
package app.core;

/** An event of the given kind. */
public final class EventMessage {
    public final int kind;

    public EventMessage(int kind) {
        this.kind = kind;
    }
}
