package app.core;

import java.util.concurrent.Executor;

/**
 * Reads the next chunk (at most maxBytes) of the file being uploaded, sends it and reports the
 * result for task on executor.
 */
public interface ChunkReader {

    void readChunk(int maxBytes, UploadChunkTask task, Executor executor);
}
