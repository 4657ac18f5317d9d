// Stand-in for a renamed class of the bundled Jetpack Compose runtime (Updater): updates a node from inside a composer.
package app.core;

/** The composer doing the update and the node being updated. */
public final class NodeUpdater {
    public final ComposeRecorder composer;
    public final Object node;

    public NodeUpdater(ComposeRecorder composer, Object node) {
        this.composer = composer;
        this.node = node;
    }
}
