// Stand-in for a renamed class of the bundled Jetpack Compose UI (HitPathTracker's Node).
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** A node of the hit path: the modifier node it stands for, the pointers that hit it and its children. */
public final class TrackedNode {
    public final Dependency dependency;
    public final ArrayList ids = new ArrayList();
    public final LinkedHashSet children = new LinkedHashSet();

    public TrackedNode(Dependency dependency) {
        this.dependency = dependency;
    }

    /** Forgets every pointer and child below this node. */
    public void release() {
        for (Object child : children) {
            ((TrackedNode) child).release();
        }
        children.clear();
        ids.clear();
    }
}
