// Stand-in for a renamed class of CameraX (camera-core): the direct executor of CameraXExecutors.
// (Same simple name as java.util.concurrent.Executors: files that need that one import it by name.)
package app.core;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread.
 */
public final class Executors implements Executor {
    public static final Executors INSTANCE = new Executors();

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
