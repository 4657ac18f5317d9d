// Stand-in for a renamed exception of the bundled CameraX (InitializationException): building the camera factory failed.
package app.core;

public class BuildException extends Exception {

    public BuildException(String message) {
        super(message);
    }

    public BuildException(Throwable cause) {
        super(cause);
    }

    public BuildException(String message, Throwable cause) {
        super(message, cause);
    }
}
