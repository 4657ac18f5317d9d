// Stand-in for a renamed class of kotlinx-coroutines channels (ChannelResult.Closed): the channel is closed.
package app.core;

/** cause is null when the channel was closed normally. */
public final class ClosedValue {
    public final Throwable cause;

    public ClosedValue(Throwable cause) {
        this.cause = cause;
    }
}
