package app.core;

import android.os.Messenger;

/** A client registered with the motion sensor service: its reply messenger and its name. */
public final class ClientRecord {
    public final Messenger messenger;
    public final String name;

    public ClientRecord(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }
}
