// Stand-in for a renamed static helper of the bundled Jetpack Compose runtime: reads a slot of the slot table as
// the group record it holds.
package app.core;

public final class SlotUtils {

    private SlotUtils() {
    }

    /** The slot's group; throws IllegalStateException when the slot holds something else. */
    public static GroupInfo asGroup(Object slot) {
        if (!(slot instanceof GroupInfo)) {
            throw new IllegalStateException("Expected a group at this slot but found " + slot);
        }
        return (GroupInfo) slot;
    }
}
