// Stand-in for a renamed class of Compose UI: input.pointer.PointerInputFilter (the pointer input handler a modifier installs).
package app.core;

import java.util.List;

/**
 * Gets the pointer changes of each pass over the hit path (1 initial, 2 main, 3 final) and may
 * hand back changed ones; told when a node on its path gets a pass of its own, and when it is
 * taken off the layout.
 */
public abstract class PointerInputFilter {
    /** The changes of one pass, as the filter passes them on. */
    public abstract List onChanges(long eventTime, int pass, List changes);

    /** A pass reached {@code node} of the hit path. */
    public abstract void onPass(HitPath node, int pass);

    /** The filter is no longer attached: any gesture in progress ends. */
    public abstract void onDetach();

    /** The callback the filter reports its state to. */
    public abstract void setCallback(TaggedHolder4 callback);
}
