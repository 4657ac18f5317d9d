// Stand-in for a renamed class of AndroidX appcompat: ViewUtils.Api29Impl (computeFitSystemWindows on API 29+).
package app.core;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/** API 29+ variant of ViewUtils.computeFitSystemWindows. */
public final class Ca0 {
    private Ca0() {
    }

    /**
     * Lets view consume the system window insets given in inoutInsets: inoutInsets gets the part
     * left over for the children, outLocalInsets the part the view keeps.
     */
    public static void a(View view, Rect inoutInsets, Rect outLocalInsets) {
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build();
        Insets insets = view.computeSystemWindowInsets(in, outLocalInsets).getSystemWindowInsets();
        inoutInsets.set(insets.left, insets.top, insets.right, insets.bottom);
    }
}
