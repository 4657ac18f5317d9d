/*
 * Delivers a timestamp and flag to the listener held as the key of a map entry. It does so only if
 * the repository still has that listener registered when the task runs, so a listener removed
 * after posting receives nothing. Mode 0 calls onPrimaryEvent and every other mode calls
 * onSecondaryEvent; the entry's value is not read.
 */
package app.core;

import java.util.Map;

public final class EntryDispatchTask implements Runnable {
    public final Map.Entry entry;
    public final RecordingRepository target;
    public final long timestamp;
    public final boolean flag;
    public final int mode;

    public EntryDispatchTask(RecordingRepository repository, Map.Entry entry, long timestamp, boolean flag, int mode) {
        this.mode = mode;
        this.target = repository;
        this.entry = entry;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // getClass here serves only as a null check on the repository before it is used.
                this.target.getClass();
                if (this.target.isRegistered((RepositoryListener) this.entry.getKey())) {
                    ((RepositoryListener) this.entry.getKey()).onPrimaryEvent(this.timestamp, this.flag);
                    return;
                }
                return;
            default:
                RecordingRepository repository = this.target;
                repository.getClass();
                Map.Entry entry = this.entry;
                if (repository.isRegistered((RepositoryListener) entry.getKey())) {
                    ((RepositoryListener) entry.getKey()).onSecondaryEvent(this.timestamp, this.flag);
                    return;
                }
                return;
        }
    }
}
