// Stand-in for a renamed class of the ads SDK (play-services-ads): the response of an ad load (event, marker and the resolved result, if any).
package app.core;

/** An ad load response. */
public final class LoadResponse {
    public final ww0 event;
    public final LayoutMarker marker;
    public final Object resolved;

    public LoadResponse(ww0 event, LayoutMarker marker, Object resolved) {
        this.event = event;
        this.marker = marker;
        this.resolved = resolved;
    }
}
