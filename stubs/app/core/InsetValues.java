// Stand-in for a renamed class of AndroidX core: Insets, as converted from the platform Insets.
package app.core;

public class InsetValues extends InsetsValue {
    public static final InsetValues NONE = new InsetValues(0, 0, 0, 0);

    public InsetValues(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    public static InsetValues from(android.graphics.Insets insets) {
        return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
    }
}
