// Stand-in for a renamed class of a bundled Firebase library: a published event on its way to subscribers.
package app.core;

public final class EventEnvelope {
    public final Object event;

    public EventEnvelope(Object event) {
        this.event = event;
    }
}
