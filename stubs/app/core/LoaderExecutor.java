// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): the single-thread executor a Loader runs its loads on.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LoaderExecutor implements Executor {
    public final ExecutorService executorService;

    public LoaderExecutor(String threadName) {
        this.executorService = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, threadName));
    }

    @Override
    public void execute(Runnable command) {
        this.executorService.execute(command);
    }
}
