// Stand-in for a renamed class of the bundled CameraX (CameraX): the camera runtime behind the process camera provider.
package app.core;

import java.util.concurrent.Executor;

/**
 * Holds the executor that initialisation runs on and, once initialised, the camera factory.
 * cameraFactory stays null until init has finished.
 */
public final class CameraDelegate {
    public final Executor executor;
    public CameraInfoHolder cameraFactory;
    /** Completes when initialization has finished; set when init starts. */
    public Object initializeFuture;

    /** Starts initializing on executor (CameraX initInternal). */
    public CameraDelegate(Executor executor) {
        this.executor = executor;
        this.initializeFuture = FutureCompleter.build(new ResponseDispatcher(this, 1, null));
    }

    public boolean isInitialized() {
        return cameraFactory != null;
    }
}
