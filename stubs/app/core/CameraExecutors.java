// Stand-in for a renamed static helper of CameraX (CameraXExecutors): the executor for light follow-up work.
package app.core;

public final class CameraExecutors {

    private CameraExecutors() {
    }

    /**
     * The executor light follow-up work runs on: the main-thread executor, which runs a task at
     * once when called on the main thread and posts it otherwise.
     */
    public static MainExecutor direct() {
        return MainExecutor.INSTANCE;
    }
}
