// Stand-in for the layout state of Compose UI's window.PopupLayout (parent bounds, layout direction, content size).
package app.core;

import android.graphics.Rect;

/** What a popup is positioned from: its parent's window bounds, the layout direction and its own size. */
public final class PositionProperties {
    public final Rect parentGlobalBounds;
    public final Direction layoutDirection;
    /** Width in the high and height in the low 32 bits. */
    public final long contentSize;

    public PositionProperties(Rect parentGlobalBounds, Direction layoutDirection, long contentSize) {
        this.parentGlobalBounds = parentGlobalBounds;
        this.layoutDirection = layoutDirection;
        this.contentSize = contentSize;
    }
}
