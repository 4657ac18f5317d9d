// Stand-in for a renamed interface of the ads SDK (play-services-ads): the paid-lifecycle id lookup.
package app.core;

import java.io.IOException;

/** Looks up (and, when allowed, creates) the stored id for a package. */
public interface PaidLifecycleClient {
    Result fetch(String id, String packageName, long now, boolean create) throws IOException;
}
