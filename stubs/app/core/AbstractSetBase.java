// Stand-in for a renamed class of Guava: Sets.ImprovedAbstractSet.
package app.core;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/** A set whose removeAll/retainAll go through its own remove and iterator. */
public abstract class AbstractSetBase extends AbstractSet {
    public final int kind;

    public AbstractSetBase(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean removeAll(Collection elements) {
        if (elements == null) {
            throw new NullPointerException();
        }
        boolean changed = false;
        for (Object element : elements) {
            changed |= remove(element);
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection elements) {
        if (elements == null) {
            throw new NullPointerException();
        }
        boolean changed = false;
        for (Iterator it = iterator(); it.hasNext(); ) {
            if (!elements.contains(it.next())) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }
}
