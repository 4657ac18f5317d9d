// Stand-in for a renamed class of Compose UI: node.LayoutNodeWrapper (the coordinates of one wrapper of a layout node).
package app.core;

import android.graphics.RectF;

/**
 * A layout node wrapper (also a node pointer hit paths go through): its position and size inside the wrapper that wraps it (wrappedBy), the
 * wrapper it wraps (wrapped) and the one outside it (outer).
 */
public abstract class Delegate extends HitPath {
    public Object wrapped;
    public Delegate outer;
    public Delegate wrappedBy;
    /** Size packed as width in the high and height in the low 32 bits. */
    public long size;
    /** Position in the parent, packed like PackedFloats. */
    public long position;
    public boolean attached = true;
    public RectF rectCache;

    public Delegate getParent() {
        return wrappedBy;
    }

    public Delegate parentCoordinates() {
        return wrappedBy;
    }

    public boolean isAttached() {
        return attached;
    }

    /** Moves the rect from this wrapper's coordinates into its parent's. */
    public void mapRectToParent(RectF rect) {
        rect.offset(PackedFloats.getX(position), PackedFloats.getY(position));
    }

    /** The point in root coordinates. */
    public long localToRoot(long local) {
        long result = local;
        for (Delegate d = this; d != null; d = d.wrappedBy) {
            result = PackedFloats.plus(result, d.position);
        }
        return result;
    }
}
