package app.core;

/**
 * Failure handler placed between the steps of a future chain. Kind 3: the target is a
 * FolderLookupCallback that is told about the failure; the chain then goes on with the next step.
 */
public final class FailureCallback {
    public final int kind;
    public final Object target;

    public FailureCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Handles the failure and returns the value the chain continues with (null). */
    public Object apply(Object failure) {
        if (kind == 3) {
            ((FolderLookupCallback) target).onFailure((Throwable) failure);
        }
        return null;
    }
}
