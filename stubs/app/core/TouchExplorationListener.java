// Stand-in for a renamed class of AndroidX core: AccessibilityManagerCompat's TouchExplorationStateChangeListenerWrapper.
package app.core;

import android.view.accessibility.AccessibilityManager;

/**
 * Wraps a listener for the platform. Two wrappers of the same listener are equal, so a new
 * wrapper can remove the one that was added.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final Object listener;

    public TouchExplorationListener(ExpiryCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        Object target = this.listener;
        if (target instanceof AccessibilityManager.TouchExplorationStateChangeListener) {
            ((AccessibilityManager.TouchExplorationStateChangeListener) target).onTouchExplorationStateChanged(enabled);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TouchExplorationListener)) {
            return false;
        }
        return this.listener.equals(((TouchExplorationListener) other).listener);
    }

    @Override
    public int hashCode() {
        return this.listener.hashCode();
    }
}
