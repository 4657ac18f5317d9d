// Stand-in for a renamed class of AndroidX lifecycle: ViewModel (an entry of a ViewModelStore with tagged values and closeables).
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * An entry kept by a store until cleared. Tagged values and closeables that implement Closeable
 * are closed when the store clears it.
 */
public class ManagedEntry {
    /** Tagged values; created on first use. */
    public HashMap tags = new HashMap();
    public LinkedHashSet closeables = new LinkedHashSet();
    public volatile boolean cleared;

    /** Called after the entry's resources are closed. */
    public void onCleared() {
    }

    public void addCloseable(Closeable closeable) {
        if (cleared) {
            closeQuietly(closeable);
            return;
        }
        synchronized (closeables) {
            closeables.add(closeable);
        }
    }

    /** Closes the value if it is Closeable; I/O errors are rethrown unchecked. */
    public static void closeQuietly(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
