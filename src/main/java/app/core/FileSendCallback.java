package app.core;

/**
 * Gets the outcome of sending the files of an action result to a remote device, and reports it to
 * the caller's callback: FALSE with null when the transfer gave no items, otherwise TRUE with the
 * new result.
 */
public final class FileSendCallback extends ActionCallback {
    public final RemoteRpcChannel owner;
    /** The action result whose files were sent. */
    public final ActionResult source;
    public final ResultCallback3 resultCallback;

    public FileSendCallback(RemoteRpcChannel owner, ActionResult source, ResultCallback3 resultCallback) {
        this.owner = owner;
        this.source = source;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResult(ActionResult result) {
        if (result == null || result.items == null) {
            this.resultCallback.accept(Boolean.FALSE, null);
            return;
        }
        this.resultCallback.accept(Boolean.TRUE, result);
    }
}
