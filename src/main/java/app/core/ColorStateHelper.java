package app.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;

/**
 * Utility methods for color state lists and view groups.
 */
public abstract class ColorStateHelper {
    /**
     * Specifies whether layout suppression may still be tried below Android Q.
     *
     * This field is set to false once the call throws a {@link NoSuchMethodError}.
     */
    public static boolean useLegacyTint = true;

    public static final int[] STATE_PRESSED_SET = { android.R.attr.state_pressed };

    public static final int[] STATE_FOCUSED_SET = { android.R.attr.state_focused };

    public static final int[] STATE_SELECTED_PRESSED_SET = {
            android.R.attr.state_selected,
            android.R.attr.state_pressed
    };

    public static final int[] STATE_SELECTED_SET = { android.R.attr.state_selected };

    public static final int[] STATE_ENABLED_PRESSED_SET = {
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
    };

    /**
     * Returns the color of a state with its alpha doubled.
     *
     * @param colorStateList the color list.
     * @param states the states.
     * @return the state's color.
     */
    public static int getStateColor(ColorStateList colorStateList, int[] states) {
        // A null list yields transparent. Otherwise the state's color is used, falling back to the
        // list's default color.
        final int defColor = colorStateList != null ? colorStateList.getColorForState(states,
                colorStateList.getDefaultColor()) : Color.TRANSPARENT;

        // Alpha is doubled and capped at 255. For example 96 becomes 192, and 144 becomes 288,
        // which is capped to 255.
        return ColorCompat.withAlpha(defColor, Math.min(Color.alpha(defColor) * 2, 0xFF));
    }

    /**
     * Returns a valid color list instance.
     *
     * @param colorStateList the original instance.
     * @return the valid instance.
     */
    public static ColorStateList ensureValidColorList(ColorStateList colorStateList) {
        // A null list becomes a fully transparent list, so callers never get null.
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27 &&
                Color.alpha(colorStateList.getDefaultColor()) == 0) {
            final int n = Color.alpha(colorStateList.getColorForState(
                    STATE_ENABLED_PRESSED_SET, Color.TRANSPARENT));
        }
        return colorStateList;
    }

    /**
     * Returns whether the states contain enabled together with focused, pressed or hovered.
     *
     * @param states the states.
     * @return true if so, false otherwise.
     */
    public static boolean isActiveState(int[] states) {
        boolean enabled = false;
        boolean act = false;

        // Order does not matter, but both kinds are required. {enabled, pressed} gives true, while
        // {pressed} or an empty array gives false.
        for (int i : states) {
            if (i == android.R.attr.state_enabled) {
                enabled = true;
            } else if (i == android.R.attr.state_focused
                    || i == android.R.attr.state_pressed
                    || i == android.R.attr.state_hovered) {
                act = true;
            }
        }
        return enabled && act;
    }

    /**
     * Suppresses the layout of a view group.
     *
     * @param group the view group.
     * @param suppress true to suppress the layout, false to allow the layout.
     */
    public static void applyGroupFlag(ViewGroup group, boolean suppress) {
        // From Q on the call is made directly. Below Q it is tried until it throws
        // NoSuchMethodError once, and later calls then skip it instead of failing again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewGroupUtils.setLayoutSuppressed(group, suppress);
        } else {
            if (useLegacyTint) {
                try {
                    ViewGroupUtils.setLayoutSuppressed(group, suppress);
                } catch (NoSuchMethodError e) {
                    useLegacyTint = false;
                }
            }
        }
    }
}
