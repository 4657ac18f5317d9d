package app.core;

import java.util.concurrent.Executor;

/**
 * State shared by the chunks of one Drive upload: whether it was cancelled, the query runner used
 * to look the target folder up again after a recoverable error, and the executor the steps run on.
 */
public final class UploadStore {
    public volatile boolean cancelled;
    public final DriveQueryRunner queryRunner;
    public final Executor executor;

    public UploadStore(DriveQueryRunner queryRunner, Executor executor) {
        this.queryRunner = queryRunner;
        this.executor = executor;
    }

    public void cancel() {
        cancelled = true;
    }
}
