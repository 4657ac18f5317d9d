package app.core;

import android.view.View;

/**
 * Applies window insets to a view, starting from the view's padding as it was when the listener
 * was installed. The default keeps the insets unconsumed and the padding as it is.
 */
public interface InsetsListener {
    default InsetsCompat apply(View view, InsetsCompat insets, PaddingState initialPadding) {
        return insets;
    }
}
