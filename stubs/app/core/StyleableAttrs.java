// Stand-in for a renamed holder of Material Components styleables: R.styleable.RadialViewGroup.
package app.core;

import enstone.camg.app.R;

public final class StyleableAttrs {
    public static final int[] RADIAL_VIEW_GROUP = R.styleable.RadialViewGroup;

    private StyleableAttrs() {
    }
}
