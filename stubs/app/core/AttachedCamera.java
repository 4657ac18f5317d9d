// Stand-in for a renamed interface of AndroidX CameraX (camera-core): CameraInternal, as seen by a use case bound to it.
package app.core;

public interface AttachedCamera {
    String getCameraId();

    /** The sensor rotation relative to the given Surface rotation (0, 90, 180 or 270 degrees). */
    int getSensorRotationDegrees(int surfaceRotation);

    /** Whether the camera faces the user (its images are mirrored). */
    boolean isFrontFacing();
}
