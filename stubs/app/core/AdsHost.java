// Stand-in for a renamed class of the ads SDK (play-services-ads): the ads component graph as a loader sees it (the event reporter's provider).
package app.core;

/** Gives the providers an ad loader needs. */
public class AdsHost {
    public final Supplier reporterProvider;

    public AdsHost(Supplier reporterProvider) {
        this.reporterProvider = reporterProvider;
    }
}
