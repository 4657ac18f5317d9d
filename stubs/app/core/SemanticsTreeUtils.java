// Stand-in for a renamed static helper of Compose UI: platform.AndroidComposeViewAccessibilityDelegateCompat_androidKt.getAllUncoveredSemanticsNodesToMap.
package app.core;

import java.util.ArrayList;
import java.util.Map;

public final class SemanticsTreeUtils {

    private SemanticsTreeUtils() {
    }

    /** Puts node and every node below it into nodes, keyed by node id. */
    public static void collectNodes(Map<Integer, SemanticsNode> nodes, SemanticsNode node) {
        nodes.put(node.nodeId, node);
        ArrayList children = node.getMergedChildren();
        for (int i = 0; i < children.size(); i++) {
            collectNodes(nodes, (SemanticsNode) children.get(i));
        }
    }
}
