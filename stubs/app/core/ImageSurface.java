// Stand-in for a renamed class of AndroidX CameraX (camera-core): ImmediateSurface (a deferrable surface that already has its Surface).
package app.core;

import android.util.Size;
import android.view.Surface;

public class ImageSurface extends ManagedSurface {
    public final Surface surface;

    public ImageSurface(Surface surface, Size size, int format) {
        super(size, format);
        this.surface = surface;
    }

    @Override
    public Surface provideSurface() {
        return surface;
    }
}
