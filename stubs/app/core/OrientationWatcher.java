// Stand-in for a renamed class of CameraX (camera-view): RotationProvider's OrientationEventListener.
package app.core;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Watches the device orientation while enabled and passes each reading to its owner reader.
 */
public final class OrientationWatcher extends OrientationEventListener {
    public final Object owner;
    /** Last reading in degrees, or ORIENTATION_UNKNOWN. */
    public int orientation = ORIENTATION_UNKNOWN;

    public OrientationWatcher(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        this.orientation = orientation;
    }
}
