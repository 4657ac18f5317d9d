/*
 * Receives the outcome of one app open ad load. A failure is logged with the error and the ad unit
 * id, then handed to the loader; a loaded result goes straight to the listener; a failure reported
 * by code alone is ignored.
 */
package app.core;

public final class AppOpenLoadCallback extends AdLoadCallbackStub {
    public final AdUnitRequest adUnit;
    public final AdLoadListener listener;
    public final AppOpenAdLoader loader;

    public AppOpenLoadCallback(AppOpenAdLoader appOpenAdLoader, AdLoadListener adLoadListener, AdUnitRequest adUnitRequest) {
        this.listener = adLoadListener;
        this.adUnit = adUnitRequest;
        this.loader = appOpenAdLoader;
    }

    @Override
    public final void onAdFailedToLoad(ErrorParcel errorParcel) {
        AdUnitRequest request = this.adUnit;
        // Converted to an ad error first so the log shows its readable form.
        String parcel = errorParcel.toAdError().toString();
        StringBuilder sb = new StringBuilder("Failed to load app open ad with error parcel: ");
        sb.append(parcel);
        sb.append(" for ad unit: ");
        sb.append(request.adUnitId);
        AdLog.error(sb.toString());
        AppOpenAdLoader.onLoadFailed(this.loader, errorParcel);
    }

    @Override
    public final void onAdLoaded(ResultListener2 resultListener2) {
        this.listener.deliver(resultListener2);
    }

    @Override
    public final void onAdFailedToLoadWithCode(int code) {
    }
}
