package app.core;

import android.util.Size;

import java.io.File;
import java.util.Comparator;

/**
 * Comparators that the build merged into one class; {@link #kind} picks the order.
 *
 * <ul>
 *   <li>4: sizes by area, smallest first;</li>
 *   <li>5: sizes by area, largest first;</li>
 *   <li>9: remote device managers by name, ignoring case;</li>
 *   <li>11: files by last change, oldest first;</li>
 *   <li>19: text chunks by hash, then by position (smallest first, so the heap drops those).</li>
 * </ul>
 */
public final class SizeComparator implements Comparator<Object> {
    public final int kind;

    public SizeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 4:
                return Long.compare(area((Size) a), area((Size) b));
            case 5:
                return Long.compare(area((Size) b), area((Size) a));
            case 9:
                return String.CASE_INSENSITIVE_ORDER.compare(name(((RtcManager) a).roomName), name(((RtcManager) b).roomName));
            case 11:
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            case 19: {
                CacheKey2 x = (CacheKey2) a;
                CacheKey2 y = (CacheKey2) b;
                int c = Long.compare(x.sequence, y.sequence);
                return c != 0 ? c : Integer.compare(x.index, y.index);
            }
            default:
                throw new IllegalStateException("unknown comparator kind " + this.kind);
        }
    }

    private static long area(Size size) {
        return (long) size.getWidth() * size.getHeight();
    }

    private static String name(String s) {
        return s == null ? "" : s;
    }
}
