package app.core;

/** Whether an operation (for example a cloud upload) succeeded, with its details. */
public final class OperationResult {
    public final boolean success;
    public final ResultDetails details;

    public OperationResult(boolean success, ResultDetails details) {
        this.success = success;
        this.details = details;
    }

    @Override
    public String toString() {
        return "OperationResult{success=" + success + ", details=" + details + "}";
    }
}
