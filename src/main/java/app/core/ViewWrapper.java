/*
 * Wraps an Android View, passing it to ViewContainer and keeping it in a field.
 */
package app.core;

import android.view.View;

public final class ViewWrapper extends ViewContainer {
    public final View view;

    public ViewWrapper(View view) {
        super(view);
        this.view = view;
    }
}
