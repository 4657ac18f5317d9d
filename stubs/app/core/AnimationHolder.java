// Stand-in for a renamed class of AndroidX core: WindowInsetsAnimationCompat (an insets animation with its fraction and interpolator).
package app.core;

import android.view.animation.Interpolator;

public class AnimationHolder {
    /** Holds the raw fraction and interpolates it. */
    public static class Driver {
        public final Interpolator interpolator;
        public final long durationMillis;
        public float fraction;
        public float alpha = 1f;

        public Driver(Interpolator interpolator, long durationMillis) {
            this.interpolator = interpolator;
            this.durationMillis = durationMillis;
        }

        public void setFraction(float fraction) {
            this.fraction = fraction;
        }

        public float getFraction() {
            return fraction;
        }

        public float getInterpolatedFraction() {
            return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
        }
    }

    public final int typeMask;
    public final Driver driver;

    public AnimationHolder(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.driver = new Driver(interpolator, durationMillis);
    }
}
