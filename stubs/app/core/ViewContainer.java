// Stand-in for an unattributed base of view wrappers.
package app.core;

import android.view.View;

/** Holds one view. */
public abstract class ViewContainer {
    public final View containerView;

    public ViewContainer(View view) {
        this.containerView = view;
    }
}
