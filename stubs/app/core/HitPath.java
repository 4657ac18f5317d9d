// Stand-in for a renamed class of Compose UI: input.pointer.Node of the HitPathTracker (a node on a pointer's hit path).
package app.core;

import java.util.LinkedHashSet;

/**
 * A node on a pointer's hit path, with the ids of the pointers that hit it. It is the root node
 * the hit path tracker forwards its pointer changes from, so it is a PointerNode without a modifier.
 */
public abstract class HitPath extends PointerNode {
    public final LinkedHashSet pointers = new LinkedHashSet();

    public HitPath() {
        super(null);
    }
}
