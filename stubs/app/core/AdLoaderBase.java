// Stand-in for a renamed class of the ads SDK (play-services-ads): the Binder stub of IAdLoader.
package app.core;

/** The ad-loader calls an implementation answers. */
public abstract class AdLoaderBase extends InterfaceStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdLoader";

    public AdLoaderBase() {
        super(DESCRIPTOR);
    }

    public abstract void loadAd(AdRequest adRequest);

    public abstract String getLoaderName();

    public abstract String getLoaderStatus();

    public abstract boolean isLoading();

    public abstract void loadAds(AdRequest adRequest, int count);
}
