// Stand-in for a renamed class of AndroidX CameraX (camera-core): AndroidImageReaderProxy (an ImageReader behind CameraX's reader interface), also used as the repeating request builder of a session pipeline.
package app.core;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Wraps an ImageReader. A proxy made without a reader only collects request options (options).
 */
public class ReaderProxy implements AutoCloseable {
    public final Object lock = new Object();
    public final ImageReader imageReader;
    /** Options of the repeating capture request (builder role). */
    public final MutableOptions options = MutableOptions.create();

    /** Wraps the given android.media.ImageReader. */
    public ReaderProxy(Object imageReader) {
        this.imageReader = (ImageReader) imageReader;
    }

    /** A request-options builder without a reader. */
    public ReaderProxy() {
        this.imageReader = null;
    }

    public int getMaxImages() {
        return imageReader.getMaxImages();
    }

    public int getWidth() {
        return imageReader.getWidth();
    }

    public int getHeight() {
        return imageReader.getHeight();
    }

    public Surface getSurface() {
        return imageReader.getSurface();
    }

    public Image acquireLatestImage() {
        synchronized (lock) {
            try {
                return imageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    public Image acquireNextImage() {
        synchronized (lock) {
            try {
                return imageReader.acquireNextImage();
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    /** Tells the processor about each new image, on the executor. */
    public void setOnImageAvailableListener(AnalysisProcessor listener, Executor executor) {
        imageReader.setOnImageAvailableListener(
                reader -> executor.execute(() -> listener.onImageAvailable(this)),
                new Handler(Looper.getMainLooper()));
    }

    /** Adds the implementation options to the request options (builder role). */
    public void addImplementationOptions(Resolution implementationOptions) {
        for (Object key : implementationOptions.listOptions()) {
            OptionKey option = (OptionKey) key;
            options.insertOption(option, implementationOptions.getOptionPriority(option), implementationOptions.retrieveOption(option));
        }
    }

    @Override
    public void close() {
        if (imageReader != null) {
            synchronized (lock) {
                imageReader.close();
            }
        }
    }
}
