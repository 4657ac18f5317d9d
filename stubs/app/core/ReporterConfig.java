// Stand-in for a renamed class of the ads SDK (play-services-ads): the configuration of its event reporter (the parameters every report carries).
package app.core;

import java.util.HashMap;
import java.util.Map;

/** The parameters every report starts with. */
public class ReporterConfig {
    public final Map<String, String> defaultParams = new HashMap<>();
}
