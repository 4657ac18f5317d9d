// Stand-in for a renamed class of Material Components: MaterialAttributes (theme attribute lookup).
package app.core;

import android.content.Context;
import android.util.TypedValue;

/** Resolves theme attributes. */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** The attribute's value in the context's theme, or null when it is not set. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    /** As {@link #resolveAttribute}, but throws when the theme lacks the attribute. */
    public static TypedValue resolveAttr(Context context, int attr, String component) {
        TypedValue value = resolveAttribute(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                            + "You can either set the attribute in your theme or update your theme to "
                            + "inherit from Theme.MaterialComponents (or a descendant).",
                    component, context.getResources().getResourceName(attr)));
        }
        return value;
    }
}
