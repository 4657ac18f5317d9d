// Stand-in for a renamed class of the bundled Jetpack Compose UI (hit path Node): a node on the pointer hit path.
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * A node of the hit path tree. pointerIds are the pointers that hit it; children get every event
 * after it. Dispatch returns whether any node in the subtree took part.
 */
public class PointerNode {
    public final Object modifierNode;
    public final ArrayList pointerIds = new ArrayList();
    public final LinkedHashSet<PointerNode> children = new LinkedHashSet<>();

    public PointerNode(Object modifierNode) {
        this.modifierNode = modifierNode;
    }

    /** Passes the event down the subtree; true when this node or a child was hit. */
    public boolean dispatchEvent(PointerInputEvent event, int pass, int stage) {
        boolean dispatched = !pointerIds.isEmpty();
        for (PointerNode child : children) {
            if (child.dispatchEvent(event, pass, stage)) {
                dispatched = true;
            }
        }
        return dispatched;
    }

    /** Passes the changes of the relevant pointers down the subtree. */
    public boolean dispatchChanges(PointerChangeMap changes, LinkedHashSet relevantPointers, int pass, int stage, PointerNode parent) {
        boolean dispatched = false;
        for (PointerNode child : children) {
            if (child.dispatchChanges(changes, relevantPointers, pass, stage, this)) {
                dispatched = true;
            }
        }
        return dispatched || !pointerIds.isEmpty();
    }

    /** Drops the pointer from every child, and children left without pointers. */
    public void removePointerId(long pointerId) {
        Iterator<PointerNode> it = children.iterator();
        while (it.hasNext()) {
            PointerNode child = it.next();
            child.pointerIds.remove(new PointerIds(pointerId));
            child.removePointerId(pointerId);
            if (child.pointerIds.isEmpty() && child.children.isEmpty()) {
                it.remove();
            }
        }
    }
}
