// Stand-in for a renamed class of CameraX (camera-core): the ImageProxy interface.
package app.core;

/**
 * One camera image handed out by an image reader; it must be closed when done.
 */
public interface ImageHandle extends AutoCloseable {

    @Override
    void close();
}
