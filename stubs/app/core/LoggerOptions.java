// Stand-in for a renamed class of ML Kit common: the options of its event logger (library name, Firelog event type).
package app.core;

import java.util.Objects;

public final class LoggerOptions {
    public final String libraryName;
    public final int eventType;

    public LoggerOptions(String libraryName, int eventType) {
        this.libraryName = libraryName;
        this.eventType = eventType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LoggerOptions)) {
            return false;
        }
        LoggerOptions o = (LoggerOptions) other;
        return this.eventType == o.eventType && Objects.equals(this.libraryName, o.libraryName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.libraryName, this.eventType);
    }
}
