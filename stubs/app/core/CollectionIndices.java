// Stand-in for a renamed static helper of the Kotlin stdlib: CollectionsKt.getLastIndex.
package app.core;

import java.util.List;

/** List index helpers. */
public final class CollectionIndices {

    private CollectionIndices() {
    }

    /** The index of the last element, -1 for an empty list. */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
