// Stand-in for a renamed class of the bundled Jetpack Compose foundation: the remembered state of a draggable element.
package app.core;

/**
 * Remembered once per slot. adapter is replaced on every recomposition; roleAdapter and
 * dragCallback are the handlers the drag modifiers are built from.
 */
public final class DragController {
    public MultiAdapter adapter;
    public MultiRoleAdapter roleAdapter;
    public DragCallback dragCallback;
    public boolean dragEnabled = true;

    public boolean getDragEnabled() {
        return dragEnabled;
    }
}
