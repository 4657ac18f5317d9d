// Stand-in for a renamed value class of a bundled Firebase library: a small settings record.
package app.core;

/** A settings record: a version, two flags and two limits. */
public final class ConfigRecord {
    public final int version;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int firstLimit;
    public final int secondLimit;

    public ConfigRecord(int version, boolean firstFlag, boolean secondFlag, int firstLimit, int secondLimit) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstLimit = firstLimit;
        this.secondLimit = secondLimit;
    }
}
