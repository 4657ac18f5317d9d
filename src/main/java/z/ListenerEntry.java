/*
 * Groups a key with the listener and the callback registered under it, as three final fields set
 * once in the constructor.
 */
package z;

import app.core.*;

public final class ListenerEntry {
    public final EntryListener listener;
    public final Object key;
    public final EntryCallback callback;

    public ListenerEntry(Object key, final String label, final String detail, EntryListener listener, EntryCallback callback) {
        this.key = key;
        this.listener = listener;
        this.callback = callback;
    }
}
