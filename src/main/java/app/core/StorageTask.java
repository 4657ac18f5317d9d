package app.core;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Keeps the recordings of a {@link LocalStorageManager} within {@link #maxBytes}: lists the files
 * of its folder, newest first, and hands them to a {@link ChunkedFilterConsumer} of
 * {@link #kind} (1: the files beyond the newest {@code maxBytes} are removed). {@link #callback}
 * gets the {@link Result2} of the clean-up: 0 when it went through, -1 when the storage was
 * stopped meanwhile, -2 when the folder could not be listed.
 */
public class StorageTask implements Runnable {
    public final LocalStorageManager storage;
    public final Consumer callback;
    public final long maxBytes;
    public final int kind;

    public StorageTask(LocalStorageManager storage, Consumer callback, long maxBytes, int kind) {
        this.storage = storage;
        this.callback = callback;
        this.maxBytes = maxBytes;
        this.kind = kind;
    }

    @Override
    public void run() {
        LocalStorageManager storage = this.storage;
        if (storage.stopped) {
            this.callback.accept(new Result2(-1));
            return;
        }
        ChunkedFilterConsumer filter = new ChunkedFilterConsumer(storage, this.callback, this.maxBytes, this.kind);
        Uri dir = new TaggedHolder(new ApiInfo(storage.context)).buildUsrDirUri();
        TabSession request = new TabSession(storage.context, dir);
        request.extra = storage.folder;
        storage.indexer.query(request, new ActionCallback() {
            @Override
            public void onResult(ActionResult result) {
                if (result.items == null) {
                    filter.accept(new Result2(-2), new ArrayList());
                    return;
                }
                // A document tree is listed whole, so only the files of the storage's folder are
                // kept; the listing is already sorted newest first.
                ArrayList inFolder = new ArrayList();
                for (Object o : result.items) {
                    List paths = ((DriveFileEntry) o).fileRef.paths;
                    int n = storage.folder.size();
                    if (paths.size() >= n && paths.subList(paths.size() - n, paths.size()).equals(storage.folder)) {
                        inFolder.add(o);
                    }
                }
                filter.accept(new Result2(0), inFolder);
            }
        }, storage.executor);
    }
}
