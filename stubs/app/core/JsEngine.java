// Stand-in for a renamed class of the ads SDK (play-services-ads JavaScript engine). Not rebuilt.
package app.core;

/** Plain stand-in: it only records that it was shut down. */
public class JsEngine {
    public volatile boolean shutDown;

    public void shutdown() {
        shutDown = true;
    }
}
