package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the statistics of a peer connection. onStatsReport gets the lists collected from one
 * report and builds the sample passed to reportConnectionStats: the inbound streams and the
 * candidates of the selected pair. setValue(null) reports that no stats could be read.
 */
public interface StatsHolder {

    void reportConnectionStats(ResolutionPicker sample);

    default void setValue(Object value) {
        reportConnectionStats((ResolutionPicker) value);
    }

    default void onStatsReport(List endpoints, List candidates, List inbound, List outbound, List transports) {
        CandidatePairStats selected = null;
        for (Object transport : transports) {
            String pairId = ((SessionToken) transport).id;
            for (Object candidate : candidates) {
                CandidatePairStats pair = (CandidatePairStats) candidate;
                if (pair.id != null && pair.id.equals(pairId)) {
                    selected = pair;
                }
            }
        }
        CandidateStats local = null;
        CandidateStats remote = null;
        if (selected != null) {
            for (Object endpoint : endpoints) {
                CandidateStats stats = (CandidateStats) endpoint;
                if (selected.localCandidateId.equals(stats.id)) {
                    local = stats;
                } else if (selected.remoteCandidateId.equals(stats.id)) {
                    remote = stats;
                }
            }
        }
        double timestampUs = inbound.isEmpty() ? 0 : ((InboundRtpStats) inbound.get(0)).timestamp;
        reportConnectionStats(new ResolutionPicker(new ArrayList(inbound), remote, local, timestampUs));
    }
}
