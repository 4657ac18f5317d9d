// Stand-in for a renamed class of AndroidX core: WindowInsetsCompat.BuilderImpl29 (builds insets with WindowInsets.Builder).
package app.core;

import android.view.WindowInsets;

public class InsetsBuilder29 extends InsetsBuilder {
    public final WindowInsets.Builder platformBuilder;

    public InsetsBuilder29(InsetsCompat insets) {
        super(insets);
        WindowInsets platform = insets.toWindowInsets();
        this.platformBuilder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    @Override
    public InsetsCompat build() {
        platformBuilder.setSystemWindowInsets(systemBars().toPlatformInsets());
        if (typeInsets[4] != null) {
            platformBuilder.setSystemGestureInsets(typeInsets[4].toPlatformInsets());
        }
        if (typeInsets[5] != null) {
            platformBuilder.setMandatorySystemGestureInsets(typeInsets[5].toPlatformInsets());
        }
        if (typeInsets[6] != null) {
            platformBuilder.setTappableElementInsets(typeInsets[6].toPlatformInsets());
        }
        return new InsetsCompat(platformBuilder.build());
    }
}
