// Stand-in for a renamed class of the ads SDK (play-services-ads): the context of an ad bridge (timing recorder,
// the tick it is measured from, its config, and the way events are sent to the ad).
package app.core;

import java.util.Map;

/** What an ad bridge works with. The ads SDK is not rebuilt here: events sent to the ad go nowhere. */
public class BridgeContext {
    /** The mode a settings update is made in. */
    public static final int MODE = 0;

    /** Holds the timing recorder. */
    public static final class TimingHolder {
        public Object recorder;
    }

    /** The bridge's config: the version sent with its events. */
    public static final class Config {
        public String version;
    }

    public final TimingHolder timingHolder = new TimingHolder();
    public TimingEntry event;
    public final Config config = new Config();

    public void sendEvent(String name, Map params) {
    }
}
