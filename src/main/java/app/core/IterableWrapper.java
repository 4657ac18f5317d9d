/*
 * Returns an iterator chosen by type: type 0 makes a fresh ItemIterator over this wrapper on each
 * call, and any other type returns the stored source cast to Iterator.
 */
package app.core;

import java.util.Iterator;

public final class IterableWrapper implements IterableSource {
    public final int type;
    public final Object source;

    public IterableWrapper(int i, Object obj) {
        this.type = i;
        this.source = obj;
    }

    @Override // app.core.IterableSource
    public final Iterator iterator() {
        switch (this.type) {
            case 0:
                return new ItemIterator(this);
            default:
                return (Iterator) this.source;
        }
    }
}
