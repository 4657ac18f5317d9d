/*
 * Keeps an android Outline in step with the shape, size, alpha and whether a clip or elevation
 * needs one. update records changes and sets dirty. getOutline and getPath call updateOutline,
 * which rebuilds the outline only when dirty. When the outline is enabled and both sides of the
 * size are positive, it becomes a rectangle from the origin to the size. Otherwise it is emptied
 * and getOutline returns null.
 */
package app.core;

import android.graphics.Outline;

public final class OutlineState
{
    public final ValueMapper density;
    public final Outline outline;
    /**
     * Packed width and height, starting at zero, so the outline stays empty until a size is set.
     * update() does not look at size, so whoever changes it must also set dirty.
     */
    public long size;
    public Pool shape;
    public boolean clipEnabled;
    public boolean hasPath;
    public Path2 path;
    public OutlineScope scope;
    public boolean dirty;

    public OutlineState(final ValueMapper density) {
        this.outline = new Outline();
        this.size = SizeUtils.zero;
        this.shape = Pool.RECTANGLE_SHAPE;
        this.density = density;
        this.outline.setAlpha(1.0f);
    }

    public final Path2 getPath() {
        this.updateOutline();
        return this.hasPath ? this.path : null;
    }

    /** Same as getOutline(); the name the view's outline provider calls. */
    public final Outline buildOutline() {
        return getOutline();
    }

    public final Outline getOutline() {
        this.updateOutline();
        if (this.clipEnabled) {
            final Outline outline = this.outline;
            // An empty outline, for example when the width is zero, returns null rather than the
            // object.
            if (!outline.isEmpty()) {
                return outline;
            }
        }
        return null;
    }

    public final boolean update(Pool withDefaults, final float alpha, final boolean clip, final float elevation) {
        // Alpha goes straight onto the outline and does not mark it dirty.
        this.outline.setAlpha(alpha);
        // The return value is true only when the shape changed; a clip change alone returns false
        // even though it sets dirty.
        final boolean invalidated = !Checks.areEqual(this.shape, withDefaults);
        if (invalidated) {
            this.shape = withDefaults;
            this.dirty = true;
        }
        // An outline is needed for a clip or any positive elevation; clip false with elevation 4
        // still enables it.
        final boolean enabled = clip || elevation > 0.0f;
        if (this.clipEnabled != enabled) {
            this.clipEnabled = enabled;
            this.dirty = true;
        }
        return invalidated;
    }

    public final void updateOutline() {
        if (this.dirty) {
            this.dirty = false;
            this.hasPath = false;
            if (this.clipEnabled && SizeUtils.width(this.size) > 0.0f && SizeUtils.height(this.size) > 0.0f) {
                final Pool shape = this.shape;
                final ValueMapper density = this.density;
                final long size = this.size;
                final Outline outline = this.outline;
                shape.getClass();
                Checks.requireNonNullParameter(density, "density");
                final long origin = PackedFloats.zero;
                // For a 100 by 50 size the rectangle is (0, 0, 100, 50), and each edge then goes
                // through Rounding.round before setRect.
                final RectOutline rectOutline = new RectOutline(new LayoutRect(PackedFloats.x(origin), PackedFloats.y(origin), SizeUtils.width(size) + PackedFloats.x(origin), SizeUtils.height(size) + PackedFloats.y(origin)));
                if (!(rectOutline instanceof RectOutline)) {
                    throw new UnmatchedBranchException(0);
                }
                final LayoutRect rect = rectOutline.rect;
                outline.setRect(Rounding.round(rect.left), Rounding.round(rect.top), Rounding.round(rect.right), Rounding.round(rect.bottom));
            }
            else {
                this.outline.setEmpty();
            }
        }
    }
}
