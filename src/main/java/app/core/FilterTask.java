package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects entries from a result list and hands the selection to a DeliveryTask (code 13) on the
 * given executor. An entry is kept when its timestamp is at most maxAge and its key's hash code is
 * not in excludedIds. Selection stops once maxCount entries are kept, and the list is delivered
 * even when empty.
 */
public final class FilterTask implements Runnable {
    public final DriveFileStore owner;
    public final ActionResult source;
    public final int maxCount;
    public final long maxAge;
    public final List excludedIds;
    public final TaskExecutor dispatcher;
    public final Object callback;

    public FilterTask(DriveFileStore driveFileStore, ActionResult actionResult, int count, long ageLimit, List idList, TaskExecutor executor, Object target) {
        this.owner = driveFileStore;
        this.source = actionResult;
        this.maxCount = count;
        this.maxAge = ageLimit;
        this.excludedIds = idList;
        this.dispatcher = executor;
        this.callback = target;
    }

    @Override
    public final void run() {
        DriveFileStore driveFileStore = this.owner;
        driveFileStore.getClass();
        ArrayList arrayList = new ArrayList();
        ArrayList<DriveFileEntry> items = this.source.items;
        int limit = this.maxCount;

        // A null list or a limit of zero or less skips the loop, so an empty list is delivered.
        if (items != null && limit > 0) {
            for (DriveFileEntry item : items) {
                if (item.timestamp <= this.maxAge) {
                    // Exclusion compares the key's hashCode boxed as Integer, so excludedIds must
                    // hold Integer values, and two keys with equal hash codes are excluded
                    // together.
                    Integer id = item.key.hashCode();
                    if (this.excludedIds.contains(id) == false) {
                        arrayList.add(item);
                        // Example: with limit 2 and five qualifying entries, the first two in list
                        // order are kept and the loop stops.
                        if (arrayList.size() >= limit) {
                            break;
                        }
                    }
                }
            }
        }

        DeliveryTask runnable = new DeliveryTask(driveFileStore, this.callback, arrayList, 13);
        TaskExecutor executor = this.dispatcher;
        executor.execute(runnable);
    }
}
