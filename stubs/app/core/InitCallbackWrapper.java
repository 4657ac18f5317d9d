// Stand-in for a renamed class of AndroidX emoji2: EmojiCompatInitializer's loader callback (shuts its executor down when done).
package app.core;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes the outcome of loading on to callback and then shuts down the loader's executor.
 */
public final class InitCallbackWrapper {
    public final Callback4 callback;
    public final ThreadPoolExecutor executor;

    public InitCallbackWrapper(Callback4 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onFailed(Throwable error) {
        try {
            this.callback.onError(error);
        } finally {
            this.executor.shutdown();
        }
    }

    public void onLoaded() {
        this.executor.shutdown();
    }
}
