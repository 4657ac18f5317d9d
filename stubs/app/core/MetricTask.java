// Stand-in for R8-merged runnables of the bundled ML Kit telemetry logger.
package app.core;

/** Kind 10: sends one summarized metric (flag, type, label) through the collector on the main thread. */
public final class MetricTask implements Runnable {
    public final HistogramCollector collector;
    public final ConfigFlag flag;
    public final MetricType type;
    public final String label;
    public final int kind;

    public MetricTask(HistogramCollector collector, ConfigFlag flag, MetricType type, String label, int kind) {
        this.collector = collector;
        this.flag = flag;
        this.type = type;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void run() {
        collector.send(flag, type, label);
    }
}
