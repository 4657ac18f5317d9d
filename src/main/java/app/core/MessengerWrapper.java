package app.core;

import android.os.Messenger;

/**
 * Holds one Messenger in a final field and adds no behavior.
 */
public final class MessengerWrapper {
    public final Messenger messenger;

    public MessengerWrapper(Messenger messenger) {
        this.messenger = messenger;
    }
}
