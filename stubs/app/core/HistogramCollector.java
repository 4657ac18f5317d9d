// Stand-in for a renamed class of ML Kit (common): the collector of on-device metric histograms.
package app.core;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps a KeyedHistogram per metric type. percentile reads a value from a sorted sample list.
 */
public class HistogramCollector {
    public final HashMap histograms = new HashMap();
    public final String label;

    public HistogramCollector(String label) {
        this.label = label;
    }

    /**
     * The sample at the given percentile of an ascending list: the element at
     * ceil(p / 100 * size) - 1, at least the first.
     */
    public static long percentile(List samples, double p) {
        int index = (int) Math.ceil(p / 100.0 * samples.size()) - 1;
        return ((Long) samples.get(Math.max(index, 0))).longValue();
    }

    public String buildLabel() {
        return this.label;
    }
}
