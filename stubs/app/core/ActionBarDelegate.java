// Stand-in for a renamed class of AndroidX appcompat: AppCompatDelegateImpl (its action mode state).
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The window's action mode parts: the pending hide runnable, the action mode bar view and its fade
 * animator, the current action mode and the container insets are applied to.
 */
public class ActionBarDelegate {
    public Window window;
    public Object hideRequest;
    public Runnable hideRunnable;
    public View actionView;
    public ViewAnimatorHandle fadeAnimator;
    public Object actionModeView;
    public ViewGroup actionModeContainer;

    /** Called once the action mode has ended. */
    public void onActionModeFinished() {
    }
}
