// Stand-in for a renamed class of the bundled ads measurement SDK (OMID): display values recorded at init.
package app.core;

import android.view.WindowManager;

/** The display density and window manager, set once at startup. */
public final class DisplayInfo {

    public static float density;
    public static WindowManager windowManager;

    private DisplayInfo() {
    }
}
