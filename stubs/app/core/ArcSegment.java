// Stand-in for a renamed class of Material components: ShapePath.PathArcOperation (an arc of a shape path).
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * An arc inside the oval (left, top, right, bottom), from startAngle over sweepAngle degrees.
 */
public class ArcSegment {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcSegment(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Adds this arc to the path, transformed by matrix. */
    public void applyToPath(Matrix transform, Path path) {
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        path.transform(inverse);
        path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle, false);
        path.transform(transform);
    }
}
