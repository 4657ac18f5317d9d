// Stand-in for a Compose restart lambda of SelectionHandleDirection (recomposes it with the same arguments).
package app.core;

/** Recomposes SelectionHandleDirection with the captured arguments. */
public final class HandleDirectionBlock implements Combiner {
    public final UiModifier modifier;
    public final boolean isStartHandle;
    public final HandleDirections directions;
    public final boolean isLeftSide;
    public final int changed;

    public HandleDirectionBlock(UiModifier modifier, boolean isStartHandle, HandleDirections directions, boolean isLeftSide, int changed) {
        this.modifier = modifier;
        this.isStartHandle = isStartHandle;
        this.directions = directions;
        this.isLeftSide = isLeftSide;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        SelectionHandleComposables.SelectionHandleDirection(modifier, isStartHandle, directions, isLeftSide, (Composer) composer, changed | 1);
        return SurfaceResult.INSTANCE;
    }
}
