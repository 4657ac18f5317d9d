// Stand-in for a renamed exception of the bundled CameraX (request cancellation of a capture session).
package app.core;

public final class CaptureCancelledException extends Exception {

    public CaptureCancelledException(String message) {
        super(message);
    }
}
