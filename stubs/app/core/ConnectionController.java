// Stand-in for an unattributed interface: something that connects and disconnects.
package app.core;

/** Connects to and disconnects from a peer or service. */
public interface ConnectionController {
    void connect();

    void disconnect();
}
