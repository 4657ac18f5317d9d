// Stand-in for a renamed interface of the ads SDK (play-services-ads): the Safe Browsing reporter interface.
package app.core;

import java.util.Map;

/** Records URLs seen with their status and headers. */
public interface ReportSink {
    void recordUrl(int statusCode, String url, Map headers);
}
