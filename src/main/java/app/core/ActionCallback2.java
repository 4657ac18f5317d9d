/*
 * Adapts a three-argument callback into a call to
 * SelectionHandleComposables.SelectionHandleWithState, replaying the drawScope, flag and changed
 * values captured at construction.
 */
package app.core;

public final class ActionCallback2 extends FunctionBase implements TriFunction {
    public final UiModifier drawScope;
    public final boolean flag;
    public final int changed;

    public ActionCallback2(UiModifier drawScope, boolean flag, int i) {
        super(3);
        this.drawScope = drawScope;
        this.flag = flag;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ((Number) obj3).intValue();
        // The low bit of changed is always set before the call; the second and third arguments
        // only have to be Numbers, and their values are discarded.
        SelectionHandleComposables.SelectionHandleWithState(this.drawScope, this.flag, composer, this.changed | 1);
        return SurfaceResult.INSTANCE;
    }
}
