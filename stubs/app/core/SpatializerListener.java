// Stand-in for a renamed class of the bundled ExoPlayer (DefaultTrackSelector.SpatializerWrapperV32 listener).
package app.core;

import android.media.Spatializer;

/** Tells the track selection controller whenever the spatializer is enabled, disabled or changes availability. */
public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    public final TrackSelectionController controller;

    public SpatializerListener(TrackSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        controller.onSpatializerChanged();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        controller.onSpatializerChanged();
    }
}
