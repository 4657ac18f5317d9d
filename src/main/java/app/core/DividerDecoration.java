package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider under each row of a vertical list. The divider is the theme's list divider
 * unless {@link #divider} is set.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /** Lock of the shared decoration state. */
    public static final Object KEY = new Object();

    public Drawable divider;
    private final Rect bounds = new Rect();

    public DividerDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Drawable d = this.divider;
        if (parent.getLayoutManager() == null || d == null) {
            return;
        }
        canvas.save();
        int left;
        int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, this.bounds);
            int bottom = this.bounds.bottom + Math.round(child.getTranslationY());
            int top = bottom - d.getIntrinsicHeight();
            d.setBounds(left, top, right, bottom);
            d.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable d = this.divider;
        outRect.set(0, 0, 0, d == null ? 0 : d.getIntrinsicHeight());
    }
}
