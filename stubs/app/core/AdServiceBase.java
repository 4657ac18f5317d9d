// Stand-in for a renamed class of the ads SDK (play-services-ads): the Binder stub of the lite SDK's ad manager interface.
package app.core;

import android.os.Bundle;

/** The ad-manager calls an implementation answers. */
public abstract class AdServiceBase extends InterfaceStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdManager";

    public AdServiceBase() {
        super(DESCRIPTOR);
    }

    public abstract void setServiceInterface(RemoteServiceInterface service, boolean flag);

    public abstract void setServiceProxy(BinderBase proxy);

    public abstract void setProxyBinder(ProxyBinder binder);

    public abstract String getVersion();

    public abstract Bundle getOptions();

    public abstract void setAdSizeRequest(AdSizeRequest request);

    public abstract AdapterHolder getAdapterHolder();

    public abstract ResponseInfo getResponseInfo();

    public abstract boolean isReady();

    public abstract void loadAd(AdRequest adRequest, ListenerStub listener);

    public abstract void setServiceCallback(RemoteServiceInterface callback);

    public abstract void setCustomData(ParcelableStringPair data);

    public abstract void setListener(FullScreenListener listener);

    public abstract void setMuted(boolean muted);

    public abstract void loadRewardedAd(AdRequest adRequest, ListenerStub listener);
}
