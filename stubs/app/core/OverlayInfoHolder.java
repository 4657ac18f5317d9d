// Stand-in for a renamed class of the ads SDK (play-services-ads): holds the info of the overlay to show. Not rebuilt.
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public class OverlayInfoHolder {
    public final AtomicReference overlayInfo = new AtomicReference();
}
