package app.core;

/**
 * A share-code request in progress: the system it is for and the callback told when the server
 * has answered.
 */
public final class ShareTask {
    public final long systemId;
    public final Runnable onDone;

    public ShareTask(long systemId, Runnable onDone) {
        this.systemId = systemId;
        this.onDone = onDone;
    }
}
