// Stand-in for a renamed interface of AndroidX CameraX (camera-core): ImageProxy as a closeable resource (closing releases the image).
package app.core;

public interface CloseableResource extends AutoCloseable {
    @Override
    void close();
}
