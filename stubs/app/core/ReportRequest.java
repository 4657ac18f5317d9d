// Stand-in for a renamed class of the ads SDK (play-services-ads): one event report being put together.
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The parameters of one report; scheduleUpdate hands them to the reporter's sender. */
public final class ReportRequest {
    public final EventReporter reporter;
    public final Object payload = new ConcurrentHashMap<String, String>();

    public ReportRequest(EventReporter reporter) {
        this.reporter = reporter;
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> params() {
        return (Map<String, String>) this.payload;
    }

    /** Adds key with value unless value is null or empty. */
    public final ReportRequest putIfNotEmpty(String key, String value) {
        if (value != null && !value.isEmpty()) {
            params().put(key, value);
        }
        return this;
    }

    /** Sends the report through the reporter's sender, when it has one. */
    public final void scheduleUpdate() {
        ReportExecutor sender = this.reporter.listener;
        if (sender != null) {
            sender.submit(params());
        }
    }
}
