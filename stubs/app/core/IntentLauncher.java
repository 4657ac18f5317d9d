// Stand-in for a renamed class of Play services base: the lifecycle fragment that starts a resolution intent for a result.
package app.core;

import android.content.Intent;

/** Starts an intent and expects a result under requestCode. */
public interface IntentLauncher {
    void launchForResult(int requestCode, Intent intent);
}
