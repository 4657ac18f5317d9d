// Stand-in for a renamed class of the ads SDK (play-services-ads): an event of an ad overlay (open, click, close, failure).
package app.core;

/**
 * An overlay event: its numeric code and the id of the overlay it belongs to (may be null).
 */
public final class OverlayEvent {
    public final int code;
    public final String id;

    public OverlayEvent(int code, String id) {
        this.code = code;
        this.id = id;
    }
}
