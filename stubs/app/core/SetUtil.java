// Stand-in for a renamed static helper of the bundled Guava (Sets.removeAllImpl).
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SetUtil {

    private SetUtil() {
    }

    /**
     * Removes from set every element of collection; walks whichever side is cheaper. Returns
     * whether the set changed.
     */
    public static boolean removeAllImpl(Set set, Collection collection) {
        if (collection instanceof Set && collection.size() > set.size()) {
            boolean changed = false;
            for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }
        boolean changed = false;
        for (Object element : collection) {
            changed |= set.remove(element);
        }
        return changed;
    }
}
