// Stand-in for a renamed class of the ads SDK (play-services-ads): the base of an ad listener (AdListener); every event does nothing unless overridden.
package app.core;

/** Base of the listeners of an ad's events. */
public abstract class AdListenerStub {
    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdDismissed() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoadWithError(AdErrorInfo error) {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoadWithCode(int code) {
    }
}
