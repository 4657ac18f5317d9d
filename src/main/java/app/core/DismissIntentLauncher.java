/*
 * When a dialog is dismissed, builds an intent for the stored target through IntentFactory.create2
 * and launches it with the host fragment's settings launcher, marking the sub-activity as open. If
 * the intent can't be built or launched, the fragment records its permissions as asked instead.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class DismissIntentLauncher implements DialogInterface.OnDismissListener {
    public final HomeDeviceFragment host;
    public final Context context;
    public final String target;

    public DismissIntentLauncher(HomeDeviceFragment fragment, Context context, String target) {
        this.host = fragment;
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intent intentCreate = null;
        HomeDeviceFragment fragment = this.host;
        try {
            intentCreate = IntentFactory.create2(this.context, this.target);
            // setFlags overwrites rather than adds, so FLAG_ACTIVITY_NEW_TASK replaces every other
            // flag the factory set.
            intentCreate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (UnsupportedOperationException e) {
            String tag = HomeDeviceFragment.TAG;
            fragment.markPermissionsAsked();
            return;
        }
        try {
            fragment.settingsLauncher.launch(intentCreate);
            fragment.subActivityOpen = true;
        } catch (Exception e2) {
            String tag = HomeDeviceFragment.TAG;
            fragment.markPermissionsAsked();
        }
    }
}
