// Stand-in for a renamed class of the ads SDK (play-services-ads): the pinger of its tracking URLs. The ads SDK is
// not rebuilt here: pings go out through UrlPinger on a background thread only.
package app.core;

/** Sends a tracking ping for a URL. */
public class Sender {
    /** Pings url in the background; config and listener are not used by this copy. */
    public void send(String url, Object pingConfig, AdRequestHolder listener) {
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> new UrlPinger(null).ping(url), "AdPing").start();
    }
}
