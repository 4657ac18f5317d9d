// Stand-in for a renamed class of Compose UI: platform.AndroidComposeView (the view that hosts a composition), as its accessibility delegate sees it.
package app.core;

import android.content.Context;
import android.view.ViewGroup;

/** The Android view of a composition, with the owner of its semantics tree. */
public class ComposeHostView extends ViewGroup {
    public final RootNodeWrapper semanticsOwner;

    public ComposeHostView(Context context, RootNodeWrapper semanticsOwner) {
        super(context);
        this.semanticsOwner = semanticsOwner;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
