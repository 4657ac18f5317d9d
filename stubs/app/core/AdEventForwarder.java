// Stand-in for a renamed class of the ads SDK (play-services-ads): sends an ad's callback events to the remote event callback.
package app.core;

import android.os.Parcel;

/** Sends each ad callback event, serialized as JSON, to the remote callback in a one-way call. */
public class AdEventForwarder {
    /** The remote callback (an AdEventCallbackProxy). */
    public final Object callback;

    public AdEventForwarder(Object callback) {
        this.callback = callback;
    }

    public void sendEvent(AdCallbackEvent event) {
        String payload = AdCallbackEvent.serialize(event);
        BinderProxyBase proxy = (AdEventCallbackProxy) this.callback;
        Parcel parcel = proxy.obtainData();
        parcel.writeString(payload);
        proxy.transactOneway(parcel, 1);
    }
}
