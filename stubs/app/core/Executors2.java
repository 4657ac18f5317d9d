// Stand-in for a renamed class of CameraX (camera-core): CameraXExecutors (the shared executors), merged with a
// holder of one ExecutorService.
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The static executors the camera code uses: direct (runs at once), the main thread, and an I/O
 * pool. An instance holds one ExecutorService.
 */
public class Executors2 {
    /** Runs each task at once on the calling thread. */
    public static final Executor direct = Executors.INSTANCE;

    private static volatile ExecutorService ioPool;
    private static volatile HandlerExecutor mainHandlerExecutor;

    public final ExecutorService executor;

    public Executors2(ExecutorService executor) {
        this.executor = executor;
    }

    public static Executors get() {
        return Executors.INSTANCE;
    }

    public static Executor getExecutor() {
        return direct;
    }

    /** The shared I/O pool (threads are made as needed and kept for a while). */
    public static Executor defaultPolicy() {
        ExecutorService pool = ioPool;
        if (pool == null) {
            synchronized (Executors2.class) {
                pool = ioPool;
                if (pool == null) {
                    pool = java.util.concurrent.Executors.newCachedThreadPool();
                    ioPool = pool;
                }
            }
        }
        return pool;
    }

    public static Executor mainThread() {
        return mainThreadExecutor();
    }

    public static HandlerExecutor mainThreadExecutor() {
        HandlerExecutor executor = mainHandlerExecutor;
        if (executor == null) {
            synchronized (Executors2.class) {
                executor = mainHandlerExecutor;
                if (executor == null) {
                    executor = new HandlerExecutor(new Handler(Looper.getMainLooper()), 0);
                    mainHandlerExecutor = executor;
                }
            }
        }
        return executor;
    }

    public static MainExecutor main() {
        return MainExecutor.INSTANCE;
    }

    public static BoundExecutor backgroundExecutor() {
        return BoundExecutor.MAIN;
    }
}
