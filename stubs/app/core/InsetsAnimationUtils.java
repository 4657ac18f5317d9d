// Stand-in for a renamed class of AndroidX core (WindowInsetsAnimationCompat.Impl21: its IME interpolator and progress dispatch).
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import java.util.List;

import enstone.camg.app.R;

/** Window-insets animation helpers for releases before API 30. */
public final class InsetsAnimationUtils {

    /** The interpolator of the IME showing animation. */
    public static final PathInterpolator INTERPOLATOR = new PathInterpolator(0f, 1.1f, 0f, 1f);

    /** A progress callback stored on a view under R.id.tag_window_insets_animation_callback. */
    public interface ProgressCallback {
        /** The insets to pass on to the children; stopping returns null. */
        InsetsCompat onProgress(InsetsCompat insets, List runningAnimations);
    }

    private InsetsAnimationUtils() {
    }

    /** Hands the animation's current insets to the callbacks of the view and its descendants. */
    public static void dispatchOnProgress(View view, InsetsCompat insets, List runningAnimations) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof ProgressCallback) {
            insets = ((ProgressCallback) tag).onProgress(insets, runningAnimations);
            if (insets == null) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchOnProgress(group.getChildAt(i), insets, runningAnimations);
            }
        }
    }
}
