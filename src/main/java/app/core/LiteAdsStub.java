/*
 * A placeholder ad service whose setters do nothing and whose getters return empty or null
 * results, with isReady always false. Both load calls log the same warning and post a
 * ServicesUnavailableTask carrying the listener to the main-thread handler. The caller therefore
 * hears back asynchronously rather than from inside the load call.
 */
package app.core;

import android.os.Bundle;

public final class LiteAdsStub extends AdServiceBase {
    @Override
    public final void setServiceInterface(RemoteServiceInterface ve, boolean z) {
    }

    @Override
    public final void setServiceProxy(BinderBase serviceProxy) {
    }

    @Override
    public final void setProxyBinder(ProxyBinder eventBinder) {
    }

    @Override
    public final String getVersion() {
        return "";
    }

    @Override
    public final Bundle getOptions() {
        // A new empty Bundle on each call, so a caller changing it affects no other caller.
        return new Bundle();
    }

    @Override
    public final void setAdSizeRequest(AdSizeRequest adSizeRequest) {
    }

    @Override
    public final AdapterHolder getAdapterHolder() {
        return null;
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        return null;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void loadAd(AdRequest adRequest, ListenerStub listenerStub) {
        AdLog.logWarning("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting instead of calling the listener directly makes the callback run on the main
        // thread after loadAd has returned.
        MainThreadHandler.handler.post(new ServicesUnavailableTask(20, listenerStub));
    }

    @Override
    public final void setServiceCallback(RemoteServiceInterface ve) {
    }

    @Override
    public final void setCustomData(ParcelableStringPair parcelableStringPair) {
    }

    @Override
    public final void setListener(FullScreenListener fullScreenListener) {
    }

    @Override
    public final void setMuted(boolean z) {
    }

    @Override
    public final void loadRewardedAd(AdRequest adRequest, ListenerStub listenerStub) {
        AdLog.logWarning("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Rewarded loads fail the same way as loadAd.
        MainThreadHandler.handler.post(new ServicesUnavailableTask(20, listenerStub));
    }
}
