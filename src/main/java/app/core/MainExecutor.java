package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor of the main thread: a task handed in on the main thread runs at once, any other one is
 * posted to the main looper.
 */
public final class MainExecutor implements Executor {
    public static final MainExecutor INSTANCE = new MainExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainExecutor() {
    }

    @Override
    public void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            this.handler.post(task);
        }
    }
}
