// Stand-in for a renamed interface of a bundled UI library: a screen that can close itself through its manager.
package app.core;

/**
 * A screen; its manager closes the current screen.
 */
public interface BaseScreen {

    /** Manages the stack of screens. */
    interface ScreenManager {
        void closeCurrent();
    }

    ScreenManager getScreenManager();
}
