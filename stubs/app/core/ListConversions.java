// Stand-in for a renamed static helper of the Kotlin stdlib collections (CollectionsKt.toList).
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListConversions {

    private ListConversions() {
    }

    /** A read-only list of the elements in iteration order. */
    public static List copyOf(Collection elements) {
        switch (elements.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(elements.iterator().next());
            default:
                return new ArrayList(elements);
        }
    }
}
