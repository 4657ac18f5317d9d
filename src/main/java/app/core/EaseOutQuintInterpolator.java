/*
 * Ease-out animation curve mapping input f to 1 + (f − 1)^5, so output is 0 at f = 0 and 1 at f =
 * 1.
 */
package app.core;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public final int mode;

    public EaseOutQuintInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getInterpolation(float f) {
        float f2;
        float f3;
        switch (this.mode) {
            case 0:
                // Example: f = 0.5 gives f2 = −0.5 and f2^5 = −0.03125, so the output is 0.96875
                // and most motion happens early.
                f2 = f - 1.0f;
                f3 = (((f2 * f2) * f2) * f2) * f2;
                break;
            default:
                f2 = f - 1.0f;
                f3 = (((f2 * f2) * f2) * f2) * f2;
                break;
        }
        return f3 + 1.0f;
    }
}
