// Stand-in for a renamed static helper of the Kotlin stdlib: collections.SetsKt.build (freezes a set made by buildSet).
package app.core;

public final class SetUtils {

    private SetUtils() {
    }

    /** Makes builder read-only and returns it, or the shared empty set when it has no elements. */
    public static ReadOnlyLinkedSet build(ReadOnlyLinkedSet builder) {
        builder.backing.checkIsMutable();
        builder.backing.isReadOnly = true;
        return builder.size() > 0 ? builder : ReadOnlyLinkedSet.EMPTY;
    }
}
