// Stand-in for a renamed class of the ads SDK (play-services-ads): AdLauncherIntentInfoParcel (the intent an ad overlay launches).
package app.core;

import android.content.Intent;

/** The intent to launch and its launch listener. */
public final class ParcelableIntentRequest {
    public final Intent intent;
    public final Object listener;

    public ParcelableIntentRequest(Intent intent, Object listener) {
        this.intent = intent;
        this.listener = listener;
    }
}
