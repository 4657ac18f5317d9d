// Stand-in for a renamed class of the ads SDK (play-services-ads): tracks the view an ad is shown in. Not rebuilt.
package app.core;

import android.view.View;

public class ViewTracker {
    public View view;

    public void attach(View view) {
        this.view = view;
    }
}
