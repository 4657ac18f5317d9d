package app.core;

/**
 * The outcome of moving into a Drive folder on the recordings screen: 0 done, -1 the screen is
 * gone or the folder could not be reached.
 */
public final class FolderResult {
    public final int code;

    public FolderResult(int code) {
        this.code = code;
    }
}
