/*
 * Wraps a View through ViewBase's constructor and adds no behaviour of its own.
 */
package app.core;

import android.view.View;

public final class ViewHelper extends ViewBase {
    public ViewHelper(View view) {
        super(view);
    }
}
