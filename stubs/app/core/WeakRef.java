// Stand-in for a renamed class of a bundled library: a weak reference that compares by the identity of its referent.
package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Two references are equal while they point to the same object; the hash is the referent's
 * identity hash taken when the reference was made, so it stays stable after collection.
 */
public final class WeakRef extends WeakReference {
    private final int hash;

    public WeakRef(Object referent, ReferenceQueue queue) {
        super(referent, queue);
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeakRef)) {
            return false;
        }
        Object mine = get();
        return mine != null && mine == ((WeakRef) other).get();
    }

    @Override
    public int hashCode() {
        return this.hash;
    }
}
