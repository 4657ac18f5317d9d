/*
 * Holds a single SourceExecutor, which is set once at construction.
 */
package app.core;

public final class NodeRef {
    public final SourceExecutor source;

    public NodeRef(SourceExecutor sourceExecutor) {
        this.source = sourceExecutor;
    }
}
