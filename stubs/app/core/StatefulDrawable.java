// Stand-in for a renamed class of Material components: RippleDrawableCompat (draws its shape only while pressed, focused or hovered).
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the state's shape drawable as a pressed highlight: only while the view is pressed,
 * focused or hovered and enabled.
 */
public class StatefulDrawable extends Drawable {
    public final DrawableState drawableState;

    public StatefulDrawable(DrawableState state) {
        this.drawableState = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawableState.enabled) {
            drawableState.drawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        drawableState.drawable.setBounds(bounds);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean changed = drawableState.drawable.setState(stateSet);
        boolean enabled = false;
        boolean highlighted = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_pressed || state == android.R.attr.state_focused
                    || state == android.R.attr.state_hovered) {
                highlighted = true;
            }
        }
        boolean draw = enabled && highlighted;
        if (drawableState.enabled != draw) {
            drawableState.enabled = draw;
            changed = true;
        }
        return changed;
    }

    @Override
    public void setAlpha(int alpha) {
        drawableState.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawableState.drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return drawableState;
    }

    @Override
    public Drawable mutate() {
        return new StatefulDrawable(new DrawableState(drawableState));
    }
}
