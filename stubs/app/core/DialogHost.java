// Stand-in for a renamed class of the ads SDK (play-services-ads): the activity hosting an ad dialog/overlay.
package app.core;

import android.app.Activity;

public class DialogHost {
    public final Activity activity;

    public DialogHost(Activity activity) {
        this.activity = activity;
    }
}
