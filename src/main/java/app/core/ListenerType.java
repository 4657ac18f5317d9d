package app.core;

/** Handles a message of an RPC channel: an incoming call, or the answer to a request sent. */
public interface ListenerType {
    void handle(PluginCall call);
}
