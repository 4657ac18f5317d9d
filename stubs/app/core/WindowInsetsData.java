// Stand-in for a renamed class of the bundled AndroidX core (WindowInsetsCompat).
package app.core;

import java.util.Objects;

/** System window insets in pixels, with the implementation that can consume them. */
public final class WindowInsetsData {
    public final InsetsImpl impl;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowInsetsData(InsetsImpl impl, int left, int top, int right, int bottom) {
        this.impl = impl;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeftInset() {
        return left;
    }

    public int getTopInset() {
        return top;
    }

    public int getRightInset() {
        return right;
    }

    public int getBottomInset() {
        return bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsData)) {
            return false;
        }
        WindowInsetsData other = (WindowInsetsData) o;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom
                && Objects.equals(impl, other.impl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(impl, left, top, right, bottom);
    }
}
