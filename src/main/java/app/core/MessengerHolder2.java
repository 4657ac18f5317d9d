package app.core;

import android.os.Messenger;

/** A client registered with the permanent recorder service, by its reply messenger. */
public class MessengerHolder2 {
    public final Messenger messenger;

    public MessengerHolder2(Messenger messenger) {
        this.messenger = messenger;
    }
}
