/*
 * Abstract Drawable base with static helpers for shadow offsets. With padding, each helper adds
 * the gap a rounded corner leaves, which is (1 - cos 45°) times the radius.
 */
package app.core;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0));

    public static float elevationOffset(float shadowSize, float cornerRadius, boolean addPadding) {
        // Example: shadow 4 and radius 10 with padding give 4 + 0.293 * 10 ≈ 6.93; the scaled form
        // gives 6 + 2.93 ≈ 8.93.
        return addPadding ? (float)((double)shadowSize + (1.0 - COS_45) * (double)cornerRadius) : shadowSize;
    }

    public static float elevationOffsetScaled(float shadowSize, float cornerRadius, boolean addPadding) {
        return addPadding ? (float)((double)(shadowSize * 1.5F) + (1.0 - COS_45) * (double)cornerRadius) : shadowSize * 1.5F;
    }
}
