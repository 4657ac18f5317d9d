// Stand-in for a renamed static helper of Material Components (EndCompoundLayout.setIconClickable / setIconOnLongClickListener).
package app.core;

import android.view.View;

/** Click state of the end icon of a text field. */
public final class IconUtils {

    private IconUtils() {
    }

    /** Sets the long-click listener; the icon stays clickable only while it has a click or long-click listener. */
    public static void setLongClickListener(View icon, View.OnLongClickListener listener) {
        icon.setOnLongClickListener(listener);
        boolean clickable = icon.hasOnClickListeners();
        boolean longClickable = listener != null;
        boolean focusable = clickable || longClickable;
        icon.setFocusable(focusable);
        icon.setClickable(clickable);
        icon.setLongClickable(longClickable);
        icon.setImportantForAccessibility(focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
