// Stand-in for an R8-merged Compose content lambda of the selection handle; the two ints select and parametrize it.
package app.core;

/** The content lambda of a selection handle. */
public final class HandleLayout implements ContentBlock {
    public final int kind;
    public final int arity;

    public HandleLayout(int kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }
}
