package app.core;

import java.util.List;

/**
 * Hands the statistics collected from one WebRTC stats report to the stats holder, on the
 * executor the task is posted to.
 */
public final class StatsReportTask implements Runnable {
    public final StatsHolder holder;
    public final List endpoints;
    public final List candidates;
    public final List inbound;
    public final List outbound;
    public final List transports;

    public StatsReportTask(StatsHolder holder, List endpoints, List candidates, List inbound, List outbound, List transports) {
        this.holder = holder;
        this.endpoints = endpoints;
        this.candidates = candidates;
        this.inbound = inbound;
        this.outbound = outbound;
        this.transports = transports;
    }

    @Override
    public void run() {
        holder.onStatsReport(endpoints, candidates, inbound, outbound, transports);
    }
}
