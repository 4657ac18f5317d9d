// Stand-in for a renamed class of the Google data transport runtime (transport-runtime): TransportContext,
// under the name the scheduler code uses (the same thing as EventContext).
package app.core;

/**
 * A TransportContext as built by the scheduler's query factory.
 */
public class EventQuery extends EventContext {

    public EventQuery(String backendName, byte[] extras, EventPriority priority) {
        super(backendName, extras, priority);
    }

    @Override
    public EventQuery withPriority(EventPriority priority) {
        return new EventQuery(this.backendName, this.extras, priority);
    }
}
