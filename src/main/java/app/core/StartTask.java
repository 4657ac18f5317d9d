package app.core;

/**
 * A small task whose meaning depends on kind. Kind 0 starts the request queue of a MultiHolder
 * built as a request queue holder (its owner is the DriveFileStore queue), kind 1 stops it; both
 * run on the holder's executor. Kind 10 is the "task started" event of an ads loading pipeline and
 * only carries the started future to the pipeline's callbacks.
 */
public final class StartTask implements Runnable {
    public final Object target;
    public final int kind;

    public StartTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The "task started" event for future. */
    public StartTask(int kind, Object future) {
        this.target = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ((DriveFileStore) ((MultiHolder) this.target).owner).start();
                return;
            case 1:
                ((DriveFileStore) ((MultiHolder) this.target).owner).stop();
                return;
            default:
                return;
        }
    }
}
