/*
 * Holds a single Android Messenger in a final field.
 */
package app.core;

import android.os.Messenger;

public final class MessengerHolder {
    public final Messenger messenger;

    public MessengerHolder(Messenger m) {
        this.messenger = m;
    }
}
