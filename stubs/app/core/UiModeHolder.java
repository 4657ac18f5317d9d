// Stand-in for a renamed holder of a bundled library: the UiModeManager kept at start-up.
package app.core;

import android.app.UiModeManager;

public final class UiModeHolder {
    /** Set once from the application context at start-up; null before. */
    public static volatile UiModeManager uiModeManager;

    private UiModeHolder() {
    }
}
