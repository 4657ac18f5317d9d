package app.core;

/**
 * Immutable log entry. Records made without an explicit id carry id -1.
 */
public final class LogRecord {
    public final long id;          
    public final int level;
    public final String tag;
    public final long timeMillis;
    public final String message;
    public final String details;

    /**
     * Stamps the current wall-clock time, uses id -1 and leaves details null.
     */
    public LogRecord(int level, String tag, String message) {
        this(-1L, level, tag, System.currentTimeMillis(), message, null);
    }

    public LogRecord(long id, int level, String tag, long timeMillis, String message, String details) {
        this.id = id;
        this.level = level;
        this.tag = tag;
        this.timeMillis = timeMillis;
        this.message = message;
        this.details = details;
    }

    /**
     * Gives level 0 and an empty message.
     */
    public LogRecord(String tag) {
        this(0, tag, "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (obj.getClass() != LogRecord.class) {
            return false;
        }
        // Equality uses only id, so any two records still at id -1 are equal.
        return ((LogRecord) obj).id == this.id;
    }

    @Override
    public final int hashCode() {
        return (int) (this.id ^ (this.id >>> 32));
    }

    @Override
    public final String toString() {
        String str3 = this.message;
        if (str3 == null) {
            str3 = "null";
        }
        String str4 = this.details;
        if (str4 == null) {
            str4 = "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("log=");
        sb.append(this.id);
        sb.append(",");
        sb.append(this.level);
        sb.append(",");
        sb.append(this.tag);
        sb.append(",");
        sb.append(this.timeMillis);
        sb.append(",");
        sb.append(str3);
        return DialogUtils2.appendAll(sb, ",", str4);
    }
}
