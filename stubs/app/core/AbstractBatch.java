// Stand-in for a renamed class of kotlinx.collections.immutable: PersistentHashMapBaseIterator.
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the entries of a map node. The first path level decides what is yielded: a
 * ValueNodeIterator (or any level of kind 2) yields values, kind 0 keys.
 */
public abstract class AbstractBatch implements Iterator {
    public final BatchOwner root;
    public final BatchItem[] path;
    private int position;

    public AbstractBatch(BatchOwner root, BatchItem[] path) {
        this.root = root;
        this.path = path;
        if (path.length > 0 && path[0] instanceof NodeIterator) {
            ((NodeIterator) path[0]).node = (MapNode) root;
        }
    }

    private int kind() {
        return path.length > 0 && path[0] instanceof NodeIterator ? ((NodeIterator) path[0]).kind : 2;
    }

    @Override
    public boolean hasNext() {
        return root instanceof MapNode && position < ((MapNode) root).entryCount();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        MapNode node = (MapNode) root;
        int index = position++;
        if (path.length > 0 && path[0] instanceof NodeIterator) {
            ((NodeIterator) path[0]).index = position;
        }
        if (kind() == 0) {
            return node.keyAt(index);
        }
        if (kind() == 2) {
            return node.valueAt(index);
        }
        return new java.util.AbstractMap.SimpleImmutableEntry(node.keyAt(index), node.valueAt(index));
    }
}
