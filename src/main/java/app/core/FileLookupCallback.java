package app.core;

import java.util.ArrayList;
import java.util.function.BiConsumer;

/**
 * One step of the cloud upload of local recordings: the Drive folder was searched for a file of
 * the entry's name. A file that is there already is skipped; otherwise its upload is started.
 * Then the next entry of the list is handled ({@link CloudSaveManager#findChildInFolder}); a
 * failure ends the sync with its status.
 */
public class FileLookupCallback implements AttributionResultCallback {
    public final CloudSaveManager manager;
    public final CloudSyncListener listener;
    public final DriveFileEntry entry;
    public final String folderId;
    public final ArrayList remaining;
    public final long limit;

    public FileLookupCallback(CloudSaveManager manager, CloudSyncListener listener, DriveFileEntry entry, String folderId, ArrayList remaining, long limit) {
        this.manager = manager;
        this.listener = listener;
        this.entry = entry;
        this.folderId = folderId;
        this.remaining = remaining;
        this.limit = limit;
    }

    @Override
    public void onAttributionResult(AttributionResult result) {
        if (this.manager.shutdown) {
            this.listener.accept(new StatusResult(-1));
            return;
        }
        if (!result.success || result.items == null) {
            this.listener.accept(new StatusResult(-10));
            return;
        }
        if (!result.items.isEmpty()) {
            next();
            return;
        }
        BiConsumer uploaded = (status, value) -> {
            if (status instanceof StatusResult && ((StatusResult) status).isError()) {
                this.listener.accept(status);
            } else {
                next();
            }
        };
        this.manager.createResumableUpload(this.folderId, this.entry, uploaded);
    }

    private void next() {
        CloudSaveManager.findChildInFolder(this.manager, this.folderId, this.remaining, this.limit, this.listener);
    }
}
