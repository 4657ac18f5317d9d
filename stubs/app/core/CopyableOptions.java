// Stand-in for an unattributed set of option flags held by Counters (no members are read).
package app.core;

/** Option flags that can be copied. */
public final class CopyableOptions {
    public int flags;

    public CopyableOptions copy() {
        CopyableOptions copy = new CopyableOptions();
        copy.flags = flags;
        return copy;
    }
}
