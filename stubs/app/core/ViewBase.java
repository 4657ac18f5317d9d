// Stand-in for an unattributed base of view helpers.
package app.core;

import android.view.View;

/** Wraps one view. */
public abstract class ViewBase {
    public final View view;

    public ViewBase(View view) {
        this.view = view;
    }
}
