// Stand-in for a renamed class of Compose UI: a constant of its semantics properties, read during class set-up.
package app.core;

/** A semantics-properties constant; the caller reads it without using the value. */
public final class PropertyDefaults {

    public static final int count = 0;

    private PropertyDefaults() {
    }
}
