/*
 * Formats value as a percentage of one billion: 5,000,000 gives 0.5%, and 1,000,000,000 gives
 * 100.0%.
 */
package app.core;

public final class UsageRatio {
    public final long value;

    public UsageRatio(long value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        double ratio = this.value * 100.0d / 1000000000.0d;
        String doubleStr = Double.toString(ratio);
        return doubleStr + "%";
    }
}
