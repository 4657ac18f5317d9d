// Stand-in for a renamed class of Compose runtime: RecomposeScopeImpl (with the default-argument flags).
package app.core;

/** A recompose scope with the flags composable default arguments use. */
public class RecomposeScope extends StateEntry {
    public boolean used;
    public boolean defaultsInScope;
    public boolean defaultsInvalid;
    /** The block that recomposes this scope. */
    public Object block;
}
