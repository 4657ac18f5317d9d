// Stand-in for a renamed class of AndroidX core: WindowInsetsCompat (window insets read by type).
package app.core;

import android.view.WindowInsets;

import java.util.Objects;

/**
 * Wraps platform window insets; impl reads the insets of each type.
 */
public class InsetsCompat {
    public final InsetsImplBase impl;

    public InsetsCompat(WindowInsets insets) {
        this.impl = new InsetsImplBase(this, insets);
    }

    public InsetsCompat(InsetsImplBase impl) {
        this.impl = impl;
    }

    public WindowInsets toWindowInsets() {
        return impl.mPlatformInsets;
    }

    public InsetsValue getInsets(int typeMask) {
        return impl.getInsets(typeMask);
    }

    /** The insets reduced by the given amounts on each side, never below zero. */
    public static InsetsValue inset(InsetsValue insets, int left, int top, int right, int bottom) {
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        }
        return InsetsValue.of(newLeft, newTop, newRight, newBottom);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InsetsCompat && Objects.equals(toWindowInsets(), ((InsetsCompat) other).toWindowInsets());
    }

    @Override
    public int hashCode() {
        WindowInsets insets = toWindowInsets();
        return insets == null ? 0 : insets.hashCode();
    }
}
