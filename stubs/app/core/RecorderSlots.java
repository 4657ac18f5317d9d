// Stand-in for a renamed holder of the bundled Jetpack Compose runtime: Composer.Empty, the value of a slot that
// holds nothing yet.
package app.core;

public final class RecorderSlots {
    public static final EmptySlot EMPTY = new EmptySlot();

    private RecorderSlots() {
    }
}
