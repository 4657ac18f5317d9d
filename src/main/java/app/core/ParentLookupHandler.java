package app.core;

/**
 * Continues an upload after its target folder was looked up again (after a recoverable chunk
 * error). Kind 0: owner is the chunk's ObjectWrapper and callback the upload's callback.
 */
public final class ParentLookupHandler {
    public final Object owner;
    public final int kind;
    public final UploadCallback callback;

    public ParentLookupHandler(Object owner, int kind, UploadCallback callback) {
        this.owner = owner;
        this.kind = kind;
        this.callback = callback;
    }
}
