// Stand-in for a renamed class of CameraX (camera-core): ForwardingImageProxy.
package app.core;

import java.util.HashSet;
import java.util.Set;

/**
 * Forwards to a wrapped image. Closing closes the wrapped image and then tells every close
 * listener added so far.
 */
public abstract class ImageWrapper implements ImageHandle {
    public final ImageHandle image;
    private final Set<ImageCloseHandler> closeListeners = new HashSet<>();

    protected ImageWrapper(ImageHandle image) {
        this.image = image;
    }

    public void addCloseListener(ImageCloseHandler listener) {
        synchronized (closeListeners) {
            closeListeners.add(listener);
        }
    }

    @Override
    public void close() {
        image.close();
        HashSet<ImageCloseHandler> copy;
        synchronized (closeListeners) {
            copy = new HashSet<>(closeListeners);
        }
        for (ImageCloseHandler listener : copy) {
            listener.onImageClose(this);
        }
    }
}
