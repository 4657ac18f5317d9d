/*
 * Picks, once at class load, a Pool implementation by SDK level and forwards view bounds and
 * transition-alpha calls to it unchanged. The checks run from the highest level down, so for
 * example SDK 26 gets Api23ViewHelper and SDK 21 gets the base Pool.
 */
package app.core;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

/**
 * Picks an API-level specific {@link Pool} implementation and forwards
 * view calls to it.
 */
public abstract class ViewCompatHelper {
    /**
     * Public and not final, so code that reassigns it changes where every later forwarded call
     * goes.
     */
    public static Pool impl;

    public static final ViewProperty TRANSLATION_ALPHA;

    static {
        int version = Build.VERSION.SDK_INT;
        if (version >= 29) {
            impl = new ViewTransitionHelper(17);
        } else if (version >= 23) {
            impl = new Api23ViewHelper(17);
        } else if (version >= 22) {
            impl = new Api22ViewHelper(17);
        } else {
            impl = new Pool(17);
        }
        TRANSLATION_ALPHA = new ViewProperty(6, Float.class, "translationAlpha");
        new ViewProperty(7, Rect.class, "clipBounds");
    }

    public static void setViewBounds(View view, int i, int i2, int i3, int i4) {
        impl.setBounds(view, i, i2, i3, i4);
    }

    public static void setTransitionAlphaValue(View view, int i) {
        impl.setTransitionAlpha(view, i);
    }
}
