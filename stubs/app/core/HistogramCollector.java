// Stand-in for a renamed class of ML Kit (common): the collector of on-device metric histograms.
package app.core;

import java.util.ArrayList;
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

    /** One summarized metric handed to the telemetry transport. */
    public static final class SentMetric {
        public final ConfigFlag event;
        public final MetricType type;
        public final String label;

        public SentMetric(ConfigFlag event, MetricType type, String label) {
            this.event = event;
            this.type = type;
            this.label = label;
        }
    }

    /** The metrics sent, oldest first. This copy has no telemetry transport, so they stay on the device. */
    public final ArrayList<SentMetric> sent = new ArrayList<>();

    /** Sends one summarized metric (its event, type and label). */
    public synchronized void send(ConfigFlag event, MetricType type, String label) {
        this.sent.add(new SentMetric(event, type, label));
    }
}
