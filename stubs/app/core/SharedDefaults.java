// Stand-in for an unattributed holder of shared default objects that must exist before use.
package app.core;

/** Shared default objects; PRIMARY and SECONDARY are created with the class. */
public final class SharedDefaults {
    public static final SharedDefaults INSTANCE = new SharedDefaults();
    public static final Object PRIMARY = new Object();
    public static final Object SECONDARY = new Object();

    private SharedDefaults() {
    }
}
