// Stand-in for a renamed class of the ads SDK (play-services-ads): forwards ad events to a delegate. Not rebuilt.
package app.core;

public class ForwardingAdListener {
    public ForwardingAdListener delegate;
}
