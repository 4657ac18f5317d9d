// Stand-in for a renamed class of the ads SDK (play-services-ads): HttpUrlPinger, which sends a GET to a tracking URL and ignores the body.
package app.core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends one GET to a URL; the response code is read and the body is not. */
public final class UrlPinger {
    public static final int TIMEOUT_MS = 60000;

    public final String userAgent;

    public UrlPinger(String userAgent) {
        this.userAgent = userAgent;
    }

    /** Pings url; failures are swallowed, as a ping has nobody to report to. */
    public final void ping(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            if (this.userAgent != null) {
                connection.setRequestProperty("User-Agent", this.userAgent);
            }
            connection.getResponseCode();
        } catch (IOException | RuntimeException ignored) {
            // Nothing to do: the ping is best effort.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
