package app.core;

import android.os.Messenger;

/** A client registered with the nearby broadcaster service. */
public final class NearbyClient {
    public final Messenger messenger;

    public NearbyClient(Messenger messenger) {
        this.messenger = messenger;
    }
}
