// Stand-in for a renamed class of the ads SDK (play-services-ads): context of a full-screen ad overlay. Not rebuilt.
package app.core;

public final class OverlayContext {
    public final Object eventReporter;

    public OverlayContext(Object eventReporter) {
        this.eventReporter = eventReporter;
    }
}
