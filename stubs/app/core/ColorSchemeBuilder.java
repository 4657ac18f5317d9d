// Stand-in for a renamed builder of the bundled androidx.browser Custom Tabs (color scheme params builder).
package app.core;

import android.os.Bundle;

/** Collects the toolbar colors of a custom tab; build() gives them as intent extras. */
public final class ColorSchemeBuilder {
    public final int kind;
    public Integer toolbarColor;
    public Integer navigationBarColor;
    public Integer navigationBarDividerColor;

    public ColorSchemeBuilder(int kind) {
        this.kind = kind;
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        if (navigationBarColor != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navigationBarColor);
        }
        if (navigationBarDividerColor != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", navigationBarDividerColor);
        }
        return bundle;
    }
}
