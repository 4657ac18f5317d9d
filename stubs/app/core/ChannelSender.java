// Stand-in for a renamed class of kotlinx.coroutines: flow.internal.SendingCollector.
package app.core;

/** A collector that sends every value into a producer channel. */
public final class ChannelSender implements ValueCollector {
    public final ProducerChannel channel;

    public ChannelSender(ProducerChannel channel) {
        this.channel = channel;
    }

    @Override
    public Object emit(Object value, Object continuation) {
        return channel.send(value, continuation);
    }
}
