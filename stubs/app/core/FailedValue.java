// Stand-in for a renamed class of kotlinx-coroutines channels (ChannelResult.Failed): nothing could be received.
package app.core;

public class FailedValue {
}
