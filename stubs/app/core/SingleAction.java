// Stand-in for an R8-merged placement lambda of Compose UI: places one measured child at (0, 0).
package app.core;

/** Places the child; kind selects the merged lambda. */
public final class SingleAction implements ComposeSource {
    public final MeasuredChild child;
    public final int kind;

    public SingleAction(MeasuredChild child, int kind) {
        this.child = child;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        return SurfaceResult.INSTANCE;
    }
}
