// Stand-in for a renamed class of the ads SDK (play-services-ads): records the response code and time of ad requests. Not rebuilt.
package app.core;

import java.util.regex.Pattern;

/** Holds the stats of the last response; CODE_PATTERN pulls an HTTP code out of a failure message. */
public final class ResponseTracker {
    public static final Pattern CODE_PATTERN = Pattern.compile(".*?\\b([1-5][0-9]{2})\\b.*", Pattern.DOTALL);
    public final ResponseStats stats;

    public ResponseTracker(ResponseStats stats) {
        this.stats = stats;
    }
}
