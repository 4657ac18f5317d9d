package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;

import java.util.List;
import java.util.function.Consumer;

/**
 * Manages the files one feature keeps in the app's local storage (for the motion sensor: its
 * motion clips). Work is queued on its own looper in order; removals report to the app's event
 * log when they cannot free enough space (see {@link ChunkedFilterConsumer}).
 */
public final class LocalStorageManager {
    public final Context context;
    /** Runs the queued work in order on the manager's looper. */
    public final TaskExecutor executor;
    /** Name of this storage as shown in the event log. */
    public final String displayName;
    /** Event log tag of the feature that owns this storage. */
    public final String tag;
    public final int kind;
    /** The app's event log. */
    public final AlarmController eventLog;
    /** Set once the manager is stopped; results that arrive later are dropped. */
    public volatile boolean stopped;
    /** Lists the recordings of {@link #folder} on its own thread. */
    public final DriveFileStore indexer;
    /** Folder of this storage under the storage root (kind 0: the motion clips). */
    public final List<String> folder;

    public LocalStorageManager(Context context, Looper looper, String displayName, String tag, int kind) {
        this.context = context;
        this.executor = new TaskExecutor(looper, false);
        this.displayName = displayName;
        this.tag = tag;
        this.kind = kind;
        this.eventLog = new AlarmController(context, AlarmController.KIND_EVENTS);
        this.indexer = new DriveFileStore(context);
        this.folder = MotionCaptureTask.MOTION_PATH;
    }

    /** Queues a task behind the work already queued. Tasks queued after {@link #stop()} are dropped. */
    public void enqueue(Runnable task) {
        if (this.stopped) {
            return;
        }
        this.executor.execute(task);
    }

    /**
     * Queues a task ({@code first}: ahead of the work already queued). Tasks submitted after
     * {@link #stop()} are dropped.
     */
    public void submit(boolean first, Runnable task) {
        if (this.stopped) {
            return;
        }
        if (first) {
            this.executor.handler.postAtFrontOfQueue(task);
        } else {
            this.executor.execute(task);
        }
    }

    public void stop() {
        this.stopped = true;
    }

    /**
     * Deletes the files of the given entries on the manager's looper, then hands {@code done} a
     * {@link Result2}: 0 when every file was deleted, 1 when one could not be.
     */
    public void removeFiles(List entries, Consumer done) {
        this.executor.execute(() -> {
            ContentResolver resolver = this.context.getContentResolver();
            int status = 0;
            for (Object o : entries) {
                Uri uri = ((DriveFileEntry) o).uri;
                try {
                    boolean deleted;
                    if (DocumentsContract.isDocumentUri(this.context, uri)) {
                        deleted = DocumentsContract.deleteDocument(resolver, uri);
                    } else {
                        deleted = resolver.delete(uri, null, null) > 0;
                    }
                    if (!deleted) {
                        status = 1;
                    }
                } catch (Exception e) {
                    status = 1;
                }
            }
            done.accept(new Result2(status));
        });
    }
}
