// Stand-in for a renamed class of the ads SDK (play-services-ads): forwards ad events to its secondary sink. Not rebuilt.
package app.core;

public final class SecondaryEventHub {
    public final EventQueue secondarySink;

    public SecondaryEventHub(EventQueue secondarySink) {
        this.secondarySink = secondarySink;
    }
}
