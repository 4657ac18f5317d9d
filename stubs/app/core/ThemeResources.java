// Stand-in for a renamed class of Material Components: CalendarItemStyle.create (a calendar day style read from a style resource).
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;

import enstone.camg.app.R;

/** Reads the item styles of the Material date picker. */
public final class ThemeResources {

    private ThemeResources() {
    }

    /** Insets, colours and stroke of one kind of calendar day. */
    public static final class ItemStyle {
        public final Rect insets;
        public final ColorStateList textColor;
        public final ColorStateList fillColor;
        public final ColorStateList strokeColor;
        public final int strokeWidth;

        ItemStyle(Rect insets, ColorStateList textColor, ColorStateList fillColor,
                ColorStateList strokeColor, int strokeWidth) {
            this.insets = insets;
            this.textColor = textColor;
            this.fillColor = fillColor;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
        }
    }

    /** The item style of the given style resource, which must not be 0. */
    public static ItemStyle resolve(Context context, int styleResId) {
        if (styleResId == 0) {
            throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        TypedArray a = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        try {
            Rect insets = new Rect(
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                    a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
            ColorStateList fill = a.getColorStateList(R.styleable.MaterialCalendarItem_itemFillColor);
            ColorStateList text = a.getColorStateList(R.styleable.MaterialCalendarItem_itemTextColor);
            ColorStateList stroke = a.getColorStateList(R.styleable.MaterialCalendarItem_itemStrokeColor);
            int strokeWidth = a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
            return new ItemStyle(insets, text, fill, stroke, strokeWidth);
        } finally {
            a.recycle();
        }
    }
}
