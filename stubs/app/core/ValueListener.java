// Stand-in for a renamed listener interface of CameraX (camera-core/camera-view).
package app.core;

/**
 * A listener given to a CameraImageReader together with the executor it is called on. The reader
 * calls it through its own runnable, so this type declares nothing itself.
 */
public interface ValueListener {
}
