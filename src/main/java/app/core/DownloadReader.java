package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Reads a recording sent to a viewer ("download-start") on its own thread. The starter creates
 * the thread's handler once handlerThread is started; {@link #finish} stops the reading, closes
 * the stream and ends the thread (ScheduledTask2 calls it when the download is cancelled).
 */
public final class DownloadReader {
    public final InputStream input;
    public final HandlerThread handlerThread = new HandlerThread("download-reader");
    public Handler handler;
    /** Set by finish; reading stops at the next chunk. */
    public volatile boolean finished;

    public DownloadReader(InputStream input) {
        this.input = input;
    }

    /** Stops reading: drops the queued reads, closes the stream and quits the thread. Runs once. */
    public void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        try {
            this.input.close();
        } catch (IOException ignored) {
        }
        this.handlerThread.quitSafely();
    }

    /**
     * Reads the stream on the reader's thread, {@code chunkSize} bytes at a time, and gives each
     * chunk, then the end (false when reading failed), to {@code listener} on {@code executor}.
     * The handler must be set. Stops without an end once {@link #finish} was called.
     */
    public void readChunks(int chunkSize, ChunkListener listener, Executor executor) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (finished) {
                    return;
                }
                byte[] buffer = new byte[chunkSize];
                int read;
                try {
                    read = input.read(buffer);
                } catch (IOException e) {
                    if (!finished) {
                        executor.execute(() -> listener.onEnd(false));
                    }
                    return;
                }
                if (read < 0) {
                    executor.execute(() -> listener.onEnd(true));
                    return;
                }
                byte[] chunk = Arrays.copyOf(buffer, read);
                executor.execute(() -> listener.onChunk(chunk));
                handler.post(this);
            }
        });
    }
}
