// Stand-in for a Compose restart lambda of SelectionHandle (recomposes it with the same arguments).
package app.core;

/** Recomposes SelectionHandle with the captured arguments. */
public final class HandleBlock implements Combiner {
    public final UiModifier modifier;
    public final HandleState handleState;
    public final int changed;

    public HandleBlock(UiModifier modifier, HandleState handleState, int changed) {
        this.modifier = modifier;
        this.handleState = handleState;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        SelectionHandleComposables.SelectionHandle(modifier, handleState, (Composer) composer, changed | 1);
        return SurfaceResult.INSTANCE;
    }
}
