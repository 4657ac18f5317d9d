/*
 * Creates a java.util.logging Logger named after the given class on first use and then reuses it.
 * Double-checked locking on a volatile field and a private lock means Logger.getLogger runs at
 * most once per instance. Kind 0 goes through getLoggerLocked; every other kind does the same work
 * inline, so the kinds differ only in code path.
 */
package app.core;

import java.io.Serializable;
import java.util.logging.Logger;

public final class LazyLogger
{
    public final int kind;
    public final Serializable lock;
    public final String loggerName;
    /**
     * volatile lets the unlocked null check safely return a logger that another thread has
     * published.
     */
    public volatile Logger logger;

    public LazyLogger(final int kind, final Class clazz) {
        this.kind = kind;
        // Both branches build the same lock and name, so kind only affects which path getLogger
        // takes.
        switch (this.kind) {
            default: {
                this.lock = new SerializableLock();
                this.loggerName = clazz.getName();
                break;
            }
            case 1: {
                this.lock = new SerializableLock();
                this.loggerName = clazz.getName();
                break;
            }
        }
    }

    private final Logger getLoggerLocked() {
        final Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        synchronized ((SerializableLock)this.lock) {
            Logger logger2;
            // This second check inside the lock stops two threads from both creating the logger
            // after both saw null outside.
            if ((logger2 = this.logger) == null) {
                logger2 = Logger.getLogger(this.loggerName);
                this.logger = logger2;
            }
            return logger2;
        }
    }

    public final Logger getLogger() {
        switch (this.kind) {
            default: {
                Logger logger;
                if ((logger = this.logger) == null) {
                    synchronized ((SerializableLock)this.lock) {
                        logger = this.logger;
                        if ((logger = this.logger) == null) {
                            logger = Logger.getLogger(this.loggerName);
                            this.logger = logger;
                        }
                        return logger;
                    }
                }
                return logger;
            }
            case 0: {
                return this.getLoggerLocked();
            }
        }
    }
}
