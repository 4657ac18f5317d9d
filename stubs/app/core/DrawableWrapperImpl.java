// Stand-in for a renamed class of the bundled AndroidX appcompat/core (DrawableWrapperCompat): a drawable that draws another.
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Draws wrappedDrawable with this drawable's bounds. */
public class DrawableWrapperImpl extends Drawable implements WrapsDrawable {
    public Drawable wrappedDrawable;

    public DrawableWrapperImpl(Drawable wrapped) {
        setWrappedDrawable(wrapped);
    }

    public void setWrappedDrawable(Drawable drawable) {
        this.wrappedDrawable = drawable;
        if (drawable != null) {
            drawable.setBounds(getBounds());
        }
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (wrappedDrawable != null) {
            wrappedDrawable.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrappedDrawable != null) {
            wrappedDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrappedDrawable != null) {
            wrappedDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (wrappedDrawable != null) {
            wrappedDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return wrappedDrawable != null ? wrappedDrawable.getOpacity() : PixelFormat.TRANSPARENT;
    }
}
