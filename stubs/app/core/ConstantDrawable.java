// Stand-in for a renamed class of Material components: MaterialShapeDrawable (fills a shape with rounded corners).
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds with a rounded-corner shape. The fill colour follows the drawable state.
 */
public class ConstantDrawable extends Drawable {
    /** An immutable set of four corner sizes. */
    public static final class ShapeModel {
        public final RatioCornerSize topLeft;
        public final RatioCornerSize topRight;
        public final RatioCornerSize bottomRight;
        public final RatioCornerSize bottomLeft;

        public ShapeModel(RatioCornerSize topLeft, RatioCornerSize topRight, RatioCornerSize bottomRight, RatioCornerSize bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }

        public ShapeModelBuilder toBuilder() {
            return new ShapeModelBuilder(this);
        }
    }

    /** The shared state: shape, fill colour and alpha. */
    public static final class State extends Drawable.ConstantState {
        public ShapeModel shapeAppearanceModel = new ShapeModelBuilder().build();
        public ColorStateList fillColor;
        public int alpha = 255;
        public ColorFilter colorFilter;

        public State() {
        }

        public State(State other) {
            this.shapeAppearanceModel = other.shapeAppearanceModel;
            this.fillColor = other.fillColor;
            this.alpha = other.alpha;
            this.colorFilter = other.colorFilter;
        }

        @Override
        public Drawable newDrawable() {
            return new ConstantDrawable(new State(this));
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }

    public final State drawableState;
    /** The same object as drawableState. */
    public final Drawable.ConstantState constantState;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF rect = new RectF();

    public ConstantDrawable() {
        this(new State());
    }

    public ConstantDrawable(State state) {
        this.drawableState = state;
        this.constantState = state;
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setShapeAppearanceModel(ShapeModel model) {
        drawableState.shapeAppearanceModel = model;
        invalidateSelf();
    }

    public void setFillColor(ColorStateList fillColor) {
        drawableState.fillColor = fillColor;
        onStateChange(getState());
        invalidateSelf();
    }

    @Override
    public ConstantState getConstantState() {
        return drawableState;
    }

    @Override
    public boolean isStateful() {
        return drawableState.fillColor != null && drawableState.fillColor.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        ColorStateList fill = drawableState.fillColor;
        if (fill == null) {
            return false;
        }
        int color = fill.getColorForState(stateSet, fill.getDefaultColor());
        if (fillPaint.getColor() == color) {
            return false;
        }
        fillPaint.setColor(color);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawableState.fillColor == null) {
            return;
        }
        rect.set(getBounds());
        ShapeModel model = drawableState.shapeAppearanceModel;
        float tl = model.topLeft.getCornerSize(rect);
        float tr = model.topRight.getCornerSize(rect);
        float br = model.bottomRight.getCornerSize(rect);
        float bl = model.bottomLeft.getCornerSize(rect);
        path.reset();
        path.addRoundRect(rect, new float[] {tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        int oldAlpha = fillPaint.getAlpha();
        fillPaint.setAlpha(oldAlpha * (drawableState.alpha + (drawableState.alpha >>> 7)) >>> 8);
        fillPaint.setColorFilter(drawableState.colorFilter);
        canvas.drawPath(path, fillPaint);
        fillPaint.setAlpha(oldAlpha);
    }

    @Override
    public void setAlpha(int alpha) {
        drawableState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawableState.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
