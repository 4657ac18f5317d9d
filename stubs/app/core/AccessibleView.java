// Stand-in for a renamed view of the bundled Material Components (end icon layout of TextInputLayout).
package app.core;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

/**
 * A layout that listens for touch-exploration changes while attached. The listener is registered
 * with the accessibility manager by its attach-state listener.
 */
public class AccessibleView extends LinearLayout {
    public ExpiryCallback listener;
    public final AccessibilityManager accessibilityManager;

    public AccessibleView(Context context) {
        super(context);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
