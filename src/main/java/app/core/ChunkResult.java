package app.core;

/** Result of uploading one chunk of a file to Drive: success, or the error that stopped it. */
public final class ChunkResult {
    public final boolean success;
    public final RequestError error;

    public ChunkResult(boolean success, RequestError error) {
        this.success = success;
        this.error = error;
    }
}
