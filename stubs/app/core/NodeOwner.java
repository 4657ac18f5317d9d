// Stand-in for a renamed class of Compose UI: node.LayoutNode (as seen by the modifier chain builder and semantics).
package app.core;

import java.util.List;

/** A layout node: its wrappers, focus node, coordinates, modifier and the handler of its owner. */
public class NodeOwner {
    /** Keeps which FlowWrapper modifiers are tracked. */
    public static final class Tracker {
        private final java.util.Set tracked = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap());

        public boolean isTracked(Object modifier) {
            return tracked.contains(modifier);
        }

        public void track(FlowWrapper modifier) {
            tracked.add(modifier);
        }
    }

    public final Tracker tracker = new Tracker();
    public final NodeVector wrappers = new NodeVector();
    public FocusNode focusNode;
    public Delegate coordinates;
    public NavHandler handler;
    public UiModifier modifier = UiModifier.EMPTY;

    public void setModifier(UiModifier modifier) {
        this.modifier = modifier;
    }

    /** Adds the wrappers hit at the position (packed offset) to the list; this node adds none. */
    public void findTargets(long position, List targets) {
    }
}
