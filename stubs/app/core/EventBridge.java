// Stand-in for a renamed class of the ads SDK (play-services-ads): connects an event source to its event settings.
package app.core;

/** An event source with its settings. */
public final class EventBridge {
    public final EventSource source;
    public final EventSettings settings;

    public EventBridge(EventSource source, EventSettings settings) {
        this.source = source;
        this.settings = settings;
    }
}
