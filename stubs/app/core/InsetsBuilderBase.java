// Stand-in for a renamed class of AndroidX core: WindowInsetsCompat.BuilderImpl20 (builds insets on APIs before 29 by replacing the system window insets).
package app.core;

import android.view.WindowInsets;

public class InsetsBuilderBase extends InsetsBuilder {
    public InsetsBuilderBase(InsetsCompat insets) {
        super(insets);
    }

    @Override
    public InsetsCompat build() {
        WindowInsets platform = insets.toWindowInsets();
        if (platform == null) {
            return insets;
        }
        InsetsValue bars = systemBars();
        return new InsetsCompat(platform.replaceSystemWindowInsets(bars.left, bars.top, bars.right, bars.bottom));
    }
}
