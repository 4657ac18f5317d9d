// Stand-in for a renamed class of Compose UI: the default value a context-based composition local hands out.
package app.core;

/** The default value of a context-keyed composition local; this copy has a single shared default. */
public final class ContextDefaults {

    public static final Object DEFAULT = new Object();

    private ContextDefaults() {
    }
}
