// Stand-in for a renamed R8-merged class of Firebase: an Executor of one kind (kind 1 runs each task on the calling thread).
package app.core;

import java.util.concurrent.Executor;

public final class CallbackRunner implements Executor {
    public final int kind;

    public CallbackRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
