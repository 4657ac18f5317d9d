/*
 * Immutable record of a color state list, a configuration and a theme's hash code; hash 0 is
 * recorded when the theme is null.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeSnapshot {
    public final ColorStateList colorStates;
    public final Configuration configuration;
    public final int themeHash;

    public ThemeSnapshot(ColorStateList colorStates, Configuration configuration, Resources.Theme theme) {
        this.colorStates = colorStates;
        this.configuration = configuration;
        // A theme whose hashCode is 0 is recorded the same way as a null theme.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
