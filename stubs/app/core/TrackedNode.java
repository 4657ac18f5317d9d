// Stand-in for a renamed class of the bundled Jetpack Compose UI (HitPathTracker's Node).
package app.core;

import java.util.ArrayList;

/**
 * A node of the hit path: the modifier node it stands for (dependency), the pointers that hit it
 * (ids, the same list as pointerIds) and its children.
 */
public final class TrackedNode extends PointerNode {
    public final Dependency dependency;
    public final ArrayList ids = this.pointerIds;

    public TrackedNode(Dependency dependency) {
        super(dependency);
        this.dependency = dependency;
    }

    /** Forgets every pointer and child below this node. */
    public void release() {
        for (Object child : children) {
            if (child instanceof TrackedNode) {
                ((TrackedNode) child).release();
            }
        }
        children.clear();
        ids.clear();
    }
}
