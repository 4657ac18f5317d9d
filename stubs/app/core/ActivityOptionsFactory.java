// Stand-in for a renamed class of AndroidX browser (CustomTabsIntent's API 23 helper): makes a basic ActivityOptions.
package app.core;

import android.app.ActivityOptions;

/** Creates empty activity options. */
public final class ActivityOptionsFactory {

    private ActivityOptionsFactory() {
    }

    public static ActivityOptions create() {
        return ActivityOptions.makeBasic();
    }
}
