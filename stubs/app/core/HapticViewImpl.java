// Stand-in for a renamed class of Compose UI: hapticfeedback.PlatformHapticFeedback (over a View).
package app.core;

import android.view.View;

/** Haptic feedback performed by a view. */
public final class HapticViewImpl implements HapticView {
    public final View view;

    public HapticViewImpl(View view) {
        this.view = view;
    }
}
