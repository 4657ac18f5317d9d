// Stand-in for a renamed class of the bundled Jetpack Compose UI (SemanticsPropertyKey).
package app.core;

/** Names one semantics property. Keys compare by identity. */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + name;
    }
}
