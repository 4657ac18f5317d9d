// Stand-in for a renamed class of Material components: ShapePath.ShadowCompatOperation (draws one piece of a shape's compat shadow).
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class ShadowOperation {
    /** Draws this piece of shadow, transformed by matrix, with the given shadow size. */
    public abstract void draw(Matrix matrix, ShadowPainter painter, int shadowElevation, Canvas canvas);
}
