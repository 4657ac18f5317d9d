// Stand-in for a renamed class of the Google data transport runtime (transport-runtime): TransportContext.
package app.core;

/**
 * Where a batch of events goes: the backend name, optional extras and the priority.
 */
public class EventContext {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    public EventContext(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** The same destination with another priority. */
    public EventContext withPriority(EventPriority priority) {
        return new EventContext(this.backendName, this.extras, priority);
    }

    @Override
    public String toString() {
        return "TransportContext(" + this.backendName + ", " + this.priority + ")";
    }
}
