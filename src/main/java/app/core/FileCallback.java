package app.core;

import java.util.function.Consumer;

/**
 * Removes the local copy of a recording once it is saved to the cloud, and reports to the cloud
 * save step: status 0 when the file was removed, -1 when it could not be, -2 when the app lacks
 * the permission to.
 */
public final class FileCallback extends StartCallback {
    public final CloudSaveManager manager;
    public final Consumer consumer;
    public final DriveFileEntry entry;
    public final int kind;

    public FileCallback(CloudSaveManager manager, Consumer consumer, DriveFileEntry entry, int kind) {
        this.manager = manager;
        this.consumer = consumer;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void onResult(BooleanPair result) {
        int status;
        if (result != null && result.first) {
            status = 0;
        } else if (result != null && result.second) {
            status = -2;
        } else {
            status = -1;
        }
        this.consumer.accept(new StatusResult(status));
    }
}
