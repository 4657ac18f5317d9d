package app.core;

/** The camera service could not be queried (wraps the camera access error). */
public class CameraAccessFailure extends Exception {
    public CameraAccessFailure(String message) {
        super(message);
    }

    public CameraAccessFailure(Throwable cause) {
        super(cause);
    }

    public CameraAccessFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
