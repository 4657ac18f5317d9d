// Stand-in for a renamed class of Compose runtime: RecomposeScopeImpl (as tracked by state reads).
package app.core;

/** A recompose scope; observed is set when it read state, updateBlock recomposes it. */
public class StateEntry {
    public boolean observed;
    public int status;
    /** The block that recomposes this scope (set at endRestartGroup). */
    public Object updateBlock;
    /** The composition the scope belongs to (cleared when the scope is released). */
    public OwnerScope owner;

    /** 3 means the scope was released. */
    public int getStatus() {
        return status;
    }
}
