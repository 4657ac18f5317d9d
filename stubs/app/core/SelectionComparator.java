// Stand-in for an R8-merged Comparator of Compose foundation: kind 3 orders selectables by their position in the layout.
package app.core;

import java.util.Comparator;

/** Orders selectables that are Comparable by their natural order; others compare equal (a stable sort keeps them in place). */
public final class SelectionComparator implements Comparator {
    public final int kind;
    public final Object context;

    public SelectionComparator(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public int compare(Object a, Object b) {
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }
}
