// Stand-in for a renamed class of the ads SDK (play-services-ads): the base of its network-state signal monitor (a state listener and the ads preferences store).
package app.core;

/** What a network monitor reports to and reads from. */
public abstract class NetworkMonitorBase {
    public final StateListener listener;
    public final Component component;

    public NetworkMonitorBase(StateListener listener, Component component) {
        this.listener = listener;
        this.component = component;
    }
}
