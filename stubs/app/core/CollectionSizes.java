// Stand-in for a renamed static helper of the Kotlin stdlib (CollectionsKt.collectionSizeOrDefault).
package app.core;

import java.util.Collection;

public final class CollectionSizes {

    private CollectionSizes() {
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int sizeOrDefault(Iterable elements) {
        return elements instanceof Collection ? ((Collection) elements).size() : 10;
    }
}
