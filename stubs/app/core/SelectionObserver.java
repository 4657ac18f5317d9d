// Stand-in for an R8-merged Compose lambda observing a TextSelectionManager (kind selects the lambda).
package app.core;

/** Observes a selection manager. */
public final class SelectionObserver {
    public final TextSelectionManager manager;
    public final int kind;

    public SelectionObserver(TextSelectionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}
