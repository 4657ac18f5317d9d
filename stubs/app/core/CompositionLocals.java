// Stand-in for a renamed class of Compose runtime: compositionLocalOf.
package app.core;

/** Creates composition locals. */
public final class CompositionLocals {

    private CompositionLocals() {
    }

    /**
     * A composition local whose default value comes from the factory; the policy and the
     * default-argument mask of the Kotlin call are not used by this copy.
     */
    public static CompositionLocalKey create(Object policy, Object defaultFactory, int defaultsMask) {
        return new CompositionLocalKey(defaultFactory);
    }
}
