// Stand-in for a renamed class of CameraX (camera-core): ThreadConfig's option key.
package app.core;

import java.util.concurrent.Executor;

/** Thread option keys. */
public final class ThreadKeys {

    /** The executor background work of a use case runs on. */
    public static final OptionKey EXECUTOR = OptionKey.create("camerax.core.thread.backgroundExecutor", Executor.class);

    private ThreadKeys() {
    }
}
