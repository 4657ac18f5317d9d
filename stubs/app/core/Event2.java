// Stand-in for a renamed class of CameraX (camera-core): the ImageReaderProxy interface.
package app.core;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A source of camera images: hands out images, reports its size and format, and tells a listener
 * when a new image is ready.
 */
public interface Event2 {

    ImageHandle acquireImage();

    ImageHandle acquireNextImage();

    void close();

    int getFormat();

    int getHeight();

    int getWidth();

    int getCapacity();

    Surface getSurface();

    void clearImageListener();

    void setImageListener(EventListener2 listener, Executor executor);
}
