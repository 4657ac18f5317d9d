package app.core;

/**
 * One step of a chunked Drive upload: the upload's store and callback, the offset of the chunk in
 * the file, the total size, the file's name and parent folder id, the file info and the reader that
 * reads the chunks.
 */
public final class UploadChunkTask {
    public final UploadStore store;
    public final UploadCallback callback;
    public final long offset;
    public final long totalSize;
    public final String fileName;
    public final String parentId;
    public final FileInfo fileInfo;
    public final ChunkReader reader;

    public UploadChunkTask(UploadStore store, UploadCallback callback, long offset, long totalSize, String fileName, String parentId, FileInfo fileInfo, ChunkReader reader) {
        this.store = store;
        this.callback = callback;
        this.offset = offset;
        this.totalSize = totalSize;
        this.fileName = fileName;
        this.parentId = parentId;
        this.fileInfo = fileInfo;
        this.reader = reader;
    }
}
