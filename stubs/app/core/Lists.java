// Stand-in for a renamed R8-merged static helper of the Kotlin stdlib collections (CollectionsKt.toList and a
// list copy).
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Lists {

    private Lists() {
    }

    /** A read-only copy of the elements. */
    public static List copyOf(Collection elements) {
        return toList(elements);
    }

    /** A read-only list of the elements in iteration order (empty and single lists are shared forms). */
    public static List toList(Iterable elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            list.add(element);
        }
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
