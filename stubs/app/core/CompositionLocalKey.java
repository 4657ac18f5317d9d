// Stand-in for a renamed class of Compose runtime: ProvidableCompositionLocal.
package app.core;

/** A composition local: its default value is made by the factory. */
public class CompositionLocalKey {
    public final Object defaultFactory;

    public CompositionLocalKey(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The default value (the factory's result when it is a function without arguments). */
    public Object getDefault() {
        return defaultFactory instanceof Callback2 ? ((Callback2) defaultFactory).invoke() : null;
    }
}
