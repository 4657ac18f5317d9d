// Stand-in for a renamed interface of CameraX (camera-camera2): what builds the capture requests of a camera session.
package app.core;

/** Builds capture requests; only carried by the holder that is made with it. */
public interface CaptureRequestFactory {
}
