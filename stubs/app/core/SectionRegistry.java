// Stand-in for a renamed class of the bundled ExoPlayer (media3): TsExtractor (its payload readers by PID).
package app.core;

import android.util.SparseArray;

public class SectionRegistry {
    public final SparseArray handlers = new SparseArray();
}
