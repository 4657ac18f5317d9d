// Stand-in for an R8-merged placement lambda of Compose UI: lays out a hosted Android view.
package app.core;

/** Lays out the hosted view at its measured size when placed. */
public final class ViewPlacement implements ComposeSource {
    public final HostViewGroup viewHolder;
    public final NodeOwner layoutNode;
    public final int kind;

    public ViewPlacement(HostViewGroup viewHolder, NodeOwner layoutNode, int kind) {
        this.viewHolder = viewHolder;
        this.layoutNode = layoutNode;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        viewHolder.layout(0, 0, viewHolder.getMeasuredWidth(), viewHolder.getMeasuredHeight());
        return SurfaceResult.INSTANCE;
    }
}
