/*
 * Runs the wrapped runnable as a task. A throwable is recorded with setException and then
 * rethrown, so both the task and the running thread see the failure. A null runnable is rejected
 * at construction.
 */
package app.core;

public final class WrappedRunnableTask extends TaskBase implements Runnable {
    public final Runnable task;

    public WrappedRunnableTask(Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException();
        }
        this.task = runnable;
    }

    @Override
    public final String pendingToString() {
        return "task=["+task.toString()+"]";
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable e) {
            setException(e);
            throw e;
        }
    }
}
