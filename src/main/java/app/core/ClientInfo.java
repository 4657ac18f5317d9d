package app.core;

/** A viewer connected to this camera, as listed in the device info sent to viewers. */
public final class ClientInfo {
    /** Address the viewer's connection request came from. */
    public final String connectionRequestIp;
    public final String displayName;

    public ClientInfo(String connectionRequestIp, String displayName) {
        this.connectionRequestIp = connectionRequestIp;
        this.displayName = displayName;
    }
}
