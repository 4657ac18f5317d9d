// Stand-in for a renamed class of a bundled library: the executor of the main thread.
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The main-thread executor. */
public final class MainExecutors {

    /** Posts each task to the main looper. */
    public static final Executor executor = new Handler(Looper.getMainLooper())::post;

    private MainExecutors() {
    }
}
