/*
 * Receives a status and a list of file entries, chooses entries by their running size against
 * threshold, and starts a removal call. The removal call gets the chosen entries and a FileRemover
 * that carries the collected values, the threshold and baseConsumer. When the owning manager is
 * stopped, or the status rules it out, baseConsumer gets a result directly and no removal starts.
 * Case 0 chooses entries until threshold bytes are covered. Case 1 and the default case keep
 * entries up to threshold and choose the rest.
 */
package app.core;

import enstone.camg.app.R;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * switching_field picks the behaviour. Cases 0 and 1 use a LocalStorageManager with DriveFileEntry lists; the
 * default case uses a CloudSaveManager with Entry lists. Each picks files by size against
 * threshold and passes them on for removal.
 */
public final class ChunkedFilterConsumer implements BiConsumer {
    public final Consumer baseConsumer;
    public final Object context;
    public final int switching_field;
    public final long threshold;

    public ChunkedFilterConsumer(final Object context, final Consumer baseConsumer, final long threshold, final int switching_field) {
        this.switching_field = switching_field;
        this.context = context;
        this.baseConsumer = baseConsumer;
        this.threshold = threshold;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        final long n = this.threshold;
        long n2 = 0L;
        final Object context = this.context;
        switch (this.switching_field) {
            case 0: {
                final Result2 result2 = (Result2)o;
                final List list = (List)o2;
                final LocalStorageManager session = (LocalStorageManager)context;
                final Consumer baseConsumer = this.baseConsumer;
                // When session.stopped is set, the result is ignored and -1 is reported.
                if (session.stopped) {
                    baseConsumer.accept(new Result2(-1));
                }
                else {
                    // Only a status whose a field is 0 leads to selection; any other status goes
                    // to baseConsumer unchanged.
                    if (result2.a == 0) {
                        list.toString();
                        final ArrayList list2 = new ArrayList(list.size());
                        final ArrayList list3 = new ArrayList(list.size());
                        final Iterator iterator = list.iterator();
                        // bytes still to be freed; the oldest entries are taken until it reaches zero
                        long remaining = n;
                        while (iterator.hasNext()) {
                            final DriveFileEntry driveFileEntry = (DriveFileEntry)iterator.next();
                            // This is checked before the entry is taken, so no entry is chosen
                            // once the target is covered; a threshold of 0 chooses nothing and
                            // still reaches removeFiles with an empty list.
                            if (remaining == 0L) {
                                break;
                            }
                            final long d = driveFileEntry.size;
                            // An entry at least as large as what remains covers all of it.
                            // Example: threshold 100 and sizes 40, 50, 30 leave 60, then 10, then
                            // 0, so all three are chosen. With only 40 and 50 the loop ends at 10
                            // and nothing is removed.
                            if (d >= remaining) {
                                remaining = 0L;
                            }
                            else {
                                remaining -= d;
                            }
                            list2.add(driveFileEntry);
                            // list3 runs parallel to list2 and holds one value from each chosen
                            // entry for FileRemover.
                            list3.add(driveFileEntry.b.c);
                        }
                        // If the list runs out before threshold is reached, nothing is removed, a
                        // log record is written and -1 is reported to baseConsumer.
                        if (remaining <= 0L) {
                            list2.size();
                            session.removeFiles(list2, new FileRemover(this, (List)list3, this.threshold, (Consumer<Object>)baseConsumer, 1));
                            return;
                        }
                        // Threshold is shown in whole mebibytes by integer division, so 1,572,864
                        // becomes 1 and anything under 1,048,576 shows as 0.
                        final Object[] args = { session.displayName, n / 1024L / 1024L };
                        final String message = session.context.getString(R.string.events_local_storagemanager_unable_to_remove_enough_files, args);
                        session.eventLog.post(new LogRecord(20, message, session.tag));
                        baseConsumer.accept(new Result2(-1));
                        return;
                    }
                    baseConsumer.accept(result2);
                }
                return;
            }
            case 1: {
                final Result2 result2 = (Result2)o;
                final List list4 = (List)o2;
                final LocalStorageManager session = (LocalStorageManager)context;
                final Consumer baseConsumer = this.baseConsumer;
                if (session.stopped) {
                    baseConsumer.accept(new Result2(-1));
                }
                else if (result2.a != 0) {
                    baseConsumer.accept(result2);
                }
                else {
                    list4.toString();
                    final ArrayList list5 = new ArrayList(list4.size());
                    final ArrayList list6 = new ArrayList(list4.size());
                    for (final DriveFileEntry driveFileEntry : (List<DriveFileEntry>)list4) {
                        // Entries are kept while the running total stays at or below threshold,
                        // and every entry from the one that first passes it onward is chosen.
                        // Example: threshold 100 and sizes 40, 50, 30 give totals 40, 90, 120, so
                        // only the third entry is chosen.
                        n2 += driveFileEntry.size;
                        if (n2 > n) {
                            list5.add(driveFileEntry);
                            list6.add(driveFileEntry.b.c);
                        }
                    }
                    list5.size();
                    // Unlike case 0 there is no shortfall check, so removeFiles runs even when
                    // nothing was chosen.
                    session.removeFiles(list5, new FileRemover(this, (List)list6, this.threshold, (Consumer<Object>)baseConsumer, 2));
                }
                return;
            }
            default: {
                final StatusResult statusResult = (StatusResult)o;
                final List list7 = (List)o2;
                final CloudSaveManager cloudSaveManager = (CloudSaveManager)context;
                // CloudSaveManager.shutdown plays the role that stopped plays in the other cases.
                final boolean stopped = cloudSaveManager.shutdown;
                final StatusCallback statusCallback = (StatusCallback)this.baseConsumer;
                if (stopped) {
                    statusCallback.accept(new StatusResult(-1));
                }
                else if (!statusResult.a()) {
                    list7.size();
                    list7.toString();
                    final ArrayList list8 = new ArrayList(list7.size());
                    final ArrayList list9 = new ArrayList(list7.size());
                    for (final Entry entry : (List<Entry>)list7) {
                        // Same keep-first rule as case 1, summing entry.d; each chosen entry adds
                        // entry.a to the fetch list and entry.b to the FileRemover list.
                        n2 += entry.d;
                        if (n2 > n) {
                            list8.add(entry.a);
                            list9.add(entry.b);
                        }
                    }
                    list8.size();
                    CloudSaveManager.fetchFileChain(cloudSaveManager, list8, new FileRemover(this, (List)list9, this.threshold, statusCallback, 0));
                }
                else {
                    statusCallback.accept(new StatusResult(-10));
                }
                return;
            }
        }
    }

    public final BiConsumer andThen(final BiConsumer biConsumer) {
        switch (this.switching_field) {
            default: {
                // With a single default branch, this always uses BiConsumer's own andThen,
                // whatever switching_field holds.
                return BiConsumer.super.andThen(biConsumer);
            }
        }
    }
}
