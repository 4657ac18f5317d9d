package app.core;

/**
 * One ICE candidate pair from a WebRTC stats report: its id and the ids of its local and remote
 * candidates ("" when missing).
 */
public final class CandidatePairStats {
    public final String id;
    public final String localCandidateId;
    public final String remoteCandidateId;

    public CandidatePairStats(String id, String localCandidateId, String remoteCandidateId) {
        this.id = id;
        this.localCandidateId = localCandidateId;
        this.remoteCandidateId = remoteCandidateId;
    }
}
