package app.core;

import java.util.LinkedList;

/**
 * Kind 1, posted on the settings thread after editors queued their changes: writes the settings
 * file (AppSettings.commit, which also tells the other processes), then tells every queued editor
 * that its changes are committed, each on the executor it gave.
 */
public final class AppSettingsTask implements Runnable {
    public final AppSettings settings;
    public final int kind;

    public AppSettingsTask(AppSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.settings.commit();
        LinkedList commits;
        synchronized (this.settings.lock) {
            LinkedList pending = (LinkedList) this.settings.pendingCommits;
            commits = new LinkedList(pending);
            pending.clear();
        }
        for (Object item : commits) {
            PendingCommit commit = (PendingCommit) item;
            if (commit.onCommitted != null && commit.executor != null) {
                commit.executor.execute(commit.onCommitted);
            }
        }
    }
}
