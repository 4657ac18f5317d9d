package app.core;

/**
 * Kind 2: a Drive folder creation failed; tells the MultiHolder waiting for it (no folder id), on
 * the executor the task is posted to. The counterpart of SuccessTask.
 */
public final class FailureTask implements Runnable {
    public final int kind;
    public final Object target;

    public FailureTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((MultiHolder) this.target).onFolderCreated(new FolderCreateResult(false, null));
    }
}
