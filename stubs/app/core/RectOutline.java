// Stand-in for a renamed class of Compose UI: graphics.Outline.Rectangle.
package app.core;

/** An outline that is a rectangle. */
public final class RectOutline {
    public final LayoutRect rect;

    public RectOutline(LayoutRect rect) {
        this.rect = rect;
    }
}
