// Stand-in for a renamed class of Compose UI: platform.SemanticsNodeCopy (what the accessibility delegate remembers of a node between passes).
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** The configuration and the child ids a semantics node had when it was copied. */
public final class SemanticsSnapshot {
    public final SemanticsConfig config;
    public final Set<Integer> children = new LinkedHashSet<>();

    public SemanticsSnapshot(SemanticsNode node) {
        this.config = node.getMergedConfig();
        ArrayList children = node.getMergedChildren();
        for (int i = 0; i < children.size(); i++) {
            this.children.add(((SemanticsNode) children.get(i)).nodeId);
        }
    }
}
