package app.core;

/**
 * Handles one push event on the messaging service's worker thread: kind 0 a message
 * (PushMessage), kind 1 a new token (String). The event is handled by PushActionTask under a
 * PendingWork; once every step it started has finished, signal is finished so the waiting service
 * call returns.
 */
public final class MessageTask implements Runnable {
    public final AsyncMessagingService service;
    public final SyncSignal signal;
    public final Object argument;
    public final int kind;

    public MessageTask(AsyncMessagingService service, SyncSignal signal, Object argument, int kind) {
        this.service = service;
        this.signal = signal;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        PendingWork work = new PendingWork(signal::finish);
        // Held while the task runs, so the signal cannot finish before the task has returned.
        work.acquire();
        try {
            new PushActionTask(service, work, argument, kind).run();
        } finally {
            work.release();
        }
    }
}
