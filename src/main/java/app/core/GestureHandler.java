package app.core;

/**
 * Owner of a double-tap gesture that is only checked to be present ({@link PanZoomGestureListener}
 * for a kind other than the device preview and the remote video); it declares nothing itself.
 */
public interface GestureHandler {
}
