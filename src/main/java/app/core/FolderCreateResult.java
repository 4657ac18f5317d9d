package app.core;

/** Outcome of creating a Drive folder: success and the new folder's id (null on failure). */
public final class FolderCreateResult {
    public final boolean success;
    public final String folderId;

    public FolderCreateResult(boolean success, String folderId) {
        this.success = success;
        this.folderId = folderId;
    }
}
