// Stand-in for a renamed class of the ads SDK's viewability measurement (play-services-ads / OMID). Not rebuilt.
package app.core;

import android.view.View;

/**
 * Tracks whether an ad view is visible. The stand-in measures nothing: update does no work and
 * stop marks the tracker finished so it is skipped afterwards.
 */
public class ViewabilityTracker {

    /** Told the visibility state of a tracked view. */
    public interface Observer {
        void update(View view, OverlayCallback state);
    }

    public Observer observer;
    public boolean finished;

    public ViewabilityTracker(Observer observer) {
        this.observer = observer;
    }

    /** Would measure the tracked views again. */
    public void update() {
    }

    public void stop() {
        this.finished = true;
    }
}
