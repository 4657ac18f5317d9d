// Stand-in for a renamed class of CameraX (camera-core): InitializationException.
package app.core;

/**
 * Thrown when the camera framework cannot be set up.
 */
public class FactoryException extends Exception {

    public FactoryException(Throwable cause) {
        super(cause);
    }

    public FactoryException(String message) {
        super(message);
    }
}
