// Stand-in for a renamed class of the bundled ExoPlayer (DefaultTrackSelector): reacts to spatializer changes.
package app.core;

/**
 * The part of the track selector the spatializer listener talks to: a change of the spatializer
 * state marks the current selection invalid and tells the invalidation listener, if any.
 */
public class TrackSelectionController {
    public Runnable invalidationListener;
    public boolean invalidated;

    public void onSpatializerChanged() {
        invalidated = true;
        Runnable listener = invalidationListener;
        if (listener != null) {
            listener.run();
        }
    }
}
