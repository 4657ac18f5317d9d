/*
 * Immutable log entry holding an id, level, message, timestamp, tag and details. Its identity for
 * equals and hashCode is the id alone.
 */
package app.core;

public final class LogRecord {
    public final long id;          
    public final int level;
    public final String message;
    public final long timeMillis;
    public final String tag;
    public final String details;

    public LogRecord(int level, String message, String tag) {
        // Uses id -1 and the current wall-clock time, so all records built this way share one id
        // and compare equal to each other.
        this(-1L, level, message, System.currentTimeMillis(), tag, null);
    }

    public LogRecord(long id, int level, String message, long timeMillis, String tag, String details) {
        this.id = id;
        this.level = level;
        this.message = message;
        this.timeMillis = timeMillis;
        this.tag = tag;
        this.details = details;
    }

    /**
     * Gives level 0 and an empty tag.
     */
    public LogRecord(String message) {
        this(0, message, "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match rather than instanceof.
        if (obj.getClass() != LogRecord.class) {
            return false;
        }
        return ((LogRecord) obj).id == this.id;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low ones. For example, id 1 hashes to 1 and id -1 hashes
        // to 0.
        return (int) (this.id ^ (this.id >>> 32));
    }

    @Override
    public final String toString() {
        // A null tag or null details prints as the text "null". The fields are joined by commas
        // after "log=", and the details are added through DialogUtils2.appendAll.
        String str3 = this.tag;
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
        sb.append(this.message);
        sb.append(",");
        sb.append(this.timeMillis);
        sb.append(",");
        sb.append(str3);
        return DialogUtils2.appendAll(sb, ",", str4);
    }
}
