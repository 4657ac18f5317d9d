// Stand-in for a renamed holder of the bundled Jetpack Compose UI semantics keys (SemanticsProperties): the flag a
// popup's semantics carry.
package app.core;

public final class PropertyKeys {
    /** SemanticsProperties.IsPopup: set (to Unit) on the root of a popup. */
    public static final PropertyKey FLAG = new PropertyKey("IsPopup");

    private PropertyKeys() {
    }
}
