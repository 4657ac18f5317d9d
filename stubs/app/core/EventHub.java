// Stand-in for a renamed class of the ads SDK (play-services-ads): forwards ad events to its primary sink. Not rebuilt.
package app.core;

public final class EventHub {
    public final EventQueue primarySink;

    public EventHub(EventQueue primarySink) {
        this.primarySink = primarySink;
    }
}
