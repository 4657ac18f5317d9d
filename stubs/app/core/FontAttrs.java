// Stand-in for a renamed holder of AndroidX core styleables: R.styleable.FontFamily and FontFamilyFont.
package app.core;

import enstone.camg.app.R;

public final class FontAttrs {
    public static final int[] FAMILY = R.styleable.FontFamily;
    public static final int[] FONT = R.styleable.FontFamilyFont;

    private FontAttrs() {
    }
}
