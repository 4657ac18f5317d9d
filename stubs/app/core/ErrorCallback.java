// Stand-in for a renamed class of AndroidX CameraX: the session error listeners of ImageAnalysis (kind 0) and of the metering repeating session (kind 2).
package app.core;

/**
 * Receives the error of a camera session built for owner. It keeps the last error; the owner
 * rebuilds its session when the camera next asks for it.
 */
public final class ErrorCallback implements ErrorListener {
    public final int kind;
    public final Object owner;
    public Object lastError;

    public ErrorCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSessionError(Object sessionConfig, Object error) {
        this.lastError = error;
    }
}
