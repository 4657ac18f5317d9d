// Stand-in for a renamed class of AndroidX core: WindowInsetsCompat, as created by toWindowInsetsCompat(insets, view).
package app.core;

import android.view.View;
import android.view.WindowInsets;

public class InsetsHolder extends InsetsCompat {
    public InsetsHolder(WindowInsets insets) {
        super(insets);
    }

    /** Wraps the platform insets; the view, when given, is attached to the insets' implementation. */
    public static InsetsHolder create(View view, WindowInsets insets) {
        InsetsHolder holder = new InsetsHolder(insets);
        if (view != null && view.isAttachedToWindow()) {
            holder.impl.onAttachView(view);
        }
        return holder;
    }
}
