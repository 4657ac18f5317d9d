// Stand-in for a renamed interface of the ads SDK (play-services-ads): the sender of the event reports.
package app.core;

import java.util.Map;

/** Sends one report (its parameters). */
public interface ReportExecutor {
    void submit(Map<String, String> params);
}
