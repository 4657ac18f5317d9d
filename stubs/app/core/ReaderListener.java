// Stand-in for a renamed listener interface of the bundled CameraX image reader.
package app.core;

/** Told about reader events, such as an image becoming available. */
public interface ReaderListener {

    void onEvent(int event);
}
