/*
 * Collection view over a NodeMap's values. Membership asks the map, size reads the map's depth
 * field, and iteration walks from the map's root node.
 */
package app.core;

import java.util.Iterator;

public final class NodeCollection extends AbstractCollection2 {
    public final NodeMap map;

    public NodeCollection(NodeMap map) {
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final int getSize() {
        NodeMap nodeMap = this.map;
        nodeMap.getClass();
        return nodeMap.depth;
    }

    @Override
    public final Iterator iterator() {
        MapNode descend = this.map.node;
        Preconditions5.checkNotNull(descend, "node");
        // Eight iterator states are preallocated, each a ValueNodeIterator built with argument 2,
        // and handed to BatchRequest with the root.
        int i = 8;
        NodeIterator[] states = new NodeIterator[i];
        for (int j = 0; j < i; j++) {
            states[j] = new ValueNodeIterator(2);
        }
        return new BatchRequest(descend, states);
    }
}
