// Stand-in for a renamed class of the ads SDK (play-services-ads): the owner of the event sink that delegating sinks forward to.
package app.core;

/** Holds the current event sink; it may be replaced at any time. */
public class EventHost {
    public volatile EventSink sink;
}
