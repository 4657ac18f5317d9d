// Stand-in for a renamed class of the bundled libraries: a channel attached to an ad callback host, holding the
// service its events are applied to.
package app.core;

/** The object the channel's events are applied to. */
public class EventChannel {
    public final Object target;

    public EventChannel(Object target) {
        this.target = target;
    }
}
