// Stand-in for a renamed class of Compose UI: viewinterop.AndroidViewHolder (the view group hosting an Android view in compose).
package app.core;

import android.content.Context;
import android.view.ViewGroup;

/** Hosts one Android view inside a compose layout. */
public class HostViewGroup extends ViewGroup {
    public HostViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, r - l, b - t);
        }
    }
}
