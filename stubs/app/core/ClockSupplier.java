// Stand-in for a renamed class of the ads SDK (play-services-ads): a dagger module giving an ad request's information and its clock.
package app.core;

/** Provides the request information; source holds the clock. */
public class ClockSupplier {
    /** The module the clock comes from. */
    public static final class Source {
        public Clock clock;
    }

    public final Source source = new Source();
    public final AdRequestInfo2 info;

    public ClockSupplier(AdRequestInfo2 info) {
        this.info = info;
    }

    public final AdRequestInfo2 provide() {
        return this.info;
    }
}
