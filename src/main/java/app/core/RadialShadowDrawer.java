/*
 * Draws an arc segment's shadow as a radial gradient, using the painter's paint, path and shared
 * color and stop arrays. The sweep's sign chooses the color order and whether the wedge is traced
 * and clipped out. The gradient is stretched to the segment's proportions before the arc is drawn.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowDrawer extends ShadowOperation {
    public final ArcSegment shape;

    public RadialShadowDrawer(ArcSegment shape) {
        this.shape = shape;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter painter, int offset, Canvas canvas) {
        float startAngle;
        float sweep;
        boolean lessThanZero;
        float two = 2f;
        startAngle = this.shape.startAngle;
        sweep = this.shape.sweepAngle;
        RectF rectF = new RectF(this.shape.left, this.shape.top, this.shape.right, this.shape.bottom);
        if (sweep < 0.0f) {
            lessThanZero = true;
        } else {
            lessThanZero = false;
        }
        Path path = painter.arcPath;
        int[] colors = ShadowPainter.EDGE_COLORS;
        // A negative sweep reverses the color order, builds no wedge path and leaves the rect at
        // the shape's bounds.
        if (lessThanZero) {
            colors[0] = 0;
            colors[1] = painter.endColor;
            colors[2] = painter.middleColor;
            colors[3] = painter.startColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweep);
            path.close();
            // For a non-negative sweep, the wedge from the center along the arc is traced first,
            // and then the rect grows outward by offset on every side.
            float inset = (float) (-offset);
            rectF.inset(inset, inset);
            colors[0] = 0;
            colors[1] = painter.startColor;
            colors[2] = painter.middleColor;
            colors[3] = painter.endColor;
        }
        float radius = rectF.width() / two;
        // Returning on a zero or negative radius also keeps the division by radius below from
        // running.
        if (radius <= 0.0f) {
            return;
        }
        // Worked example: radius 20 and offset 5 give an inner stop of 0.75 and a middle stop of
        // 0.875. The shared arrays are overwritten on every draw, and only entries 1 and 2 of
        // positions change here.
        float innerStop = 1.0f - (offset / radius);
        float[] positions = ShadowPainter.EDGE_POSITIONS;
        positions[1] = innerStop;
        positions[2] = ((1.0f - innerStop) / two) + innerStop;
        RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY(), radius, colors, positions, Shader.TileMode.CLAMP);
        Paint paint = painter.shadowPaint;
        paint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        float one = 1.0f;
        // Scaling y by height over width stretches the circular gradient to the segment's
        // proportions; save and restore keep this scale and the matrix off later drawing.
        canvas.scale(one, rectF.height() / rectF.width());
        if (lessThanZero == false) {
            // The wedge is clipped out, so the shadow only falls outside it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, painter.clearPaint);
        }
        canvas.drawArc(rectF, startAngle, sweep, true, paint);
        canvas.restore();
    }

}
