// Stand-in for a renamed interface of the ads SDK (play-services-ads): a source of one request signal.
package app.core;

/**
 * A signal source: its type and the pending signal. clientVersion is the client version the
 * topics signal needs; the ads SDK is not rebuilt here, so it is 0 and the topics signal is not
 * collected.
 */
public interface SignalProvider {
    int clientVersion = 0;

    int getSignalType();

    PendingSignal getSignal();
}
