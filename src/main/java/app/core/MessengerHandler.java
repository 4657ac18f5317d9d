package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.LinkedList;

/**
 * Message endpoint of the nearby broadcaster service. Clients bind to the service, get
 * {@link #messenger}'s binder and register with "CAMG|REGISTER_CLIENT|REQ"; every status change
 * ("CAMG|NEARBY_BROADCASTER_STATUS_CHANGED|IND") is then sent to all of them.
 */
public class MessengerHandler extends Handler {
    public final NearbyBroadcasterService service;
    public final Messenger messenger;
    /** Registered clients. */
    public final LinkedList<Messenger> clients = new LinkedList<>();
    /** Last BLE error code sent to the clients. */
    public int lastStatus;

    public MessengerHandler(NearbyBroadcasterService service, Looper looper) {
        super(looper);
        this.service = service;
        this.messenger = new Messenger(this);
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        String action = data.getString("action");
        Messenger sender = msg.replyTo;
        if (sender == null) {
            return;
        }
        if ("CAMG|REGISTER_CLIENT|REQ".equals(action)) {
            if (!this.clients.contains(sender)) {
                this.clients.add(sender);
            }
            Bundle ack = new Bundle();
            ack.putString("action", "CAMG|REGISTER_CLIENT|ACK");
            if (data.containsKey("requestId")) {
                ack.putString("requestId", data.getString("requestId"));
            }
            FolderLookupCallback.sendBundle(ack, sender);
            // A new client gets the current status at once.
            Bundle status = new Bundle();
            status.putString("action", "CAMG|NEARBY_BROADCASTER_STATUS_CHANGED|IND");
            status.putBoolean("first", true);
            status.putInt("bleError", this.lastStatus);
            FolderLookupCallback.sendBundle(status, sender);
        } else if ("CAMG|UNREGISTER_CLIENT|REQ".equals(action)) {
            this.clients.remove(sender);
            Bundle ack = new Bundle();
            ack.putString("action", "CAMG|UNREGISTER_CLIENT|ACK");
            if (data.containsKey("requestId")) {
                ack.putString("requestId", data.getString("requestId"));
            }
            FolderLookupCallback.sendBundle(ack, sender);
        }
    }

    /** Sends a status bundle to every registered client. */
    public void sendStatus(Bundle bundle) {
        for (Messenger client : this.clients) {
            FolderLookupCallback.sendBundle(bundle, client);
        }
    }
}
