// Stand-in for a renamed interface of the bundled Play services client (a bound service connection).
package app.core;

/** A connection to a bound service. */
public interface BinderConnection {

    /** Unbinds from the service. */
    void disconnect();

    /** Called when the service connection was lost. */
    void onDisconnected();

    /** Called with a connection event code. */
    void onIntEvent(int event);
}
