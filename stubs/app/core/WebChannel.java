// Stand-in for a renamed class of the ads SDK (play-services-ads): sends events to the ad's web view. Not rebuilt.
package app.core;

/** The web view channel events are emitted on; the event names and payloads come from ChannelBase.emit. */
public class WebChannel extends ChannelBase {
}
