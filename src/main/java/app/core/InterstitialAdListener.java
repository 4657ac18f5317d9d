/*
 * Turns ad lifecycle callbacks into AdCallbackEvent records tagged "interstitial", each carrying
 * the ad id from the request info, and hands them to the forwarder. Loaded, opened, closed and
 * both load-failure callbacks go through sendEvent. A click serializes its event and writes it
 * straight to the callback proxy as a one-way transaction with code 1. Impression,
 * left-application and dismissed produce no event.
 */
package app.core;

import android.os.Parcel;

public final class InterstitialAdListener extends AdListenerStub {

    public final AdEventForwarder eventSink;
    /**
     * Supplies only adId, read afresh on each callback.
     */
    public final AdRequestInfo adData;

    public InterstitialAdListener(AdRequestInfo adData, AdEventForwarder eventSink) {
        this.eventSink = eventSink;
        this.adData = adData;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
        long lx = adData.adId;
        AdCallbackEvent event = new AdCallbackEvent("interstitial");
        event.adId = lx;
        event.eventName = "onAdLoaded";
        eventSink.sendEvent(event);
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdOpened() {
        long lx = adData.adId;
        AdCallbackEvent event = new AdCallbackEvent("interstitial");
        event.adId = lx;
        event.eventName = "onAdOpened";
        eventSink.sendEvent(event);
    }

    @Override
    public final void onAdClosed() {
        long lx = adData.adId;
        AdCallbackEvent event = new AdCallbackEvent("interstitial");
        event.adId = lx;
        event.eventName = "onAdClosed";
        eventSink.sendEvent(event);
    }

    @Override
    public final void onAdFailedToLoadWithError(AdErrorInfo error) {
        long lx = adData.adId;
        // Only the numeric code of the error object is forwarded.
        int errorCode = error.code;
        AdCallbackEvent event = new AdCallbackEvent("interstitial");
        event.adId = lx;
        event.eventName = "onAdFailedToLoad";
        event.errorCode = errorCode;
        eventSink.sendEvent(event);
    }

    @Override
    public final void onAdClicked() {
        long lx = adData.adId;
        AdCallbackEvent event = new AdCallbackEvent("interstitial");
        event.adId = lx;
        event.eventName = "onAdClicked";
        // The event is flattened to a string here because the proxy parcel carries a single string
        // payload.
        String payload = AdCallbackEvent.serialize(event);
        // Sent straight through the binder proxy instead of sendEvent
        BinderProxyBase proxy = (AdEventCallbackProxy) eventSink.callback;
        Parcel parcel = proxy.obtainData();
        parcel.writeString(payload);
        // Transaction code 1 is the one used for click payloads; the call is one-way, so it does
        // not wait for the receiver.
        proxy.transactOneway(parcel, 1);
    }

    @Override
    public final void onAdFailedToLoadWithCode(int code) {
        long lx = adData.adId;
        AdCallbackEvent event = new AdCallbackEvent("interstitial");
        event.adId = lx;
        // Both failure callbacks use the same event name, so receivers cannot tell which variant
        // fired.
        event.eventName = "onAdFailedToLoad";
        event.errorCode = code;
        eventSink.sendEvent(event);
    }
}
