/*
 * Forwards each name/value event to the sink of the owning EventHost, reading that sink on every
 * call.
 */
package app.core;

public final class DelegatingEventSink implements EventSink {
    public final EventHost owner;

    public DelegatingEventSink(EventHost eventHost) {
        this.owner = eventHost;
    }

    @Override // app.core.EventSink
    public final void onEvent(String name, String value) {
        this.owner.sink.onEvent(name, value);
    }
}
