// Stand-in for a renamed class of the bundled Jetpack Compose runtime: a slot that opens a nested group.
package app.core;

/** Marks a nested group that covers the next size nodes. */
public final class GroupNode {
    public final int size;

    public GroupNode(int size) {
        this.size = size;
    }
}
