package app.core;

import java.util.Comparator;

/**
 * Orders listed recording files. Kind 1 puts the newest first (by modification time), then orders
 * files of the same time by URI so the order is stable. source is the listing request the
 * entries came from.
 */
public final class FileEntryComparator implements Comparator {
    public final int kind;
    public final Object source;

    public FileEntryComparator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public int compare(Object first, Object second) {
        DriveFileEntry a = (DriveFileEntry) first;
        DriveFileEntry b = (DriveFileEntry) second;
        int byTime = Long.compare(b.modifiedMillis, a.modifiedMillis);
        if (this.kind != 1) {
            byTime = -byTime;
        }
        if (byTime != 0) {
            return byTime;
        }
        return String.valueOf(a.uri).compareTo(String.valueOf(b.uri));
    }
}
