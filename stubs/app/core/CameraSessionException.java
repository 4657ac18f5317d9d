// Stand-in for a renamed class of CameraX (camera-camera2): CameraAccessExceptionCompat.
package app.core;

public class CameraSessionException extends Exception {

    public CameraSessionException(Throwable cause) {
        super(cause);
    }
}
