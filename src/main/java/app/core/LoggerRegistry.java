package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * ML Kit's event loggers, one per set of options (library name and event type). Callers hold the
 * class lock while they ask for one.
 */
public class LoggerRegistry {
    private static final Map<LoggerOptions, EventLogger> LOGGERS = new HashMap<>();

    public static synchronized EventLogger get(LoggerOptions options) {
        EventLogger logger = LOGGERS.get(options);
        if (logger == null) {
            logger = new EventLogger(options);
            LOGGERS.put(options, logger);
        }
        return logger;
    }
}
