package app.core;

import android.os.Bundle;
import android.os.Looper;
import android.os.Messenger;

/**
 * Message endpoint of the nearby broadcaster service. Clients bind to the service, get
 * {@link #messenger}'s binder and talk to it with {@link CameraMessageHandler} kind 6 (register,
 * unregister, change the autostart setting); every status change
 * ("CAMG|NEARBY_BROADCASTER_STATUS_CHANGED|IND") is sent to all registered clients.
 */
public class MessengerHandler {
    public final NearbyBroadcasterService service;
    public final Messenger messenger;
    /** Last BLE error code sent to the clients. */
    public int lastStatus;

    public MessengerHandler(NearbyBroadcasterService service, Looper looper) {
        this.service = service;
        ApiInfo apiInfo = new ApiInfo(service);
        // What CameraMessageHandler kind 6 reads and writes: the settings editor and the stored
        // settings.
        service.controller = new TaggedWrapper(apiInfo);
        service.settings = new TaggedHolder(apiInfo);
        this.messenger = new Messenger(new CameraMessageHandler(service, looper, 6));
    }

    /**
     * Sends a status bundle to every registered client; its error code is what a client that
     * registers later is told first.
     */
    public void sendStatus(Bundle bundle) {
        this.service.bleError = bundle.getInt("bleError");
        this.service.broadcastBundle(bundle);
    }
}
