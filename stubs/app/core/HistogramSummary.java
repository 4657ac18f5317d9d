// Stand-in for a renamed class of the bundled ML Kit telemetry: a latency summary (mean and percentiles).
package app.core;

/** Wraps the filled stats holder: mean, max, p75, p50, p25 and min of a histogram. */
public final class HistogramSummary {
    public final TaggedHolder2 stats;

    public HistogramSummary(TaggedHolder2 stats) {
        this.stats = stats;
    }
}
