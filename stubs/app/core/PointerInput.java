// Stand-in for a renamed class of Compose UI: the pointer input handed down a hit path.
package app.core;

public class PointerInput {
    public final Object changes;

    public PointerInput(Object changes) {
        this.changes = changes;
    }
}
