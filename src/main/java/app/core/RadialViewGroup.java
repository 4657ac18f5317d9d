/*
 * Base ConstraintLayout for a circular container. It inflates its own layout, draws a round shape
 * drawable as its background, and reads a selector size from the clock style attributes. Each
 * child added or removed drops any pending update runnable and posts a fresh one, so several
 * changes before the handler runs lead to a single update. Subclasses set up their views in
 * initViews once inflation finishes.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import enstone.camg.app.R;

public abstract class RadialViewGroup extends ConstraintLayout {
    public final ConstantDrawable shapeDrawable;
    public final DispatchRunnable updateRunnable;
    public int selectorSize;

    public RadialViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialClockStyle);

        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);

        this.shapeDrawable = new ConstantDrawable();
        // Every corner is rounded to half the size, giving a circular background.
        RatioCornerSize cornerSize = new RatioCornerSize(0.5F);
        ShapeModelBuilder shapeBuilder = this.shapeDrawable.drawableState.shapeAppearanceModel.toBuilder();
        shapeBuilder.topLeftCornerSize = cornerSize;
        shapeBuilder.topRightCornerSize = cornerSize;
        shapeBuilder.bottomRightCornerSize = cornerSize;
        shapeBuilder.bottomLeftCornerSize = cornerSize;
        this.shapeDrawable.setShapeAppearanceModel(shapeBuilder.build());
        // -1 is opaque white as a color int; setBackgroundColor later changes this fill rather
        // than the background itself.
        this.shapeDrawable.setFillColor(ColorStateList.valueOf(-1));
        setBackground(this.shapeDrawable);

        TypedArray attributes =
                context.obtainStyledAttributes(attrs, StyleableAttrs.RADIAL_VIEW_GROUP, R.attr.materialClockStyle, 0);
        // Index 0 of the styleable array, defaulting to 0 pixels when the attribute is absent; the
        // array is recycled only after this read.
        this.selectorSize = attributes.getDimensionPixelSize(0, 0);

        this.updateRunnable = new DispatchRunnable(7, this);
        attributes.recycle();
    }

    @Override
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        // getHandler is null while the view is detached, so a removal at that time posts no
        // update.
        Handler handler = this.getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.updateRunnable);
            handler.post(this.updateRunnable);
        }
    }

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        super.addView(view, index, params);
        // Children without an id get a generated one, since ConstraintLayout constraints refer to
        // children by id.
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        Handler handler = this.getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.updateRunnable);
            handler.post(this.updateRunnable);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public abstract void initViews();

    @Override
    public final void setBackgroundColor(int color) {
        // Overridden so the color tints the round drawable and the circle stays, instead of the
        // background being replaced with a plain rectangle.
        this.shapeDrawable.setFillColor(ColorStateList.valueOf(color));
    }
}
