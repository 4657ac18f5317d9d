/*
 * Constant state that lets a StatefulDrawable be recreated: newDrawable wraps a copy of this
 * state.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableState
extends Drawable.ConstantState {
    public ConstantDrawable drawable;
    public boolean enabled;

    public DrawableState() {
    }

    public DrawableState(DrawableState drawableState) {
        // The copy gets its own drawable from the wrapped drawable's constant state rather than
        // sharing it; drawable must be set first, or this throws.
        this.drawable = (ConstantDrawable)drawableState.drawable.constantState.newDrawable();
        this.enabled = drawableState.enabled;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new StatefulDrawable(new DrawableState(this));
    }
}
