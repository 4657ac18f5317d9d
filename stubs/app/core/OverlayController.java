// Stand-in for a renamed class of the ads SDK (play-services-ads): controls the full-screen ad overlay. Not rebuilt.
package app.core;

import android.view.View;

/** Plain stand-in: it records the attached view and the closing flag, and shows nothing. */
public class OverlayController {
    public final State state = new State();
    public View overlayView;
    public Object lastEvent;

    /** Flags of the overlay. closing is set when the user asks to close it. */
    public static final class State {
        public boolean closing;
    }

    public void attachOverlay(View view, OverlayEvent event) {
        this.overlayView = view;
        this.lastEvent = event;
    }
}
