package app.core;

/**
 * Posted to a file store's executor to send one request. Kind 9: a file request whose replies go
 * to the listener the store keeps under token, called on the callback executor.
 */
public final class RequestDispatch implements Runnable {
    public final DriveFileStore store;
    public final FileRequest request;
    public final TaskExecutor callbackExecutor;
    public final Object token;
    public final int kind;

    public RequestDispatch(DriveFileStore store, FileRequest request, TaskExecutor callbackExecutor, Object token, int kind) {
        this.store = store;
        this.request = request;
        this.callbackExecutor = callbackExecutor;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.dispatch(request, callbackExecutor, token);
    }
}
