/*
 * Runnable that, under the registry's lock, drops the timer for a session key and, when one was
 * present, removes its listener and posts a command of kind 0 to that handler's main executor.
 */
package app.core;

import java.util.Objects;

public final class RemoveTask
implements Runnable {
    public final WorkTimerRegistry owner;
    public final SessionInfo key;

    public RemoveTask(WorkTimerRegistry workTimerRegistry, SessionInfo sessionInfo) {
        this.owner = workTimerRegistry;
        this.key = sessionInfo;
    }

    @Override
    public final void run() {
        Object object = this.owner.lock;
        synchronized (object) {
            // Without a timer for the key, the scheduled listener map is left as it is and nothing
            // is posted.
            if (this.owner.timers.remove(this.key) != null) {
                TimeoutListener listener = (TimeoutListener)this.owner.scheduled.remove(this.key);
                if (listener != null) {
                    SessionInfo key = this.key;
                    WorkCommandHandler handler = (WorkCommandHandler)listener;
                    Logger3.get();
                    Objects.toString(key);
                    handler.mainExecutor.execute(new CommandRunnable(handler, 0));
                }
            } else {
                Logger3.get();
                Objects.toString(this.key);
            }
        }
    }
}
