package app.core;

/**
 * One ICE candidate from a WebRTC stats report: its id, network adapter type, address, port
 * (-1 when unknown), protocol and kind (1 host, 2 srflx, 3 prflx, 4 relay, anything else
 * unknown).
 */
public final class CandidateStats {
    public final String id;
    public final String adapterType;
    public final String address;
    public final int port;
    public final String protocol;
    public final int candidateKind;

    public CandidateStats(String id, String adapterType, String address, int port, String protocol, int candidateKind) {
        this.id = id;
        this.adapterType = adapterType;
        this.address = address;
        this.port = port;
        this.protocol = protocol;
        this.candidateKind = candidateKind;
    }
}
