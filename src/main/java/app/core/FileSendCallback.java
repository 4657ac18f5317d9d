package app.core;

import java.util.List;
import java.util.function.Consumer;

/**
 * Gets the page of a listing that a remote device asked for ({@link DriveFileStore#transfer}
 * delivers the page's entries as a list) and reports it to the caller's callback: FALSE with null
 * when there is no page, otherwise TRUE with the entries.
 */
public final class FileSendCallback extends ActionCallback implements Consumer<Object> {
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
        accept(result == null ? null : result.items);
    }

    /** The page of entries (DriveFileEntry), or null. */
    @Override
    public final void accept(Object page) {
        if (!(page instanceof List)) {
            this.resultCallback.accept(Boolean.FALSE, null);
            return;
        }
        this.resultCallback.accept(Boolean.TRUE, page);
    }
}
