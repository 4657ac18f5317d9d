// Stand-in for a renamed class of the bundled Jetpack Compose runtime (Composer.Empty): marks a slot with no value.
package app.core;

public final class EmptySlot {

    @Override
    public String toString() {
        return "Empty";
    }
}
