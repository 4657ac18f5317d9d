// Stand-in for a renamed class of the ads SDK (play-services-ads): the Safe Browsing configuration (which headers to report, the package name).
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Header names to copy into reports, and the package name reported. */
public class SafeBrowsingConfig {
    public final List headerNames = new ArrayList();
    public String packageName;
}
