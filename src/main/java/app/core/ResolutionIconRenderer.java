package app.core;

import android.graphics.Bitmap;
import android.util.Size;

/** Draws the resolution badge of the live view (see {@link SizeBadgeRenderer}). */
public final class ResolutionIconRenderer {

    private ResolutionIconRenderer() {
    }

    /** A bitmap of iconSize showing the resolution's width "x" height, scaled by density. */
    public static Bitmap render(Size iconSize, Size resolution, float density) {
        return SizeBadgeRenderer.createBadgeBitmap(iconSize, resolution, density);
    }
}
