/*
 * Adapts the AdLoaderBase interface onto an AdLoadController. The constructor wires the host's
 * event reporter, the recorder service and the loader options into that controller, and every
 * loader method then forwards to it.
 */
package app.core;

import android.content.Context;

public final class AdsDelegate extends AdLoaderBase {
    public final AdLoadController delegate;

    public AdsDelegate(Context context, AdsHost adsHost, LoaderOptions loaderOptions, AdSettings adSettings, IRecorderService recorderService) {
        // The config pairs the given settings with the reporter taken from the host's provider.
        // Its settings are then cast to AdConfig so the recorder service can be attached before
        // the controller is built.
        ClientConfig config = new ClientConfig(adSettings, (EventReporter) adsHost.reporterProvider.get());
        ((AdConfig) config.settings).recorder.set(recorderService);
        TaggedHolder2 taggedHolder2 = new TaggedHolder2(adsHost, context, config, loaderOptions);
        this.delegate = new AdLoadController(taggedHolder2, 14, loaderOptions.value);
    }

    @Override
    public final void loadAd(AdRequest adRequest) {
        // A single-ad load is a multi-load with a count of 1, so both entry points share one
        // controller path.
        this.delegate.load(adRequest, 1);
    }

    @Override
    public final synchronized String getLoaderName() {
        return this.delegate.getLoaderName();
    }

    @Override
    public final synchronized String getLoaderStatus() {
        return this.delegate.getLoaderStatus();
    }

    @Override
    public final synchronized boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public final synchronized void loadAds(AdRequest adRequest, int i) {
        this.delegate.load(adRequest, i);
    }
}
