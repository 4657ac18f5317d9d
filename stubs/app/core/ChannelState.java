// Stand-in for an unattributed state object passed to onChannelState callbacks (no members are read).
package app.core;

/** The state of a channel as reported to listeners. */
public class ChannelState {
}
