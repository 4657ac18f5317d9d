// Stand-in for a renamed class of CameraX (camera-core): SingleCloseImageProxy.
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps an image so that closing it more than once closes the image (and tells its listeners)
 * only the first time.
 */
public final class TrackedImage extends ImageWrapper {
    private final AtomicBoolean closed = new AtomicBoolean(false);

    public TrackedImage(ImageHandle image) {
        super(image);
    }

    @Override
    public void close() {
        if (!this.closed.getAndSet(true)) {
            super.close();
        }
    }
}
