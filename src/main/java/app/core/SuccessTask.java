package app.core;

/**
 * Kind 1: a Drive folder creation answered; hands the outcome (created, folder id) to the
 * MultiHolder that is waiting for it, on the executor the task is posted to.
 */
public final class SuccessTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String value;
    public final boolean flag;

    public SuccessTask(int kind, Object target, String value, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        ((MultiHolder) target).onFolderCreated(new FolderCreateResult(flag, value));
    }
}
