// Stand-in for a renamed class of the bundled persistent collections (kotlinx.collections.immutable, used by Compose runtime): the empty persistent map.
package app.core;

/** The shared empty map. */
public final class NodeHolder {

    public static final NodeMap empty = NodeMap.EMPTY;

    private NodeHolder() {
    }
}
